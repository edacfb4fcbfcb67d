/*
 * Represents a paged POST to game-reviews whose body also carries a language. All four constructor
 * values are captured at creation, and the other NetworkRequest members get defaults.
 */
package com.valnonix.benjaminwordsworth.area_x.services.requests.game.community

import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.microsoft.windowsazure.mobileservices.http.HttpConstants

class GameUserReviewsRequest(gameId: String, pageSize: Int, page: Int, language: String): NetworkRequest {
    override var path: String = "game-reviews"
    override var method: String = HttpConstants.PostMethod
    override var body: HashMap<String, Any>? = hashMapOf(
            "gameId" to gameId,
            "pageSize" to pageSize,
            "page" to page,
            "lang" to language
    )
    override var retryCount: Int = 0
    override var bodyJson: String? = null
    override var authRequest: Boolean = false
    override var headers: HashMap<String, String>? = HashMap()
    override var parameters: ArrayList<Pair<String, String>>? = ArrayList()
}
