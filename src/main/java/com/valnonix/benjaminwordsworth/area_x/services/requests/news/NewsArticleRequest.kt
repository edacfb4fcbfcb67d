/*
 * Describes an authorised GET for a single news item that sends no body and carries the id in the
 * path, leaving the parameters list empty.
 */
package com.valnonix.benjaminwordsworth.area_x.services.requests.news

import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.microsoft.windowsazure.mobileservices.http.HttpConstants

class NewsArticleRequest(val newsId: String): NetworkRequest {
    override var path: String = "news"
    override var method: String = HttpConstants.GetMethod
    override var body: HashMap<String, Any>? = null
    override var parameters: ArrayList<Pair<String, String>>? = ArrayList()
    override var headers: HashMap<String, String>? = HashMap()
    override var retryCount: Int = 0
    override var bodyJson: String? = null
    override var authRequest: Boolean = true

    /**
     * This overwrites the "news" default, so a newsId of "42" gives the path "news?id=42".
     */
    init {
        path = "news?id=${newsId}"
    }
}
