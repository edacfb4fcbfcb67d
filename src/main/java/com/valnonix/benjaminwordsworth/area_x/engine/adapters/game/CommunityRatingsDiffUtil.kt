/*
 * Tells the ratings and reviews differs which GameUserRating items match. Two items count as the
 * same entry when their rating ids are equal. Their contents count as unchanged when both the
 * score and the id are equal.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.adapters.game

import androidx.recyclerview.widget.DiffUtil
import com.valnonix.benjaminwordsworth.area_x.models.game.GameUserRating

class CommunityRatingsDiffUtil : DiffUtil.ItemCallback<GameUserRating>()
{
    /**
     * Identity depends only on the nested rating id.
     */
    override fun areItemsTheSame(oldItem: GameUserRating, newItem: GameUserRating) : Boolean
    {
        return (oldItem.rating.id == newItem.rating.id)
    }

    override fun areContentsTheSame(oldItem : GameUserRating, newItem: GameUserRating) : Boolean
    {
        // Only the score and the id are compared, so any other field can change without the row
        // being redrawn by the diff.
        return (oldItem.rating.rating == newItem.rating.rating && oldItem.rating.id == newItem.rating.id)
    }
}
