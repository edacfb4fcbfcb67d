/*
 * Requests auth tokens with whichever of username, email, password and user id are given, any of
 * which may be null, and reports either the parsed AuthTokensResponse or an error as a Result.
 */
package com.valnonix.benjaminwordsworth.area_x.services.operations.login

import com.valnonix.benjaminwordsworth.area_x.managers.JsonParser
import com.valnonix.benjaminwordsworth.area_x.models.authentication.AuthTokensResponse
import com.valnonix.benjaminwordsworth.area_x.models.service.NetworkError
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkDispatcher
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkOperation
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.valnonix.benjaminwordsworth.area_x.services.requests.authentication.AuthTokensRequest

class AreaXUserLoginTask(val username: String?, val email: String?, val password: String?, val userId: String?) : NetworkOperation {

    override fun request(): NetworkRequest {
        return AuthTokensRequest(username, email, password, userId)
    }

    fun execute(dispatcher: NetworkDispatcher, completion: (Result<AuthTokensResponse>) -> Unit) {
        dispatcher.execute(request()) {
            // Only a non-null result reaches the parser, and its value is handed to Gson as is;
            // the parsed object is reported as success.
            it?.result?.let { value ->
                val response = JsonParser.gson.fromJson(value, AuthTokensResponse::class.java)
                completion(Result.success(response))
            } ?: kotlin.run {
                // Both a null response and a null result land here; the response's error is used
                // when present, otherwise a default NetworkError.
                val error = it?.error ?: NetworkError()
                completion(Result.failure(error))
            }
        }
    }
}
