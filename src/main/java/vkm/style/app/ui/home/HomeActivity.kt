/*
 * Runs the home screen shown after login. It loads admin contact details, banner images, the user
 * record, the market list and the member profile through three view models, then redraws the
 * drawer menu, top bars and games list from the results. Loading is chained: each onResume or
 * swipe refresh asks for admin details, banners and user details. A successful admin response then
 * asks for the market list, and a successful market list asks for the profile, whose member_status
 * finally decides in reload which adapter and menu items appear. marketList and the values saved
 * in PrefUtils are the state these steps share, and every tap in the screen or drawer header goes
 * through the single onClick dispatcher.
 */
package vkm.style.app.ui.home

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.view.GravityCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.onesignal.OneSignal
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.imaginativeworld.whynotimagecarousel.listener.CarouselListener
import org.imaginativeworld.whynotimagecarousel.model.CarouselItem
import vkm.style.app.R
import vkm.style.app.base.BaseActivity
import vkm.style.app.data.response.Market
import vkm.style.app.databinding.ActivityHomeBinding
import vkm.style.app.databinding.NavHeaderMainBinding
import vkm.style.app.ui.auth.ChangePasswordActivity
import vkm.style.app.ui.auth.LoginActivity
import vkm.style.app.ui.bids.MyBidsActivity
import vkm.style.app.ui.funds.AddFundActivity
import vkm.style.app.ui.funds.FundsActivity
import vkm.style.app.ui.funds.WithdrawFundActivity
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
import vkm.style.app.utils.Constants
import vkm.style.app.utils.ToastType
import vkm.style.app.utils.asString
import vkm.style.app.utils.openCallApp
import vkm.style.app.utils.openLinkInBrowser
import vkm.style.app.utils.openWhatsapp
import vkm.style.app.utils.resource.PrefUtils
import vkm.style.app.utils.resource.adminDetails
import vkm.style.app.utils.resource.profileDetails
import vkm.style.app.utils.resource.userDetails
import vkm.style.app.utils.resource.userId
import vkm.style.app.utils.resource.Status
import vkm.style.app.utils.shareText
import vkm.style.app.utils.showToast
import vkm.style.app.viewmodel.AppViewModel
import vkm.style.app.viewmodel.HomeViewModel
import vkm.style.app.viewmodel.ProfileViewModel

/**
 * Hilt generates Hilt_HomeActivity between this class and BaseActivity to inject mPrefUtils, so
 * the lazy adapters and any code that reads mPrefUtils should only run from onCreate onward.
 */
@AndroidEntryPoint(BaseActivity::class)
class HomeActivity : Hilt_HomeActivity(), View.OnClickListener {

    /**
     * Assigned in onCreate before any other member touches it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityHomeBinding

    @Inject
    lateinit var mPrefUtils: PrefUtils

    /**
     * Binds the first header view of the navigation drawer; it is lazy so that it binds only after
     * binding has been inflated, which happens before setObservers and setListeners first use it.
     */
    val headerBinding by lazy {
        NavHeaderMainBinding.bind(binding.navView.getHeaderView(0))
    }

    /**
     * The three view models are activity-scoped, so their LiveData outlives configuration changes
     * and the observers below get the last response again after a rotation.
     */
    private val mHomeViewModel: HomeViewModel by viewModels()
    private val mAppViewModel: AppViewModel by viewModels()
    private val mProfileViewModel: ProfileViewModel by viewModels()
    /**
     * Lazy because both adapters take mPrefUtils, which exists only after injection.
     */
    private val mGamesAdapter by lazy { GamesAdapter(this, mPrefUtils) }
    private val mInactiveMemberGamesAdapter by lazy { InactiveMemberGamesAdapter(this, mPrefUtils) }

    /**
     * Holds the latest market list from the market response and starts empty. The list reaches an
     * adapter only when reload runs after the profile response, so a new market list shows up only
     * once the profile call also succeeds.
     */
    private var marketList: List<Market> = listOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Pads the app bar content by the system bar insets because edge-to-edge drawing lets
        // content run under the status and navigation bars. The insets are returned unconsumed so
        // child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.appBarMain.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        initView()
        // Observers are registered here once, tied to this activity's lifecycle, so the responses
        // to the requests made in onResume reach them only while the screen is started.
        setObservers()
        setListeners()
        // The permission prompt is only requested when the push SDK reports it is initialized.
        // requestPermission is a suspend call, so it runs in a coroutine on the IO dispatcher, and
        // the false argument asks it not to fall back to the system settings screen.
        if (OneSignal.isInitialized) {
            CoroutineScope(Dispatchers.IO).launch {
                OneSignal.Notifications.requestPermission(false)
            }
        }
    }

    /**
     * Runs on every return to the screen, so the balance and member status are refreshed after the
     * fund, bid or profile screens close. With no stored userId, no user details are fetched and
     * no device token is posted.
     */
    override fun onResume() {
        super.onResume()
        mAppViewModel.getAdminDetails()
        mHomeViewModel.getBannerImages()
        // The market list and profile are not requested here; they follow from a successful admin
        // response through the observers.
        mPrefUtils.userId?.let {
            mHomeViewModel.getUserDetails(it)
        }
    }

    private fun initView() {
        binding.appBarMain.rvGames.layoutManager = LinearLayoutManager(this)
        binding.appBarMain.rvGames.adapter = mGamesAdapter
        // Playing a market opens GameListActivity with the tapped Market under the plain
        // "selected_market" key, which the receiver has to read with the same literal.
        mGamesAdapter.onPlayClick = { market ->
            startActivity(Intent(this, GameListActivity::class.java).also {
                it.putExtra("selected_market", market)
            })
        }
        // The market id is appended straight to the base chart URL with no separator added, and
        // the result opens in the in-app web view under the result chart title.
        mGamesAdapter.onChartClick = {
            val url = "${Constants.UrlsAndPaths.RESULT_CHART_URL}${it.marketId}"
            startActivity(Intent(this, WebViewActivity::class.java).also {
                it.putExtra("web_link", url)
                it.putExtra("web_title", getString(R.string.result_chart))
            })
        }
        // Inactive members get the quiz screen whatever market row they tap.
        mInactiveMemberGamesAdapter.onPlayClick = {
            startActivity(Intent(this, StartQuizActivity::class.java))
        }
        // A pull repeats the same requests as onResume. The spinner is cleared at once, and
        // progress is shown instead by showProgress in each observer's LOADING branch.
        binding.appBarMain.swipeRefresh.setOnRefreshListener {
            mAppViewModel.getAdminDetails()
            mHomeViewModel.getBannerImages()
            mPrefUtils.userId?.let { mHomeViewModel.getUserDetails(it) }
            binding.appBarMain.swipeRefresh.isRefreshing = false
        }
    }

    private fun setObservers() {
        mAppViewModel.adminDetailsLiveData.observe(this) { response ->
            val data = response.data
            val error = response.error
            when (response.status) {
                Status.SUCCESS -> {
                    if (data != null) {
                        // Only the first admin record is used; an empty or missing list gives
                        // null, which is saved and clears the three text views.
                        val adminData = data.adminData?.getOrNull(0)
                        // Saved before the market list is requested, so reload later reads the
                        // current app_home_notice when deciding on the notice strip.
                        mPrefUtils.adminDetails = adminData
                        binding.appBarMain.tvWhatsappNo.text = adminData?.whatsapp_number
                        binding.appBarMain.tvCallNo.text = adminData?.mobile
                        binding.appBarMain.tvBattingStatus.text = adminData?.app_home_notice
                        // Next link of the chain: the market list is requested only on a
                        // successful admin response with data, so an admin failure leaves the
                        // market list and profile unrefreshed.
                        mHomeViewModel.getMarketDetailsList()
                    } else {
                        showToast(
                            this,
                            asString(R.string.something_went_wrong),
                            ToastType.Error
                        )
                    }
                    hideProgress()
                }

                Status.LOADING -> {
                    showProgress()
                }

                Status.ERROR -> {
                    hideProgress()
                    showToast(this, error?.errorMessage, ToastType.Error)
                }

                Status.EXCEPTION -> {
                    hideProgress()
                    showToast(this, error?.errorMessage, ToastType.Error)
                }
            }
        }

        mHomeViewModel.bannerLiveData.observe(this) { response ->
            val data = response.data
            val error = response.error
            when (response.status) {
                Status.SUCCESS -> {
                    if (data != null) {
                        // The status check ignores case. For any other status the carousel keeps
                        // its previous state and no toast is shown.
                        if (data.status.equals("success", true)) {
                            // Each offer becomes a carousel item with offerimages as the image and
                            // sliderImageUrl as the caption; a null offer list makes carouselList
                            // null, which hides the card.
                            val carouselList = data.alloffercode?.map {
                                CarouselItem(it.offerimages, it.sliderImageUrl)
                            }
                            if (carouselList.isNullOrEmpty().not()) {
                                val profileDetails = mPrefUtils.profileDetails
                                // Reads the profile saved by an earlier profile response, not the
                                // one in flight. With no saved profile the null status compares
                                // unequal to "active" and the banner card is hidden.
                                if (profileDetails?.member_status.equals("active", true)) {
                                    binding.appBarMain.cvCarousal.visibility = View.VISIBLE
                                    binding.appBarMain.carousel.apply {
                                        // Binding the carousel to this lifecycle lets its autoplay
                                        // pause and resume with the activity.
                                        this.registerLifecycle(lifecycle)
                                        this.showNavigationButtons = false
                                        this.autoWidthFixing = true
                                        this.autoPlay = true
                                        // Slides advance every 3000 ms, and touching the carousel
                                        // pauses autoplay.
                                        this.autoPlayDelay = 3000
                                        this.touchToPause = true
                                        this.infiniteCarousel = true
                                        // Non-null here because isNullOrEmpty returned false just
                                        // above.
                                        this.data = carouselList!!
                                        this.carouselListener = object : CarouselListener {
                                            override fun onClick(
                                                position: Int,
                                                carouselItem: CarouselItem
                                            ) {
                                                // The banner caption holds the link to open
                                                carouselItem.caption?.let {
                                                    // Opens the caption in the browser, using the
                                                    // carousel view's context; items with no caption do
                                                    // nothing.
                                                    this@HomeActivity.openLinkInBrowser(this@apply.context, it)
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    binding.appBarMain.cvCarousal.visibility = View.GONE
                                }
                            } else {
                                binding.appBarMain.cvCarousal.visibility = View.GONE
                            }
                        }
                    } else {
                        showToast(
                            this,
                            asString(R.string.something_went_wrong),
                            ToastType.Error
                        )
                    }
                    hideProgress()
                }

                Status.LOADING -> {
                    showProgress()
                }

                Status.ERROR -> {
                    hideProgress()
                    showToast(this, error?.errorMessage, ToastType.Error)
                }

                Status.EXCEPTION -> {
                    hideProgress()
                    showToast(this, error?.errorMessage, ToastType.Error)
                }
            }
        }

        mHomeViewModel.userDetailsLiveData.observe(this) { response ->
            val data = response.data
            val error = response.error
            when (response.status) {
                Status.SUCCESS -> {
                    // A null body and a non-success status both end in the same generic error
                    // toast.
                    if (data != null && data.status.equals("success", true)) {
                        headerBinding.tvName.text = data.userData?.usrname
                        headerBinding.tvMobile.text = data.userData?.phone
                        binding.appBarMain.tvUserName.text = data.userData?.usrname
                        // The saved user record stays in PrefUtils for other screens after this
                        // observer has run.
                        mPrefUtils.userDetails = data.userData
                        mPrefUtils.userId?.let {
                            // Posts the current push subscription id for this user after every
                            // successful user fetch, which means on every resume and refresh.
                            mHomeViewModel.postDeviceToken(it, OneSignal.User.pushSubscription.id)
                        }
                    } else {
                        showToast(
                            this,
                            asString(R.string.something_went_wrong),
                            ToastType.Error
                        )
                    }
                    hideProgress()
                }

                Status.LOADING -> {
                    showProgress()
                }

                Status.ERROR -> {
                    hideProgress()
                    showToast(this, error?.errorMessage, ToastType.Error)
                }

                Status.EXCEPTION -> {
                    hideProgress()
                    showToast(this, error?.errorMessage, ToastType.Error)
                }
            }
        }

        mHomeViewModel.marketDetailList.observe(this) { response ->
            val data = response.data
            val error = response.error
            when (response.status) {
                Status.SUCCESS -> {
                    if (data != null) {
                        // The whole list is replaced, but it only appears once the profile
                        // response calls reload.
                        marketList = data.marketList
                        // Without a stored userId no profile is fetched, so reload never runs and
                        // the games list stays as it was.
                        mPrefUtils.userId?.let { mProfileViewModel.getProfileDetails(it) }
                    } else {
                        showToast(
                            this,
                            asString(R.string.something_went_wrong),
                            ToastType.Error
                        )
                    }
                    hideProgress()
                }

                Status.LOADING -> {
                    showProgress()
                }

                Status.ERROR -> {
                    hideProgress()
                    showToast(this, error?.errorMessage, ToastType.Error)
                }

                Status.EXCEPTION -> {
                    hideProgress()
                    showToast(this, error?.errorMessage, ToastType.Error)
                }
            }
        }

        mProfileViewModel.profileDetailsLiveData.observe(this) { response ->
            val data = response.data
            val error = response.error
            when (response.status) {
                Status.SUCCESS -> {
                    if (data != null) {
                        // Only the first profile entry is used and it is saved for the banner
                        // check and other screens.
                        val profileData = data.profile_details?.getOrNull(0)
                        mPrefUtils.profileDetails = profileData
                        binding.appBarMain.tvBalance.text =
                            "\u20B9${profileData?.member_wallet_balance}"
                        // A missing profile or status compares unequal to "active", so it selects
                        // the inactive layout.
                        reload(profileData?.member_status.equals("active", true))
                    } else {
                        showToast(
                            this,
                            asString(R.string.something_went_wrong),
                            ToastType.Error
                        )
                    }
                    hideProgress()
                }

                Status.LOADING -> {
                    showProgress()
                }

                Status.ERROR -> {
                    hideProgress()
                    showToast(this, error?.errorMessage, ToastType.Error)
                }

                Status.EXCEPTION -> {
                    hideProgress()
                    showToast(this, error?.errorMessage, ToastType.Error)
                }
            }
        }
    }

    // Active members get the full menu and games list, inactive ones a reduced menu and the quiz list
    fun reload(isActive: Boolean) {
        headerBinding.apply {
            // Active members see every drawer item and the games adapter filled with marketList.
            if (isActive) {
                homeLy.visibility = View.VISIBLE
                profileLy.visibility = View.VISIBLE
                liveUpdateLy.visibility = View.VISIBLE
                changePassLy.visibility = View.VISIBLE
                noticeLy.visibility = View.VISIBLE
                marketRateLy.visibility = View.VISIBLE
                howToGuideLy.visibility = View.VISIBLE
                shareLy.visibility = View.VISIBLE
                logoutLy.visibility = View.VISIBLE
                binding.appBarMain.rvGames.adapter = mGamesAdapter
                mGamesAdapter.setList(marketList)
            } else {
                homeLy.visibility = View.GONE
                profileLy.visibility = View.GONE
                liveUpdateLy.visibility = View.GONE
                // Change password, share and logout stay visible for both member states; the other
                // drawer items are hidden for inactive members.
                changePassLy.visibility = View.VISIBLE
                noticeLy.visibility = View.GONE
                marketRateLy.visibility = View.GONE
                howToGuideLy.visibility = View.GONE
                shareLy.visibility = View.VISIBLE
                logoutLy.visibility = View.VISIBLE
                // The adapter on the recycler is swapped rather than refilled, so inactive members
                // see the quiz-style rows for the same market list.
                binding.appBarMain.rvGames.adapter = mInactiveMemberGamesAdapter
                mInactiveMemberGamesAdapter.setList(marketList)
            }
            // The bottom navigation, active top bar and wallet icon appear only for active
            // members, and the inactive top bar only for inactive ones.
            binding.appBarMain.llBottomNav.visibility = if (isActive) View.VISIBLE else View.GONE
            binding.appBarMain.llActiveTop.visibility = if (isActive) View.VISIBLE else View.GONE
            binding.appBarMain.llInActiveTop.visibility = if (!isActive) View.VISIBLE else View.GONE
            binding.appBarMain.ivWallet.visibility = if (isActive) View.VISIBLE else View.GONE
            // The notice strip needs both an active member and a non-empty app_home_notice from
            // the admin record saved in the admin observer.
            binding.appBarMain.llBattingStatus.visibility =
                if (isActive && mPrefUtils.adminDetails?.app_home_notice.isNullOrEmpty().not()) View.VISIBLE else View.GONE
        }
    }

    fun showLogoutAlert() {
        // The dialog cannot be dismissed by tapping outside it or by back, so the user has to pick
        // logout or cancel.
        AlertDialog.Builder(this)
            .setTitle(getString(R.string.logout_dialog_title))
            .setMessage(getString(R.string.logout_dialog_description))
            .setCancelable(false)
            .setPositiveButton(getString(R.string.logout)) { _, _ ->
                mPrefUtils.clearPref()
                // Preferences are cleared first, then login opens and this activity finishes, so
                // back from login does not return to the home screen.
                startActivity(Intent(this, LoginActivity::class.java))
                finish()
            }
            .setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
                dialog.cancel()
            }
            .create()
            .show()
    }

    /**
     * Every clickable view in the app bar and drawer header is wired to this activity, and onClick
     * tells them apart by view identity.
     */
    fun setListeners() {
        binding.appBarMain.apply {
            llWhatsApp.setOnClickListener(this@HomeActivity)
            llCall.setOnClickListener(this@HomeActivity)
            llWhatsAppInactive.setOnClickListener(this@HomeActivity)
            llCallInactive.setOnClickListener(this@HomeActivity)
            llWithdraw.setOnClickListener(this@HomeActivity)
            llDeposit.setOnClickListener(this@HomeActivity)
            ivMenu.setOnClickListener(this@HomeActivity)
            ivNotification.setOnClickListener(this@HomeActivity)
            homeBottomLy.setOnClickListener(this@HomeActivity)
            statementBottomLy.setOnClickListener(this@HomeActivity)
            myBidsBottomLy.setOnClickListener(this@HomeActivity)
            fundBottomLy.setOnClickListener(this@HomeActivity)
            logoutBottomLy.setOnClickListener(this@HomeActivity)

        }
        headerBinding.apply {
            closeNav.setOnClickListener(this@HomeActivity)
            homeLy.setOnClickListener(this@HomeActivity)
            profileLy.setOnClickListener(this@HomeActivity)
            noticeLy.setOnClickListener(this@HomeActivity)
            howToGuideLy.setOnClickListener(this@HomeActivity)
            changePassLy.setOnClickListener(this@HomeActivity)
            liveUpdateLy.setOnClickListener(this@HomeActivity)
            marketRateLy.setOnClickListener(this@HomeActivity)
            shareLy.setOnClickListener(this@HomeActivity)
            logoutLy.setOnClickListener(this@HomeActivity)
        }
    }

    /**
     * The when branches compare the clicked view against the bound view references, so each branch
     * matches only the exact view instance it names.
     */
    override fun onClick(v: View?) {
        when (v) {
            // The active and inactive WhatsApp and call rows share one action each, since only one
            // of the two top bars is visible at a time.
            binding.appBarMain.llWhatsApp, binding.appBarMain.llWhatsAppInactive -> {
                openWhatsapp(this, mPrefUtils)
            }

            binding.appBarMain.llCall, binding.appBarMain.llCallInactive -> {
                openCallApp(this, mPrefUtils, false)
            }

            binding.appBarMain.llWithdraw -> {
                startActivity(Intent(this, WithdrawFundActivity::class.java))
            }

            binding.appBarMain.llDeposit -> {
                startActivity(Intent(this, AddFundActivity::class.java))
            }

            binding.appBarMain.ivMenu -> {
                // Opens the drawer from the start edge, which the close and menu actions below
                // pair with.
                binding.drawerLayout.openDrawer(GravityCompat.START)
            }

            binding.appBarMain.ivNotification -> {
                startActivity(Intent(this, NotificationActivity::class.java))
            }

            binding.appBarMain.myBidsBottomLy -> {
                startActivity(Intent(this, MyBidsActivity::class.java))
            }

            binding.appBarMain.statementBottomLy -> {
                startActivity(Intent(this, PassbookActivity::class.java))
            }

            binding.appBarMain.fundBottomLy -> {
                startActivity(Intent(this, FundsActivity::class.java))
            }

            // This bottom item opens EnquiryActivity; the logout dialog is reached only from the
            // drawer's logoutLy.
            binding.appBarMain.logoutBottomLy -> {
                startActivity(Intent(this, EnquiryActivity::class.java))
            }

            headerBinding.closeNav -> {
                binding.drawerLayout.closeDrawers()
            }

            // Home closes the drawer and restarts only the admin-details chain, which refreshes
            // the market list and profile but not the banners or user details.
            headerBinding.homeLy, binding.appBarMain.homeBottomLy -> {
                binding.drawerLayout.closeDrawers()
                mAppViewModel.getAdminDetails()
            }

            headerBinding.profileLy -> {
                binding.drawerLayout.closeDrawer(GravityCompat.START)
                startActivity(Intent(this, ProfileActivity::class.java))
            }

            headerBinding.liveUpdateLy -> {
                binding.drawerLayout.closeDrawer(GravityCompat.START)
                startActivity(Intent(this, WebViewActivity::class.java).also {
                    // The live update page uses app_url from the saved admin record, which is null
                    // when no admin record has been saved.
                    it.putExtra("web_link", mPrefUtils.adminDetails?.app_url)
                    it.putExtra("web_title", getString(R.string.live_update))
                })
            }

            headerBinding.changePassLy -> {
                binding.drawerLayout.closeDrawer(GravityCompat.START)
                startActivity(Intent(this, ChangePasswordActivity::class.java))
            }

            headerBinding.howToGuideLy -> {
                binding.drawerLayout.closeDrawer(GravityCompat.START)
                startActivity(Intent(this, HowToPlayActivity::class.java))
            }

            headerBinding.noticeLy -> {
                binding.drawerLayout.closeDrawer(GravityCompat.START)
                startActivity(Intent(this, NoticeBoardActivity::class.java))
            }

            headerBinding.marketRateLy -> {
                binding.drawerLayout.closeDrawer(GravityCompat.START)
                startActivity(Intent(this, GameRateActivity::class.java))
            }

            headerBinding.shareLy -> {
                binding.drawerLayout.closeDrawer(GravityCompat.START)
                // The share text embeds the same saved app_url used by the live update page.
                shareText(this, "checkout this amazing app: ${mPrefUtils.adminDetails?.app_url}")
            }

            headerBinding.logoutLy -> {
                // The drawer is left open behind the logout dialog, so cancelling returns to the
                // open menu.
                showLogoutAlert()
            }
        }
    }

}
