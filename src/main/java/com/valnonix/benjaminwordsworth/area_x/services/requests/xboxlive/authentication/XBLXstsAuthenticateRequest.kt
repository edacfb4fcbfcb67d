/*
 * Builds a POST to "xsts/authorize" that submits one token as the sole user token for the RETAIL
 * sandbox and requests a JWT.
 */
package com.valnonix.benjaminwordsworth.area_x.services.requests.xboxlive.authentication

import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.microsoft.windowsazure.mobileservices.http.HttpConstants

/**
 * bridgeToken is a plain parameter, not a property, so after construction it can be read only
 * through body.
 */
class XBLXstsAuthenticateRequest(bridgeToken: String) : NetworkRequest {
    override var path: String = "xsts/authorize"
    override var method: String = HttpConstants.PostMethod
    /**
     * UserTokens is a one-element list holding bridgeToken; the nested Properties map sits inside
     * the top-level body.
     */
    override var body: HashMap<String, Any>? = hashMapOf(
        "Properties" to mapOf(
            "SandboxId" to "RETAIL",
            "UserTokens" to listOf(bridgeToken)
        ),
        "RelyingParty" to "http://xboxlive.com",
        "TokenType" to "JWT"
    )
    override var authRequest: Boolean = false
    override var parameters: ArrayList<Pair<String, String>>? = arrayListOf()
    override var headers: HashMap<String, String>? = hashMapOf()
    override var retryCount: Int = 0
    override var bodyJson: String? = null
}
