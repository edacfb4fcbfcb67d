/*
 * Fetches one player's stats for one game and turns any failed result into an empty list.
 */
package com.fenlerel.xbox_network_domain.use_case.achievement

import com.fenlerel.xbn_domain.model.game.XBNGameUserStat
import com.fenlerel.xbn_domain.repository.XBNUserStatsRepository

class FetchGameUserStatsUseCase(
    private val repository: XBNUserStatsRepository
) {
    suspend operator fun invoke(xuid: String, gameId: String): List<XBNGameUserStat> {
        // Passes false as the third argument, so callers cannot tell a failure from a game with no
        // stats.
        return repository.userStats(xuid, gameId, false).getOrElse { emptyList() }
    }
}
