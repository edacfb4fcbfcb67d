/*
 * Describes a POST to "gameRated" whose body map carries the game id and the new rating, plus the
 * previous rating when there is one. authRequest is off, and parameters and headers start empty.
 */
package com.valnonix.benjaminwordsworth.area_x.services.requests.community

import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.microsoft.windowsazure.mobileservices.http.HttpConstants

class GameRatedRequest(gameId: String, oldRating: Int?, newRating: Int): NetworkRequest {
    override var authRequest: Boolean = false
    override var bodyJson: String? = null
    override var retryCount: Int = 0
    override var parameters: ArrayList<Pair<String, String>>? = ArrayList()
    override var path: String = "gameRated"
    override var method: String = HttpConstants.PostMethod
    override var body: HashMap<String, Any>? = HashMap()
    override var headers: HashMap<String, String>? = HashMap()

    init {
        body?.put("gameid", gameId)
        body?.put("rating", newRating)
        // A null oldRating leaves the key out entirely. For example, a first rating of 4 sends
        // only "gameid" and "rating".
        oldRating?.let { body?.put("oldRating", oldRating) }
    }
}
