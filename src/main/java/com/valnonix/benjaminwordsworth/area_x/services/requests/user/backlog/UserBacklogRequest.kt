/*
 * Describes a POST to the backlog path with an empty body and no constructor arguments, so every
 * instance starts out the same.
 */
package com.valnonix.benjaminwordsworth.area_x.services.requests.user.backlog

import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.microsoft.windowsazure.mobileservices.http.HttpConstants

class UserBacklogRequest : NetworkRequest {
    override var retryCount: Int = 0
    override var path: String = "backlog"
    /**
     * Body, parameters and headers start empty; because every field is a var, a caller can fill
     * them in after construction.
     */
    override var method: String = HttpConstants.PostMethod
    override var body: HashMap<String, Any>? = HashMap()
    override var parameters: ArrayList<Pair<String, String>>? = ArrayList()
    override var headers: HashMap<String, String>? = HashMap()
    override var bodyJson: String? = null
    override var authRequest: Boolean = true
}
