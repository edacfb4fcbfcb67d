/*
 * Builds a LikeReviewRequest from the user, rating and reviewer ids once at construction and
 * returns that same object from request().
 */
package com.valnonix.benjaminwordsworth.area_x.services.operations.community

import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkOperation
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.valnonix.benjaminwordsworth.area_x.services.requests.community.LikeReviewRequest

class LikeReviewTask(
        userId: String, ratingId: String, reviewerId: String) : NetworkOperation {

    /**
     * Named arguments tie each id to its request field by name.
     */
    private val req = LikeReviewRequest(userId = userId, ratingId = ratingId, reviewerId = reviewerId)

    override fun request(): NetworkRequest {
        return req
    }

}
