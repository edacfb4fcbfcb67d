package com.fenlerel.steam_network_domain.use_case.friend

/**
 * Use case container for steam friends
 */
data class SteamFriendsUseCases(
    val observeFriends: ObserveSteamFriendsUseCase,
    val fetchFriends: FetchSteamFriendsUseCase,
    val trackScreenViewed: TrackFriendsViewedUseCase
)
