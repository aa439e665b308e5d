/*
 * Gson fills status, message and the nested payment URL. Result is Parcelable too, because
 * @Parcelize writes each property of the outer class into the Parcel.
 */
package vkm.style.app.data.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * status is a JSON boolean. result and its paymentUrl are not nullable because callers use them
 * directly; missing keys keep the empty defaults.
 */
@Parcelize
data class CreateOrderResponse(
    @field:SerializedName("status")
    var status: Boolean = false,

    @field:SerializedName("message")
    var message: String? = null,

    @field:SerializedName("result")
    var result: Result = Result()
) : Parcelable {

    /**
     * Its no-argument form, Result(), is the outer class's default.
     */
    @Parcelize
    data class Result(
        @field:SerializedName("paymentUrl")
        var paymentUrl: String = ""
    ) : Parcelable
}
