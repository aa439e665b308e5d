package vkm.style.app.data.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Passed to the result screen as a Parcelable extra; correct and wrong are counts.
 */
@Parcelize
data class SubmitAnswerResponse(
    @field:SerializedName("msg")
    var msg: String? = null,

    @field:SerializedName("correct")
    var correct: Int? = null,

    @field:SerializedName("wrong")
    var wrong: Int? = null
) : Parcelable
