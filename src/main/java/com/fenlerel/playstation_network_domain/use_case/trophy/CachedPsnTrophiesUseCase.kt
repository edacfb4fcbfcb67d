package com.fenlerel.playstation_network_domain.use_case.trophy

import com.fenlerel.psn_domain.model.trophy.PSNTrophies
import com.fenlerel.psn_domain.repository.PSNTrophyRepository

class CachedPsnTrophiesUseCase(
    private val repository: PSNTrophyRepository,
) {
    /**
     * Passes gameId through unchanged; the result may be null.
     */
    suspend operator fun invoke(gameId: String): PSNTrophies? {
        return repository.cachedTrophies(gameId)
    }
}
