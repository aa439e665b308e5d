package vkm.style.app.data.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Callers use only the first entry of profile_details.
 */
@Parcelize
data class ProfileDetails(
    @field:SerializedName("status")
    var status: String? = null,

    @field:SerializedName("profile_details")
    var profile_details: List<ProfileData?>? = null
) : Parcelable
