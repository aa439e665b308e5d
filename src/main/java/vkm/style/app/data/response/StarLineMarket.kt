package vkm.style.app.data.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Only held in SharedData; no screen reads its fields.
 */
@Parcelize
data class StarLineMarket(
    @field:SerializedName("marketId")
    var marketId: String? = null,

    @field:SerializedName("marketName")
    var marketName: String? = null
) : Parcelable
