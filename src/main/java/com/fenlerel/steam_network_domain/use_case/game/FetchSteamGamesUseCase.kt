/*
 * Asks the repository to fetch one user's games and returns its Result as is, passing cacheResults
 * through.
 */
package com.fenlerel.steam_network_domain.use_case.game

import com.fenlerel.steam_domain.model.SteamGame
import com.fenlerel.steam_domain.repository.SteamGameRepository

class FetchSteamGamesUseCase(private val repository: SteamGameRepository) {

    suspend operator fun invoke(userId: String, cacheResults: Boolean): Result<List<SteamGame>> =
        repository.fetchGames(userId, cacheResults)
}
