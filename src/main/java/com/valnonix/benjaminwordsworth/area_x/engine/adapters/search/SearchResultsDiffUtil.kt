/*
 * Tells the search list's differ which entries are the same row and when a row must be rebound.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.adapters.search

import androidx.recyclerview.widget.DiffUtil

class SearchResultsDiffUtil : DiffUtil.ItemCallback<GameResult>() {
    override fun areItemsTheSame(oldItem: GameResult, newItem: GameResult): Boolean {
        // Two non-null games match by id. Otherwise, headers are compared, and a null header on
        // either side gives false; for example, a game row with a null header against a header row
        // gives false.
        return oldItem.game?.run {
            newItem.game?.run {
                oldItem.game.id == newItem.game.id
            }
        } ?: oldItem.header?.run {
            newItem.header?.run {
                oldItem.header == newItem.header
            } ?: false
        } ?: false
    }

    override fun areContentsTheSame(oldItem: GameResult, newItem: GameResult): Boolean {
        return oldItem.game?.run {
            newItem.game?.run {
                // Selection changes count, so toggling isSelected rebinds the row.
                oldItem.game.id == newItem.game.id && oldItem.game.name == newItem.game.name && oldItem.isSelected == newItem.isSelected
            }
        } ?: oldItem.header?.run {
            newItem.header?.run {
                oldItem.header == newItem.header
            } ?: false
        } ?: false
    }
}
