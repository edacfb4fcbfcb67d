/*
 * Builds a refresh request from the refresh token, sends it through the given dispatcher, and
 * reports the parsed XBLAccessTokens or an error to the handler as a Result. Within the
 * dispatcher's callback, only one of the two paths runs: parse the reply or report a failure.
 */
package com.valnonix.benjaminwordsworth.area_x.services.operations.xboxlive.authentication

import com.valnonix.benjaminwordsworth.area_x.managers.JsonParser
import com.valnonix.benjaminwordsworth.area_x.models.service.NetworkError
import com.valnonix.benjaminwordsworth.area_x.models.xboxlive.authentication.XBLAccessTokens
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkDispatcher
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkOperation
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.valnonix.benjaminwordsworth.area_x.services.requests.xboxlive.authentication.XBLRefreshTokensRequest
import com.valnonix.benjaminwordsworth.area_x.services.response.NetworkResponse

class XBLTokenRefreshTask(
    private val refreshToken: String
) : NetworkOperation {

    override fun request(): NetworkRequest = XBLRefreshTokensRequest(refreshToken)

    fun execute(
        dispatcher: NetworkDispatcher,
        handler: (Result<XBLAccessTokens>) -> Unit
    ) {
        // Both a null response and a response with no result skip the parsing block and go to the
        // failure path.
        dispatcher.execute(request()) { response: NetworkResponse? ->
            val result = response?.result
            if (result != null) {
                // Any exception thrown while parsing, such as malformed JSON, becomes a failed
                // Result and is not thrown out of the callback.
                try {
                    val xblAccessTokens = JsonParser.gson.fromJson(
                        result.toString().trim(),
                        XBLAccessTokens::class.java
                    )
                    // The labelled return leaves the lambda here, so the failure path below does
                    // not call the handler a second time.
                    return@execute handler(Result.success(xblAccessTokens))
                } catch (e: Exception) {
                    return@execute handler(Result.failure(e))
                }
            }
            // If the response carries no error either, a generic NetworkError is reported, so the
            // handler still gets a failure.
            val error = response?.error
                ?: NetworkError("Authentication failed")
            handler(Result.failure(error))
        }
    }
}
