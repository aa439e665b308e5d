/*
 * Shows the screen before a quiz starts. On creation it asks HomeViewModel for the quiz questions
 * and observes questionsLiveData, which drives the progress indicator, error toasts and the
 * displayed time allowance. Tapping start hands the data currently held in that LiveData to
 * QuizActivity and closes this screen. The back button goes through the back-press dispatcher.
 */
package vkm.style.app.ui.quiz

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.TimeUnit
import vkm.style.app.R
import vkm.style.app.base.BaseActivity
import vkm.style.app.databinding.ActivityStartQuizBinding
import vkm.style.app.utils.ToastType
import vkm.style.app.utils.asString
import vkm.style.app.utils.formatMinutes
import vkm.style.app.utils.resource.Status
import vkm.style.app.utils.showToast
import vkm.style.app.viewmodel.HomeViewModel

@AndroidEntryPoint(BaseActivity::class)
class StartQuizActivity : Hilt_StartQuizActivity(), View.OnClickListener {

    val mHomeViewModel: HomeViewModel by viewModels()

    lateinit var binding: ActivityStartQuizBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityStartQuizBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Root padding follows the system bars on the left, top and right, but the bottom stays at
        // zero so content can run under the navigation bar.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.updatePadding(left = systemBars.left, top = systemBars.top, right = systemBars.right, bottom = 0)
            insets
        }
        setObservers()
        setListeners()

        // This runs on every onCreate, so a recreated activity asks for the questions again even
        // though the view model survives.
        mHomeViewModel.getQuizQuestions()
    }

    private fun setObservers() {

        mHomeViewModel.questionsLiveData.observe(this) {
            val response = it.data
            val error = it.error

            when (it.status) {

                Status.SUCCESS -> {
                    if (response != null) {
                        // timeInterval is treated as a count of minutes in text form. For example,
                        // "15" becomes 900000 ms before formatting. A null or non-numeric value
                        // falls back to 0.
                        binding.tvTime.text =
                            TimeUnit.MINUTES.toMillis(response.timeInterval?.toLongOrNull() ?: 0L).formatMinutes()
                    } else {
                        // A success status that carries no data is reported to the user as a
                        // generic failure.
                        showToast(this, asString(R.string.something_went_wrong), ToastType.Error)
                    }
                    hideProgress()
                }

                Status.ERROR -> {
                    hideProgress()
                    showToast(this, error?.errorMessage, ToastType.Error)
                }

                Status.EXCEPTION -> {
                    hideProgress()
                    showToast(this, error?.errorMessage, ToastType.Error)
                }

                Status.LOADING -> {
                    showProgress()
                }

                else -> {}

            }
        }
    }

    private fun setListeners() {
        binding.backBtn.setOnClickListener(this)
        binding.tvStartQuiz.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Views are matched by equality against the bound views, so any other view falls through
        // without action.
        when (v) {
            binding.backBtn -> {
                onBackPressedDispatcher.onBackPressed()
            }

            binding.tvStartQuiz -> {
                val intent = Intent(this, QuizActivity::class.java)
                // The extra holds whatever the latest emission carries. If loading failed or has
                // not finished, this is null.
                intent.putExtra("quiz_questions", mHomeViewModel.questionsLiveData.value?.data)
                startActivity(intent)
                // Finishing removes this screen from the back stack, so leaving the quiz does not
                // return here.
                finish()
            }

        }
    }
}
