/*
 * Renders a list of typed text entries as section headers and bullet points. getItemViewType maps
 * each entry's type to 0 for sections and 1 for everything else. onCreateViewHolder inflates the
 * matching layout for that number. onBindViewHolder fills the row with the entry's text and, for
 * headers, with the type's color.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.adapters

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.enums.NewVersionDataType
import com.valnonix.benjaminwordsworth.area_x.extensions.inflate
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.BulletPointViewHolder
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.NewVersionHeaderViewHolder

class NewVersionAdapter(
    val values: List<Pair<NewVersionDataType, String>>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return values.size
    }

    /**
     * Here 0 means a section header and 1 a bullet point, and onCreateViewHolder depends on these
     * same two numbers.
     */
    override fun getItemViewType(position: Int): Int {
        if (values[position].first.isSection) {
            return 0
        }

        return 1
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Every viewType other than 0 falls through to the bullet layout.
        return if (viewType == 0) {
            val view = parent.inflate(R.layout.recycler_item_new_version_header, false)
            NewVersionHeaderViewHolder(view)
        } else {
            val view = parent.inflate(R.layout.recycler_item_bullet_point, false)
            BulletPointViewHolder(view)
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val pair = values[position]
        if (holder is NewVersionHeaderViewHolder) {
            // One color value from the entry's type is shared by the title text and the line view.
            val color = pair.first.color
            holder.titleTextView.text = pair.second
            holder.titleTextView.setTextColor(color)
            holder.line.setBackgroundColor(color)
        } else if (holder is BulletPointViewHolder) {
            // Bullet rows use only the text, so the type's color is ignored here.
            holder.textView.text = pair.second
        }
    }
}
