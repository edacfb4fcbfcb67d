/*
 * Refreshes a user's cached lists. It fetches the server's lists and merges in unsaved local
 * changes. It sends the changed lists back and stores the merged lists in the cache. The handler
 * runs after the cache insert, or at once if the fetch reports null.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.user.lists

import com.valnonix.benjaminwordsworth.area_x.interfaces.UserCache
import com.valnonix.benjaminwordsworth.area_x.interfaces.UserDataMergeService
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkDispatcher

class UserListUpdater(private val cache: UserCache, private val mergeService: UserDataMergeService, dispatcher: NetworkDispatcher) {
    private val listService = UserListService(dispatcher)

    fun update(userId: String, handler: () -> Unit) {
        listService.fetch(userId) {
            if (it != null) {
                mergeService.mergeUnsavedData(it) { data ->
                    if (data.updatedListIds.isNotEmpty()) {
                        // Only lists whose ids were marked as updated are sent. The upload is not
                        // awaited, so the cache is written with the merged lists whether or not it
                        // succeeds.
                        listService.update(data.updatedLists.filter { data.updatedListIds.contains(it.id) }, userId)
                    }
                    cache.insertLists(data.updatedLists) {
                        handler()
                    }
                }
            } else {
                handler()
            }
        }
    }
}
