/*
 * Describes a POST to "gameWanted" whose body map holds the game id and the wanted flag.
 * authRequest is off, and parameters and headers start empty.
 */
package com.valnonix.benjaminwordsworth.area_x.services.requests.community

import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.microsoft.windowsazure.mobileservices.http.HttpConstants

class GameWantedRequest(gameId: String, isWanted: Boolean): NetworkRequest {
    override var authRequest: Boolean = false
    override var bodyJson: String? = null
    override var retryCount: Int = 0
    override var parameters: ArrayList<Pair<String, String>>? = ArrayList()
    override var path: String = "gameWanted"
    override var method: String = HttpConstants.PostMethod
    override var body: HashMap<String, Any>? = HashMap()
    override var headers: HashMap<String, String>? = HashMap()

    init {
        body?.put("gameid", gameId)
        // Unlike the Boolean "isFavourited" value in GameFavouritedRequest, this flag is sent as
        // an Int: true becomes 1 and false becomes 0.
        body?.put("isWanted", if (isWanted) 1 else 0)
    }
}
