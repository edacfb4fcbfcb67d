/*
 * Logs a user in by Steam id, then fetches and caches that user's Steam friends. If an app user is
 * logged in, it links that user to the friends' Steam ids. Only a failed login makes the result a
 * failure.
 */
package com.fenlerel.steam_network_domain.use_case.login

import com.fenlerel.areax_user_domain.repository.ConnectionsRepository
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.steam_domain.model.SteamUser
import com.fenlerel.steam_domain.repository.SteamFriendRepository
import com.fenlerel.steam_domain.repository.SteamUserRepository

class SteamLoginUseCase (
    private val userRepository: SteamUserRepository,
    private val loggedInUserRepository: LoggedInUserRepository,
    private val steamFriendRepository: SteamFriendRepository,
    private val connectionsRepository: ConnectionsRepository
) {

    suspend operator fun invoke(steamId: String): Result<SteamUser> {
        val user = userRepository.login(steamId).getOrElse {
            return Result.failure(it)
        }

        // Friend syncing runs only after a successful login. If it fails, nothing happens and the
        // login result is unaffected.
        steamFriendRepository.fetchFriends(
            steamId = steamId,
            cacheResults = true
        ).onSuccess { friends ->
            if (loggedInUserRepository.userId().isNotBlank()) {
                // Connections are made only when the logged-in user id is not blank. Each friend
                // contributes its steamId.
                connectionsRepository.createConnectionsWithSteamFriendIds(
                    ids = friends.map { it.steamId },
                    userId = loggedInUserRepository.userId()
                )
            }
        }

        return Result.success(user)
    }

}
