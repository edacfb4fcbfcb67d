/*
 * Builds a POST for a page of upcoming game releases in one territory. init picks the endpoint by
 * the number of platform ids and fills the body, and paging and region keys are sent either way.
 */
package com.valnonix.benjaminwordsworth.area_x.services.requests.game

import com.valnonix.benjaminwordsworth.area_x.enums.Territory
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.microsoft.windowsazure.mobileservices.http.HttpConstants

class UpcomingGamesRequest(
        platforms: ArrayList<Int>,
        territory: Territory,
        page: Int,
        pageSize: Int): NetworkRequest {

    override var method: String                          = HttpConstants.PostMethod
    override var path: String                            = ""

    override var authRequest: Boolean                    = false
    override var retryCount: Int                         = 0
    override var bodyJson: String?                       = null

    override var headers: HashMap<String, String>?       = HashMap()
    override var body: HashMap<String, Any>?             = HashMap()
    override var parameters: ArrayList<Pair<String, String>>? = ArrayList()

    init {

        // One platform is sent as a single id under "platform". Any other count, including zero,
        // sends the whole list under "platforms" to futureGameReleases.
        if (platforms.size == 1) {
            path = "upcomingGamesForPlatform"
            body?.put("platform", platforms.first())
        } else {
            path = "futureGameReleases"
            body?.put("platforms", platforms)
        }

        body?.put("pageNumber", page)
        body?.put("numberPerPage", pageSize)
        body?.put("region", territory.value)
    }
}
