/*
 * Keeps one lazily created Volley request queue per process; callers fetch the shared instance and
 * enqueue on it.
 */
package vkm.style.app.utils

import android.content.Context

import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley

class VolleySingleton private constructor(context: Context) {
    private val requestQueue: RequestQueue = Volley.newRequestQueue(context.applicationContext)

    companion object {
        @Volatile
        private var instance: VolleySingleton? = null

        fun getInstance(context: Context): VolleySingleton {
            // Rechecked inside the lock so racing threads build one instance; @Volatile publishes
            // it.
            return instance ?: synchronized(this) {
                instance ?: VolleySingleton(context).also { instance = it }
            }
        }
    }

    fun <T> addToRequestQueue(req: Request<T>) {
        requestQueue.add(req)
    }
}
