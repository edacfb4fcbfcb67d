/*
 * Describes an unauthenticated POST to gamesFromIds whose body carries the requested game ids,
 * with a retry count of zero and empty headers and parameters.
 */
package com.valnonix.benjaminwordsworth.area_x.services.requests.game

import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.microsoft.windowsazure.mobileservices.http.HttpConstants

class GamesWithIdsRequest(gameIds: List<String>): NetworkRequest {

    override var path: String = "gamesFromIds"
    override var method: String = HttpConstants.PostMethod
    override var authRequest: Boolean = false
    override var retryCount: Int = 0
    override var bodyJson: String? = null
    override var body: HashMap<String, Any>? = HashMap()
    override var headers: HashMap<String, String>? = HashMap()
    override var parameters: ArrayList<Pair<String, String>>? = ArrayList()

    /**
     * body was just set to a new map, so the ?. call always stores here; the list reference itself
     * is placed, so ids a and b give {gameIds=[a, b]}.
     */
    init {
        body?.put("gameIds", gameIds)
    }

}
