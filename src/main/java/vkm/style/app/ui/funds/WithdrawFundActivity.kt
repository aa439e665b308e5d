/*
 * Lets the user ask to withdraw wallet points, showing the cached mobile number, wallet balance
 * and admin withdrawal notice from PrefUtils. Tapping send runs isValid against the cached profile
 * and admin settings, then passes the user id and typed amount to homeViewModel.withdrawPoints. A
 * successful withdraw response plays a sound and starts a profile fetch through profileViewModel.
 * Only when that fetch succeeds is the new profile stored, the balance redrawn, a success toast
 * shown and the screen finished. Both observers show the progress indicator while loading and hide
 * it on success, error and exception.
 */
package vkm.style.app.ui.funds

import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import vkm.style.app.R
import vkm.style.app.base.BaseActivity
import vkm.style.app.databinding.ActivityWithdrawFundBinding
import vkm.style.app.ui.profile.ProfileActivity
import vkm.style.app.utils.ToastType
import vkm.style.app.utils.asString
import vkm.style.app.utils.resource.PrefUtils
import vkm.style.app.utils.resource.adminDetails
import vkm.style.app.utils.resource.profileDetails
import vkm.style.app.utils.resource.userId
import vkm.style.app.utils.resource.Status
import vkm.style.app.utils.showToast
import vkm.style.app.viewmodel.HomeViewModel
import vkm.style.app.viewmodel.ProfileViewModel

@AndroidEntryPoint(BaseActivity::class)
class WithdrawFundActivity : Hilt_WithdrawFundActivity(), View.OnClickListener {

    lateinit var binding: ActivityWithdrawFundBinding

    @Inject
    lateinit var mPrefUtils: PrefUtils

    private val homeViewModel: HomeViewModel by viewModels()
    private val profileViewModel: ProfileViewModel by viewModels()

    /**
     * Created on first access, which is either start() in the withdraw success branch or release()
     * in onDestroy.
     */
    private val mediaPlayer: MediaPlayer by lazy { MediaPlayer.create(this, R.raw.phonepe) }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityWithdrawFundBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Edge-to-edge lets content draw under the system bars, so the root is padded by their
        // insets to keep controls uncovered.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        setObservers()
        setListeners()
        binding.tvPhoneNumber.text = mPrefUtils.profileDetails?.member_mobile
        binding.walletTv.text =
            getString(R.string.rupee_s, mPrefUtils.profileDetails?.member_wallet_balance.toString())
        binding.tvNotice.text = mPrefUtils.adminDetails?.withdrawal_message
        // A marquee only scrolls while its TextView is selected, so selection is set together with
        // the ellipsize mode.
        binding.tvNotice.isSelected = true
        binding.tvNotice.ellipsize = TextUtils.TruncateAt.MARQUEE

        // The link to the profile is shown only while no payout number is saved
        binding.tvBankDetails.visibility =
            if (mPrefUtils.profileDetails?.phone_pay_no.isNullOrEmpty() && mPrefUtils.profileDetails?.paytm_no.isNullOrEmpty() && mPrefUtils.profileDetails?.google_pay_no.isNullOrEmpty()) View.VISIBLE else View.GONE
    }

    override fun onDestroy() {
        super.onDestroy()
        mediaPlayer.release()
    }

    /**
     * Checks run in a fixed order, and the first failure shows a warning toast and returns false.
     * Example: with min 500, max 10000 and balance 800, an entry of 900 passes both limits but
     * fails the balance check with "You have 800 points in your wallet".
     */
    fun isValid(): Boolean {
        if (
            mPrefUtils.profileDetails?.phone_pay_no.isNullOrEmpty() &&
            mPrefUtils.profileDetails?.paytm_no.isNullOrEmpty() &&
            mPrefUtils.profileDetails?.google_pay_no.isNullOrEmpty()
        ) {
            showToast(this, "Please complete your profile first", ToastType.Warning)
            return false
        }
        if (binding.etAmount.text.isNullOrEmpty()) {
            showToast(this, "Please enter points", ToastType.Warning)
            return false
        }
        // Non-numeric or too-large text becomes 0, which then fails the minimum check whenever the
        // minimum is above 0.
        val amount = binding.etAmount.text?.toString()?.toIntOrNull() ?: 0
        // Only an explicit false blocks here; missing admin details or a null flag let the request
        // continue.
        if (mPrefUtils.adminDetails?.iswithdrawalenabled == false) {
            showToast(this, "You cannot withdraw at this time. Please try during withdrawal hours.", ToastType.Warning)
            return false
        }
        // Without admin details both limits fall back to 0, so any amount above 0 then fails the
        // maximum check.
        val min = mPrefUtils.adminDetails?.min_withdreal_rate?.toInt() ?: 0
        val max = mPrefUtils.adminDetails?.max_withdrawal_rate?.toInt() ?: 0
        if (amount < min) {
            showToast(
                this,
                "Minimum Withdraw Limit is ${getString(R.string.rupee_s, min.toString())}",
                ToastType.Warning
            )
            return false
        }

        if (amount > max) {
            showToast(
                this,
                "Maximum Withdraw Limit is ${getString(R.string.rupee_s, max.toString())}",
                ToastType.Warning
            )
            return false
        }

        val balance =  (mPrefUtils.profileDetails?.member_wallet_balance ?: 0)
        // An empty wallet gets its own message, which the insufficient-balance check below would
        // otherwise report as "You have 0 points".
        if (balance == 0) {
            showToast(
                this,
                "You have ₹0 points in your wallet",
                ToastType.Warning
            )
            return false
        }

        if (amount > balance) {
            showToast(
                this,
                "You have ${balance} points in your wallet",
                ToastType.Warning
            )
            return false
        }

        return true
    }

    private fun setObservers() {
        homeViewModel.withdrawPointsLiveData.observe(this) { resource ->
            val data = resource.data
            val error = resource.error
            when (resource.status) {
                Status.SUCCESS -> {
                    hideProgress()
                    // A SUCCESS status that carries no data is treated as a failure and reported
                    // with a generic error toast.
                    if (data != null) {
                        mediaPlayer.start()
                        // Refresh the profile so the new wallet balance is stored
                        mPrefUtils.userId?.let {
                            profileViewModel.getProfileDetails(it)
                        }
                    } else {
                        showToast(
                            this,
                            R.string.something_went_wrong.asString(),
                            ToastType.Error
                        )
                    }
                }

                Status.ERROR -> {
                    hideProgress()
                    showToast(this, error?.errorMessage, ToastType.Error)
                }

                Status.EXCEPTION -> {
                    hideProgress()
                    showToast(this, error?.errorMessage, ToastType.Error)
                }

                Status.LOADING -> {
                    showProgress()
                }

                else -> {}
            }
        }

        profileViewModel.profileDetailsLiveData.observe(this) { resource ->
            val data = resource.data
            val error = resource.error
            when (resource.status) {
                Status.SUCCESS -> {
                    hideProgress()
                    if (data != null) {
                        // Replaces the cached profile with the first entry of the response, or
                        // with null if the list is empty or missing.
                        mPrefUtils.profileDetails = data.profile_details?.getOrNull(0)
                        binding.walletTv.text =
                            getString(R.string.rupee_s, mPrefUtils.profileDetails?.member_wallet_balance.toString())
                        binding.tvNotice.text = mPrefUtils.adminDetails?.withdrawal_message
                        showToast(
                            this,
                            getString(R.string.withdraw_request_sent_successfully),
                            ToastType.Success
                        )
                        // The screen closes only here, so if the profile refresh fails after a
                        // successful withdrawal, the user stays on this screen and sees only the
                        // error toast.
                        finish()
                    } else {
                        showToast(
                            this,
                            R.string.something_went_wrong.asString(),
                            ToastType.Error
                        )
                    }
                }

                Status.ERROR -> {
                    hideProgress()
                    showToast(this, error?.errorMessage, ToastType.Error)
                }

                Status.EXCEPTION -> {
                    hideProgress()
                    showToast(this, error?.errorMessage, ToastType.Error)
                }

                Status.LOADING -> {
                    showProgress()
                }

                else -> {}
            }
        }
    }

    private fun setListeners() {
        binding.backBtn.setOnClickListener(this)
        binding.tvBankDetails.setOnClickListener(this)
        binding.tvSendRequest.setOnClickListener(this)
    }

    /**
     * Views are matched by identity against the three bound views that setListeners registered.
     */
    override fun onClick(v: View?) {
        if (v == binding.backBtn) {
            onBackPressedDispatcher.onBackPressed()
        } else if (v == binding.tvBankDetails) {
            startActivity(Intent(this, ProfileActivity::class.java))
        } else if (v == binding.tvSendRequest) {
            if (isValid()) {
                // With no stored user id nothing is sent and no message is shown, even though
                // validation passed.
                mPrefUtils.userId?.let {
                    homeViewModel.withdrawPoints(
                        it,
                        binding.etAmount.text.toString()
                    )
                }
            }
        }
    }
}
