/*
 * Fetches a user's avatar and delivers it through a callback, letting the caller choose whether
 * the repository also caches it.
 */
package com.fenlerel.profile_domain.use_case.user

import android.graphics.Bitmap

import com.fenlerel.areax_user_domain.repository.UserImageRepository

class FetchUserAvatarUseCase(
    private val imageRepository: UserImageRepository
) {
    suspend operator fun invoke(
        userId: String,
        cache: Boolean,
        handler: (Bitmap?) -> Unit
    ) {
        // The flag only picks which repository call runs; the handler is forwarded untouched, so
        // when and on which thread it fires is left to the repository.
        if (cache) {
            imageRepository.fetchAndCacheAvatar(
                userId = userId,
                handler = handler
            )
        }
        else {
            imageRepository.fetchAvatar(
                userId = userId,
                handler = handler
            )
        }
    }
}
