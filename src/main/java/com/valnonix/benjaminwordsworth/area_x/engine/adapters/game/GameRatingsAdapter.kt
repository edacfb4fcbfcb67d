/*
 * Shows a list of GameRating entries in a RecyclerView, one row per rating, inflated from
 * recycler_item_game_rating. onBindViewHolder fills each row with the rating number and a platform
 * logo. A rating whose platform is PlatformType.ALL shows the community label in place of the
 * logo.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.adapters.game

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.extensions.inflate
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.GameRating
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.game.GameDetailsRatingViewHolder

class GameRatingsAdapter(val values: List<GameRating>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount() = values.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return GameDetailsRatingViewHolder(parent.inflate(R.layout.recycler_item_game_rating, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Rows are filled only for GameDetailsRatingViewHolder, and onCreateViewHolder makes that
        // type for every row, so the check passes for each holder this adapter creates.
        if(holder is GameDetailsRatingViewHolder) {
            val item = values[position]
            holder.ratingTextView.text = item.rating.toString()
            holder.platformImageView.setImageDrawable(ContextCompat.getDrawable(AppContext.instance, item.platform.logoDrawable()))
            // Both visibilities are set in each branch because recycled holders keep whatever
            // state the row they showed before left behind; for ALL rows the logo set above is
            // simply hidden.
            if(item.platform == PlatformType.ALL) {
                holder.communityTextView.visibility = View.VISIBLE
                holder.platformImageView.visibility = View.GONE
            } else {
                holder.communityTextView.visibility = View.GONE
                holder.platformImageView.visibility = View.VISIBLE
            }
        }
    }
}
