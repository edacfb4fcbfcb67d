/*
 * Builds a user image request for the given user, token and image name, and attaches the given
 * file as that request's source.
 */
package com.valnonix.benjaminwordsworth.area_x.services.operations.images.user

import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkImageOperation
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.NetworkRequest
import com.valnonix.benjaminwordsworth.area_x.services.requests.images.UserImageRequest
import java.io.File

class UploadUserAvatarTask(val userId: String, val token: String, val imageName: String, val file: File)
    : NetworkImageOperation {
    override fun request(): NetworkRequest {
        val request = UserImageRequest(userId, token, imageName)
        // Setting the source is the only difference from UserAvatarTask, which builds the same
        // request without a file.
        request.source = file
        return request
    }
}
