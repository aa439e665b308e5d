/*
 * Draws a fixed row of ten cells labelled 0 to 9 and highlights the one at selectedPosition. A tap
 * does not move the highlight itself. It reports the clicked position through the delegate's
 * panaSelected, and the highlight moves only when updatePanaSelection is called.
 */
package vkm.style.app.ui.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import vkm.style.app.R
import vkm.style.app.databinding.CellPanaBinding
import vkm.style.app.interfaces.RecyclerViewDelegate

class PanaListAdapter(
    var pana: Int,
    val context: Context,
    var mRecyclerViewDelegate: RecyclerViewDelegate
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Starts at 0, so digit 0 is highlighted at first, whatever pana value the constructor
     * received.
     */
    var selectedPosition: Int = 0

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = CellPanaBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return 10
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder is ViewHolder) {
            holder.binding.run {
                // The label is the position itself, so position 4 shows "4".
                tvPana.text = "" + position
                if (selectedPosition == position) {
                    // Both branches set the background and the text colour, because a recycled
                    // cell would otherwise keep the highlight from an earlier bind.
                    tvPana.background = context.getDrawable(R.drawable.digit_back)
                    tvPana.setTextColor(context.getColor(R.color.black))
                } else {
                    tvPana.background = null
                    tvPana.setTextColor(context.getColor(R.color.white))
                }


                tvPana.setOnClickListener {
                    // The position is read when the click happens rather than taken from the
                    // bind-time value.
                    mRecyclerViewDelegate.panaSelected(holder.absoluteAdapterPosition)
                }
            }
        }
    }

    inner class ViewHolder(val binding: CellPanaBinding) : RecyclerView.ViewHolder(binding.root)


    /**
     * Sets both pana and selectedPosition to the value. For example, moving from 3 to 7 redraws
     * cell 3 unhighlighted and then cell 7 highlighted.
     */
    fun updatePanaSelection(value: Int) {
        this.pana = value
        // Refresh the previously selected cell before moving the selection
        if (selectedPosition >= 0) notifyItemChanged(selectedPosition)
        selectedPosition = value
        notifyItemChanged(selectedPosition)
    }

}
