package vkm.style.app.data.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Wallet, bid, win and star line history all parse into this. The list is a val so the
 * isNullOrEmpty check smart-casts it.
 */
@Parcelize
data class BettingHistoryDetails(
    @field:SerializedName("status")
    var status: String? = null,

    @field:SerializedName("transectionHistoryList")
    val transectionHistoryList: List<TransectionHistory>? = null
) : Parcelable
