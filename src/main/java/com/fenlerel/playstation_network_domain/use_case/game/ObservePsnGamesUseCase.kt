/*
 * Returns the game repository's LiveData list of PSN games, so callers can observe it instead of
 * requesting it again.
 */
package com.fenlerel.playstation_network_domain.use_case.game

import androidx.lifecycle.LiveData
import com.fenlerel.psn_domain.model.game.PSNGame
import com.fenlerel.psn_domain.repository.PSNGameRepository

class ObservePsnGamesUseCase(
    private val repository: PSNGameRepository
) {
    operator fun invoke(): LiveData<List<PSNGame>> = repository.gamesLive()
}
