package vkm.style.app.data.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * status "success" means the OTP matched.
 */
@Parcelize
data class VerifyOtpDetails(
    @field:SerializedName("status")
    var status: String? = null
) : Parcelable
