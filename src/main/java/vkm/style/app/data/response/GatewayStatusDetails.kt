package vkm.style.app.data.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * No screen calls the gateway status; only the status is kept.
 */
@Parcelize
data class GatewayStatusDetails(
    @field:SerializedName("status")
    var status: String? = null
) : Parcelable
