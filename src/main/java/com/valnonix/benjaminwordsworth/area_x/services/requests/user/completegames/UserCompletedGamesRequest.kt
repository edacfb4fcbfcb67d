/*
 * Builds a request for the "user-completed" path whose body and HTTP method both come from the
 * caller, so one class serves several methods against the same path. authRequest is always true.
 */
package com.valnonix.benjaminwordsworth.area_x.services.requests.user.completegames

import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.microsoft.windowsazure.mobileservices.http.HttpConstants

class UserCompletedGamesRequest(payload: Map<String, Any>?, httpMethod: String): NetworkRequest {
    override var path: String = "user-completed"
    override var method: String = HttpConstants.PostMethod
    override var body: HashMap<String, Any>? = hashMapOf()
    override var bodyJson: String? = null
    override var parameters: ArrayList<Pair<String, String>>? = arrayListOf()
    override var headers: HashMap<String, String>? = hashMapOf()
    override var authRequest: Boolean = true
    override var retryCount: Int = 0

    /**
     * Runs after the property initializers, so a null payload leaves body as the empty map and the
     * PostMethod default is always overwritten. For example, a null payload with "DELETE" gives an
     * empty body sent as DELETE.
     */
    init {
        // HashMap(payload) copies the entries, so adding or removing keys in the caller's map
        // afterwards does not change body.
        payload?.let { body = HashMap(payload) }
        method = httpMethod
    }
}
