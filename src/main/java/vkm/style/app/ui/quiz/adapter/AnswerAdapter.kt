/*
 * Lists the answer options for one question, labelled by letter from their position. It lets at
 * most one option be picked. A tap counts only while no option in the list is selected; it is then
 * reported through onAnswerClick and marked selected. The selected flag is written onto the Option
 * objects passed to setList, so the caller's objects change too.
 */
package vkm.style.app.ui.quiz.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import vkm.style.app.data.response.QuestionsData.Question.Option
import vkm.style.app.databinding.ItemAnswerBinding

class AnswerAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var itemList: List<Option> = emptyList()

    /**
     * Defaults to a no-op. It is invoked before the selection is applied, so the tapped option
     * still has isSelected false at that point.
     */
    var onAnswerClick: (Option) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemAnswerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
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
                    // The label adds the position to the char code. Position 0 gives "A." and
                    // position 2 gives "C.".
                    tvAnswer.text = "${'A' + position}. ${item.text}"
                    tvAnswer.isSelected = item.isSelected

                    tvAnswer.setOnClickListener {
                        // Once any option is selected, later taps are ignored until setList
                        // supplies options with none selected.
                        val selectedItem = itemList.find { it.isSelected }
                        if (selectedItem == null) {
                            onAnswerClick(item)
                            selectItem(item)
                        }
                    }
                }
            }
        }
    }

    /**
     * Every option whose id equals the tapped one is marked and all others are cleared. The whole
     * list is then redrawn.
     */
    fun ItemAnswerBinding.selectItem(item: Option) {
        itemList.forEach {
            it.isSelected = it.id == item.id
        }
        notifyDataSetChanged()
    }

    fun setList(list: List<Option>) {
        itemList = list
        notifyDataSetChanged()
    }

    inner class ViewHolder(val binding: ItemAnswerBinding) : RecyclerView.ViewHolder(binding.root)
}
