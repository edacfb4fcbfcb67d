/*
 * Bundles an updated wishlist, the games to save and the newly added games as strings.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.user.wishlist

import com.valnonix.benjaminwordsworth.area_x.storage.models.user.WantedGame

data class WishlistResult(
    val updatedWishlist: List<WantedGame>,
    val gamesToSave: List<WantedGame>,
    val newlyAddedGames: List<String>
)
