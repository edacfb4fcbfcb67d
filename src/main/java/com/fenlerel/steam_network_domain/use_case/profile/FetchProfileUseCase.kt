/*
 * Refreshes the stored user's Steam profile. It reads the Steam id from the given repository,
 * fetches that Steam user, and saves it back before returning it.
 */
package com.fenlerel.steam_network_domain.use_case.profile

import com.fenlerel.areax_user_domain.repository.UserRepository
import com.fenlerel.steam_domain.model.SteamUser
import com.fenlerel.steam_domain.repository.SteamUserRepository

class FetchProfileUseCase (
    private val repository: SteamUserRepository
) {

    suspend operator fun invoke(userRepository: UserRepository): Result<SteamUser> {
        // A missing user or a null Steam id fails with a plain Exception.
        val userId = userRepository.user()?.steamId ?: return Result.failure(Exception())
        val steamUser = repository.fetchSteamUser(
            steamId = userId
        ).getOrElse { return Result.failure(it) }
        userRepository.setSteamUser(steamUser)
        return Result.success(steamUser)
    }
}
