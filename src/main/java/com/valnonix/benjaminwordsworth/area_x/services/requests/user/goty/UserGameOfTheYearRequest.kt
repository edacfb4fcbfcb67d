/*
 * Describes authenticated requests for user-game-year through three constructors. One sets the
 * body, method and path. One sets the body and method on the default path. One builds a GET for
 * one user by putting the user into the path's query string.
 */
package com.valnonix.benjaminwordsworth.area_x.services.requests.user.goty

import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.microsoft.windowsazure.mobileservices.http.HttpConstants

import java.util.ArrayList
import java.util.HashMap

class UserGameOfTheYearRequest : NetworkRequest {
    override var path = "user-game-year"
    override var method = HttpConstants.PatchMethod
    override var body: HashMap<String, Any>? = hashMapOf()
    override var parameters: ArrayList<Pair<String, String>>? = arrayListOf()
    override var headers: HashMap<String, String>? = hashMapOf()
    override var retryCount = 0
    override var bodyJson: String? = null
    override var authRequest = true

    /**
     * With no primary constructor, the property initializers run before this body. So body starts
     * as an empty map and stays empty when payload is null.
     */
    constructor(payload: Map<String, Any>?, httpMethod: String, path: String) {
        payload?.let {
            body = HashMap(payload)
        }

        method = httpMethod
        this.path = path
    }

    /**
     * Same as the constructor above, except that path keeps its default value "user-game-year".
     */
    constructor(payload: Map<String, Any>?, httpMethod: String) {
        payload?.let {
            body = HashMap(payload)
        }

        method = httpMethod
    }

    /**
     * The user id goes straight into the path rather than into parameters, so id 42 gives
     * "user-game-year?user=42". Body and parameters stay empty.
     */
    constructor(userId: String) {
        method = HttpConstants.GetMethod
        path = "user-game-year?user=$userId"
    }
}
