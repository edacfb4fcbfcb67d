/*
 * Reuses LikeReviewRequest for the same ids but sends it as an HTTP DELETE, set on the one stored
 * instance in request().
 */
package com.valnonix.benjaminwordsworth.area_x.services.operations.community

import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkOperation
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.valnonix.benjaminwordsworth.area_x.services.requests.community.LikeReviewRequest
import com.microsoft.windowsazure.mobileservices.http.HttpConstants

class UnlikeReviewTask(
        userId: String, ratingId: String, reviewerId: String) : NetworkOperation {

    private val req = LikeReviewRequest(userId, ratingId, reviewerId)

    override fun request(): NetworkRequest {
        // Reassigning on each call is harmless, because repeated calls return the same DELETE
        // request.
        req.method = HttpConstants.DeleteMethod
        return req
    }

}
