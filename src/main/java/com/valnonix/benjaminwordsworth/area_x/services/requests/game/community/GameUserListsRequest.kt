/*
 * Builds a POST request for the game-lists path. A game id, page size and page number go into a
 * map body filled once during construction, and the other fields keep defaults.
 */
package com.valnonix.benjaminwordsworth.area_x.services.requests.game.community

import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.microsoft.windowsazure.mobileservices.http.HttpConstants

class GameUserListsRequest(gameId: String, pageSize: Int, page: Int): NetworkRequest {
    override var path: String = "game-lists"
    override var method: String = HttpConstants.PostMethod
    /**
     * Values keep their Kotlin types in the Any map, so pageSize and page stay Int rather than
     * being turned into text here.
     */
    override var body: HashMap<String, Any>? = hashMapOf(
            "gameId" to gameId,
            "pageSize" to pageSize,
            "page" to page
    )
    override var retryCount: Int = 0
    override var bodyJson: String? = null
    override var authRequest: Boolean = false
    override var headers: HashMap<String, String>? = HashMap()
    override var parameters: ArrayList<Pair<String, String>>? = ArrayList()
}
