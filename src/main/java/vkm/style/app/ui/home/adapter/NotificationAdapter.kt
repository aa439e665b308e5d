/*
 * Backs the notification list. setList replaces the held list and redraws it, and each bound row
 * shows one NotificationData.Notification's fields as plain text. It keeps no paging state, so
 * adding rows means passing a whole new list.
 */
package vkm.style.app.ui.home.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import vkm.style.app.data.response.NotificationData
import vkm.style.app.databinding.ItemNotificationBinding

/**
 * One row per notification: title, message and date, as the server sends them.
 */
class NotificationAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Empty until setList is called; getItemCount follows its size.
     */
    private var itemList: List<NotificationData.Notification> = emptyList()

    inner class ViewHolder(val binding: ItemNotificationBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            ItemNotificationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemCount(): Int = itemList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = itemList[position]
        // Only this adapter's ViewHolder is ever created, so the type check merely gives access to
        // binding.
        if (holder is ViewHolder) {
            holder.binding.apply {
                tvNotiTitle.text = item.title
                tvNotiDec.text = item.description
                tvNotiDate.text = item.date
            }
        }
    }

    /**
     * Replaces the whole list and redraws every row.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setList(list: List<NotificationData.Notification>) {
        // Stores the caller's list itself, not a copy. A new call drops the old rows entirely.
        itemList = list
        notifyDataSetChanged()
    }
}
