package vkm.style.app.data.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * message is shown when status is not "success".
 */
@Parcelize
data class PassCodeManipulationDetails(
    @field:SerializedName("status")
    var status: String? = null,

    @field:SerializedName("message")
    var message: String? = null
) : Parcelable
