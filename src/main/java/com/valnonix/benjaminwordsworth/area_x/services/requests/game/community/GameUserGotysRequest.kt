/*
 * Describes one POST request to game-goty-users. The game id and paging values go into a map body
 * when the object is built, and every other NetworkRequest member holds a fixed default.
 */
package com.valnonix.benjaminwordsworth.area_x.services.requests.game.community

import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.microsoft.windowsazure.mobileservices.http.HttpConstants

class GameUserGotysRequest(gameId: String, pageSize: Int, page: Int): NetworkRequest {
    override var path: String = "game-goty-users"
    override var method: String = HttpConstants.PostMethod
    override var body: HashMap<String, Any>? = hashMapOf(
            "gameId" to gameId,
            "pageSize" to pageSize,
            "page" to page
    )
    override var retryCount: Int = 0
    override var bodyJson: String? = null
    override var authRequest: Boolean = false
    /**
     * Headers and parameters start as empty mutable collections rather than null, so entries can
     * be added after construction.
     */
    override var headers: HashMap<String, String>? = HashMap()
    override var parameters: ArrayList<Pair<String, String>>? = ArrayList()
}
