/*
 * Builds an unauthenticated POST to recentReleases asking for one page of releases, with platform
 * ids, page number, page size and territory placed in the body under their own key names.
 */
package com.valnonix.benjaminwordsworth.area_x.services.requests.game

import com.valnonix.benjaminwordsworth.area_x.enums.Territory
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.microsoft.windowsazure.mobileservices.http.HttpConstants

class RecentGameReleasesRequest(platforms: ArrayList<Int>,
                                territory: Territory,
                                page: Int,
                                pageSize: Int): NetworkRequest {

    override var path: String = "recentReleases"
    override var method: String = HttpConstants.PostMethod
    override var authRequest: Boolean = false
    override var retryCount: Int = 0
    override var bodyJson: String? = null
    override var body: HashMap<String, Any>? = HashMap()
    override var headers: HashMap<String, String>? = HashMap()
    override var parameters: ArrayList<Pair<String, String>>? = ArrayList()

    /**
     * Constructor names differ from body keys: page goes under pageNumber, pageSize under
     * numberPerPage and territory under region as its value property; page 2 with size 20 gives
     * pageNumber=2, numberPerPage=20.
     */
    init {
        body?.put("platforms", platforms)
        body?.put("pageNumber", page)
        body?.put("numberPerPage", pageSize)
        body?.put("region", territory.value)
    }

}
