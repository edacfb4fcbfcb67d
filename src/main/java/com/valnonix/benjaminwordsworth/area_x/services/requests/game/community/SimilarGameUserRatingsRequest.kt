/*
 * Describes a POST to game-rating-users whose body carries a game id, paging values and an Int
 * rating, all fixed at construction. The other NetworkRequest members are defaults.
 */
package com.valnonix.benjaminwordsworth.area_x.services.requests.game.community

import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.microsoft.windowsazure.mobileservices.http.HttpConstants

class SimilarGameUserRatingsRequest(gameId: String, pageSize: Int, page: Int, rating: Int): NetworkRequest{
    override var path: String = "game-rating-users"
    override var method: String = HttpConstants.PostMethod
    override var body: HashMap<String, Any>? = hashMapOf(
            "gameId" to gameId,
            "pageSize" to pageSize,
            "page" to page,
            "rating" to rating
    )
    override var retryCount: Int = 0
    override var bodyJson: String? = null
    override var authRequest: Boolean = false
    override var headers: HashMap<String, String>? = HashMap()
    override var parameters: ArrayList<Pair<String, String>>? = ArrayList()
}
