package vkm.style.app.data.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Any parsed answer counts as a sent request.
 */
@Parcelize
data class WithdrawPointData(
    @field:SerializedName("status")
    var status: String? = null
) : Parcelable
