/*
 * Fetches a user's profile header background and delivers it through a callback, letting the
 * caller choose whether the repository also caches it.
 */
package com.fenlerel.profile_domain.use_case.user

import android.graphics.Bitmap

import com.fenlerel.areax_user_domain.repository.UserImageRepository

class FetchUserHeaderBackgroundUseCase(
    private val imageRepository: UserImageRepository
) {
    suspend operator fun invoke(
        userId: String,
        cache: Boolean,
        handler: (Bitmap?) -> Unit
    ) {
        // The flag only chooses between the two repository calls; the handler is passed on as is,
        // so its timing and thread depend on the repository.
        if (cache) {
            imageRepository.fetchAndCacheHeaderBackground(
                userId = userId,
                handler = handler
            )
        }
        else {
            imageRepository.fetchHeaderBackground(
                userId = userId,
                handler = handler
            )
        }
    }
}
