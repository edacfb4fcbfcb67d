/*
 * Groups the user-profile use cases (observing, fetching, following and tracking) into one
 * read-only holder so they can be passed around as a single value; it holds no logic of its own.
 */
package com.fenlerel.profile_domain.use_case.user

/**
 * As a data class, equality and copy() work property by property, using each use case's own
 * equals.
 */
data class UserProfileUseCases(
    val liveUser: ObserveUserProfileUseCase,
    val liveSettings: ObserveSettingsUseCase,
    val localSettings: LocalSettingsUseCase,
    val livePsnUser: ObservePsnUserUseCase,
    val liveXbnUser: ObserveXbnUserUseCase,
    val fetchCustomLists: FetchCustomListsUseCase,
    val fetchCollectionPlatforms: FetchCollectionPlatformsUseCase,
    val fetchCompletedGamePlatforms: FetchCompletedGamePlatformsUseCase,
    val doesUserFollowProfile: DoesUserFollowProfileUseCase,
    val follow: FollowProfileUseCase,
    val unfollow: UnFollowProfileUseCase,
    val fetchPsnProfile: FetchPsnProfileUseCase,
    val fetchXbnProfile: FetchXbnProfileUseCase,
    val trackScreenViewed: TrackUserProfileViewedUseCase,
    val trackProfileShared: TrackProfileSharedUseCase,
    val trackProfileFollowed: TrackProfileFollowedUseCase,
    val livePremiumTier: ObservePremiumTierUseCase,
    val liveAwards: ObserveXbnAwardsUseCase
)
