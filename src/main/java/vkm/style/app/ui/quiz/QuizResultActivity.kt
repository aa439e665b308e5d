/*
 * Shows how a quiz attempt went: the correct and wrong counts from the "result" extra, a list of
 * past results for the stored user, and a button that starts a new quiz. onCreate attaches
 * observers to two HomeViewModel LiveData streams, then starts two requests for the same user id:
 * getQuizResult and playAgain. The results observer fills QuizResultAdapter and shows or hides the
 * no-data label. The play-again observer keeps its payload in playAgainData for the click handler.
 * If no user id is stored, neither request is made and the list stays empty.
 */
package vkm.style.app.ui.quiz

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import vkm.style.app.R
import vkm.style.app.base.BaseActivity
import vkm.style.app.data.response.QuestionsData
import vkm.style.app.data.response.QuizResultListResponse
import vkm.style.app.data.response.SubmitAnswerResponse
import vkm.style.app.databinding.ActivityQuizResultBinding
import vkm.style.app.ui.quiz.adapter.QuizResultAdapter
import vkm.style.app.utils.ToastType
import vkm.style.app.utils.asString
import vkm.style.app.utils.resource.PrefUtils
import vkm.style.app.utils.resource.Status
import vkm.style.app.utils.showToast
import vkm.style.app.viewmodel.HomeViewModel

/**
 * Hilt generates Hilt_QuizResultActivity on top of BaseActivity, and injected fields such as
 * mPrefUtils are only set once super.onCreate has run.
 */
@AndroidEntryPoint(BaseActivity::class)
class QuizResultActivity : Hilt_QuizResultActivity(), View.OnClickListener {

    lateinit var binding: ActivityQuizResultBinding

    @Inject
    lateinit var mPrefUtils: PrefUtils

    val mHomeViewModel: HomeViewModel by viewModels()

    val mQuizResultAdapter by lazy { QuizResultAdapter(this) }

    /**
     * Read from the launching intent on first use. It is null when the extra is missing or is not
     * a SubmitAnswerResponse. API 33 and later use the typed overload; older versions cast the
     * untyped result instead.
     */
    val result by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("result", SubmitAnswerResponse::class.java)
        } else {
            intent.getParcelableExtra<Parcelable>("result") as? SubmitAnswerResponse
        }
    }

    /**
     * Set only by a successful playAgain response. Until then it is null, and the play-again
     * button passes that null along as the extra.
     */
    var playAgainData: QuestionsData? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()
        binding = ActivityQuizResultBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Edge-to-edge drawing puts content under the system bars, so the root view is padded by
        // their insets. The insets are returned unchanged so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        setObservers()
        setListeners()

        mPrefUtils.getUserId()?.let {
            mHomeViewModel.getQuizResult(it)
        }

        binding.rvResult.adapter = mQuizResultAdapter
        binding.tvNoData.visibility = View.GONE

        // Missing counts show as "0". For example, correct 3 with a null wrong count shows "3" and
        // "0".
        binding.tvResult.text = getString(
            R.string.you_answered_s_correctly_and_s_incorrectly,
            result?.correct?.toString() ?: "0",
            result?.wrong?.toString() ?: "0"
        )

        mPrefUtils.getUserId()?.let {
            mHomeViewModel.playAgain(it)
        }
    }

    private fun setObservers() {
        mHomeViewModel.quizResultLiveData.observe(this@QuizResultActivity) {
            it.let {

                val data = it.data
                val error = it.error

                when (it.status) {
                    Status.LOADING -> {
                        showProgress()
                    }

                    Status.SUCCESS -> {
                        if (data != null) {
                            val list = data.results
                            // A null results list leaves the adapter's current contents as they
                            // are.
                            list?.let {
                                mQuizResultAdapter.setList(list)
                            }

                            // The label shows for a null list and for an empty one alike.
                            binding.tvNoData.isVisible = list.isNullOrEmpty()

                        } else {
                            // A SUCCESS status with no body counts as a failure.
                            showToast(
                                R.string.something_went_wrong.asString(),
                                ToastType.Error
                            )
                        }
                        hideProgress()
                    }

                    Status.ERROR -> {
                        hideProgress()
                        showToast(error?.errorMessage, ToastType.Error)
                    }

                    Status.EXCEPTION -> {
                        hideProgress()
                        showToast(error?.errorMessage, ToastType.Error)
                    }

                    else -> {

                    }
                }
            }
        }

        mHomeViewModel.playAgainLiveData.observe(this@QuizResultActivity) {
            it.let {

                val data = it.data
                val error = it.error

                when (it.status) {
                    Status.LOADING -> {
                        showProgress()
                    }

                    Status.SUCCESS -> {
                        hideProgress()
                        if (data != null) {
                            // Kept until the user taps play again; nothing is shown at this point.
                            playAgainData = data
                        } else {
                            showToast(
                                R.string.something_went_wrong.asString(),
                                ToastType.Error
                            )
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
    }

    private fun setListeners() {
        binding.backBtn.setOnClickListener(this)
        binding.tvPlayAgain.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.backBtn -> {
                // Going through the dispatcher means any registered back callbacks run before the
                // default finish.
                onBackPressedDispatcher.onBackPressed()
            }

            binding.tvPlayAgain -> {

                // The stored questions go to QuizActivity under "quiz_questions". This screen then
                // finishes, so going back from the new quiz skips it.
                val intent = Intent(this@QuizResultActivity, QuizActivity::class.java)
                intent.putExtra("quiz_questions", playAgainData)
                startActivity(intent)
                finish()

            }
        }
    }
}
