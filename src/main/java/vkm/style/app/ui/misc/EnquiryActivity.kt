/*
 * Contact screen that shows the admin WhatsApp and call numbers. It first fills them from the
 * details cached in PrefUtils, then asks the view model for fresh details. The observer shows a
 * progress indicator while loading. On success it stores the first admin entry back into PrefUtils
 * and updates both numbers. The chat and call rows open WhatsApp or the dialer through helpers
 * that are given PrefUtils rather than the displayed text.
 */
package vkm.style.app.ui.misc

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
import vkm.style.app.databinding.ActivityEnquiryBinding
import vkm.style.app.utils.ToastType
import vkm.style.app.utils.asString
import vkm.style.app.utils.openCallApp
import vkm.style.app.utils.openWhatsapp
import vkm.style.app.utils.resource.PrefUtils
import vkm.style.app.utils.resource.adminDetails
import vkm.style.app.utils.resource.Status
import vkm.style.app.utils.showToast
import vkm.style.app.viewmodel.AppViewModel

@AndroidEntryPoint(BaseActivity::class)
class EnquiryActivity : Hilt_EnquiryActivity(), View.OnClickListener {

    @Inject
    lateinit var mPrefUtils: PrefUtils
    lateinit var binding: ActivityEnquiryBinding
    private val mAppViewModel: AppViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityEnquiryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Because edge-to-edge is enabled, the root is padded for the system bars on the left, top
        // and right, with bottom padding 0 so content runs under the navigation bar.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, 0)
            insets
        }

        // Cached values appear at once, before the network result. If nothing is cached, the
        // fields are set from null.
        binding.tvChatNo.text = mPrefUtils.adminDetails?.whatsapp_number
        binding.tvCallNo.text = mPrefUtils.adminDetails?.mobile

        setObservers()
        setListeners()


        // The request is made after the observer is registered, so its loading and result states
        // reach setObservers.
        mAppViewModel.getAdminDetails()
    }

    private fun setObservers() {
        mAppViewModel.adminDetailsLiveData.observe(this) { it ->
            val response = it.data
            val error = it.error
            when (it.status) {
                Status.SUCCESS -> {
                    if (response != null) {

                        // Only the first admin entry is used. A null or empty list gives null,
                        // which is then stored in PrefUtils and shown in both fields.
                        val adminData = response.adminData?.getOrNull(0)
                        mPrefUtils.adminDetails = adminData
                        binding.tvChatNo.text = adminData?.whatsapp_number
                        binding.tvCallNo.text = adminData?.mobile
                    } else {
                        showToast(this, R.string.something_went_wrong.asString(), ToastType.Error)
                    }
                    // Progress is hidden in every branch except LOADING, whether the data arrives
                    // or not.
                    hideProgress()
                }

                Status.ERROR -> {
                    hideProgress()
                    showToast(this, error?.errorMessage, ToastType.Error)
                }

                // EXCEPTION is handled the same way as ERROR: the progress is hidden and the
                // error's message is shown.
                Status.EXCEPTION -> {
                    hideProgress()
                    showToast(this, error?.errorMessage, ToastType.Error)
                }

                Status.LOADING -> {
                    showProgress()
                }
            }
        }
    }

    private fun setListeners() {
        binding.run {
            backBtn.setOnClickListener(this@EnquiryActivity)
            chatCaLy.setOnClickListener(this@EnquiryActivity)
            callCaLy.setOnClickListener(this@EnquiryActivity)
        }


    }

    /**
     * Views are matched by identity against the bound views, and any other view is ignored.
     */
    override fun onClick(v: View) {
        when (v) {
            binding.backBtn -> onBackPressedDispatcher.onBackPressed()
            binding.chatCaLy -> openWhatsapp(this@EnquiryActivity, mPrefUtils)
            binding.callCaLy -> openCallApp(this@EnquiryActivity, mPrefUtils)
        }
    }
}
