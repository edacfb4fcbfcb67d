/*
 * Describes an unauthenticated GET for one game's data, with a retry count of zero, empty body,
 * headers and parameters, and the game id in the query string.
 */
package com.valnonix.benjaminwordsworth.area_x.services.requests.game

import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.microsoft.windowsazure.mobileservices.http.HttpConstants

class GameRequest(gameId: String): NetworkRequest {

    override var path: String = "game-data"
    override var method: String = HttpConstants.GetMethod
    override var authRequest: Boolean = false
    override var retryCount: Int = 0
    override var bodyJson: String? = null
    override var body: HashMap<String, Any>? = HashMap()
    override var headers: HashMap<String, String>? = HashMap()
    override var parameters: ArrayList<Pair<String, String>>? = ArrayList()

    /**
     * gameId is a plain constructor parameter, not kept as a property, so after construction it
     * survives only inside path; id abc gives game-data?id=abc.
     */
    init {
        path = "$path?id=$gameId"
    }

}
