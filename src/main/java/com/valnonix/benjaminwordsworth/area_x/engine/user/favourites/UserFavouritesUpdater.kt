/*
 * Synchronises a user's favourites: it fetches the stored list, lets the merge service combine it
 * with unsaved local changes, writes the merged list to the cache, then pushes pending additions
 * and deletions. Control moves through nested callbacks: fetch, then merge, then cache insert,
 * then the add and delete requests. Each add or delete that succeeds asks the merge service to
 * clear the matching unsaved or deleted flags for the favourites list. A failed fetch skips every
 * later step, and the caller's completion still runs.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.user.favourites

import com.valnonix.benjaminwordsworth.area_x.enums.lists.UserListType
import com.valnonix.benjaminwordsworth.area_x.interfaces.UserCache
import com.valnonix.benjaminwordsworth.area_x.interfaces.UserDataMergeService

class UserFavouritesUpdater(private val cache: UserCache, private val mergeService: UserDataMergeService) {
    private val favouritesService = UserFavouritesService()
    private val deleter = UserFavouritesDeleter()
    
    /**
     * The completion fires once per call on either branch, but on success it runs right after the
     * cache insert, without waiting for the add or delete requests to return.
     */
    fun update(
        userId: String,
        completion: () -> Unit
    ) {
        
        favouritesService.fetch(userId) { result ->
            
            if (result.exceptionOrNull() == null) {
                
                // getOrThrow cannot throw here, since this branch runs only when the result
                // carries no exception.
                val favourites = result.getOrThrow()
                
                // The merge yields three things: the list to cache, the games still to upload, and
                // a map of games still to delete.
                mergeService.mergeUnsavedFavourites(
                    favouriteGames = favourites,
                    userId = userId,
                    completion = { favouritesToSave, gamesToUpdate, gamesToDelete ->
                        
                        cache.insertFavourites(
                            favourites = favouritesToSave,
                            userId = userId,
                            deleteMissing = true
                        ) {
                            
                            // Empty sets skip the request, so no network call is made and no flags
                            // are cleared.
                            if (gamesToUpdate.isNotEmpty()) {
                                
                                favouritesService.addGames(
                                    games = gamesToUpdate,
                                    userId = userId
                                ) {
                                    // On a failed upload the unsaved flags are left as they are.
                                    if (it.exceptionOrNull() == null) {
                                        
                                        mergeService.clearUnsavedData(
                                            type = UserListType.FAVOURITES,
                                            unsaved = true,
                                            deleted = false
                                        )
                                    }
                                }
                            }
                            
                            if (gamesToDelete.isNotEmpty()) {
                                
                                // The deleter takes pairs, so each map entry becomes a
                                // key-to-value pair.
                                deleter.deleteFavouriteGames(
                                    games = gamesToDelete.map { it.key to it.value },
                                    userId = userId,
                                    completion = {
                                        if (it) {
                                            
                                            mergeService.clearUnsavedData(
                                                type = UserListType.FAVOURITES,
                                                unsaved = false,
                                                deleted = true
                                            )
                                        }
                                    }
                                )
                            }
                            
                            completion()
                        }
                    }
                )
                
            } else {
                
                completion()
            }
        }
    }
}
