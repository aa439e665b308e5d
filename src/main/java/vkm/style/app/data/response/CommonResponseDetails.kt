package vkm.style.app.data.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Shared by change password and the bank and UPI detail updates.
 */
@Parcelize
data class CommonResponseDetails(
    @field:SerializedName("status")
    var status: String? = null
) : Parcelable
