/*
 * Lists deposit history records in a RecyclerView, one row per record, showing title, update date,
 * status, transaction id and amount. setList replaces the whole list and redraws every row;
 * onBindViewHolder reads the record at the row's position and colors its status text by value. The
 * context passed in at construction supplies the colors and the amount format string.
 */
package vkm.style.app.ui.funds.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import vkm.style.app.R
import vkm.style.app.data.response.DepositHistory
import vkm.style.app.databinding.ItemFundHistoryBinding

class FundHistoryAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts empty, so the item count is zero until setList is first called.
     */
    private var itemList: List<DepositHistory> = emptyList()

    inner class ViewHolder(val binding: ItemFundHistoryBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ItemFundHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount() = itemList.size

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val depositHistory = itemList[position]
        when (holder) {
            is ViewHolder -> {
                val binding = holder.binding
                binding.tvTitle.text = depositHistory.title
                binding.tvGameTime.text = depositHistory.update_date
                binding.tvGameStatus.text = depositHistory.status
                binding.oderIdTv.text = depositHistory.transaction_id
                // Visibility is set on every bind, so a recycled row whose earlier record hid the
                // title shows it again; a null or "" title hides it.
                binding.tvTitle.isVisible = !depositHistory.title.isNullOrEmpty()

                // Status matching ignores case. A status not listed here gets the layout's black, so
                // a recycled row keeps no earlier status's color.
                if (depositHistory.status.equals("pending", true)) {
                    binding.tvGameStatus.setTextColor(context.getColor(R.color.orange))
                } else if (depositHistory.status.equals("processing", true)) {
                    binding.tvGameStatus.setTextColor(context.getColor(R.color.orange))
                } else if (depositHistory.status.equals("rejected", true)) {
                    binding.tvGameStatus.setTextColor(context.getColor(R.color.red_close))
                } else if (depositHistory.status.equals("approved", true)) {
                    binding.tvGameStatus.setTextColor(context.getColor(R.color.green))
                } else {
                    binding.tvGameStatus.setTextColor(context.getColor(R.color.black))
                }

                // The amount goes through the rupee_s format resource rather than being shown raw.
                binding.tvPoints.text = context.getString(R.string.rupee_s, depositHistory.amount)

                binding.tvPoints.setTextColor(context.getColor(R.color.green))
            }
        }
    }

    /**
     * No diff is computed, so notifyDataSetChanged rebinds every visible row even when only one
     * record changed.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setList(list: List<DepositHistory>) {
        itemList = list
        notifyDataSetChanged()
    }
}
