/*
 * Emits the pair's second bitmap to the header background flow.
 */
package com.fenlerel.profile_presentation.profile

import android.graphics.Bitmap

suspend fun UserProfileViewModel.emitSecondImage(images: Pair<Bitmap, Bitmap>) {
    _headerBackground.emit(images.second)
}
