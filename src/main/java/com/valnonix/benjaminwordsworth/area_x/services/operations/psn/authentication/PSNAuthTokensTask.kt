/*
 * Builds the PSN token request for one of two modes and parses the reply into PSNAuthTokens. The
 * constructor used picks the mode. request() turns it into a refresh-token or grant-code request
 * carrying basic authorization, and execute sends that through the dispatcher and reports a
 * Result.
 */
package com.valnonix.benjaminwordsworth.area_x.services.operations.psn.authentication

import com.valnonix.benjaminwordsworth.area_x.managers.JsonParser
import com.valnonix.benjaminwordsworth.area_x.models.psn.PSNAuthTokens
import com.valnonix.benjaminwordsworth.area_x.models.service.NetworkError
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkDispatcher
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkOperation
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.valnonix.benjaminwordsworth.area_x.services.requests.psn.authentication.PSNRefreshTokenRequest
import com.valnonix.benjaminwordsworth.area_x.services.requests.psn.authentication.PSNTokensRequest
import com.github.kittinunf.fuel.util.encodeBase64ToString

/**
 * Exchanges a sign-in grant code (with the npsso cookie) or a refresh token for PSN tokens.
 */
class PSNAuthTokensTask private constructor(
    private val refreshToken: String?,
    private val grantCode: String?,
    private val npsso: String?
) : NetworkOperation {

    constructor(refreshToken: String) : this(refreshToken, null, null)

    constructor(grantCode: String, npsso: String) : this(null, grantCode, npsso)

    companion object {
        /**
         * The app's client credentials ("id:secret"), sent as HTTP basic authorization.
         */
        var clientCredentials = "YOUR_CLIENT_ID:YOUR_CLIENT_SECRET"
    }

    override fun request(): NetworkRequest {
        // Built on every call from the companion value, so a change to clientCredentials applies
        // to later requests.
        val basicAuthToken = "Basic ${clientCredentials.encodeBase64ToString()}"
        // A refresh token, when present, decides the mode; only the grant-code constructor leaves
        // it null.
        return if (refreshToken != null) {
            PSNRefreshTokenRequest(refreshToken, basicAuthToken)
        } else {
            // Only the grant-code constructor reaches this branch, so grantCode is non-null here;
            // npsso is passed as an npsso=value pair.
            PSNTokensRequest(grantCode ?: "", "npsso=$npsso", basicAuthToken)
        }
    }

    fun execute(dispatcher: NetworkDispatcher, completion: (Result<PSNAuthTokens>) -> Unit) {
        dispatcher.execute(request()) { response ->
            val tokens = try {
                response?.result?.let { JsonParser.gson.fromJson(it, PSNAuthTokens::class.java) }
            } catch (e: Exception) {
                null
            }
            if (tokens != null) {
                completion(Result.success(tokens))
            } else {
                // A missing or unparsable body also becomes a failure; when the response carries
                // no error, NetworkError(null) is used.
                completion(Result.failure(response?.error ?: NetworkError(null)))
            }
        }
    }
}
