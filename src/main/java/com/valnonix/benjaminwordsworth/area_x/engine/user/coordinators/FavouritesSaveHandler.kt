/*
 * Handles the result of saving favourites. A failed save caches gamesToSave first, and then any
 * pending deletions go to the coordinator's favouritesDeleter with a FavouritesDeletionCache
 * callback.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators

import com.valnonix.benjaminwordsworth.area_x.engine.user.favourites.UserFavouritesResult

internal class FavouritesSaveHandler(
    private val favouritesResult: UserFavouritesResult,
    private val coordinator: LoggedInUserCoordinator
) : (Result<Any>) -> Unit {
    override fun invoke(res: Result<Any>) {
        // keep the games whose save failed so they can be retried later
        if (res.exceptionOrNull() != null) {
            coordinator.userDataCache.cacheUnsavedFavouriteValues(favouritesResult.gamesToSave)
        }

        // Deletion runs whatever the save outcome was and is skipped only when there is nothing to
        // delete.
        if (!favouritesResult.gamesToDelete.isEmpty()) {
            coordinator.favouritesDeleter.deleteFavouriteGames(
                favouritesResult.gamesToDelete,
                coordinator.user.id,
                FavouritesDeletionCache(favouritesResult, coordinator)
            )
        }
    }
}
