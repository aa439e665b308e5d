/*
 * Each level defaults to an empty instance, so if data, result or payment_url is missing the chain
 * still ends in an empty payment_url.
 */
package vkm.style.app.data.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Body of imb/create_order.php read through Volley. The caller reads status (boolean) and message
 * from the raw JSON and only data.result.payment_url from here, so the chain is not nullable.
 */
@Parcelize
data class OrderResponse(
    @field:SerializedName("data")
    var data: Data = Data()
) : Parcelable {

    /**
     * Other keys under data are ignored.
     */
    @Parcelize
    data class Data(
        @field:SerializedName("result")
        var result: Result = Result()
    ) : Parcelable

    /**
     * An empty payment_url means the key was absent.
     */
    @Parcelize
    data class Result(
        @field:SerializedName("payment_url")
        var payment_url: String = ""
    ) : Parcelable
}
