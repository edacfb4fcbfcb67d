/*
 * Fills one horizontal row of sort/filter options, showing each item either as icon plus title or
 * as a centered icon alone, depending on the row's displayTitles flag. Every bound item gets a
 * click listener that passes IndexPath(position, section) to the shared selector, and selection
 * state comes from selectedIndexes, a list of item positions within this section. The outer
 * adapter creates one instance per row and later calls updateData to reuse it with new data,
 * section or selection instead of building a new adapter.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.adapters.sortfilter

import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.extensions.inflate
import com.valnonix.benjaminwordsworth.area_x.managers.ThemeHelper
import com.valnonix.benjaminwordsworth.area_x.models.sortfilter.IndexPath
import com.valnonix.benjaminwordsworth.area_x.models.sortfilter.SortFilterData
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.IconViewHolder
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.sortfilter.SortFilterItemViewHolder

class SortFilterRowAdapter(
    var data: SortFilterData,
    private var section: Int,
    private var selectedIndexes: List<Int>,
    private val selector: SortFilterSelector
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = data.items.size

    /**
     * Returns a layout id rather than a small constant, so onCreateViewHolder can compare viewType
     * directly against the layout it must inflate; every position in one row gets the same type.
     */
    override fun getItemViewType(position: Int): Int =
        if (data.displayTitles) R.layout.recycler_item_sort_filter_item else R.layout.recycler_item_icon_centered

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The whole row uses one layout, chosen by displayTitles; getItemViewType reports that
        // layout, so holders are recreated when the row switches between layouts.
        return if (viewType == R.layout.recycler_item_sort_filter_item) {
            SortFilterItemViewHolder(parent.inflate(R.layout.recycler_item_sort_filter_item, false))
        } else {
            IconViewHolder(parent.inflate(R.layout.recycler_item_icon_centered, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val sortFilterButton = data.items[position]

        if (holder is SortFilterItemViewHolder) {

            // The tint is the theme's main text color, with white passed alongside the attribute,
            // and is applied only when the row asks for tinted images.
            if (data.tintImages) {
                holder.iconImageView.setColorFilter(
                    ContextCompat.getColor(
                        holder.iconImageView.context,
                        ThemeHelper.themeAttributeToColor(R.attr.mainTextColor, holder.iconImageView.context, R.color.white)
                    )
                )
            }

            holder.titleTextView.text = sortFilterButton.title()
            holder.iconImageView.setImageResource(sortFilterButton.iconDrawable())
            // Selection is a contains check on a list, so several positions in one section can
            // show as selected at once.
            holder.setSelected(selectedIndexes.contains(position), data.tintImages)

            // The listener captures the position at bind time; because updateData rebinds every
            // item, each listener reports the current position and section.
            holder.itemView.setOnClickListener {
                selector.sortFilterOptionSelected(IndexPath(position, section))
            }
        } else if (holder is IconViewHolder) {
            if (data.tintImages) {
                holder.iconImageView.setColorFilter(
                    ContextCompat.getColor(
                        holder.iconImageView.context,
                        ThemeHelper.themeAttributeToColor(R.attr.mainTextColor, holder.iconImageView.context, R.color.white)
                    )
                )
            }
            holder.iconImageView.setImageResource(sortFilterButton.iconDrawable())
            holder.setSelected(selectedIndexes.contains(position), data.tintImages)

            holder.itemView.setOnClickListener {
                selector.sortFilterOptionSelected(IndexPath(position, section))
            }
        }


    }

    fun updateData(updatedData: SortFilterData, updatedSection: Int, updatedSelectedIndexes: List<Int>) {
        this.data = updatedData
        this.section = updatedSection
        this.selectedIndexes = updatedSelectedIndexes

        notifyDataSetChanged()
    }

}
