/*
 * Gson parses a status and a list of GameRate rows. The nested class is Parcelable, so the whole
 * list can be parcelled.
 */
package vkm.style.app.data.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One row per game with its payout rate, both as text.
 */
@Parcelize
data class GameRateData(
    @field:SerializedName("status")
    var status: String? = null,

    @field:SerializedName("gameRateList")
    var gameRateList: List<GameRate>? = null
) : Parcelable {

    /**
     * A row with a missing key keeps null in that field.
     */
    @Parcelize
    data class GameRate(
        @field:SerializedName("game_type")
        var game_type: String? = null,

        @field:SerializedName("game_rate")
        var game_rate: String? = null
    ) : Parcelable
}
