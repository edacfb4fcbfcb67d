/*
 * Returns the cached avatar bitmap through the repository's synchronous lookup, so the caller's
 * thread waits for it.
 */
package com.fenlerel.profile_domain.use_case.user

import android.graphics.Bitmap

import com.fenlerel.areax_user_domain.model.user.UserImageType
import com.fenlerel.areax_user_domain.repository.UserImageRepository

class CachedUserAvatarSyncUseCase(
    private val imageRepository: UserImageRepository
) {
    /**
     * A null from the repository is passed straight through.
     */
    operator fun invoke(): Bitmap? {
        return imageRepository.cachedUserImageSync(
            UserImageType.AVATAR
        )
    }
}
