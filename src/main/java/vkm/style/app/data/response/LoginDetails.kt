package vkm.style.app.data.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Stored whole by PrefUtils; memberId is the user id every later call sends.
 */
@Parcelize
data class LoginDetails(
    @field:SerializedName("status")
    var status: String? = null,

    @field:SerializedName("msg")
    var msg: String? = null,

    @field:SerializedName("memberId")
    var memberId: String? = null
) : Parcelable
