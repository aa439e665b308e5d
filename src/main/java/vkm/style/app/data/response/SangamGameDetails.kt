package vkm.style.app.data.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * status "success" (any case) means the sangam bet was placed.
 */
@Parcelize
data class SangamGameDetails(
    @field:SerializedName("status")
    var status: String? = null
) : Parcelable
