/*
 * Uploads a bitmap as the logged-in user's portrait header background, reading the current user id
 * on each call and passing the caller's handler straight to the image repository. No analytics
 * event is sent, and the format argument is left at its default.
 */
package com.fenlerel.profile_domain.use_case.profile_header

import android.graphics.Bitmap

import com.fenlerel.areax_user_domain.model.user.UserImageType
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.areax_user_domain.repository.UserImageRepository

class UploadUserHeaderBackgroundUseCase(
    private val loggedInUserRepository: LoggedInUserRepository,
    private val imageRepository: UserImageRepository,
) {

    operator fun invoke(bitmap: Bitmap, handler: (Result<Any>) -> Unit) {
        val userId = loggedInUserRepository.userId()
        imageRepository.saveImage(bitmap, UserImageType.PROFILE_HEADER_BACKGROUND_PORTRAIT,
            userId, handler = handler)
    }
}
