package vkm.style.app.data.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * status "success" (any case) closes the deposit screen; message is shown otherwise.
 */
@Parcelize
data class VerifyPaymentDetails(
    @field:SerializedName("status")
    var status: String? = null,

    @field:SerializedName("message")
    var message: String? = null
) : Parcelable
