/*
 * Describes a POST to "user-liked-review" whose body map pairs the user id, stored under "id",
 * with the rating id. authRequest is off, unlike the "like-review" request.
 */
package com.valnonix.benjaminwordsworth.area_x.services.requests.community

import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.microsoft.windowsazure.mobileservices.http.HttpConstants

class UserLikedReviewRequest(userId: String, ratingId: String): NetworkRequest {
    override var authRequest: Boolean = false
    override var bodyJson: String? = null
    override var retryCount: Int = 0
    override var parameters: ArrayList<Pair<String, String>>? = ArrayList()
    override var path: String = "user-liked-review"
    override var method: String = HttpConstants.PostMethod
    /**
     * Only "id" and "ratingId" are set, with no reviewer id. The pairs are copied from a read-only
     * map into a mutable HashMap.
     */
    override var body: HashMap<String, Any>? = HashMap(mapOf(Pair("id", userId),
                                                    Pair("ratingId", ratingId)))
    override var headers: HashMap<String, String>? = HashMap()
}
