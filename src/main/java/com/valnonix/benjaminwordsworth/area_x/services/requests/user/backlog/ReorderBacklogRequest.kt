/*
 * Builds a PATCH to backlog-reorder whose body names the user, the game and the target position.
 */
package com.valnonix.benjaminwordsworth.area_x.services.requests.user.backlog

import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.microsoft.windowsazure.mobileservices.http.HttpConstants

class ReorderBacklogRequest(userId: String, gameId: String, position: Int) : NetworkRequest {
    override var retryCount: Int = 0
    override var path: String = "backlog-reorder"
    override var method: String = HttpConstants.PatchMethod
    override var body: HashMap<String, Any>? = HashMap()
    override var parameters: ArrayList<Pair<String, String>>? = ArrayList()
    override var headers: HashMap<String, String>? = HashMap()
    override var bodyJson: String? = null
    override var authRequest: Boolean = true

    init {
        // The field initializer has already run, so this replaces that map with a new empty one
        // before the three entries are added.
        this.body = HashMap()
        this.body?.put("id", userId)
        this.body?.put("gameId", gameId)
        // Stored as an Int value; any Int, including a negative one, is accepted as given.
        this.body?.put("position", position)
    }
}
