/*
 * Exposes the game repository's live count of games as LiveData for observers.
 */
package com.fenlerel.steam_network_domain.use_case.profile

import androidx.lifecycle.LiveData
import com.fenlerel.steam_domain.repository.SteamGameRepository

class ObserveSteamGamesCountUseCase (
    private val repository: SteamGameRepository
) {

    operator fun invoke(steamId: String): LiveData<Int> {
        return repository.gamesCountLive()
    }

}
