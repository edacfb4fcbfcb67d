/*
 * Requests AreaX auth tokens for a user and refresh value, and turns the dispatcher's reply into a
 * typed Result.
 */
package com.valnonix.benjaminwordsworth.area_x.services.operations.authentication

import com.valnonix.benjaminwordsworth.area_x.managers.JsonParser
import com.valnonix.benjaminwordsworth.area_x.models.authentication.AuthTokensResponse
import com.valnonix.benjaminwordsworth.area_x.models.service.NetworkError
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkDispatcher
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkOperation
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.valnonix.benjaminwordsworth.area_x.services.requests.authentication.AuthTokensRequest

class AreaXAuthTokensTask(
    val userId: String,
    val refresh: String
) : NetworkOperation {

    /**
     * Succeeds only when both the dispatcher's result and its result payload are non-null. In that
     * case the JSON element is re-serialized to a string and parsed by Gson into
     * AuthTokensResponse. Otherwise it fails with the result's error, or with NetworkError(null)
     * when the result is null or carries no error.
     */
    fun execute(dispatcher: NetworkDispatcher, completion: (Result<AuthTokensResponse?>) -> Unit) {
        dispatcher.execute(request = request()) { result ->
            result?.result?.let { jsonElement ->
                completion(Result.success(JsonParser.gson.fromJson(jsonElement.toString(), AuthTokensResponse::class.java)))
            } ?: kotlin.run {
                completion(Result.failure(result?.error ?: NetworkError(null)))
            }
        }
    }

    override fun request(): NetworkRequest {
        return AuthTokensRequest(
            userId = userId,
            refresh = refresh
        )
    }
}
