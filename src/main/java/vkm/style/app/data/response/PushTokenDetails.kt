package vkm.style.app.data.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Answer of the push token upload; nobody reads it.
 */
@Parcelize
data class PushTokenDetails(
    @field:SerializedName("status")
    var status: String? = null
) : Parcelable
