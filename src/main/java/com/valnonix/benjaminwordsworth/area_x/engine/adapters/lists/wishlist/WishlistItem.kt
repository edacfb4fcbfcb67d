/*
 * Holds one wishlist row: a game with its release, countdown and platform text, or, when game is
 * null, a section header using sectionTitle.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.adapters.lists.wishlist

import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game

data class WishlistItem(
    val game: Game?,
    val release: String,
    val countdown: String,
    val platformType: PlatformType,
    val sectionTitle: String?
) {
    val isGame
        get() = game != null
}
