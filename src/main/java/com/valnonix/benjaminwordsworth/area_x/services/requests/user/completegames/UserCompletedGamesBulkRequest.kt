/*
 * Builds a POST request for the "user-completed-bulk" path. Its fields match
 * UpdateUserCompletedGamesRequest except for the path, so both send a user id and a game list with
 * authRequest true.
 */
package com.valnonix.benjaminwordsworth.area_x.services.requests.user.completegames

import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.microsoft.windowsazure.mobileservices.http.HttpConstants

class UserCompletedGamesBulkRequest(userId: String, games: List<Map<*, *>>): NetworkRequest {
    override var path: String = "user-completed-bulk"
    override var method: String = HttpConstants.PostMethod
    /**
     * The body starts with two keys: "id" for the user and "games" for the list passed in.
     * bodyJson stays null beside it.
     */
    override var body: HashMap<String, Any>? = hashMapOf("id" to userId, "games" to games)
    override var bodyJson: String? = null
    override var parameters: ArrayList<Pair<String, String>>? = arrayListOf()
    override var headers: HashMap<String, String>? = hashMapOf()
    override var authRequest: Boolean = true
    override var retryCount: Int = 0
}
