/*
 * Emits the pair's first bitmap to the avatar flow only.
 */
package com.fenlerel.profile_presentation.profile

import android.graphics.Bitmap

suspend fun UserProfileViewModel.emitFirstImage(images: Pair<Bitmap, Bitmap>) {
    _avatar.emit(images.first)
}
