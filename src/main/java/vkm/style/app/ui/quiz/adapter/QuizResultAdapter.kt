/*
 * Shows graded quiz results, one row per question, with the user's chosen answer coloured against
 * the correct one. `setList` replaces the data and refreshes every row. Each bind numbers the row
 * from its position, paints the correct answer green, and paints the selected answer green on a
 * match or red otherwise.
 */
package vkm.style.app.ui.quiz.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import vkm.style.app.R
import vkm.style.app.data.response.QuestionsData
import vkm.style.app.data.response.QuizResultListResponse
import vkm.style.app.databinding.ItemResultBinding

class QuizResultAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Replaced only through `setList`, which refreshes all rows.
     */
    private var itemList: List<QuizResultListResponse.Result> = listOf()

    fun setList(list: List<QuizResultListResponse.Result>) {
        itemList = list
        notifyDataSetChanged()
    }

       var onAnswerClick: (QuestionsData.Question.Option) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemResultBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = itemList.size

    @SuppressLint("SetTextI18n", "ResourceAsColor")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val currentItem = itemList[position]
        if (holder is ViewHolder) {
            val binding = holder.binding
            // The number comes from the row position, not from the data, counting from one:
            // position 0 shows "Question 1:".
            binding.tvQuestionNo.text = "Question ${position + 1}:"
            binding.tvQuestion.text = currentItem.question
            binding.tvSelectedAnswer.text = currentItem.selectedOption
            binding.tvConrrectAnswer.text = currentItem.correctOption
            // This is set on every bind, so the correct answer is always green.
            binding.tvConrrectAnswer.setTextColor(context.getColor(R.color.green_open_text))
            // Matching compares option ids, not text. For example, selected 4 and correct 4 gives
            // green, while 4 against 7 gives red. Both branches set a colour, so a recycled row
            // never keeps the previous question's colour.
            if (currentItem.selectedOptionId==currentItem.correctOptionId){
                binding.tvSelectedAnswer.setTextColor(context.getColor(R.color.green_open_text))
            }else{
                binding.tvSelectedAnswer.setTextColor(context.getColor(R.color.red_close))

            }
        }
    }

    inner class ViewHolder(val binding: ItemResultBinding) : RecyclerView.ViewHolder(binding.root) {}


}
