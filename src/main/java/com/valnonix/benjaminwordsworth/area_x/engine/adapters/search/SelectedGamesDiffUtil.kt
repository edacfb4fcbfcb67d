/*
 * Decides, for a list differ, whether two selected-game entries are one item and look unchanged,
 * by game id and title.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.adapters.search

import androidx.recyclerview.widget.DiffUtil

class SelectedGamesDiffUtil : DiffUtil.ItemCallback<SelectedGame>() {

    override fun areItemsTheSame(oldItem: SelectedGame, newItem: SelectedGame): Boolean {
        // An entry with no game never matches, so blank rows are always treated as replaced.
        return if (oldItem.game != null) {
            oldItem.game.id == newItem.game?.id
        } else {
            false
        }
    }

    override fun areContentsTheSame(oldItem: SelectedGame, newItem: SelectedGame): Boolean {
        return oldItem.title == newItem.title && oldItem.game?.id == newItem.game?.id
    }
}
