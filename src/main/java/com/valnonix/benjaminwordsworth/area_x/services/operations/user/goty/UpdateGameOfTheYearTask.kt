/*
 * Sends a user's games of the year to the service as a POST and reports back the entries the
 * service returns. The payload is built once at construction: the user id plus one map per game
 * holding its gameId, year and runnerUp flag. execute() passes request() to the dispatcher, whose
 * callback parses the body into UserGameOfTheYearRsp objects and calls the handler with a success
 * or a failure. fetchArray() lets callers that only know ListableNetworkOperation use the same
 * path.
 */
package com.valnonix.benjaminwordsworth.area_x.services.operations.user.goty

import com.valnonix.benjaminwordsworth.area_x.managers.JsonParser
import com.valnonix.benjaminwordsworth.area_x.models.service.NetworkError
import com.valnonix.benjaminwordsworth.area_x.models.user.goty.UserGameOfTheYearRsp
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.ListableNetworkOperation
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkDispatcher
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.valnonix.benjaminwordsworth.area_x.services.requests.user.goty.UserGameOfTheYearRequest
import com.valnonix.benjaminwordsworth.area_x.services.response.NetworkResponse
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.GameOfTheYear
import com.microsoft.windowsazure.mobileservices.http.HttpConstants

/**
 * Updates games of the year.
 * @param userId The user id.
 * @param games The games of the year by year.
 */
class UpdateGameOfTheYearTask(userId: String,
                              games: List<GameOfTheYear>): ListableNetworkOperation {

    /**
     * Game values are read here, so later changes to the list are not sent; an empty list still
     * sends an empty "games" array.
     */
    private val payload: Map<String, Any> = run {
        val json = games.map {
            mapOf("gameId" to it.gameId, "year" to it.year, "runnerUp" to it.runnerUp)
        }
        mapOf("id" to userId, "games" to json)
    }

    override fun request(): NetworkRequest {
        return UserGameOfTheYearRequest(payload, HttpConstants.PostMethod)
    }

    /**
     * This compiles because a handler that accepts Result<List<Any>> can also take
     * Result<List<UserGameOfTheYearRsp>>.
     */
    override fun fetchArray(dispatcher: NetworkDispatcher, handler: Function1<Result<List<Any>>, Unit>) {
        execute(dispatcher, handler)
    }

    fun execute(dispatcher: NetworkDispatcher, handler: Function1<Result<List<UserGameOfTheYearRsp>>, Unit>) {
        dispatcher.execute(request()) {
            val response = it as? NetworkResponse

            val data = response?.result
            if (data != null) {
                try {
                    val objects = mutableListOf<UserGameOfTheYearRsp>()
                    val array = JsonParser.gson.fromJson(data, Array<UserGameOfTheYearRsp>::class.java)
                    objects.addAll(array)
                    handler(Result.success(objects.toList()))
                } catch (e: Exception) {
                    handler(Result.failure(NetworkError(e.localizedMessage)))
                }
            } else {
                // A reply that is missing, is not a NetworkResponse, or has no error still fails,
                // with an empty NetworkError.
                handler(Result.failure(response?.error ?: NetworkError(null)))
            }
        }
    }
}
