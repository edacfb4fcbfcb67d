/*
 * Wraps a user id, token and image name into a user image request with no source file attached,
 * for a network image operation to run.
 */
package com.valnonix.benjaminwordsworth.area_x.services.operations.images.user

import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkImageOperation
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.valnonix.benjaminwordsworth.area_x.services.requests.images.UserImageRequest

class UserAvatarTask(val userId: String, val token: String, val imageName: String)
    : NetworkImageOperation {
    override fun request(): NetworkRequest {
        return UserImageRequest(userId, token, imageName)
    }
}
