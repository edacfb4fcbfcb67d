/*
 * Exchanges the bridge token for XBLAuthTokens by sending a request through the given dispatcher.
 * A reply body is parsed into the tokens; without one, the response's error or a generic
 * NetworkError goes to the completion. Parsing and reporting run inside the dispatcher's callback,
 * so the result arrives whenever the dispatcher calls back.
 */
package com.valnonix.benjaminwordsworth.area_x.services.operations.xboxlive.authentication

import com.valnonix.benjaminwordsworth.area_x.managers.JsonParser
import com.valnonix.benjaminwordsworth.area_x.models.service.NetworkError
import com.valnonix.benjaminwordsworth.area_x.models.xboxlive.authentication.XBLAuthTokens
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkDispatcher
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkOperation
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.valnonix.benjaminwordsworth.area_x.services.requests.xboxlive.authentication.XBLXstsAuthenticateRequest
import com.valnonix.benjaminwordsworth.area_x.services.response.NetworkResponse

class XBLXstsAuthenticateTask(
    private val bridgeToken: String
) : NetworkOperation {

    /**
     * Builds the request from the bridge token passed to the constructor; the token is not checked
     * here.
     */
    override fun request(): NetworkRequest = XBLXstsAuthenticateRequest(bridgeToken)

    fun execute(
        dispatcher: NetworkDispatcher,
        completion: (Result<XBLAuthTokens>) -> Unit
    ) {
        // The response is nullable, so each field read uses a safe call and a null response
        // reaches the failure path.
        dispatcher.execute(request()) { response: NetworkResponse? ->
            val result = response?.result
            if (result != null) {
                try {
                    // toString() turns the result into text and trim() removes surrounding
                    // whitespace before Gson maps it onto XBLAuthTokens.
                    val xblAuthTokens = JsonParser.gson.fromJson(
                        result.toString().trim(),
                        XBLAuthTokens::class.java
                    )
                    return@execute completion(Result.success(xblAuthTokens))
                } catch (e: Exception) {
                    // Catching Exception turns a parse error into a failed Result, so it does not
                    // escape the callback.
                    return@execute completion(Result.failure(e))
                }
            }
            val error = response?.error
                ?: NetworkError("Authentication failed")
            completion(Result.failure(error))
        }
    }
}
