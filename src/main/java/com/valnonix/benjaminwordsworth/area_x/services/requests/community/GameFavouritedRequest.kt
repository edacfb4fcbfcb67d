/*
 * Describes a POST to "gameFavourited" whose body map holds the game id under "gameid" and the
 * flag under "isFavourited". Parameters and headers start empty, bodyJson stays null and
 * authRequest is off.
 */
package com.valnonix.benjaminwordsworth.area_x.services.requests.community

import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.microsoft.windowsazure.mobileservices.http.HttpConstants

class GameFavouritedRequest(gameId: String, isFavourited: Boolean): NetworkRequest {
    override var authRequest: Boolean = false
    override var bodyJson: String? = null
    override var retryCount: Int = 0
    override var parameters: ArrayList<Pair<String, String>>? = ArrayList()
    override var path: String = "gameFavourited"
    override var method: String = HttpConstants.PostMethod
    override var body: HashMap<String, Any>? = HashMap()
    override var headers: HashMap<String, String>? = HashMap()

    /**
     * This block runs after body's initializer above, so body already holds an empty map here. The
     * flag goes in as a Boolean, not as 1 or 0.
     */
    init {
        body?.put("gameid", gameId)
        body?.put("isFavourited", isFavourited)
    }
}
