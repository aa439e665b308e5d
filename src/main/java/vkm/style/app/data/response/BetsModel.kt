package vkm.style.app.data.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One number with its points, sent inside OpenGameParam. amount is a whole number as text and not
 * nullable, because the bet total converts it with toInt().
 */
@Parcelize
data class BetsModel(
    @field:SerializedName("number")
    var number: String? = null,

    @field:SerializedName("amount")
    var amount: String = "0"
) : Parcelable
