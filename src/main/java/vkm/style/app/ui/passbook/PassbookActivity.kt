/*
 * Shows a wallet transaction history for a date range the user picks. onCreate pads the layout for
 * the system bars, wires the observer and click listeners, attaches the list adapter, and seeds
 * the range with yesterday and today. Tapping either date row opens a picker that writes back into
 * that same TextView. Tapping the show row reads both TextViews and the stored user id and asks
 * HomeViewModel for history, whose result the observer turns into progress, list or no-data
 * states. The two TextViews are the only record of the range, so their text must stay parseable by
 * LocalDate.parse.
 */
package vkm.style.app.ui.passbook

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.icu.util.Calendar
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import vkm.style.app.R
import vkm.style.app.base.BaseActivity
import vkm.style.app.databinding.ActivityPassbookBinding
import vkm.style.app.ui.passbook.adapter.PassbookAdapter
import vkm.style.app.utils.ToastType
import vkm.style.app.utils.asString
import vkm.style.app.utils.resource.PrefUtils
import vkm.style.app.utils.resource.Status
import vkm.style.app.utils.showToast
import vkm.style.app.viewmodel.HomeViewModel

/**
 * Hilt generates Hilt_PassbookActivity on top of BaseActivity, and field injection of mPrefUtils
 * happens during super.onCreate, so it is ready before any click can read it.
 */
@AndroidEntryPoint(BaseActivity::class)
class PassbookActivity : Hilt_PassbookActivity(), View.OnClickListener {

    lateinit var binding: ActivityPassbookBinding
    private val mHomeViewModel: HomeViewModel by viewModels()
    val mPassbookAdapter: PassbookAdapter by lazy {
        PassbookAdapter(this)
    }
    /**
     * Only the Ok button sets this to true, right before it calls the date-set listener. The
     * listener resets it every time, so a date-set callback that does not come through Ok never
     * changes the TextView.
     */
    var isOkayClicked: Boolean = false

    @Inject
    lateinit var mPrefUtils: PrefUtils
    /**
     * yyyy-MM-dd matches the ISO form that LocalDate.parse reads by default, so text written with
     * this formatter parses back in showDatePicker.
     */
    val dtf: DateTimeFormatter by lazy {
        DateTimeFormatter.ofPattern("yyyy-MM-dd")
    }
    /**
     * One Calendar is reused for every picker opening. Only its year, month and day are
     * overwritten each time.
     */
    val calendar: Calendar by lazy {
        Calendar.getInstance()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityPassbookBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Bottom padding is left at 0 so the content can extend under the navigation bar.
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, 0)
            insets
        }
        setObservers()
        setListeners()
        binding.rvPassbook.layoutManager = LinearLayoutManager(this)
        binding.rvPassbook.adapter = mPassbookAdapter
        // The default range is one day: yesterday to today, in dtf format.
        binding.fromDateTv.text = dtf.format(LocalDate.now().minusDays(1))
        binding.toDateTv.text = dtf.format(LocalDate.now())
    }

    private fun setObservers() {
        // Each emission drives the screen from its status. Only SUCCESS with a non-empty list
        // shows the RecyclerView.
        mHomeViewModel.historyLiveData.observe(this) {
            val data = it.data
            val error = it.error
            when (it.status) {
                Status.LOADING -> {
                    showProgress()
                }

                Status.SUCCESS -> {
                    // A payload whose status is "failure", in any letter case, is handled like a
                    // missing payload.
                    if (data == null || data.status.equals(
                            "failure", ignoreCase = true
                        )
                    ) {
                        showToast(this, asString(R.string.something_went_wrong), ToastType.Error)
                        binding.tvNoData.visibility = View.VISIBLE
                        binding.rvPassbook.visibility = View.GONE
                    } else {
                        // A null or empty list keeps the adapter's previous rows but hides them
                        // behind the no-data view.
                        if (!data.transectionHistoryList.isNullOrEmpty()) {
                            mPassbookAdapter.setList(data.transectionHistoryList)
                            binding.tvNoData.visibility = View.GONE
                            binding.rvPassbook.visibility = View.VISIBLE
                        } else {
                            binding.tvNoData.visibility = View.VISIBLE
                            binding.rvPassbook.visibility = View.GONE
                        }
                    }
                    hideProgress()
                }

                Status.ERROR -> {
                    // ERROR and EXCEPTION are handled the same way, and the toast text may be null
                    // when no error object came back.
                    showToast(this, error?.errorMessage, ToastType.Error)
                    hideProgress()
                    binding.tvNoData.visibility = View.VISIBLE
                    binding.rvPassbook.visibility = View.GONE
                }

                Status.EXCEPTION -> {
                    showToast(this, error?.errorMessage, ToastType.Error)
                    hideProgress()
                    binding.tvNoData.visibility = View.VISIBLE
                    binding.rvPassbook.visibility = View.GONE
                }

                else -> {}
            }
        }
    }

    /**
     * Calendar and DatePicker count months 0 to 11, while LocalDate counts them 1 to 12. A stored
     * monthValue of 3 is passed to the picker as 2, and a picked month of 2 is written back as 3.
     */
    fun showDatePicker(sourceTV: TextView) {
        val dateSetListener =
            DatePickerDialog.OnDateSetListener { datePicker, year, month, day ->
                if (isOkayClicked) sourceTV.text = LocalDate.of(year, (month + 1), day).format(dtf)
                isOkayClicked = false
            }
        // The picker opens on the date currently shown. Parsing throws if the text is not in
        // yyyy-MM-dd form.
        val date = LocalDate.parse(sourceTV.text.toString())
        calendar.set(Calendar.YEAR, date.year)
        calendar.set(Calendar.MONTH, date.monthValue - 1)
        calendar.set(Calendar.DAY_OF_MONTH, date.dayOfMonth)
        val dateDialog = DatePickerDialog(
            this, dateSetListener, //On Date set listener
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )
        // Cancel clears the flag, so a later date-set callback from this dialog is ignored.
        dateDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel") { dialog, pos ->
            if (pos == DialogInterface.BUTTON_NEGATIVE) {
                dialog.cancel()
                isOkayClicked = false
            }
        }
        // Ok reads the picker's current year, month and day and sends them through the same
        // listener with the flag raised.
        dateDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Ok") { dialog, pos ->
            if (pos == DialogInterface.BUTTON_POSITIVE) {
                isOkayClicked = true
                dateSetListener.onDateSet(
                    dateDialog.datePicker,
                    dateDialog.datePicker.year,
                    dateDialog.datePicker.month,
                    dateDialog.datePicker.dayOfMonth
                )
            }
        }
        // The to-date picker cannot go earlier than the current from-date. fromCalendar keeps the
        // current time of day, so minDate falls on that day.
        if (sourceTV == binding.toDateTv) {
            val fromDate = LocalDate.parse(binding.fromDateTv.text.toString())
            val fromCalendar = Calendar.getInstance()
            fromCalendar.set(Calendar.YEAR, fromDate.year)
            fromCalendar.set(Calendar.MONTH, fromDate.monthValue - 1)
            fromCalendar.set(Calendar.DAY_OF_MONTH, fromDate.dayOfMonth)
            // The from-picker gets no such limit.
            dateDialog.datePicker.minDate = fromCalendar.timeInMillis
        }
        dateDialog.show() //show date picker dialog
    }

    /**
     * All four views share this activity as their listener, and onClick tells them apart by
     * comparing the clicked view.
     */
    private fun setListeners() {
        binding.backBtn.setOnClickListener(this)
        binding.ConFromLy.setOnClickListener(this)
        binding.ConToLy.setOnClickListener(this)
        binding.showLy.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.backBtn -> {
                onBackPressedDispatcher.onBackPressed()
            }

            binding.ConFromLy -> showDatePicker(binding.fromDateTv)

            binding.ConToLy -> showDatePicker(binding.toDateTv)

            binding.showLy -> {
                // Without a stored user id the click does nothing and no request is made.
                val accountId = mPrefUtils.getUserId() ?: return
                // The dates are sent exactly as shown in the TextViews, in yyyy-MM-dd form.
                mHomeViewModel.getHistoryDetails(
                    "WALLET",
                    accountId,
                    binding.fromDateTv.text.toString(),
                    binding.toDateTv.text.toString()
                )
            }

            else -> {}
        }
    }

}
