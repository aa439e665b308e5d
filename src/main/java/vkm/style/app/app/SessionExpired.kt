/*
 * Watches the app's lifecycle to force the user back to a login screen after a long absence.
 * Activity callbacks keep currentActivity and a pause timestamp in App up to date. The process
 * ON_START event compares that timestamp with the current elapsed time and, past the limit, shows
 * a non-cancelable dialog over the current activity. Its logout action picks the PIN screen or the
 * splash screen from the stored admin flag.
 */
package vkm.style.app.app

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import vkm.style.app.ui.auth.LoginActivity
import vkm.style.app.ui.auth.MpinLoginActivity
import vkm.style.app.ui.auth.SignUpActivity
import vkm.style.app.ui.funds.AddFundActivity
import vkm.style.app.ui.splash.SplashActivity
import vkm.style.app.utils.resource.PrefUtils

class SessionExpired(
    private val myApplication: App,
    private val mPrefUtils: PrefUtils
) : LifecycleObserver ,
    Application.ActivityLifecycleCallbacks {


    /**
     * Latest started or resumed activity; it decides whether the check is skipped and hosts the
     * dialog.
     */
    var currentActivity: Activity? = null

    init {
        // Both registrations are needed, because ON_START comes from the process lifecycle while
        // activity tracking and pause stamps come from these callbacks.
        myApplication.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    // Shows the session-expired dialog when the app returns to the foreground after 3 minutes in the background
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        // Sign-up, login, splash and add-fund screens never trigger the check.
        if ((currentActivity !is SignUpActivity) && (currentActivity !is LoginActivity) && (currentActivity !is SplashActivity) && currentActivity !is AddFundActivity) {
            // mLastPauseTime is stamped on every activity pause, so this measures time since the
            // app last left the foreground.
            if (SystemClock.elapsedRealtime() - App.instance.mLastPauseTime < 180000) {
                // For example, a pause at 1,000,000 ms and a restart at 1,150,000 ms give 150,000,
                // under 180,000, so nothing happens; a restart at 1,200,000 ms shows the dialog.
                return
            }
            currentActivity?.let { activity ->
                val dialog = SessionExpiredDialog(activity) {
                    // When the admin details or the flag are null, Kotlin's nullable equals
                    // returns false, so the MpinLoginActivity branch is taken.
                    if (mPrefUtils.getAdminDetails()?.isMpinEnable.equals("0")) {
                        currentActivity?.let { activity ->
                            val intent = Intent(activity, SplashActivity::class.java)
                            activity.startActivity(intent)
                            // The current activity is finished so Back cannot return to the
                            // expired screen.
                            activity.finish()
                        }
                    } else {
                        currentActivity?.let { activity ->
                            val intent = Intent(activity, MpinLoginActivity::class.java)
                            activity.startActivity(intent)
                            activity.finish()
                        }
                    }

                }
                dialog.showDialog()
            }
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

    }

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {
        // Any pause counts, including switches between the app's own screens, so only the last one
        // matters.
        App.instance.mLastPauseTime = SystemClock.elapsedRealtime()
    }

    override fun onActivityStopped(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {
        // Dropped only while still current, so a screen destroyed after the next one resumed is
        // neither kept nor used by the dialog.
        if (currentActivity == activity) currentActivity = null
    }
}
