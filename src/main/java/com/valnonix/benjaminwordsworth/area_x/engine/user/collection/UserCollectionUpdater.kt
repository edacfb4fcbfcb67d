/*
 * Syncs a user's collection. It fetches the remote copy, merges it with unsaved local changes,
 * adds collected-at dates, writes the result to the cache, and then sends pending updates and
 * deletions. Completion fires either when the fetch fails or right after the cache insert. The
 * follow-up requests are not awaited. Each kind of unsaved data is cleared only after its own
 * request succeeds.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.user.collection

import com.valnonix.benjaminwordsworth.area_x.enums.lists.UserListType
import com.valnonix.benjaminwordsworth.area_x.interfaces.UserCache
import com.valnonix.benjaminwordsworth.area_x.interfaces.UserDataMergeService

class UserCollectionUpdater(private val cache: UserCache, private val mergeService: UserDataMergeService, private val dateProvider: UserCollectionDateProvider) {
    private val collectionService = UserCollectionService()

    fun update(userId: String, completion: () -> Unit) {
        collectionService.fetch(userId) { result ->
            if (result.exceptionOrNull() != null) {
                completion()
                return@fetch
            }

            val collection = result.getOrThrow()
            // The merge produces three things: the collection to cache, the games to send again,
            // and the id/platform pairs to delete.
            mergeService.mergeUnsavedCollection(collection, userId) { collectionToSave, gamesToUpdate, gamesToDelete ->
                dateProvider.addCollectedAtDates(collectionToSave) {
                    // The cache receives the dated list from the date provider, not
                    // collectionToSave directly.
                    cache.insertCollection(it, userId, true) {
                        if (gamesToUpdate.isNotEmpty()) {
                            // Passing false forces the per-game batcher instead of the bulk path.
                            // If the request fails, the unsaved data stays in place.
                            collectionService.addGames(gamesToUpdate, userId, false) {
                                if (it.exceptionOrNull() != null) {
                                    return@addGames
                                }
                                mergeService.clearUnsavedData(UserListType.COLLECTION, true, false)
                            }
                        }
                        if (gamesToDelete.isNotEmpty()) {
                            collectionService.removeGames(gamesToDelete, userId) {
                                if (it) {
                                    // This flag pair is the reverse of the one used on the add
                                    // branch.
                                    mergeService.clearUnsavedData(UserListType.COLLECTION, false, true)
                                }
                            }
                        }
                        // Completion runs without waiting for the add and remove requests, so
                        // callers can carry on before those requests finish.
                        completion()
                    }
                }
            }
        }
    }
}
