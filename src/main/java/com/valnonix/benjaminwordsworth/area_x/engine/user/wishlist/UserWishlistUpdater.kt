/*
 * Brings the cached wishlist in line with the server, then sends the user's unsaved wishlist
 * edits. update fetches the server list and lets mergeService split it into a list to cache, games
 * to upload and games to delete. It writes the cache and then starts the upload and delete calls.
 * Unsaved data is cleared only after the matching server call succeeds.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.user.wishlist

import com.valnonix.benjaminwordsworth.area_x.enums.lists.UserListType
import com.valnonix.benjaminwordsworth.area_x.interfaces.UserCache
import com.valnonix.benjaminwordsworth.area_x.interfaces.UserDataMergeService
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.WantedGame

class UserWishlistUpdater(
    internal val cache: UserCache,
    private val mergeService: UserDataMergeService
) {
    private val wishlistService = UserWishlistService()
    private val deleter = UserWishlistDeleter()

    /**
     * handler runs once the cache write ends, without waiting for uploads or deletes; on fetch
     * failure it runs at once and the cache is untouched.
     */
    fun update(userId: String, handler: () -> Unit) {
        wishlistService.fetch(userId) { result ->
            if (result.exceptionOrNull() == null) {
                val wishlist = result.getOrNull()!!
                mergeService.mergeUnsavedWishlist(
                    wishlist,
                    userId
                ) { wishlistToSave, gamesToUpdate, gamesToDelete ->
                    cache.insertWishlist(wishlistToSave, userId, true) {
                        if (gamesToUpdate.isNotEmpty()) updateCachedItems(gamesToUpdate, userId)
                        if (gamesToDelete.isNotEmpty()) deleteCachedItems(gamesToDelete, userId)
                        handler()
                    }
                }
            } else handler()
        }
    }

    /**
     * If the upload fails, the unsaved data is kept for the next update.
     */
    internal fun updateCachedItems(items: List<WantedGame>, userId: String) {
        wishlistService.addGames(items, userId) { result ->
            if (result.exceptionOrNull() == null) {
                val wishlist = result.getOrNull()!!
                mergeService.clearUnsavedData(UserListType.WISHLIST, true, false)
            }
        }
    }

    internal fun deleteCachedItems(items: List<WantedGame>, userId: String) {
        deleter.deleteWantedGames(items, userId) { success ->
            if (success) mergeService.clearUnsavedData(UserListType.WISHLIST, false, true)
        }
    }
}
