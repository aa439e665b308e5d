/*
 * Shows a list of bets, each row with its number, a rupee-formatted amount and a delete icon.
 * Every change replaces the immutable list and redraws all rows with notifyDataSetChanged. A
 * delete removes the row first and then calls onBetRemove, so the owner can react, for example by
 * reading getTotalAmount.
 */
package vkm.style.app.ui.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import vkm.style.app.R
import vkm.style.app.data.response.BetsModel
import vkm.style.app.databinding.ItemBetBinding

class BetsAdapter(val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var itemList: List<BetsModel> = emptyList()
    /**
     * Runs after the row has already been removed, so the owner sees the shortened list.
     */
    var onBetRemove: () -> Unit = {}

    inner class ViewHolder(val binding: ItemBetBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            ItemBetBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = itemList[position]
        if (holder is ViewHolder) {
            holder.binding.apply {
                tvNumber.text = item.number
                tvAmount.text = context.getString(R.string.rupee_s, item.amount)
                ivDelete.setOnClickListener {
                    deleteItem(position)
                    onBetRemove()
                }
            }
        }
    }

    /**
     * Copies the list, drops the entry at the given index and swaps the copy in, so a List
     * returned earlier by the list getter keeps its old contents.
     */
    fun ItemBetBinding.deleteItem(position: Int) {
        itemList = itemList.toMutableList().apply {
            removeAt(position)
        }
        notifyDataSetChanged()
    }

    var list: List<BetsModel>
        get() = itemList
        set(newList) {
            itemList = newList
            notifyDataSetChanged()
        }

    /**
     * Sums each amount after toInt, so amounts 10 and 25 give 35, and an empty list gives 0.
     */
    fun getTotalAmount(): Int {
        return itemList.sumOf { it.amount.toInt() }
    }

    fun addItem(item: BetsModel) {
        itemList = itemList + item
        notifyDataSetChanged()
    }
}
