/*
 * When a completed-games deletion reports failure, this rebuilds the games that were not deleted
 * as CompletedGame records for the coordinator's current user. It hands them to the user data
 * cache as unsaved deletions.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators

import com.valnonix.benjaminwordsworth.area_x.engine.user.completedgames.UserCompletedGamesResult
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.CompletedGame

internal class CompletedGamesDeletionCache(
    private val collectionResult: UserCompletedGamesResult,
    private val coordinator: LoggedInUserCoordinator
) : (Boolean) -> Unit {
    override fun invoke(isDeleted: Boolean) {
        // A successful deletion leaves the cache untouched.
        if (!isDeleted) {
            val toCache: MutableList<CompletedGame> = mutableListOf()

            // This makes one record per platform: an entry for game 42 with platforms 1 and 2
            // yields two records, whose remaining fields are an empty string, null and 0L.
            collectionResult.gamesToDelete.forEach { (gameId, platforms) ->
                platforms.forEach {
                    toCache.add(
                        CompletedGame(
                            gameId,
                            coordinator.user.id,
                            it,
                            "",
                            null,
                            0L
                        )
                    )
                }
            }

            // This is still called with an empty list when gamesToDelete is empty.
            coordinator.userDataCache.cacheUnsavedDeletedCompletedValues(toCache)
        }
    }
}
