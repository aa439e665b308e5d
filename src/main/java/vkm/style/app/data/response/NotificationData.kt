/*
 * Gson reads a status and a list of notifications, each with a title, a description and a date.
 */
package vkm.style.app.data.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * notificationList is a val so the screen's isNullOrEmpty check smart-casts it.
 */
@Parcelize
data class NotificationData(
    @field:SerializedName("status")
    var status: String? = null,

    @field:SerializedName("notificationList")
    val notificationList: List<Notification>? = null
) : Parcelable {

    /**
     * date stays as the server's text and is not parsed here. Any key missing from a row leaves
     * that field null.
     */
    @Parcelize
    data class Notification(
        @field:SerializedName("title")
        var title: String? = null,

        @field:SerializedName("description")
        var description: String? = null,

        @field:SerializedName("date")
        var date: String? = null
    ) : Parcelable
}
