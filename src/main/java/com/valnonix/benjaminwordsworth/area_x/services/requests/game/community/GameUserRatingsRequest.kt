/*
 * Models a POST to user-game-ratings that pairs one game id with one user id in its body. It takes
 * no paging values, and the remaining NetworkRequest members get defaults.
 */
package com.valnonix.benjaminwordsworth.area_x.services.requests.game.community

import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.microsoft.windowsazure.mobileservices.http.HttpConstants

class GameUserRatingsRequest(gameId: String, userId: String): NetworkRequest{
    override var path: String = "user-game-ratings"
    override var method: String = HttpConstants.PostMethod
    override var body: HashMap<String, Any>? = hashMapOf(
            "gameId" to gameId,
            "userId" to userId
    )
    /**
     * Every member is a var and the body map is mutable, so a sender may change retryCount or the
     * body after construction.
     */
    override var retryCount: Int = 0
    override var bodyJson: String? = null
    override var authRequest: Boolean = false
    override var headers: HashMap<String, String>? = HashMap()
    override var parameters: ArrayList<Pair<String, String>>? = ArrayList()
}
