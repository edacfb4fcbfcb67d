/*
 * Builds the URL of a user's list image, returning an empty string without asking the repository
 * when the image id is blank.
 */
package com.fenlerel.profile_domain.use_case.user

import com.fenlerel.areax_user_domain.repository.UserImageRepository

class UserListImageUrlUseCase(private val userImageRepository: UserImageRepository) {
    operator fun invoke(imageId: String, userId: String) = if (imageId.isBlank()) ""
    else userImageRepository.imageUrl(imageId = imageId, userId = userId)
}
