/*
 * Shared base for the app's Robolectric tests. Each test instance starts a StubBackend and points
 * vkm.base_url at it, so the app's requests reach that backend, and @Before resets it. Helpers
 * drive the main looper until a condition holds or for a fixed time, start and follow activities,
 * read toasts and strings, sign a member in and save screenshots.
 */
package vkm.style.app

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import vkm.style.app.app.App
import vkm.style.app.utils.resource.PrefUtils
import vkm.style.stub.StubBackend
import java.io.File

/** Base of the app's tests: the stand-in backend, the app's own PrefUtils, and waiting for the main looper. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
abstract class AppTest {
    /**
     * JUnit 4 builds a new test instance for each test method, so each test starts a new backend
     * and sets the property again.
     */
    val backend: StubBackend = StubBackend.start().also { System.setProperty("vkm.base_url", it.baseUrl()) }
    val app: App get() = RuntimeEnvironment.getApplication() as App
    val prefs: PrefUtils get() = app.mPrefUtils

    @Before
    fun resetBackend() {
        // Clears the backend's state before each test method.
        backend.reset()
    }

    /** Runs the main looper (where the app's LiveData land) until [done] or 10 s. */
    fun waitUntil(what: String = "condition", done: () -> Boolean) {
        // The 10 s deadline is wall-clock time, so it also counts the sleeps between passes.
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            // idle() runs only tasks already due and does not move the looper clock, so delayed
            // posts need runFor or idleFor.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            // The pause gives background threads time to deliver results before the next pass.
            Thread.sleep(20)
        }
    }

    /** Lets delayed posts (the splash's 500 ms) and pending requests run for [ms]. */
    fun runFor(ms: Long) {
        // Each pass advances the looper clock 50 ms but sleeps at least 20 ms of real time.
        // Example: runFor(1500) makes at most 75 passes, moving the clock up to 3750 ms, so the
        // splash's 500 ms post fires early in the run.
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    /**
     * setup() takes the activity through create, start, post-create, resume and visible, so the
     * controller holds a shown activity.
     */
    fun <T : Activity> launch(cls: Class<T>, intent: Intent? = null): ActivityController<T> =
        (if (intent == null) Robolectric.buildActivity(cls) else Robolectric.buildActivity(cls, intent)).setup()

    /** The next activity [from] started, waiting for it. */
    fun nextStarted(from: Activity): Intent {
        var next: Intent? = null
        waitUntil("an activity started from ${from.javaClass.simpleName}") {
            // Unlike a plain waitUntil, each check also advances the looper clock 100 ms, so a
            // start delayed by a posted Runnable still fires.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            next = shadowOf(from).nextStartedActivity
            next != null
        }
        // waitUntil returns only after the check saw an intent and throws otherwise, so next is
        // non-null here.
        return next!!
    }

    /** Starts the activity that [intent] names, as the system would. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> follow(intent: Intent): ActivityController<T> {
        // The intent must name its component; an implicit intent fails at component!!. The cast is
        // unchecked, so a wrong T only shows up where the activity is used.
        val cls = Class.forName(intent.component!!.className) as Class<T>
        return Robolectric.buildActivity(cls, intent).setup()
    }

    /**
     * Text of the most recent toast, or null when none has been shown.
     */
    fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    /**
     * Matches the whole text exactly, waiting up to 10 s.
     */
    fun waitForToast(text: String) = waitUntil("toast '$text'") { toast() == text }

    fun string(id: Int, vararg args: Any): String = app.getString(id, *args)

    /** Signs a member in as the login screen leaves it: login details and profile stored. */
    fun signIn(mobile: String = "9876543210", password: String = "secret1", mpin: String = "1234", status: String = "active"): String {
        // Registers the member with the backend, then stores LoginDetails carrying only the
        // returned id. The password and mpin are only sent to registerMember.
        val id = backend.registerMember("Asha", mobile, password, mpin, status)
        prefs.setLoginDetails(vkm.style.app.data.response.LoginDetails(memberId = id))
        return id
    }

    fun screenshot(activity: Activity, name: String) {
        val root = activity.window.decorView
        // A view not yet laid out has zero size, and Bitmap.createBitmap rejects a zero width or
        // height, so the shot is skipped.
        if (root.width == 0 || root.height == 0) return
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the test's working directory; mkdirs does nothing when the
        // folder already exists.
        File("target/screenshots").mkdirs()
        // PNG ignores the quality value, so 100 only fills the parameter; a file with the same
        // name is overwritten.
        File("target/screenshots/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
