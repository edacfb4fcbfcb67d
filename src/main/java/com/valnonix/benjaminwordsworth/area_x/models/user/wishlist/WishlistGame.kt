/*
 * Holds a wishlist entry's game id with a platform that can be reassigned.
 */
package com.valnonix.benjaminwordsworth.area_x.models.user.wishlist

import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType

class WishlistGame(val gameId: String, var platform: PlatformType) {

}
