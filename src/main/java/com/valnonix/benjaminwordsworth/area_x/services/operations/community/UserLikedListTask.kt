/*
 * Sends a UserLikedListRequest built from a user id and a list id through a NetworkDispatcher and
 * parses the JSON reply as an array of LikeRsp. execute() reports a typed Result to its handler.
 * fetchArray() runs the same flow through ListableNetworkOperation as a list of Any.
 */
package com.valnonix.benjaminwordsworth.area_x.services.operations.community

import com.valnonix.benjaminwordsworth.area_x.models.community.LikeRsp
import com.valnonix.benjaminwordsworth.area_x.managers.JsonParser
import com.valnonix.benjaminwordsworth.area_x.models.service.NetworkError
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.ListableNetworkOperation
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkDispatcher
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.valnonix.benjaminwordsworth.area_x.services.requests.community.UserLikedListRequest

class UserLikedListTask(
        userId: String, listId: String): ListableNetworkOperation {

    private val req = UserLikedListRequest(userId,listId)

    override fun request(): NetworkRequest {
        return req
    }

    fun execute(dispatcher: NetworkDispatcher, handler: (Result<List<LikeRsp>>) -> Unit) {
        dispatcher.execute(request()) {
            response ->

            if (response?.result != null) {
                try {
                    // Any exception here, such as a body that is not a JSON array, is caught below
                    // and becomes a failure carrying its message.
                    val favs = JsonParser.gson.fromJson(response.result, Array<LikeRsp>::class.java).toList()

                    handler(Result.success(favs))
                } catch (e: Exception) {
                    handler(Result.failure(NetworkError(e.localizedMessage)))
                }
            } else {
                // Prefers the dispatcher's own error; a null response falls back to
                // NetworkError(null).
                handler(Result.failure(response?.error ?: NetworkError(null)))
            }
        }
    }

    override fun fetchArray(dispatcher: NetworkDispatcher, handler: (Result<List<Any>>) -> Unit) {
        // This compiles because a handler taking Result<List<Any>> can also take
        // Result<List<LikeRsp>>.
        execute(dispatcher,handler)
    }
}
