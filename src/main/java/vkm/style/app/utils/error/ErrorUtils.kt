/*
 * Turns server error bodies and string resources into the app's Error values. parseMessage digs a
 * message out of a JSON error body, and error wraps a resource string.
 */
package vkm.style.app.utils.error

import android.content.Context
import androidx.annotation.StringRes
import com.google.gson.JsonParser

class ErrorUtils(private val context: Context) {

    /**
     * The "message" (or "Message") of a JSON error body such as {"status":"error","message":"..."};
     * null when the body is missing, not JSON or has no message.
     */
    fun parseMessage(body: String?): String? = runCatching {
        // Every failure inside runCatching becomes null: a null body, JSON that is not an object,
        // or a message that is JSON null. In the last case get returns JsonNull rather than null,
        // so "Message" is never tried and asString throws.
        val json = JsonParser.parseString(body).asJsonObject
        (json.get("message") ?: json.get("Message"))?.asString
    }.getOrNull()?.takeIf { it.isNotBlank() }

    fun error(@StringRes id: Int) = Error(context.getString(id))
}
