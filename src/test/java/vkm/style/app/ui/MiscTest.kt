/*
 * Each test signs in and opens Home through home(), so Home's startup requests are over. It then
 * edits what the test backend answers, opens a screen by tapping Home, and waits until the edited
 * value shows. That wait proves the screen asked the server again rather than reusing what Home
 * stored. Started intents are read from Robolectric's shadow of the activity. A request made to
 * fail with backend.failNext is checked by its toast and by the stored details staying in place.
 */
package vkm.style.app.ui

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import vkm.style.app.AppTest
import vkm.style.app.R
import vkm.style.app.data.response.AdminData
import vkm.style.app.ui.home.HomeActivity
import vkm.style.app.ui.misc.EnquiryActivity
import vkm.style.app.ui.misc.GameRateActivity
import vkm.style.app.ui.misc.HowToPlayActivity
import vkm.style.app.ui.misc.NoticeBoardActivity

/** Notice board, how to play, enquiry and game rates, opened from Home, each refreshed from the server. */
class MiscTest : AppTest() {

    /**
     * This is a getter, so each use reads the backend's current data. Properties added through it
     * show up in the server's later answers, which the waits below rely on.
     */
    private val admin get() = backend.data().getAsJsonObject("admin")

    /** Home of an active member once its admin, market and profile chain is done. */
    private fun home(): HomeActivity {
        val home = launch(HomeActivity::class.java).get()
        // The profile comes last in that chain. Once it is stored, Home makes no more requests, so
        // admin edits made afterwards can only reach screens opened later.
        waitUntil("the profile") { prefs.getProfileDetails() != null }
        return home
    }

    /**
     * Follows the intent Home really started after the tap. T must name the class of the screen
     * that intent opens.
     */
    private fun <T : android.app.Activity> open(home: HomeActivity, tap: View): T {
        tap.performClick()
        return follow<T>(nextStarted(home)).get()
    }

    @Test
    fun noticeBoardAndHowToPlayShowTheServersDetailsAndOnlyAnHttpsVideoOpens() {
        signIn()
        val home = home()
        admin.addProperty("offer_description", "Withdrawals are closed today.")
        admin.addProperty("whatsapp_number", "919800000009")
        val notice = open<NoticeBoardActivity>(home, home.headerBinding.noticeLy)
        // This is waited for, not asserted at once, because the text changes only when the notice
        // board's own request answers.
        waitUntil("the new notice") { notice.binding.withdrawInfoNoticeTv.text.toString() == "Withdrawals are closed today." }
        assertEquals("919800000009", notice.binding.contactWaTv.text.toString())
        // The fresh details also replace the ones stored in prefs.
        assertEquals("919800000009", prefs.getAdminDetails()?.whatsapp_number)

        admin.addProperty("youtube_description", "Pick a market.")
        val howTo = open<HowToPlayActivity>(home, home.headerBinding.howToGuideLy)
        waitUntil("the new description") { howTo.binding.tvHowToPlayEng.text.toString() == "Pick a market." }
        assertEquals(admin["youtube_des_native"].asString, howTo.binding.tvHowToPlayHin.text.toString())
        howTo.binding.llYtLink.performClick()
        // nextStartedActivity removes the intent it returns, so each started intent can be read
        // only once.
        val video = shadowOf(howTo).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, video.action)
        assertEquals(admin["youtube_link"].asString, video.dataString)

        admin.addProperty("youtube_link", "http://www.youtube.com/watch?v=vkmstyle01")
        val plain = launch(HowToPlayActivity::class.java).get()
        // This screen is launched directly, not from Home. The wait makes sure the edited http
        // link has arrived before the tap.
        waitUntil("the plain link") { plain.binding.ytLink.text.startsWith("http:") }
        plain.binding.llYtLink.performClick()
        waitForToast(string(R.string.youtube_link_not_working))
        assertNull(shadowOf(plain).nextStartedActivity)
    }

    @Test
    fun enquiryChatsAndCallsTheServersNumbers() {
        signIn()
        val home = home()
        admin.addProperty("whatsapp_number", "919800000009")
        admin.addProperty("mobile", "919800000008")
        val enquiry = open<EnquiryActivity>(home, home.binding.appBarMain.logoutBottomLy)
        waitUntil("the new numbers") { enquiry.binding.tvChatNo.text.toString() == "919800000009" }
        assertEquals("919800000008", enquiry.binding.tvCallNo.text.toString())
        enquiry.binding.chatCaLy.performClick()
        assertEquals("https://wa.me/919800000009", shadowOf(enquiry).nextStartedActivity.dataString)
        enquiry.binding.callCaLy.performClick()
        val call = shadowOf(enquiry).nextStartedActivity
        // ACTION_DIAL only fills in the dialer, so no call is placed and no CALL_PHONE permission
        // is needed.
        assertEquals(Intent.ACTION_DIAL, call.action)
        assertEquals("tel:919800000008", call.dataString)
    }

    @Test
    fun gameRatesListTheServersRatesWithTheBalance() {
        backend.setWallet(signIn(), 750)
        val home = home()
        // The rate is edited after Home has loaded, so a row showing it must come from the rate
        // screen's own request.
        backend.data().getAsJsonArray("game_rates")[0].asJsonObject.addProperty("game_rate", "10 ka 96")
        val rates = open<GameRateActivity>(home, home.headerBinding.marketRateLy)
        val list = rates.binding.rvGameRate
        waitUntil("the rates") {
            // Idling the main looper inside the wait lets the RecyclerView lay out its rows;
            // childCount counts only laid-out rows.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            list.childCount > 0
        }
        val first = list.getChildAt(0)
        assertEquals("Single Digit", first.findViewById<TextView>(R.id.tvGameName).text.toString())
        assertEquals("10 ka 96", first.findViewById<TextView>(R.id.tvGameRate).text.toString())
        assertEquals(7, list.adapter!!.itemCount)
        // The wallet's 750 shows with the rupee sign and no decimals.
        assertEquals("₹750", rates.binding.tvBalance.text.toString())
        screenshot(rates, "game-rates")
    }

    @Test
    fun failedRefreshesAreToastedAndTheStoredDetailsStay() {
        signIn()
        prefs.setAdminDetails(AdminData(whatsapp_number = "919800000007", offer_description = "Stored notice"))
        // Only the next admin_details.php request answers 500, and the toast carries that code.
        backend.failNext("admin_details.php", 500)
        val notice = launch(NoticeBoardActivity::class.java).get()
        waitForToast("Server error 500")
        assertEquals("Stored notice", notice.binding.withdrawInfoNoticeTv.text.toString())
        assertEquals("919800000007", prefs.getAdminDetails()?.whatsapp_number)

        backend.failNext("gameRate.php", 503)
        val rates = launch(GameRateActivity::class.java).get()
        waitForToast("Server error 503")
        // The adapter exists but stays empty when the rates request fails.
        assertEquals(0, rates.binding.rvGameRate.adapter!!.itemCount)
    }
}
