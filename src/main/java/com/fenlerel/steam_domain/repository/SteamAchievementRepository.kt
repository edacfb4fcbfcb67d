/*
 * Loads a user's achievements for one game, returned as a Result.
 */
package com.fenlerel.steam_domain.repository

import com.fenlerel.steam_domain.model.achievement.SteamAchievements

interface SteamAchievementRepository {
    suspend fun achievements(gameId: Long, userId: String): Result<SteamAchievements>
}
