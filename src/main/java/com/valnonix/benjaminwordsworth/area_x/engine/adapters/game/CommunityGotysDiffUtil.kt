package com.valnonix.benjaminwordsworth.area_x.engine.adapters.game

import androidx.recyclerview.widget.DiffUtil
import com.valnonix.benjaminwordsworth.area_x.models.game.GameUserGameOfTheYear

/**
 * A vote is the same item when it is the same user's vote for the same game and year.
 */
class CommunityGotysDiffUtil : DiffUtil.ItemCallback<GameUserGameOfTheYear>() {
    override fun areItemsTheSame(oldItem: GameUserGameOfTheYear, newItem: GameUserGameOfTheYear): Boolean {
        return oldItem.goty.userId == newItem.goty.userId && oldItem.goty.gameId == newItem.goty.gameId
                && oldItem.goty.year == newItem.goty.year
    }

    override fun areContentsTheSame(oldItem: GameUserGameOfTheYear, newItem: GameUserGameOfTheYear): Boolean {
        return oldItem == newItem
    }
}
