/*
 * Checks the betting screens under Robolectric against the backend. gameList signs a member in,
 * sets the backend wallet, stores the admin settings and opens a market's game list. play clicks a
 * game card and follows to PlayGameActivity, whose digit grid and pana tabs the extension helpers
 * read and fill. Typed points collect in SharedData.bettingData until a bet is placed, which is
 * why that data is reset before every test. Results are checked through toasts, the backend's
 * wallet, its recorded bets and request counts, and the bid and win statements reached from Home.
 */
package vkm.style.app.ui

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import vkm.style.app.AppTest
import vkm.style.app.R
import vkm.style.app.data.response.AdminData
import vkm.style.app.data.response.Market
import vkm.style.app.databinding.CellDigitBinding
import vkm.style.app.databinding.ItemGameHistoryBinding
import vkm.style.app.ui.bids.GameStatementActivity
import vkm.style.app.ui.bids.MyBidsActivity
import vkm.style.app.ui.home.GameListActivity
import vkm.style.app.ui.home.HomeActivity
import vkm.style.app.ui.home.PlayGameActivity
import vkm.style.app.utils.Constants.GameType
import vkm.style.app.utils.SharedData
import java.time.Duration

/** A market's game list, digit, pana and sangam bets, and the bid and win statements. */
class BetsTest : AppTest() {
    /**
     * Set by gameList to the signed-in member's id; placed() and the wallet checks read the
     * backend for this member.
     */
    private lateinit var member: String

    @Before
    fun noBetsLeft() {
        // bettingData outlives a test, so bets typed in one test would otherwise show up in the
        // next.
        SharedData.bettingData = JsonObject()
    }

    /** Lets layout and delayed posts run, then checks [done]. */
    private fun settle(what: String, done: () -> Boolean) = waitUntil(what) {
        // Each evaluation moves the clock 50 ms, so a post delayed by 200 ms has run after about
        // four evaluations.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        done()
    }

    private fun marketIntent(id: String): Intent {
        // first throws if no market in the data file has that marketId.
        val market = backend.data().getAsJsonArray("markets").first { it.asJsonObject["marketId"].asString == id }
        // The market travels as the selected_market extra, converted from the data file's JSON
        // with Gson.
        return Intent(app, GameListActivity::class.java)
            .putExtra("selected_market", Gson().fromJson(market, Market::class.java))
    }

    /** A member with [wallet] and the admin settings the splash stores, on the list Home's play opens for market [id]. */
    private fun gameList(wallet: Int, id: String = "1"): GameListActivity {
        member = signIn()
        backend.setWallet(member, wallet)
        // Taken straight from the data file's admin object, so an admin change a test makes before
        // calling gameList, such as maximum_bid_amount, reaches the screens through prefs.
        prefs.setAdminDetails(Gson().fromJson(backend.data()["admin"], AdminData::class.java))
        val list = launch(GameListActivity::class.java, marketIntent(id)).get()
        // The wallet label matching the backend amount shows that the list has loaded the member's
        // balance before any bet.
        settle("wallet") { "${list.binding.walletTv.text}" == string(R.string.rupee_s, "$wallet") }
        return list
    }

    private fun play(list: GameListActivity, card: (GameListActivity) -> View): PlayGameActivity {
        card(list).performClick()
        return follow<PlayGameActivity>(nextStarted(list)).get()
    }

    private fun PlayGameActivity.cells(): List<CellDigitBinding> {
        // Children are read directly, so the wait holds until every adapter item has a bound
        // child; with fewer, numbers() would miss some.
        settle("digit grid") { binding.listDigits.childCount == binding.listDigits.adapter!!.itemCount }
        return binding.listDigits.children.map { CellDigitBinding.bind(it) }.toList()
    }

    private fun PlayGameActivity.numbers() = cells().map { it.tvDigit.text.toString() }

    /**
     * single fails the test unless exactly one cell shows [number]. The points go into that cell's
     * field, which is how bets enter bettingData.
     */
    private fun PlayGameActivity.type(number: String, points: String) =
        cells().single { "${it.tvDigit.text}" == number }.etDigit.setText(points)

    /** Taps pana tab [pana], scrolling the strip to it. */
    private fun PlayGameActivity.tab(pana: Int) {
        // Scrolls by position [pana], then finds the tab by its label, waiting for that tab to be
        // bound after the scroll.
        binding.listPana.scrollToPosition(pana)
        fun cell() = binding.listPana.children.map { it.findViewById<TextView>(R.id.tvPana) }.firstOrNull { "${it.text}" == "$pana" }
        settle("pana tab $pana") { cell() != null }
        cell()!!.performClick()
    }

    /**
     * Returns the backend's bets as number to amount; two bets on the same number would collapse
     * into the last one.
     */
    private fun placed(): Map<String, Int> = backend.bets(member).associate { it["bat_number"].asString to it["amount"].asInt }

    @Test
    fun gameListShowsMarketAndWalletAndOpensEachGame() {
        val list = gameList(500)
        assertEquals("KALYAN MORNING", "${list.binding.tvGameName.text}")
        screenshot(list, "game-list")
        // Cards and types pair up in order. Each card opens PlayGameActivity with the type's enum
        // name as game_type and its gameName as title.
        val cards = with(list.binding) {
            listOf(singleDigitLy, jodiDigitLy, singlePanaLy, doublePanaLy, triplePanaLy, halfSangamLy, fullSangamLy)
        }
        val types = listOf(GameType.SINGLE_DIGIT, GameType.JODI_DIGIT, GameType.SINGLE_PANA, GameType.DOUBLE_PANA,
            GameType.TRIPLE_PANA, GameType.HALF_SANGAM, GameType.FULL_SANGAM)
        for ((card, type) in cards.zip(types)) {
            card.performClick()
            val next = nextStarted(list)
            assertEquals(PlayGameActivity::class.java.name, next.component!!.className)
            assertEquals(type.name, next.getStringExtra("game_type"))
            assertEquals(type.gameName, next.getStringExtra("title"))
        }
        // A market running for its close session only offers no jodi and no sangam.
        val closing = launch(GameListActivity::class.java, marketIntent("2")).get().binding
        assertEquals(listOf(View.VISIBLE, View.GONE, View.VISIBLE, View.GONE, View.GONE),
            with(closing) { listOf(singleDigitLy, jodiDigitLy, triplePanaLy, halfSangamLy, fullSangamLy) }.map { it.visibility })
    }

    @Test
    fun panaBetsOnTwoTabsAddUpAndArePlaced() {
        val play = play(gameList(500)) { it.binding.singlePanaLy }
        assertEquals("Single Pana", "${play.binding.tvTitle.text}")
        // 127 goes on the first tab and 120 on tab 3 (1+2+0). The amounts are summed across tabs,
        // 10 + 20 = 30, and taken from the wallet: 500 - 30 = 470.
        play.type("127", "10")
        play.tab(3)
        play.type("120", "20")
        assertEquals(string(R.string.rs) + 30, "${play.binding.tvTotalAmount.text}")
        screenshot(play, "play-single-pana")
        play.binding.tvContinue.performClick()
        waitForToast(string(R.string.betting_placed_successfully))
        // Placing finishes the screen and empties bettingData, and the recorded bets are
        // open-session ones.
        assertTrue(play.isFinishing)
        assertEquals(0, SharedData.bettingData.size())
        assertEquals(470, backend.wallet(member))
        assertEquals(mapOf("127" to 10, "120" to 20), placed())
        assertEquals(listOf("open"), backend.bets(member).map { it["bet_type"].asString }.distinct())
    }

    @Test
    fun eachGameGridHoldsItsNumbersAndPanaTabsSplitByDigitSum() {
        val list = gameList(500)
        // Single digits run 0 to 9, jodi runs 00 to 99 with a leading zero, and there are ten
        // triple panas.
        assertEquals((0..9).map { "$it" }, play(list) { it.binding.singleDigitLy }.numbers())
        assertEquals((0..99).map { "%02d".format(it) }, play(list) { it.binding.jodiDigitLy }.numbers())
        assertEquals(listOf("111", "222", "333", "444", "555", "666", "777", "888", "999", "000"),
            play(list) { it.binding.triplePanaLy }.numbers())
        val single = play(list) { it.binding.singlePanaLy }
        // Reads every single-pana tab in turn. Each number's digit sum modulo 10 must equal its
        // tab; for example, 1+2+7 = 10 puts 127 on tab 0.
        val all = (0..9).flatMap { pana ->
            single.tab(pana)
            single.numbers().onEach { assertEquals(it, pana, it.sumOf { d -> d.digitToInt() } % 10) }
        }
        // There are 120 distinct numbers, each with three different digits, and none is repeated
        // across tabs.
        assertEquals(120, all.toSet().size)
        assertTrue(all.all { it.toSet().size == 3 })
        // Digits run upwards with 0 counted as 10: 190, not 019.
        assertEquals(listOf("127", "136", "145", "190", "235", "280", "370", "389", "460", "479", "569", "578"), all.take(12))
        // Double panas come from the default tab only, and each sums to a multiple of 10; for
        // example, 2+2+6 = 10.
        assertEquals(listOf("118", "226", "244", "299", "334", "488", "550", "668", "677"),
            play(list) { it.binding.doublePanaLy }.numbers())
    }

    @Test
    fun betChecksRefuseWithoutRequestAndAServerRefusalKeepsTheBets() {
        backend.data().getAsJsonObject("admin").addProperty("maximum_bid_amount", "100")
        val play = play(gameList(500)) { it.binding.singleDigitLy }
        // Types into cell 1, replacing the earlier value, then clicks continue.
        fun tryBet(points: String?): String? {
            if (points != null) play.type("1", points)
            play.binding.tvContinue.performClick()
            return toast()
        }
        assertEquals(string(R.string.please_add_bet), tryBet(null))
        // 600 is over both the 500 wallet and the 100 maximum but gets the balance message, so the
        // balance check runs before the maximum check.
        assertEquals(string(R.string.insufficient_balance), tryBet("600"))
        assertEquals(string(R.string.minimum_bid_amount_is, string(R.string.rs), "10"), tryBet("5"))
        assertEquals(string(R.string.maximum_bid_amount_is, string(R.string.rs), "100"), tryBet("200"))
        // None of these refusals sent a bet request.
        assertEquals(0, backend.requests("openGame.php").size)

        // The wallet was spent elsewhere since the profile was stored: the server refuses the total.
        backend.setWallet(member, 0)
        tryBet("50")
        // The refusal comes back from the server, so the toast is awaited rather than read at
        // once.
        waitForToast(string(R.string.something_went_wrong))
        assertFalse(play.isFinishing)
        // The screen stays open and keeps the 50 points on digit 1, and no bet is recorded.
        assertEquals("50", SharedData.bettingData["1"].asString)
        assertEquals(emptyMap<String, Int>(), placed())
    }

    @Test
    fun halfSangamOnTheCloseSessionAndFullSangamArePlaced() {
        val list = gameList(500)
        val half = play(list) { it.binding.halfSangamLy }
        // Switching to the close session relabels the first field to ask for the close number,
        // here digit 0 with pana 128.
        half.binding.lyCloseSession.performClick()
        assertEquals(string(R.string.select_close_number), "${half.binding.tvOpenPana.text}")
        with(half.binding) {
            etSelectOpenPana.setText("0")
            etSelectClosePana.setText("128")
            etPointHalfSangam.setText("50")
        }
        screenshot(half, "play-half-sangam")
        half.binding.tvOpenBetting.performClick()
        waitForToast(string(R.string.betting_placed_successfully))
        assertTrue(half.isFinishing)

        // Clears the half sangam's toast so that the wait below needs the full sangam's own toast.
        ShadowToast.reset()
        val full = play(list) { it.binding.fullSangamLy }
        with(full.binding) {
            etSelectOpenPana.setText("128")
            etSelectClosePana.setText("370")
            etPointHalfSangam.setText("100")
            tvOpenBetting.performClick()
        }
        waitForToast(string(R.string.betting_placed_successfully))
        // 500 - 50 - 100 = 350. Bets are keyed open-close, and both sangams are recorded with the
        // close session.
        assertEquals(350, backend.wallet(member))
        assertEquals(mapOf("0-128" to 50, "128-370" to 100), placed())
        assertEquals(listOf("Half Sangam" to "close", "Full Sangam" to "close"),
            backend.bets(member).map { it["game_name"].asString to it["bet_type"].asString })
    }

    @Test
    fun sangamChecksRefuseWithoutRequest() {
        backend.data().getAsJsonObject("admin").addProperty("maximum_bid_amount", "100")
        // The wallet is 80 and the maximum is 100, so 90 points pass the maximum but not the
        // balance.
        val list = gameList(80)
        val half = play(list) { it.binding.halfSangamLy }
        fun PlayGameActivity.tryBet(open: String, close: String, points: String): String? {
            with(binding) {
                etSelectOpenPana.setText(open)
                etSelectClosePana.setText(close)
                etPointHalfSangam.setText(points)
                tvOpenBetting.performClick()
            }
            return toast()
        }
        // An empty number is refused first, then 371 as a pana, then missing points; 1 and 370
        // pass.
        assertEquals(string(R.string.please_enter_correct_number), half.tryBet("", "370", "50"))
        assertEquals(string(R.string.please_enter_correct_pana), half.tryBet("1", "371", "50"))
        assertEquals(string(R.string.please_enter_points), half.tryBet("1", "370", ""))
        assertEquals(string(R.string.minimum_bid_amount_is, string(R.string.rs), "10"), half.tryBet("1", "370", "5"))
        // 200 is over both the 80 wallet and the 100 maximum and gets the maximum message, so here
        // the maximum check comes first, unlike on the digit grid.
        assertEquals(string(R.string.maximum_bid_amount_is, string(R.string.rs), "100"), half.tryBet("1", "370", "200"))
        // Ten nines exceed Kotlin's Int range and still get the maximum message rather than a
        // failure.
        assertEquals(string(R.string.maximum_bid_amount_is, string(R.string.rs), "100"), half.tryBet("1", "370", "9999999999"))
        assertEquals(string(R.string.insufficient_balance), half.tryBet("1", "370", "90"))
        val full = play(list) { it.binding.fullSangamLy }
        // Full sangam wants a pana for the open number too, so 1 is refused there, and 1 as the
        // close pana gets the pana message.
        assertEquals(string(R.string.please_enter_correct_number), full.tryBet("1", "370", "50"))
        assertEquals(string(R.string.please_enter_correct_pana), full.tryBet("128", "1", "50"))
        assertEquals(0, backend.requests("sangamBat.php").size)
    }

    @Test
    fun myBidsListBidsAndWinsBetweenTheDates() {
        val play = play(gameList(500)) { it.binding.singleDigitLy }
        play.type("1", "10")
        play.type("2", "20")
        play.binding.tvContinue.performClick()
        waitForToast(string(R.string.betting_placed_successfully))

        // Home's bottom bar opens MyBids, whose two cards open GameStatementActivity for bids and
        // for wins.
        val home = launch(HomeActivity::class.java).get()
        home.binding.appBarMain.myBidsBottomLy.performClick()
        val bids = follow<MyBidsActivity>(nextStarted(home)).get()
        fun statement(card: View): GameStatementActivity {
            card.performClick()
            return follow<GameStatementActivity>(nextStarted(bids)).get()
        }
        fun GameStatementActivity.show(): List<ItemGameHistoryBinding> {
            binding.showLy.performClick()
            val rows: RecyclerView = binding.rvHistory
            // Rows appear once show is clicked; the wait needs the list to be visible and every
            // row to be bound.
            settle("history rows") { rows.isShown && rows.childCount == rows.adapter!!.itemCount }
            return rows.children.map { ItemGameHistoryBinding.bind(it) }.toList()
        }
        val bidScreen = statement(bids.binding.GameBidHistoryLy)
        val bidRows = bidScreen.show()
        // The newest bid comes first: digit 2 for ₹20, then digit 1 for ₹10.
        assertEquals(listOf("2" to "₹20", "1" to "₹10"), bidRows.map { "${it.tvGameNum.text}" to "${it.tvPoints.text}" })
        assertEquals(listOf("KALYAN MORNING", "Single Digit", "open"),
            with(bidRows[0]) { listOf(tvGameName, tvGameBet, tvGameSession).map { "${it.text}" } })
        screenshot(bidScreen, "game-bid-history")

        // Dates before the bets: the no-data text.
        for ((field, day) in listOf(bidScreen.binding.ConFromLy to 1, bidScreen.binding.ConToLy to 2)) {
            field.performClick()
            val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
            picker.updateDate(2020, 0, day)
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals("2020-01-01" to "2020-01-02", "${bidScreen.binding.fromDateTv.text}" to "${bidScreen.binding.toDateTv.text}")
        bidScreen.binding.showLy.performClick()
        // A range with no bets shows the no-data text and hides the list.
        settle("no data") { bidScreen.binding.tvNoData.isShown && !bidScreen.binding.rvHistory.isShown }

        // The open result 128 makes digit 1 a win at 9.5 times.
        assertEquals(listOf("1" to "₹95"),
            statement(bids.binding.gameWinHistoryLy).show().map { "${it.tvGameNum.text}" to "${it.tvPoints.text}" })
    }
}
