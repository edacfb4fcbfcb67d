/*
 * Fetches the accounts that userId follows and hands them to callers as FOLLOWING UserConnection
 * entries. Calls that arrive while a fetch is running are merged into that fetch. Each handler is
 * queued, and only a caller that finds no fetch running starts a paginated FetchFollowingTask from
 * page 0. When the fetch completes, finish delivers the same success or failure to every queued
 * handler.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.friends

import com.valnonix.benjaminwordsworth.area_x.engine.services.PaginationService
import com.valnonix.benjaminwordsworth.area_x.enums.friends.ConnectionType
import com.valnonix.benjaminwordsworth.area_x.models.community.UserSearchResult
import com.valnonix.benjaminwordsworth.area_x.services.dispatchers.NetworkCoordinator
import com.valnonix.benjaminwordsworth.area_x.services.operations.followers.FetchFollowingTask
import com.valnonix.benjaminwordsworth.area_x.storage.models.community.UserConnection
import java.util.concurrent.atomic.AtomicBoolean

class FollowingUsersService(
  private val userId: String
) {

  private val pageSize = 50
  private val paginationService = PaginationService()
  private val dispatcher = NetworkCoordinator()
  private val isFetching = AtomicBoolean(false)
  /**
   * Handlers waiting for the current fetch; finish runs each one once and then empties the list.
   */
  private val handlers = arrayListOf<((Result<List<UserConnection>>) -> Unit)>()

  fun fetchUsers(handler: (Result<List<UserConnection>>) -> Unit) {
    handlers.add(handler)
    // A fetch is already running, so this handler just waits for that fetch's result.
    if (isFetching.get()) return

    isFetching.set(true)
    paginationService.start(
      task = FetchFollowingTask(
        page = 0,
        pageSize = pageSize,
        userId = userId
      ),
      dispatcher = dispatcher
    ) { result ->
      isFetching.set(false)
      // The flag is cleared before the handlers run, so a handler that calls fetchUsers again
      // starts a new fetch instead of waiting for nothing.
      finish(result)
    }
  }

  private fun finish(result: Result<List<Any>>) {
    // The list is copied and then cleared, so handlers queued during these callbacks wait for the
    // next fetch instead of being lost.
    val pending = handlers.toList()
    handlers.clear()
    result.exceptionOrNull()?.let { error ->
      pending.forEach { handler ->
        handler.invoke(Result.failure(error))
      }
    } ?: run {
      // Items that are not UserSearchResult, or whose toConnection is null, are dropped: three
      // items with one of another type give two connections.
      result.getOrThrow()
        .mapNotNull { item -> (item as? UserSearchResult)?.toConnection(userId, ConnectionType.FOLLOWING) }
        .toCollection(arrayListOf())
        .also { users ->
          pending.forEach { handler ->
            // The user's own entry is left out of the results
            handler.invoke(Result.success(users.filter { it.userId != userId}))
          }
        }
    }
  }

}
