/*
 * When a wishlist removal fails, this caches the single deleted wanted-game row as an unsaved
 * wishlist deletion.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators

import com.valnonix.benjaminwordsworth.area_x.storage.models.user.WantedGame

internal class RemoveGameFromWishlistCallback(
    private val deletedGame: WantedGame?,
    private val coordinator: LoggedInUserCoordinator
) : (Boolean) -> Unit {

    override operator fun invoke(successful: Boolean) {

        // With no row there is nothing to cache, whatever the outcome.
        if (successful || deletedGame == null) {

            return
        }

        listOf(deletedGame)
                .apply { coordinator.userDataCache.cachedUnsavedDeletedWishlistValues(this) }
    }
}
