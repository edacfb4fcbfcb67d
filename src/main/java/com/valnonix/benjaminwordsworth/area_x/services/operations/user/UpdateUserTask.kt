/*
 * Sends the user's data JSON through the dispatcher and reports only whether the response carried
 * a result.
 */
package com.valnonix.benjaminwordsworth.area_x.services.operations.user

import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkDispatcher
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkOperation
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.valnonix.benjaminwordsworth.area_x.services.requests.user.AreaXUserRequest
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.User

class UpdateUserTask(val user: User) : NetworkOperation {

    override fun request(): NetworkRequest {
        // The request is rebuilt from the current user on each call.
        return AreaXUserRequest(this.user.userDataJson())
    }

    fun execute(dispatcher: NetworkDispatcher, handler: (Boolean) -> Unit) {
        // Any non-null result counts as success without being inspected, while a null response or
        // result gives false.
        dispatcher.execute(this.request()) { res ->
            handler(res?.result != null)
        }
    }
}
