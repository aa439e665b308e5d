/*
 * Runs the login screen: on start it requests admin details and saves them in PrefUtils, and the
 * login button checks the inputs and sends the credentials to the auth view model. A login
 * response with status "success" is saved and triggers a profile request for its member id. When
 * the profile arrives it is saved, and the admin flag read back from PrefUtils picks the next
 * screen: MPIN confirmation, or Home with this screen finished. The three LiveData observers chain
 * these steps, and PrefUtils carries the state between them, so the admin response should land
 * before the profile response.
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
import vkm.style.app.databinding.ActivityLoginBinding
import vkm.style.app.ui.home.HomeActivity
import vkm.style.app.utils.ToastType
import vkm.style.app.utils.asString
import vkm.style.app.utils.openCallApp
import vkm.style.app.utils.openWhatsapp
import vkm.style.app.utils.resource.PrefUtils
import vkm.style.app.utils.resource.adminDetails
import vkm.style.app.utils.resource.loginDetails
import vkm.style.app.utils.resource.Status
import vkm.style.app.utils.showToast
import vkm.style.app.viewmodel.AppViewModel
import vkm.style.app.viewmodel.AuthViewModel
import vkm.style.app.viewmodel.ProfileViewModel

/**
 * Hilt builds Hilt_LoginActivity on BaseActivity, and mPrefUtils is injected during
 * super.onCreate, so it is only usable after that call.
 */
@AndroidEntryPoint(BaseActivity::class)
class LoginActivity : Hilt_LoginActivity(), View.OnClickListener {
    lateinit var binding: ActivityLoginBinding

    @Inject
    lateinit var mPrefUtils: PrefUtils
    /**
     * Each view model is scoped to this activity, so pending results and LiveData values survive
     * configuration changes.
     */
    private val mAuthViewModel by viewModels<AuthViewModel>()
    private val mAppViewModel by viewModels<AppViewModel>()
    private val mProfileViewModel by viewModels<ProfileViewModel>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Pads the root for the status and side bars, but leaves the bottom at 0 so content draws
        // under the navigation bar; the insets are returned unconsumed for child views.
        ViewCompat.setOnApplyWindowInsetsListener(binding.main) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, 0)
            insets
        }
        // Observers are attached before the admin request is sent, so its result is handled here.
        setObservers()
        setListeners()
        mAppViewModel.getAdminDetails()
    }

    private fun setObservers() {
        mAppViewModel.adminDetailsLiveData.observe(this) {
            val mDetails = it.data
            val mError = it.error
            when (it.status) {
                Status.SUCCESS -> {
                    if (mDetails != null) {
                        // Saves only the first admin entry, or null when the list is missing or
                        // empty.
                        mPrefUtils.setAdminDetails(mDetails.adminData?.getOrNull(0))
                    } else {
                        showToast(this, asString(R.string.something_went_wrong), ToastType.Error)
                    }
                }

                Status.ERROR -> {
                    showToast(this, mError?.errorMessage, ToastType.Error)
                }

                Status.EXCEPTION -> {
                    showToast(this, mError?.errorMessage, ToastType.Error)
                }

                else -> {}
            }
        }
        mAuthViewModel.loginDetailsLiveData.observe(this) {
            val mDetails = it.data
            val mError = it.error
            when (it.status) {
                Status.SUCCESS -> {
                    if (mDetails != null) {
                        // The comparison ignores case, so "SUCCESS" also counts; any other status
                        // with a body is treated as wrong credentials.
                        if (mDetails.status.equals("success", true)) {
                            mPrefUtils.setLoginDetails(mDetails)
                            // With a null memberId no profile request is made, so the user stays
                            // on this screen with the progress hidden.
                            mDetails.memberId?.let { mMemberId ->
                                mProfileViewModel.getProfileDetails(mMemberId)
                            }

                        } else {
                            showToast(
                                this,
                                getString(R.string.mobile_number_or_password_is_wrong),
                                ToastType.Error
                            )
                        }
                    } else {
                        showToast(this, asString(R.string.something_went_wrong), ToastType.Error)
                    }
                    // Progress is hidden here even on success; the profile request's LOADING state
                    // shows it again.
                    hideProgress()
                }

                Status.ERROR -> {
                    hideProgress()
                    showToast(this, mError?.errorMessage, ToastType.Error)
                }

                Status.EXCEPTION -> {
                    hideProgress()
                    showToast(this, mError?.errorMessage, ToastType.Error)
                }

                Status.LOADING -> {
                    showProgress()
                }

                else -> {}
            }
        }
        mProfileViewModel.profileDetailsLiveData.observe(this) {
            val mDetails = it.data
            val mError = it.error
            when (it.status) {
                Status.SUCCESS -> {
                    hideProgress()
                    if (mDetails != null) {
                        mPrefUtils.setProfileDetails(mDetails.profile_details?.getOrNull(0))
                        // Reads what the admin observer stored; if that request failed or has not
                        // finished, this is null and the flow goes straight to Home.
                        val mAdminDetails = mPrefUtils.adminDetails
                        // With MPIN enabled the user confirms the login on the MPIN screen
                        if (mAdminDetails?.isMpinEnable == "1") {
                            val intent = Intent(this@LoginActivity, MpinLoginActivity::class.java)
                            // MpinLoginActivity gets the member id under the key "regMember".
                            intent.putExtra("regMember", mPrefUtils.loginDetails?.memberId)
                            startActivity(intent)
                            // Returning before finish() keeps this screen on the back stack
                            // beneath the MPIN screen.
                            return@observe
                        }
                        startActivity(Intent(this@LoginActivity, HomeActivity::class.java))
                        finish()
                    } else {
                        showToast(this, asString(R.string.something_went_wrong), ToastType.Error)
                    }
                }

                Status.ERROR -> {
                    hideProgress()
                    showToast(this, mError?.errorMessage, ToastType.Error)
                }

                Status.EXCEPTION -> {
                    hideProgress()
                    showToast(this, mError?.errorMessage, ToastType.Error)
                }

                Status.LOADING -> {
                    showProgress()
                }

                else -> {}
            }
        }
    }

    fun isValid(): Boolean {
        binding.apply {
            // Accepts exactly 10 characters, for example "9876543210"; 9 or 11 characters show the
            // warning.
            if (etLoginMobile.text?.length != 10) {
                showToast(this@LoginActivity,getString(R.string.please_enter_valid_mobile), ToastType.Warning)
                return false
            }
            // Only a null or empty password is rejected; a password of spaces passes.
            if (etConfirmPass.text.isNullOrEmpty()) {
                showToast(this@LoginActivity,getString(R.string.please_enter_password), ToastType.Warning)
                return false
            }
        }
        return true
    }

    private fun setListeners() {
        binding.apply {
            registerTv.setOnClickListener(this@LoginActivity)
            loginTv.setOnClickListener(this@LoginActivity)
            forgotPassTv.setOnClickListener(this@LoginActivity)
            layoutSupport.llWhatsApp.setOnClickListener(this@LoginActivity)
            layoutSupport.llCall.setOnClickListener(this@LoginActivity)
        }
    }

    /**
     * Matches the clicked view against the bound views by identity; any other view does nothing.
     */
    override fun onClick(v: View?) {
        binding.apply {
            if (v == layoutSupport.llWhatsApp) {
                openWhatsapp(this@LoginActivity, mPrefUtils)
            } else if (v == layoutSupport.llCall) {
                openCallApp(this@LoginActivity, mPrefUtils)
            } else if (v == forgotPassTv) {
                startActivity(Intent(this@LoginActivity, ForgotPasswordActivity::class.java))
            } else if (v == registerTv) {
                startActivity(Intent(this@LoginActivity, SignUpActivity::class.java))
                // Register finishes this screen, but Forgot Password does not, so Back from that
                // screen returns here.
                finish()
            } else if (v == loginTv) {
                if (isValid()) {
                    // The mobile number and password are sent as typed, untrimmed; the result
                    // arrives through loginDetailsLiveData.
                    mAuthViewModel.getLoginDetails(
                        binding.etLoginMobile.text.toString(),
                        binding.etConfirmPass.text.toString()
                    )
                }
            }
        }
    }
}
