package vkm.style.app.data.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Answer of the registration OTP request (otpVerificationRegistration.php).
 */
@Parcelize
data class SendOtpDetails(
    @field:SerializedName("status")
    var status: String? = null
) : Parcelable
