/*
 * Shows a user's fund transaction history for one history type, read from the launching intent, in
 * a list that falls back to an empty-data message. onCreate sets up the views, registers the
 * LiveData observer and then asks HomeViewModel for the history. HomeViewModel reports back
 * through fundHistoryLiveData. The observer switches between the progress indicator, the list and
 * the no-data view according to each emitted status. The list stays hidden until a successful
 * response with entries arrives.
 */
package vkm.style.app.ui.funds

import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import vkm.style.app.R
import vkm.style.app.base.BaseActivity
import vkm.style.app.databinding.ActivityFundHistoryBinding
import vkm.style.app.ui.funds.adapter.FundHistoryAdapter
import vkm.style.app.utils.ToastType
import vkm.style.app.utils.asString
import vkm.style.app.utils.resource.PrefUtils
import vkm.style.app.utils.resource.Status
import vkm.style.app.utils.showToast
import vkm.style.app.viewmodel.HomeViewModel

/**
 * Hilt injects mPrefUtils during super.onCreate, so it can be used anywhere after that call in
 * onCreate.
 */
@AndroidEntryPoint(BaseActivity::class)
class FundHistoryActivity : Hilt_FundHistoryActivity(), View.OnClickListener {

    lateinit var binding: ActivityFundHistoryBinding

    @Inject
    lateinit var mPrefUtils: PrefUtils

    /**
     * The intent key must match the one FundsActivity writes, and the value is passed unchanged to
     * getFundHistory as the type; if it is missing, no request is made.
     */
    val historyType by lazy { intent.getStringExtra("game_history_type") }
    val title by lazy { intent.getStringExtra("title") }

    private val mHomeViewModel: HomeViewModel by viewModels()

    /**Adapters**/
    private val mFundHistoryAdapter by lazy { FundHistoryAdapter(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()
        binding = ActivityFundHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Only the top and side system-bar insets become padding, with bottom padding forced to 0.
        // Returning the insets unconsumed lets child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, 0)
            insets
        }

        binding.tvTitle.text = title
        binding.rvHistory.layoutManager = LinearLayoutManager(this)
        binding.rvHistory.adapter = mFundHistoryAdapter
        // The empty state is shown first, so the screen stays on "no data" if no request is made
        // or nothing is returned.
        binding.tvNoData.isVisible = true
        binding.rvHistory.isVisible = false

        setObservers()
        setListeners()

        // The request is sent only when both a user id and a history type exist; otherwise the
        // screen keeps the initial empty state.
        mPrefUtils.getUserId()?.let {
            historyType?.let { type -> mHomeViewModel.getFundHistory(type, it) }
        }
    }

    private fun setObservers() {
        mHomeViewModel.fundHistoryLiveData.observe(this) {
            val data = it.data
            val error = it.error
            when (it.status) {
                Status.SUCCESS -> {
                    // A transport-level SUCCESS still counts as a failure unless the body's own
                    // status equals "success" in any letter case, such as "SUCCESS".
                    if (data != null && data.status.equals("success", ignoreCase = true)) {
                        if (!data.depositHistories.isNullOrEmpty()) {
                            // The isNullOrEmpty check just above makes the !! hold here.
                            mFundHistoryAdapter.setList(data.depositHistories!!)
                            binding.tvNoData.isVisible = false
                            binding.rvHistory.isVisible = true
                        } else {
                            binding.tvNoData.isVisible = true
                            binding.rvHistory.isVisible = false
                        }
                    } else {
                        showToast(R.string.something_went_wrong.asString(), ToastType.Error)
                        binding.tvNoData.isVisible = true
                        binding.rvHistory.isVisible = false
                    }
                    hideProgress()
                }

                Status.ERROR -> {
                    showToast(error?.errorMessage, ToastType.Error)
                    hideProgress()
                    binding.tvNoData.isVisible = true
                    binding.rvHistory.isVisible = false
                }

                Status.EXCEPTION -> {
                    showToast(error?.errorMessage, ToastType.Error)
                    hideProgress()
                    binding.tvNoData.isVisible = true
                    binding.rvHistory.isVisible = false
                }

                // Only LOADING shows progress; each other handled branch hides it, and any
                // unlisted status changes nothing.
                Status.LOADING -> showProgress()
                else -> {}
            }
        }
    }

    private fun setListeners() {
        binding.backBtn.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        if (v == binding.backBtn) {
            onBackPressedDispatcher.onBackPressed()
        }
    }
}
