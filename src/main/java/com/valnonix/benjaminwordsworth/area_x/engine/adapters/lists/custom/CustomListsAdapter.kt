/*
 * Shows user lists as rows with a name, an optional icon and a checkmark, and lets a tap toggle
 * each row's selection in place. Selection state lives on the shared CustomListSelection objects,
 * so any caller holding the same list sees the toggles.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.adapters.lists.custom

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.extensions.inflate
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.ListItemSelectionViewHolder

class CustomListsAdapter(var items: List<CustomListSelection>) : RecyclerView.Adapter<ListItemSelectionViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListItemSelectionViewHolder {
        val view = parent.inflate(R.layout.list_select_item, false)
        return ListItemSelectionViewHolder(view, parent.context)
    }

    override fun onBindViewHolder(holder: ListItemSelectionViewHolder, position: Int) {
        val selection = items[position]
        holder.titleTextView.text = selection.list.name
        val iconResource = selection.list.iconResource()
        if (iconResource != null) {
            holder.iconImageView.setImageResource(iconResource)
        } else {
            // Holders are recycled, so the drawable is cleared here; otherwise a previous row's
            // icon would stay on a list that has none.
            holder.iconImageView.setImageDrawable(null)
        }
        if (selection.isSelected) {
            holder.checkboxImageView.setImageResource(R.drawable.checkbox_selected)
        } else {
            holder.checkboxImageView.setImageDrawable(null)
        }
        // The tap changes the bound item directly, and notifyDataSetChanged then rebinds every row
        // so the checkbox is redrawn.
        holder.itemView.setOnClickListener {
            selection.isSelected = !selection.isSelected
            notifyDataSetChanged()
        }
    }

    fun updateData(data: List<CustomListSelection>) {
        items = data
        notifyDataSetChanged()
    }
}
