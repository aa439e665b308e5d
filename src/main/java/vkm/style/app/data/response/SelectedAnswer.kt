package vkm.style.app.data.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Built positionally as (question id, option id).
 */
@Parcelize
data class SelectedAnswer(
    @field:SerializedName("question_id")
    var question_id: Int? = null,

    @field:SerializedName("option_id")
    var option_id: Int? = null
) : Parcelable
