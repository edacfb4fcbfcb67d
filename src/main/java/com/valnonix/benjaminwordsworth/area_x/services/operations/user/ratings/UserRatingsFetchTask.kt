/*
 * Loads all ratings for one user, and request() carries only the user id. execute() dispatches it
 * and decodes a non-null result body as a JSON array into a read-only list, which the handler
 * receives as a success. A parse exception becomes a NetworkError holding the exception's message.
 * A missing result becomes the response's own error, or a NetworkError with a null message when
 * neither exists.
 */
package com.valnonix.benjaminwordsworth.area_x.services.operations.user.ratings

import com.valnonix.benjaminwordsworth.area_x.managers.JsonParser
import com.valnonix.benjaminwordsworth.area_x.models.service.NetworkError
import com.valnonix.benjaminwordsworth.area_x.models.user.ratings.UserGameRatingRsp
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkDispatcher
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkOperation
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.valnonix.benjaminwordsworth.area_x.services.requests.user.ratings.UserRatingsRequest

class UserRatingsFetchTask(
    val userId: String
) : NetworkOperation {

    override fun request(): NetworkRequest = UserRatingsRequest(userId)

    fun execute(dispatcher: NetworkDispatcher, handler: (Result<List<UserGameRatingRsp>>) -> Unit) {
        dispatcher.execute(request()) { response ->

            // call success handler, if success
            val result = response?.result
            if (result != null) {
                try {
                    val ratings = arrayListOf<UserGameRatingRsp>()
                    // Gson reads the body as an array of UserGameRatingRsp, whose element type is
                    // kept at runtime, and the elements are then copied into the list.
                    ratings.addAll(JsonParser.gson.fromJson(result, Array<UserGameRatingRsp>::class.java))
                    handler.invoke(Result.success(ratings.toList()))
                } catch (ex: Exception) {
                    val error = NetworkError(ex.localizedMessage)
                    handler.invoke(Result.failure(error))
                }
                return@execute
            }

            // otherwise call failure handler
            val err = response?.error ?: NetworkError(null)
            handler.invoke(Result.failure(err))
        }
    }

}
