/*
 * Gson maps the offers answer into a status and a list of Offer items. Both levels are Parcelable,
 * so the parsed list can be written whole to a Parcel.
 */
package vkm.style.app.data.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Each offer becomes one carousel item: offerimages is the image URL, sliderImageUrl the link
 * opened on tap.
 */
@Parcelize
data class BannerImageDetails(
    @field:SerializedName("status")
    var status: String? = null,

    @field:SerializedName("alloffercode")
    var alloffercode: List<Offer>? = null
) : Parcelable {

    /**
     * A missing key leaves that URL null.
     */
    @Parcelize
    data class Offer(
        @field:SerializedName("offerimages")
        var offerimages: String? = null,

        @field:SerializedName("sliderImageUrl")
        var sliderImageUrl: String? = null
    ) : Parcelable
}
