/*
 * Gathers app-wide helpers and fixed tables in one object. It holds a connectivity check, the
 * enums passed between screens and the server (OTP flow, history headings, payment methods, game
 * types), and server URLs read from a system property. GameType's digit lists come from the
 * private Panas table and two digit arrays, all built once on first use. getPana filters those
 * lists by the last digit of each entry's digit sum.
 */
package vkm.style.app.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import vkm.style.app.utils.resource.PrefUtils

object Constants {

    /**
     * True when the active network offers internet; the older NetworkInfo check covers hosts that
     * report no capabilities.
     */
    fun isConnectedToInternet(context: Context): Boolean {
        // The String overload of getSystemService returns Any, hence the cast. Reading network
        // state needs the ACCESS_NETWORK_STATE permission.
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork)
        @Suppress("DEPRECATION")
        return capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true ||
            manager.activeNetworkInfo?.isConnected == true
    }

    /** Travels as the "otp_type" extra to OtpVerificationActivity (enums are Serializable). */
    enum class OtpType {
        REGISTER, FORGOT_PASS
    }

    /** title is the heading FundHistoryActivity shows. */
    enum class HistoryType(val title: String) {
        DEPOSIT("Deposit History"),
        WITHDRAW("Withdraw History"),
        BID("Game Bid History"),
        WIN("Game Win History"),
        NONE("")
    }

    enum class SpecialGameType {
        NONE
    }

    /**
     * Both values are getters, so nothing is cached. Each access reads the property again, and
     * RESULT_CHART_URL always follows the current BASE_URL. When the property is unset, the local
     * default applies.
     */
    object UrlsAndPaths {
        // Read on every access, so a vkm.base_url set before the Api is built takes effect.
        val BASE_URL: String
            get() = System.getProperty("vkm.base_url") ?: "http://127.0.0.1:8089/api/v1/"

        // HomeActivity appends the market id.
        val RESULT_CHART_URL: String
            get() = BASE_URL + "result_chart.php?market_id="
    }

    /**
     * type is the status sent with a member's UPI number (updateMemberPaymentDetails.php),
     * paymentType the PaymentType sent with a deposit (addMoney.php), packageName the app a UPI
     * payment opens.
     */
    enum class PaymentMethod(val type: String, val paymentType: String, val packageName: String) {
        GPay("google_pay", "GPay", "com.google.android.apps.nbu.paisa.user"),
        PhonePay("phone_pay", "PhonePe", "com.phonepe.app"),
        Paytm("paytm", "Paytm", "net.one97.paytm"),
        Amazon("amazon_pay", "Amazon Pay", "in.amazon.mShop.android.shopping"),
        Whatsapp("whatsapp", "Whatsapp", "com.whatsapp");

        /**
         * The payee UPI id for a deposit. Admin details carry no UPI id, so this is null; no given
         * line selects a UPI app (AddFundActivity always clears selectedPaymentType).
         */
        @Suppress("UNUSED_PARAMETER")
        fun getUPIId(prefUtils: PrefUtils): String? = null
    }

    /**
     * Every pana in the usual Matka order: three digits, non-decreasing when 0 counts as 10
     * (127, 136, 145, 190, ...). Singles have three different digits, doubles exactly two equal.
     */
    private object Panas {
        /**
         * a, b and c run over 1..10 with a ≤ b ≤ c, so each digit multiset appears once, in sorted
         * order. The value 10 stands for 0 and is written as d % 10, which puts 0 last. Example:
         * (1, 2, 10) becomes "120", listed right after "129".
         */
        val all: List<String> = (1..10).flatMap { a ->
            (a..10).flatMap { b -> (b..10).map { c -> listOf(a, b, c) } }
        }.map { it.joinToString("") { d -> (d % 10).toString() } }

        /**
         * Each pana is classed by its number of distinct characters: "123" has 3, "110" has 2,
         * "555" has 1. Of the 220 entries, 120 are single, 90 double and 10 triple, each list
         * keeping the order of all.
         */
        val single = all.filter { it.toSet().size == 3 }.toTypedArray()
        val double = all.filter { it.toSet().size == 2 }.toTypedArray()
        val triple = all.filter { it.toSet().size == 1 }.toTypedArray()
    }

    /**
     * "0" to "9".
     */
    private val singleDigits = Array(10) { it.toString() }
    /**
     * padStart keeps two characters, so 7 becomes "07" and the array runs "00" to "99".
     */
    private val jodiDigits = Array(100) { it.toString().padStart(2, '0') }

    /**
     * id and gameName go to the server with each bid; digits is the full list a game accepts
     * (half sangam: the open digit; full sangam: every pana).
     */
    enum class GameType(val id: Int, val gameName: String, val digits: Array<String>) {
        /**
         * Several entries share one array instance (singleDigits or jodiDigits), so writing into
         * one game's digits would change the others' too.
         */
        SINGLE_DIGIT(1, "Single Digit", singleDigits),
        /**
         * For jodiDigits, getPana(0) keeps the ten pairs whose digits sum to 0 or 10: "00", "19",
         * "28" and so on up to "91".
         */
        JODI_DIGIT(2, "Jodi Digit", jodiDigits),
        SINGLE_PANA(3, "Single Pana", Panas.single),
        DOUBLE_PANA(4, "Double Pana", Panas.double),
        TRIPLE_PANA(5, "Triple Pana", Panas.triple),
        HALF_SANGAM(6, "Half Sangam", singleDigits),
        /**
         * All 220 panas; a pos outside 0..9 makes getPana return an empty array for any game.
         */
        FULL_SANGAM(7, "Full Sangam", Panas.all.toTypedArray()),
        LEFT_DIGIT(8, "Left Digit", singleDigits),
        RIGHT_DIGIT(9, "Right Digit", singleDigits),
        JODI(10, "Jodi", jodiDigits);

        /** The entries of digits whose digit sum ends in pos (0..9), e.g. 127 and 190 for 0. */
        fun getPana(pos: Int): Array<String> =
            digits.filter { it.sumOf { d -> d.digitToInt() } % 10 == pos }.toTypedArray()
    }
}
