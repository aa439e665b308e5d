/*
 * Holds the current statement rows and binds one TransectionHistory per row for the statement
 * list. setList swaps in a new list and redraws every row. onBindViewHolder copies the fields into
 * text views as they arrive; only the amount passes through a string resource.
 */
package vkm.style.app.ui.bids.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import vkm.style.app.R
import vkm.style.app.data.response.TransectionHistory
import vkm.style.app.databinding.ItemGameHistoryBinding

/**
 * Rows of the bid and win statements: market, game, session, number, points, date and the
 * server's title for the entry.
 */
class GameHistoryAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts empty, so the list shows no rows until setList is called.
     */
    private var itemList: List<TransectionHistory> = emptyList()

    inner class ViewHolder(val binding: ItemGameHistoryBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            ItemGameHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemCount(): Int = itemList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = itemList[position]
        // Every holder comes from onCreateViewHolder, so this check always passes; it only narrows
        // the type to reach binding.
        if (holder is ViewHolder) {
            holder.binding.apply {
                tvGameName.text = item.market_name
                tvGameBet.text = item.game_name
                tvGameSession.text = item.bet_type
                tvGameNum.text = item.bat_number
                // The amount string is inserted into the rupee_s resource rather than shown bare.
                tvPoints.text = context.getString(R.string.rupee_s, item.transaction_amount)
                tvGameTime.text = item.transaction_update_date
                tvGameStatus.text = item.transaction_title
            }
        }
    }

    /**
     * Replaces the whole list and redraws every row.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setList(list: List<TransectionHistory>) {
        // The list is kept by reference, not copied, so later changes to it appear only on the
        // next redraw.
        itemList = list
        notifyDataSetChanged()
    }
}
