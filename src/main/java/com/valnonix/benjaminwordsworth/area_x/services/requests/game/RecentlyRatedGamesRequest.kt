/*
 * Builds the POST to recentlyRated for one page of recently rated games. All constructor arguments
 * go into the body map during init, and the path stays fixed. Headers and parameters start empty,
 * with no authentication and no retries.
 */
package com.valnonix.benjaminwordsworth.area_x.services.requests.game

import com.valnonix.benjaminwordsworth.area_x.enums.Territory
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.microsoft.windowsazure.mobileservices.http.HttpConstants

class RecentlyRatedGamesRequest(
        platforms: ArrayList<Int>,
        platformKeys: ArrayList<String>,
        territory: Territory,
        page: Int,
        pageSize: Int): NetworkRequest {

    override var method: String                          = HttpConstants.PostMethod
    override var path: String                            = "recentlyRated"

    override var authRequest: Boolean                    = false
    override var retryCount: Int                         = 0
    override var bodyJson: String?                       = null

    override var headers: HashMap<String, String>?       = HashMap()
    override var body: HashMap<String, Any>?             = HashMap()
    override var parameters: ArrayList<Pair<String, String>>? = ArrayList()

    init {
        body?.put("platforms", platforms)
        body?.put("platformKeys", platformKeys)
        body?.put("pageNumber", page)
        body?.put("numberPerPage", pageSize)
        // The region is sent as the territory's value, not as the enum itself.
        body?.put("region", territory.value)
    }
}
