package vkm.style.app.data.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * userData is stored by PrefUtils as the user details.
 */
@Parcelize
data class UserDetails(
    @field:SerializedName("status")
    var status: String? = null,

    @field:SerializedName("userData")
    var userData: UserData? = null
) : Parcelable
