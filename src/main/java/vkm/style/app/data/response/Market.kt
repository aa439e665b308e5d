package vkm.style.app.data.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * marketActiveStatus is "active", "close" (still running, close session only) or anything else
 * for closed.
 */
@Parcelize
data class Market(
    @field:SerializedName("marketId")
    var marketId: String? = null,

    @field:SerializedName("marketName")
    var marketName: String? = null,

    @field:SerializedName("marketTodayOpenNumber")
    var marketTodayOpenNumber: String? = null,

    @field:SerializedName("marketOpenTime")
    var marketOpenTime: String? = null,

    @field:SerializedName("marketCloseTime")
    var marketCloseTime: String? = null,

    @field:SerializedName("marketActiveStatus")
    var marketActiveStatus: String? = null
) : Parcelable
