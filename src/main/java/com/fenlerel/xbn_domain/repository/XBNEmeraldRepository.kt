/*
 * Declares emerald operations: cached and remote emerald lists, LiveData streams of games with
 * emeralds and of the emerald count, and the creation and caching of emeralds.
 */
package com.fenlerel.xbn_domain.repository

import androidx.lifecycle.LiveData
import com.fenlerel.xbn_domain.model.achievement.XBNAchievement
import com.fenlerel.xbn_domain.model.award.XBNEmerald
import com.fenlerel.xbn_domain.model.award.XBNGameAwardProgress
import com.fenlerel.xbn_domain.model.game.XBNGame

interface XBNEmeraldRepository {
    suspend fun cachedEmeralds(): List<XBNEmerald>
    suspend fun fetchEmeralds(userId: String): Result<List<XBNEmerald>>
    fun gamesWithEmeraldsLive(): LiveData<List<XBNGame>>
    suspend fun cachedGamesWithEmeralds(): List<XBNGame>
    fun emeraldCountLive(): LiveData<Int>
    suspend fun cachedGamesWithEmeralds(gameIds: List<String>): List<XBNGame>
    /**
     * Returns two progress values that may each be null, computed from the given achievements
     * without suspending.
     */
    fun awardProgress(achievements: List<XBNAchievement>): Pair<XBNGameAwardProgress?, XBNGameAwardProgress?>
    suspend fun cacheEmeralds(game: XBNGame, achievements: List<XBNAchievement>)
    /**
     * Result<Any> carries no typed payload, so callers can only check success or failure.
     */
    suspend fun createEmeralds(emeralds: List<XBNEmerald>, userId: String): Result<Any>
    fun emerald(game: XBNGame, achievements: List<XBNAchievement>): XBNEmerald?
}
