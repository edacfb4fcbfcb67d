/*
 * Builds a POST to the token path that trades a refresh token for new tokens. The caller's
 * basic-auth value is sent as the Authorization header, and a form-encoded body string is held in
 * bodyJson.
 */
package com.valnonix.benjaminwordsworth.area_x.services.requests.psn.authentication

import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.microsoft.windowsazure.mobileservices.http.HttpConstants

import java.util.ArrayList
import java.util.HashMap

class PSNRefreshTokenRequest(refreshToken: String, basicAuthToken: String): NetworkRequest {
    override var retryCount: Int = 0
    override var path = "token"
    override var method = HttpConstants.PostMethod
    override var body: HashMap<String, Any>? = null
    override var parameters: ArrayList<Pair<String, String>>? = ArrayList()
    override var headers: HashMap<String, String>? = HashMap()
    override var bodyJson: String? = null
    /**
     * authRequest stays false, so the credentials for this call come only from the header and body
     * set in init.
     */
    override var authRequest: Boolean = false

    init {
        // The value is stored verbatim, so the caller must pass the whole header value, including
        // any scheme prefix.
        headers?.set("Authorization", basicAuthToken)
        // Despite the field name, this body is form-encoded pairs, not JSON. refreshToken is
        // interpolated without escaping.
        bodyJson = "scope=psn%3Amobile.v2.core&" +
                "refresh_token=${refreshToken}&" +
                "grant_type=refresh_token&" +
                "token_format=jwt"
    }
}
