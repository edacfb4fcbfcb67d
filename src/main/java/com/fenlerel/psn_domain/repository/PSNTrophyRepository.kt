/*
 * fetchTrophies loads one game's trophies for an account and platform online and caches them when
 * asked. The cached calls read trophies back per game, as sorted and earned-filtered pages, or by
 * pairs of a string and a number. trophyStats sums them up under a sort filter and can skip games
 * with zero trophies.
 */
package com.fenlerel.psn_domain.repository

import android.content.Context
import com.fenlerel.game_domain.model.game.Platform
import com.fenlerel.psn_domain.model.profile.PSNTrophyStatData
import com.fenlerel.psn_domain.model.sort_filter.PSNEarnedType
import com.fenlerel.psn_domain.model.sort_filter.PSNProfileTrophyDurationSortFilterData
import com.fenlerel.psn_domain.model.sort_filter.PSNTrophySortType
import com.fenlerel.psn_domain.model.trophy.PSNTrophies
import com.fenlerel.psn_domain.model.trophy.PSNTrophyData

interface PSNTrophyRepository {
    // ONLINE DATA
    suspend fun fetchTrophies(
        gameId: String,
        accountId: String,
        platform: Platform,
        cacheResults: Boolean
    ): Result<PSNTrophies>

    /**
     * This call does not suspend and returns nothing, so the caller never receives its outcome.
     */
    fun checkForUpdatedTrophies(accountId: String, areaXUserId: String, context: Context)

    // ROOM DATA
    suspend fun cachedTrophies(gameId: String): PSNTrophies?
    suspend fun cachedTrophies(
        sortType: PSNTrophySortType,
        earnedState: PSNEarnedType,
        pageSize: Int,
        offset: Int
    ): List<PSNTrophyData>

    suspend fun cachedTrophies(ids: List<Pair<String, Int>>): List<PSNTrophyData>
    suspend fun trophyStats(
        ignoreZeroTrophyGames: Boolean,
        sortFilter: PSNProfileTrophyDurationSortFilterData
    ): PSNTrophyStatData
}
