/*
 * Packages a follow action as a network operation that a dispatcher can run by calling request().
 */
package com.valnonix.benjaminwordsworth.area_x.services.operations.followers

import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkOperation
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.valnonix.benjaminwordsworth.area_x.services.requests.followers.FollowRequest

class FollowUserTask(userToFollowId: String,
                     userId: String,
                     followerUsername: String) : NetworkOperation {

    /**
     * Built once at construction, so each request() call returns this same instance.
     */
    private val req = FollowRequest(userToFollowId,
            userId, followerUsername)

    override fun request(): NetworkRequest {
        return req
    }
}
