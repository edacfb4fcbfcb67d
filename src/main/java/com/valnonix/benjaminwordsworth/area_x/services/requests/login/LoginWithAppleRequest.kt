/*
 * Builds a POST request to the "login-apple" path that carries a sign-in token in its body, with
 * authRequest false and a retry count of zero.
 */
package com.valnonix.benjaminwordsworth.area_x.services.requests.login

import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.microsoft.windowsazure.mobileservices.http.HttpConstants

class LoginWithAppleRequest(token: String): NetworkRequest {
    override var path: String = "login-apple"
    override var method: String = HttpConstants.PostMethod
    override var body: HashMap<String, Any>? = HashMap()
    override var parameters: ArrayList<Pair<String, String>>? = ArrayList()
    override var headers: HashMap<String, String>? = HashMap()
    override var retryCount: Int = 0
    override var bodyJson: String? = null
    override var authRequest: Boolean = false

    /**
     * Property initializers run before this block, so the empty map above is replaced by a new
     * one-entry map keyed "token".
     */
    init {
        body = hashMapOf(Pair("token", token))
    }
}
