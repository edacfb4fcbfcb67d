/*
 * Sends one user rating through a dispatcher and reports the outcome as a Kotlin Result. request()
 * builds the payload from the user id and the whole rating object. execute() passes it to the
 * dispatcher and, in the callback, parses a non-null result body with the shared Gson instance
 * into one UserGameRatingRsp. Each callback invokes the handler once, with either the parsed value
 * or a NetworkError.
 */
package com.valnonix.benjaminwordsworth.area_x.services.operations.user.ratings

import com.valnonix.benjaminwordsworth.area_x.managers.JsonParser
import com.valnonix.benjaminwordsworth.area_x.models.service.NetworkError
import com.valnonix.benjaminwordsworth.area_x.models.user.ratings.UserGameRatingRsp
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkDispatcher
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkOperation
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.valnonix.benjaminwordsworth.area_x.services.requests.user.ratings.UserRatingsRequest
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.UserRating

class UpdateUserRatingTask(
    val userId: String,
    val rating: UserRating
) : NetworkOperation {

    override fun request(): NetworkRequest
        = UserRatingsRequest(userId, rating)

    fun execute(dispatcher: NetworkDispatcher, handler: (Result<UserGameRatingRsp>) -> Unit) {
        dispatcher.execute(request()) { response ->

            // call success handler, if success
            val result = response?.result
            if (result != null) {
                try {
                    val rating = JsonParser.gson.fromJson(result, UserGameRatingRsp::class.java)
                    handler.invoke(Result.success(rating))
                } catch (ex: Exception) {
                    val error = NetworkError(ex.localizedMessage)
                    handler.invoke(Result.failure(error))
                }
                // Without this return, the code below would also report a failure after the
                // success or parse-error call.
                return@execute
            }

            // otherwise call failure handler
            val err = response?.error ?: NetworkError(null)
            handler.invoke(Result.failure(err))
        }
    }

}
