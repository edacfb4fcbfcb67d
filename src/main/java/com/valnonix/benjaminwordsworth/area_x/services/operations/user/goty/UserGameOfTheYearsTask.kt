/*
 * Fetches every game-of-the-year entry stored for a user and hands them to the caller as parsed
 * objects. request() builds the request from the user id alone, with no payload or HTTP method.
 * execute() sends it through the dispatcher and, in the callback, turns the response body into a
 * list of UserGameOfTheYearRsp or a failure. fetchArray() routes the generic list call through the
 * same path.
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

/**
 * Fetches all games of the year for a given user.
 * @param userId The user id.
 */
class UserGameOfTheYearsTask(private val userId: String): ListableNetworkOperation {

    override fun request(): NetworkRequest {
        return UserGameOfTheYearRequest(this.userId)
    }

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
                    // Any exception here, such as a body that is not a JSON array, is caught below
                    // and becomes a failure carrying its message.
                    val array = JsonParser.gson.fromJson(data, Array<UserGameOfTheYearRsp>::class.java)
                    objects.addAll(array)
                    handler(Result.success(objects.toList()))
                } catch (e: Exception) {
                    handler(Result.failure(NetworkError(e.localizedMessage)))
                }
            } else {
                // With no result body, the response's own error is passed on, or an empty one if
                // there is none.
                handler(Result.failure(response?.error ?: NetworkError(null)))
            }
        }
    }
}
