/*
 * Runs the app's startup sequence and then opens the sign-up, MPIN login or home screen. onCreate
 * registers three LiveData observers before initView starts the first request. Each observer's
 * success case starts the next step: the update check leads to the admin-details request, which
 * leads to the profile request, which picks the next screen. Results are kept in PrefUtils, and
 * later steps read them back from there rather than from the response. Every screen change goes
 * through navigate, which waits SPLASH_DELAY and then closes this activity.
 */
package vkm.style.app.ui.splash

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.onesignal.OneSignal
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject
import vkm.style.app.R
import vkm.style.app.base.BaseActivity
import vkm.style.app.databinding.ActivitySplashBinding
import vkm.style.app.ui.auth.MpinLoginActivity
import vkm.style.app.ui.auth.SignUpActivity
import vkm.style.app.ui.home.HomeActivity
import vkm.style.app.utils.Constants
import vkm.style.app.utils.ToastType
import vkm.style.app.utils.asString
import vkm.style.app.utils.resource.PrefUtils
import vkm.style.app.utils.resource.adminDetails
import vkm.style.app.utils.resource.appUpdateUrl
import vkm.style.app.utils.resource.isUserLoggedIn
import vkm.style.app.utils.resource.loginDetails
import vkm.style.app.utils.resource.profileDetails
import vkm.style.app.utils.resource.userId
import vkm.style.app.utils.resource.Status
import vkm.style.app.utils.showToast
import vkm.style.app.viewmodel.AppViewModel
import vkm.style.app.viewmodel.ProfileViewModel

@AndroidEntryPoint(BaseActivity::class)
class SplashActivity : Hilt_SplashActivity() {
    /**
     * Hilt fills this in during super.onCreate, so it must not be read before that call.
     */
    @Inject
    lateinit var mPrefUtils: PrefUtils
    lateinit var binding: ActivitySplashBinding
    private val mAppViewModel: AppViewModel by viewModels()
    internal val mProfileViewModel: ProfileViewModel by viewModels()
    /**
     * Delay in milliseconds that navigate waits before it switches screens.
     */
    val SPLASH_DELAY = 500L

    /**
     * Observers are registered before initView() starts the update request, so its result is
     * handled on this screen.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Only the version label is padded, so it stays clear of the system bars after
        // enableEdgeToEdge. Returning the insets unchanged lets other views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.tvVersion) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        setObserver()

        initView()


    }

    private fun initView() {
        // The "1.0" literal must match the one compared in the update observer, or every launch
        // will show the update dialog.
        binding.tvVersion.text = getString(R.string.version_s) + "1.0"

        // When offline, no request is made and nothing else in this activity starts the chain, so
        // the splash stays on screen after the warning.
        if (Constants.isConnectedToInternet(this)) {
            mAppViewModel.getAppUpdate()
        } else {
            showToast(this, "Please check your internet", ToastType.Warning)
        }
    }


    private fun setObserver() {
        mAppViewModel.appUpdateLiveData.observe(this) { result ->
            val data = result.data
            val error = result.error


            when (result.status) {
                // A success with no body shows a generic error and stops the chain here.
                Status.SUCCESS -> if (data != null) {

                    // Prompt for an update when the server reports a different version; the
                    // splash stays under the dialog. The same version goes on to the admin request.
                    if ("1.0".lowercase(Locale.ROOT) != data.appUpdateDetails) {
                        // The URL is saved to preferences and also passed straight to the dialog.
                        mPrefUtils.appUpdateUrl = (data.appUpdateUrl)
                        updateDialog(data.appUpdateUrl)
                    } else mAppViewModel.getAdminDetails()

                } else showToast(
                    this,
                    asString(R.string.something_went_wrong),
                    ToastType.Error
                )

                // Failures only show a toast, and no later request is started.
                Status.ERROR, Status.EXCEPTION -> showToast(
                    this, error?.errorMessage,
                    ToastType.Error
                )

                else -> {}
            }
        }

        mAppViewModel.adminDetailsLiveData.observe(this) { result ->
            val data = result.data
            val error = result.error


            when (result.status) {
                Status.SUCCESS -> if (data != null) {

                    // The stored admin record is replaced only when the list has at least one
                    // entry. If the list is empty, the value saved on an earlier launch is used by
                    // the checks below.
                    if (!data.adminData.isNullOrEmpty())
                        mPrefUtils.adminDetails = data.adminData?.getOrNull(0)

                    // Push setup runs only when the stored admin record has a OneSignal id.
                    mPrefUtils.adminDetails?.onesignal_id?.let {
                        OneSignal.initWithContext(
                            this,
                            it
                        )
                    }
                    // memberId from the login details is tried first and userId second. If both
                    // are null, no profile request is sent and no navigation happens.
                    if (mPrefUtils.isUserLoggedIn) {
                        mPrefUtils.loginDetails?.memberId?.let {
                            mProfileViewModel.getProfileDetails(
                                it
                            )
                        } ?: run {
                            mPrefUtils.userId?.let { mProfileViewModel.getProfileDetails(it) }
                        }
                    } else {
                        // Users who are not logged in go to sign-up without a profile request.
                        navigate(Intent(this, SignUpActivity::class.java))
                    }

                } else showToast(
                    this,
                    asString(R.string.something_went_wrong),
                    ToastType.Error
                )

                Status.ERROR, Status.EXCEPTION -> showToast(
                    this, error?.errorMessage,
                    ToastType.Error
                )

                else -> {}
            }
        }


        mProfileViewModel.profileDetailsLiveData.observe(this) { result ->
            val data = result.data
            val error = result.error
            when (result.status) {
                Status.SUCCESS -> {
                    if (data != null) {
                        // As with the admin record, an empty list keeps the previously stored
                        // profile.
                        if (!data.profile_details.isNullOrEmpty())
                            mPrefUtils.profileDetails = data.profile_details?.getOrNull(0)
                    } else showToast(
                        this,
                        asString(R.string.something_went_wrong),
                        ToastType.Error
                    )
                    // Navigation happens even after the null-data toast. isMpinEnable "0" leads to
                    // home. Any other value, including null (null.equals("0") is false), leads to
                    // MPIN login.
                    if (mPrefUtils.adminDetails?.isMpinEnable.equals("0"))
                        navigate(
                            Intent(
                                this,
                                HomeActivity::class.java
                            )
                        )
                    else navigate(Intent(this, MpinLoginActivity::class.java))
                }

                // Profile failures show a toast and leave the user on the splash screen.
                Status.ERROR, Status.EXCEPTION -> showToast(
                    this, error?.errorMessage,
                    ToastType.Error
                )

                else -> {}
            }
        }

    }

    /**
     * Shows the update prompt. Its only action opens updateLink with ACTION_VIEW, usually in a
     * browser or store app.
     */
    fun updateDialog(updateLink: String?) {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.update_dialog)
        val window = dialog.window
        if (window != null) {
            // A transparent window background lets the layout's own background shape show instead
            // of the default dialog frame.
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        val installBtn = dialog.findViewById<TextView>(R.id.installBtn)

        installBtn.setOnClickListener {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(updateLink)
                )
            )
            dialog.dismiss()
        }

        dialog.show()
    }

    fun navigate(intent: Intent) {
        // The posted Runnable runs on the main thread after the delay.
        Handler(Looper.getMainLooper()).postDelayed(
            {
                startActivity(
                    intent
                )
                // finish removes the splash screen, so pressing Back on the next screen does not
                // return here.
                finish()
            },
            SPLASH_DELAY
        )
    }


}
