/*
 * Lists release dates per platform. In each Pair, first is a PlatformType and second is the date
 * text. Each row shows that text beside the platform's logo, tinted with the platform's colour.
 * Rows are inflated from recycler_item_release_date as GameReleaseDateViewHolder.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.adapters.game

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.extensions.inflate
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.game.GameReleaseDateViewHolder

class GameReleaseDatesAdapter(val values: List<Pair<PlatformType, String>>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount() = values.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return GameReleaseDateViewHolder(parent.inflate(R.layout.recycler_item_release_date, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is GameReleaseDateViewHolder) {
            val item = values[position]
            holder.dateTextView.text = item.second
            // The colour filter belongs to the image view rather than the drawable, so it tints
            // whichever logo drawable is set on the next line.
            holder.platformImageView.setColorFilter(ContextCompat.getColor(AppContext.instance, item.first.color()))
            holder.platformImageView.setImageDrawable(ContextCompat.getDrawable(AppContext.instance, item.first.logoDrawable()))
        }
    }
}
