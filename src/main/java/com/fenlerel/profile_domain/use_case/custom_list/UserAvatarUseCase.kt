/*
 * Returns the avatar image URL for a user id by passing the avatar image type and that id to the
 * image repository.
 */
package com.fenlerel.profile_domain.use_case.custom_list

import com.fenlerel.areax_user_domain.model.user.UserImageType
import com.fenlerel.areax_user_domain.repository.UserImageRepository

class UserAvatarUseCase(
    private val userImageRepository: UserImageRepository
) {
    operator fun invoke(userId: String): String {
        return userImageRepository.imageUrl(UserImageType.AVATAR, userId)
    }
}
