/*
 * Describes an authorised POST to "news-reviews" whose body holds a timestamp, the list of hidden
 * ids and an "allNews" flag that is always true.
 */
package com.valnonix.benjaminwordsworth.area_x.services.requests.news

import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.microsoft.windowsazure.mobileservices.http.HttpConstants

class NewsReviewsRequest(timestamp: Long, hiddenItems: List<Int>): NetworkRequest {
    override var path: String = "news-reviews"
    override var method: String = HttpConstants.PostMethod
    override var body: HashMap<String, Any>? = HashMap()
    override var parameters: ArrayList<Pair<String, String>>? = ArrayList()
    override var headers: HashMap<String, String>? = HashMap()
    override var retryCount: Int = 0
    override var bodyJson: String? = null
    override var authRequest: Boolean = true

    /**
     * Unlike NewsRequest, this body keys the time as "timestamp" and sends no page size or
     * direction.
     */
    init {
        body?.let {
            it["timestamp"] = timestamp
            it["hidden"] = hiddenItems
            it["allNews"] = true
        }
    }
}
