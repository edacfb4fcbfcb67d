/*
 * Describes an unauthenticated GET on the topRatedGames path that sends no id, empty body, headers
 * and parameters, and has a retry count of zero; every instance starts identical unless a caller
 * changes its mutable properties.
 */
package com.valnonix.benjaminwordsworth.area_x.services.requests.game

import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.microsoft.windowsazure.mobileservices.http.HttpConstants

class CommunityTopRatedGamesRequest: NetworkRequest {

    override var path: String = "topRatedGames"
    override var method: String = HttpConstants.GetMethod
    override var authRequest: Boolean = false
    override var retryCount: Int = 0
    override var bodyJson: String? = null
    override var body: HashMap<String, Any>? = HashMap()
    override var headers: HashMap<String, String>? = HashMap()
    override var parameters: ArrayList<Pair<String, String>>? = ArrayList()

}
