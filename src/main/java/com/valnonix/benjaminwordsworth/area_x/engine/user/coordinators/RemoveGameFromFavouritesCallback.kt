/*
 * When a favourites removal fails, this passes the favourites for this game, taken from the list
 * given at construction, to the user data cache as unsaved deletions.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators

import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.FavouriteGame

internal class RemoveGameFromFavouritesCallback(
    private val oldFavs: List<FavouriteGame>,
    private val coordinator: LoggedInUserCoordinator,
    private val game: Game
) : (Boolean) -> Unit {

    override operator fun invoke(successful: Boolean) {

        if (successful) { return }

        // The stored rows are passed as they are, not rebuilt.
        oldFavs
                .filter { it.gameId == game.id }
                .apply { coordinator.userDataCache.cacheUnsavedDeletedFavouriteValues(this) }
    }
}
