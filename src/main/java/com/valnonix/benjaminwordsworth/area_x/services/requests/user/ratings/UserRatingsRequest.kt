/*
 * Describes authenticated user-ratings calls that fetch a user's ratings, save one rating, or
 * delete several. The primary constructor chooses a body or a query path by which optional
 * argument is non-null. The secondary constructors fix the matching HTTP method: GET to fetch,
 * POST or PATCH to save, DELETE to remove.
 */
package com.valnonix.benjaminwordsworth.area_x.services.requests.user.ratings

import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.UserRating
import com.microsoft.windowsazure.mobileservices.http.HttpConstants

class UserRatingsRequest: NetworkRequest {

    override var authRequest = true
    override var bodyJson: String? = null
    override var retryCount = 0
    override var path = "user-ratings"
    override var method = HttpConstants.GetMethod
    override var body: HashMap<String, Any>? = hashMapOf()
    override var parameters: ArrayList<Pair<String, String>>? = arrayListOf()
    override var headers: HashMap<String, String>? = hashMapOf()

    val userId: String

    /**
     * Rating wins over ratingIds when both are given, and either body puts the user id under id.
     * The method is used as passed, so a direct call can pair any method with any payload.
     */
    constructor(userId: String, rating: UserRating? = null, ratingIds: List<String>? = null, httpMethod: String) {
        this.userId = userId
        method = httpMethod
        when {
            rating != null -> {
                body?.set("id", userId)
                body?.set("rating", rating.json())
            }
            ratingIds != null -> {
                body?.set("id", userId)
                body?.set("ratings", ratingIds)
            }
            // Neither a rating nor ids: fetch the user's ratings
            else -> path = "user-ratings?user=$userId"
        }
    }

    constructor(userId: String) : this(userId, null, null, HttpConstants.GetMethod)

    /**
     * An empty rating.id selects POST; a non-empty one such as "r1" selects PATCH.
     */
    constructor(userId: String, rating: UserRating) : this(userId,
                                                                 rating,
                                                                 null,
                                                                 if (rating.id.isEmpty()) HttpConstants.PostMethod
                                                                 else HttpConstants.PatchMethod)

    /**
     * Delete sends the id list in the body under ratings rather than in the path.
     */
    constructor(userId: String, ratingIds: List<String>) : this(userId, null, ratingIds, HttpConstants.DeleteMethod)
}
