/*
 * Loads a game's achievement schema and then a user's stats for that game, using the stored key
 * for both calls, and returns them together as one result. A failed response, a missing or
 * unmappable body, or a thrown exception gives a failure instead of partial data.
 */
package com.fenlerel.steam_data.repositories

import com.fenlerel.core_networking.endpoints.steam.SteamAchievementsApi
import com.fenlerel.steam_data.mapper.toSchema
import com.fenlerel.steam_data.mapper.toUserStats
import com.fenlerel.steam_domain.model.achievement.SteamAchievements
import com.fenlerel.steam_domain.repository.SteamAchievementRepository

class SteamAchievementRepositoryImpl(
    private val api: SteamAchievementsApi,
    private val steamKey: String
) : SteamAchievementRepository {

    override suspend fun achievements(gameId: Long, userId: String): Result<SteamAchievements> {
        return try {
            val gameResponse = api.gameSchema(steamKey, gameId)
            val schema = gameResponse.body()?.toSchema()
            // The body is checked as well as the status, so a successful response with no schema
            // still fails, and the user stats request is never made in that case.
            if (schema == null || !gameResponse.isSuccessful) return Result.failure(Exception())

            val statResponse = api.userAchievements(steamKey, userId, gameId)
            val stats = statResponse.body()?.userGameStats?.toUserStats()
            if (stats == null || !statResponse.isSuccessful) return Result.failure(Exception())

            Result.success(SteamAchievements(schema, stats))
        } catch (ex: Exception) {
            Result.failure(ex)
        }
    }
}
