/*
 * Shows one numbered marker per quiz question, with numbers taken from list position starting at
 * 1. A question flagged as selected gets a blue background with white text; every other question
 * is light gray with black text. selectItem moves that flag by id and redraws all rows. The flag
 * lives on the Question objects given to setList.
 */
package vkm.style.app.ui.quiz.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import vkm.style.app.R
import vkm.style.app.data.response.QuestionsData.Question
import vkm.style.app.databinding.ItemNumberBinding

class QuestionNumbersAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var itemList: List<Question> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemNumberBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = itemList[position]

        when (holder) {
            is ViewHolder -> {
                holder.binding.apply {
                    // The number shown is based on the position, not the question id. The first
                    // row always reads "1".
                    tvNumber.text = "${position + 1}"
                    if (item.isSelected) {
                        // Both branches set the tint and the text colour because recycled rows
                        // otherwise keep the colours of the question they showed before.
                        tvNumber.backgroundTintList = context.getColorStateList(R.color.blue)
                        tvNumber.setTextColor(context.getColorStateList(R.color.white))
                    } else {
                        tvNumber.backgroundTintList = context.getColorStateList(R.color.light_gray)
                        tvNumber.setTextColor(context.getColorStateList(R.color.black))
                    }
                }
            }
        }
    }

    fun setList(list: List<Question>) {
        itemList = list
        notifyDataSetChanged()
    }

    /**
     * Every question whose id matches is highlighted, and every other question is cleared. An id
     * that matches nothing leaves no marker highlighted.
     */
    fun selectItem(id: Int) {
        itemList.forEach {
            it.isSelected = it.id == id
        }
        notifyDataSetChanged()
    }

    inner class ViewHolder(val binding: ItemNumberBinding) : RecyclerView.ViewHolder(binding.root)


}
