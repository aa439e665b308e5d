package vkm.style.app.data.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Answer of the registration OTP resend; callers only check it is present.
 */
@Parcelize
data class ResendOtpDetails(
    @field:SerializedName("status")
    var status: String? = null
) : Parcelable
