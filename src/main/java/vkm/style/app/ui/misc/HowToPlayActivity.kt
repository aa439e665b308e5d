/*
 * Shows gameplay instructions and a video link taken from admin settings. It first uses the copy
 * cached in PrefUtils, then a fresh AppViewModel request. onCreate attaches the observer and click
 * listeners, fills the views from the cache, and then asks the view model to refetch. Each SUCCESS
 * caches the first AdminData entry and repaints the views. Tapping the link row opens the cached
 * link in an external viewer only when it contains https; otherwise a warning toast appears.
 */
package vkm.style.app.ui.misc

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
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
import vkm.style.app.databinding.ActivityHowToPlayBinding
import vkm.style.app.utils.ToastType
import vkm.style.app.utils.asString
import vkm.style.app.utils.resource.PrefUtils
import vkm.style.app.utils.resource.adminDetails
import vkm.style.app.utils.resource.Status
import vkm.style.app.utils.showToast
import vkm.style.app.viewmodel.AppViewModel

@AndroidEntryPoint(BaseActivity::class)
class HowToPlayActivity : Hilt_HowToPlayActivity(), View.OnClickListener {

    /**
     * Holds the cached admin details that fill the screen before the reply arrives and that the
     * link click reads.
     */
    @Inject lateinit var mPrefUtils: PrefUtils

    private val mAppViewModel: AppViewModel by viewModels()


    /**
     * Assigned in onCreate before setData or any click can touch it.
     */
    lateinit var binding: ActivityHowToPlayBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityHowToPlayBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Bottom padding stays 0, so content clears the status bar and side insets but extends
            // under the navigation bar.
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, 0)
            insets
        }
        setObservers()
        setListeners()
        // Cached values appear at once; the fetch below replaces them when a SUCCESS arrives.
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
                        showToast(this@HowToPlayActivity, asString(R.string.something_went_wrong), ToastType.Error)
                    } else {
                        // Only the first list entry is used; an empty or absent list gives null,
                        // which is both stored and shown.
                        adminDetails.adminData?.firstOrNull().let { adminData ->
                            mPrefUtils.setAdminDetails(adminData)
                            setData(adminData)
                        }
                    }
                    // Runs after either branch, so progress is hidden even when the body was
                    // missing.
                    hideProgress()
                }

                Status.ERROR -> {
                    hideProgress()
                    showToast(this@HowToPlayActivity, error?.errorMessage, ToastType.Error)
                }

                Status.EXCEPTION -> {
                    hideProgress()
                    showToast(this@HowToPlayActivity, error?.errorMessage, ToastType.Error)
                }

                Status.LOADING -> {
                    showProgress()
                }
            }
        }
    }

    private fun setData(adminDetails: AdminData?){
        binding.tvHowToPlayEng.text = adminDetails?.youtube_description
        // Lets long descriptions scroll inside their own TextViews.
        binding.tvHowToPlayEng.movementMethod = ScrollingMovementMethod()
        binding.tvHowToPlayHin.text = adminDetails?.youtube_des_native
        binding.tvHowToPlayHin.movementMethod = ScrollingMovementMethod()
        binding.ytLink.text = adminDetails?.youtube_link
    }

    fun setListeners(){
        binding.backBtn.setOnClickListener(this)
        binding.llYtLink.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        binding.let {
            if (v == it.backBtn){
                onBackPressedDispatcher.onBackPressed()
            }
            else if(v == it.llYtLink){
                // Reads the cached copy rather than the displayed text, so the link is whatever
                // the last successful fetch stored.
                mPrefUtils.adminDetails.let {
                    if (!it?.youtube_link.isNullOrBlank() && it?.youtube_link?.contains("https") == true){
                        Intent(Intent.ACTION_VIEW, Uri.parse(it.youtube_link)).let { intent ->
                            startActivity(intent)
                        }
                    }else{
                        showToast(this, this.getString(R.string.youtube_link_not_working), ToastType.Warning)
                    }
                }
            }
        }
    }
}
