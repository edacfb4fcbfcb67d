/*
 * Describes an authenticated PATCH to user-favourites-reorder that moves one game in a user's
 * favourites to a given position for a given platform.
 */
package com.valnonix.benjaminwordsworth.area_x.services.requests.user.favourites

import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.microsoft.windowsazure.mobileservices.http.HttpConstants

import java.util.ArrayList
import java.util.HashMap

class ReorderUserFavouritesRequest(userId: String, gameId: String, position: Int, platform: Int)
    : NetworkRequest {
    override var path = "user-favourites-reorder"
    override var method = HttpConstants.PatchMethod
    override var body: HashMap<String, Any>? = hashMapOf()
    override var parameters: ArrayList<Pair<String, String>>? = arrayListOf()
    override var headers: HashMap<String, String>? = hashMapOf()
    override var retryCount = 0
    override var bodyJson: String? = null
    override var authRequest = true

    init {
        // The four arguments become the body keys directly, and position and platform stay Int.
        // For example, userId "u1", gameId "g7", position 2 and platform 1 give a body of id "u1",
        // gameId "g7", platform 1 and position 2.
        body = HashMap(mapOf(
                "id" to userId,
                "gameId" to gameId,
                "platform" to platform,
                "position" to position
        ))
    }
}
