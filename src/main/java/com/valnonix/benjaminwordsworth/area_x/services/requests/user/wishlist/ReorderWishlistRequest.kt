/*
 * Describes an authenticated PATCH to user-wishlist-reorder naming one user, one game and its
 * target position; position goes into the body as an Int, not a string.
 */
package com.valnonix.benjaminwordsworth.area_x.services.requests.user.wishlist

import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.microsoft.windowsazure.mobileservices.http.HttpConstants

class ReorderWishlistRequest(userId: String, gameId: String, position: Int): NetworkRequest {

    override var authRequest = true
    override var retryCount = 0
    override var bodyJson: String? = null
    override var path = "user-wishlist-reorder"
    override var method = HttpConstants.PatchMethod
    override var body: HashMap<String, Any>? = hashMapOf<String, Any>("id" to userId, "gameId" to gameId, "position" to position)
    override var parameters: ArrayList<Pair<String, String>>? = arrayListOf()
    override var headers: HashMap<String, String>? = hashMapOf()
}
