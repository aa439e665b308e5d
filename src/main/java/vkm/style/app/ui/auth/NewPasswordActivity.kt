/*
 * Sets a new password for the member whose id arrives in the "memberId" intent extra. The two
 * fields are checked locally and the confirm value goes to AuthViewModel.forgetPasswordDetails.
 * The result comes back through forgetPasswordLiveData, observed in setObservers. On success the
 * activity opens LoginActivity and finishes itself.
 */
package vkm.style.app.ui.auth

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import dagger.hilt.android.AndroidEntryPoint
import vkm.style.app.R
import vkm.style.app.base.BaseActivity
import vkm.style.app.databinding.ActivityNewPasswordBinding
import vkm.style.app.utils.ToastType
import vkm.style.app.utils.asString
import vkm.style.app.utils.resource.Status
import vkm.style.app.utils.showToast
import vkm.style.app.viewmodel.AuthViewModel

@AndroidEntryPoint(BaseActivity::class)
class NewPasswordActivity : Hilt_NewPasswordActivity(), View.OnClickListener {
    lateinit var binding: ActivityNewPasswordBinding
    /**
     * Read lazily on first access, which is the first valid submit; if the extra is missing this
     * stays null and submit does nothing.
     */
    val memeberId: String? by lazy { intent.getStringExtra("memberId") }
    private val mAuthViewModel: AuthViewModel by viewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityNewPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // The bottom inset is set to zero rather than applied, so unlike the top and sides the
            // content may extend under the navigation bar.
            v.updatePadding(left = systemBars.left, top = systemBars.top, right = systemBars.right, bottom = 0)
            insets
        }
        setObservers()
        setListener()
    }

    private fun setObservers() {
        mAuthViewModel.forgetPasswordLiveData.observe(this) {
            val data = it.data
            val error = it.error
            when (it.status) {
                Status.LOADING -> {
                    showProgress()
                }

                Status.SUCCESS -> {
                    hideProgress()
                    if (data != null) {
                        // Matched without case; unlike the MPIN screen, a non-success status shows
                        // the generic message, not the server's.
                        if (data.status.equals("success", true)) {
                            showToast(getString(R.string.new_password_set_successfully), ToastType.Success)
                            // No intent flags are added, so only this screen is removed from the
                            // back stack and any earlier screens stay under LoginActivity.
                            startActivity(Intent(this, LoginActivity::class.java))
                            finish()
                        } else {
                            showToast(R.string.something_went_wrong.asString(), ToastType.Error)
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

                else -> {}
            }

        }

    }

    /**
     * Same ordered checks as the MPIN screen: the first empty or mismatched field gives a single
     * warning and returns false.
     */
    fun isValid(): Boolean {
        return when {
            binding.etNewPass.text.isNullOrEmpty() -> {
                showToast(getString(R.string.please_enter_password), ToastType.Warning)
                false
            }

            binding.etConfirmPass.text.isNullOrEmpty() -> {
                showToast(getString(R.string.please_enter_confirm_password), ToastType.Warning)
                false
            }

            binding.etConfirmPass.text.toString() != binding.etNewPass.text.toString() -> {
                showToast(getString(R.string.password_does_not_match), ToastType.Warning)
                false
            }

            else -> true
        }

    }

    private fun setListener() {
        binding.tvSubmit.setOnClickListener(this@NewPasswordActivity)
    }

    override fun onClick(v: View) {
        if (v == binding.tvSubmit) {
            if (isValid()) {
                val id = memeberId
                id?.let {
                    // The confirm text is sent, which isValid has already made equal to the new
                    // password.
                    mAuthViewModel.forgetPasswordDetails(id, binding.etConfirmPass.text.toString())
                }
            }
        }
    }
}
