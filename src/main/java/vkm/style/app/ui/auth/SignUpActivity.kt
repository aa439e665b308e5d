/*
 * Runs the sign-up screen as a chain of server calls whose results pass through mPrefUtils. On
 * start it loads admin settings, which decide whether the M-PIN field is shown and whether a
 * register tap opens the OTP screen or calls the server directly. A successful register call
 * starts a login with the entered mobile and password. A successful login stores the login details
 * and requests the profile by member id. A stored profile then leads to the M-PIN screen or home.
 * Each observer shows progress on LOADING and hides it on its end states.
 */
package vkm.style.app.ui.auth

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import com.onesignal.OneSignal
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import vkm.style.app.R
import vkm.style.app.base.BaseActivity
import vkm.style.app.databinding.ActivitySignUpBinding
import vkm.style.app.ui.home.HomeActivity
import vkm.style.app.utils.Constants
import vkm.style.app.utils.ToastType
import vkm.style.app.utils.asString
import vkm.style.app.utils.openCallApp
import vkm.style.app.utils.openWhatsapp
import vkm.style.app.utils.resource.PrefUtils
import vkm.style.app.utils.resource.adminDetails
import vkm.style.app.utils.resource.loginDetails
import vkm.style.app.utils.resource.profileDetails
import vkm.style.app.utils.resource.Status
import vkm.style.app.utils.showToast
import vkm.style.app.viewmodel.AppViewModel
import vkm.style.app.viewmodel.AuthViewModel
import vkm.style.app.viewmodel.ProfileViewModel

@AndroidEntryPoint(BaseActivity::class)
class  SignUpActivity : Hilt_SignUpActivity(), View.OnClickListener{

    /**
     * Assigned in onCreate before observers and listeners touch it; any earlier read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivitySignUpBinding
   /**
    * viewModels() scopes each model to this activity, so it outlives configuration changes, and a
    * new observer receives the current LiveData value.
    */
   private val  mAuthViewModel: AuthViewModel by viewModels()
    private val  mAppViewModel: AppViewModel by viewModels()
    private val  mProfileViewModel: ProfileViewModel by viewModels()

    /**
     * Shared store written by the observers (admin, login, profile details) and read later by
     * onClick and the profile observer.
     */
    @Inject
    lateinit var mPrefUtils: PrefUtils

    override fun onCreate(savedInstanceState: Bundle?)  {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivitySignUpBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())

       // Observers are attached before the admin fetch below is started.
       setObservers()
        setListeners()
        // Until this succeeds, adminDetails in prefs can be null or left from before, which
        // changes both the M-PIN check and the register tap.
        mAppViewModel.getAdminDetails()
        // Only asks for notification permission once OneSignal reports it is initialized. The
        // scope is not bound to the activity's lifecycle, so finishing the screen does not cancel
        // it.
        if (OneSignal.isInitialized){
            CoroutineScope(Dispatchers.IO).launch {
                OneSignal.Notifications.requestPermission(false)

            }
        }
    }


    /**
     * Registers one observer per LiveData, each dispatching on Status; statuses not listed fall
     * into empty else branches.
     */
    private fun setObservers()
    {
        mAppViewModel.adminDetailsLiveData.observe(this)
        {
            val data = it.data
            val error = it.error

            when (it.status) {
                Status.SUCCESS -> {
                    if (data != null) {
                         // getOrNull(0) stores null when the list is empty or absent, so later
                         // flag reads see null.
                         mPrefUtils.adminDetails =data.adminData?.getOrNull(0)
                        // The M-PIN field is hidden when the admin has M-PIN disabled
                        if (data.adminData?.getOrNull(0)?.isMpinEnable.equals("0")){
                            binding.mPinLy.visibility =View.GONE
                        } else{
                            binding.mPinLy.visibility =View.VISIBLE
                        }

                    } else {
                        showToast(R.string.something_went_wrong.asString(), ToastType.Error)
                    }
                }

                Status.ERROR -> {
                    showToast(error?.errorMessage, ToastType.Error)
                }

                Status.EXCEPTION -> {
                    showToast(error?.errorMessage, ToastType.Error)
                }

                else -> {

                }
            }
        }

        // Register result: success here does not navigate but hands off to the login call.
        mAuthViewModel.registerLiveData.observe(this)
        {
            val data = it.data
            val error = it.error

            when (it.status) {
                Status.SUCCESS -> {
                    if (data != null) {
                        // Compared ignoring case, so "Success" and "SUCCESS" both count.
                        if (data.status.equals("success",true))
                        {
                            // Logs in with the same mobile and the confirm-password text, so the
                            // login observer continues the flow.
                            mAuthViewModel.getLoginDetails(
                                binding.etLoginMobile.text.toString(),
                                binding.etConfirmPass.text.toString())

                        } else
                        {
                            showToast(data.msg, ToastType.Error)

                        }

                    } else {
                        showToast(R.string.something_went_wrong.asString(), ToastType.Error)

                    }
                    // Runs after every SUCCESS outcome: accepted, rejected or empty body.
                    hideProgress()

                }

                Status.ERROR -> {
                    hideProgress()
                    showToast(error?.errorMessage, ToastType.Error)

                }

                Status.EXCEPTION -> {
                    hideProgress()
                    showToast(error?.errorMessage, ToastType.Error)

                }

                Status.LOADING -> {
                    showProgress()
                }

                else -> {

                }
            }
        }

        // Login result: stores the response and requests the profile, or shows the server message.
        mAuthViewModel.loginDetailsLiveData.observe(this)
        {
            val data = it.data
            val error = it.error

            when (it.status) {
                Status.SUCCESS -> {
                    if (data != null) {
                        // Case-sensitive here, unlike the register check, so only the exact
                        // "failure" shows the message. Any other status value is stored as a
                        // login.
                        if (data.status.equals("failure"))
                        {
                            showToast(data.msg)
                        } else {
                            mPrefUtils.loginDetails =  data
                            // With a null memberId no profile request is made, and the screen
                            // stays put with progress hidden.
                            data.memberId?.let { memberId -> mProfileViewModel.getProfileDetails(memberId) }
                        }

                    } else {

                        showToast(R.string.something_went_wrong.asString(), ToastType.Error)
                    }
                    hideProgress()
                }

                Status.ERROR -> {
                    hideProgress()
                    showToast(error?.errorMessage, ToastType.Error)
                }

                Status.EXCEPTION -> {
                    hideProgress()
                    showToast(error?.errorMessage, ToastType.Error)
                }

                Status.LOADING -> {
                    showProgress()
                }

                else -> {}
            }
        }

        // Profile result: decides the next screen from the stored admin flag.
        mProfileViewModel.profileDetailsLiveData.observe(this)
        {
            val data = it.data
            val error = it.error

            when (it.status) {
                Status.SUCCESS -> {
                    hideProgress()
                    if (data != null) {
                        mPrefUtils.profileDetails =data.profile_details?.getOrNull(0)
                        // Only "1" routes to the M-PIN screen. That branch does not call finish,
                        // so sign-up stays on the back stack, while the home branch finishes it.
                        if (mPrefUtils.adminDetails?.isMpinEnable.equals("1")){
                            val intent = Intent(this, MpinLoginActivity::class.java)
                            // The member id comes from the login details stored by the previous
                            // observer, not from this response.
                            intent.putExtra("regMember",mPrefUtils.loginDetails?.memberId)
                            startActivity(intent)
                        } else {
                            val intent = Intent(this, HomeActivity::class.java)
                            startActivity(intent)
                            finish()
                        }
                    } else {

                        showToast(R.string.something_went_wrong.asString(), ToastType.Error)
                    }
                }

                Status.ERROR -> {
                    hideProgress()
                    showToast(error?.errorMessage, ToastType.Error)
                }

                Status.EXCEPTION -> {
                    hideProgress()
                    showToast(error?.errorMessage, ToastType.Error)
                }

                Status.LOADING -> {
                    showProgress()
                }

                else -> {}
            }
        }

    }

    /**
     * Checks fields in order: name, mobile, password, then M-PIN. It shows a warning for the first
     * failure and returns false. For example, a name of three spaces trims to empty and stops at
     * the name check.
     */
    fun isValid(): Boolean {
        if (binding.etUserName.text?.trim().isNullOrEmpty())
        {
            showToast(getString(R.string.please_enter_valid_name), ToastType.Warning)
            return false
        } else
        {
            // This counts characters, not digits, so "10" is the only length accepted. The M-PIN
            // field is checked only while it is shown.
            if (binding.etLoginMobile.text?.length != 10)
            {
                showToast(getString(R.string.please_enter_valid_mobile), ToastType.Warning)
                return false
            } else {
                // The password comes from the confirm-password field.
                if (binding.etConfirmPass.text.isNullOrEmpty())
                {
                    showToast(getString(R.string.please_enter_password), ToastType.Warning)
                    return false
                } else if (binding.mPinLy.visibility == View.VISIBLE && binding.etMPin.text.isNullOrEmpty())
                {
                    showToast(getString(R.string.please_enter_mpin), ToastType.Warning)
                    return false
                }
            }
        }
        return true
    }

    /**
     * This activity is the single listener for all five views, and onClick tells them apart.
     */
    private fun setListeners() {
        binding.signInBtn.setOnClickListener(this)
        binding.tvAlreadyRegistered.setOnClickListener(this)
        binding.registerTv.setOnClickListener(this)
        binding.layoutSupport.llWhatsApp.setOnClickListener(this)
        binding.layoutSupport.llCall.setOnClickListener(this)
    }

    /**
     * Views are matched by reference identity; a view that matches none does nothing.
     */
    override fun onClick(v: View?) {
        when {
            v === binding.registerTv -> {
                if (isValid()) {
                    // "0" sends the form to the OTP screen as extras, "1" registers directly, and
                    // null or any other value ignores the tap. The M-PIN text is passed even while
                    // its field is hidden, in which case it may be empty.
                    if (mPrefUtils.adminDetails?.isManualRegistrationEnable.equals("0")) {
                        val intent = Intent(this, OtpVerificationActivity::class.java)
                        intent.putExtra("name", binding.etUserName.text.toString())
                        intent.putExtra("mobile", binding.etLoginMobile.text.toString())
                        intent.putExtra("pass", binding.etConfirmPass.text.toString())
                        intent.putExtra("mpin", binding.etMPin.text.toString())
                        intent.putExtra("otp_type", Constants.OtpType.REGISTER)
                        startActivity(intent)
                    } else {
                        if (mPrefUtils.adminDetails?.isManualRegistrationEnable.equals("1")) {
                            mAuthViewModel.registerUser(
                                binding.etUserName.text.toString(),
                                binding.etLoginMobile.text.toString(),
                                binding.etConfirmPass.text.toString(),
                                binding.etMPin.text.toString()
                            )
                        }
                    }
                }
            }

            v === binding.layoutSupport.llWhatsApp -> {
                openWhatsapp(mPrefUtils)
            }

            v === binding.layoutSupport.llCall -> {
                openCallApp(mPrefUtils)
            }

            // Both sign-in links open the login screen and finish this one, so back does not
            // return here.
            v === binding.signInBtn -> {
                val intent = Intent(this@SignUpActivity, LoginActivity::class.java)
                startActivity(intent)
                finish()
            }

            v === binding.tvAlreadyRegistered -> {
                val intent = Intent(this@SignUpActivity, LoginActivity::class.java)
                startActivity(intent)
                finish()
            }
        }
    }
}
