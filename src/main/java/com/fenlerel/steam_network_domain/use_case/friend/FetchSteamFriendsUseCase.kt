/*
 * Forwards a friend-list request for a Steam ID to the friend repository and returns its Result
 * unchanged.
 */
package com.fenlerel.steam_network_domain.use_case.friend

import com.fenlerel.steam_domain.model.SteamUser
import com.fenlerel.steam_domain.repository.SteamFriendRepository

/**
 * Use case to retrieve steam friends
 */
class FetchSteamFriendsUseCase(
    private val repository: SteamFriendRepository
) {

    /**
     * Suspends, so it must be called from a coroutine; cacheResults passes through untouched.
     */
    suspend operator fun invoke(
        steamId: String,
        cacheResults: Boolean
    ) : Result<List<SteamUser>> {
        return repository.fetchFriends(steamId, cacheResults)
    }

}
