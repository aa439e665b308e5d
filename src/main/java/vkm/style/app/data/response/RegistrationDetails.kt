package vkm.style.app.data.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * msg is shown when status is not "success".
 */
@Parcelize
data class RegistrationDetails(
    @field:SerializedName("status")
    var status: String? = null,

    @field:SerializedName("msg")
    var msg: String? = null
) : Parcelable
