/*
 * When a collection deletion reports failure, this rebuilds the games that were not deleted as
 * CollectedGame records for the coordinator's current user. It hands them to the user data cache
 * as unsaved deletions.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators

import com.valnonix.benjaminwordsworth.area_x.engine.user.collection.UserCollectionResult
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.CollectedGame

internal class CollectionDeletionCache(
    private val collectionResult: UserCollectionResult,
    private val coordinator: LoggedInUserCoordinator
) : (Boolean) -> Unit {
    override fun invoke(isDeleted: Boolean) {
        // A successful deletion leaves the cache untouched.
        if (!isDeleted) {
            val toCache: MutableList<CollectedGame> = mutableListOf()

            // This makes one record per platform: an entry for game 42 with platforms 1 and 2
            // yields two records, whose remaining fields are an empty string and null.
            collectionResult.gamesToDelete.forEach { (gameId, platforms) ->
                platforms.forEach {
                    toCache.add(
                        CollectedGame(
                            gameId,
                            coordinator.user.id,
                            it,
                            "",
                            null
                        )
                    )
                }
            }

            // This is still called with an empty list when gamesToDelete is empty.
            coordinator.userDataCache.cacheUnsavedDeletedCollectionValues(toCache)
        }
    }
}
