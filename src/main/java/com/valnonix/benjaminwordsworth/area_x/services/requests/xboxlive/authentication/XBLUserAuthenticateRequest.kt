/*
 * Builds a POST to "user/authenticate" that wraps the given access token as an RPS ticket and asks
 * for a JWT in return.
 */
package com.valnonix.benjaminwordsworth.area_x.services.requests.xboxlive.authentication

import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.microsoft.windowsazure.mobileservices.http.HttpConstants

/**
 * accessToken is a val, so unlike the other requests' constructor arguments it stays readable as a
 * property after construction.
 */
class XBLUserAuthenticateRequest(val accessToken: String) : NetworkRequest {
    override var path: String = "user/authenticate"
    override var method: String = HttpConstants.PostMethod
    /**
     * Properties is a nested map, so the body is not flat key/value pairs; the token is prefixed
     * with "t=" inside RpsTicket.
     */
    override var body: HashMap<String, Any>? = hashMapOf(
        "Properties" to mapOf(
            "AuthMethod" to "RPS",
            "RpsTicket" to "t=$accessToken",
            "SiteName" to "user.auth.xboxlive.com"
        ),
        "RelyingParty" to "http://auth.xboxlive.com",
        "TokenType" to "JWT"
    )
    override var authRequest: Boolean = false
    override var parameters: ArrayList<Pair<String, String>>? = arrayListOf()
    override var headers: HashMap<String, String>? = hashMapOf()
    override var retryCount: Int = 0
    override var bodyJson: String? = null
}
