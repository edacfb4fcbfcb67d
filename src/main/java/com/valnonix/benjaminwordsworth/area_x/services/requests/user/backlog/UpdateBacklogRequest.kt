/*
 * Builds a POST to backlog-create whose body holds the user id and the list of game maps.
 */
package com.valnonix.benjaminwordsworth.area_x.services.requests.user.backlog

import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.microsoft.windowsazure.mobileservices.http.HttpConstants

class UpdateBacklogRequest(userId: String, games: List<Map<*, *>>) : NetworkRequest {
    override var retryCount: Int = 0
    override var path: String = "backlog-create"
    override var method: String = HttpConstants.PostMethod
    override var body: HashMap<String, Any>? = HashMap()
    override var parameters: ArrayList<Pair<String, String>>? = ArrayList()
    override var headers: HashMap<String, String>? = HashMap()
    override var bodyJson: String? = null
    override var authRequest: Boolean = true

    init {
        this.body = HashMap()
        this.body?.put("id", userId)
        // The list is stored by reference, not copied, so the body shares the same list object as
        // the caller.
        this.body?.put("games", games)
    }
}
