/*
 * Describes authenticated user-wishlist calls: a GET of one user's wishlist through a user query,
 * or a DELETE carrying a caller-supplied body.
 */
package com.valnonix.benjaminwordsworth.area_x.services.requests.user.wishlist

import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.microsoft.windowsazure.mobileservices.http.HttpConstants

class WishlistRequest: NetworkRequest {

    override var authRequest = true
    override var retryCount = 0
    override var bodyJson: String? = null
    override var path = "user-wishlist"
    override var method = HttpConstants.GetMethod
    override var body: HashMap<String, Any>? = hashMapOf()
    override var parameters: ArrayList<Pair<String, String>>? = arrayListOf()
    override var headers: HashMap<String, String>? = hashMapOf()

    constructor(payload: Map<String, Any>?, httpMethod: String, path: String) {
        // A null payload keeps the default empty body; copying into a new HashMap stops later
        // changes to the caller's map from reaching the request.
        payload?.let { body = HashMap(it) }
        method = httpMethod
        this.path = path
    }

    constructor(userId: String): this(null, HttpConstants.GetMethod, "user-wishlist?user=$userId")

    constructor(payload: Map<String, Any>): this(payload, HttpConstants.DeleteMethod, "user-wishlist")
}
