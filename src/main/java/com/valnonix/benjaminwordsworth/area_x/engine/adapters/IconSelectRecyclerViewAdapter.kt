/*
 * Shows a list of icons and keeps track of one selected value. Binding sets each icon's drawable
 * and dims every icon whose value differs from selectedItem to unselectedAlpha. A tap stores the
 * tapped value, rebinds all rows so only the matching icons stay fully opaque, and then reports
 * the value to the listener.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.adapters

import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.extensions.inflate
import com.valnonix.benjaminwordsworth.area_x.fragments.IconSelectFragment
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.IconViewHolder

class IconSelectRecyclerViewAdapter(
    private val items: List<IconSelectItem>,
    val listener: IconSelectFragment.OnIconSelectListener?,
    var selectedItem: Int,
    val itemSize: IconSelectItemSize
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Defaults to 1, so unselected icons look the same as the selected one until a caller lowers
     * it.
     */
    var unselectedAlpha = 1F

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        if (holder is IconViewHolder) {
            val item = items[position]

            holder.iconImageView
                .setImageDrawable(ContextCompat.getDrawable(
                    AppContext.instance, item.iconResource))

            // The click lambda captures this row's item, so a recycled holder gets a fresh
            // listener on every bind.
            holder.itemView
                .setOnClickListener {
                    selectedItem = item.value
                    // A full refresh is needed because the previously selected row, wherever it is
                    // in the list, must drop back to unselectedAlpha.
                    notifyDataSetChanged()
                    listener?.onIconSelected(item.value)
                }

            // Matching is by value, not by position, so two items sharing a value both show as
            // selected.
            if (selectedItem == item.value) {
                holder.iconImageView
                    .alpha = 1F
            } else {
                holder.iconImageView
                    .alpha = unselectedAlpha
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Any size other than MEDIUM, which here means SMALL, falls through to the default layout.
        if (itemSize == IconSelectItemSize.MEDIUM) {
            val view = parent.inflate(R.layout.recycler_item_icon_med, false)

            return IconViewHolder(view)
        }

        val view = parent.inflate(R.layout.recycler_item_icon, false)

        return IconViewHolder(view)
    }
}
