/*
 * Drives the fund screens end to end: each test signs in, seeds the wallet on the backend, reaches
 * a screen from Home by clicking its entry, then types, taps and checks both the toast and what
 * the backend recorded. home() waits until the profile and user details are stored in prefs,
 * because later screens read them from there. open() turns a click into a running screen, and
 * rows() binds every adapter item so rows can be checked without scrolling. post() writes history
 * data directly, and several tests change prefs while a screen is open to choose which validation
 * rule fires.
 */
package vkm.style.app.ui

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import java.time.LocalDate
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import vkm.style.app.AppTest
import vkm.style.app.R
import vkm.style.app.data.response.LoginDetails
import vkm.style.app.databinding.ItemFundHistoryBinding
import vkm.style.app.databinding.ItemPassbookBinding
import vkm.style.app.ui.funds.AddFundActivity
import vkm.style.app.ui.funds.FundHistoryActivity
import vkm.style.app.ui.funds.FundsActivity
import vkm.style.app.ui.funds.WithdrawFundActivity
import vkm.style.app.ui.home.HomeActivity
import vkm.style.app.ui.passbook.PassbookActivity
import vkm.style.app.ui.profile.ProfileActivity
import vkm.style.app.utils.Constants
import vkm.style.app.utils.resource.Status
import vkm.style.app.viewmodel.ProfileViewModel

/** Deposit via IMB, withdraw, fund history, passbook and the profile's payout details. */
class FundsTest : AppTest() {

    /** Home once its admin → markets → profile chain and the user details have been stored. */
    private fun home(): HomeActivity {
        // The launch returns at once, but the screens opened next read profile and user details
        // from prefs, so returning before both are stored would make their texts race Home's
        // loading chain.
        val home = launch(HomeActivity::class.java).get()
        waitUntil("home loaded") { prefs.getProfileDetails() != null && prefs.getUserDetails() != null }
        return home
    }

    /** Clicks [view] on [from] and starts the screen it opens. */
    private fun <T : Activity> open(from: Activity, view: View): ActivityController<T> {
        // The click only records a start request; nextStarted takes that intent from [from] and
        // follow starts it as a screen of type T, so T must match what the clicked view launches.
        view.performClick()
        return follow(nextStarted(from))
    }

    /** Each row of [rv] as its adapter binds it. */
    @Suppress("UNCHECKED_CAST")
    private fun rows(rv: RecyclerView): List<View> {
        // Casting to a plain ViewHolder type lets the test call createViewHolder and
        // bindViewHolder without knowing the adapter's own holder class, hence the suppressed
        // warning.
        val adapter = rv.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // Each position is bound into a new holder of view type 0, so every row exists even if the
        // RecyclerView has laid none out; with itemCount 0 the result is an empty list.
        return (0 until adapter.itemCount).map { adapter.createViewHolder(rv, 0).also { h -> adapter.bindViewHolder(h, it) }.itemView }
    }

    /** A request to the stand-in as another screen would send it. */
    private fun post(path: String, vararg fields: Pair<String, String>) {
        // Fields are form-encoded in the order given.
        val form = FormBody.Builder().apply { fields.forEach { add(it.first, it.second) } }.build()
        // The call runs synchronously and the response is closed unread, so only the effect on the
        // backend matters to callers.
        OkHttpClient().newCall(Request.Builder().url(backend.baseUrl() + path).post(form).build()).execute().close()
    }

    /**
     * With no dialog at all the result is false, so a screen that never showed one also counts as
     * hidden.
     */
    private fun loadingShown() = ShadowDialog.getLatestDialog()?.isShowing == true

    /** The link the IMB page returns through, resolved by the manifest as a browser would. */
    private fun imbReturn(page: String): Intent {
        // The link is BASE_URL plus imb/ plus the page; for example, success.php gives BASE_URL +
        // "imb/success.php".
        val link = Intent(Intent.ACTION_VIEW, Uri.parse(Constants.UrlsAndPaths.BASE_URL + "imb/$page"))
            .addCategory(Intent.CATEGORY_BROWSABLE)
        // The manifest must hold an activity whose filter accepts this browsable VIEW link; the !!
        // fails the test at once if none does.
        val target = app.packageManager.resolveActivity(link, 0)!!.activityInfo
        // Pinning the resolved class makes launch start exactly the activity the link resolves to.
        return link.setClassName(target.packageName, target.name)
    }

    @Test
    fun depositThroughImb() {
        val id = signIn()
        // A seeded balance of 200 shows as ₹200 and becomes 700 after the 500 deposit below.
        backend.setWallet(id, 200)
        val home = home()
        val deposit = open<AddFundActivity>(home, home.binding.appBarMain.llDeposit)
        val b = deposit.get().binding
        assertEquals("User Name: Asha", b.tvUserName.text.toString())
        assertEquals("User Contact No: 9876543210", b.tvPhoneNumber.text.toString())
        assertEquals("₹200", b.walletTv.text.toString())

        // Each case must be rejected with its toast. The limits are 100 and 50000, so 99 and 50001
        // sit one step outside them, and an empty field is caught before any limit.
        for ((amount, warning) in listOf("" to "Please enter points", "99" to "Minimum deposit Limit is ₹100",
                "50001" to "Maximum deposit Limit is ₹50000")) {
            b.etAmount.setText(amount)
            b.tvPayNow.performClick()
            assertEquals(warning, toast())
        }
        // No transaction id was requested, so every check runs before the deposit flow starts.
        assertTrue(backend.requests("transectionId.php").isEmpty())

        b.etAmount.setText("500")
        screenshot(deposit.get(), "deposit")
        // Pay Now creates the order and opens the IMB pay page; the page URL must carry the
        // transaction id of the one stored deposit.
        b.tvPayNow.performClick()
        val page = nextStarted(deposit.get())
        val order = backend.deposits(id).single()
        assertEquals(backend.baseUrl() + "imb/pay.php?order_id=" + order.get("transaction_id").asString, page.dataString)
        assertEquals("500", backend.requests("imb/create_order.php").single()["amount"])
        // The loading dialog must be gone once the page has been handed off.
        assertFalse(loadingShown())
        // Pausing stands for leaving the screen for the browser; it is resumed after the credit to
        // check that it refetches the balance.
        deposit.pause()

        // Back through the success link: unpaid answers the server's message, paid closes and credits.
        launch(AddFundActivity::class.java, imbReturn("success.php"))
        // Before markImbPaid the verify call reports the order unpaid, and the screen shows the
        // server's message.
        waitForToast("Payment not received yet")
        // The order id sent for verification must be a real value, not the text null.
        assertNotEquals("null", backend.requests("verify_order_imb.php").single()["order_id"])
        backend.markImbPaid(id)
        // A second return after payment verifies, credits the wallet and closes the screen.
        val paid = launch(AddFundActivity::class.java, imbReturn("success.php")).get()
        waitUntil("deposit screen closed") { paid.isFinishing }
        // 200 seeded plus 500 paid gives 700.
        assertEquals(700, backend.wallet(id))
        deposit.resume()
        // The resumed first screen only shows ₹700 if it fetches the wallet again on resume.
        waitUntil("new balance") { b.walletTv.text.toString() == "₹700" }

        launch(AddFundActivity::class.java, imbReturn("failed.php"))
        assertEquals("Payment Failed", toast())
        // The count stays at 2, so the failed page only toasts and sends no verification.
        assertEquals(2, backend.requests("verify_order_imb.php").size)
    }

    @Test
    fun depositErrorsHideTheLoadingDialog() {
        signIn()
        val home = home()
        val deposit = open<AddFundActivity>(home, home.binding.appBarMain.llDeposit).get()
        // The gateway refuses the order: its message, and the screen is usable again.
        prefs.setUserDetails(prefs.getUserDetails()!!.copy(user_id = "999"))
        deposit.binding.etAmount.setText("500")
        deposit.binding.tvPayNow.performClick()
        waitForToast("Member not found")
        assertFalse(loadingShown())
        // No transaction id for an unknown member.
        prefs.setLoginDetails(LoginDetails(memberId = "999"))
        deposit.binding.tvPayNow.performClick()
        waitForToast(string(R.string.something_went_wrong))
        // Each error path must dismiss the loading dialog, or the screen would stay blocked.
        assertFalse(loadingShown())
    }

    @Test
    fun withdrawChecksEachRuleThenSendsTheRequest() {
        var player: ShadowMediaPlayer? = null
        // The info provider lets any data source prepare without a real file, and the create
        // listener keeps the shadow of the player the screen makes, so its state can be checked on
        // success.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        ShadowMediaPlayer.setCreateListener { _, shadow -> player = shadow }
        val id = signIn()
        backend.setWallet(id, 1000)
        val screen = open<WithdrawFundActivity>(home(), home().binding.appBarMain.llWithdraw).get()
        val b = screen.binding
        // With no payout details saved, the bank details prompt is visible.
        assertTrue(b.tvBankDetails.isVisible)
        // Types the amount, taps Send Request and returns the toast that tap raised.
        fun send(amount: String): String? {
            b.etAmount.setText(amount)
            b.tvSendRequest.performClick()
            return toast()
        }
        // The profile check comes before any amount check, so even a valid 600 fails here.
        assertEquals("Please complete your profile first", send("600"))
        // A paytm number is enough for the profile to count as complete for the rest of the test.
        val profile = prefs.getProfileDetails()!!.copy(paytm_no = "9876543210")
        prefs.setProfileDetails(profile)
        assertEquals("Please enter points", send(""))
        val admin = prefs.getAdminDetails()!!
        // With withdrawals switched off in the admin details, a valid amount is refused; the
        // original details are put back on the next line.
        prefs.setAdminDetails(admin.copy(iswithdrawalenabled = false))
        assertEquals("You cannot withdraw at this time. Please try during withdrawal hours.", send("600"))
        prefs.setAdminDetails(admin)
        // The limits are 500 and 25000; 499 and 25001 are one step outside them.
        assertEquals("Minimum Withdraw Limit is ₹500", send("499"))
        assertEquals("Maximum Withdraw Limit is ₹25000", send("25001"))
        prefs.setProfileDetails(profile.copy(member_wallet_balance = 0))
        // A zero balance has its own wording with the ₹ sign, unlike the over-balance message
        // below.
        assertEquals("You have ₹0 points in your wallet", send("600"))
        prefs.setProfileDetails(profile)
        // With a balance of 1000, 1001 is over it; this message carries no ₹ sign.
        assertEquals("You have 1000 points in your wallet", send("1001"))
        // None of the refused attempts reached the backend.
        assertTrue(backend.requests("withdrawalrequest.php").isEmpty())

        screenshot(screen, "withdraw")
        // 600 passes every rule, so the request is sent and the screen closes.
        send("600")
        waitForToast(string(R.string.withdraw_request_sent_successfully))
        assertTrue(screen.isFinishing)
        // Either state is accepted because the short sound may already have finished.
        assertTrue(player!!.state in setOf(ShadowMediaPlayer.State.STARTED, ShadowMediaPlayer.State.PLAYBACK_COMPLETED))
        assertEquals("pending", backend.withdrawals(id).single().get("status").asString)
        // 1000 minus the 600 request leaves 400 in the wallet.
        assertEquals(400, backend.wallet(id))
    }

    @Test
    fun fundHistoryListsDepositsAndWithdrawals() {
        val id = signIn()
        val home = home()
        val funds = open<FundsActivity>(home, home.binding.appBarMain.fundBottomLy).get()
        // Opened before any deposit exists; the wait needs both the history request and a hidden
        // dialog, so the empty-state views are final when checked.
        val empty = open<FundHistoryActivity>(funds, funds.binding.llDeposit).get()
        waitUntil("no deposits") { backend.requests("GetDepositeHistory.php").isNotEmpty() && !loadingShown() }
        assertTrue(empty.binding.tvNoData.isVisible)
        assertFalse(empty.binding.rvHistory.isVisible)

        // A paid IMB deposit, an unpaid one and a withdrawal request.
        post("imb/create_order.php", "user_id" to id, "amount" to "300")
        // markImbPaid runs before the 400 order exists, so the verify call approves only the 300
        // order.
        backend.markImbPaid(id)
        post("verify_order_imb.php", "member_id" to id, "order_id" to "")
        post("imb/create_order.php", "user_id" to id, "amount" to "400")
        post("withdrawalrequest.php", "member_id" to id, "amount" to "200")

        // A fresh history screen is opened rather than the empty one, so it loads the new data.
        val deposits = open<FundHistoryActivity>(funds, funds.binding.llDeposit).get()
        waitUntil("deposits listed") { deposits.binding.rvHistory.isVisible }
        assertEquals("Deposit History", deposits.binding.tvTitle.text.toString())
        val shown = rows(deposits.binding.rvHistory).map { ItemFundHistoryBinding.bind(it) }
        // Stored deposits are reversed to match the screen's newest-first order: 400, then 300.
        val stored = backend.deposits(id).reversed()
        assertEquals(listOf("₹400", "₹300"), shown.map { it.tvPoints.text.toString() })
        assertEquals(listOf("pending", "approved"), shown.map { it.tvGameStatus.text.toString() })
        // Status colour follows status: orange for pending, green for approved.
        assertEquals(listOf(R.color.orange, R.color.green).map { app.getColor(it) }, shown.map { it.tvGameStatus.currentTextColor })
        // Order id and date on each row are copied from the stored record as they are.
        assertEquals(stored.map { it.get("transaction_id").asString }, shown.map { it.oderIdTv.text.toString() })
        assertEquals(stored.map { it.get("update_date").asString }, shown.map { it.tvGameTime.text.toString() })

        // The same screen, opened from the withdraw entry, shows the withdraw title and only the
        // one 200 request.
        val withdrawals = open<FundHistoryActivity>(funds, funds.binding.llWithdrawHistory).get()
        waitUntil("withdrawals listed") { withdrawals.binding.rvHistory.isVisible }
        assertEquals("Withdraw History", withdrawals.binding.tvTitle.text.toString())
        val row = ItemFundHistoryBinding.bind(rows(withdrawals.binding.rvHistory).single())
        assertEquals("₹200", row.tvPoints.text.toString())
        assertEquals(backend.withdrawals(id).single().get("transaction_id").asString, row.oderIdTv.text.toString())
        assertEquals(app.getColor(R.color.orange), row.tvGameStatus.currentTextColor)
    }

    @Test
    fun passbookListsWalletChangesInTheChosenRange() {
        val id = signIn()
        backend.setWallet(id, 1000)
        // Two updates, 0 to 1000 and then 1000 to 750, record a credit of 1000 and a debit of 250.
        backend.setWallet(id, 750)
        val home = home()
        val screen = open<PassbookActivity>(home, home.binding.appBarMain.statementBottomLy).get()
        val b = screen.binding
        val today = LocalDate.now()
        // The range starts as yesterday through today.
        assertEquals(today.minusDays(1).toString(), b.fromDateTv.text.toString())
        assertEquals(today.toString(), b.toDateTv.text.toString())

        b.showLy.performClick()
        waitUntil("passbook rows") { b.rvPassbook.isVisible }
        // Extra clock time lets the rows settle before the screenshot.
        runFor(300)
        screenshot(screen, "passbook")
        val shown = rows(b.rvPassbook).map { ItemPassbookBinding.bind(it) }
        // Newest first: the 250 debit in red with a minus sign, then the 1000 credit in green with
        // a plus sign.
        assertEquals(listOf("- ₹250", "+ ₹1000"), shown.map { it.tvPoints.text.toString() })
        assertEquals(listOf(R.color.red_close, R.color.green).map { app.getColor(it) }, shown.map { it.tvPoints.currentTextColor })
        assertEquals("Admin wallet update", shown[0].tvDesc.text.toString())
        // The first row's date is the last stored transaction's update date, shown as stored.
        assertEquals(backend.transactions(id).last().get("transaction_update_date").asString, shown[0].tvDate.text.toString())

        // The pickers choose a range before today: nothing in it.
        fun pick(field: View, date: LocalDate) {
            // Tapping the field opens the picker. DatePickerDialog months start at zero, hence the
            // minus one, and the wait lets the confirm click close the dialog.
            field.performClick()
            val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
            dialog.updateDate(date.year, date.monthValue - 1, date.dayOfMonth)
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            waitUntil("date picked") { !dialog.isShowing }
        }
        // The from date is set first, so the range stays in order: five days back to two days
        // back.
        pick(b.ConFromLy, today.minusDays(5))
        pick(b.ConToLy, today.minusDays(2))
        assertEquals(today.minusDays(5).toString(), b.fromDateTv.text.toString())
        assertEquals(today.minusDays(2).toString(), b.toDateTv.text.toString())
        b.showLy.performClick()
        waitUntil("no data") { b.tvNoData.isVisible }
        // The request carries the chosen to date, and both of today's wallet changes fall outside
        // the range.
        assertEquals(today.minusDays(2).toString(), backend.requests("GetWalletTransactionHistory.php").last()["to_date"])
    }

    @Test
    fun profileSavesBankThenUpiDetails() {
        val id = signIn()
        backend.setWallet(id, 900)
        val home = home()
        val screen = open<ProfileActivity>(home, home.headerBinding.profileLy).get()
        val b = screen.binding
        assertEquals("Asha", b.etUserName.text.toString())
        assertEquals("9876543210", b.etLoginMobile.text.toString())
        assertEquals("₹900", b.tvBalance.text.toString())

        // With nothing filled in, the UPI numbers are checked first and the bank details second.
        b.tvUpdate.performClick()
        assertEquals(string(R.string.please_enter_at_least_one_upi_number), toast())
        b.etGpay.setText("9876500011")
        b.etPhonePe.setText("9876500022")
        b.tvUpdate.performClick()
        assertEquals(string(R.string.please_enter_bank_details), toast())
        b.etHolderName.setText("Asha K")
        b.etAccNumber.setText("123456789")
        b.etIFSC.setText("SBIN0000001")
        screenshot(screen, "profile")
        // A complete form sends the bank details first, then one save for each filled UPI field.
        b.tvUpdate.performClick()
        waitForToast(string(R.string.upi_details_updated_successfully))
        assertTrue(screen.isFinishing)
        val saves = backend.requests("updateMemberPaymentDetails.php").map { it["status"] }
        assertEquals("bank", saves.first())
        // The UPI saves may arrive in any order, so they are compared as a set.
        assertEquals(setOf("google_pay", "phone_pay"), saves.drop(1).toSet())
        // The local profile and the backend member both hold the saved values.
        assertEquals("9876500022", prefs.getProfileDetails()!!.phone_pay_no)
        assertEquals("SBIN0000001", backend.member(id).get("ifsc_code").asString)

        // The bank prompt is now hidden and the profile rule passes, so an empty amount is the
        // first rule to fail.
        val withdraw = open<WithdrawFundActivity>(home, home.binding.appBarMain.llWithdraw).get()
        assertFalse(withdraw.binding.tvBankDetails.isVisible)
        withdraw.binding.tvSendRequest.performClick()
        assertEquals("Please enter points", toast())
    }

    @Test
    fun profileConfirmsAfterAFailedUpiSave() {
        signIn()
        val home = home()
        val screen = open<ProfileActivity>(home, home.headerBinding.profileLy).get()
        val b = screen.binding
        b.etGpay.setText("9876500011")
        b.etPaytm.setText("9876500033")
        b.etBankNameNo.setText("SBI")
        // The first UPI save after the bank details fails; the bank answer arms it before any UPI save is sent.
        val model = ViewModelProvider(screen)[ProfileViewModel::class.java]
        model.bankDetailsLiveData.observe(screen) {
            // A count of exactly 1 means only the bank save has been recorded; once UPI saves
            // arrive the count is higher, so failNext is queued only once.
            if (it.data?.status == "success" && backend.requests("updateMemberPaymentDetails.php").size == 1)
                backend.failNext("updateMemberPaymentDetails.php", 500)
        }
        var answered = 0
        // LOADING updates are skipped, so a count of 2 means both UPI saves have finished, one
        // failed and one succeeded.
        model.upiDetailsLiveData.observe(screen) { if (it.status != Status.LOADING) answered++ }
        b.tvUpdate.performClick()
        waitUntil("both UPI saves answered") { answered == 2 }
        // The failed save keeps the screen open with the server's error; with no failure queued,
        // the second tap succeeds and closes it.
        assertEquals("Server error 500", toast())
        assertFalse(screen.isFinishing)
        b.tvUpdate.performClick()
        waitForToast(string(R.string.upi_details_updated_successfully))
        assertTrue(screen.isFinishing)
    }
}
