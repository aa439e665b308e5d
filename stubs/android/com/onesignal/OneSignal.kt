// Stand-in for OneSignal 5 (com.onesignal:OneSignal): the real package needs Firebase, which the
// registries reachable here do not serve. No push service and no network: init makes the device's
// push subscription id, which the app sends to its own backend; the app id is not used.
package com.onesignal

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import java.util.UUID

object OneSignal {
    @Volatile
    var isInitialized: Boolean = false
        private set

    private var appContext: Context? = null

    /** The first call initializes; later calls (the splash screen repeats it) change nothing. */
    @Synchronized
    fun initWithContext(context: Context, appId: String) {
        if (isInitialized) return
        appContext = context.applicationContext
        // The real SDK gets this id from OneSignal's servers after subscribing, so it may start
        // empty; here it is set at init.
        User.pushSubscription.id = UUID.randomUUID().toString()
        isInitialized = true
    }

    object Notifications {
        /**
         * Answers whether notifications are allowed for the app. No prompt is shown, so
         * [fallbackToSettings] never sends the user to the system settings.
         */
        suspend fun requestPermission(fallbackToSettings: Boolean): Boolean {
            val context = appContext ?: return false
            return NotificationManagerCompat.from(context).areNotificationsEnabled()
        }
    }

    object User {
        val pushSubscription = PushSubscription()
    }

    class PushSubscription internal constructor() {
        /** Made once at init and kept; "" before init. */
        @Volatile
        var id: String = ""
            internal set
    }
}
