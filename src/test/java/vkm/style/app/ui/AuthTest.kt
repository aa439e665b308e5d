/*
 * Drives the sign-in screens under Robolectric against the backend. Each test launches a screen,
 * types into its binding and clicks, then checks the toast, the class and extras of the next
 * started activity, and what the backend and prefs hold afterwards. Refusals made on the screen
 * are expected to send nothing, which the tests check by counting backend requests. Screens are
 * chained with nextStarted and follow. The session-expiry tests rebuild the process lifecycle with
 * newProcess and then move a screen through pause, stop and restart.
 */
package vkm.style.app.ui

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import vkm.style.app.AppTest
import vkm.style.app.R
import vkm.style.app.app.SessionExpired
import vkm.style.app.data.response.AdminData
import vkm.style.app.databinding.LayoutSupportBinding
import vkm.style.app.ui.auth.ChangePasswordActivity
import vkm.style.app.ui.auth.ForgotPasswordActivity
import vkm.style.app.ui.auth.LoginActivity
import vkm.style.app.ui.auth.MpinLoginActivity
import vkm.style.app.ui.auth.NewMpinActivity
import vkm.style.app.ui.auth.NewPasswordActivity
import vkm.style.app.ui.auth.OtpVerificationActivity
import vkm.style.app.ui.auth.SignUpActivity
import vkm.style.app.ui.home.HomeActivity
import vkm.style.app.ui.splash.SplashActivity

/** Session expiry, sign up (direct and by OTP), log in, forgot password, MPIN, change password, support. */
class AuthTest : AppTest() {

    /**
     * Read again on every access. Tests change settings through it with addProperty before
     * launching the screen that loads them, and they read the support numbers from it.
     */
    private val admin get() = backend.data().getAsJsonObject("admin")

    /** Clicks [view] and waits for the toast [text] (a fresh one, not an earlier toast of the same text). */
    private fun clickFor(view: View, text: String) {
        ShadowToast.reset()
        view.performClick()
        waitForToast(text)
    }

    /**
     * Gives the class of the activity that [from] started next; the !! fails the test if that
     * intent names no component.
     */
    private fun nextName(from: Activity) = nextStarted(from).component!!.className

    /**
     * The screens' admin-dependent views, such as the MPIN field, are only checked after this wait
     * for the details to reach prefs.
     */
    private fun <T : Activity> launchWithAdmin(cls: Class<T>): T {
        val screen = launch(cls).get()
        waitUntil("admin details") { prefs.getAdminDetails() != null }
        return screen
    }

    @Test
    fun signUpDirectlyLogsInThenMpinLogin() {
        val screen = launchWithAdmin(SignUpActivity::class.java)
        screenshot(screen, "auth-sign-up")
        screen.binding.apply {
            etUserName.setText("Ravi")
            etLoginMobile.setText("9876500011")
            etConfirmPass.setText("pass11")
            etMPin.setText("4321")
            // Unlike the OTP test, this one leaves the data file's isManualRegistrationEnable as
            // it is, and registering leads straight to MpinLogin.
            registerTv.performClick()
        }
        val next = nextStarted(screen)
        assertEquals(MpinLoginActivity::class.java.name, next.component!!.className)
        val id = backend.memberId("9876500011")
        // The new member's id reaches MpinLogin as the regMember extra, and the MPIN typed at
        // sign-up is stored with the member.
        assertEquals(id, next.getStringExtra("regMember"))
        assertEquals("4321", backend.member(id)!!.get("mpin").asString)
        assertEquals("9876500011", prefs.getProfileDetails()?.member_mobile)
    }

    @Test
    fun signUpChecksEachFieldAndHidesMpinWhenDisabled() {
        // With isMpinEnable set to "0", the MPIN field is hidden and a successful sign-up skips
        // MpinLogin and opens Home.
        admin.addProperty("isMpinEnable", "0")
        val screen = launchWithAdmin(SignUpActivity::class.java)
        screen.binding.apply {
            assertEquals(View.GONE, mPinLy.visibility)
            // A name of only spaces counts as no name. Each fix below uncovers the next check in
            // order: name, then mobile, then password.
            etUserName.setText("  ")
            clickFor(registerTv, string(R.string.please_enter_valid_name))
            etUserName.setText("Ravi")
            // Nine digits, one short of a valid mobile.
            etLoginMobile.setText("987650001")
            clickFor(registerTv, string(R.string.please_enter_valid_mobile))
            etLoginMobile.setText("9876500012")
            clickFor(registerTv, string(R.string.please_enter_password))
            // Every refusal so far happened before any registration request was sent.
            assertEquals(0, backend.requests("userRegistration.php").size)
            etConfirmPass.setText("pass12")
            registerTv.performClick()
        }
        assertEquals(HomeActivity::class.java.name, nextName(screen))
        // With the MPIN step hidden, the member is stored with an empty mpin.
        assertEquals("", backend.member(backend.memberId("9876500012"))!!.get("mpin").asString)
    }

    @Test
    fun signUpWithOtpSendsItOnOpeningOffersResendAfter30sThenVerifies() {
        // With manual registration off, registering opens OtpVerification instead of creating the
        // member.
        admin.addProperty("isManualRegistrationEnable", "0")
        val signUp = launchWithAdmin(SignUpActivity::class.java)
        signUp.binding.apply {
            etUserName.setText("Meena")
            etLoginMobile.setText("9876500013")
            etConfirmPass.setText("pass13")
            etMPin.setText("1357")
            registerTv.performClick()
        }
        val screen = follow<OtpVerificationActivity>(nextStarted(signUp)).get()
        screenshot(screen, "auth-otp")
        // The OTP screen sends the code itself when it opens, so the test waits for the backend to
        // record one.
        waitUntil("OTP sent on opening") { backend.lastOtp("9876500013") != null }
        val otp = backend.lastOtp("9876500013")!!
        screen.binding.apply {
            assertEquals(View.GONE, tvResendOtp.visibility)
            // The resend link stays hidden for the first 30 seconds. It is still hidden at 29 s
            // and shown by 32 s, and by then the countdown label is hidden.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29))
            assertEquals(View.GONE, tvResendOtp.visibility)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            assertEquals(View.VISIBLE, tvResendOtp.visibility)
            assertEquals(View.GONE, tvRemainTime.visibility)
            // Picks a code that is sure to differ from the one sent: 2222 if the real code is
            // 1111, and 1111 otherwise.
            otpView.setOTP(if (otp == "1111") "2222" else "1111")
            clickFor(tvVerifyOtp, "otp incorrect")
            // A wrong code creates no member. Only the right code below registers the member with
            // the password and MPIN typed at sign-up.
            assertNull(backend.memberId("9876500013"))
            otpView.setOTP(otp)
            tvVerifyOtp.performClick()
        }
        assertEquals(MpinLoginActivity::class.java.name, nextName(screen))
        val member = backend.member(backend.memberId("9876500013"))!!
        assertEquals("pass13", member.get("password").asString)
        assertEquals("1357", member.get("mpin").asString)
        // prefs now hold the new member's id, as they would after a login.
        assertEquals(member.get("member_id").asString, prefs.getUserId())
    }

    @Test
    fun logInChecksFieldsAndPassword() {
        // A member whose password is right1; the returned id is what a successful login must pass
        // on.
        val id = backend.registerMember("Asha", "9876500021", "right1", "1234", "active")
        val screen = launchWithAdmin(LoginActivity::class.java)
        screenshot(screen, "auth-login")
        screen.binding.apply {
            // Five digits; this is refused before any request, and so is the empty password below.
            etLoginMobile.setText("98765")
            clickFor(loginTv, string(R.string.please_enter_valid_mobile))
            etLoginMobile.setText("9876500021")
            clickFor(loginTv, string(R.string.please_enter_password))
            assertEquals(0, backend.requests("userLogin.php").size)
            etConfirmPass.setText("wrong1")
            // A wrong password reaches the server and is refused there, and no login details are
            // saved.
            clickFor(loginTv, string(R.string.mobile_number_or_password_is_wrong))
            assertNull(prefs.getLoginDetails())
            etConfirmPass.setText("right1")
            loginTv.performClick()
        }
        val next = nextStarted(screen)
        assertEquals(MpinLoginActivity::class.java.name, next.component!!.className)
        assertEquals(id, next.getStringExtra("regMember"))
        assertEquals(id, prefs.getUserId())
    }

    @Test
    fun forgotPasswordThroughOtpReplacesThePassword() {
        backend.registerMember("Asha", "9876500031", "old111", "1234", "active")
        // MPIN is off, so the final login with the new password lands on Home.
        admin.addProperty("isMpinEnable", "0")
        val login = launchWithAdmin(LoginActivity::class.java)
        login.binding.forgotPassTv.performClick()
        val forgot = follow<ForgotPasswordActivity>(nextStarted(login)).get()
        forgot.binding.apply {
            etLoginMobile.setText("98765")
            clickFor(tvSendOtp, string(R.string.please_enter_valid_mobile))
            etLoginMobile.setText("9876500031")
            tvSendOtp.performClick()
        }
        val otp = follow<OtpVerificationActivity>(nextStarted(forgot)).get()
        val sent = backend.lastOtp("9876500031")
        otp.binding.apply {
            // 31 seconds is past the 30-second wait, so the resend link is showing.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
            clickFor(tvResendOtp, "Otp Resend Successfully")
            // A new OTP was issued (a new string, even when its digits repeat).
            assertNotSame(sent, backend.lastOtp("9876500031"))
            // Resending hides the link again.
            assertEquals(View.GONE, tvResendOtp.visibility)
            otpView.setOTP(backend.lastOtp("9876500031"))
            tvVerifyOtp.performClick()
        }
        val screen = follow<NewPasswordActivity>(nextStarted(otp)).get()
        screen.binding.apply {
            // Checks run in this order: empty new password, empty confirmation, then a mismatch,
            // all before any request.
            clickFor(tvSubmit, string(R.string.please_enter_password))
            etNewPass.setText("new222")
            clickFor(tvSubmit, string(R.string.please_enter_confirm_password))
            etConfirmPass.setText("new223")
            clickFor(tvSubmit, string(R.string.password_does_not_match))
            assertEquals(0, backend.requests("forgatePassword.php").size)
            etConfirmPass.setText("new222")
            // Success returns to LoginActivity, where the old password is now refused and the new
            // one opens Home.
            clickFor(tvSubmit, string(R.string.new_password_set_successfully))
        }
        val again = follow<LoginActivity>(nextStarted(screen)).get()
        again.binding.apply {
            etLoginMobile.setText("9876500031")
            etConfirmPass.setText("old111")
            clickFor(loginTv, string(R.string.mobile_number_or_password_is_wrong))
            etConfirmPass.setText("new222")
            loginTv.performClick()
        }
        assertEquals(HomeActivity::class.java.name, nextName(again))
    }

    @Test
    fun mpinLoginChecksOnTheFourthDigitAndOnSubmit() {
        // The member's MPIN is 1234, the value that reaches Home at the end.
        signIn(mpin = "1234")
        val screen = launch(MpinLoginActivity::class.java).get()
        screenshot(screen, "auth-mpin")
        screen.binding.apply {
            // An empty MPIN and a two-digit one are refused on submit without any passcode
            // request.
            clickFor(tvSubmit, string(R.string.please_enter_mpin))
            etConfirmPass.setText("12")
            clickFor(tvSubmit, string(R.string.please_enter_valid_mpin))
            assertEquals(0, backend.requests("passcode.php").size)
            // No click follows, so the toast is cleared here by hand. Typing the fourth digit
            // alone sends the check, and 9999 is refused.
            ShadowToast.reset()
            etConfirmPass.setText("9999")
            waitForToast(string(R.string.wrong_mpin))
            // Typing the right four digits opens Home without a submit.
            etConfirmPass.setText("1234")
        }
        assertEquals(HomeActivity::class.java.name, nextName(screen))
    }

    @Test
    fun forgotMpinSetsANewOneThatThenLogsIn() {
        val id = signIn(mpin = "1234")
        val mpin = launch(MpinLoginActivity::class.java).get()
        mpin.binding.tvForgotMpin.performClick()
        val screen = follow<NewMpinActivity>(nextStarted(mpin)).get()
        screen.binding.apply {
            clickFor(tvSubmit, string(R.string.please_enter_mpin))
            // The order here is empty MPIN, empty confirmation, mismatch, and only then length, so
            // 567 typed twice gets the 4-digit message.
            etNewPass.setText("567")
            clickFor(tvSubmit, string(R.string.please_enter_confirm_mpin))
            etConfirmPass.setText("568")
            clickFor(tvSubmit, string(R.string.mpin_does_not_match))
            assertEquals(0, backend.requests("passCodeManipulation.php").size)
            etConfirmPass.setText("567")
            clickFor(tvSubmit, "MPIN must be 4 digits")
            etNewPass.setText("5678")
            etConfirmPass.setText("5678")
            clickFor(tvSubmit, string(R.string.new_mpin_set_successfully))
        }
        // The backend holds the new MPIN before the screen moves on to MpinLogin, where that MPIN
        // is accepted.
        assertEquals("5678", backend.member(id)!!.get("mpin").asString)
        val again = follow<MpinLoginActivity>(nextStarted(screen)).get()
        again.binding.etConfirmPass.setText("5678")
        assertEquals(HomeActivity::class.java.name, nextName(again))
    }

    @Test
    fun changePasswordFromTheDrawer() {
        val id = signIn(password = "old111")
        val home = launch(HomeActivity::class.java).get()
        // Change password opens from the drawer header of Home.
        home.headerBinding.changePassLy.performClick()
        val screen = follow<ChangePasswordActivity>(nextStarted(home)).get()
        screen.binding.apply {
            // Empty current, new and confirm fields and a mismatch are refused in that order,
            // before any request.
            clickFor(tvUpdate, string(R.string.please_enter_current_password))
            etCurrentPassword.setText("wrong1")
            clickFor(tvUpdate, string(R.string.please_enter_password))
            etNewPass.setText("new333")
            clickFor(tvUpdate, string(R.string.please_enter_confirm_password))
            etConfirmPass.setText("new334")
            clickFor(tvUpdate, string(R.string.password_does_not_match))
            assertEquals(0, backend.requests("change_password.php").size)
            etConfirmPass.setText("new333")
            // The server refuses the wrong current password with the generic message, and the
            // stored password stays old111.
            clickFor(tvUpdate, string(R.string.something_went_wrong))
            assertEquals("old111", backend.member(id)!!.get("password").asString)
            etCurrentPassword.setText("old111")
            clickFor(tvUpdate, string(R.string.password_change_successfully))
        }
        // Success closes the screen, and the backend then holds the new password.
        assertTrue(screen.isFinishing)
        assertEquals("new333", backend.member(id)!!.get("password").asString)
    }

    @Test
    fun supportButtonsOpenWhatsappAndDialerWithTheAdminNumbers() {
        // The expected targets are built from the admin numbers in the data file: a chat link for
        // the WhatsApp button and a tel: URI for the call button.
        val whatsapp = "https://wa.me/" + admin.get("whatsapp_number").asString
        val call = "tel:" + admin.get("mobile").asString
        // OtpVerification is given a mobile extra, as it gets from the screens that open it.
        val otpIntent = Intent(app, OtpVerificationActivity::class.java).putExtra("mobile", "9876500041")
        // The list is built in order, so the first two launches have already waited for the admin
        // details in prefs by the time the last two launch without waiting.
        val screens: List<Pair<Activity, LayoutSupportBinding>> = listOf(
            launchWithAdmin(SignUpActivity::class.java).let { it to it.binding.layoutSupport },
            launchWithAdmin(LoginActivity::class.java).let { it to it.binding.layoutSupport },
            launch(ForgotPasswordActivity::class.java).get().let { it to it.binding.layoutSupport },
            launch(OtpVerificationActivity::class.java, otpIntent).get().let { it to it.binding.layoutSupport })
        for ((screen, support) in screens) {
            support.llWhatsApp.performClick()
            // Each click's intent is taken off that screen's queue, so the call check reads the
            // dial intent and not the chat one.
            val chat = shadowOf(screen).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, chat.action)
            assertEquals(whatsapp, chat.dataString)
            support.llCall.performClick()
            val dial = shadowOf(screen).nextStartedActivity
            assertEquals(Intent.ACTION_DIAL, dial.action)
            assertEquals(call, dial.dataString)
        }
    }

    // ------------------------------------------------------------- session expired

    /**
     * Starts ProcessLifecycleOwner as a new process does: Robolectric does not create the manifest's
     * InitializationProvider, and ProcessLifecycleOwner and AppInitializer are kept for the whole JVM
     * while each test has its own App, so they start again with every screen stopped and only this
     * App's SessionExpired observing.
     */
    private fun newProcess() {
        // Gets a private field and makes it accessible; the fields read below are internal to the
        // lifecycle libraries.
        fun field(cls: Class<*>, name: String) = cls.getDeclaredField(name).apply { isAccessible = true }
        val owner = ProcessLifecycleOwner.get()
        val registry = owner.lifecycle as LifecycleRegistry
        @Suppress("UNCHECKED_CAST")
        val observers = (field(LifecycleRegistry::class.java, "observerMap").get(registry) as Iterable<Map.Entry<LifecycleObserver, *>>).map { it.key }
        // Each test's App registers a SessionExpired with this same owner. All but the last one
        // listed are removed, which leaves the one this App added.
        observers.filterIsInstance<SessionExpired>().dropLast(1).forEach { registry.removeObserver(it) }
        // Zeroed counters, with pause and stop marked as sent, mean the next started screen brings
        // the owner to ON_START as on a fresh launch.
        for ((name, value) in listOf("startedCounter" to 0, "resumedCounter" to 0, "pauseSent" to true, "stopSent" to true))
            field(owner.javaClass, name).set(owner, value)
        // Moves the registry to stopped, whatever state the previous test left it in, so the next
        // start dispatches ON_START to the observer.
        registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        // Clears AppInitializer's static instance so the provider built next runs its initializers
        // again instead of reusing the first test's.
        field(AppInitializer::class.java, "sInstance").set(null, null)
        Robolectric.buildContentProvider(InitializationProvider::class.java).create()
    }

    /** Sends the app to the background for [away], then brings [screen] back; the dialog it shows, if any. */
    private fun awayAndBack(screen: ActivityController<out Activity>, away: Duration): Dialog? {
        // Clears dialogs so that one from an earlier absence is not returned.
        ShadowDialog.reset()
        // With no other screen started, stopping this one sends the process lifecycle to the
        // background.
        screen.pause().stop()
        // Advances the main looper's clock, so delayed lifecycle posts run and [away] counts as
        // time spent in the background.
        shadowOf(Looper.getMainLooper()).idleFor(away)
        // Coming back to the foreground is when a session dialog can appear; idle then runs
        // whatever the return posted.
        screen.restart().resume()
        shadowOf(Looper.getMainLooper()).idle()
        // A dialog that was shown and then dismissed counts as none.
        return ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
    }

    @Test
    fun sessionExpiredAfterThreeMinutesAwayOpensMpinLogin() {
        signIn()
        // The stored isMpinEnable is 1 here, and the logout button leads to MpinLogin; the next
        // test stores 0 and lands on Splash.
        prefs.setAdminDetails(AdminData(isMpinEnable = "1"))
        // Called after signIn has stored the settings and before the first launch, so the rebuilt
        // lifecycle treats that launch as the process start.
        newProcess()
        val screen = launch(ChangePasswordActivity::class.java)
        val dialog = awayAndBack(screen, Duration.ofMinutes(3))!!
        dialog.findViewById<TextView>(R.id.dialog_logout_btn).performClick()
        assertFalse(dialog.isShowing)
        assertEquals(MpinLoginActivity::class.java.name, nextName(screen.get()))
        // The button closes the dialog and finishes the screen it showed over.
        assertTrue(screen.get().isFinishing)
    }

    @Test
    fun sessionExpiredOnlyAfterThreeMinutesOffTheSignInScreensAndToSplashWithoutMpin() {
        signIn()
        admin.addProperty("isMpinEnable", "0")
        prefs.setAdminDetails(AdminData(isMpinEnable = "0"))
        newProcess()
        val login = launch(LoginActivity::class.java)
        // On LoginActivity, even five minutes away shows no dialog.
        assertNull(awayAndBack(login, Duration.ofMinutes(5)))
        // Login is stopped so that later only ChangePassword is started, and stopping
        // ChangePassword then sends the process to the background.
        login.pause().stop()

        val screen = launch(ChangePasswordActivity::class.java)
        // The limit is 180 seconds: 179 away shows nothing, and 180 shows the dialog.
        assertNull(awayAndBack(screen, Duration.ofSeconds(179)))
        val dialog = awayAndBack(screen, Duration.ofSeconds(180))!!
        // The screen left behind is destroyed while the dialog shows; the dialog still leaves the visible one.
        login.destroy()
        dialog.findViewById<TextView>(R.id.dialog_logout_btn).performClick()
        assertEquals(SplashActivity::class.java.name, nextName(screen.get()))
        assertTrue(screen.get().isFinishing)
    }
}
