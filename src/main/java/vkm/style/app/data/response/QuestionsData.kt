/*
 * Gson builds the quiz from timeInterval and the questions with their options. The isSelected
 * flags have no SerializedName and start false unless the JSON has a key of that name.
 */
package vkm.style.app.data.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Passed between quiz screens as a Parcelable extra. timeInterval is the quiz length in minutes, as
 * text. options is not nullable because the adapters take it as is.
 */
@Parcelize
data class QuestionsData(
    @field:SerializedName("timeInterval")
    var timeInterval: String? = null,

    @field:SerializedName("questions")
    var questions: List<Question>? = null
) : Parcelable {

    /**
     * A missing options key gives an empty list, so a question can have no options.
     */
    @Parcelize
    data class Question(
        @field:SerializedName("id")
        var id: Int? = null,

        @field:SerializedName("text")
        var text: String? = null,

        @field:SerializedName("options")
        var options: List<Option> = emptyList(),

        // Local state: the question shown in the number strip.
        var isSelected: Boolean = false
    ) : Parcelable {

        /**
         * isSelected is a constructor property, so the Parcel keeps a chosen option when
         * QuestionsData is passed on.
         */
        @Parcelize
        data class Option(
            @field:SerializedName("id")
            var id: Int? = null,

            @field:SerializedName("text")
            var text: String? = null,

            // Local selection state, false when parsed.
            var isSelected: Boolean = false
        ) : Parcelable
    }
}
