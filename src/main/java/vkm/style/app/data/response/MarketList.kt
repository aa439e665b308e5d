package vkm.style.app.data.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Not nullable: the home screen assigns it straight to its list. A missing key keeps it empty.
 */
@Parcelize
data class MarketList(
    @field:SerializedName("marketList")
    var marketList: List<Market> = emptyList()
) : Parcelable
