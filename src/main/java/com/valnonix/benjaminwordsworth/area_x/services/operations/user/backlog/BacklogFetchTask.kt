/*
 * Builds a POST backlog request from the user id and paging values, sends it through a dispatcher,
 * and parses the JSON reply into a list of backlog entries for the handler. request() reads page
 * and pageSize each time it runs, so a caller can move to another page by changing them before the
 * next call. fetchArray gives the same flow through the paginatable interface.
 */
package com.valnonix.benjaminwordsworth.area_x.services.operations.user.backlog

import com.valnonix.benjaminwordsworth.area_x.managers.JsonParser
import com.valnonix.benjaminwordsworth.area_x.models.service.NetworkError
import com.valnonix.benjaminwordsworth.area_x.models.user.backlog.GameBacklogRsp
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkDispatcher
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.PaginatableNetworkOperation
import com.valnonix.benjaminwordsworth.area_x.services.requests.user.backlog.UserBacklogRequest
import com.microsoft.windowsazure.mobileservices.http.HttpConstants

/**
 * operation for fetching a page of the user's backlog games
 */
class BacklogFetchTask(val userId: String, override var page: Int, override var pageSize: Int) : PaginatableNetworkOperation {
    /**
     * retrieve request object
     * always returns instance of UserBacklogRequest
     * @return request
     */
    override fun request(): NetworkRequest {
        val requestBody = HashMap<String, Any>()
        // set field values based on source object
        requestBody["id"] = userId
        requestBody["page"] = page
        requestBody["pageSize"] = pageSize

        return UserBacklogRequest().apply {
            method = HttpConstants.PostMethod
            body = requestBody
        }
    }

    override fun fetchArray(dispatcher: NetworkDispatcher, handler: (Result<List<Any>>) -> Unit) {
        // The typed list is accepted as List<Any> because Kotlin's List is covariant.
        execute(dispatcher, handler)
    }

    fun execute(dispatcher: NetworkDispatcher, handler: (Result<List<GameBacklogRsp>>) -> Unit) {
        dispatcher.execute(request = request()) {
            // A missing response or result falls through to the run branch, which passes on the
            // response's error, or a NetworkError with a null message.
            it?.result?.let {
                try {
                    val backlog = ArrayList<GameBacklogRsp>()
                    backlog.addAll(JsonParser.gson.fromJson(it, Array<GameBacklogRsp>::class.java))
                    handler(Result.success(backlog.toList()))
                } catch (ex: Exception) {
                    // Parse failures, such as a reply that is not a JSON array, become a failure
                    // Result instead of escaping the callback.
                    handler(Result.failure(NetworkError(ex.localizedMessage)))
                }
            } ?: run {
                handler(Result.failure(it?.error ?: NetworkError(null)))
            }
        }
    }
}
