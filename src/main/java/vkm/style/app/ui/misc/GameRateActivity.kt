/*
 * Shows a screen that lists game rates fetched through the shared view model, with the wallet
 * balance from saved preferences in the header. onCreate starts the rate request, then subscribes
 * to its LiveData, wires click handlers and sets up the list. The observer sends a successful
 * response's list into the adapter, or shows an error toast. The back and notification icons share
 * one onClick handler.
 */
package vkm.style.app.ui.misc

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import vkm.style.app.R
import vkm.style.app.base.BaseActivity
import vkm.style.app.databinding.ActivityGameRateBinding
import vkm.style.app.ui.home.NotificationActivity
import vkm.style.app.ui.misc.adapter.GameRateAdapter
import vkm.style.app.utils.ToastType
import vkm.style.app.utils.asString
import vkm.style.app.utils.resource.PrefUtils
import vkm.style.app.utils.resource.Status
import vkm.style.app.utils.showToast
import vkm.style.app.viewmodel.AppViewModel

@AndroidEntryPoint(BaseActivity::class)
class GameRateActivity : Hilt_GameRateActivity(), View.OnClickListener {

    /****************
     * Variables
     *****************/

    lateinit var binding: ActivityGameRateBinding
    /**
     * Scoped to this activity, so the view model and its LiveData survive configuration changes.
     */
    val mAppViewModel by viewModels<AppViewModel>()

    @Inject
    lateinit var mPrefUtils: PrefUtils
    /**
     * Lazy, so the adapter is built on first use in initView or the observer, once the activity
     * context exists.
     */
    val mGameRateAdapter by lazy { GameRateAdapter(this) }

    /****************
     * Life Cycle Methods
     *****************/

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityGameRateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Bottom padding stays 0 so the list can draw under the navigation bar. The insets are
            // returned unconsumed, so child views still receive them.
            v.updatePadding(left = systemBars.left, top = systemBars.top, right = systemBars.right, bottom = 0)
            insets
        }
        // The request starts before the observer is attached. LiveData delivers its latest value
        // when an observer becomes active, so an early result is not missed.
        mAppViewModel.getGameRate()
        setObservers()
        setListener()
        initView()
    }

    /****************
     * Custom Methods
     *****************/

    private fun initView() {
        binding.apply {
            rvGameRate.layoutManager = LinearLayoutManager(this@GameRateActivity)
            rvGameRate.adapter = mGameRateAdapter
            // The balance is read once at creation and is not refreshed while this screen stays
            // open.
            tvBalance.text = getString(R.string.rupee_s, mPrefUtils.getProfileDetails()?.member_wallet_balance?.toString())
        }
    }

    /****************
     * API Response Methods
     *****************/

    private fun setObservers() {
        mAppViewModel.gameRateLiveData.observe(this@GameRateActivity) { resource ->
            val data = resource.data
            val error = resource.error
            when (resource.status) {
                Status.SUCCESS -> {
                    // The status string is compared case-insensitively. A null list leaves the
                    // adapter unchanged, and any other status text shows a generic error.
                    if (data?.status.equals("success", true)) data?.let { data.gameRateList?.let { mGameRateAdapter.setList(list = it) } }
                    else showToast(context = this@GameRateActivity, message = R.string.something_went_wrong.asString(), type = ToastType.Error)
                }
                // Both ERROR and EXCEPTION show the error's own message. Any other status is
                // ignored.
                Status.ERROR -> showToast(context = this, message = error?.errorMessage, type = ToastType.Error)
                Status.EXCEPTION -> showToast(context = this, message = error?.errorMessage, type = ToastType.Error)
                else -> {}
            }
        }
    }

    /****************
     * Listener Methods
     *****************/

    private fun setListener() {
        binding.apply {
            ivBack.setOnClickListener(this@GameRateActivity)
            ivNotification.setOnClickListener(this@GameRateActivity)
        }
    }

    override fun onClick(v: View?) {
        binding.apply {
            when {
                // Views are matched by identity against the binding's views.
                v === ivBack -> onBackPressedDispatcher.onBackPressed()
                v === ivNotification -> startActivity(Intent(this@GameRateActivity, NotificationActivity::class.java))
            }
        }
    }
}
