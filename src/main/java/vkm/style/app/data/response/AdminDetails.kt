/*
 * Gson reply wrapping a status and a nullable list of nullable AdminData entries read from
 * "admin_Details".
 */
package vkm.style.app.data.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AdminDetails(
    @field:SerializedName("status")
    var status: String? = null,

    @field:SerializedName("admin_Details")
    var adminData: List<AdminData?>? = null
) : Parcelable
