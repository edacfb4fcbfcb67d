/*
 * Bundles four update flags, in constructor order, with three shared preset combinations.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.services.gamematching

data class GameMatchingConfig(
    val updateCollection: Boolean,
    val updateCompleted: Boolean,
    val updateBacklog: Boolean,
    val updateWishlist: Boolean
) {
    companion object {
        /**
         * Flags follow constructor order: collection, completed, backlog, then wishlist.
         */
        val loginConfig = GameMatchingConfig(true, true, true, false)
        val gamesUpdatedConfig = GameMatchingConfig(true, false, false, true)
        val none = GameMatchingConfig(false, false, false, false)
    }
}
