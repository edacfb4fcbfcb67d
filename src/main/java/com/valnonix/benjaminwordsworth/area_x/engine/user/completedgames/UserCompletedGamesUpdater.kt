/*
 * Synchronizes a user's completed games between the completed games service and a local cache. The
 * updater fetches the service's list and hands it to the merge service, which splits it into games
 * to save, update and remove. It stamps completion dates on the save set and rewrites the cache
 * with that set. Updates and removals are then sent back to the service, and the unsaved or
 * deleted markers are cleared only after the matching call succeeds. The caller's completion runs
 * after the first cache write, not after those service calls finish.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.user.completedgames

import com.valnonix.benjaminwordsworth.area_x.enums.lists.UserListType
import com.valnonix.benjaminwordsworth.area_x.interfaces.UserCache
import com.valnonix.benjaminwordsworth.area_x.interfaces.UserDataMergeService

class UserCompletedGamesUpdater(
    private val cache: UserCache,
    private val mergeService: UserDataMergeService,
    private val dateProvider: UserCompletedGamesDateProvider
) {

    private val completedGameService = UserCompletedGamesService()

    fun update(userId: String, completion: () -> Unit) {
        // If the fetch fails, completion is called at once and nothing is merged or cached.
        completedGameService.fetch(userId) { result ->
            if (result.exceptionOrNull() != null) return@fetch completion()   // TODO log exception

            val retrievedCompletedGames = result.getOrThrow()   // the most recently retrieved completed games

            // With deleteMissing true, the cache is trimmed to exactly the dated save list before
            // any changes are pushed.
            mergeService.mergeUnsavedCompletedGames(retrievedCompletedGames, userId) { save, update, remove ->
                dateProvider.addCompletedAtDates(save) { saveWithCompletedAt ->

                    // update local cache
                    cache.insertCompletedGames(
                        completedGames = saveWithCompletedAt,
                        userId = userId,
                        deleteMissing = true) {

                        // save changes through the completed games service
                        if (update.isNotEmpty()) {
                            completedGameService.addGames(update, userId, false) { result1 ->
                                if (result1.exceptionOrNull() != null) return@addGames   // TODO log exception

                                val serverValuesToCache = result1.getOrThrow()

                                // With deleteMissing false, the service's returned values are
                                // added without dropping the games cached in the previous step.
                                cache.insertCompletedGames(
                                    completedGames = serverValuesToCache,
                                    userId = userId,
                                    deleteMissing = false) {

                                    mergeService.clearUnsavedData(
                                        type = UserListType.COMPLETED,
                                        unsaved = true,
                                        deleted = false
                                    )
                                }
                            }
                        }
                        // This branch runs whether or not the update branch ran; a failed removal
                        // leaves the deleted markers uncleared.
                        if (remove.isNotEmpty()) {
                            completedGameService.removeGames(remove, userId) { successful ->
                                if (!successful) return@removeGames // TODO log error

                                mergeService.clearUnsavedData(
                                    type = UserListType.COMPLETED,
                                    unsaved = false,
                                    deleted = true)
                            }
                        }

                        // Runs without waiting for the addGames or removeGames callbacks, so their
                        // results may arrive after the caller resumes.
                        completion()
                    }
                }
            }
        }
    }
}
