package vkm.style.app.data.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Deposit and withdraw history share this shape.
 */
@Parcelize
data class DepositDetails(
    @field:SerializedName("status")
    var status: String? = null,

    @field:SerializedName("depositHistories")
    var depositHistories: List<DepositHistory>? = null
) : Parcelable
