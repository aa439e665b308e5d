/*
 * A Robolectric test that follows the app from its launcher activity. Each pass starts the
 * activity the previous one launched, and the test checks that the path is SplashActivity then
 * SignUpActivity.
 */
package vkm.style.app

import android.app.Activity
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The start command (README): the app as a user starts it, each screen it reaches printed and shot. */
class AppStart : AppTest() {

    @Test
    fun startFromTheLauncher() {
        // getLaunchIntentForPackage returns the manifest's launcher entry; if it were null, the
        // loop would be skipped and the assertion would fail.
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        val reached = mutableListOf<String>()
        // The loop ends when a screen starts nothing or after five screens, so a cycle of screens
        // cannot loop forever.
        while (intent != null && reached.size < 5) {
            val screen = follow<Activity>(intent).get()
            // Gives the splash's delayed post time to fire before the next started intent is read.
            runFor(1500)
            reached += screen.javaClass.simpleName
            println("screen: ${screen.javaClass.simpleName}")
            screenshot(screen, "start-${reached.size}-${screen.javaClass.simpleName}")
            // nextStartedActivity removes the intent it returns; null here ends the loop.
            intent = shadowOf(screen).nextStartedActivity
        }
        // The list must match exactly, so a third screen or a different order fails the test.
        assertEquals(listOf("SplashActivity", "SignUpActivity"), reached)
    }
}
