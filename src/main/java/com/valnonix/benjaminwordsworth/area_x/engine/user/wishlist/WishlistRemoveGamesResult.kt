/*
 * Pairs the wishlist left after a removal with the games to delete.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.user.wishlist

import com.valnonix.benjaminwordsworth.area_x.storage.models.user.WantedGame

data class WishlistRemoveGamesResult(
    val updatedWishlist: List<WantedGame>, val gamesToDelete: List<WantedGame>
)
