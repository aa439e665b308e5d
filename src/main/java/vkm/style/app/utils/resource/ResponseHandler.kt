/*
 * Converts the outcome of a Retrofit call into the three Resource states. handleResponse maps a
 * finished response to SUCCESS or ERROR, and handleException maps a thrown error to EXCEPTION.
 * Both use ErrorUtils for server messages and string resources, so screens can tell a server
 * refusal from a failed connection.
 */
package vkm.style.app.utils.resource

import android.content.Context
import com.google.gson.JsonParseException
import com.google.gson.stream.MalformedJsonException
import java.io.EOFException
import java.io.IOException
import java.net.SocketTimeoutException
import retrofit2.Response
import vkm.style.app.R
import vkm.style.app.utils.error.Error
import vkm.style.app.utils.error.ErrorUtils

/**
 * Turns a Retrofit response or a thrown exception into a Resource for the screens.
 */
class ResponseHandler(private val context: Context, private val errorUtils: ErrorUtils) {

    /**
     * A 2xx response is SUCCESS with its body (possibly null). Any other status is ERROR with the
     * server's message from the error body, else the HTTP status text.
     */
    fun <T> handleResponse(response: Response<T>): Resource<T> {
        // A 2xx with no content, such as 204, still counts as SUCCESS with a null body.
        if (response.isSuccessful) return Resource.success(response.body())
        // errorBody().string() consumes the body, so it is read only once. Example: a 400 with
        // {"message":"Invalid OTP"} gives ERROR "Invalid OTP". A 500 with an HTML body gives the
        // status text, such as "Internal Server Error", or unexpected_response when that text is
        // blank, as it is under HTTP/2.
        val message = errorUtils.parseMessage(response.errorBody()?.string())
            ?: response.message().ifBlank { context.getString(R.string.unexpected_response) }
        return Resource.error(Error(message))
    }

    /**
     * EXCEPTION with a message for the kind: timeout, no connection (any other I/O failure),
     * unreadable JSON, or anything else.
     */
    fun <T> handleException(throwable: Throwable): Resource<T> = Resource.exception(
        errorUtils.error(
            when (throwable) {
                is SocketTimeoutException -> R.string.connection_timeout
                // Checked before IOException: Gson reports bad or empty JSON as these.
                is MalformedJsonException, is EOFException, is JsonParseException -> R.string.parsing_error
                is IOException -> R.string.no_internet
                else -> R.string.unexpected_response
            }
        )
    )
}
