package com.fenlerel.playstation_network_domain.use_case.custom

import com.fenlerel.psn_domain.model.game.PSNGame
import com.fenlerel.psn_domain.repository.PSNGameRepository

/**
 * Games source for adding items to a custom list. Reads the cached games.
 */
class PSNAddCustomListItemsGamesUseCase(
    private val repository: PSNGameRepository
) {
    /**
     * Returns whatever the repository has cached. This use case does no loading itself.
     */
    suspend operator fun invoke(): List<PSNGame> = repository.cachedGames()
}
