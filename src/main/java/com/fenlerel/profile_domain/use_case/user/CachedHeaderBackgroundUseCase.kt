/*
 * Returns the cached portrait profile header background through the repository's synchronous
 * lookup, running on whichever thread calls it.
 */
package com.fenlerel.profile_domain.use_case.user

import android.graphics.Bitmap

import com.fenlerel.areax_user_domain.model.user.UserImageType
import com.fenlerel.areax_user_domain.repository.UserImageRepository

class CachedHeaderBackgroundUseCase(
    private val imageRepository: UserImageRepository
) {
    /**
     * The repository's nullable bitmap is passed back unchanged.
     */
    operator fun invoke(): Bitmap? {
        return imageRepository.cachedUserImageSync(
            UserImageType.PROFILE_HEADER_BACKGROUND_PORTRAIT
        )
    }
}
