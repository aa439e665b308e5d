/*
 * Lets the user change their password. The current, new and confirm fields are checked locally,
 * and then AuthViewModel is asked to change the password using the stored user id. onCreate must
 * inflate the binding before setObservers and setListeners, because both read it. Tapping update
 * is the only path that starts a request. The observer on changePassLiveData shows or hides
 * progress, shows a toast with the outcome and closes the screen on success.
 */
package vkm.style.app.ui.auth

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
import vkm.style.app.databinding.ActivityChangePasswordBinding
import vkm.style.app.utils.ToastType
import vkm.style.app.utils.asString
import vkm.style.app.utils.resource.PrefUtils
import vkm.style.app.utils.resource.Status
import vkm.style.app.utils.showToast
import vkm.style.app.viewmodel.AuthViewModel

@AndroidEntryPoint(BaseActivity::class)
class ChangePasswordActivity : Hilt_ChangePasswordActivity(), View.OnClickListener {
    lateinit var binding: ActivityChangePasswordBinding

    @Inject
    lateinit var mPrefUtils: PrefUtils

    private val mAuthViewModel by viewModels<AuthViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()
        binding = ActivityChangePasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Only the left, top and right system bar insets become padding, so the content can reach
        // the bottom edge. The insets are returned unconsumed, so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, 0)
            insets
        }

        setObservers()

        setListeners()
    }

    private fun setObservers() {
        // The observer is tied to this activity's lifecycle. Each emitted resource is handled by
        // its status.
        mAuthViewModel.changePassLiveData.observe(this) {
            val model = it.data
            when (it.status) {
                Status.SUCCESS -> {
                    hideProgress()
                    // The comparison ignores case, so "Success" also counts. A null model or
                    // status gives false and falls through to the generic error toast.
                    if (model?.status.equals(
                            "success",
                            true
                        )
                    ) {
                        showToast(
                            getString(R.string.password_change_successfully),
                            ToastType.Success
                        )
                        finish()
                    } else {
                        showToast(asString(R.string.something_went_wrong), ToastType.Error)
                    }
                }

                Status.ERROR -> {
                    hideProgress()
                    // ERROR and EXCEPTION are handled the same way, and the message passed to the
                    // toast may be null.
                    showToast(it.error?.errorMessage, ToastType.Error)
                }

                Status.EXCEPTION -> {
                    hideProgress()
                    showToast(it.error?.errorMessage, ToastType.Error)
                }

                Status.LOADING -> {
                    showProgress()
                }
            }
        }
    }

    /**
     * The checks run in order and stop at the first failure, so the user sees one warning at a
     * time. Only emptiness and equality are checked: "abc" against "abd" gives the mismatch
     * warning.
     */
    fun isValid(): Boolean {
        binding.run {
            if (etCurrentPassword.text.isNullOrEmpty()) {
                showToast(getString(R.string.please_enter_current_password), ToastType.Warning)
                return false
            }
            if (etNewPass.text.isNullOrEmpty()) {
                showToast(getString(R.string.please_enter_password), ToastType.Warning)
                return false
            } else if (etConfirmPass.text.isNullOrEmpty()) {
                showToast(getString(R.string.please_enter_confirm_password), ToastType.Warning)
                return false
            } else if (etConfirmPass.text.toString() != etNewPass.text.toString()) {
                showToast(getString(R.string.password_does_not_match), ToastType.Warning)
                return false
            }
            return true
        }
    }

    fun setListeners() {
        binding.run {
            backBtn.setOnClickListener(this@ChangePasswordActivity)
            tvUpdate.setOnClickListener(this@ChangePasswordActivity)
        }
    }

    override fun onClick(v: View?) {
        binding.run {
            // Each branch is matched by comparing the clicked view with the views in the binding.
            when (v) {
                tvUpdate -> {
                    if (isValid()) {
                        // If no user id is stored, nothing is sent and no message is shown.
                        mPrefUtils.getUserId()?.let { mAuthViewModel.changePassword(it, etCurrentPassword.text.toString(),etNewPass.text.toString()) }
                    }
                }

                backBtn -> {
                    // Going back through the dispatcher lets any registered back callbacks run
                    // first.
                    onBackPressedDispatcher.onBackPressed()
                }
            }
        }
    }
}
