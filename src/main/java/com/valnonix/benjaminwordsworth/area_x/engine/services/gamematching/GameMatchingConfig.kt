package com.valnonix.benjaminwordsworth.area_x.engine.services.gamematching

data class GameMatchingConfig(
    val updateCollection: Boolean,
    val updateCompleted: Boolean,
    val updateBacklog: Boolean,
    val updateWishlist: Boolean
) {
    companion object {
        /**
         * Login refreshes every list except the wishlist; a games update refreshes collection and
         * wishlist only.
         */
        val LoginConfig = GameMatchingConfig(true, true, true, false)
        val GamesUpdatedConfig = GameMatchingConfig(true, false, false, true)
        val None = GameMatchingConfig(false, false, false, false)
    }
}
