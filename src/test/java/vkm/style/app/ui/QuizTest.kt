/*
 * The quiz is driven only through its views. Home's first game row offers it to an inactive
 * member, and the start screen shows the server's time limit. QuizActivity pages the questions in
 * a ViewPager2, with a numbered strip marking the current one. Results posts the picks to
 * submit_quiz.php, then QuizResultActivity shows them and fetches a new round. The helpers idle
 * the main looper before reading rows, since item views exist only after layout, and the timer is
 * run out by idling through virtual minutes.
 */
package vkm.style.app.ui

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import vkm.style.app.AppTest
import vkm.style.app.R
import vkm.style.app.ui.home.HomeActivity
import vkm.style.app.ui.quiz.QuizActivity
import vkm.style.app.ui.quiz.QuizResultActivity
import vkm.style.app.ui.quiz.StartQuizActivity

/** The quiz a member whose status is not "active" plays from Home, its timer and its result. */
class QuizTest : AppTest() {

    /** Lets the screens lay out (ViewPager2 pages, list rows) and scrolls finish. */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

    /**
     * findViewHolderForAdapterPosition gives null for a row that is not laid out. The looper is
     * idled first, and callers wait for a non-null row.
     */
    private fun row(list: RecyclerView, position: Int): View? {
        settle()
        return list.findViewHolderForAdapterPosition(position)?.itemView
    }

    /** The answer rows of the question on screen. */
    private fun answers(quiz: QuizActivity): List<TextView> {
        // The first child of a ViewPager2 is the RecyclerView holding its pages, so the current
        // page is that list's row at currentItem.
        val pages = quiz.binding.vpQuestion.getChildAt(0) as RecyclerView
        val options = row(pages, quiz.binding.vpQuestion.currentItem)!!.findViewById<RecyclerView>(R.id.rvAnswers)
        return (0 until options.childCount).map { options.getChildAt(it).findViewById(R.id.tvAnswer) }
    }

    /** The highlighted number of the strip (1-based), or null. */
    private fun highlighted(quiz: QuizActivity): Int? {
        settle()
        val strip = quiz.binding.rvNumbers
        val blue = app.getColor(R.color.blue)
        // A number counts as highlighted when its background tint's default colour is blue. For
        // example, with labels 1, 2 and 3 and the second one tinted, the result is 2.
        return (0 until strip.childCount).map { strip.getChildAt(it).findViewById<TextView>(R.id.tvNumber) }
            .firstOrNull { it.backgroundTintList?.defaultColor == blue }?.text?.toString()?.toInt()
    }

    private fun startQuiz(): StartQuizActivity {
        signIn(status = "inactive")
        val home = launch(HomeActivity::class.java).get()
        val games = home.binding.appBarMain.rvGames
        // The row and its play-quiz view appear only once Home has filled its game list.
        waitUntil("the quiz list") { row(games, 0)?.findViewById<View>(R.id.tvPlayQuiz) != null }
        row(games, 0)!!.findViewById<View>(R.id.tvPlayQuiz).performClick()
        return follow<StartQuizActivity>(nextStarted(home)).get()
    }

    private fun openQuestions(start: StartQuizActivity, limit: String = "05:00"): QuizActivity {
        // The time limit showing means the quiz has loaded before Start is tapped; a one-minute
        // limit reads 01:00.
        waitUntil("the time limit") { start.binding.tvTime.text.toString() == limit }
        start.binding.tvStartQuiz.performClick()
        return follow<QuizActivity>(nextStarted(start)).get()
    }

    private fun submitted(): List<Pair<Int, Int>> {
        // Reads the body of the last submit_quiz.php request. For example,
        // {"answers":[{"question_id":1,"option_id":12}]} gives [1 to 12].
        val body = JsonParser.parseString(backend.requests("submit_quiz.php").last()["_body"]).asJsonObject
        return body.getAsJsonArray("answers").map { it.asJsonObject.let { a -> a["question_id"].asInt to a["option_id"].asInt } }
    }

    @Test
    fun inactiveMemberPlaysFromHomeSeesEachAnswerAndPlaysAgain() {
        val start = startQuiz()
        val quiz = openQuestions(start)
        screenshot(start, "quiz-start")
        val next = quiz.binding.tvNext
        val previous = quiz.binding.tvPrevious

        next.performClick()
        waitForToast(string(R.string.please_select_answer))
        assertEquals(0, quiz.binding.vpQuestion.currentItem)
        assertEquals(listOf("A. One", "B. Two", "C. Three", "D. Four"), answers(quiz).map { it.text.toString() })
        assertEquals(1, highlighted(quiz))
        answers(quiz)[1].performClick()
        next.performClick()
        assertEquals(2, highlighted(quiz))
        assertEquals(View.VISIBLE, previous.visibility)
        previous.performClick()
        assertEquals(1, highlighted(quiz))
        assertEquals(View.GONE, previous.visibility)
        assertEquals(true, answers(quiz)[1].isSelected)

        next.performClick()
        answers(quiz)[0].performClick()
        next.performClick()
        assertEquals(3, highlighted(quiz))
        assertEquals(string(R.string.results), next.text.toString())
        answers(quiz)[1].performClick()
        assertEquals(true, answers(quiz)[1].isSelected)
        screenshot(quiz, "quiz-question")
        next.performClick()

        val result = follow<QuizResultActivity>(nextStarted(quiz)).get()
        // In the seeded quiz, each option id here is the question number followed by the option's
        // 1-based place. So B of question 1 is 12 and A of question 2 is 21.
        assertEquals(listOf(1 to 12, 2 to 21, 3 to 32), submitted())
        // Question 2's pick is the wrong one, and the next row shows it in red beside the correct
        // answer.
        assertEquals(string(R.string.you_answered_s_correctly_and_s_incorrectly, "2", "1"), result.binding.tvResult.text.toString())
        waitUntil("the answers") { row(result.binding.rvResult, 2) != null }
        val wrong = row(result.binding.rvResult, 1)!!
        assertEquals("Single pana", wrong.findViewById<TextView>(R.id.tvSelectedAnswer).text.toString())
        assertEquals(app.getColor(R.color.red_close), wrong.findViewById<TextView>(R.id.tvSelectedAnswer).currentTextColor)
        assertEquals("Triple pana", wrong.findViewById<TextView>(R.id.tvConrrectAnswer).text.toString())
        assertEquals(app.getColor(R.color.green_open_text),
            row(result.binding.rvResult, 0)!!.findViewById<TextView>(R.id.tvSelectedAnswer).currentTextColor)
        screenshot(result, "quiz-result")

        // playAgainData is the round the result screen fetches. Tapping before it arrives opens an
        // empty quiz, as the last test shows.
        waitUntil("a new round") { result.playAgainData != null }
        result.binding.tvPlayAgain.performClick()
        val again = follow<QuizActivity>(nextStarted(result)).get()
        assertEquals(1, highlighted(again))
        assertEquals(listOf(false, false, false, false), answers(again).map { it.isSelected })
    }

    @Test
    fun timeRunningOutSubmitsWhatIsAnsweredOnlyOnce() {
        // A timeInterval of "1" is a one-minute limit, shown on the start screen as 01:00.
        backend.data().getAsJsonObject("quiz").addProperty("timeInterval", "1")
        val quiz = openQuestions(startQuiz(), "01:00")
        answers(quiz)[1].performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1))
        waitUntil("the time's up toast") { ShadowToast.showedToast(string(R.string.times_up)) }
        assertEquals(View.GONE, quiz.binding.tvTimeLeft.visibility)
        val result = follow<QuizResultActivity>(nextStarted(quiz)).get()
        // Only the answered question is sent, and the two unanswered ones count as incorrect,
        // giving 1 and 2.
        assertEquals(listOf(1 to 12), submitted())
        assertEquals(string(R.string.you_answered_s_correctly_and_s_incorrectly, "1", "2"), result.binding.tvResult.text.toString())
        waitUntil("the answers") { row(result.binding.rvResult, 2) != null }
        assertEquals("", row(result.binding.rvResult, 2)!!.findViewById<TextView>(R.id.tvSelectedAnswer).text.toString())

        // Answered in time: Results submits, and once the quiz is closed its time running out neither toasts nor sends.
        waitUntil("a new round") { result.playAgainData != null }
        result.binding.tvPlayAgain.performClick()
        // The controller is kept so the finished screen can be taken through pause, stop and
        // destroy below.
        val screen = follow<QuizActivity>(nextStarted(result))
        val again = screen.get()
        repeat(3) { answers(again)[0].performClick(); again.binding.tvNext.performClick() }
        waitUntil("the second submission") { backend.requests("submit_quiz.php").size == 2 }
        waitUntil("the quiz closing") { again.isFinishing }
        // The screen is destroyed and old toasts are cleared. Any request or time's-up toast in
        // the next virtual minute could then only come from a timer left running.
        screen.pause().stop().destroy()
        ShadowToast.reset()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1))
        assertEquals(2, backend.requests("submit_quiz.php").size)
        assertFalse(ShadowToast.showedToast(string(R.string.times_up)))
    }

    @Test
    fun failedSubmissionIsToastedAndStaysOnTheQuestionsUntilResultsSendsAgain() {
        // Removes every question after the first, so the first question is also the last and Next
        // reads Results.
        backend.data().getAsJsonObject("quiz").getAsJsonArray("questions").let { while (it.size() > 1) it.remove(1) }
        val quiz = openQuestions(startQuiz())
        assertEquals(string(R.string.results), quiz.binding.tvNext.text.toString())
        answers(quiz)[1].performClick()
        backend.failNext("submit_quiz.php", 500)
        quiz.binding.tvNext.performClick()
        waitForToast("Server error 500")
        // A failed submission keeps the quiz open and starts no result screen.
        assertFalse(quiz.isFinishing)
        assertNull(shadowOf(quiz).nextStartedActivity)

        // Play again tapped before its questions came opens an empty quiz whose Next asks for an answer.
        backend.failNext("play_again.php", 500)
        quiz.binding.tvNext.performClick()
        val result = follow<QuizResultActivity>(nextStarted(quiz)).get()
        // The second tap sends the answers again. This time the server accepts them and the
        // results open.
        assertEquals(2, backend.requests("submit_quiz.php").size)
        waitForToast("Server error 500")
        result.binding.tvPlayAgain.performClick()
        val empty = follow<QuizActivity>(nextStarted(result)).get()
        empty.binding.tvNext.performClick()
        assertEquals(string(R.string.please_select_answer), toast())
    }
}
