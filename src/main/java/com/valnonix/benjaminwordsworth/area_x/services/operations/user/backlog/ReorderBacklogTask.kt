/*
 * Sends a ReorderBacklogRequest built from the user id, game id and target position through a
 * dispatcher, and reports the outcome as a boolean.
 */
package com.valnonix.benjaminwordsworth.area_x.services.operations.user.backlog

import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkDispatcher
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkOperation
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.valnonix.benjaminwordsworth.area_x.services.requests.user.backlog.ReorderBacklogRequest

class ReorderBacklogTask(private val userId: String, private val gameId: String, private val position: Int) : NetworkOperation {
    /**
     * retrieve request object
     * always returns instance of ReorderBacklogRequest
     * @return request
     */
    override fun request(): NetworkRequest {
        return ReorderBacklogRequest(userId, gameId, position)
    }

    fun execute(dispatcher: NetworkDispatcher, handler: (Boolean) -> Unit) {
        dispatcher.execute(request = request()) {
            // Any non-null result counts as success and its content is not inspected; a missing
            // response or result gives false.
            handler(it?.result != null)
        }
    }
}
