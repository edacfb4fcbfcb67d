/*
 * Reads the cached avatar and portrait header background on the IO dispatcher, then hands both to
 * a callback on the main thread.
 */
package com.fenlerel.profile_domain.use_case.user

import android.graphics.Bitmap

import com.fenlerel.areax_user_domain.model.user.UserImageType
import com.fenlerel.areax_user_domain.repository.UserImageRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CachedUserProfileImagesUseCase(
    private val imageRepository: UserImageRepository
) {
    operator fun invoke(handler: (Pair<Bitmap?, Bitmap?>) -> Unit) {
        // The coroutine is tied to no caller's lifecycle, and invoke returns at once, before
        // either image is read.
        GlobalScope.launch(Dispatchers.IO) {

            // The two lookups run one after the other, avatar first.
            val avatar = imageRepository.cachedUserImage(
                UserImageType.AVATAR
            )

            val background = imageRepository.cachedUserImage(
                UserImageType.PROFILE_HEADER_BACKGROUND_PORTRAIT
            )

            // On Main the handler may touch UI; the pair holds the avatar first and the background
            // second.
            withContext(Dispatchers.Main) {
                handler(Pair(avatar, background))
            }
        }
    }
}
