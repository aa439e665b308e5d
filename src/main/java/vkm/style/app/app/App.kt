/*
 * Application entry point that, when the stored admin details carry a OneSignal id, starts
 * OneSignal with it, then installs the session-expiry watcher.
 */
package vkm.style.app.app

import android.app.Application
import com.onesignal.OneSignal
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import vkm.style.app.utils.resource.PrefUtils

@HiltAndroidApp(Application::class)
class App : Hilt_App() {

    /**
     * Elapsed-realtime stamp of the last activity pause, written and read by SessionExpired.
     */
    var mLastPauseTime: Long = 0L
    companion object {
        lateinit var instance: App
    }
    @Inject
    lateinit var mPrefUtils: PrefUtils
    override fun onCreate() {
        super.onCreate()
        // Assigned before SessionExpired is built, because its callbacks read and write
        // mLastPauseTime through App.instance.
        instance = this
        val adminDetails = mPrefUtils.getAdminDetails()
        if (adminDetails != null) {
            adminDetails.onesignal_id?.let {
                OneSignal.initWithContext(this, it)
            }
        }
        // The watcher registers itself with the application and process lifecycle, so no reference
        // needs to be kept.
        SessionExpired(this,mPrefUtils)
    }
}
