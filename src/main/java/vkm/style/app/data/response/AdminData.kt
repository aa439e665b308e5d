package vkm.style.app.data.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One entry of admin_Details; PrefUtils stores the first one as JSON. Flags such as isMpinEnable and
 * isManualRegistrationEnable are the strings "0" or "1", and the limits are numbers sent as
 * strings; iswithdrawalenabled alone is a JSON boolean.
 */
@Parcelize
data class AdminData(
    @field:SerializedName("app_home_notice")
    var app_home_notice: String? = null,

    @field:SerializedName("app_url")
    var app_url: String? = null,

    @field:SerializedName("cashfree_api_key")
    var cashfree_api_key: String? = null,

    @field:SerializedName("cashfree_client_id")
    var cashfree_client_id: String? = null,

    @field:SerializedName("imb_api_key")
    var imb_api_key: String? = null,

    @field:SerializedName("isManualRegistrationEnable")
    var isManualRegistrationEnable: String? = null,

    @field:SerializedName("isMpinEnable")
    var isMpinEnable: String? = null,

    @field:SerializedName("iswithdrawalenabled")
    var iswithdrawalenabled: Boolean? = null,

    @field:SerializedName("marchant_code")
    var marchant_code: String? = null,

    @field:SerializedName("max_deposite_rate")
    var max_deposite_rate: String? = null,

    @field:SerializedName("max_withdrawal_rate")
    var max_withdrawal_rate: String? = null,

    @field:SerializedName("maximum_bid_amount")
    var maximum_bid_amount: String? = null,

    @field:SerializedName("min_deposit_rate")
    var min_deposit_rate: String? = null,

    @field:SerializedName("min_withdreal_rate")
    var min_withdreal_rate: String? = null,

    @field:SerializedName("minimum_bid_money")
    var minimum_bid_money: String? = null,

    @field:SerializedName("mobile")
    var mobile: String? = null,

    @field:SerializedName("name")
    var name: String? = null,

    @field:SerializedName("offer_description")
    var offer_description: String? = null,

    @field:SerializedName("onesignal_id")
    var onesignal_id: String? = null,

    @field:SerializedName("razorpay_api_key")
    var razorpay_api_key: String? = null,

    @field:SerializedName("smartupi_api_key")
    var smartupi_api_key: String? = null,

    @field:SerializedName("whatsapp_number")
    var whatsapp_number: String? = null,

    @field:SerializedName("withdrawal_message")
    var withdrawal_message: String? = null,

    @field:SerializedName("youtube_des_native")
    var youtube_des_native: String? = null,

    @field:SerializedName("youtube_description")
    var youtube_description: String? = null,

    @field:SerializedName("youtube_link")
    var youtube_link: String? = null
) : Parcelable
