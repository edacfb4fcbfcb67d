/*
 * Describes a POST to "user-liked-list" whose body map pairs the user id, stored under "id", with
 * the list id. authRequest is off, unlike the "like-list" request.
 */
package com.valnonix.benjaminwordsworth.area_x.services.requests.community

import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.microsoft.windowsazure.mobileservices.http.HttpConstants

class UserLikedListRequest(userId: String, listId: String): NetworkRequest {
    override var authRequest: Boolean = false
    override var bodyJson: String? = null
    override var retryCount: Int = 0
    override var parameters: ArrayList<Pair<String, String>>? = ArrayList()
    override var path: String = "user-liked-list"
    override var method: String = HttpConstants.PostMethod
    /**
     * Only two keys are set here, and no creator id is included. The pairs are copied from a
     * read-only map into the HashMap the property type requires.
     */
    override var body: HashMap<String, Any>? = HashMap(mapOf(Pair("id", userId),
                                                            Pair("listId", listId)))
    override var headers: HashMap<String, String>? = HashMap()
}
