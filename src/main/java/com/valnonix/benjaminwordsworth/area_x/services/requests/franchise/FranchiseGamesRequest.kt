/*
 * Describes an unauthenticated GET for the games of one franchise, with a retry count of zero,
 * empty body, headers and parameter list, and the franchise id carried in the path's query string.
 */
package com.valnonix.benjaminwordsworth.area_x.services.requests.franchise

import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.microsoft.windowsazure.mobileservices.http.HttpConstants

class FranchiseGamesRequest(val franchiseId: String): NetworkRequest {

    override var path: String = "franchise-games"
    override var method: String = HttpConstants.GetMethod
    override var authRequest: Boolean = false
    override var retryCount: Int = 0
    override var bodyJson: String? = null
    override var body: HashMap<String, Any>? = HashMap()
    override var headers: HashMap<String, String>? = HashMap()
    override var parameters: ArrayList<Pair<String, String>>? = ArrayList()

    /**
     * Runs after the property initializers above, so path already holds its base value; id 42
     * gives franchise-games?id=42, with the id appended verbatim.
     */
    init {
        path = "$path?id=$franchiseId"
    }

}
