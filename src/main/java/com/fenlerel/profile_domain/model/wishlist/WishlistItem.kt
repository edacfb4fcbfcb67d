/*
 * Holds one wishlist entry for display; only game and sectionTitle may be null.
 */
package com.fenlerel.profile_domain.model.wishlist

import com.fenlerel.game_domain.model.game.Game
import com.fenlerel.game_domain.model.game.Platform

data class WishlistItem(
    val game: Game?,
    val release: String,
    val countdown: String,
    val platform: Platform,
    val sectionTitle: String?
)
