/*
 * Bundles the avatar and header-background use cases, cached and fetched, into one data class so
 * callers can take a single dependency. It adds no logic of its own, and userImageUrl holds the
 * list-image use case, not the avatar one.
 */
package com.fenlerel.profile_domain.use_case.user

data class UserProfileImageUseCases(
    val cachedUserAvatarSync: CachedUserAvatarSyncUseCase,
    val cachedHeaderBackgroundSync: CachedHeaderBackgroundUseCase,
    val fetchAvatar: FetchUserAvatarUseCase,
    val fetchHeaderBackground: FetchUserHeaderBackgroundUseCase,
    val updateUserAvatar: UpdateUserAvatarUseCase,
    val uploadUserAvatar: UploadUserAvatarUseCase,
    val userAvatarUrl: UserAvatarUrlUseCase,
    val cachedUserProfileImages: CachedUserProfileImagesUseCase,
    val userImageUrl: UserListImageUrlUseCase,
)
