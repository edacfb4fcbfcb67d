/*
 * Describes an authenticated GET of one account's profiles, with no body, extra parameters or
 * headers supplied beyond the empty defaults.
 */
package com.valnonix.benjaminwordsworth.area_x.services.requests.psn.user

import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.microsoft.windowsazure.mobileservices.http.HttpConstants

class PSNUserRequest(accountId: String): NetworkRequest {
    /**
     * retryCount starts at zero, and all properties are var, so any holder of the object can
     * rewrite them after construction.
     */
    override var retryCount: Int = 0
    override var path: String = "userProfile/v1/internal/users/$accountId/profiles"
    override var method: String = HttpConstants.GetMethod
    override var body: HashMap<String, Any?>? = HashMap()
    override var bodyJson: String? = null
    override var parameters: ArrayList<Pair<String, String>>? = ArrayList()
    override var authRequest: Boolean = true
    override var headers: HashMap<String, String>? = HashMap()
}
