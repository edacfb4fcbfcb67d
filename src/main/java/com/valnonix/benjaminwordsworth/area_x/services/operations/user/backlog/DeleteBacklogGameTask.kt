package com.valnonix.benjaminwordsworth.area_x.services.operations.user.backlog

import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkDispatcher
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkOperation
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.valnonix.benjaminwordsworth.area_x.services.requests.user.backlog.UserBacklogRequest
import com.microsoft.windowsazure.mobileservices.http.HttpConstants

/**
 * operation for removing a game from the backlog
 */
class DeleteBacklogGameTask(private val userId: String, private val gameId: String) : NetworkOperation {
    /**
     * retrieve request object
     * always returns instance of UserBacklogRequest
     * @return request
     */
    override fun request(): NetworkRequest {
        val requestBody = HashMap<String, Any>()

        // set field values based on source object
        requestBody["id"] = userId
        requestBody["gameId"] = gameId

        return UserBacklogRequest().apply {
            // Same request type as the backlog fetch. Only the method and body fields differ, and
            // the body carries both ids.
            method = HttpConstants.DeleteMethod
            body = requestBody
        }
    }

    fun execute(dispatcher: NetworkDispatcher, handler: (Boolean) -> Unit) {
        // The result body is never inspected. Any non-null result counts as success, and error
        // details are reduced to false.
        dispatcher.execute(request = request()) {
            handler(it?.result != null)
        }
    }
}
