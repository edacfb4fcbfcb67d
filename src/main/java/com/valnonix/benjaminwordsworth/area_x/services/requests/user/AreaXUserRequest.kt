/*
 * Describes requests on the user-data path: one constructor sets the method, the path and an
 * optional body, and two shortcuts build either a GET for one user's id or a PATCH carrying a
 * payload.
 */
package com.valnonix.benjaminwordsworth.area_x.services.requests.user

import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.microsoft.windowsazure.mobileservices.http.HttpConstants

class AreaXUserRequest : NetworkRequest {
    override var retryCount: Int = 0
    override var path: String = "user-data"
    override var method: String = HttpConstants.GetMethod
    override var body: HashMap<String, Any>? = HashMap()
    override var parameters: ArrayList<Pair<String, String>>? = ArrayList()
    override var headers: HashMap<String, String>? = HashMap()
    override var bodyJson: String? = null
    override var authRequest: Boolean = true

    constructor(payload: Map<String, Any>?, httpMethod: String, path: String) {
        if (payload != null) {
            // Copies the payload into a new map, so later changes to the caller's map do not reach
            // the body; a null payload keeps the empty default map.
            this.body = HashMap(payload)
        }
        this.method = httpMethod
        this.path = path
    }

    /**
     * For example, userId "42" gives the path user-data?id=42 with an empty body.
     */
    constructor(userId: String) : this(null, HttpConstants.GetMethod, "user-data?id=$userId")

    constructor(payload: Map<String, Any>) : this(payload, HttpConstants.PatchMethod, "user-data")
}
