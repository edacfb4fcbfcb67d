/*
 * Describes an authenticated POST to game-user-link whose body carries the given game ids under
 * games and the user id under userId; it only holds fields and sends nothing itself.
 */
package com.valnonix.benjaminwordsworth.area_x.services.requests.user.links

import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.microsoft.windowsazure.mobileservices.http.HttpConstants

class UserGameLinkRequest(gameIds: List<String>, userId: String): NetworkRequest {

    override var authRequest = true
    override var retryCount = 0
    override var bodyJson: String? = null
    override var path = "game-user-link"
    override var method = HttpConstants.PostMethod
    override var body: HashMap<String, Any>? = hashMapOf()
    override var parameters: ArrayList<Pair<String, String>>? = arrayListOf()
    override var headers: HashMap<String, String>? = hashMapOf()

    init {
        // Body is non-null right after construction, so both keys are always set here.
        body?.set("games", gameIds)
        body?.set("userId", userId)
    }
}
