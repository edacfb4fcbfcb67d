/*
 * Declares a suspending per-game stats fetch for one player, wrapped in Result.
 */
package com.fenlerel.xbn_domain.repository

import com.fenlerel.xbn_domain.model.game.XBNGameUserStat

interface XBNUserStatsRepository {
    suspend fun userStats(
        xuid: String,
        gameId: String,
        platformSpecific: Boolean
    ): Result<List<XBNGameUserStat>>
}
