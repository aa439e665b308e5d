/*
 * Shows a scrollable list of quiz questions, each row holding its own nested list of answer
 * options, and gathers the options the user picked. Assigning `list` redraws every row. Each bind
 * gives that row a fresh `AnswerAdapter` for the question's options and passes its clicks on to
 * `onAnswerClick`. `getSelectedAnswers` reads the `isSelected` flag of every option held in
 * `list`.
 */
package vkm.style.app.ui.quiz.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import vkm.style.app.data.response.QuestionsData
import vkm.style.app.data.response.SelectedAnswer
import vkm.style.app.databinding.ItemQuestionBinding

class QuizAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Only assigning a new list triggers the redraw; changing objects inside the current list does
     * not.
     */
    var list: List<QuestionsData.Question> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

       /**
        * Receives the option tapped in any question's answer list.
        */
       var onAnswerClick: (QuestionsData.Question.Option) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemQuestionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = list.size

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val currentItem = list[position]
        if (holder is ViewHolder) {
            val binding = holder.binding
            binding.tvQuestion.text = currentItem.text
            // A new adapter on every bind means a recycled row never shows the options of the
            // question it held before.
            val adapter = AnswerAdapter(context)
            binding.rvAnswers.adapter = adapter
            adapter.setList(currentItem.options)
            // The lambda reads `onAnswerClick` when the click happens, so reassigning it after
            // binding still takes effect.
            adapter.onAnswerClick = { onAnswerClick(it) }

        }
    }

    inner class ViewHolder(val binding: ItemQuestionBinding) : RecyclerView.ViewHolder(binding.root) {}


    /**
     * Produces one (question id, option id) pair per selected option, in question order and then
     * option order; for example, a question with two options selected adds two pairs, and a
     * question with none adds nothing.
     */
    fun getSelectedAnswers(): List<SelectedAnswer> {
        val selectedAnswers = mutableListOf<SelectedAnswer>()

        for (question in list) {
            val answers = question.options
                .filter { it.isSelected }
                .map { SelectedAnswer(question.id, it.id) }
            selectedAnswers.addAll(answers)
        }

        return selectedAnswers
    }

}
