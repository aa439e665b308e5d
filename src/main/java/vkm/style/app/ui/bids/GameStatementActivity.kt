/*
 * Shows one member's bid or win statement between two dates. onCreate fills both date fields with
 * defaults and starts observing HomeViewModel.historyLiveData before any request is made. The Show
 * button reads the stored user id, the history type from the intent and the two date texts, then
 * asks getHistoryDetails for the list. Each Resource the view model publishes drives the progress
 * indicator, an error toast and the swap between the list and the empty label. The date fields
 * double as state: both the picker and the request read their yyyy-MM-dd text.
 */
package vkm.style.app.ui.bids

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import vkm.style.app.R
import vkm.style.app.base.BaseActivity
import vkm.style.app.databinding.ActivityGameStatementBinding
import vkm.style.app.ui.bids.adapter.GameHistoryAdapter
import vkm.style.app.utils.ToastType
import vkm.style.app.utils.asString
import vkm.style.app.utils.resource.PrefUtils
import vkm.style.app.utils.resource.Status
import vkm.style.app.utils.showToast
import vkm.style.app.viewmodel.HomeViewModel

/**
 * Bid or win statement for a chosen date range. MyBidsActivity passes the history type ("BID" or
 * "WIN") and the heading; Show sends the request.
 */
@AndroidEntryPoint(BaseActivity::class)
class GameStatementActivity : Hilt_GameStatementActivity(), View.OnClickListener {

    /**
     * Assigned in onCreate before any listener or observer uses it.
     */
    lateinit var binding: ActivityGameStatementBinding

    /**
     * Hilt fills this during super.onCreate. It is read only on Show, for the user id.
     */
    @Inject
    lateinit var mPrefUtils: PrefUtils

    private val mHomeViewModel: HomeViewModel by viewModels()

    /**
     * Read lazily from the launching intent. It is null when the extra is missing, and Show then
     * does nothing.
     */
    val historyType by lazy { intent.getStringExtra("game_history_type") }
    /**
     * A missing extra gives null, which leaves the heading empty.
     */
    val title by lazy { intent.getStringExtra("title") }

    private val mGameHistoryAdapter by lazy { GameHistoryAdapter(this) }

    /**
     * One formatter writes the default dates and the picker results and parses them back, so all
     * of them agree on yyyy-MM-dd.
     */
    val dtf: DateTimeFormatter by lazy { DateTimeFormatter.ofPattern("yyyy-MM-dd") }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityGameStatementBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Pads for the system bars on every side except the bottom, so edge-to-edge drawing does
        // not cover the top bar.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, 0)
            insets
        }

        binding.tvTitle.text = title
        binding.rvHistory.layoutManager = LinearLayoutManager(this)
        binding.rvHistory.adapter = mGameHistoryAdapter
        // The default range runs from yesterday to today, as on the passbook.
        binding.fromDateTv.text = dtf.format(LocalDate.now().minusDays(1))
        binding.toDateTv.text = dtf.format(LocalDate.now())
        // Empty until Show brings a non-empty list.
        binding.tvNoData.isVisible = true
        binding.rvHistory.isVisible = false

        // The observer is bound to this activity's lifecycle. After a rotation, the retained view
        // model's last Resource is delivered again and redrawn.
        setObservers()
        setListeners()
    }

    private fun setObservers() {
        mHomeViewModel.historyLiveData.observe(this) {
            val data = it.data
            val error = it.error
            when (it.status) {
                Status.LOADING -> showProgress()

                Status.SUCCESS -> {
                    // A reply whose status is "failure", in any letter case, counts as an error
                    // even though the request succeeded. A null body is treated the same way.
                    if (data == null || data.status.equals("failure", ignoreCase = true)) {
                        showToast(this, asString(R.string.something_went_wrong), ToastType.Error)
                        showList(false)
                    } else if (!data.transectionHistoryList.isNullOrEmpty()) {
                        mGameHistoryAdapter.setList(data.transectionHistoryList)
                        showList(true)
                    } else {
                        showList(false)
                    }
                    // hideProgress runs on every success branch, after the list or label has been
                    // updated.
                    hideProgress()
                }

                // ERROR and EXCEPTION are handled alike. error may be null, so the message passed
                // on is nullable.
                Status.ERROR, Status.EXCEPTION -> {
                    showToast(this, error?.errorMessage, ToastType.Error)
                    hideProgress()
                    showList(false)
                }

                else -> {}
            }
        }
    }

    /**
     * Keeps the list and the empty label mutually exclusive; every result path ends here.
     */
    private fun showList(show: Boolean) {
        binding.tvNoData.isVisible = !show
        binding.rvHistory.isVisible = show
    }

    /**
     * Opens a picker on the date shown in sourceTV (yyyy-MM-dd) and writes the chosen date back.
     * The to-date cannot go earlier than the from-date.
     */
    fun showDatePicker(sourceTV: TextView) {
        // Parsing the field's own text makes the picker open on the date last chosen. The text
        // must stay in yyyy-MM-dd, or parse throws.
        val date = LocalDate.parse(sourceTV.text.toString(), dtf)
        val dateDialog = DatePickerDialog(
            this,
            { _, year, month, day ->
                // The picker's months run 0 to 11.
                sourceTV.text = LocalDate.of(year, month + 1, day).format(dtf)
            },
            date.year, date.monthValue - 1, date.dayOfMonth
        )
        // Compares against the binding's view by identity to tell which field is being edited.
        if (sourceTV == binding.toDateTv) {
            val fromDate = LocalDate.parse(binding.fromDateTv.text.toString(), dtf)
            // minDate takes epoch milliseconds, so the from-date is converted at local midnight in
            // the device's time zone.
            dateDialog.datePicker.minDate =
                fromDate.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
        }
        dateDialog.show()
    }

    private fun setListeners() {
        binding.backBtn.setOnClickListener(this)
        binding.ConFromLy.setOnClickListener(this)
        binding.ConToLy.setOnClickListener(this)
        binding.showLy.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.backBtn -> onBackPressedDispatcher.onBackPressed()

            binding.ConFromLy -> showDatePicker(binding.fromDateTv)

            binding.ConToLy -> showDatePicker(binding.toDateTv)

            binding.showLy -> {
                // No request without a stored user id or a history type.
                val memberId = mPrefUtils.getUserId() ?: return
                val type = historyType ?: return
                // Dates go out exactly as shown in the two fields. The result arrives through
                // historyLiveData, not as a return value.
                mHomeViewModel.getHistoryDetails(
                    type,
                    memberId,
                    binding.fromDateTv.text.toString(),
                    binding.toDateTv.text.toString()
                )
            }

            else -> {}
        }
    }
}
