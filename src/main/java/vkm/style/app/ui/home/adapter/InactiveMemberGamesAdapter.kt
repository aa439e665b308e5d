/*
 * Shows a list of markets, each row with its name, today's open number, open and close times, and
 * a status label coloured from the market's active status. Rows are bound from a list that setList
 * swaps in whole. The play button hands the tapped market to onPlayClick only when the status is
 * "active" or "close", ignoring case. Any other status, null included, makes the phone vibrate and
 * shows a market-closed error toast instead.
 */
package vkm.style.app.ui.home.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import vkm.style.app.R
import vkm.style.app.data.response.Market
import vkm.style.app.databinding.ItemInactiveMemeberGamesHomeBinding
import vkm.style.app.utils.ToastType
import vkm.style.app.utils.resource.PrefUtils
import vkm.style.app.utils.showToast
import vkm.style.app.utils.vibratePhone

class InactiveMemberGamesAdapter(val context: Activity, val mPrefUtils: PrefUtils) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var itemList = listOf<Market>()
    private var mLastClickTime = 0L

    /**
     * Called with the tapped row's market. The default does nothing, so a tap on a playable market
     * has no effect until the host assigns a handler.
     */
    var onPlayClick: (Market) -> Unit = {}


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = ItemInactiveMemeberGamesHomeBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = itemList[position]

        if (holder is ViewHolder) {
            holder.binding.run {
                tvGameName.text = data.marketName
                tvGameCode.text = data.marketTodayOpenNumber
                tvOpenTime.text = data.marketOpenTime
                tvCloseTime.text = data.marketCloseTime
                // The listener is set again on every bind so that it captures this row's data,
                // because recycled holders would otherwise act on an earlier market.
                tvPlayQuiz.setOnClickListener {


                    // The ignore-case equals also accepts a null receiver and returns false, so a
                    // null status counts as closed. For example, "CLOSE" is playable but
                    // "inactive" is not.
                    if (!data.marketActiveStatus.equals("active", true)
                        && !data.marketActiveStatus.equals("close", true)
                    ) {
                        vibratePhone(context)
                        showToast(
                            context,
                            context.getString(R.string.market_closed),
                            ToastType.Error
                        )
                    } else {
                        onPlayClick(data)
                    }
                }
                // The label follows the same rule as the click check. "close" is still shown in
                // green as running close time, and null or any other value shows red "Market
                // Closed".
                when (data.marketActiveStatus?.lowercase()) {
                    "active" -> {
                        tvGameStatus.text = "Market Running"
                        tvGameStatus.setTextColor(context.getColor(R.color.green_open_text))
                    }

                    "close" -> {
                        tvGameStatus.text = "Market Running Close Time"
                        tvGameStatus.setTextColor(context.getColor(R.color.green_open_text))
                    }

                    else -> {
                        tvGameStatus.text = "Market Closed"
                        tvGameStatus.setTextColor(context.getColor(R.color.red_close))
                    }
                }
            }
        }
    }

    /**
     * Stores the given list as it is and redraws every row, since no per-item change is reported.
     */
    fun setList(list: List<Market>) {
        itemList = list
        notifyDataSetChanged()
    }

    inner class ViewHolder(val binding: ItemInactiveMemeberGamesHomeBinding) :
        RecyclerView.ViewHolder(binding.root)
}
