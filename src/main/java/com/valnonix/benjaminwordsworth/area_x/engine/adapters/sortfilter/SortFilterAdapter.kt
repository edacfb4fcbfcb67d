/*
 * Shows a vertical list of sort/filter sections, one row per entry of SortFilterContent.data, each
 * with a title and its own horizontal RecyclerView driven by a SortFilterRowAdapter. Each row
 * adapter receives the row's position as its section number, that section's selected indexes and
 * the shared selector, so a tap inside a row reports both item and section. Calling updateData
 * swaps the content and rebinds every row, which pushes the new data into the nested adapters.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.adapters.sortfilter

import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.extensions.inflate
import com.valnonix.benjaminwordsworth.area_x.managers.ThemeHelper
import com.valnonix.benjaminwordsworth.area_x.models.sortfilter.SortFilterContent
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.sortfilter.HorizontalListTitleViewHolder

/**
 * Holds the content in a var so updateData can replace it; selectedIndexes is read at the same
 * position as data, so it needs at least as many entries as data.
 */
class SortFilterAdapter(
    private var sortFilterContent: SortFilterContent,
    private val selector: SortFilterSelector
):
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = sortFilterContent.data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        HorizontalListTitleViewHolder(parent.inflate(R.layout.recycler_item_horizontal_list, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HorizontalListTitleViewHolder) {
            val sortFilterData = sortFilterContent.data[position]

            holder.titleTextView.text = sortFilterData.title

            // The adapter for the horizontal list. Use the same if it already exists or
            // create it if this is the first bind.
            (holder.recyclerView.adapter as? SortFilterRowAdapter)?.also {
                it.updateData(sortFilterData, position, sortFilterContent.selectedIndexes[position])
            } ?: SortFilterRowAdapter(sortFilterData, position, sortFilterContent.selectedIndexes[position], selector).also {
                holder.recyclerView.adapter = it
            }

            // Use a background that alternates colors.
            if ((position + 2) % 2 == 0) {
                holder.itemView.setBackgroundColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        ThemeHelper.themeAttributeToColor(
                            R.attr.cardViewBackgroundColorSecondary,
                            holder.itemView.context,
                            R.color.card_view_dark_secondary
                        )
                    )
                )
            } else {
                holder.itemView.setBackgroundColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        ThemeHelper.themeAttributeToColor(
                            R.attr.cardViewBackgroundColor,
                            holder.itemView.context,
                            R.color.card_view_dark
                        )
                    )
                )
            }
        }
    }

    fun updateData(content: SortFilterContent) {
        this.sortFilterContent = content
        notifyDataSetChanged()
    }
}
