package vkm.style.app.data.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * status is pending, processing, rejected or approved, in any case.
 */
@Parcelize
data class DepositHistory(
    @field:SerializedName("title")
    var title: String? = null,

    @field:SerializedName("amount")
    var amount: String? = null,

    @field:SerializedName("status")
    var status: String? = null,

    @field:SerializedName("transaction_id")
    var transaction_id: String? = null,

    @field:SerializedName("update_date")
    var update_date: String? = null
) : Parcelable
