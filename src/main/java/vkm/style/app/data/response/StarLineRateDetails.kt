package vkm.style.app.data.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * No screen calls the star line rates; only the status is kept.
 */
@Parcelize
data class StarLineRateDetails(
    @field:SerializedName("status")
    var status: String? = null
) : Parcelable
