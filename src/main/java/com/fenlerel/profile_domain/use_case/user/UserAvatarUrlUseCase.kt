/*
 * Gets the URL of a user's avatar by asking the image repository for the avatar image type with
 * that user id.
 */
package com.fenlerel.profile_domain.use_case.user

import com.fenlerel.areax_user_domain.model.user.UserImageType
import com.fenlerel.areax_user_domain.repository.UserImageRepository

class UserAvatarUrlUseCase(private val imageRepository: UserImageRepository) {
    suspend operator fun invoke(userId: String) = imageRepository.userImageUrl(
        type = UserImageType.AVATAR,
        userId = userId
    )
}
