/*
 * Exposes the repository's games as LiveData, so observers get each new list the repository emits.
 */
package com.fenlerel.steam_network_domain.use_case.game

import androidx.lifecycle.LiveData
import com.fenlerel.steam_domain.model.SteamGame
import com.fenlerel.steam_domain.repository.SteamGameRepository

class ObserveSteamGamesUseCase(private val repository: SteamGameRepository) {

    operator fun invoke(steamId: String): LiveData<List<SteamGame>> = repository.gamesLive()

}
