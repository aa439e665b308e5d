package vkm.style.app.data.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * status "success" (any case) starts the chosen payment.
 */
@Parcelize
data class TransactionIdData(
    @field:SerializedName("status")
    var status: String? = null
) : Parcelable
