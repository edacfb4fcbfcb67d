/*
 * Describes an authenticated GET of one user's news. The user id is carried in a query string
 * built into path, not in parameters.
 */
package com.valnonix.benjaminwordsworth.area_x.services.requests.news

import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.microsoft.windowsazure.mobileservices.http.HttpConstants

import java.util.ArrayList
import java.util.HashMap

class UserNewsRequest(userId: String) : NetworkRequest {
    override var retryCount: Int = 0
    override var path = "user-news-all"
    override var method = HttpConstants.GetMethod
    override var body: HashMap<String, Any>? = HashMap()
    override var parameters: ArrayList<Pair<String, String>>? = ArrayList()
    override var headers: HashMap<String, String>? = HashMap()
    override var bodyJson: String? = null
    override var authRequest = true

    /**
     * userId is inserted as given, with no escaping. For example, id "42" gives the path
     * "user-news-all?id=42", and parameters stays empty.
     */
    init {
        path += "?id=${userId}"
    }
}
