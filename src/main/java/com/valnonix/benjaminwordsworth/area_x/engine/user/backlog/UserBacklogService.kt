/*
 * Wraps the backlog network tasks for one user behind callback methods, and sends each task
 * through the injected dispatcher. A fetch goes through a PaginationService with a
 * BacklogFetchTask built with 0 and 100. Fetch and update results both pass through resultToList,
 * which turns the raw responses into BacklogGame objects. Reorder and remove hand the task's
 * Boolean straight to the caller's handler.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.user.backlog

import com.valnonix.benjaminwordsworth.area_x.engine.services.PaginationService
import com.valnonix.benjaminwordsworth.area_x.engine.user.datamerge.UserDataMergeCoordinator
import com.valnonix.benjaminwordsworth.area_x.models.user.backlog.GameBacklogRsp
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkDispatcher
import com.valnonix.benjaminwordsworth.area_x.services.operations.user.backlog.BacklogFetchTask
import com.valnonix.benjaminwordsworth.area_x.services.operations.user.backlog.DeleteBacklogGameTask
import com.valnonix.benjaminwordsworth.area_x.services.operations.user.backlog.ReorderBacklogTask
import com.valnonix.benjaminwordsworth.area_x.services.operations.user.backlog.UpdateBacklogTask
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.BacklogGame

/** Backlog network operations for a user. */
class UserBacklogService(val dispatcher: NetworkDispatcher) {
    private val paginationService = PaginationService()
    private val mergeService = UserDataMergeCoordinator()

    fun fetchBacklog(userId: String, handler: (Result<List<BacklogGame>>) -> Unit) {
        val task = BacklogFetchTask(userId, 0, 100)
        paginationService.start(task, dispatcher) { res -> resultToList(res, handler) }
    }

    fun updateBacklog(
        games: List<BacklogGame>,
        userId: String,
        handler: (Result<List<BacklogGame>>) -> Unit = {}
    ) {
        // The handler defaults to a no-op, so callers may send an update without waiting for its
        // result.
        UpdateBacklogTask(userId, games).execute(dispatcher) { res -> resultToList(res, handler) }
    }

    fun reorderGame(gameId: String, toPosition: Int, userId: String, handler: (Boolean) -> Unit) {
        ReorderBacklogTask(userId, gameId, toPosition).execute(dispatcher, handler)
    }

    fun removeGame(gameId: String, userId: String, handler: (Boolean) -> Unit) {
        DeleteBacklogGameTask(userId, gameId).execute(dispatcher, handler)
    }

    private fun resultToList(
        result: Result<List<Any>>,
        handler: (Result<List<BacklogGame>>) -> Unit
    ) {
        // The return leaves resultToList after the error is forwarded, because onFailure is
        // inline, so getOrThrow below never sees a failure.
        result.onFailure { error -> handler(Result.failure(error)); return }
        // Items that are not GameBacklogRsp are dropped silently, so a response with none of them
        // gives an empty successful list.
        val rsps = result.getOrThrow().mapNotNull { it as? GameBacklogRsp }
        handler(Result.success(rsps.map { BacklogGame(it) }))
    }
}
