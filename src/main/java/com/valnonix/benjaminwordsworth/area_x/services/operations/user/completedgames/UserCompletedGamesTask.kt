/*
 * Requests one page of a user's completed games, optionally filtered by platform, and parses the
 * reply into a list for a callback. page and pageSize are mutable, and request() reads their
 * current values each time, so changing page before the next fetch asks for a different page.
 * fetchArray forwards to execute, whose typed result list also fits the List<Any> handler.
 */
package com.valnonix.benjaminwordsworth.area_x.services.operations.user.completedgames

import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.managers.JsonParser
import com.valnonix.benjaminwordsworth.area_x.models.service.NetworkError
import com.valnonix.benjaminwordsworth.area_x.models.user.completedgames.UserCompletedGameRsp
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkDispatcher
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.PaginatableNetworkOperation
import com.valnonix.benjaminwordsworth.area_x.services.requests.user.completegames.UserCompletedGamesRequest
import com.microsoft.windowsazure.mobileservices.http.HttpConstants

class UserCompletedGamesTask(private val userId: String, override var page: Int, override var pageSize: Int, private val platform: PlatformType): PaginatableNetworkOperation {

    override fun request(): NetworkRequest {
        // For example, userId "u1", page 2 and pageSize 20 give {id=u1, page=2, pageSize=20}, plus
        // a platform entry when a filter applies.
        val body = mutableMapOf<String, Any>(Pair("id", userId), Pair("page", page), Pair("pageSize", pageSize))
        // ALL and NONE send no platform filter
        if (platform != PlatformType.ALL && platform != PlatformType.NONE) {
            body["platform"] = platform.value
        }
        // The body is sent as a POST.
        return UserCompletedGamesRequest(body, HttpConstants.PostMethod)
    }

    /**
     * Kotlin accepts a handler taking List<Any> where a List<UserCompletedGameRsp> handler is
     * expected, so no casting is needed.
     */
    override fun fetchArray(dispatcher: NetworkDispatcher, handler: (Result<List<Any>>) -> Unit) {
        execute(dispatcher, handler)
    }

    fun execute(dispatcher: NetworkDispatcher, handler: (Result<List<UserCompletedGameRsp>>) -> Unit) {
        dispatcher.execute(request()) { response ->
            if (response?.result != null) {
                try {
                    val completedGames = mutableListOf<UserCompletedGameRsp>()
                    completedGames.addAll(JsonParser.gson.fromJson(response.result, Array<UserCompletedGameRsp>::class.java))
                    handler(Result.success(completedGames.toList()))
                } catch (e: Exception) {
                    handler(Result.failure(NetworkError(e.localizedMessage)))
                }
            } else {
                // A null response, or one with no result, fails with the response's error, or with
                // a NetworkError with a null message if it has none.
                handler(Result.failure(response?.error ?: NetworkError(null)))
            }
        }
    }
}
