/*
 * Gson reply carrying update text, update URL and status, all nullable strings, parcelable so it
 * can be passed between screens.
 */
package vkm.style.app.data.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AppUpdateDetails(
    @field:SerializedName("appUpdateDetails")
    var appUpdateDetails: String? = null,

    @field:SerializedName("appUpdateUrl")
    var appUpdateUrl: String? = null,

    @field:SerializedName("status")
    var status: String? = null
) : Parcelable
