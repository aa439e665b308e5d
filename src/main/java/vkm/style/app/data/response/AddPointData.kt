/*
 * Gson- and parcel-ready reply to an add-points request, with nullable message and status text.
 */
package vkm.style.app.data.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AddPointData(

    @SerializedName("Message")
    val message: String? = null,

    @SerializedName("status")
    val status: String? = null
) : Parcelable
