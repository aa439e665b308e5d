/*
 * Lets a user request a password-reset OTP for a mobile number, and offers WhatsApp and phone
 * support shortcuts. onCreate inflates the layout, pads it for system bars, and then registers the
 * observer and the click listeners. A tap on the send button validates the number and calls
 * AuthViewModel.sendOtp. The observer on sendOtpLiveData shows or hides progress, and on a success
 * reply opens OtpVerificationActivity; failures end in an error toast.
 */
package vkm.style.app.ui.auth

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import vkm.style.app.R
import vkm.style.app.base.BaseActivity
import vkm.style.app.databinding.ActivityForgotPasswordBinding
import vkm.style.app.utils.Constants
import vkm.style.app.utils.ToastType
import vkm.style.app.utils.asString
import vkm.style.app.utils.openCallApp
import vkm.style.app.utils.openWhatsapp
import vkm.style.app.utils.resource.PrefUtils
import vkm.style.app.utils.resource.Status
import vkm.style.app.utils.showToast
import vkm.style.app.viewmodel.AuthViewModel

@AndroidEntryPoint(BaseActivity::class)
class ForgotPasswordActivity : Hilt_ForgotPasswordActivity(), View.OnClickListener {

    // Class Properties
    lateinit var binding: ActivityForgotPasswordBinding

    @Inject
    lateinit var mPrefUtils: PrefUtils
    private val mAuthViewModel: AuthViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityForgotPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(binding.main) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Only the left, top and right system-bar insets become padding, and the bottom stays
            // 0; the insets are returned unchanged.
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, 0)
            insets
        }
        setObservers()
        setListeners()
    }

    private fun setObservers() {
        mAuthViewModel.sendOtpLiveData.observe(this) { resource ->
            val data = resource.data
            when (resource.status) {
                Status.SUCCESS -> {
                    hideProgress()
                    if (data != null) {
                        // Status is compared ignoring case. A null body, or any other status such
                        // as "failed", falls through to the generic error toast.
                        if (data.status.equals("success", true)) {
                            val intent = Intent(this, OtpVerificationActivity::class.java)
                            intent.putExtra("mobile", data.mobile)
                            intent.putExtra("name", data.name)
                            intent.putExtra("memberId", data.member_id)
                            // The otp_type extra marks this request as
                            // Constants.OtpType.FORGOT_PASS, next to the user fields copied from
                            // the response.
                            intent.putExtra("otp_type", Constants.OtpType.FORGOT_PASS)
                            startActivity(intent)
                        } else {
                            showToast(this, asString(R.string.something_went_wrong), ToastType.Error)
                        }
                    } else {
                        showToast(this, asString(R.string.something_went_wrong), ToastType.Error)
                    }
                }

                Status.ERROR -> {
                    hideProgress()
                    // ERROR and EXCEPTION are handled the same way; a null error makes the safe
                    // call pass a null message to showToast.
                    showToast(this, resource.error?.errorMessage, ToastType.Error)
                }

                Status.EXCEPTION -> {
                    hideProgress()
                    showToast(this, resource.error?.errorMessage, ToastType.Error)
                }

                // LOADING only shows progress, and each of the three outcome branches above hides
                // it again.
                Status.LOADING -> {
                    showProgress()
                }

                else -> {}
            }
        }
    }

    fun isValid(): Boolean {
        // A null text makes the let return null, and "!= false" counts that as invalid. For
        // example, "98765" has length 5 and is rejected, while any 10-character entry passes,
        // because only the length is checked.
        return if (binding.etLoginMobile.text?.let { it.length != 10 } != false) {
            showToast(this, getString(R.string.please_enter_valid_mobile), ToastType.Warning)
            false
        } else {
            true
        }
    }

    private fun setListeners() {
        binding.tvSendOtp.setOnClickListener(this)
        binding.layoutSupport.llWhatsApp.setOnClickListener(this)
        binding.layoutSupport.llCall.setOnClickListener(this)
    }

    /**
     * Views are matched by identity against the bound views, and taps on any other view are
     * ignored.
     */
    override fun onClick(v: View) {
        if (v == binding.layoutSupport.llWhatsApp) {
            openWhatsapp(this, mPrefUtils)
        } else if (v == binding.layoutSupport.llCall) {
            openCallApp(this, mPrefUtils)
        } else if (v == binding.tvSendOtp) {
            if (isValid()) {
                mAuthViewModel.sendOtp(binding.etLoginMobile.text.toString())
            }
        }
    }
}
