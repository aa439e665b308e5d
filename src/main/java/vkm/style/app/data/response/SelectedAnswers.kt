package vkm.style.app.data.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Posted as the JSON body of submit_quiz.php; built positionally as (user id, answers).
 */
@Parcelize
data class SelectedAnswers(
    @field:SerializedName("user_id")
    var user_id: Int? = null,

    @field:SerializedName("answers")
    var answers: List<SelectedAnswer>? = null
) : Parcelable
