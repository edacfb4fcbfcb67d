/*
 * When removing a game from the user's collection fails, this records the collection rows that
 * should have gone as unsaved deletions in the user data cache. When the removal succeeds, it does
 * nothing. The platforms come either from the one platform given or, for ALL, from the user's
 * collection entries for this game.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators

import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.CollectedGame

internal class RemoveGameFromCollectionCallback(
    private val platform: PlatformType,
    private val coordinator: LoggedInUserCoordinator,
    private val game: Game
) : (Boolean) -> Unit {

    override operator fun invoke(successful: Boolean) {

        // Only a failed removal leaves deletions to cache.
        if (successful) { return }

        val platforms: List<PlatformType> =

            if (platform != PlatformType.ALL) {

                mutableListOf(platform)
            }
            else {

                // The collection is read when the callback runs, so a game held on two platforms
                // gives two rows, and no entries give an empty list to the cache.
                coordinator.user.collection
                        .filter { it.gameId == game.id }
                        .map { it.platform }
            }

        platforms
                .map {

                    // Rows are rebuilt from ids alone, so the collection id is blank and there is
                    // no collection date.
                    CollectedGame(

                        gameId = game.id,
                        userId = coordinator.user.id,
                        platform = it,
                        id = "",
                        collectedAt = null
                    )
                }
                .apply { coordinator.userDataCache.cacheUnsavedDeletedCollectionValues(this) }
    }
}
