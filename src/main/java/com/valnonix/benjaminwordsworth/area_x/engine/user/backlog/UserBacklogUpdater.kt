/*
 * Refreshes a user's cached backlog by fetching it from the network, merging it through
 * mergeUnsavedData, and then inserting the merged list into the cache. The handler runs once on
 * each path: right away if the fetch fails, or after the cache insert completes if it succeeds.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.user.backlog

import com.valnonix.benjaminwordsworth.area_x.interfaces.UserCache
import com.valnonix.benjaminwordsworth.area_x.interfaces.UserDataMergeService
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkDispatcher

class UserBacklogUpdater(
    private val cache: UserCache,
    private val mergeService: UserDataMergeService,
    dispatcher: NetworkDispatcher
) {
    private val backlogService = UserBacklogService(dispatcher)

    fun update(userId: String, handler: () -> Unit) {
        backlogService.fetchBacklog(userId) { result ->
            result.onFailure { handler() }
            result.onSuccess { backlog ->
                mergeService.mergeUnsavedData(backlog) { mergedBacklog, _, _ ->
                    cache.insertBacklog(mergedBacklog, userId, true) { handler() }
                }
            }
        }
    }
}
