/*
 * Shows one icon per entry in selections, and each Int is used as a drawable resource id.
 * updateSelections replaces the whole list and redraws every row.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.adapters.lists

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.extensions.inflate
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.IconViewHolder

class AddGameToListSelectionsAdapter(
    private var selections: List<Int>
) : RecyclerView.Adapter<IconViewHolder>() {

    override fun getItemCount(): Int = selections.size

    /**
     * The second argument is the view type despite its name. Only one layout exists, so it is
     * ignored.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        position: Int
    ): IconViewHolder {
        val view = parent.inflate(R.layout.recycler_item_icon, attachToRoot = false)
        return IconViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: IconViewHolder, position: Int) {
        viewHolder.iconImageView.setImageResource(selections[position])
    }

    fun updateSelections(data: List<Int>) {
        selections = data
        // No per-item diff is computed, so every visible row is rebound.
        notifyDataSetChanged()
    }
}
