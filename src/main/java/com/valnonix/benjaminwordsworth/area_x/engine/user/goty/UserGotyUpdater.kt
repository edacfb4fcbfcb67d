/*
 * Syncs the cached game-of-the-year list with the server. It fetches the remote list, merges it
 * with unsaved local changes, and saves the merged list to the cache, dropping entries missing
 * from it. It then pushes pending additions and deletions.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.user.goty

import com.valnonix.benjaminwordsworth.area_x.enums.lists.UserListType
import com.valnonix.benjaminwordsworth.area_x.interfaces.UserCache
import com.valnonix.benjaminwordsworth.area_x.interfaces.UserDataMergeService

internal class UserGotyUpdater(private val cache: UserCache, private val mergeService: UserDataMergeService) {

    private val gotyService = UserGotyService()
    private val deleter = UserGotyDeleter()

    fun update(userId: String, handler: () -> Unit) {
        gotyService.fetch(userId) { result ->
            result.fold({ gotys ->
                this.mergeService.mergeUnsavedGameOfTheYears(gotys = gotys, userId = userId) { gotysToSave, gamesToUpdate, gamesToDelete ->
                    this.cache.insertGameOfTheYears(gotys = gotysToSave, userId = userId, deleteMissing = true) {
                        if (gamesToUpdate.isNotEmpty()) {
                            // Pending additions go back to the server, and their unsaved flag is
                            // cleared only if the request succeeds.
                            this.gotyService.addGames(gotys = gamesToUpdate, userId = userId) { result ->
                                result.getOrNull()?.let {
                                    this.mergeService.clearUnsavedData(UserListType.GOTY, unsaved = true, deleted = false)
                                }
                            }
                        }

                        if (gamesToDelete.isNotEmpty()) {
                            // The deleted flag is cleared only when every deletion reports
                            // success.
                            this.deleter.deleteGames(games = gamesToDelete, userId = userId) { success ->
                                if (success) {
                                    this.mergeService.clearUnsavedData(UserListType.GOTY, unsaved = false, deleted = true)
                                }

                            }
                        }

                        // Runs straight after the requests above start, without waiting for them.
                        handler()
                    }
                }
            }, {
                // A failed fetch skips the merge and cache write, but the handler still runs so
                // the caller is not left waiting.
                handler()
            })
        }
    }
}
