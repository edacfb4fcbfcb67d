/*
 * Pairs the wishlist left after one removal with the game to delete, or null.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.user.wishlist

import com.valnonix.benjaminwordsworth.area_x.storage.models.user.WantedGame

data class WishlistRemoveGameResult(
    val updatedWishlist: List<WantedGame>, val gameToDelete: WantedGame?
)
