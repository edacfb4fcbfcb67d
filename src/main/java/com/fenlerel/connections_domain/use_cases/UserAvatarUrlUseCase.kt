/*
 * Resolves a user's avatar image URL by passing the user id and the AVATAR image type to the image
 * repository.
 */
package com.fenlerel.connections_domain.use_cases

import com.fenlerel.areax_user_domain.model.user.UserImageType
import com.fenlerel.areax_user_domain.repository.UserImageRepository

class UserAvatarUrlUseCase(private val imageRepository: UserImageRepository) {

    operator fun invoke(userId: String) = imageRepository.imageUrl(UserImageType.AVATAR, userId)
}
