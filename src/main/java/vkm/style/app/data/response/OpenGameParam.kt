package vkm.style.app.data.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Built positionally by PlayGameActivity and sent as Gson JSON in the openGame_bet_datails form
 * field. game_id and choice_id both carry the game type id; bet_type is "open" or "close";
 * status is always "active".
 */
@Parcelize
data class OpenGameParam(
    @field:SerializedName("bets")
    var bets: List<BetsModel>? = null,

    @field:SerializedName("member_id")
    var member_id: String? = null,

    @field:SerializedName("market_id")
    var market_id: String? = null,

    @field:SerializedName("game_id")
    var game_id: String? = null,

    @field:SerializedName("choice_id")
    var choice_id: String? = null,

    @field:SerializedName("market_name")
    var market_name: String? = null,

    @field:SerializedName("game_name")
    var game_name: String? = null,

    @field:SerializedName("bet_type")
    var bet_type: String? = null,

    @field:SerializedName("total_amount")
    var total_amount: String? = null,

    @field:SerializedName("status")
    var status: String? = null
) : Parcelable
