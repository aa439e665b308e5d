package vkm.style.app.data.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * status "success" (any case) means the new password was saved.
 */
@Parcelize
data class ForgatPasswordDetails(
    @field:SerializedName("status")
    var status: String? = null
) : Parcelable
