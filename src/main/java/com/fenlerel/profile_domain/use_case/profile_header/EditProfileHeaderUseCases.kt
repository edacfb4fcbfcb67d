/*
 * Groups the use cases that editing a profile header relies on into one value, so a consumer takes
 * a single dependency instead of ten; it holds references only and adds no behavior of its own.
 */
package com.fenlerel.profile_domain.use_case.profile_header

import com.fenlerel.profile_domain.use_case.user.CachedHeaderBackgroundUseCase
import com.fenlerel.profile_domain.use_case.user.CachedUserAvatarSyncUseCase
import com.fenlerel.profile_domain.use_case.user.FetchUserAvatarUseCase
import com.fenlerel.profile_domain.use_case.user.FetchUserHeaderBackgroundUseCase
import com.fenlerel.profile_domain.use_case.user.ObserveXbnAwardsUseCase
import com.fenlerel.profile_domain.use_case.user.UpdateUserAvatarUseCase
import com.fenlerel.profile_domain.use_case.user.UploadUserAvatarUseCase

/**
 * As a data class, its equals, hashCode and copy work on all ten use-case references, so two
 * bundles are equal only when each held use case is equal.
 */
data class EditProfileHeaderUseCases(
    val cachedUserAvatar: CachedUserAvatarSyncUseCase,
    val cachedHeaderBackground: CachedHeaderBackgroundUseCase,
    val fetchAvatar: FetchUserAvatarUseCase,
    val updateUserAvatar: UpdateUserAvatarUseCase,
    val uploadUserAvatar: UploadUserAvatarUseCase,
    val fetchHeaderBackground: FetchUserHeaderBackgroundUseCase,
    val uploadHeaderBackground: UploadUserHeaderBackgroundUseCase,
    val save: SaveProfileHeaderUseCase,
    val trackScreenViewed: TrackEditProfileHeaderViewedUseCase,
    val liveAwards: ObserveXbnAwardsUseCase,
)
