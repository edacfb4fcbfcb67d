/*
 * Records which game was moved and the position it moved to.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.user.wishlist

data class WishlistReorderResult(val gameId: String, val position: Int)
