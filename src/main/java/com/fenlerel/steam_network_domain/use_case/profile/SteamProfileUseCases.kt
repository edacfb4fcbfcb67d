/*
 * Groups the profile use cases into one holder. It covers live game and friend counts, fetching
 * games, friends and the Steam user, and tracking profile views.
 */
package com.fenlerel.steam_network_domain.use_case.profile

import com.fenlerel.steam_network_domain.use_case.friend.FetchSteamFriendsUseCase
import com.fenlerel.steam_network_domain.use_case.game.FetchSteamGamesUseCase

data class SteamProfileUseCases (
    val observeGameCount: ObserveSteamGamesCountUseCase,
    val observeFriendCount: ObserveSteamFriendsCountUseCase,
    val fetchGames: FetchSteamGamesUseCase,
    val fetchFriends: FetchSteamFriendsUseCase,
    val fetchUser: FetchProfileUseCase,
    val trackScreenViewed: TrackProfileViewedUseCase
)
