/*
 * Tells a DiffUtil-driven list which wishlist rows are the same entry and whether a matched row
 * needs redrawing. Game rows match on game id, header rows on section title, and a game row never
 * matches a header.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.adapters.lists.wishlist

import androidx.recyclerview.widget.DiffUtil

class WishlistDiffUtil : DiffUtil.ItemCallback<WishlistItem>() {

    override fun areItemsTheSame(oldItem: WishlistItem, newItem: WishlistItem): Boolean {
        return if (oldItem.isGame && newItem.isGame) {
            oldItem.game?.id == newItem.game?.id
        } else if (oldItem.isGame.not() && newItem.isGame.not()) {
            oldItem.sectionTitle == newItem.sectionTitle
        } else {
            false
        }
    }

    override fun areContentsTheSame(oldItem: WishlistItem, newItem: WishlistItem): Boolean {
        return if (oldItem.isGame && newItem.isGame) {
            // Only name, release, countdown and platform are compared, so a change to other Game
            // fields does not redraw the row.
            oldItem.game?.name == newItem.game?.name &&
                    oldItem.release == newItem.release &&
                    oldItem.countdown == newItem.countdown &&
                    oldItem.platformType == newItem.platformType
        } else if (oldItem.isGame.not() && newItem.isGame.not()) {
            oldItem.sectionTitle == newItem.sectionTitle
        } else {
            false
        }
    }
}
