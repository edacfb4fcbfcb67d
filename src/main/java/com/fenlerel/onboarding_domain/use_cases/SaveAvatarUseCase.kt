/*
 * Saves a bitmap as the logged-in user's avatar image through the image repository, using the user
 * ID read at call time.
 */
package com.fenlerel.onboarding_domain.use_cases

import android.graphics.Bitmap
import com.fenlerel.areax_user_domain.model.user.UserImageType
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.areax_user_domain.repository.UserImageRepository

class SaveAvatarUseCase(
    private val userImageRepository: UserImageRepository,
    private val user: LoggedInUserRepository
) {
    operator fun invoke(avatar: Bitmap) {
        // The empty trailing lambda ignores whatever the repository hands back, so invoke returns
        // Unit either way.
        userImageRepository.saveImage(
            bitmap = avatar,
            imageType = UserImageType.AVATAR,
            userId = user.userId()
        ) { }
    }
}
