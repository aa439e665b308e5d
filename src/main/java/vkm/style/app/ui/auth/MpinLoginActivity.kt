/*
 * Handles unlocking with a 4-digit MPIN for the user id held in preferences. The MPIN is sent to
 * AuthViewModel.checkMpin in two ways: automatically when the field reaches four characters, or
 * from the submit button after isValid passes. Both paths report back through checkMpinLiveData.
 * The observer switches the progress indicator, opens HomeActivity on a "success" status, and
 * otherwise shows a warning or error toast.
 */
package vkm.style.app.ui.auth

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import vkm.style.app.R
import vkm.style.app.base.BaseActivity
import vkm.style.app.databinding.ActivityMpinLoginBinding
import vkm.style.app.ui.home.HomeActivity
import vkm.style.app.utils.ToastType
import vkm.style.app.utils.asString
import vkm.style.app.utils.resource.PrefUtils
import vkm.style.app.utils.resource.userId
import vkm.style.app.utils.resource.Status
import vkm.style.app.utils.showToast
import vkm.style.app.viewmodel.AuthViewModel

@AndroidEntryPoint(BaseActivity::class)
class MpinLoginActivity : Hilt_MpinLoginActivity(), View.OnClickListener {

    @Inject
    lateinit var mPrefUtils: PrefUtils

    private val mAuthViewModel by viewModels<AuthViewModel>()
    lateinit var binding: ActivityMpinLoginBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityMpinLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // With edge-to-edge on, the system bar insets are applied as padding so content stays
        // clear of them. The insets are returned unconsumed so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.main) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        // The observer is registered before any listener can trigger checkMpin, so the loading
        // state of the first request is not missed.
        setObservers()
        setListener()
        binding.etConfirmPass.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

            // This path skips isValid because the length test already covers both of its rules. If
            // the user then also taps submit, a second request is sent for the same MPIN.
            override fun afterTextChanged(s: Editable?) {
                // Check the MPIN automatically once all 4 digits are entered
                if (s.toString().length == 4) {
                    // When no userId is stored, no request is made and the user gets no feedback.
                    mPrefUtils.userId?.let {
                        mAuthViewModel.checkMpin(
                            it,
                            s.toString()
                        )
                    }
                }
            }

        })

    }

    private fun setObservers() {
        // Each request passes through LOADING, which shows progress, and then one of SUCCESS,
        // ERROR or EXCEPTION, each of which hides it again. A null resource falls through to the
        // empty else branch.
        mAuthViewModel.checkMpinLiveData.observe(this) { resource ->
            when (resource?.status) {
                Status.SUCCESS -> {
                    hideProgress()
                    val response = resource.data
                    response?.let {
                        // Only the exact string "success" unlocks. Any other non-null response is
                        // treated as a wrong MPIN, and a null body gets the generic error toast.
                        if (response.status == "success") {
                            val intent = Intent(this, HomeActivity::class.java)
                            startActivity(intent)
                            // Finishing removes this screen from the back stack, so Back from home
                            // does not return to the MPIN prompt.
                            finish()
                        } else {
                            showToast(
                                this,
                                getString(R.string.wrong_mpin),
                                ToastType.Warning
                            )
                        }
                    } ?: run {
                        showToast(
                            this,
                            asString(R.string.something_went_wrong),
                            ToastType.Error
                        )
                    }

                }

                Status.ERROR -> {
                    hideProgress()
                    showToast(
                        this,
                        resource.error?.errorMessage,
                        ToastType.Error
                    )
                }

                Status.EXCEPTION -> {
                    hideProgress()
                    showToast(
                        this,
                        resource.error?.errorMessage,
                        ToastType.Error
                    )
                }

                Status.LOADING -> {
                    showProgress()
                }

                else -> {}
            }
        }
    }

    /**
     * Used only by the submit button. For example, "12" is not empty but has length 2, so it fails
     * the second branch and shows the valid-MPIN warning.
     */
    fun isValid(): Boolean {
        when {
            binding.etConfirmPass.text.isNullOrEmpty() -> {
                showToast(
                    this,
                    getString(R.string.please_enter_mpin),
                    ToastType.Warning
                )
                return false
            }

            binding.etConfirmPass.text.length != 4 -> {
                showToast(
                    this,
                    getString(R.string.please_enter_valid_mpin),
                    ToastType.Warning
                )
                return false
            }

            else -> {
                return true
            }
        }
    }

    private fun setListener() {
        binding.tvSubmit.setOnClickListener(this)
        binding.tvForgotMpin.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        when (view) {
            // This screen is not finished here, so Back from NewMpinActivity returns to this
            // prompt.
            binding.tvForgotMpin -> {
                val intent = Intent(this, NewMpinActivity::class.java)
                startActivity(intent)
            }

            binding.tvSubmit -> {
                if (isValid()) {
                    // As in the text watcher, a missing userId silently skips the request even
                    // after validation passes.
                    mPrefUtils.userId?.let {
                        mAuthViewModel.checkMpin(
                            it,
                            binding.etConfirmPass.text.toString()
                        )
                    }
                }

            }
        }
    }
}
