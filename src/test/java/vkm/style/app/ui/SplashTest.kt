/*
 * Each test sets the backend's flags or the device's connectivity, launches SplashActivity afresh,
 * and checks where it routes, what it stores or what it shows. routeOf gives the class named by
 * the first intent the splash starts.
 */
package vkm.style.app.ui

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import vkm.style.app.AppTest
import vkm.style.app.R
import vkm.style.app.ui.auth.MpinLoginActivity
import vkm.style.app.ui.auth.SignUpActivity
import vkm.style.app.ui.home.HomeActivity
import vkm.style.app.ui.splash.SplashActivity

/** The splash routes by the stored login and the server's flags, and prompts for updates. */
class SplashTest : AppTest() {

    private fun routeOf(): String {
        val splash = launch(SplashActivity::class.java).get()
        // The route is an explicit intent, so its component names the next screen.
        return nextStarted(splash).component!!.className
    }

    @Test
    fun signedOutGoesToSignUp() {
        assertEquals(SignUpActivity::class.java.name, routeOf())
    }

    @Test
    fun signedInStoresProfileThenHomeOrMpinLogin() {
        signIn(mobile = "9876500001")
        // With isMpinEnable "0", a signed-in member goes straight to Home, after the profile with
        // the sign-in mobile has been stored.
        backend.data().getAsJsonObject("admin").addProperty("isMpinEnable", "0")
        assertEquals(HomeActivity::class.java.name, routeOf())
        assertEquals("9876500001", prefs.getProfileDetails()?.member_mobile)

        backend.data().getAsJsonObject("admin").addProperty("isMpinEnable", "1")
        assertEquals(MpinLoginActivity::class.java.name, routeOf())
    }

    @Test
    fun offlineAndServerErrorsAreToasted() {
        val manager = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val online = manager.activeNetworkInfo
        // With a null active network the device counts as offline, and no admin_details.php
        // request is made.
        shadowOf(manager).setActiveNetworkInfo(null)
        launch(SplashActivity::class.java)
        waitForToast("Please check your internet")
        assertEquals(0, backend.requests("admin_details.php").size)

        // Restores the saved network so the next launch reaches the server.
        shadowOf(manager).setActiveNetworkInfo(online)
        backend.failNext("admin_details.php", 503)
        launch(SplashActivity::class.java)
        waitForToast("Server error 503")
    }

    @Test
    fun otherServerVersionPromptsAndInstallOpensTheLink() {
        // A server version other than the app's makes the splash show the update dialog.
        backend.data().getAsJsonObject("app_update").addProperty("appUpdateDetails", "1.1")
        val splash = launch(SplashActivity::class.java).get()
        waitUntil("update dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        screenshot(splash, "splash-update")
        // Twice the splash delay passes with the dialog up, yet the splash neither routes nor asks
        // for admin details.
        runFor(2 * splash.SPLASH_DELAY)
        assertFalse(splash.isFinishing)
        assertNull(shadowOf(splash).nextStartedActivity)
        assertEquals(0, backend.requests("admin_details.php").size)
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.installBtn).performClick()
        val open = shadowOf(splash).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, open.action)
        assertEquals(backend.data().getAsJsonObject("app_update").get("appUpdateUrl").asString, open.dataString)
    }
}
