/*
 * Describes a POST to "like-list" with authRequest set to true. The body map is filled at
 * construction with the user id under "id", plus the list id and the creator id, so no init block
 * is needed.
 */
package com.valnonix.benjaminwordsworth.area_x.services.requests.community

import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.microsoft.windowsazure.mobileservices.http.HttpConstants

class LikeListRequest(userId: String, listId: String, creatorId: String): NetworkRequest {
    override var authRequest: Boolean = true
    override var bodyJson: String? = null
    override var retryCount: Int = 0
    override var parameters: ArrayList<Pair<String, String>>? = ArrayList()
    override var path: String = "like-list"
    override var method: String = HttpConstants.PostMethod
    /**
     * mapOf gives a read-only map, so its three pairs are copied into a new HashMap to fit the
     * mutable type the overridden property declares.
     */
    override var body: HashMap<String, Any>? = HashMap(mapOf(Pair("id", userId),
                                                    Pair("listId", listId),
                                                    Pair("creatorId", creatorId)))
    override var headers: HashMap<String, String>? = HashMap()
}
