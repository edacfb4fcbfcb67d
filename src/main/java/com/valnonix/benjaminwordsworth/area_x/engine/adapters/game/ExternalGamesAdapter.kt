/*
 * Shows one row for each external game link from a list fixed at construction, with no way to
 * update it. Each row takes its background, icon and title from the link's service type and sends
 * taps to the selector. Android and Apple links show only the background.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.adapters.game

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.enums.GameServiceType
import com.valnonix.benjaminwordsworth.area_x.extensions.inflate
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.ExternalGame
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.game.ExternalGameViewHolder

/**
 * values is read directly, so the adapter does not notice changes made to the list later.
 */
class ExternalGamesAdapter(val values : List<ExternalGame>) : RecyclerView.Adapter<RecyclerView.ViewHolder>()
{
    // region INTERFACES
    interface ExternalGamesSelector
    {
        fun externalServiceSelected(externalGame : ExternalGame)
    }
    // endregion

    // region VARIABLES
    var selector : ExternalGamesSelector? = null
    // endregion

    // region ADAPTER
    override fun getItemCount() : Int
    {
        return values.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : RecyclerView.ViewHolder
    {
        return ExternalGameViewHolder(parent.inflate(R.layout.recycler_item_external_game, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)
    {
        // The holder is declared as the base type, so only ExternalGameViewHolder rows are filled
        // in. Any other holder is left as it is.
        if (holder is ExternalGameViewHolder)
        {
            val externalGame = values[position]
            // Both the icon and the title are cleared, so a recycled holder does not keep another
            // service's icon or title.
            if (externalGame.service == GameServiceType.ANDROID || externalGame.service == GameServiceType.APPLE)
            {
                // No icon or title for Android and Apple links
                holder.iconImageView.setImageDrawable(null)
                holder.titleTextView.text = null
            }
            else
            {
                holder.iconImageView.setImageResource(externalGame.service.getServiceLinkIconResource())
                holder.titleTextView.text = externalGame.service.getServiceLinkTitle()
            }
            // Runs for every service type, including Android and Apple.
            holder.backgroundImageView.setImageResource(externalGame.service.getServiceLinkBackgroundResource())
            holder.itemView.setOnClickListener()
            {
                // Sends the ExternalGame captured for this row, not the one at the holder's
                // current position.
                selector?.externalServiceSelected(externalGame)
            }
        }
    }
    // endregion
}
