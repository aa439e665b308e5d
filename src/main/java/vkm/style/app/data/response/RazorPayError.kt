/*
 * Gson reads the error object and keeps only its description.
 */
package vkm.style.app.data.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Razorpay's failure text; error.description is shown.
 */
@Parcelize
data class RazorPayError(
    @field:SerializedName("error")
    var error: ErrorDetails? = null
) : Parcelable {

    /**
     * With no error key, error is null and description cannot be reached.
     */
    @Parcelize
    data class ErrorDetails(
        @field:SerializedName("description")
        var description: String? = null
    ) : Parcelable
}
