/*
 * Requests the MinutesPlayed stat in the Hero group for one user and one title through the user
 * stats API, and wraps the mapped stats in a Result.
 */
package com.fenlerel.xbn_data.repository

import com.fenlerel.core_networking.dto.request.xbn.game.ReqGameUserStats
import com.fenlerel.core_networking.dto.request.xbn.game.ReqGameUserStatsGroup
import com.fenlerel.core_networking.dto.request.xbn.game.ReqGameUserStatsStat
import com.fenlerel.core_networking.endpoints.xbn.XBNUserStatsApi
import com.fenlerel.xbn_data.mapper.toStats
import com.fenlerel.xbn_domain.model.game.XBNGameUserStat
import com.fenlerel.xbn_domain.repository.XBNUserStatsRepository

class XBNUserStatsRepositoryImpl(
    private val statsApi: XBNUserStatsApi
): XBNUserStatsRepository {
    override suspend fun userStats(xuid: String, gameId: String, platformSpecific: Boolean): Result<List<XBNGameUserStat>> = try {
        val stats = statsApi.gameUserStats(
            ReqGameUserStats(
                arrangeByField = "xuid",
                xuids = listOf(xuid),
                groups = listOf(ReqGameUserStatsGroup(name = "Hero", titleId = gameId)),
                stats = listOf(ReqGameUserStatsStat(name = "MinutesPlayed", titleId = gameId))
            )
        )
        // A successful response with no body yields a successful empty list, while a non-success
        // HTTP status yields a failure whose exception has an empty message.
        if (stats.isSuccessful) {
            Result.success(stats.body()?.toStats(platformSpecific) ?: emptyList())
        } else {
            Result.failure(Exception(""))
        }
    } catch (e: Exception) {
        // Exceptions thrown by the request or by the mapping become a failed Result instead of
        // propagating to the caller.
        Result.failure(e)
    }
}
