package com.fenlerel.steam_network_domain.use_case.achievement

import com.fenlerel.steam_domain.model.achievement.SteamAchievements
import com.fenlerel.steam_domain.repository.SteamAchievementRepository

/**
 * Use case to retrieve achievements belonging to a player's game
 */
class FetchAchievementsUseCase(
    private val repository: SteamAchievementRepository
) {

    /**
     * Errors come back inside the returned Result. This use case adds no handling or retries of
     * its own.
     */
    suspend operator fun invoke(
        gameId: Long,
        userId: String
    ) : Result<SteamAchievements> {
        return repository.achievements(gameId, userId)
    }
}
