/*
 * Shows a row or column of toolbar buttons in a RecyclerView and reports taps as integer tags. The
 * caller replaces the whole list through updateData, and that call rebinds every row. Each bind
 * sets the icon and the optional label, attaches a click handler that passes the item's tag to
 * listener, and sets the enabled state from disabledTags. disabledTags does not trigger a redraw
 * when it changes, so a change only shows after the next rebind, such as another updateData call.
 * isVertical is fixed at construction and picks the short button layout for every row.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.adapters.lists

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.misc.ToolbarButtonShortViewHolder
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.misc.ToolbarButtonViewHolder
import com.valnonix.benjaminwordsworth.databinding.RecyclerItemToolbarButtonBinding
import com.valnonix.benjaminwordsworth.databinding.RecyclerItemToolbarShortButtonBinding

class ToolbarButtonsAdapter(private val isVertical: Boolean = false): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Swapped as a whole by updateData and never changed in place.
     */
    private var data: List<ToolbarButtonData> = emptyList()
    /**
     * While null, taps are still received but no callback is made.
     */
    var listener : ToolbarListener? = null
    /** Tags of the buttons that are shown disabled and ignore taps. */
    val disabledTags = mutableSetOf<Int>()

    override fun getItemCount(): Int { return data.count() }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = data[position]

        when (holder) {
            is ToolbarButtonViewHolder -> {
                holder.binding.icon.setImageResource(item.image)
                // GONE instead of INVISIBLE, so a button without a label takes no space for it;
                // text is only written when it will be shown.
                if (item.value != null) {
                    holder.binding.value.text = item.value
                    holder.binding.value.visibility = View.VISIBLE
                } else {
                    holder.binding.value.visibility = View.GONE
                }
            }
            is ToolbarButtonShortViewHolder -> {
                holder.binding.icon.setImageResource(item.image)
                if (item.value != null) {
                    holder.binding.value.text = item.value
                    holder.binding.value.visibility = View.VISIBLE
                } else {
                    holder.binding.value.visibility = View.GONE
                }
            }
        }

        // The lambda captures this item, so a recycled holder reports the tag of the row it is
        // bound to now.
        holder.itemView.setOnClickListener { listener?.toolbarItemSelected(item.tag) }
        // Set on every bind so that a recycled view does not keep the enabled state of its
        // previous item.
        holder.itemView.isEnabled = item.tag !in disabledTags
    }

    /**
     * viewType is ignored. Every holder uses the same layout, chosen by isVertical.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder

        = if (isVertical) {
            val binding: RecyclerItemToolbarShortButtonBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.recycler_item_toolbar_short_button, parent, false)
            ToolbarButtonShortViewHolder(binding)
        } else {
            val binding: RecyclerItemToolbarButtonBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.recycler_item_toolbar_button, parent, false)
            ToolbarButtonViewHolder(binding)
        }

    /**
     * Keeps the given list itself, and the full notify rebinds all rows, which also applies any
     * edits to disabledTags.
     */
    fun updateData(values: List<ToolbarButtonData>) {
        this.data = values
        notifyDataSetChanged()
    }

    interface ToolbarListener {
        fun toolbarItemSelected(tag: Int)
    }
}
