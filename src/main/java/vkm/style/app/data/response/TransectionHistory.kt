package vkm.style.app.data.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One passbook or bid history row. transaction_type "sub" is a debit, anything else a credit;
 * bat_number, when present, follows the title.
 */
@Parcelize
data class TransectionHistory(
    @field:SerializedName("transaction_title")
    var transaction_title: String? = null,

    @field:SerializedName("transaction_amount")
    var transaction_amount: String? = null,

    @field:SerializedName("transaction_type")
    var transaction_type: String? = null,

    @field:SerializedName("transaction_update_date")
    var transaction_update_date: String? = null,

    @field:SerializedName("bat_number")
    var bat_number: String? = null,

    @field:SerializedName("market_name")
    var market_name: String? = null,

    @field:SerializedName("game_name")
    var game_name: String? = null,

    @field:SerializedName("bet_type")
    var bet_type: String? = null
) : Parcelable
