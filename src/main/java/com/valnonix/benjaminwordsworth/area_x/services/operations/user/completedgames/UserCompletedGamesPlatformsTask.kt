/*
 * Fetches the platforms a user has completed games on. The request is built once from the user id,
 * and fetchArray hands it to the dispatcher and parses the reply's JSON array into a list for the
 * callback. The callback gets success only when the response has a non-null result that parses; a
 * parse exception or a missing result becomes a failure.
 */
package com.valnonix.benjaminwordsworth.area_x.services.operations.user.completedgames

import com.valnonix.benjaminwordsworth.area_x.managers.JsonParser
import com.valnonix.benjaminwordsworth.area_x.models.service.NetworkError
import com.valnonix.benjaminwordsworth.area_x.models.user.UserPlatformRsp
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkDispatcher
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkOperation
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.valnonix.benjaminwordsworth.area_x.services.requests.user.completegames.UserCompletedGamesPlatformsRequest

class UserCompletedGamesPlatformsTask(userId: String): NetworkOperation {

    /**
     * Built once at construction, so every call to request() returns this same object.
     */
    private val req = UserCompletedGamesPlatformsRequest(userId)

    override fun request(): NetworkRequest {
        return req
    }

    fun fetchArray(dispatcher: NetworkDispatcher, handler: ((Result<List<UserPlatformRsp>>)->Unit)) {
        dispatcher.execute(request()) { response ->
            if (response?.result != null) {
                try {
                    val userPlatforms = mutableListOf<UserPlatformRsp>()
                    userPlatforms.addAll(JsonParser.gson.fromJson(response.result, Array<UserPlatformRsp>::class.java))
                    handler(Result.success(userPlatforms.toList()))
                } catch (e: Exception) {
                    handler(Result.failure(NetworkError(e.localizedMessage)))
                }
            } else {
                // Covers both a null response and a response with no result; the response's own
                // error is passed on, or a NetworkError with a null message if there is none.
                handler(Result.failure(response?.error ?: NetworkError(null)))
            }
        }
    }
}
