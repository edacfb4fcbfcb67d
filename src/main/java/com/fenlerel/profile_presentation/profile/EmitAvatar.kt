/*
 * Emits the given bitmap as the next avatar flow value.
 */
package com.fenlerel.profile_presentation.profile

import android.graphics.Bitmap

suspend fun UserProfileViewModel.emitAvatar(bitmap: Bitmap) {
    _avatar.emit(bitmap)
}
