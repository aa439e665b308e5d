package vkm.style.app.data.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * No screen calls the manual deposit; status and message are kept.
 */
@Parcelize
data class ManualPaymentDetails(
    @field:SerializedName("status")
    var status: String? = null,

    @field:SerializedName("message")
    var message: String? = null
) : Parcelable
