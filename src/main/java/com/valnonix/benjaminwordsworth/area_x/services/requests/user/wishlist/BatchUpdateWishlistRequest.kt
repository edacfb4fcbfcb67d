/*
 * Describes an authenticated POST to user-wishlist-create whose body is built once at
 * construction, with the given game maps under games and the user id under id.
 */
package com.valnonix.benjaminwordsworth.area_x.services.requests.user.wishlist

import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.microsoft.windowsazure.mobileservices.http.HttpConstants

class BatchUpdateWishlistRequest(games: List<Map<*, *>>, userId: String) : NetworkRequest {

    override var authRequest = true
    override var retryCount = 0
    override var bodyJson: String? = null
    override var path = "user-wishlist-create"
    override var method = HttpConstants.PostMethod
    override var body: HashMap<String, Any>? = hashMapOf<String, Any>("games" to games, "id" to userId)
    override var parameters: ArrayList<Pair<String, String>>? = arrayListOf()
    override var headers: HashMap<String, String>? = hashMapOf()
}
