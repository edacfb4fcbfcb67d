/*
 * Fetches a game SAS token through the shared request path and hands the caller either a plain
 * string or null.
 */
package com.valnonix.benjaminwordsworth.area_x.services.operations.authentication

import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkDispatcher
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkOperation
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.valnonix.benjaminwordsworth.area_x.services.requests.authentication.GameSASTokenRequest
import com.google.gson.JsonElement

class GameSASTokenTask : NetworkOperation {

    /**
     * The raw reply is normalized: a String passes through, a JsonElement is read with asString,
     * and any other value, including null, yields null.
     */
    fun execute(dispatcher: NetworkDispatcher, completion: (String?) -> Unit) {
        executeRequest(
            dispatcher = dispatcher,
            completion = {
                when (it) {
                    is String -> completion(it)
                    is JsonElement -> completion(it.asString)
                    else -> completion(null)
                }
            }
        )
    }

    override fun request(): NetworkRequest {
        return GameSASTokenRequest()
    }
}
