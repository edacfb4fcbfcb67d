/*
 * Builds a UserListRequest that names one list of one user by both ids. It sets no method and
 * offers no execute helper, so the caller that dispatches it handles the response.
 */
package com.valnonix.benjaminwordsworth.area_x.services.operations.user.lists

import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkOperation
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.valnonix.benjaminwordsworth.area_x.services.requests.lists.UserListRequest

class DeleteUserListTask(
    val userId: String,
    val listId: String,
) : NetworkOperation {
    override fun request(): NetworkRequest {
        return UserListRequest(
            userId = userId,
            listId = listId,
        )
    }
}
