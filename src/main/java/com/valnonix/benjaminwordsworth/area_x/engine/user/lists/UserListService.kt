/*
 * Wraps the network tasks that fetch, create, update and delete a user's lists. Each method maps
 * the task's result to UserList values and reports through a callback. An empty user id makes
 * every method report failure at once, without starting a task. The batch update fans out to the
 * single-list update and counts the replies. When every list succeeds, it clears the LISTS merge
 * state held by this service's own UserDataMergeCoordinator.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.user.lists

import com.valnonix.benjaminwordsworth.area_x.engine.user.datamerge.UserDataMergeCoordinator
import com.valnonix.benjaminwordsworth.area_x.engine.user.datamerge.UserMergeType
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkDispatcher
import com.valnonix.benjaminwordsworth.area_x.services.operations.user.lists.CreateUserListTask
import com.valnonix.benjaminwordsworth.area_x.services.operations.user.lists.DeleteUserListTask
import com.valnonix.benjaminwordsworth.area_x.services.operations.user.lists.UpdateUserListTask
import com.valnonix.benjaminwordsworth.area_x.services.operations.user.lists.UserListFetchTask
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.UserList

class UserListService(val dispatcher: NetworkDispatcher) {
    private val mergeService = UserDataMergeCoordinator()

    fun fetch(userId: String, handler: (List<UserList>?) -> Unit) {
        if (userId.isEmpty()) {
            handler(null)
            return
        }

        UserListFetchTask(userId)
            .execute(dispatcher) {
                // Success means no exception. The value is then assumed to be present, and each
                // response is mapped with the user id.
                if (it.exceptionOrNull() == null) {
                    handler(it.getOrNull()!!.map { rsp -> rsp.toList(userId) })
                } else {
                    handler(null)
                }
            }
    }

    fun create(list: UserList, userId: String, handler: (UserList?) -> Unit) {
        if (userId.isEmpty()) {
            handler(null)
            return
        }

        CreateUserListTask(userId, list).execute(dispatcher) {
            if (it.exceptionOrNull() == null) {
                handler(it.getOrNull()!!.toList(userId))
            } else {
                handler(null)
            }
        }
    }

    /**
     * The default no-op handler lets callers such as UserListUpdater send updates without waiting
     * for the outcome.
     */
    fun update(updatedLists: List<UserList>, userId: String, handler: (List<UserList>?) -> Unit = {}) {
        if (userId.isEmpty()) {
            handler(null)
            return
        }

        val updatedSuccessfully = ArrayList<UserList>()
        // Every reply callback shares this count and the result list. Replies may arrive in any
        // order, so results follow reply order, not input order.
        var responseCount = 0

        // An empty batch sends no request, so it reports its empty list straight away.
        if (updatedLists.isEmpty()) handler(updatedSuccessfully)

        updatedLists.forEach { update(it, userId) { list ->
            responseCount++

            if (list != null) updatedSuccessfully.add(list)

            // The handler runs once, on the last reply. For example, three lists with one failure
            // report two lists and keep the merge state, and three failures report null.
            if (responseCount == updatedLists.size) {
                if (updatedSuccessfully.isEmpty()) {
                    handler(null)
                } else {
                    // Merge state for lists is cleared only when every update succeeded, so the
                    // changes of a list that failed are merged and sent again.
                    if (updatedSuccessfully.size == updatedLists.size) mergeService.clear(UserMergeType.LISTS)
                    handler(updatedSuccessfully)
                }
            }
        }}
    }

    /**
     * A single-list update reports the list returned by the server, mapped with the user id, or
     * null on any exception.
     */
    fun update(list: UserList, userId: String, handler: (UserList?) -> Unit) {
        if (userId.isEmpty()) {
            handler(null)
            return
        }

        val task = UpdateUserListTask(userId, list)
        task.execute(dispatcher) {
            if (it.exceptionOrNull() == null) {
                handler(it.getOrNull()!!.toList(userId))
            } else {
                handler(null)
            }
        }
    }

    fun delete(listId: String, userId: String, handler: (Boolean) -> Unit) {
        if (userId.isEmpty()) {
            handler(false)
            return
        }

        // Delete uses executeRequest instead of execute and counts any non-null reply as success.
        DeleteUserListTask(userId, listId).executeRequest(dispatcher) {
            handler(it != null)
        }
    }
}
