/*
 * Lists markets as cards showing the name, today's open number, the open and close times, and a
 * status line whose text and colors follow the market's active status. The play control appears
 * only when the stored profile's member_status is "active". Play taps are throttled by one
 * timestamp shared across all cards, then either forwarded through onPlayClick or answered with a
 * vibration. Chart taps are forwarded through onChartClick. setList replaces the data and redraws
 * every card.
 */
package vkm.style.app.ui.home.adapter

import android.content.Context
import android.os.SystemClock
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import vkm.style.app.R
import vkm.style.app.data.response.Market
import vkm.style.app.databinding.ItemGamesHomeBinding
import vkm.style.app.utils.resource.PrefUtils
import vkm.style.app.utils.vibratePhone

class GamesAdapter(
    val context: Context,
    val mPrefUtils: PrefUtils
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var itemList: List<Market> = emptyList()
    /**
     * Holds the time of the last accepted play tap and is shared by every card, so a tap on one
     * market within 500 ms of a tap on another is also dropped.
     */
    private var mLastClickTime: Long = 0

    inner class ViewHolder(val binding: ItemGamesHomeBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Both callbacks start as no-ops and receive the bound Market, and the owner assigns them.
     */
    var onPlayClick: (Market) -> Unit = {}
    var onChartClick: (Market) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            ItemGamesHomeBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = itemList[position]
        if (holder is ViewHolder) {
            holder.binding.apply {

                tvGameName.text = item.marketName
                tvGameCode.text = item.marketTodayOpenNumber
                tvOpenTime.text = item.marketOpenTime
                tvCloseTime.text = item.marketCloseTime
                // A missing profile or a null member_status compares unequal, so play is hidden.
                // INVISIBLE, not GONE, keeps the space the play control takes.
                if (mPrefUtils.getProfileDetails()?.member_status.equals(
                        "active", ignoreCase = true
                    )
                ) {
                    llPlay.visibility = View.VISIBLE
                    ivPlay.setOnClickListener {
                        // Prevent multiple clicks within 500ms
                        if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                            return@setOnClickListener
                        }
                        mLastClickTime = SystemClock.elapsedRealtime()

                        // "active" or "close" in any letter case plays, as the status styling below
                        // matches. Any other status, including null, vibrates instead of calling
                        // onPlayClick.
                        if (item.marketActiveStatus.equals("active", true) || item.marketActiveStatus.equals(
                                "close", true
                            )
                        ) {
                            onPlayClick(item)
                        } else {
                            //Vibrate on mobile
                            Log.e("lucifer", "onBindViewHolder: vibrate")
                            vibratePhone(context)
                        }
                    }
                } else {
                    llPlay.visibility = View.INVISIBLE
                }

                // Set whether or not play is shown, so the chart stays reachable for every member
                // status.
                ivChart.setOnClickListener {
                    onChartClick(item)
                }

                // A null status gives null here and falls to the closed styling. "close" still
                // reads as running, which matches the play rule above.
                when (item.marketActiveStatus?.lowercase()) {
                    "active" -> {
                        tvGameStatus.text = "Market Running"
                        tvGameStatus.setTextColor(
                            context.getColor(R.color.green_open_text)
                        )
                        ivPlay.setImageResource(R.drawable.ic_play_green)
                        divider.setBackgroundColor(context.getColor(R.color.light_green))
                        cvContainer.strokeColor = ContextCompat.getColor(context, R.color.light_green)
                    }

                    "close" -> {
                        tvGameStatus.text = "Market Running Close Time"
                        tvGameStatus.setTextColor(
                            context.getColor(R.color.green_open_text)
                        )
                        ivPlay.setImageResource(R.drawable.ic_play_green)
                        divider.setBackgroundColor(context.getColor(R.color.light_green))
                        cvContainer.strokeColor = ContextCompat.getColor(context, R.color.light_green)
                    }

                    else -> {
                        tvGameStatus.text = "Market Closed"
                        tvGameStatus.setTextColor(
                            context.getColor(R.color.red_close)
                        )
                        ivPlay.setImageResource(R.drawable.ic_play_red)
                        divider.setBackgroundColor(context.getColor(R.color.light_red))
                        cvContainer.strokeColor = ContextCompat.getColor(context, R.color.light_red)
                    }
                }
            }
        }
    }

    /**
     * Takes the given list reference as is and redraws every card, and each card's play and chart
     * listeners are rebuilt at its next bind.
     */
    fun setList(list: List<Market>) {
        this.itemList = list
        notifyDataSetChanged()
    }
}
