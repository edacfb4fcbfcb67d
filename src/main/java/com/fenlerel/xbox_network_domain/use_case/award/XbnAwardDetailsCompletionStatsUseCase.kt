/*
 * Fetches completion statistics for a single game from the achievement repository in a one-shot
 * suspend call, passing the game id through unchanged.
 */
package com.fenlerel.xbox_network_domain.use_case.award

import com.fenlerel.xbn_domain.model.award.XBNGameCompletionStats
import com.fenlerel.xbn_domain.repository.XBNAchievementRepository

class XbnAwardDetailsCompletionStatsUseCase(
    private val repository: XBNAchievementRepository
) {
    suspend operator fun invoke(gameId: String): XBNGameCompletionStats {
        return repository.gameCompletionStats(gameId)
    }
}
