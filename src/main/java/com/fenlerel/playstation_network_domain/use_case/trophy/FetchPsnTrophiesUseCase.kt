/*
 * Wraps the repository's trophy fetch for one game, user and platform, and yields a Result instead
 * of throwing. Whether fetched trophies are also cached is left to the repository through
 * cacheResults.
 */
package com.fenlerel.playstation_network_domain.use_case.trophy

import com.fenlerel.game_domain.model.game.Platform
import com.fenlerel.psn_domain.model.trophy.PSNTrophies
import com.fenlerel.psn_domain.repository.PSNTrophyRepository

class FetchPsnTrophiesUseCase(
    private val repository: PSNTrophyRepository,
) {
    /**
     * Forwards every argument unchanged and returns the repository's Result as is.
     */
    suspend operator fun invoke(
        gameId: String,
        userId: String,
        platform: Platform,
        cacheResults: Boolean,
    ): Result<PSNTrophies> {
        return repository.fetchTrophies(gameId, userId, platform, cacheResults)
    }
}
