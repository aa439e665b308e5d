/*
 * Shows the signed-in user's notifications in a list, with a text shown when there is nothing to
 * display. onCreate sets up edge-to-edge padding and the RecyclerView and attaches the observer
 * before it requests data. It shows the empty text first, then asks HomeViewModel to load
 * notifications for the stored user id. The observer turns the progress indicator on and off,
 * fills the adapter, and switches between the list and the empty text by response status.
 */
package vkm.style.app.ui.home

import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import vkm.style.app.R
import vkm.style.app.base.BaseActivity
import vkm.style.app.databinding.ActivityNotificationBinding
import vkm.style.app.ui.home.adapter.NotificationAdapter
import vkm.style.app.utils.ToastType
import vkm.style.app.utils.asString
import vkm.style.app.utils.resource.PrefUtils
import vkm.style.app.utils.resource.Status
import vkm.style.app.utils.showToast
import vkm.style.app.viewmodel.HomeViewModel

@AndroidEntryPoint(BaseActivity::class)
class NotificationActivity : Hilt_NotificationActivity(), View.OnClickListener {

    lateinit var binding: ActivityNotificationBinding

    @Inject
    lateinit var mPrefUtils: PrefUtils

    private val mHomeViewModel: HomeViewModel by viewModels()

    /**
     * Built lazily, so it is first created in onCreate when it is set on the RecyclerView; it
     * takes this activity as its argument.
     */
    val mNotificationAdapter by lazy {
        NotificationAdapter( this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityNotificationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Pads the root by the system bar insets so content is not drawn under the status or
        // navigation bars once enableEdgeToEdge is on.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        binding.rvNotification.layoutManager = LinearLayoutManager(this)
        binding.rvNotification.adapter = mNotificationAdapter
        // The observer is attached before the load request at the end of onCreate is made.
        setObservers()
        setListeners()

        // The empty text is the default until a successful response with a non-empty list arrives.
        binding.tvNoData.visibility = View.VISIBLE
        binding.rvNotification.visibility = View.GONE

        // If no user id is stored, no request is made and the empty text stays visible.
        mPrefUtils.getUserId()?.let { mHomeViewModel.getNotificationList(it) }
    }

    private fun setObservers() {
        mHomeViewModel.notificationLiveData.observe(this) {
            val data = it.data
            val error = it.error

            when (it.status) {
                Status.SUCCESS -> {
                    //success
                    if (data != null && data.status.equals("success", ignoreCase = true)) {
                        // A null or empty list shows the empty text instead of an empty
                        // RecyclerView.
                        if (!data.notificationList.isNullOrEmpty()) {
                            mNotificationAdapter.setList(data.notificationList)

                            binding.tvNoData.visibility = View.GONE
                            binding.rvNotification.visibility = View.VISIBLE
                        } else {
                            binding.tvNoData.visibility = View.VISIBLE
                            binding.rvNotification.visibility = View.GONE
                        }
                    } else {
                        //something went wrong
                        showToast(R.string.something_went_wrong.asString(), ToastType.Error)

                        binding.tvNoData.visibility = View.VISIBLE
                        binding.rvNotification.visibility = View.GONE
                    }
                    // Runs for both success outcomes, closing the indicator that LOADING opened.
                    hideProgress()
                }

                Status.LOADING -> {
                    showProgress()
                }

                Status.ERROR -> {
                    //error
                    showToast(error?.errorMessage, ToastType.Error)
                    hideProgress()

                    binding.tvNoData.visibility = View.VISIBLE
                    binding.rvNotification.visibility = View.GONE
                }

                Status.EXCEPTION -> {
                    //exception
                    showToast(error?.errorMessage, ToastType.Error)
                    hideProgress()

                    binding.tvNoData.visibility = View.VISIBLE
                    binding.rvNotification.visibility = View.GONE
                }

                else -> {}
            }
        }
    }

    private fun setListeners() {
        binding.backBtn.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Matches the clicked view against the bound back button; clicks from any other view do
        // nothing.
        when (v) {
            binding.backBtn -> {
                onBackPressedDispatcher.onBackPressed()
            }
        }
    }

}
