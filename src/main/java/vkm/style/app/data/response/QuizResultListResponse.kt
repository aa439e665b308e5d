/*
 * Gson reads a list of per-question results, each with the question, the chosen and the right
 * option as text, and both option ids.
 */
package vkm.style.app.data.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A row counts as right when selectedOptionId equals correctOptionId.
 */
@Parcelize
data class QuizResultListResponse(
    @field:SerializedName("results")
    var results: List<Result>? = null
) : Parcelable {

    /**
     * The texts are for display and the ids decide the match, so a null id never equals a present
     * one.
     */
    @Parcelize
    data class Result(
        @field:SerializedName("question")
        var question: String? = null,

        @field:SerializedName("selectedOption")
        var selectedOption: String? = null,

        @field:SerializedName("correctOption")
        var correctOption: String? = null,

        @field:SerializedName("selectedOptionId")
        var selectedOptionId: Int? = null,

        @field:SerializedName("correctOptionId")
        var correctOptionId: Int? = null
    ) : Parcelable
}
