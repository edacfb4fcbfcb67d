/*
 * Describes a POST to "like-review" with authRequest set to true. The body map carries the user id
 * under "id", plus the rating id and the reviewer id, all taken straight from the constructor.
 */
package com.valnonix.benjaminwordsworth.area_x.services.requests.community

import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.microsoft.windowsazure.mobileservices.http.HttpConstants

class LikeReviewRequest(userId: String, ratingId: String, reviewerId: String): NetworkRequest {
    override var authRequest: Boolean = true
    override var bodyJson: String? = null
    override var retryCount: Int = 0
    override var parameters: ArrayList<Pair<String, String>>? = ArrayList()
    override var path: String = "like-review"
    override var method: String = HttpConstants.PostMethod
    /**
     * The read-only map from mapOf is copied into a HashMap because the property is typed as a
     * mutable HashMap. Each of the three keys appears once.
     */
    override var body: HashMap<String, Any>? = HashMap(mapOf(Pair("id", userId),
                                                    Pair("ratingId", ratingId),
                                                    Pair("reviewerId", reviewerId)))
    override var headers: HashMap<String, String>? = HashMap()
}
