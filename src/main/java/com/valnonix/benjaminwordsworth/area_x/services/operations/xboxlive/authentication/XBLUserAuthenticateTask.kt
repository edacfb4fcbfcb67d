/*
 * Sends a request built from the access token through the dispatcher and hands the completion a
 * Result of XBLAuthTokens. The reply body is trimmed text parsed by the shared Gson instance. A
 * missing body, a parse exception or a dispatcher error each end as a failed Result.
 */
package com.valnonix.benjaminwordsworth.area_x.services.operations.xboxlive.authentication

import com.valnonix.benjaminwordsworth.area_x.managers.JsonParser
import com.valnonix.benjaminwordsworth.area_x.models.service.NetworkError
import com.valnonix.benjaminwordsworth.area_x.models.xboxlive.authentication.XBLAuthTokens
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkDispatcher
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkOperation
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.valnonix.benjaminwordsworth.area_x.services.requests.xboxlive.authentication.XBLUserAuthenticateRequest
import com.valnonix.benjaminwordsworth.area_x.services.response.NetworkResponse

class XBLUserAuthenticateTask(
    private val accessToken: String
) : NetworkOperation {

    /**
     * Each call builds a new request from the token held since construction; execute sends
     * whatever this returns.
     */
    override fun request(): NetworkRequest = XBLUserAuthenticateRequest(accessToken)

    fun execute(
        dispatcher: NetworkDispatcher,
        completion: (Result<XBLAuthTokens>) -> Unit
    ) {
        // The dispatcher decides when and on which thread this callback runs, and the completion
        // runs inside it.
        dispatcher.execute(request()) { response: NetworkResponse? ->
            val result = response?.result
            if (result != null) {
                try {
                    val xblAuthTokens = JsonParser.gson.fromJson(
                        result.toString().trim(),
                        XBLAuthTokens::class.java
                    )
                    // Returning from the lambda here stops the fallback error below from also
                    // reaching the completion.
                    return@execute completion(Result.success(xblAuthTokens))
                } catch (e: Exception) {
                    return@execute completion(Result.failure(e))
                }
            }
            // A response error is used when there is one; otherwise, for example when the response
            // is null, a NetworkError with a fixed message is used.
            val error = response?.error
                ?: NetworkError("Authentication failed")
            completion(Result.failure(error))
        }
    }
}
