package vkm.style.app.data.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Only the exact status "success" accepts the MPIN.
 */
@Parcelize
data class PinDetails(
    @field:SerializedName("status")
    var status: String? = null
) : Parcelable
