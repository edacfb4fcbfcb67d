/*
 * Describes a POST to "games-videos" that sends the given game ids as one list under the body key
 * "gameIds", with authRequest false.
 */
package com.valnonix.benjaminwordsworth.area_x.services.requests.news

import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.microsoft.windowsazure.mobileservices.http.HttpConstants

class GamesRecentVideosRequest(val gameIds: List<String>): NetworkRequest {
    override var path: String = "games-videos"
    override var method: String = HttpConstants.PostMethod
    override var body: HashMap<String, Any>? = HashMap()
    override var parameters: ArrayList<Pair<String, String>>? = ArrayList()
    override var headers: HashMap<String, String>? = HashMap()
    override var retryCount: Int = 0
    override var bodyJson: String? = null
    override var authRequest: Boolean = false

    /**
     * The body stores a reference to the same list that gameIds exposes, so both point at one list
     * object.
     */
    init {
        body?.let {
            it["gameIds"] = gameIds
        }
    }
}
