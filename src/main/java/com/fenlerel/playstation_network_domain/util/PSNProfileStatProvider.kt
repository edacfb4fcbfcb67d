/*
 * Builds profile statistics from a user's game list, trophy summary and, for the signed-in user,
 * extra trophy stat data. Both public entry points derive the current and next level and division
 * from the summary level, then call private helpers for trophy totals, chart data, session time
 * and "trophies still needed" estimates. Those estimates run in two steps:
 * totalPointsNeededToLevel works out a point deficit, then trophiesToPoints splits it across
 * trophy types in proportion to the points the user has already earned per type, using
 * bestFitTrophies for a remainder smaller than one trophy of the next type. The object holds no
 * state, so every result depends only on the arguments.
 */
package com.fenlerel.playstation_network_domain.util

import com.fenlerel.core_domain.domain.extensions.orZero
import com.fenlerel.core_domain.domain.extensions.timeString
import com.fenlerel.playstation_network_domain.model.PSNProfileStats
import com.fenlerel.psn_domain.model.game.PSNGame
import com.fenlerel.psn_domain.model.game.PSNTrophyTotals
import com.fenlerel.psn_domain.model.profile.PSNTrophyEarnedTotals
import com.fenlerel.psn_domain.model.profile.PSNTrophyStatData
import com.fenlerel.psn_domain.model.sort_filter.PSNTrophyTypeFilter
import com.fenlerel.psn_domain.model.trophy.PSNTrophyRarity
import com.fenlerel.psn_domain.model.trophy.PSNTrophyType
import com.fenlerel.psn_domain.model.user.PSNTrophyDivision
import com.fenlerel.psn_domain.model.user.PSNUser
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.min
import kotlin.math.roundToInt

object PSNProfileStatProvider {
    /**
     * Stats for the signed-in user: takes a chosen target division, a friend count, a rarity chart
     * for one type filter and duration counts from trophyStats.
     */
    fun profileStats(
        games: List<PSNGame>,
        trophyStats: PSNTrophyStatData,
        user: PSNUser,
        ignoreZeroTrophyGames: Boolean,
        totalFriends: Int,
        nextTrophyDivision: PSNTrophyDivision,
        rarityTrophyType: PSNTrophyTypeFilter,
    ): PSNProfileStats {
        val currentDivision = PSNTrophyDivision.division(user.summary.level)
        // A requested division is used only if it is above the current one; otherwise the division
        // after the current one is used, which can be null at the top, hence the fallback to
        // currentDivision below.
        val nextDivision = if (nextTrophyDivision.value > currentDivision.value) {
            nextTrophyDivision
        } else {
            currentDivision.nextDivision
        }

        val currentLevel = user.summary.level
        val nextLevel = currentLevel + 1
        val sessionStats = sessionStats(games)
        // With the flag set, only games with at least one earned trophy are counted.
        val totalGames = if (ignoreZeroTrophyGames) {
            games.filter { it.userProgress.totalTrophies > 0 }.size
        } else {
            games.size
        }

        return PSNProfileStats(
            totalGames = totalGames,
            totalFriends = totalFriends,
            totals = trophyTotals(games),
            currentLevel = currentLevel,
            nextLevel = nextLevel,
            currentDivision = currentDivision,
            nextDivision = nextDivision ?: currentDivision,
            availableDivisions = availableDivisions(currentDivision),
            divisionProgress = trophyDivisionProgress(nextDivision, user),
            levelProgress = user.summary.progress,
            trophiesToNextLevel = trophiesToLevel(nextLevel, currentLevel, user),
            trophiesToNextDivision = trophiesToDivision(nextDivision, currentDivision, user),
            trophyChartItems = trophyChartItems(games, user, ignoreZeroTrophyGames),
            totalTrophies = totalPossibleTrophies(games, user, ignoreZeroTrophyGames),
            totalTrophiesEarned = user.summary.totals.total,
            rarityChartItems = rarityChartItems(trophyStats.rarityCounts, rarityTrophyType),
            totalSessions = sessionStats.totalSessions,
            totalTimePlayed = sessionStats.totalTimePlayed,
            averageSession = sessionStats.averageSession,
            trophyDurationCounts = trophyStats.durationCounts,
        )
    }

    /**
     * Stats for another user: no friends, rarity or duration data and no chosen division, and
     * totalGames counts every game. ignoreZeroTrophyGames still filters the chart items and the
     * total of possible trophies.
     */
    fun externalUserProfileStats(
        games: List<PSNGame>,
        user: PSNUser,
        ignoreZeroTrophyGames: Boolean,
    ): PSNProfileStats {
        val currentDivision = PSNTrophyDivision.division(user.summary.level)
        val nextDivision = currentDivision.nextDivision
        val currentLevel = user.summary.level
        val nextLevel = currentLevel + 1
        val sessionStats = sessionStats(games)

        return PSNProfileStats(
            totalGames = games.size,
            totalFriends = 0,
            totals = trophyTotals(games),
            currentLevel = currentLevel,
            nextLevel = nextLevel,
            currentDivision = currentDivision,
            nextDivision = nextDivision ?: currentDivision,
            availableDivisions = emptyList(),
            divisionProgress = trophyDivisionProgress(currentDivision.nextDivision, user),
            levelProgress = user.summary.progress,
            trophiesToNextLevel = trophiesToLevel(nextLevel, currentLevel, user),
            trophiesToNextDivision = trophiesToDivision(nextDivision, currentDivision, user),
            trophyChartItems = trophyChartItems(games, user, ignoreZeroTrophyGames),
            totalTrophies = totalPossibleTrophies(games, user, ignoreZeroTrophyGames),
            totalTrophiesEarned = user.summary.totals.total,
            rarityChartItems = emptyMap(),
            totalSessions = sessionStats.totalSessions,
            totalTimePlayed = sessionStats.totalTimePlayed,
            averageSession = sessionStats.averageSession,
            trophyDurationCounts = emptyList(),
        )
    }

    /**
     * Games without userDetails add 0 sessions and 0 seconds. The average is 0 when there are no
     * sessions, which avoids dividing by zero; for example, 4 sessions over 3600 seconds gives
     * 900f, passed on as 900 seconds.
     */
    private fun sessionStats(games: List<PSNGame>): PSNSessionData {
        val totalSessions = games.sumOf { it.userDetails?.playCount ?: 0 }
        val totalSecondsPlayed = games.sumOf { it.userDetails?.durationInSeconds ?: 0 }
        val averageSession = if (totalSessions > 0) {
            totalSecondsPlayed.toFloat() / totalSessions.toFloat()
        } else {
            0f
        }

        return PSNSessionData(
            totalSessions = totalSessions,
            totalTimePlayed = timeString(totalSecondsPlayed.toInt(), true),
            averageSession = timeString(averageSession.toInt(), true),
        )
    }

    /**
     * Sums earned trophy counts (userProgress) per grade across all games, with no zero-trophy
     * filter.
     */
    private fun trophyTotals(games: List<PSNGame>): PSNTrophyTotals {
        var bronze = 0
        var silver = 0
        var gold = 0
        var platinum = 0

        games.forEach { game ->
            bronze += game.userProgress.bronze
            silver += game.userProgress.silver
            gold += game.userProgress.gold
            platinum += game.userProgress.platinum
        }

        return PSNTrophyTotals(
            bronze = bronze,
            silver = silver,
            gold = gold,
            platinum = platinum,
        )
    }

    /**
     * Adds up each game's available trophies per type (game.totals), skipping games with no earned
     * trophies when the flag is set, then pairs each sum with the user's earned count.
     */
    private fun trophyChartItems(
        games: List<PSNGame>,
        user: PSNUser,
        ignoreZeroTrophyGames: Boolean,
    ): Map<PSNTrophyType, Pair<Int, Int>> {
        val totals = mutableMapOf<PSNTrophyType, Int>()
        games.forEach { game ->
            if (game.userProgress.totalTrophies <= 0 && ignoreZeroTrophyGames) return@forEach
            PSNTrophyType.values().forEach { type ->
                totals[type] = totals[type].orZero() + game.totals.totalTrophies(type)
            }
        }

        return trophyChartItems(totals, user)
    }

    private fun totalPossibleTrophies(
        games: List<PSNGame>,
        user: PSNUser,
        ignoreZeroTrophyGames: Boolean,
    ): Int {
        // The same zero-trophy filter as trophyChartItems, applied to each game's total available
        // trophies.
        return games.sumOf server@{ game ->
            if (game.userProgress.totalTrophies <= 0 && ignoreZeroTrophyGames) {
                return@server 0
            }
            return@server game.totals.total
        }
    }

    /**
     * Earned counts are weighted by each type's pointsValue and divided by the point total for the
     * next division, then scaled to a whole percent by truncation; for example, 1500 of 6000
     * points gives 25. A null next division means the top has been reached, so the result is 100.
     */
    private fun trophyDivisionProgress(nextDivision: PSNTrophyDivision?, user: PSNUser): Int {
        if (nextDivision == null) return 100
        val totalPoints = PSNTrophyDivision.totalPointsForDivision(nextDivision)
        var earnedPoints = 0
        PSNTrophyType.values().forEach { type ->
            val trophies = totalTrophies(type, user)
            earnedPoints += type.pointsValue * trophies
        }

        val progress = (earnedPoints.toFloat() / totalPoints.toFloat()) * 100
        return progress.toInt()
    }

    private fun totalTrophies(type: PSNTrophyType, user: PSNUser): Int {
        return user.summary.totals.totalTrophies(type)
    }

    /**
     * For every trophy type the pair is (available across the games, 0 if absent; earned from the
     * user's summary).
     */
    private fun trophyChartItems(
        totals: Map<PSNTrophyType, Int>,
        user: PSNUser,
    ): Map<PSNTrophyType, Pair<Int, Int>> {
        val chartItems = mutableMapOf<PSNTrophyType, Pair<Int, Int>>()
        PSNTrophyType.values().forEach { type ->
            chartItems[type] = totals[type].orZero() to user.summary.totals.totalTrophies(type)
        }

        return chartItems
    }

    /**
     * For every rarity, takes the entry for the selected type filter; a missing rarity or filter
     * gives (0, 0). The pair is (total, earned).
     */
    private fun rarityChartItems(
        rarityCounts: Map<PSNTrophyRarity, Map<PSNTrophyTypeFilter, PSNTrophyEarnedTotals>>,
        trophyType: PSNTrophyTypeFilter,
    ): Map<PSNTrophyRarity, Pair<Int, Int>> {
        val items = mutableMapOf<PSNTrophyRarity, Pair<Int, Int>>()
        PSNTrophyRarity.values().forEach { rarity ->
            val totals = rarityCounts[rarity] ?: mapOf()
            val trophyRarity = totals[trophyType] ?: PSNTrophyEarnedTotals(0, 0)
            items[rarity] = trophyRarity.total to trophyRarity.earned
        }

        return items
    }

    /**
     * Returns empty totals once the target level reaches the PLATINUM levelBase; otherwise turns
     * the point deficit into a trophy mix.
     */
    private fun trophiesToLevel(
        level: Int,
        userLevel: Int,
        user: PSNUser,
    ): PSNTrophyTotals {
        if (level >= PSNTrophyDivision.PLATINUM.levelBase) {
            return PSNTrophyTotals()
        }

        val pointsNeeded = totalPointsNeededToLevel(level, userLevel, user)
        val trophiesNeeded = trophiesToPoints(pointsNeeded, user)
        return PSNTrophyTotals(
            bronze = trophiesNeeded[PSNTrophyType.BRONZE].orZero(),
            silver = trophiesNeeded[PSNTrophyType.SILVER].orZero(),
            gold = trophiesNeeded[PSNTrophyType.GOLD].orZero(),
            platinum = trophiesNeeded[PSNTrophyType.PLATINUM].orZero(),
        )
    }

    /**
     * Empty when there is no next division or it equals the current one; otherwise the deficit is
     * measured up to that division's levelBase.
     */
    private fun trophiesToDivision(
        division: PSNTrophyDivision?,
        userDivision: PSNTrophyDivision,
        user: PSNUser,
    ): PSNTrophyTotals {
        if (division == null || division == userDivision) return PSNTrophyTotals()

        val levelBase = division.levelBase
        val pointsNeeded = totalPointsNeededToLevel(levelBase, user.summary.level, user)
        val trophiesNeeded = trophiesToPoints(pointsNeeded, user)
        return PSNTrophyTotals(
            bronze = trophiesNeeded[PSNTrophyType.BRONZE].orZero(),
            silver = trophiesNeeded[PSNTrophyType.SILVER].orZero(),
            gold = trophiesNeeded[PSNTrophyType.GOLD].orZero(),
            platinum = trophiesNeeded[PSNTrophyType.PLATINUM].orZero(),
        )
    }

    /**
     * Returns 0 when the user is already at or past the target level.
     */
    private fun totalPointsNeededToLevel(
        level: Int,
        userLevel: Int,
        user: PSNUser,
    ): Int {
        var totalPointsNeeded = 0
        if (userLevel >= level) return 0

        val currentPointsBase = PSNTrophyDivision.pointsForLevel(userLevel)
        // The unearned share of the current level, plus the full cost of each level from userLevel
        // + 1 to level - 1. For example, at level 10 with 40% progress, a target of 12, and levels
        // 10 and 11 costing 100 and 120 points: 100 - 40 + 120 = 180.
        totalPointsNeeded += currentPointsBase - (user.summary.progress.toFloat() / 100f * currentPointsBase).toInt()
        ((userLevel + 1) until level).forEach { userLevel ->
            totalPointsNeeded += PSNTrophyDivision.pointsForLevel(userLevel)
        }

        return totalPointsNeeded
    }

    /**
     * Divisions strictly above the current one, in ascending value order.
     */
    private fun availableDivisions(currentDivision: PSNTrophyDivision): List<PSNTrophyDivision> {
        return PSNTrophyDivision.values()
            .filter { it.value > currentDivision.value }
            .sortedBy { it.value }
    }

    private fun trophiesToPoints(points: Int, user: PSNUser): Map<PSNTrophyType, Int> {
        // No deficit means no trophies are needed, so the result is an empty map, which callers
        // read as zeros through orZero.
        if (points <= 0) return mapOf()

        val totalTrophies = user.summary.totals.total
        val earnedPointsByType = totalTrophyPointsEarned(user)
        val totalEarnedPoints = earnedPointsByType.values.sum().toDouble()
        val trophyTypeValues = mutableListOf<Pair<PSNTrophyType, Double>>()

        // With no trophies earned there is no distribution to copy, so a fixed split of 75% bronze
        // and 25% silver is used instead of dividing 0 by 0.
        if (totalTrophies <= 0) {
            trophyTypeValues.add(PSNTrophyType.SILVER to 0.25)
            trophyTypeValues.add(PSNTrophyType.BRONZE to 0.75)
        } else {
            PSNTrophyType.values().forEach { trophyType ->
                val trophyTypePoints = earnedPointsByType[trophyType].orZero()
                // A type's share is its earned points over all earned points; a type with no
                // earned points gets 0 and ends up with a count of 0.
                val trophyDistribution = trophyTypePoints.toDouble() / totalEarnedPoints
                trophyTypeValues.add(trophyType to trophyDistribution)
            }
        }

        // Types with the largest share are filled first, so they take the bulk of the deficit
        // before the remainder runs out.
        if (trophyTypeValues.size > 1) {
            trophyTypeValues.sortByDescending { it.second }
        }

        var remainingPoints = points
        val trophies = mutableMapOf<PSNTrophyType, Int>()
        // For a type worth 15 points with a share of 0.6 of 100 points, rawPoints is 60, capped at
        // remainingPoints, and ceil(60 / 15) = 4 trophies use 60 points. Rounding up can push
        // remainingPoints to zero or below, which ends the loop.
        loop@ for ((trophyType, percentage) in trophyTypeValues) {
            if (remainingPoints <= 0) break

            val trophyPointValue = trophyType.pointsValue
            val rawPoints = (points * percentage).roundToInt()
            when {
                remainingPoints >= trophyPointValue -> {
                    val safeRawPoints = min(remainingPoints, rawPoints)
                    val trophyCount = ceil(safeRawPoints.toDouble() / trophyPointValue).roundToInt()
                    trophies[trophyType] = trophyCount
                    val pointsUsed = trophyCount * trophyPointValue
                    remainingPoints -= pointsUsed
                }

                else -> { // Best fit algo
                    // The remainder is too small for one trophy of this type, so it is handed to
                    // bestFitTrophies, its counts are added to any set so far, and the split ends.
                    bestFitTrophies(remainingPoints).forEach { (type, count) ->
                        trophies[type] = (trophies[type] ?: 0) + count
                    }
                    break@loop
                }
            }
        }

        return trophies
    }

    /**
     * Walks the types in declaration order. Every type but the last is skipped when the remainder
     * is at or below its value (an exact fit included); otherwise it takes floor(remaining /
     * value) of that type. The last type takes whatever is left, rounded up, so the result always
     * covers the points.
     */
    private fun bestFitTrophies(points: Int): Map<PSNTrophyType, Int> {
        val trophyTypes = PSNTrophyType.values()
        var remainingPoints = points
        return mutableMapOf<PSNTrophyType, Int>().apply {
            trophyTypes.forEachIndexed { index, type ->
                if (remainingPoints <= 0 || (remainingPoints <= type.pointsValue && index != (trophyTypes.size - 1))) {
                    return@forEachIndexed
                }

                if (index == (trophyTypes.size - 1)) {
                    // If we're on the last item and
                    // remainingPoints is > 0, we need
                    // to assume we need this trophy count
                    put(
                        key = type,
                        value = ceil(remainingPoints.toDouble() / type.pointsValue).roundToInt(),
                    )
                } else {
                    // Floor keeps these counts from overshooting, and the leftover passes on to
                    // later types.
                    val count = floor(remainingPoints.toDouble() / type.pointsValue).toInt()
                    remainingPoints -= (type.pointsValue * count)
                    put(
                        key = type,
                        value = count,
                    )
                }
            }
        }
    }

    /**
     * Earned points per type, each equal to the user's earned count times that type's pointsValue.
     */
    private fun totalTrophyPointsEarned(user: PSNUser): Map<PSNTrophyType, Int> {
        val totals = user.summary.totals
        val earnedPointsByType = mutableMapOf<PSNTrophyType, Int>()
        earnedPointsByType[PSNTrophyType.BRONZE] = (totals.bronze.toInt() * PSNTrophyType.BRONZE.pointsValue)
        earnedPointsByType[PSNTrophyType.SILVER] = (totals.silver.toInt() * PSNTrophyType.SILVER.pointsValue)
        earnedPointsByType[PSNTrophyType.GOLD] = (totals.gold.toInt() * PSNTrophyType.GOLD.pointsValue)
        earnedPointsByType[PSNTrophyType.PLATINUM] = (totals.platinum.toInt() * PSNTrophyType.PLATINUM.pointsValue)

        return earnedPointsByType
    }
}
