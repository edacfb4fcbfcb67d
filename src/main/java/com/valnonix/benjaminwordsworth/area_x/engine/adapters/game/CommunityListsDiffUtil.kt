package com.valnonix.benjaminwordsworth.area_x.engine.adapters.game

import androidx.recyclerview.widget.DiffUtil
import com.valnonix.benjaminwordsworth.area_x.models.game.UserGameList

/**
 * Lists count as the same item when their list ids match.
 */
class CommunityListsDiffUtil : DiffUtil.ItemCallback<UserGameList>() {
    override fun areItemsTheSame(oldItem: UserGameList, newItem: UserGameList): Boolean {
        return oldItem.list.id == newItem.list.id
    }

    override fun areContentsTheSame(oldItem: UserGameList, newItem: UserGameList): Boolean {
        return oldItem == newItem
    }
}
