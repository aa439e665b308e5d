package vkm.style.app.data.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Cashfree's error body; message is shown.
 */
@Parcelize
data class CashFreeError(
    @field:SerializedName("message")
    var message: String? = null
) : Parcelable
