/*
 * Declares the achievement contract: a suspending fetch for one game and player wrapped in Result,
 * a blocking lookup by custom id, a non-suspending update check, cached queries in four shapes,
 * per-game completion stats and a migrate step.
 */
package com.fenlerel.xbn_domain.repository

import android.content.Context
import com.fenlerel.core_domain.domain.model.SliderOperator
import com.fenlerel.xbn_domain.model.achievement.XBNAchievement
import com.fenlerel.xbn_domain.model.award.XBNGameCompletionStats
import com.fenlerel.xbn_domain.model.game.XBNGame
import com.fenlerel.xbn_domain.model.sort_filter.XBNAchievementSortType
import com.fenlerel.xbn_domain.model.sort_filter.XBNEarnedType

interface XBNAchievementRepository {
    suspend fun achievements(
        game: XBNGame,
        xuid: String,
        cache: Boolean
    ): Result<List<XBNAchievement>>

    /**
     * Not suspending, so it can be called outside a coroutine, and the nullable return means
     * callers must handle a missing achievement.
     */
    fun achievementSync(customId: String): XBNAchievement?

    fun checkForUpdatedAchievements(
        xuid: String,
        userId: String,
        gamertag: String,
        context: Context
    )

    /**
     * The pageSize and offset parameters select one page of the sorted, filtered results.
     */
    suspend fun cachedAchievements(
        sortType: XBNAchievementSortType,
        earnedState: XBNEarnedType,
        gamerscore: Int,
        operator: SliderOperator,
        pageSize: Int,
        offset: Int
    ): List<XBNAchievement>

    suspend fun cachedAchievements(
        gameId: String
    ): List<XBNAchievement>

    suspend fun cachedAchievements(
        ids: List<Pair<String, Int>>
    ): List<XBNAchievement>

    suspend fun gameCompletionStats(
        gameId: String
    ): XBNGameCompletionStats

    suspend fun migrate()
    suspend fun allCachedAchievements(): List<XBNAchievement>
}
