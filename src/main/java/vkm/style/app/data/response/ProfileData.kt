package vkm.style.app.data.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One entry of profile_details; PrefUtils stores the first one. member_status "active" (any case)
 * shows the markets, anything else the quiz. The wallet balance is a JSON number.
 */
@Parcelize
data class ProfileData(
    @field:SerializedName("member_name")
    var member_name: String? = null,

    @field:SerializedName("member_mobile")
    var member_mobile: String? = null,

    @field:SerializedName("member_status")
    var member_status: String? = null,

    @field:SerializedName("member_wallet_balance")
    var member_wallet_balance: Int? = null,

    @field:SerializedName("google_pay_no")
    var google_pay_no: String? = null,

    @field:SerializedName("phone_pay_no")
    var phone_pay_no: String? = null,

    @field:SerializedName("paytm_no")
    var paytm_no: String? = null,

    @field:SerializedName("amazon_pay_n")
    var amazon_pay_n: String? = null,

    @field:SerializedName("ac_holder_name")
    var ac_holder_name: String? = null,

    @field:SerializedName("account_no")
    var account_no: String? = null,

    @field:SerializedName("ifsc_code")
    var ifsc_code: String? = null,

    @field:SerializedName("bank_name")
    var bank_name: String? = null,

    @field:SerializedName("branch_name")
    var branch_name: String? = null
) : Parcelable
