package com.fenlerel.profile_presentation.profile

import android.graphics.Bitmap
import com.fenlerel.areax_user_domain.model.feature.PremiumFeature

// A custom profile header is only applied when the user has the premium feature
internal suspend fun UserProfileViewModel.emitHeaderBackground(
    bitmap: Bitmap
) {
    // Without the feature the bitmap is dropped silently and the current header stays as it was.
    if (userRepository.accessToFeature(PremiumFeature.PROFILE_HEADER)) {
        _headerBackground.emit(bitmap)
    }
}
