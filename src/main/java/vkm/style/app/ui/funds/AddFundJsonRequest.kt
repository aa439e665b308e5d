/*
 * Posts a JSON body to a URL through Volley and hands the parsed JSON reply or the error to the
 * given listeners.
 */
package vkm.style.app.ui.funds

import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import org.json.JSONObject

class AddFundJsonRequest(
    url: String, jsonRequest: JSONObject?,
    listener: Response.Listener<JSONObject>, errorListener: Response.ErrorListener
) : JsonObjectRequest(Request.Method.POST, url, jsonRequest, listener, errorListener) {
    /**
     * Replaces any default headers with only the JSON content type, so no other header is sent.
     */
    override fun getHeaders(): MutableMap<String, String> {
        return HashMap<String, String>().apply { put("Content-Type", "application/json") }
    }
}
