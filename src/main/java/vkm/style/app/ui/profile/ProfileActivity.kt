/*
 * Lets a member edit the UPI numbers and bank account details in their profile, then refreshes the
 * cached profile. Fields start from the profile cached in PrefUtils. Tapping update validates the
 * form and sends the bank details. A successful bank response sends one UPI update per filled
 * GPay, Paytm or PhonePe field and sets repeatCount to that number. Each successful UPI response
 * lowers the count, and the last one triggers a profile reload whose success caches the new
 * profile and closes the screen.
 */
package vkm.style.app.ui.profile

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import vkm.style.app.R
import vkm.style.app.base.BaseActivity
import vkm.style.app.databinding.ActivityProfileBinding
import vkm.style.app.ui.home.NotificationActivity
import vkm.style.app.utils.Constants
import vkm.style.app.utils.ToastType
import vkm.style.app.utils.asString
import vkm.style.app.utils.resource.PrefUtils
import vkm.style.app.utils.resource.Status
import vkm.style.app.utils.showToast
import vkm.style.app.viewmodel.ProfileViewModel

/**
 * The annotation form names BaseActivity as the real superclass, and Hilt generates
 * Hilt_ProfileActivity extending it, which is why that class appears here.
 */
@AndroidEntryPoint(BaseActivity::class)
class ProfileActivity : Hilt_ProfileActivity(), View.OnClickListener {

    // Number of UPI updates still waiting for a response; the profile is reloaded once it reaches zero.
    private var repeatCount: Int = 0
    /**
     * Scoped to this activity, so the three LiveData streams observed below outlive configuration
     * changes.
     */
    private val mProfileViewModel: ProfileViewModel by viewModels()
    lateinit var binding: ActivityProfileBinding

    /**
     * Controls which methods and in what order UPI updates are sent after the bank update; Amazon
     * is absent, so its number is never sent from this screen even though updateUpiDetails maps
     * it.
     */
    private val enabledPaymentType = listOf(
        Constants.PaymentMethod.GPay,
        Constants.PaymentMethod.PhonePay,
        Constants.PaymentMethod.Paytm
    )

    /**
     * Hilt injects this during super.onCreate, so it is usable in initView and the observers but
     * not before that call.
     */
    @Inject
    lateinit var mPrefUtils: PrefUtils

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // With edge-to-edge drawing the root would sit under the status and navigation bars;
        // padding by their insets keeps content visible, and returning the insets unconsumed
        // passes them on to children.
        ViewCompat.setOnApplyWindowInsetsListener(binding.main) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        // Observers are attached before any request can be made; LiveData delivers to them only
        // while the activity is at least started.
        setObservers()
        setListeners()
        initView()
    }

    private fun initView() {
        binding.etGpay.setText(mPrefUtils.getProfileDetails()?.google_pay_no)
        binding.etPaytm.setText(mPrefUtils.getProfileDetails()?.paytm_no)
        binding.etPhonePe.setText(mPrefUtils.getProfileDetails()?.phone_pay_no)
        // The Amazon row is hidden, although etAmazon is still filled from the cache below.
        binding.llAmazonPay.visibility = View.GONE
        val profileDetails = mPrefUtils.getProfileDetails()
        // With no cached profile the balance argument is null.
        binding.tvBalance.text = getString(R.string.rupee_s, profileDetails?.member_wallet_balance?.toString())
        // profileDetails is nullable, so each field gets null when nothing is cached; EditText
        // shows empty text for null.
        profileDetails.let {
            binding.etUserName.setText(it?.member_name)
            binding.etLoginMobile.setText(it?.member_mobile)
            binding.etGpay.setText(it?.google_pay_no)
            binding.etPaytm.setText(it?.paytm_no)
            binding.etPhonePe.setText(it?.phone_pay_no)
            binding.etAmazon.setText(it?.amazon_pay_n)
            binding.etHolderName.setText(it?.ac_holder_name)
            binding.etAccNumber.setText(it?.account_no)
            binding.etIFSC.setText(it?.ifsc_code)
            binding.etBankNameNo.setText(it?.bank_name)
            binding.etBranchNameNo.setText(it?.branch_name)
        }
    }

    private fun setObservers() {
        // Final step of the update chain, reached only after every UPI update succeeded.
        mProfileViewModel.profileDetailsLiveData.observe(this) { values ->
            val data = values.data
            val error = values.error
            when (values.status) {
                Status.SUCCESS -> {
                    hideProgress()
                    if (data != null && data.status.equals("success", ignoreCase = true)) {
                        // getOrNull keeps a missing or empty profile_details list from throwing;
                        // null is then cached.
                        val profileDetails = data.profile_details?.getOrNull(0)
                        mPrefUtils.setProfileDetails(profileDetails)
                        this.showToast(getString(R.string.upi_details_updated_successfully), ToastType.Success)
                        finish()
                    } else {
                        this.showToast(R.string.something_went_wrong.asString(), ToastType.Error)
                    }
                }

                Status.ERROR -> {
                    hideProgress()
                    this.showToast(error?.errorMessage, ToastType.Error)
                }

                Status.EXCEPTION -> {
                    hideProgress()
                    this.showToast(error?.errorMessage, ToastType.Error)
                }

                Status.LOADING -> {
                    showProgress()
                }

                else -> {}
            }
        }
        // Second step: a successful bank update fans out into the UPI updates.
        mProfileViewModel.bankDetailsLiveData.observe(this) { values ->
            val data = values.data
            val error = values.error
            when (values.status) {
                Status.SUCCESS -> {
                    if (data?.status.equals("success", ignoreCase = true)) {
                        // Reset so a count left over from an earlier, partly failed attempt does
                        // not delay the reload. Example: GPay and PhonePe filled, Paytm empty
                        // gives 2.
                        repeatCount = 0
                        if (!binding.etGpay.text.isNullOrEmpty()) {
                            repeatCount++
                        }
                        if (!binding.etPaytm.text.isNullOrEmpty()) {
                            repeatCount++
                        }
                        if (!binding.etPhonePe.text.isNullOrEmpty()) {
                            repeatCount++
                        }
                        Log.e("jdoe", "setObservers: repeat count: $repeatCount")
                        // Uses the same untrimmed non-empty tests as the count above, so the
                        // number of requests sent equals repeatCount; for the example the list is
                        // [GPay, PhonePay].
                        val filledPaymentTypes = enabledPaymentType.filter { paymentMethod ->
                            when (paymentMethod) {
                                Constants.PaymentMethod.GPay -> !binding.etGpay.text.isNullOrEmpty()
                                Constants.PaymentMethod.PhonePay -> !binding.etPhonePe.text.isNullOrEmpty()
                                Constants.PaymentMethod.Paytm -> !binding.etPaytm.text.isNullOrEmpty()
                                else -> false
                            }
                        }
                        filledPaymentTypes.forEach { paymentMethod ->
                            updateUpiDetails(paymentMethod)
                        }
                    } else {
                        this.showToast(R.string.something_went_wrong.asString(), ToastType.Error)
                    }
                    // Progress is hidden once the UPI requests are dispatched; their own LOADING
                    // states show it again.
                    hideProgress()
                }

                Status.ERROR -> {
                    hideProgress()
                    this.showToast(error?.errorMessage, ToastType.Error)
                }

                Status.EXCEPTION -> {
                    hideProgress()
                    this.showToast(error?.errorMessage, ToastType.Error)
                }

                Status.LOADING -> {
                    showProgress()
                }

                else -> {}
            }
        }
        // Counts down the UPI responses. In the example, 2 becomes 1 and then 0, and only the zero
        // step reloads the profile.
        mProfileViewModel.upiDetailsLiveData.observe(this) { values ->
            val data = values.data
            val error = values.error
            when (values.status) {
                Status.SUCCESS -> {
                    if (data != null && data.status.equals("success", ignoreCase = true)) {
                        // The guard keeps the count from going negative if more responses arrive
                        // than were counted.
                        if (repeatCount > 0) {
                            repeatCount--
                        }
                        if (repeatCount == 0) {
                            val userId = mPrefUtils.getUserId()
                            // Without a stored user id no reload happens and the screen stays
                            // open.
                            if (userId != null) {
                                mProfileViewModel.getProfileDetails(userId)
                            }
                        }
                    } else {
                        this.showToast(R.string.something_went_wrong.asString(), ToastType.Error)
                    }
                    hideProgress()
                }

                // Failed UPI updates do not lower the count, so one failure means no reload and
                // the screen does not close.
                Status.ERROR -> {
                    hideProgress()
                    this.showToast(error?.errorMessage, ToastType.Error)
                }

                Status.EXCEPTION -> {
                    hideProgress()
                    this.showToast(error?.errorMessage, ToastType.Error)
                }

                Status.LOADING -> {
                    showProgress()
                }

                else -> {}
            }
        }
    }

    /**
     * Reads the number from the field matching the method; a null or unlisted method yields an
     * empty number. The request is sent only when the user id and the method's type are both
     * non-empty, while the number itself is not checked.
     */
    fun updateUpiDetails(paymentMethod: Constants.PaymentMethod?) {
        val paymentNumber = when (paymentMethod) {
            Constants.PaymentMethod.Amazon -> binding.etAmazon.text.toString()
            Constants.PaymentMethod.GPay -> binding.etGpay.text.toString()
            Constants.PaymentMethod.Paytm -> binding.etPaytm.text.toString()
            Constants.PaymentMethod.PhonePay -> binding.etPhonePe.text.toString()
            else -> ""
        }
        val userId = mPrefUtils.getUserId()
        val paymentType = paymentMethod?.type
        if (!userId.isNullOrEmpty() && !paymentType.isNullOrEmpty()) {
            mProfileViewModel.updateUpiDetails(userId, paymentType, paymentNumber)
        }
    }

    /**
     * The UPI check runs first, so its warning wins when both groups are empty. The UPI fields are
     * trimmed, so whitespace alone does not count as a number. The bank check fails only when all
     * five bank fields are blank; any one filled passes.
     */
    fun isValid(): Boolean {
        return when {
            binding.etPhonePe.text.trim()
                .isEmpty() && binding.etGpay.text.trim().isEmpty() && binding.etPaytm.text.trim()
                .isEmpty() -> {
                showToast(
                    getString(R.string.please_enter_at_least_one_upi_number),
                    ToastType.Warning
                )
                false
            }

            binding.etHolderName.text.trim()
                .isEmpty() && binding.etAccNumber.text.trim()
                .isEmpty() && binding.etIFSC.text.trim()
                .isEmpty() && binding.etBankNameNo.text.trim()
                .isEmpty() && binding.etBranchNameNo.text.trim().isEmpty() -> {
                showToast(getString(R.string.please_enter_bank_details), ToastType.Warning)
                false
            }

            else -> true
        }
    }


    /**
     * All three views route to onClick below, which tells them apart by identity.
     */
    fun setListeners() {
        binding.ivBack.setOnClickListener(this)
        binding.tvUpdate.setOnClickListener(this)
        binding.ivNotification.setOnClickListener(this)
    }


    override fun onClick(v: View?) {
        when (v) {
            // Going through the dispatcher lets any registered back callbacks run before the
            // activity finishes.
            binding.ivBack -> onBackPressedDispatcher.onBackPressed()
            binding.tvUpdate -> {
                if (isValid()) {
                    // Starts the chain with the bank update only; without a stored user id the tap
                    // does nothing and shows no message.
                    mPrefUtils.getUserId()?.let {
                        mProfileViewModel.updateBankDetails(
                            it,
                            binding.etHolderName.text.toString(),
                            binding.etAccNumber.text.toString(),
                            binding.etIFSC.text.toString(),
                            binding.etBankNameNo.text.toString(),
                            binding.etBranchNameNo.text.toString(),
                        )
                    }
                }
            }

            binding.ivNotification -> {
                // Opens the notifications screen on top of this one, leaving the form as it is.
                startActivity(Intent(this, NotificationActivity::class.java))
            }
        }
    }
}
