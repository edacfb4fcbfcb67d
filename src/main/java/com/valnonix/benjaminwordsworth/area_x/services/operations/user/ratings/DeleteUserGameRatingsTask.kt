/*
 * Builds the request for a batch of a user's ratings, and adds no response parsing of its own.
 */
package com.valnonix.benjaminwordsworth.area_x.services.operations.user.ratings

import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkOperation
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.valnonix.benjaminwordsworth.area_x.services.requests.user.ratings.UserRatingsRequest
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.UserRating

class DeleteUserGameRatingsTask(
    val userId: String,
    val ratings: List<UserRating>
) : NetworkOperation {
    /**
     * Only each rating's id is sent; an empty list yields a request with no ids.
     */
    override fun request(): NetworkRequest
        = UserRatingsRequest(userId, ratings.map { it.id })

}
