/*
 * Describes an authorised POST to "news" for one page of items, with a body carrying the page
 * size, a direction value, a timestamp, the hidden ids and a fixed "allNews" flag.
 */
package com.valnonix.benjaminwordsworth.area_x.services.requests.news

import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.microsoft.windowsazure.mobileservices.http.HttpConstants

class NewsRequest(pageSize: Int, direction: Int, currentTimestamp: Long, hiddenItems: List<Int>): NetworkRequest {
    override var path: String = "news"
    override var method: String = HttpConstants.PostMethod
    override var body: HashMap<String, Any>? = HashMap()
    override var parameters: ArrayList<Pair<String, String>>? = ArrayList()
    override var headers: HashMap<String, String>? = HashMap()
    override var retryCount: Int = 0
    override var bodyJson: String? = null
    override var authRequest: Boolean = true

    init {
        body?.let {
            it["pageSize"] = pageSize
            it["direction"] = direction
            // The caller's currentTimestamp is sent under the key "lastDate", and the "allNews"
            // entry below is true for every instance.
            it["lastDate"] = currentTimestamp
            it["hidden"] = hiddenItems
            it["allNews"] = true
        }
    }
}
