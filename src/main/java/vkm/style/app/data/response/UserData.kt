package vkm.style.app.data.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The name key is spelt usrname.
 */
@Parcelize
data class UserData(
    @field:SerializedName("user_id")
    var user_id: String? = null,

    @field:SerializedName("usrname")
    var usrname: String? = null,

    @field:SerializedName("phone")
    var phone: String? = null
) : Parcelable
