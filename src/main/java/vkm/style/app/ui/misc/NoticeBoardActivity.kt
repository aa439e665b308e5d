/*
 * Shows a contact WhatsApp number and an offer notice from admin settings. It first uses the copy
 * cached in PrefUtils, then a fresh AppViewModel request. onCreate attaches the observer and the
 * back-button listener, fills the two TextViews from the cache, and then triggers the fetch. A
 * SUCCESS stores the first AdminData entry and repaints. ERROR and EXCEPTION only hide progress
 * and toast the error message, so the cached text stays visible.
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
import vkm.style.app.data.response.AdminData
import vkm.style.app.databinding.ActivityNoticeBoardBinding
import vkm.style.app.utils.ToastType
import vkm.style.app.utils.asString
import vkm.style.app.utils.resource.PrefUtils
import vkm.style.app.utils.resource.adminDetails
import vkm.style.app.utils.resource.Status
import vkm.style.app.utils.showToast
import vkm.style.app.viewmodel.AppViewModel

@AndroidEntryPoint(BaseActivity::class)
class NoticeBoardActivity : Hilt_NoticeBoardActivity(), View.OnClickListener {

    /**
     * Supplies the cached admin details shown before the reply and receives the new entry on
     * success.
     */
    @Inject lateinit var mPrefUtils: PrefUtils

    private val mAppViewModel: AppViewModel by viewModels()

    lateinit var binding: ActivityNoticeBoardBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityNoticeBoardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // All four system-bar insets become padding, so nothing sits under the status or
            // navigation bar.
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        setObservers()
        setListener()
        // Cached values appear immediately and are replaced when the fetch succeeds.
        setData(mPrefUtils.adminDetails)
        mAppViewModel.getAdminDetails()
    }

    private fun setObservers(){
        mAppViewModel.adminDetailsLiveData.observe(this) {
            val adminDetails = it.data
            val error = it.error
            when (it.status) {
                Status.SUCCESS -> {
                    @Suppress("DEPRECATED_IDENTITY_EQUALS")
                    if (adminDetails === null) {
                        showToast(this@NoticeBoardActivity, asString(R.string.something_went_wrong), ToastType.Error)
                    } else {
                        // Takes the first entry only; an empty or missing list yields null, which
                        // is stored and passed on.
                        adminDetails.adminData?.firstOrNull().let { adminData ->
                            mPrefUtils.setAdminDetails(adminData)
                            setData(adminData)
                        }
                    }
                    hideProgress()
                }

                Status.ERROR -> {
                    hideProgress()
                    showToast(this@NoticeBoardActivity, error?.errorMessage, ToastType.Error)
                }

                Status.EXCEPTION -> {
                    hideProgress()
                    showToast(this@NoticeBoardActivity, error?.errorMessage, ToastType.Error)
                }

                Status.LOADING -> {
                    showProgress()
                }
            }
        }
    }

    private fun setData(adminDetails: AdminData?){
        // A null argument sets both texts to null, which a TextView shows as empty.
        binding.contactWaTv.text = adminDetails?.whatsapp_number
        binding.withdrawInfoNoticeTv.text = adminDetails?.offer_description
    }

    fun setListener(){
        binding.backBtn.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        // Back is the only view registered with this listener, so no other click reaches here.
        if (v == binding.backBtn) {
            onBackPressedDispatcher.onBackPressed()
        }
    }
}
