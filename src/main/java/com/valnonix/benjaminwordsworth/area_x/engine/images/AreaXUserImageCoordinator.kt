/*
 * Fetches a user's avatar or profile header background as a Bitmap through a callback. image()
 * filters the request by type, then userImage() gets a shared access signature for the user and
 * only then runs a UserAvatarTask on the shared network coordinator, which hands its result to the
 * same handler.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.images

import android.graphics.Bitmap

import com.valnonix.benjaminwordsworth.area_x.engine.SASTokenCoordinator
import com.valnonix.benjaminwordsworth.area_x.enums.user.UserImageType
import com.valnonix.benjaminwordsworth.area_x.services.dispatchers.NetworkCoordinator
import com.valnonix.benjaminwordsworth.area_x.services.operations.images.user.UserAvatarTask

//
// AreaXUserImageCoordinator
// Used to retrieve user images
//
class AreaXUserImageCoordinator {

    // services
    private val networkCoordinator: NetworkCoordinator = NetworkCoordinator()

    // coordinators
    private val tokenCoordinator: SASTokenCoordinator = SASTokenCoordinator()

    //
    // user

    fun image(type: UserImageType, userId: String, handler: (Bitmap?) -> Unit) {
        // An empty id ends the request at once with a null result.
        if (userId.isEmpty()) return handler.invoke(null)
        // Any other type falls into the empty branch, so the handler is not invoked for it.
        when(type) {

            UserImageType.AVATAR, UserImageType.PROFILE_HEADER_BACKGROUND -> {
                // A type without an image id is requested with an empty key.
                this.userImage(userId, type.imageId() ?: "", handler)
            }

            else -> {
            }
        }
    }

    private fun userImage(userId: String, key: String, handler: (Bitmap?) -> Unit) {
        // The signature arrives asynchronously; without one the handler gets null and no network
        // task runs.
        this.tokenCoordinator.sharedAccessSignatureForUser(userId, false) { sas ->
            if (sas != null) {
                val task = UserAvatarTask(userId, sas, key)
                task.imageExecute(this.networkCoordinator, handler)
            } else handler.invoke(null)
        }
    }
}
