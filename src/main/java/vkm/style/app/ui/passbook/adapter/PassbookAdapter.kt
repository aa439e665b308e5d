/*
 * Displays transaction history entries in a RecyclerView, one row per entry, showing a date, a
 * description and a signed rupee amount in red or green. setList swaps in the whole backing list,
 * and getItemCount and onBindViewHolder both read that list, so rows follow its size and order.
 */
package vkm.style.app.ui.passbook.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import vkm.style.app.R
import vkm.style.app.data.response.TransectionHistory
import vkm.style.app.databinding.ItemPassbookBinding

class PassbookAdapter(val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Empty until setList is called, so no rows are drawn before then.
     */
    private var itemList: List<TransectionHistory> = emptyList()

    inner class ViewHolder(val binding: ItemPassbookBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        return ViewHolder(
            ItemPassbookBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemCount(): Int = itemList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = itemList[position]
        // Only holders made by onCreateViewHolder pass this check; any other holder would stay
        // unbound.
        if (holder is ViewHolder) {
            holder.binding.apply {
                tvDate.text = item.transaction_update_date
                // With title "Bonus" and bat number "B12" this shows "Bonus B12"; a null or empty
                // bat number leaves just the title.
                tvDesc.text = if (item.bat_number.isNullOrEmpty()) {
                    item.transaction_title
                } else {
                    item.transaction_title + " " + item.bat_number
                }
                if (item.transaction_amount.isNullOrEmpty()) {
                    tvPoints.text = "- ₹" + item.transaction_amount
                    tvPoints.setTextColor(context.getColor(R.color.red_close))
                } else {
                    // "sub" marks a debit, anything else is shown as a credit
                    if(item.transaction_type.equals("sub", ignoreCase = true)){
                        tvPoints.text = "- ₹" + item.transaction_amount
                        tvPoints.setTextColor(context.getColor(R.color.red_close))
                    } else {
                        // For example, type "add" with amount "50" shows "+ ₹50" in green.
                        tvPoints.text = "+ ₹" + item.transaction_amount
                        tvPoints.setTextColor(context.getColor(R.color.green))
                    }
                }
            }
        }
    }

    fun setList(list: List<TransectionHistory>) {
        this.itemList = list
        // Redraws every row without diffing, since the old list is replaced as a whole.
        notifyDataSetChanged()
    }
}
