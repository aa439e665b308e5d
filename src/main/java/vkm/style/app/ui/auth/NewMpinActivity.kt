/*
 * Lets a logged-in member choose a new MPIN and sends it to the server. onCreate sets up the
 * layout, then registers the observer before the click listener, so the submit path is watched
 * before it can fire. On submit, isValid checks the two fields. The confirm value and the stored
 * member id then go to AuthViewModel.passCodeManipulation. Its outcome comes back through
 * passCodeManipulationLiveData, which shows or hides progress and, on success, reopens
 * MpinLoginActivity.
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
import javax.inject.Inject
import vkm.style.app.R
import vkm.style.app.base.BaseActivity
import vkm.style.app.databinding.ActivityNewMpinBinding
import vkm.style.app.utils.ToastType
import vkm.style.app.utils.asString
import vkm.style.app.utils.resource.PrefUtils
import vkm.style.app.utils.resource.Status
import vkm.style.app.utils.showToast
import vkm.style.app.viewmodel.AuthViewModel

/**
 * The annotation argument names BaseActivity as the superclass that Hilt_NewMpinActivity extends,
 * which is where showProgress and hideProgress come from.
 */
@AndroidEntryPoint(BaseActivity::class)
class NewMpinActivity : Hilt_NewMpinActivity(), View.OnClickListener {
    lateinit var binding: ActivityNewMpinBinding

    @Inject
    lateinit var mPrefUtils: PrefUtils
    private val mAuthViewModel: AuthViewModel by viewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityNewMpinBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // With edge-to-edge on, the root is padded by the system bar insets on all four sides so
        // no field sits under the status or navigation bar; the insets are returned unconsumed so
        // child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.updatePadding(left = systemBars.left, top = systemBars.top, right = systemBars.right, bottom = systemBars.bottom)
            insets
        }
        setObservers()
        setListener()
    }

    private fun setObservers() {
        // Each emission is expected to go LOADING first and then one of SUCCESS, ERROR or
        // EXCEPTION; every outcome except LOADING hides the progress shown earlier.
        mAuthViewModel.passCodeManipulationLiveData.observe(this) {
            val data = it.data
            val error = it.error
            when (it.status) {
                Status.LOADING -> {
                    showProgress()
                }

                Status.SUCCESS -> {
                    hideProgress()
                    if (data != null) {
                        // The match ignores case, so "Success" or "SUCCESS" counts as success; any
                        // other status shows the server's own message.
                        if (data.status.equals("success", true)) {
                            showToast(getString(R.string.new_mpin_set_successfully), ToastType.Success)
                            // CLEAR_TOP also closes the MPIN screen that opened this one, so only
                            // the new one stays; finishing keeps Back from returning to this
                            // screen after the new MPIN is set.
                            startActivity(Intent(this, MpinLoginActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
                            finish()
                        } else {
                            showToast(data.message, ToastType.Error)
                        }
                    } else {
                        // A SUCCESS state with no body is still treated as a failure.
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
     * Checks run in order and stop at the first failure, so only one warning shows, e.g. an empty
     * new field hides a mismatch; the comparison is exact, so "1234" against "1243" fails.
     */
    fun isValid(): Boolean {
        return when {
            binding.etNewPass.text.isNullOrEmpty() -> {
                showToast(getString(R.string.please_enter_mpin), ToastType.Warning)
                false
            }

            binding.etConfirmPass.text.isNullOrEmpty() -> {
                showToast(getString(R.string.please_enter_confirm_mpin), ToastType.Warning)
                false
            }

            binding.etConfirmPass.text.toString() != binding.etNewPass.text.toString() -> {
                showToast(getString(R.string.mpin_does_not_match), ToastType.Warning)
                false
            }

            else -> true
        }

    }

    private fun setListener() {
        binding.tvSubmit.setOnClickListener(this@NewMpinActivity)
    }

    override fun onClick(v: View) {
        if (v == binding.tvSubmit) {
            if (isValid()) {
                // If there are no saved login details or the memberId is null, the tap does
                // nothing and shows no message; the confirm text is sent because isValid has
                // already made it equal to the new one.
                val loginDetails = mPrefUtils.getLoginDetails()
                loginDetails?.memberId?.let {
                    mAuthViewModel.passCodeManipulation(it, binding.etConfirmPass.text.toString(), "", "forget")
                }
            }
        }
    }
}
