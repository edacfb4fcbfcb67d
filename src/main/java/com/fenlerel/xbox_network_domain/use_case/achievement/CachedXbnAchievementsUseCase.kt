/*
 * Returns the achievements the repository lists through its cached lookup for one game id,
 * suspending while the repository works.
 */
package com.fenlerel.xbox_network_domain.use_case.achievement

import com.fenlerel.xbn_domain.model.achievement.XBNAchievement
import com.fenlerel.xbn_domain.repository.XBNAchievementRepository

class CachedXbnAchievementsUseCase(
    private val repository: XBNAchievementRepository
) {
    /**
     * Returns a plain list, not a Result, so callers get no failure value to check.
     */
    suspend operator fun invoke(gameId: String): List<XBNAchievement> {
        return repository.cachedAchievements(gameId)
    }
}
