/*
 * Hosts the bet-entry screen for a single market and game type, both taken from the launching
 * intent. onCreate registers LiveData observers, wires click listeners, shapes the layout for the
 * game type and then builds the pana and digit lists. Bet amounts live in SharedData.bettingData,
 * a JsonObject keyed by number. This screen only reads it for totals, validation and the request,
 * and resets it when leaving. A regular bid or a sangam bid goes through HomeViewModel. On success
 * the profile is refetched through ProfileViewModel, and only after that arrives is the stored
 * profile updated, a success toast shown and the screen closed.
 */
package vkm.style.app.ui.home

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.InputFilter
import android.text.InputFilter.LengthFilter
import android.view.View
import android.widget.ArrayAdapter
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.JsonObject
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import vkm.style.app.R
import vkm.style.app.base.BaseActivity
import vkm.style.app.data.response.BetsModel
import vkm.style.app.data.response.Market
import vkm.style.app.data.response.OpenGameParam
import vkm.style.app.databinding.ActivityPlayGameBinding
import vkm.style.app.interfaces.RecyclerViewDelegate
import vkm.style.app.ui.home.adapter.DigitListAdapter
import vkm.style.app.ui.home.adapter.PanaListAdapter
import vkm.style.app.utils.Constants.GameType
import vkm.style.app.utils.Constants.GameType.*
import vkm.style.app.utils.SharedData
import vkm.style.app.utils.ToastType
import vkm.style.app.utils.asString
import vkm.style.app.utils.resource.PrefUtils
import vkm.style.app.utils.resource.userId
import vkm.style.app.utils.resource.Status
import vkm.style.app.utils.showToast
import vkm.style.app.viewmodel.HomeViewModel
import vkm.style.app.viewmodel.ProfileViewModel

/**
 * Acts as its own click listener and as the RecyclerViewDelegate given to both list adapters, so
 * adapter callbacks come back to panaSelected and reloadFooterView here.
 */
@AndroidEntryPoint(BaseActivity::class)
class PlayGameActivity : Hilt_PlayGameActivity(),View.OnClickListener,RecyclerViewDelegate {

    lateinit var binding: ActivityPlayGameBinding
    /**
     * Holds the numbers shown by the digit grid and is replaced on every reloadDigitList call.
     */
    lateinit var digits: Array<String>
    /**
     * Index of the selected pana group; -1 means no group, so the plain digit list is shown.
     */
    var pana: Int = 0
    var gameType: GameType = SINGLE_DIGIT
    /**
     * Sum of all amounts in bettingData, recomputed by reloadFooterView and sent as the bid total.
     */
    var total: Int = 0
    private val mHomeViewModel: HomeViewModel by viewModels()
    private val mProfileViewModel: ProfileViewModel by viewModels()
    /**
     * Tracks the session toggle and is read by getBetType; it is kept in step only through
     * selectSession.
     */
    private var isOpenSelected = true
    @Inject
    lateinit var mPrefUtils: PrefUtils
    private val gameTitle by lazy { intent.getStringExtra("title") }
    var digitListAdapter: DigitListAdapter? = null
    var panaListAdapter: PanaListAdapter? = null
    /**
     * Reads the market with the typed API on Android 13 and newer and the deprecated untyped one
     * before that; the safe cast gives null when the extra is absent or not a Market.
     */
    private val selectedMarket by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("selected_market", Market::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>("selected_market") as? Market
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityPlayGameBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The listener returns the insets untouched, so this view gets no padding for the system
        // bars drawn over by edge-to-edge mode.
        ViewCompat.setOnApplyWindowInsetsListener(binding.bg) { _, insets ->
            insets
        }
        // Maps the extra's text to a game type; an absent or unlisted value leaves the default
        // SINGLE_DIGIT.
        intent.getStringExtra("game_type")?.let {
            when (it) {
                "SINGLE_DIGIT" -> gameType = SINGLE_DIGIT
                "SINGLE_PANA" -> gameType = SINGLE_PANA
                "DOUBLE_PANA" -> gameType = DOUBLE_PANA
                "TRIPLE_PANA" -> gameType = TRIPLE_PANA
                "JODI_DIGIT" -> gameType = JODI_DIGIT
                "FULL_SANGAM" -> gameType = FULL_SANGAM
                "HALF_SANGAM" -> gameType = HALF_SANGAM
            }
        }
        // Observers are registered before any request can be sent, and initView must run after
        // gameType is set because it lays out the screen by type.
        setObservers()
        setListeners()
        initView()
        // The pana adapter is built before reloadDigitList runs, so it receives pana 0 even for
        // types whose digit list then forces pana to -1.
        reloadPanaList()
        reloadDigitList()
    }

    private fun setObservers() {
        // Handles the result of a regular bid; a successful "success" reply (case-insensitive)
        // triggers a profile refresh so the wallet balance is current before the screen closes.
        mHomeViewModel.openGameLiveData.observe(this@PlayGameActivity) {
            val response = it.data
            val error = it.error

            when (it.status) {
                Status.SUCCESS -> {
                    // A null response makes the nullable equals false, so it takes the error-toast
                    // branch.
                    if (response?.status.equals("success", true)) {
                        val uid = mPrefUtils.userId

                        // With no stored user id no refresh is made, and the screen stays open
                        // with no success toast.
                        if (uid != null) {
                            mProfileViewModel.getProfileDetails(uid)
                        }
                    } else {
                        showToast(
                            this@PlayGameActivity,
                            asString(R.string.something_went_wrong),
                            ToastType.Error
                        )
                    }
                    hideProgress()
                }

                Status.ERROR -> {
                    hideProgress()
                    showToast(this@PlayGameActivity, error?.errorMessage, ToastType.Error)
                }

                Status.EXCEPTION -> {
                    hideProgress()
                    showToast(this@PlayGameActivity, error?.errorMessage, ToastType.Error)
                }

                Status.LOADING -> {
                    showProgress()
                }
            }
        }
        // Same flow as the regular-bid observer, for the half and full sangam submission.
        mHomeViewModel.sangamLiveData.observe(this@PlayGameActivity) {
            val response = it.data
            val error = it.error

            when (it.status) {
                Status.SUCCESS -> {
                    if (response?.status.equals("success", true)) {
                        val uid = mPrefUtils.userId

                        if (uid != null) {
                            mProfileViewModel.getProfileDetails(uid)
                        }
                    } else {
                        showToast(
                            this@PlayGameActivity,
                            asString(R.string.something_went_wrong),
                            ToastType.Error
                        )
                    }
                    hideProgress()
                }

                Status.ERROR -> {
                    hideProgress()
                    showToast(this@PlayGameActivity, error?.errorMessage, ToastType.Error)
                }

                Status.EXCEPTION -> {
                    hideProgress()
                    showToast(this@PlayGameActivity, error?.errorMessage, ToastType.Error)
                }

                Status.LOADING -> {
                    showProgress()
                }
            }
        }
        // Final step of a placed bet: stores the first returned profile (null if the list is
        // empty), confirms with a toast and closes through onBackPressed, which also clears
        // bettingData.
        mProfileViewModel.profileDetailsLiveData.observe(this@PlayGameActivity) {
            val response = it.data
            val error = it.error

            when (it.status) {
                Status.SUCCESS -> {
                    hideProgress()
                    if (response?.status.equals("success", true)) {
                        val profile = response?.profile_details?.getOrNull(0)
                        mPrefUtils.setProfileDetails(profile)
                        showToast(
                            this@PlayGameActivity,
                            getString(R.string.betting_placed_successfully),
                            ToastType.Success
                        )
                        onBackPressed()
                    } else {
                        showToast(
                            this@PlayGameActivity,
                            asString(R.string.something_went_wrong),
                            ToastType.Error
                        )
                    }
                }

                Status.ERROR -> {
                    hideProgress()
                    showToast(this@PlayGameActivity, error?.errorMessage, ToastType.Error)
                }

                Status.EXCEPTION -> {
                    hideProgress()
                    showToast(this@PlayGameActivity, error?.errorMessage, ToastType.Error)
                }

                Status.LOADING -> {
                    showProgress()
                }
            }
        }
    }

    /**
     * Base layout shared by most game types; the callers in initView then hide or show extra
     * sections on top of it.
     */
    fun showSingleDigitUI() {
        binding.listDigits.visibility = View.VISIBLE
        binding.tvSession.visibility = View.VISIBLE
        binding.llBtnStack.visibility = View.VISIBLE
        binding.llTotalAmount.visibility = View.VISIBLE
        binding.llHalfSangam.visibility = View.GONE
        binding.listPana.visibility = View.GONE
    }

    private fun initView() {
        // Formats today as full weekday name, two-digit day, short month name and four-digit year.
        val formatter = DateTimeFormatter.ofPattern("EEEE, dd MMM, yyyy")
        val currentDateTime = LocalDateTime.now()
        binding.etDate.setText(currentDateTime.format(formatter))
        // A null market or a null status compares unequal to "active". In that case the close
        // session is preselected and both session toggles are made unclickable.
        if (selectedMarket?.marketActiveStatus.equals("active", true)) {
            selectSession(true)
        } else {
            selectSession(false)
            binding.lyCloseSession.isClickable = false
            binding.lyOpenSession.isClickable = false
        }
        when (gameType) {
            SINGLE_DIGIT, LEFT_DIGIT, RIGHT_DIGIT -> showSingleDigitUI()
            // Jodi bets have no session choice, so the session label and button stack are hidden.
            JODI_DIGIT, JODI -> {
                showSingleDigitUI()
                binding.tvSession.visibility = View.GONE
                binding.llBtnStack.visibility = View.GONE
            }

            SINGLE_PANA -> {
                showSingleDigitUI()
                binding.listPana.visibility = View.VISIBLE
            }

            DOUBLE_PANA -> {
                showSingleDigitUI()
                binding.listPana.visibility = View.VISIBLE
            }

            // updateUi runs first and showSingleDigitUI then hides llHalfSangam again, so the
            // sangam section becomes visible only through the explicit visibility line below.
            FULL_SANGAM -> {
                updateUi(UiType.SANGAM)
                showSingleDigitUI()
                binding.llPana.visibility = View.GONE
                binding.llTotalAmount.visibility = View.GONE
                binding.llHalfSangam.visibility = View.VISIBLE
                binding.tvOpenBetting.text = getString(R.string.full_sangam_bet)
                binding.tvSession.visibility = View.GONE
                binding.llBtnStack.visibility = View.GONE
                // One adapter from the full sangam number set serves both fields. The length
                // filter caps typing at three characters but does not limit entries to the list;
                // isValidSangam checks that.
                val adapter = ArrayAdapter<String>(
                    this,
                    android.R.layout.simple_dropdown_item_1line,
                    gameType.digits
                )
                binding.etSelectOpenPana.setAdapter(adapter)
                binding.etSelectOpenPana.filters = arrayOf<InputFilter>(
                    LengthFilter(3)
                )
                binding.etSelectClosePana.setAdapter(adapter)
                binding.etSelectClosePana.filters = arrayOf<InputFilter>(
                    LengthFilter(3)
                )
            }

            // Half sangam pairs a one-character open number from HALF_SANGAM.digits with a
            // three-character close pana from FULL_SANGAM.digits.
            HALF_SANGAM -> {
                updateUi(UiType.SANGAM)
                showSingleDigitUI()
                binding.llPana.visibility = View.GONE
                binding.llTotalAmount.visibility = View.GONE
                binding.llHalfSangam.visibility = View.VISIBLE
                binding.tvOpenBetting.text = getString(R.string.open_betting)
                val adapterDigits = ArrayAdapter<String>(
                    this,
                    android.R.layout.simple_dropdown_item_1line,
                    GameType.HALF_SANGAM.digits
                )
                val adapterPana = ArrayAdapter<String>(
                    this,
                    android.R.layout.simple_dropdown_item_1line,
                    GameType.FULL_SANGAM.digits
                )
                binding.etSelectOpenPana.setAdapter(adapterDigits)
                binding.etSelectOpenPana.filters = arrayOf<InputFilter>(
                    LengthFilter(1)
                )
                binding.etSelectClosePana.setAdapter(adapterPana)
                binding.etSelectClosePana.filters = arrayOf<InputFilter>(
                    LengthFilter(3)
                )
            }

            TRIPLE_PANA -> showSingleDigitUI()
            else -> updateUi(UiType.DIGIT)
        }
        binding.tvTitle.text = gameTitle
        // Shows the wallet balance from the profile cached in preferences, which the profile
        // observer refreshes after each placed bet.
        binding.tvBalance.text = getString(R.string.rupee_s,mPrefUtils.getProfileDetails()?.member_wallet_balance.toString())
        showBetList()
    }

    fun showBetList() {
        binding.listDigits.visibility = View.VISIBLE
        reloadFooterView()
    }

    /**
     * DIGIT and PANA produce the same layout; SANGAM swaps the pana and total sections for the
     * sangam form.
     */
    fun updateUi(uiType: UiType) {
        when (uiType) {
            UiType.DIGIT, UiType.PANA -> {
                binding.llHalfSangam.visibility = View.GONE
                binding.llPana.visibility = View.VISIBLE
                binding.llTotalAmount.visibility = View.VISIBLE
            }

            UiType.SANGAM -> {
                binding.llHalfSangam.visibility = View.VISIBLE
                binding.llPana.visibility = View.GONE
                binding.llTotalAmount.visibility = View.GONE
            }
        }
    }

    /**
     * Besides toggling selection state, this swaps the field labels. The open session asks for an
     * open number and close pana, and the close session asks for a close number and open pana.
     */
    fun selectSession(isOpen: Boolean) {
        if (isOpen) {
            binding.lyOpenSession.isSelected = true
            binding.tvOpenSession.isSelected = true
            binding.lyCloseSession.isSelected = false
            binding.tvCloseSession.isSelected = false
            binding.tvOpenPana.text = getString(R.string.select_open_number)
            binding.tvClosePana.text = getString(R.string.select_close_pana)
        } else {
            binding.lyOpenSession.isSelected = false
            binding.tvOpenSession.isSelected = false
            binding.lyCloseSession.isSelected = true
            binding.tvCloseSession.isSelected = true
            binding.tvOpenPana.text = getString(R.string.select_close_number)
            binding.tvClosePana.text = getString(R.string.select_open_pana)
        }
        isOpenSelected = isOpen
    }

    /**
     * Example: with FULL_SANGAM and the open session selected, this still returns "close".
     */
    fun getBetType(): String {
        // Full sangam and jodi bets are always placed on the close session
        if (gameType == FULL_SANGAM || gameType == JODI_DIGIT) return "close"
        return if (isOpenSelected) "open" else "close"
    }

    /**
     * Checks in order: at least one bet, total within the cached wallet balance, then each amount
     * against the admin minimum and maximum; the first failure shows a warning and stops.
     */
    private fun isValidBet(): Boolean {
        if (SharedData.bettingData.keySet().isEmpty()) {
            showToast(this, getString(R.string.please_add_bet), ToastType.Warning)
            return false
        } else if (total > (mPrefUtils.getProfileDetails()?.member_wallet_balance ?: 0)) {
            showToast(this, getString(R.string.insufficient_balance), ToastType.Warning)
            return false
        }
        for (key in SharedData.bettingData.keySet()) {
            val value = SharedData.bettingData.get(key)
            // A missing or non-numeric admin limit counts as 0. Example: minimum "10" rejects an
            // amount of 5 before the maximum is checked.
            if (value.asInt < (mPrefUtils.getAdminDetails()?.minimum_bid_money?.toIntOrNull() ?: 0)) {
                showToast(
                    this,
                    getString(
                        R.string.minimum_bid_amount_is,
                        getString(R.string.rs),
                        mPrefUtils.getAdminDetails()?.minimum_bid_money
                    ),
                    ToastType.Warning

                )
                return false
            } else if (value.asInt > (mPrefUtils.getAdminDetails()?.maximum_bid_amount?.toIntOrNull() ?: 0)) {
                showToast(
                    this,
                    getString(
                        R.string.maximum_bid_amount_is,
                        getString(R.string.rs),
                        mPrefUtils.getAdminDetails()?.maximum_bid_amount
                    ),
                    ToastType.Warning
                )
                return false
            }
        }
        return true
    }

    /**
     * Validates the sangam form against the fixed number sets, then the points field against the
     * admin limits and wallet balance, stopping at the first failure with a warning.
     */
    private fun isValidSangam(): Boolean {
        if (gameType == HALF_SANGAM) {
            // Matching is exact text in the list, so extra spaces or a partial number fail.
            if (!GameType.HALF_SANGAM.digits.contains(binding.etSelectOpenPana.text.toString())) {
                showToast(
                    this,
                    getString(R.string.please_enter_correct_number),
                    ToastType.Warning
                )
                return false
            }
        } else if (gameType == FULL_SANGAM) {
            if (!GameType.FULL_SANGAM.digits.contains(binding.etSelectOpenPana.text.toString())) {
                showToast(
                    this,
                    getString(R.string.please_enter_correct_number),
                    ToastType.Warning
                )
                return false
            }
        }

        // The close field is checked against the full sangam set for both sangam types.
        if (!GameType.FULL_SANGAM.digits.contains(binding.etSelectClosePana.text.toString())) {
            showToast(
                this,
                getString(R.string.please_enter_correct_pana),
                ToastType.Warning
            )
            return false
        }
        // An empty points field goes to the final else and asks for points; non-empty text is then
        // compared in the order minimum, maximum, balance.
        if (binding.etPointHalfSangam.text?.isNotEmpty() == true) {
            if (binding.etPointHalfSangam.text.toString().toInt () < (mPrefUtils.getAdminDetails()?.minimum_bid_money?.toIntOrNull() ?: 0)) {
                showToast(
                    this,
                    getString(
                        R.string.minimum_bid_amount_is,
                        getString(R.string.rs),
                        mPrefUtils.getAdminDetails()?.minimum_bid_money
                    ),
                    ToastType.Warning
                )
                return false
            }  else if (binding.etPointHalfSangam.text.toString().toInt () > (mPrefUtils.getAdminDetails()?.maximum_bid_amount?.toIntOrNull() ?: 0)) {
                showToast(
                    this,
                    getString(
                        R.string.maximum_bid_amount_is,
                        getString(R.string.rs),
                        mPrefUtils.getAdminDetails()?.maximum_bid_amount
                    ),
                    ToastType.Warning
                )
                return false
            } else if ((binding.etPointHalfSangam.text.toString().toIntOrNull() ?: 0) > (mPrefUtils.getProfileDetails()?.member_wallet_balance ?: 0)) {
                showToast(this, getString(R.string.insufficient_balance), ToastType.Warning)
                return false
            }
        } else {
            showToast(this, getString(R.string.please_enter_points), ToastType.Warning)
            return false
        }
        return true
    }

    private fun setListeners() {
        binding.backBtn.setOnClickListener(this)
        binding.lyOpenSession.setOnClickListener(this)
        binding.lyCloseSession.setOnClickListener(this)
        binding.tvContinue.setOnClickListener(this)
        binding.tvOpenBetting.setOnClickListener(this)

    }

    /**
     * Also reached from the back button and after a bet is placed; clearing bettingData here keeps
     * amounts from carrying over to the next game screen.
     */
    @SuppressLint("GestureBackNavigation")
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()
        SharedData.bettingData = JsonObject()
        finish()
    }

    override fun onClick(v: View?) {
        if (v == binding.backBtn){
            onBackPressed()
        }else if (v == binding.lyOpenSession) {
            selectSession(true)
        }else if (v == binding.lyCloseSession) {
            selectSession(false)
        }else if (v == binding.tvContinue) {
            // Bets are read from bettingData only after validation, so the request never carries
            // an empty bet list.
            if (!isValidBet()) {
                return
            }
            val bets = arrayListOf<BetsModel>()
            for (key in SharedData.bettingData.keySet()) {
                val value = SharedData.bettingData.get(key)
                // Each key becomes the bet number and its amount is sent as text; a null entry is
                // sent as "0".
                bets.add(BetsModel(key, (value?.asInt ?: 0).toString()))
            }
            // The nested lets yield null if the user id, market id or market name is missing.
            val param = mPrefUtils.userId?.let { uid ->
                selectedMarket?.marketId?.let { marketId ->
                    selectedMarket?.marketName?.let { marketName ->
                        OpenGameParam(
                            bets,
                            uid,
                            marketId,
                            gameType.id.toString(),
                            gameType.id.toString(),
                            marketName,
                            gameType.gameName,
                            getBetType(),
                            total.toString(),
                            "active"
                        )
                    }
                }
            }
            // A null param returns before the request, so nothing is sent and no message is shown.
            mHomeViewModel.openGameBid(Gson().toJson(param ?: return))
        }else if (v == binding.tvOpenBetting) {
            // The sangam fields are sent as typed text, already checked against the number sets by
            // isValidSangam.
            if (!isValidSangam()) {
                return
            }
            // Each elvis return aborts the submission silently when the user or market details are
            // missing.
            mHomeViewModel.submitSangam(
                mPrefUtils.userId ?: return,
                selectedMarket?.marketId ?: return,
                selectedMarket?.marketName ?: return,
                gameType.gameName,
                gameType.id.toString(),
                "1",
                binding.etSelectOpenPana.text.toString(),
                binding.etSelectClosePana.text.toString(),
                getBetType(),
                binding.etPointHalfSangam.text.toString()
            )
        }
    }

    /**
     * Recomputes the total from scratch on each call. Example: entries {"3": 10, "7": 20} give
     * total 30, shown after the rupee symbol.
     */
    override fun reloadFooterView() {
        total = 0
        for (key in SharedData.bettingData.keySet()) {
            val value = SharedData.bettingData.get(key)
            total += value.asInt
        }
        binding.tvTotalAmount.text = getString(R.string.rs) + total
    }

    /**
     * Called with the tapped pana index; the digit grid is rebuilt for that group and the pana
     * adapter is told which item to highlight.
     */
    override fun panaSelected(pos: Int) {
        pana = pos
        reloadDigitList()
        panaListAdapter?.updatePanaSelection(pana)
    }

    /**
     * Builds a new adapter on every call rather than updating the old one, and shows the numbers
     * in a two-column grid.
     */
    fun reloadDigitList() {
        // These types have no pana groups, so any index set earlier is overridden to show the full
        // digit list.
        if (gameType == SINGLE_DIGIT || gameType == JODI_DIGIT || gameType == TRIPLE_PANA) {
            pana = -1
        }
        // -1: no pana selected, show the plain digit list
        digits = if (pana == -1) {
            gameType.digits
        } else {
            // Example: SINGLE_PANA opens with pana 0, so the grid starts on group 0 of
            // gameType.getPana.
            gameType.getPana(pana)
        }
        digitListAdapter = DigitListAdapter(
            this@PlayGameActivity,
            pana,digits,
            this@PlayGameActivity

        )
        binding.listDigits.layoutManager = GridLayoutManager(this@PlayGameActivity, 2)
        binding.listDigits.itemAnimator = DefaultItemAnimator()
        binding.listDigits.adapter = digitListAdapter
    }

    /**
     * Lays out the pana groups in a horizontal strip, built with the current pana so that index
     * starts selected.
     */
    fun reloadPanaList() {
        panaListAdapter = PanaListAdapter(
            pana,
            this@PlayGameActivity,
            this@PlayGameActivity

        )
        binding.listPana.layoutManager =
            LinearLayoutManager(this@PlayGameActivity, LinearLayoutManager.HORIZONTAL, false)
        binding.listPana.itemAnimator = DefaultItemAnimator()
        binding.listPana.adapter = panaListAdapter
    }

    /**
     * Layout modes used by updateUi; DIGIT and PANA currently produce the same visibility set.
     */
    enum class UiType {
        DIGIT,
        PANA,
        SANGAM
    }
}
