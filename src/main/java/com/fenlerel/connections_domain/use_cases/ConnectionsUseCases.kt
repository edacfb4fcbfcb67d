/*
 * Groups the connections use cases into a single value, so a consumer can take one dependency
 * instead of eleven.
 */
package com.fenlerel.connections_domain.use_cases

/**
 * As a data class, two instances are equal when every held use case is equal.
 */
data class ConnectionsUseCases(
    val connectionTypes: ConnectionServiceTypesUseCase,
    val updateFollowing: AreaXFollowingUsersUseCase,
    val followingLive: FollowingLiveUseCase,
    val followingConnectionItems: FollowingItemsUseCase,
    val followers: FetchFollowersUseCase,
    val fetchUser: FetchUserUseCase,
    val avatarUrl: UserAvatarUrlUseCase,
    val trackScreenViewed: TrackConnectionsScreenViewedUseCase,
    val trackFollowerViewed: TrackFollowerViewedUseCase,
    val trackFollowingViewed: TrackFollowingViewedUseCase,
    val trackServiceSelected: TrackConnectionServiceViewedUseCase
)
