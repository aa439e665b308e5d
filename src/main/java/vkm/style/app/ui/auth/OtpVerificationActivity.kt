/*
 * Verifies a one-time code for two flows, chosen by the otp_type extra: sign-up and
 * forgot-password. For sign-up the screen sends the code itself, and a correct code starts a
 * chain: register, then log in with the same credentials, then fetch the profile, then go to MPIN
 * login or home. For forgot-password a correct code opens NewPasswordActivity. Each request
 * reports through its own LiveData observer, which shows or hides progress and turns errors into
 * toasts. A 30-second countdown hides the resend link until it ends, and each successful resend
 * starts it again.
 */
package vkm.style.app.ui.auth

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Html
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import vkm.style.app.R
import vkm.style.app.base.BaseActivity
import vkm.style.app.databinding.ActivityOtpVerificationBinding
import vkm.style.app.ui.home.HomeActivity
import vkm.style.app.utils.Constants
import vkm.style.app.utils.asString
import vkm.style.app.utils.openCallApp
import vkm.style.app.utils.openWhatsapp
import vkm.style.app.utils.showToast
import vkm.style.app.utils.ToastType
import vkm.style.app.utils.resource.PrefUtils
import vkm.style.app.utils.resource.Status
import vkm.style.app.viewmodel.AuthViewModel
import vkm.style.app.viewmodel.ProfileViewModel

@AndroidEntryPoint(BaseActivity::class)
class OtpVerificationActivity : Hilt_OtpVerificationActivity(), View.OnClickListener {
    lateinit var binding: ActivityOtpVerificationBinding
    /**
     * Each extra is read lazily on first use, after the launching intent is in place, and is null
     * when the caller did not supply it.
     */
    val mobileNo: String? by lazy { intent.getStringExtra("mobile") }
    val memberId: String? by lazy { intent.getStringExtra("memberId") }
    val name: String? by lazy { intent.getStringExtra("name") }
    val mpin: String? by lazy { intent.getStringExtra("mpin") }
    val pass: String? by lazy { intent.getStringExtra("pass") }
    /**
     * API 33 and later use the typed getSerializableExtra and older versions use a safe cast. A
     * missing or differently typed value gives null, which makes the verify observer take its
     * empty else branch.
     */
    val otpType: Constants.OtpType? by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getSerializableExtra("otp_type", Constants.OtpType::class.java)
        else intent.getSerializableExtra("otp_type") as? Constants.OtpType
    }

    @Inject
    lateinit var mPrefUtils: PrefUtils

    private val mAuthViewModel: AuthViewModel by viewModels()
    private val mProfileViewModel: ProfileViewModel by viewModels()

    /** The latest resend countdown, cancelled when the screen is destroyed. */
    private var countDownTimer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityOtpVerificationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Pads left, top and right for the system bars but sets bottom to 0, so content can still
        // draw under the navigation bar. The insets are returned unconsumed so child views receive
        // them too.
        ViewCompat.setOnApplyWindowInsetsListener(binding.main) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, 0)
            insets
        }

        // Observers are attached once per activity instance and tied to its lifecycle, before this
        // method starts any request.
        setObservers()
        setListener()

        // The countdown runs in both flows, so the resend link stays hidden for the first
        // half-minute.
        countDownTimerMethod()
        // Sign-up's OTP is sent once, on opening; the forgot-password flow sent its own already.
        if (savedInstanceState == null && otpType == Constants.OtpType.REGISTER && name != null && mobileNo != null) {
            mAuthViewModel.sendOtp(name.orEmpty(), mobileNo.orEmpty(), "0")
        }

        binding.tvEnterOtp.text = getString(R.string.please_enter_the_otp_sent_on_s,mobileNo)
    }

    private fun setObservers() {

        // A correct code is recognised only by the exact string "success" in the response status.
        // Any other status counts as wrong, and a null body shows the generic error.
        mAuthViewModel.verifyOtpLiveData.observe(this) { res ->
            val data = res.data
            val error = res.error
            when (res.status) {
                Status.SUCCESS -> {
                    hideProgress()

                    data?.let {
                        if (it.status == "success") {
                            when (otpType) {
                                Constants.OtpType.REGISTER -> {
                                    // Registration runs only when all four sign-up extras are
                                    // present. Otherwise the flow stops silently after the
                                    // progress is hidden.
                                    if (name != null && mobileNo != null && pass != null && mpin != null) {
                                        mAuthViewModel.registerUser(
                                            name.orEmpty(),
                                            mobileNo.orEmpty(),
                                            pass.orEmpty(),
                                            mpin.orEmpty()
                                        )
                                    }
                                }

                                Constants.OtpType.FORGOT_PASS -> {
                                    val intent = Intent(this, NewPasswordActivity::class.java)
                                    intent.putExtra("mobile", mobileNo)
                                    intent.putExtra("memberId", memberId)
                                    startActivity(intent)
                                    finish()
                                }

                                else -> {}
                            }

                        } else {
                            showToast("otp incorrect", ToastType.Error)
                        }
                    } ?: showToast(R.string.something_went_wrong.asString(), ToastType.Error)
                }

                Status.ERROR -> {
                    hideProgress()
                    showToast(error?.errorMessage, ToastType.Error)
                }

                Status.EXCEPTION -> {
                    hideProgress()
                    showToast(error?.errorMessage, ToastType.Error)
                }

                Status.LOADING -> showProgress()
            }
        }

        // Only failures are reported here. A successful send with a body produces no message,
        // because the countdown already started in onCreate.
        mAuthViewModel.registrationOtpLiveData.observe(this) { res ->
            when (res.status) {
                Status.SUCCESS -> {
                    hideProgress()
                    if (res.data == null) showToast(R.string.something_went_wrong.asString(), ToastType.Error)
                }

                Status.ERROR, Status.EXCEPTION -> {
                    hideProgress()
                    showToast(res.error?.errorMessage, ToastType.Error)
                }

                Status.LOADING -> showProgress()
            }
        }

        mAuthViewModel.resendOtpLiveData.observe(this) { res ->
            val data = res.data
            val error = res.error
            when (res.status) {
                Status.SUCCESS -> {
                    // A successful resend restarts the countdown, which hides the resend link
                    // again. Without a body, only the error toast appears and the link stays
                    // visible.
                    data?.let {
                        showToast(
                            "Otp Resend Successfully",
                            ToastType.Success
                        )
                        countDownTimerMethod()

                    } ?: showToast(R.string.something_went_wrong.asString(), ToastType.Error)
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

                Status.LOADING -> showProgress()
            }
        }

        mAuthViewModel.registerLiveData.observe(this) { res ->
            val data = res.data
            val error = res.error
            when (res.status) {
                Status.SUCCESS -> {
                    data?.let {
                        // After registering, the user is logged in with the same mobile number and
                        // password, so they never re-enter them.
                        if (mobileNo != null && pass != null) {
                            mAuthViewModel.getLoginDetails(
                                mobileNo.orEmpty(),
                                pass.orEmpty()
                            )
                        }

                    } ?: showToast(R.string.something_went_wrong.asString(), ToastType.Error)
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

                Status.LOADING -> showProgress()
            }
        }

        mAuthViewModel.loginDetailsLiveData.observe(this) { res ->
            val data = res.data
            val error = res.error
            when (res.status) {
                Status.SUCCESS -> {
                    data?.let {
                        // A "failure" status shows the server message and ends the chain. Any
                        // other status stores the login details before the profile is requested.
                        if (it.status == "failure") {
                            showToast(it.msg)
                        } else {
                            mPrefUtils.setLoginDetails(it)
                            // When memberId is null, the chain stops here with the login details
                            // stored but no profile fetched.
                            it.memberId?.let { id -> mProfileViewModel.getProfileDetails(id) }
                        }
                    } ?: showToast(R.string.something_went_wrong.asString(), ToastType.Error)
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

                Status.LOADING -> showProgress()
            }
        }

        mProfileViewModel.profileDetailsLiveData.observe(this) { res ->
            val data = res.data
            val error = res.error
            when (res.status) {
                Status.SUCCESS -> {
                    hideProgress()
                    data?.let {
                        // Stores the first profile entry, or null when the list is missing or
                        // empty.
                        mPrefUtils.setProfileDetails(data.profile_details?.getOrNull(0))
                        // The null-safe equals is false for a missing admin record or flag, so for
                        // example a null isMpinEnable sends the user to HomeActivity.
                        if (mPrefUtils.getAdminDetails()?.isMpinEnable.equals("1")) {
                            val intent = Intent(this, MpinLoginActivity::class.java)
                            // The member id is read back from the login details stored earlier,
                            // not taken from this response.
                            intent.putExtra("regMember", mPrefUtils.getLoginDetails()?.memberId)
                            startActivity(intent)
                        } else {
                            val intent = Intent(this, HomeActivity::class.java)
                            startActivity(intent)
                            finish()
                        }
                    } ?: showToast(R.string.something_went_wrong.asString(), ToastType.Error)

                }

                Status.ERROR -> {
                    hideProgress()
                    showToast(error?.errorMessage, ToastType.Error)
                }

                Status.EXCEPTION -> {
                    hideProgress()
                    showToast(error?.errorMessage, ToastType.Error)
                }

                Status.LOADING -> showProgress()
            }
        }
    }

    fun countDownTimerMethod() {
        // count is a local captured by the new timer, so each call starts again from 30 and does
        // not continue an earlier count. The first tick shows 30, later ticks show one less, and
        // the 31-second span leaves room for that first tick before onFinish swaps in the resend
        // link.
        var count = 30
        countDownTimer = object : CountDownTimer(31000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Renders the label in grey and the number in black by building HTML font tags.
                binding.tvRemainTime.text = Html.fromHtml("<font color=#ACADB7>Time Remaining: </font><font color=#000000>" + count + "</font>", Html.FROM_HTML_MODE_LEGACY)
                binding.tvRemainTime.visibility = View.VISIBLE
                binding.tvResendOtp.visibility = View.GONE
                count--
            }

            override fun onFinish() {
                binding.tvRemainTime.visibility = View.GONE
                binding.tvResendOtp.visibility = View.VISIBLE
            }
        }.start()
    }

    override fun onDestroy() {
        // Cancelled before super.onDestroy so no later tick or finish writes to the binding of a
        // destroyed screen.
        countDownTimer?.cancel()
        super.onDestroy()
    }

    private fun setListener() {
        binding.tvVerifyOtp.setOnClickListener(this)
        binding.tvResendOtp.setOnClickListener(this)
        binding.layoutSupport.llWhatsApp.setOnClickListener(this)
        binding.layoutSupport.llCall.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // The clicked view is matched against the bound views by equality.
        when (v) {
            binding.layoutSupport.llWhatsApp -> {
                openWhatsapp(mPrefUtils)
            }

            binding.layoutSupport.llCall -> {
                openCallApp(mPrefUtils)
            }

            binding.tvResendOtp -> {
                // Uses the same arguments as the sign-up send in onCreate. When the name extra is
                // absent, the click does nothing.
                if (name != null && mobileNo != null) {
                    mAuthViewModel.resendOtp(name.orEmpty(), mobileNo.orEmpty(), "0")
                }
            }

            binding.tvVerifyOtp -> {
                // A null or empty code shows a warning and sends nothing. A missing mobile number
                // makes the click do nothing at all.
                if (!binding.otpView.getOtp().isNullOrEmpty()) {
                    if (mobileNo != null) {
                        mAuthViewModel.verifyOtp(mobileNo.orEmpty(), binding.otpView.otp.toString())
                    }
                } else {
                    showToast(getString(R.string.please_enter_valid_otp), ToastType.Warning)
                }
            }
        }
    }

}
