/*
 * Lists game rates in a RecyclerView, one row per GameRateData.GameRate. setList swaps in the
 * whole list and redraws every row. getItemCount reports the list's size, and onBindViewHolder
 * writes each item's game_type and game_rate into a row inflated from ItemGameRateBinding.
 */
package vkm.style.app.ui.misc.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import vkm.style.app.data.response.GameRateData
import vkm.style.app.databinding.ItemGameRateBinding

/**
 * One row per game with its rate text, e.g. "Single Digit" and "10 ka 95".
 */
class GameRateAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts empty, so the list shows no rows until setList is first called.
     */
    private var itemList: List<GameRateData.GameRate> = emptyList()

    inner class ViewHolder(val binding: ItemGameRateBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            ItemGameRateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemCount(): Int = itemList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = itemList[position]
        // onCreateViewHolder only ever returns this inner ViewHolder, so in the shown code this
        // check always passes.
        if (holder is ViewHolder) {
            holder.binding.apply {
                tvGameName.text = item.game_type
                tvGameRate.text = item.game_rate
            }
        }
    }

    /**
     * Replaces the whole list and redraws every row.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setList(list: List<GameRateData.GameRate>) {
        // The adapter stores the list as it is given; notifyDataSetChanged then rebinds every
        // visible row without comparing items.
        itemList = list
        notifyDataSetChanged()
    }
}
