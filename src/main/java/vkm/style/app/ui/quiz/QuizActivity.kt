/*
 * Runs a timed multiple-choice quiz whose questions arrive as a parcelable extra in the launching
 * intent. The questions fill both a question pager and a strip of question numbers, and only the
 * Previous and Next buttons move between pages. Each page change updates the button labels and
 * highlights the matching number. Answers go to HomeViewModel either from Next on the last
 * answered page or when the countdown ends, and the isAnswerSubmitted flag keeps the two paths
 * from sending twice. The observer shows progress, opens the result screen on success and allows
 * another submission on failure.
 */
package vkm.style.app.ui.quiz

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Html
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.viewpager2.widget.ViewPager2
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import vkm.style.app.R
import vkm.style.app.base.BaseActivity
import vkm.style.app.data.response.QuestionsData
import vkm.style.app.data.response.SelectedAnswers
import vkm.style.app.databinding.ActivityQuizBinding
import vkm.style.app.ui.quiz.adapter.QuestionNumbersAdapter
import vkm.style.app.ui.quiz.adapter.QuizAdapter
import vkm.style.app.utils.ToastType
import vkm.style.app.utils.asString
import vkm.style.app.utils.resource.PrefUtils
import vkm.style.app.utils.resource.Status
import vkm.style.app.utils.showToast
import vkm.style.app.viewmodel.HomeViewModel

/**
 * With Hilt's annotation taking BaseActivity as its argument, the generated Hilt_QuizActivity sits
 * between the two, and the injected fields are set during super.onCreate.
 */
@AndroidEntryPoint(BaseActivity::class)
class QuizActivity : Hilt_QuizActivity(), View.OnClickListener {

    /**
     * Assigned in onCreate before the timer starts, so the timer callbacks always find it set.
     */
    lateinit var binding: ActivityQuizBinding

    @Inject
    lateinit var mPrefUtils: PrefUtils

    val mHomeViewModel: HomeViewModel by viewModels()

    /**
     * Set once answers are sent, by either the timer or the last Next tap, so the two paths never
     * submit twice; cleared when the submission fails.
     */
    var isAnswerSubmitted = false

    /** The running quiz timer, cancelled when the screen is destroyed. */
    private var countDownTimer: CountDownTimer? = null

    val mQuizAdapter by lazy { QuizAdapter(this) }

    val mQuestionNumbersAdapter by lazy { QuestionNumbersAdapter(this) }

    /**
     * Read once, on first use; it is null when the extra is missing or holds another type. API 33
     * and above use the typed overload, and older versions use the untyped one with a safe cast.
     */
    val quizData by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("quiz_questions", QuestionsData::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra("quiz_questions") as? QuestionsData
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityQuizBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.updatePadding(
                left = systemBars.left,
                top = systemBars.top,
                right = systemBars.right,
                bottom = systemBars.bottom
            )
            insets
        }
        setObservers()
        setListeners()

        binding.rvNumbers.adapter = mQuestionNumbersAdapter

        binding.vpQuestion.adapter = mQuizAdapter
        // Swiping is off, so a page can only be left through onClick, which enforces the
        // selected-answer check.
        binding.vpQuestion.isUserInputEnabled = false

        binding.tvPrevious.isGone = true
        binding.tvNext.isVisible = true

        binding.vpQuestion.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // For example, with 5 questions, page 0 hides Previous and page 4 labels Next as
                // Results.
                binding.tvPrevious.isVisible = position != 0
                if (position == mQuizAdapter.itemCount.minus(1)) {
                    binding.tvNext.text = getString(R.string.results)
                } else {
                    binding.tvNext.text = getString(R.string.next)
                }
                // The strip is highlighted by question id rather than by position, and a question
                // without an id leaves the previous highlight in place.
                mQuizAdapter.list[binding.vpQuestion.currentItem].id?.let { mQuestionNumbersAdapter.selectItem(it) }
                binding.rvNumbers.scrollToPosition(position)
            }
        })

        quizData?.questions?.let { mQuizAdapter.list = it }
        quizData?.questions?.let { mQuestionNumbersAdapter.setList(it) }
        // Highlights the first question in the number strip as soon as the lists are filled; a quiz
        // opened without questions has none.
        mQuizAdapter.list.getOrNull(binding.vpQuestion.currentItem)?.id?.let { mQuestionNumbersAdapter.selectItem(it) }
        // A one-question quiz starts on its last page, so the Results label is set here directly.
        if (quizData?.questions?.size == 1) {
            binding.tvNext.text = getString(R.string.results)
        }

        // The interval is parsed as whole minutes, so "15" runs a 15-minute timer. A missing or
        // non-numeric value starts no timer.
        quizData?.timeInterval?.let {
            it.toIntOrNull()?.let { minutes ->
                countDownTimerMethod(minutes)
            }
        }
    }

    private fun setObservers() {
        // Bound to this activity's lifecycle, so results that arrive while the screen is stopped
        // are delivered when it resumes.
        mHomeViewModel.submitAnswerLiveData.observe(this) { resource ->
            val response = resource.data
            val error = resource.error
            when (resource.status) {
                Status.SUCCESS -> {
                    hideProgress()
                    if (response != null) {
                        showToast(response.msg, ToastType.Success)
                        startActivity(
                            Intent(this, QuizResultActivity::class.java).putExtra(
                                "result", response
                            )
                        )
                        // Finishing means that Back on the result screen does not return to the
                        // finished quiz.
                        finish()
                    } else {
                        // A success without a body leaves isAnswerSubmitted set, so the answers
                        // cannot be sent again from this screen.
                        showToast(R.string.something_went_wrong.asString(), ToastType.Error)
                    }
                }

                Status.ERROR -> {
                    hideProgress()
                    // Not sent after all, so Results may submit again.
                    isAnswerSubmitted = false
                    showToast(error?.errorMessage, ToastType.Error)
                }

                Status.EXCEPTION -> {
                    hideProgress()
                    isAnswerSubmitted = false
                    showToast(error?.errorMessage, ToastType.Error)
                }

                Status.LOADING -> {
                    showProgress()
                }
            }
        }
    }

    // Counts down the quiz time and submits the answers automatically when it runs out
    fun countDownTimerMethod(minutes: Int) {
        // For example, 15 minutes gives 900,000 ms, and the timer ticks once per second.
        val totalMilliSeconds: Long = TimeUnit.MINUTES.toMillis(minutes.toLong())
        countDownTimer = object : CountDownTimer(totalMilliSeconds, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // For example, 754,300 ms left gives 754 s, which is shown as 12:34.
                val totalSeconds = millisUntilFinished / 1000
                val minutes = totalSeconds / 60
                val seconds = totalSeconds % 60
                val timeText = String.format("%02d:%02d", minutes, seconds)
                val labelHtml = "<font color=#000000>Time left: </font>"
                val timeHtml = "<font color=#0C6BE8>$timeText</font>"
                // This overload needs API 24 or higher.
                binding.tvTimeLeft.text = Html.fromHtml(labelHtml + timeHtml, Html.FROM_HTML_MODE_LEGACY)
            }

            override fun onFinish() {
                binding.tvTimeLeft.isGone = true
                showToast(getString(R.string.times_up), ToastType.Warning)
                // Skipped when Next on the last page has already sent the answers and the request
                // is still pending or has succeeded.
                if (!isAnswerSubmitted) {
                    isAnswerSubmitted = true
                    // The user id is stored as text; when it is missing or not numeric, it is sent
                    // as null.
                    mHomeViewModel.submitAnswers(
                        SelectedAnswers(
                            mPrefUtils.getUserId()
                                ?.toIntOrNull(), mQuizAdapter.getSelectedAnswers()
                        )
                    )
                }
            }
        }.start()
    }

    override fun onDestroy() {
        // Once the quiz is left or submitted, its time running out neither toasts nor submits.
        countDownTimer?.cancel()
        super.onDestroy()
    }

    private fun setListeners() {
        binding.backBtn.setOnClickListener(this)
        binding.tvNext.setOnClickListener(this)
        binding.tvPrevious.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        if (v == binding.backBtn) {
            // Going through the dispatcher lets any registered back callbacks run before the
            // activity closes.
            onBackPressedDispatcher.onBackPressed()
        } else if (v == binding.tvNext) {
            // Null when the quiz has no questions, which then counts as nothing selected.
            val question = mQuizAdapter.list.getOrNull(binding.vpQuestion.currentItem)
            // The question only counts as answered when one of its options is marked selected.
            val selectedOption = question?.options?.find { it.isSelected }
            // With an answer and pages still ahead, Next moves one page forward. With an answer on
            // the last page, it submits instead.
            if (selectedOption != null && binding.vpQuestion.currentItem != mQuizAdapter.itemCount.minus(
                    1
                )
            ) {
                binding.vpQuestion.currentItem = binding.vpQuestion.currentItem.plus(1)
            } else if (question?.options?.find { it.isSelected } != null && binding.vpQuestion.currentItem == mQuizAdapter.itemCount.minus(
                    1
                )
            ) {
                // Last question answered: submit only once
                if (!isAnswerSubmitted) {
                    isAnswerSubmitted = true
                    mHomeViewModel.submitAnswers(
                        SelectedAnswers(
                            mPrefUtils.getUserId()
                                ?.toIntOrNull(), mQuizAdapter.getSelectedAnswers()
                        )
                    )
                }
            } else {
                // This is reached when the current question has no selected option, or when the
                // quiz has no questions.
                showToast(getString(R.string.please_select_answer), ToastType.Warning)
            }
        } else if (v == binding.tvPrevious) {
            // Previous is hidden on page 0, so the index never goes below zero.
            binding.vpQuestion.currentItem = binding.vpQuestion.currentItem.minus(1)
        }
    }
}
