/*
 * Holds the fields of an authenticated POST to tag-user-link, with the init block filling the body
 * from the constructor arguments.
 */
package com.valnonix.benjaminwordsworth.area_x.services.requests.user.links

import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.microsoft.windowsazure.mobileservices.http.HttpConstants

/**
 * Links a news item to the user; the game id is only sent when one is given.
 */
class UserNewsLinkRequest(newsId: String, gameId: String?, userId: String) : NetworkRequest {

    override var authRequest = true
    override var retryCount = 0
    override var bodyJson: String? = null
    override var path = "tag-user-link"
    override var method = HttpConstants.PostMethod
    override var body: HashMap<String, Any>? = hashMapOf()
    override var parameters: ArrayList<Pair<String, String>>? = arrayListOf()
    override var headers: HashMap<String, String>? = hashMapOf()

    init {
        body?.set("newsId", newsId)
        body?.set("userId", userId)
        // A null gameId leaves the key out rather than sending it as null, so the body ends with
        // two or three entries.
        gameId?.let { body?.set("gameId", it) }
    }
}
