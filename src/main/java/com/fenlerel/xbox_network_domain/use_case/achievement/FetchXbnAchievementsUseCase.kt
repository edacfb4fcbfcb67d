/*
 * Passes a game, a player xuid and a cache flag straight to the achievement repository and returns
 * its Result unchanged, so callers still see failures.
 */
package com.fenlerel.xbox_network_domain.use_case.achievement

import com.fenlerel.xbn_domain.model.achievement.XBNAchievement
import com.fenlerel.xbn_domain.model.game.XBNGame
import com.fenlerel.xbn_domain.repository.XBNAchievementRepository

class FetchXbnAchievementsUseCase(
    private val repository: XBNAchievementRepository
) {
    suspend operator fun invoke(
        game: XBNGame,
        xuid: String,
        cache: Boolean
    ): Result<List<XBNAchievement>> {
        return repository.achievements(game, xuid, cache)
    }
}
