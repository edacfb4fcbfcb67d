/*
 * Builds a GET for one page of user search results, putting the offset, page size and search text
 * into the query string of the path.
 */
package com.valnonix.benjaminwordsworth.area_x.services.requests.user

import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.microsoft.windowsazure.mobileservices.http.HttpConstants
import java.net.URLEncoder

class AreaXUserSearchRequest(offset: Int, pageSize: Int, searchTerm: String) : NetworkRequest {
    override var bodyJson: String? = null
    override var authRequest: Boolean = false
    override var retryCount: Int = 0
    override var path: String = "user-search"
    override var method: String = HttpConstants.GetMethod
    override var body: HashMap<String, Any>? = HashMap()
    override var parameters: ArrayList<Pair<String, String>>? = ArrayList()
    override var headers: HashMap<String, String>? = HashMap()

    init {
        // URLEncoder turns spaces into +, so each + is swapped for %20; for example, "ann lee"
        // becomes search=ann%20lee. A literal + in the term is already encoded as %2B, so the swap
        // leaves it alone.
        path += "?offset=$offset&pageSize=$pageSize&search=${URLEncoder.encode(searchTerm, "UTF-8").replace("+", "%20")}"
    }
}
