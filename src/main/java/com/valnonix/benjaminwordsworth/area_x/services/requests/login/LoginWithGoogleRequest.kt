/*
 * Builds a POST request to the "login-google" path that carries a sign-in token in its body, with
 * authRequest false and a retry count of zero.
 */
package com.valnonix.benjaminwordsworth.area_x.services.requests.login

import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.microsoft.windowsazure.mobileservices.http.HttpConstants

class LoginWithGoogleRequest(token: String): NetworkRequest {
    override var path: String = "login-google"
    override var method: String = HttpConstants.PostMethod
    override var body: HashMap<String, Any>? = HashMap()
    override var parameters: ArrayList<Pair<String, String>>? = ArrayList()
    override var headers: HashMap<String, String>? = HashMap()
    override var retryCount: Int = 0
    override var bodyJson: String? = null
    override var authRequest: Boolean = false

    /**
     * The initializer's empty map is already set when this runs, and it is swapped for a map
     * holding only the "token" entry.
     */
    init {
        body = hashMapOf(Pair("token", token))
    }
}
