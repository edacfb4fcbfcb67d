/*
 * Packages an unfollow action as a network operation by reusing the follow request with its HTTP
 * method switched to delete.
 */
package com.valnonix.benjaminwordsworth.area_x.services.operations.followers

import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkOperation
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.valnonix.benjaminwordsworth.area_x.services.requests.followers.FollowRequest
import com.microsoft.windowsazure.mobileservices.http.HttpConstants

class UnfollowUserTask(userToFollowId: String,
                       userId: String
) : NetworkOperation {

    private val req = FollowRequest(userToFollowId,
            userId, "")

    override fun request(): NetworkRequest {
        // The method is set on the shared instance at each call rather than at construction, so
        // repeated calls just reassign the same delete method.
        req.method = HttpConstants.DeleteMethod
        return req
    }
}
