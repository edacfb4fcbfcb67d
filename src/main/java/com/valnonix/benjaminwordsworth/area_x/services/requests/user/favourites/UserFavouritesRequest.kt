/*
 * Describes an authenticated request to user-favourites whose HTTP method and optional body are
 * both chosen by the caller.
 */
package com.valnonix.benjaminwordsworth.area_x.services.requests.user.favourites

import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.microsoft.windowsazure.mobileservices.http.HttpConstants

import java.util.ArrayList
import java.util.HashMap

class UserFavouritesRequest(payload: Map<String, Any>?, httpMethod: String) : NetworkRequest {
    override var path = "user-favourites"
    /**
     * This POST is only a starting value, because the init block always replaces it with
     * httpMethod.
     */
    override var method = HttpConstants.PostMethod
    override var body: HashMap<String, Any>? = hashMapOf()
    override var parameters: ArrayList<Pair<String, String>>? = arrayListOf()
    override var headers: HashMap<String, String>? = hashMapOf()
    override var retryCount = 0
    override var bodyJson: String? = null
    override var authRequest = true

    init {
        // A null payload leaves body as the empty default map rather than null. Otherwise body
        // becomes a copy of the payload.
        payload?.let {
            body = HashMap(payload)
        }

        method = httpMethod
    }
}
