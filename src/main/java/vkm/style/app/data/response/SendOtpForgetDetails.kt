package vkm.style.app.data.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The OTP screen takes mobile, name and member_id from here, not from the typed number.
 */
@Parcelize
data class SendOtpForgetDetails(
    @field:SerializedName("status")
    var status: String? = null,

    @field:SerializedName("mobile")
    var mobile: String? = null,

    @field:SerializedName("name")
    var name: String? = null,

    @field:SerializedName("member_id")
    var member_id: String? = null
) : Parcelable
