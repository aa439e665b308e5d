/*
 * Tests Home on a fixed 360x740 dp screen. openHome signs a member in, switches MPIN off in the
 * backend admin data, starts the launcher screen and follows it to Home, then waits until the list
 * holds four markets from the adapter that fits the member's status. Tests change backend data
 * through admin or data() and reload Home by pausing and resuming it, then check texts, visibility
 * and the intents that clicks record. The helpers advance the main looper's clock because
 * scrolling, the carousel and the drawer only lay out as time passes, and play taps must clear a
 * 500 ms guard.
 */
package vkm.style.app.ui

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.Vibrator
import android.view.View
import androidx.core.view.GravityCompat
import androidx.lifecycle.ViewModelProvider
import com.google.gson.JsonArray
import com.onesignal.OneSignal
import java.net.URL
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import vkm.style.app.AppTest
import vkm.style.app.R
import vkm.style.app.data.response.Market
import vkm.style.app.databinding.ItemGamesHomeBinding
import vkm.style.app.databinding.ItemInactiveMemeberGamesHomeBinding
import vkm.style.app.databinding.ItemNotificationBinding
import vkm.style.app.ui.auth.ChangePasswordActivity
import vkm.style.app.ui.auth.LoginActivity
import vkm.style.app.ui.bids.MyBidsActivity
import vkm.style.app.ui.funds.AddFundActivity
import vkm.style.app.ui.funds.FundsActivity
import vkm.style.app.ui.funds.WithdrawFundActivity
import vkm.style.app.ui.home.GameListActivity
import vkm.style.app.ui.home.HomeActivity
import vkm.style.app.ui.home.NotificationActivity
import vkm.style.app.ui.home.adapter.GamesAdapter
import vkm.style.app.ui.home.adapter.InactiveMemberGamesAdapter
import vkm.style.app.ui.misc.EnquiryActivity
import vkm.style.app.ui.misc.GameRateActivity
import vkm.style.app.ui.misc.HowToPlayActivity
import vkm.style.app.ui.misc.NoticeBoardActivity
import vkm.style.app.ui.misc.WebViewActivity
import vkm.style.app.ui.passbook.PassbookActivity
import vkm.style.app.ui.profile.ProfileActivity
import vkm.style.app.ui.quiz.StartQuizActivity
import vkm.style.app.ui.splash.SplashActivity
import vkm.style.app.utils.Constants
import vkm.style.app.utils.resource.Status
import vkm.style.app.viewmodel.HomeViewModel

/** The home chain, banners, drawer and bottom bar, web page and notifications. */
@Config(qualifiers = "w360dp-h740dp")
class HomeTest : AppTest() {

    /**
     * A getter, so each read takes the admin object from the backend's current data, and changes
     * made through it reach later requests.
     */
    private val admin get() = backend.data().getAsJsonObject("admin")

    /**
     * Only openHome sets this, so tests that pause and resume Home must call openHome first.
     */
    private lateinit var homeController: ActivityController<HomeActivity>

    /** A signed-in member started from the launcher (splash, no MPIN) until Home lists the four markets. */
    private fun openHome(status: String = "active", mobile: String = "9876543210"): HomeActivity {
        signIn(mobile = mobile, status = status)
        // With MPIN off, the launcher screen goes straight to Home instead of asking for an MPIN.
        admin.addProperty("isMpinEnable", "0")
        homeController = follow(nextStarted(launch(SplashActivity::class.java).get()))
        val home = homeController.get()
        // Active members get GamesAdapter and any other status gets the inactive adapter; waiting
        // for that class with four items means the whole loading chain has answered.
        val adapter = if (status == "active") GamesAdapter::class.java else InactiveMemberGamesAdapter::class.java
        waitUntil("markets on Home") { home.binding.appBarMain.rvGames.adapter?.let { adapter.isInstance(it) && it.itemCount == 4 } == true }
        return home
    }

    /** The list's row at [position], scrolled into view. */
    private fun row(home: HomeActivity, position: Int): View {
        val list = home.binding.appBarMain.rvGames
        // Scrolling only takes effect on later frames, so each poll advances one 16 ms frame until
        // the holder exists.
        list.scrollToPosition(position)
        waitUntil("row $position") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            list.findViewHolderForAdapterPosition(position) != null
        }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Past the play buttons' 500 ms double-tap guard, then taps. */
    private fun tap(view: View) {
        // 600 ms clears the 500 ms guard by 100.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        view.performClick()
    }

    @Test
    fun homeChainShowsMarketsForActiveMembersAndTheQuizForOthers() {
        // Setting the first market active makes row 0 show as running, while row 3 stays closed.
        backend.data().getAsJsonArray("markets")[0].asJsonObject.addProperty("marketActiveStatus", "Active")
        val home = openHome()
        val bar = home.binding.appBarMain
        val running = ItemGamesHomeBinding.bind(row(home, 0))
        assertEquals(listOf("KALYAN MORNING", "128-10-370", "Market Running", "10:00 AM", "11:00 AM"),
            listOf(running.tvGameName, running.tvGameCode, running.tvGameStatus, running.tvOpenTime, running.tvCloseTime).map { it.text.toString() })
        assertEquals(admin.get("app_home_notice").asString, bar.tvBattingStatus.text.toString())
        assertEquals(admin.get("whatsapp_number").asString, bar.tvWhatsappNo.text.toString())
        assertEquals(admin.get("mobile").asString, bar.tvCallNo.text.toString())
        // Active members see the notice, bottom bar and active top, and never the inactive top.
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.VISIBLE, View.GONE),
            listOf(bar.llBattingStatus, bar.llBottomNav, bar.llActiveTop, bar.llInActiveTop).map { it.visibility })
        tap(running.ivPlay)
        val game = nextStarted(home)
        assertEquals(GameListActivity::class.java.name, game.component!!.className)
        // The play tap passes the tapped market as a parcelable extra; row 0 is market 1.
        assertEquals("1", game.getParcelableExtra("selected_market", Market::class.java)!!.marketId)

        val closed = ItemGamesHomeBinding.bind(row(home, 3))
        assertEquals("Market Closed", closed.tvGameStatus.text.toString())
        tap(closed.ivPlay)
        // A closed market vibrates for 200 ms and opens nothing.
        assertEquals(200L, shadowOf(app.getSystemService(Vibrator::class.java)).milliseconds)
        assertNull(shadowOf(home).nextStartedActivity)
        backend.setWallet(backend.memberId("9876543210")!!, 250)
        homeController.pause().resume()
        waitUntil("balance fetched again on return") { bar.tvBalance.text.toString() == "\u20B9250" }

        // A second member with another mobile and inactive status; openHome replaces
        // homeController.
        val other = openHome(status = "inactive", mobile = "9876543211")
        val quiz = other.binding.appBarMain
        val drawer = other.headerBinding
        // Inactive members lose the bottom bar, active top, profile and live update entries, and
        // keep the inactive top and change password.
        assertEquals(listOf(View.GONE, View.GONE, View.VISIBLE, View.GONE, View.VISIBLE, View.GONE),
            listOf(quiz.llBottomNav, quiz.llActiveTop, quiz.llInActiveTop, drawer.profileLy, drawer.changePassLy, drawer.liveUpdateLy).map { it.visibility })
        screenshot(other, "home-inactive")
        val quizRow = ItemInactiveMemeberGamesHomeBinding.bind(row(other, 0))
        assertEquals("KALYAN MORNING", quizRow.tvGameName.text.toString())
        quizRow.tvPlayQuiz.performClick()
        assertEquals(StartQuizActivity::class.java.name, nextStarted(other).component!!.className)
        // Row 3's market is closed, so the quiz tap only shows a toast.
        ItemInactiveMemeberGamesHomeBinding.bind(row(other, 3)).tvPlayQuiz.performClick()
        waitForToast(string(R.string.market_closed))
    }

    @Test
    fun aFailedStepStopsTheHomeChainWithTheServersMessage() {
        signIn()
        // Home loads admin, then markets, then profile in turn; a failed admin step must leave
        // markets unrequested.
        backend.failNext("admin_details.php", 503)
        launch(HomeActivity::class.java)
        waitForToast("Server error 503")
        assertEquals(0, backend.requests("getMarketDetails.php").size)

        // On the second launch admin succeeds and markets fail, so profile is never requested and
        // the list stays empty.
        backend.failNext("getMarketDetails.php", 500)
        val home = launch(HomeActivity::class.java).get()
        waitForToast("Server error 500")
        assertEquals(0, backend.requests("membeProfileDetails.php").size)
        assertEquals(0, home.binding.appBarMain.rvGames.adapter!!.itemCount)
    }

    @Test
    fun bannersShowForActiveMembersAndOpenTheirLink() {
        val home = openHome()
        val carousel = home.binding.appBarMain.carousel
        // Each banner's link doubles as its page's content description, which is how the pages are
        // found.
        val links = backend.data().getAsJsonArray("banners").map { it.asJsonObject.get("sliderImageUrl").asString }
        val pages = ArrayList<View>()
        var link = ""
        waitUntil("banner page") {
            // the carousel lays its pages out on the next frames: let the clock run
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // findViewsWithText fills pages for the first link any view carries, and link keeps
            // that banner so the click can be checked against it.
            link = links.firstOrNull { carousel.findViewsWithText(pages, it, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION); pages.isNotEmpty() } ?: ""
            pages.isNotEmpty()
        }
        assertEquals(View.VISIBLE, home.binding.appBarMain.cvCarousal.visibility)
        screenshot(home, "home-active")
        pages[0].performClick()
        val open = nextStarted(home)
        assertEquals(Intent.ACTION_VIEW, open.action)
        assertEquals(link, open.dataString)

        // An empty banner list on the next fetch hides the carousel card.
        backend.data().add("banners", JsonArray())
        homeController.pause().resume()
        waitUntil("banner card hidden") { home.binding.appBarMain.cvCarousal.visibility == View.GONE }
    }

    @Test
    fun drawerShowsTheMemberAndThePushTokenIsSent() {
        val home = openHome()
        val id = backend.memberId("9876543210")
        waitUntil("user details") { home.headerBinding.tvName.text.toString() == "Asha" }
        assertEquals("9876543210", home.headerBinding.tvMobile.text.toString())
        assertEquals("Asha", home.binding.appBarMain.tvUserName.text.toString())
        // The push token is posted on its own schedule, so the test waits for it on the member
        // record and then compares it with the subscription id.
        waitUntil("push token") { backend.member(id)!!.has("token") }
        assertNotEquals("", OneSignal.User.pushSubscription.id)
        assertEquals(OneSignal.User.pushSubscription.id, backend.member(id)!!.get("token").asString)

        home.binding.appBarMain.ivMenu.performClick()
        // The drawer slides as it is drawn, so each step advances the clock and draws the window.
        val frame = Canvas(Bitmap.createBitmap(home.window.decorView.width, home.window.decorView.height, Bitmap.Config.ARGB_8888))
        waitUntil("drawer open") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            home.window.decorView.draw(frame)
            home.binding.drawerLayout.isDrawerOpen(GravityCompat.START)
        }
        screenshot(home, "home-drawer")
    }

    @Test
    fun drawerAndBottomBarOpenTheirScreensShareAndLogout() {
        val home = openHome()
        val bar = home.binding.appBarMain
        val drawer = home.headerBinding
        // Each entry must start exactly its screen; the logout entry in the bottom bar opens the
        // enquiry screen.
        listOf(
            drawer.profileLy to ProfileActivity::class.java, drawer.changePassLy to ChangePasswordActivity::class.java,
            drawer.howToGuideLy to HowToPlayActivity::class.java, drawer.noticeLy to NoticeBoardActivity::class.java,
            drawer.marketRateLy to GameRateActivity::class.java, bar.statementBottomLy to PassbookActivity::class.java,
            bar.fundBottomLy to FundsActivity::class.java, bar.myBidsBottomLy to MyBidsActivity::class.java,
            bar.logoutBottomLy to EnquiryActivity::class.java, bar.llDeposit to AddFundActivity::class.java,
            bar.llWithdraw to WithdrawFundActivity::class.java, bar.ivNotification to NotificationActivity::class.java
        ).forEach { (entry, screen) ->
            entry.performClick()
            assertEquals(screen.name, nextStarted(home).component!!.className)
        }

        drawer.shareLy.performClick()
        // Share starts a chooser, and the share intent itself is inside it as EXTRA_INTENT.
        val share = nextStarted(home).getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("checkout this amazing app: ${admin.get("app_url").asString}", share.getStringExtra(Intent.EXTRA_TEXT))

        drawer.logoutLy.performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(string(R.string.logout_dialog_title), shadowOf(dialog).title.toString())
        assertEquals(string(R.string.logout_dialog_description), shadowOf(dialog).message.toString())
        // Confirming logout opens Login, finishes Home and clears the user id, while the admin
        // details stay stored.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertEquals(LoginActivity::class.java.name, nextStarted(home).component!!.className)
        assertTrue(home.isFinishing)
        assertNull(prefs.getUserId())
        assertEquals(admin.get("app_url").asString, prefs.getAdminDetails()!!.app_url)
    }

    @Test
    fun resultChartAndLiveUpdateOpenTheWebPageWhoseBackWalksItsHistory() {
        val home = openHome()
        ItemGamesHomeBinding.bind(row(home, 0)).ivChart.performClick()
        val chart = nextStarted(home)
        val link = chart.getStringExtra("web_link")!!
        // The chart link is RESULT_CHART_URL with the market id added, here 1.
        assertEquals(Constants.UrlsAndPaths.RESULT_CHART_URL + "1", link)
        // Fetches the page from the backend to check that it is the chart for that market.
        assertTrue(URL(link).readText().contains("KALYAN MORNING result chart"))
        val web = follow<WebViewActivity>(chart).get()
        assertEquals(string(R.string.result_chart), web.binding.tvTitle.text.toString())
        val page = shadowOf(web.binding.webView)
        assertEquals(link, page.lastLoadedUrl)
        // Two history entries let back step back once; at the first entry, back finishes the
        // screen.
        page.pushEntryToHistory(link)
        page.pushEntryToHistory(link + "&page=2")
        web.binding.backBtn.performClick()
        assertEquals(1, page.goBackInvocations)
        assertFalse(web.isFinishing)
        web.binding.backBtn.performClick()
        assertTrue(web.isFinishing)

        home.headerBinding.liveUpdateLy.performClick()
        val live = nextStarted(home)
        assertEquals(WebViewActivity::class.java.name, live.component!!.className)
        assertEquals(admin.get("app_url").asString, live.getStringExtra("web_link"))
        assertEquals(string(R.string.live_update), live.getStringExtra("web_title"))
    }

    @Test
    fun notificationsOfTheMemberAreListedElseTheNoDataText() {
        val id = signIn()
        // 21 notifications for this member, with the last one added shown first, plus one for
        // another member that must not appear.
        repeat(20) { backend.addNotification(id, "Result declared", "KALYAN MORNING 128-10-370") }
        backend.addNotification(id, "Bonus", "Deposit bonus added")
        backend.addNotification(backend.registerMember("Ravi", "9876543299", "x", "1111", "active"), "Other", "Not yours")
        val list = launch(NotificationActivity::class.java).get()
        // All 21 items and at least one laid-out child are needed, since getChildAt only reads
        // rows already laid out.
        waitUntil("notification rows") { list.binding.rvNotification.let { it.adapter?.itemCount == 21 && it.childCount > 0 } }
        val first = ItemNotificationBinding.bind(list.binding.rvNotification.getChildAt(0))
        assertEquals(listOf("Bonus", "Deposit bonus added"), listOf(first.tvNotiTitle.text.toString(), first.tvNotiDec.text.toString()))
        assertEquals(View.GONE, list.binding.tvNoData.visibility)

        // A new member with no notifications.
        signIn(mobile = "9876543212")
        val empty = launch(NotificationActivity::class.java).get()
        val model = ViewModelProvider(empty)[HomeViewModel::class.java]
        // A SUCCESS answer with no rows must show the no data text and hide the list.
        waitUntil("empty answer") { model.notificationLiveData.value?.status == Status.SUCCESS }
        assertEquals(View.VISIBLE, empty.binding.tvNoData.visibility)
        assertEquals(View.GONE, empty.binding.rvNotification.visibility)
    }
}
