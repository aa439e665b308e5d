/*
 * Shows one cell per entry in digits, each with a text field where the user types points for that
 * digit. The points are stored in SharedData.bettingData under the digit string. Each edit writes
 * or removes that key, and each bind reads the key back into the field, so entered values survive
 * cell recycling. After every edit the delegate's reloadFooterView is called, so a footer can
 * refresh from the shared data.
 */
package vkm.style.app.ui.home.adapter

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import vkm.style.app.databinding.CellDigitBinding
import vkm.style.app.interfaces.RecyclerViewDelegate
import vkm.style.app.utils.SharedData

/**
 * Each text edit calls mRecyclerViewDelegate through !!, so it must be non-null before the user
 * types.
 */
class DigitListAdapter(
    val context: Context,
    var pana: Int = 0,
    var digits: Array<String>,
    var mRecyclerViewDelegate: RecyclerViewDelegate?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class ViewHolder(val binding: CellDigitBinding) : RecyclerView.ViewHolder(binding.root) {
        // The cell's one watcher, replaced on every bind.
        var watcher: TextWatcher? = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            CellDigitBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemCount(): Int {
        return digits.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            val item = digits[position]
            holder.binding.apply {
                tvDigit.text = item
                // Stores position plus one, which the watcher reads back to find its digit. For
                // example, position 0 gets tag 1, which maps back to digits[0].
                etDigit.tag = position + 1
                // The previous bind's watcher goes first, so restoring the text stores nothing.
                etDigit.removeTextChangedListener(holder.watcher)
                // Restores points already entered for this digit; a digit with no entry shows an
                // empty field, whatever the recycled cell showed before.
                val points: Int? =
                    if (SharedData.bettingData.get(item) != null) SharedData.bettingData[item].asInt else null
                etDigit.setText(points?.let { "$points" } ?: "")
                holder.watcher = object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

                    override fun afterTextChanged(s: Editable) {
                        val number: String = digits[etDigit.tag as Int - 1]
                        val points = s.toString()
                        // Clearing the field removes the digit's key, so only digits with entered
                        // points remain. Any non-empty text is stored as the string typed.
                        if (points.isEmpty()) {
                            if (SharedData.bettingData.has(number)) SharedData.bettingData.remove(
                                number
                            )
                        } else {
                            SharedData.bettingData.addProperty(number, points)
                        }
                        mRecyclerViewDelegate!!.reloadFooterView()
                    }

                }
                etDigit.addTextChangedListener(holder.watcher)
            }
        }
    }
}
