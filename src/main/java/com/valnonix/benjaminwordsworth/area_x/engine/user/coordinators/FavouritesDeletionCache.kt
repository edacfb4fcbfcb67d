/*
 * When a favourites deletion reports failure, this rebuilds the games that were not deleted as
 * FavouriteGame records for the coordinator's current user. It hands them to the user data cache
 * as unsaved deletions.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators

import com.valnonix.benjaminwordsworth.area_x.engine.user.favourites.UserFavouritesResult
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.FavouriteGame

internal class FavouritesDeletionCache(
    private val favouritesResult: UserFavouritesResult,
    private val coordinator: LoggedInUserCoordinator
) : (Boolean) -> Unit {
    override fun invoke(isDeleted: Boolean) {
        // A successful deletion leaves the cache untouched.
        if (!isDeleted) {
            val toCache: MutableList<FavouriteGame> = mutableListOf()

            // This makes one record per platform: an entry for game 42 with platforms 1 and 2
            // yields two records, with the last field set to 0.
            favouritesResult.gamesToDelete.forEach { (gameId, platforms) ->
                platforms.forEach {
                    toCache.add(
                        FavouriteGame(
                            gameId,
                            coordinator.user.id,
                            it,
                            0
                        )
                    )
                }
            }

            // This is still called with an empty list when gamesToDelete is empty.
            coordinator.userDataCache.cacheUnsavedDeletedFavouriteValues(toCache)
        }
    }
}
