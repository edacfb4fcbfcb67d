/*
 * Describes an authenticated POST to user-favourites-create that carries a user id and a list of
 * game maps.
 */
package com.valnonix.benjaminwordsworth.area_x.services.requests.user.favourites

import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.microsoft.windowsazure.mobileservices.http.HttpConstants

import java.util.ArrayList
import java.util.HashMap

class UpdateUserFavouritesRequest(userId: String, games: List<Map<*, *>>) : NetworkRequest {
    override var path = "user-favourites-create"
    override var method = HttpConstants.PostMethod
    override var body: HashMap<String, Any>? = hashMapOf()
    override var parameters: ArrayList<Pair<String, String>>? = arrayListOf()
    override var headers: HashMap<String, String>? = hashMapOf()
    override var retryCount = 0
    override var bodyJson: String? = null
    override var authRequest = true

    init {
        // Only the outer map is copied, so the games list goes into the body under "games" as the
        // same list object. An empty list still gives a body with both keys.
        body = HashMap(mapOf(
                "id" to userId,
                "games" to games
        ))
    }
}
