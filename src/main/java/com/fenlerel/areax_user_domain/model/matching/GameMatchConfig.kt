/*
 * Bundles four independent Boolean update flags, for collection, completed, backlog and wishlist,
 * and offers two shared presets in the companion.
 */
package com.fenlerel.areax_user_domain.model.matching

data class GameMatchConfig(
    val updateCollection: Boolean,
    val updateCompleted: Boolean,
    val updateBacklog: Boolean,
    val updateWishlist: Boolean,
) {
    companion object {
        /**
         * This preset turns on every flag except updateWishlist, which is the only difference from
         * GamesUpdatedConfig.
         */
        val signUpConfig = GameMatchConfig(
            updateCollection = true,
            updateCompleted = true,
            updateBacklog = true,
            updateWishlist = false
        )

        val GamesUpdatedConfig = GameMatchConfig(
            updateCollection = true,
            updateCompleted = true,
            updateBacklog = true,
            updateWishlist = true
        )
    }
}
