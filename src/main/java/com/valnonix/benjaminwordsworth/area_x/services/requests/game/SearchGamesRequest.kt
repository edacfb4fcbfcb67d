/*
 * Builds an unauthenticated GET for a page of game search results. All arguments travel in the
 * path's query string, so the body stays empty.
 */
package com.valnonix.benjaminwordsworth.area_x.services.requests.game

import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.microsoft.windowsazure.mobileservices.http.HttpConstants
import java.net.URLEncoder

class SearchGamesRequest(searchTerm: String, page: Int, pageSize: Int): NetworkRequest {

    override var method: String                          = HttpConstants.GetMethod
    /**
     * The term is UTF-8 URL-encoded, then each "+" that stands for a space becomes %20, so "halo
     * 3" is sent as halo%203.
     */
    override var path: String                            = "games-search?offset=$page&pageSize=$pageSize&search=${URLEncoder.encode(searchTerm, "UTF-8").replace("+", "%20")}"

    override var authRequest: Boolean                    = false
    override var retryCount: Int                         = 0
    override var bodyJson: String?                       = null

    override var headers: HashMap<String, String>?       = HashMap()
    override var body: HashMap<String, Any>?             = HashMap()
    override var parameters: ArrayList<Pair<String, String>>? = ArrayList()
}
