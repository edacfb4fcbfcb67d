/*
 * Holds the state behind a PSN profile screen and derives the summary figures, chart data and
 * trophy suggestions shown on it. reloadData first refreshes values from the cached game list,
 * then starts four requests (user, games, game details, trophy stats). Each request bumps a shared
 * counter, and the callback that brings it to four calls reloadCompleted. reloadCompleted matches
 * games to details, swaps in the new lists, recomputes values and writes the fetched games back to
 * the cache. updatedValues rebuilds the summary fields and the ordered stats list that decides
 * which rows appear. The suggestion methods chain totalPointsNeededToLevel into trophiesToPoints,
 * which falls back to bestFitTrophies for the remainder.
 */
package com.valnonix.benjaminwordsworth.area_x.viewmodels.psn

import android.graphics.Bitmap

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.charts.LineGraphDataPoint
import com.valnonix.benjaminwordsworth.area_x.charts.ProgressBarDataValue
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.psn.PSNGameSessionStat
import com.valnonix.benjaminwordsworth.area_x.engine.psn.PSNGameDetailsMatcher
import com.valnonix.benjaminwordsworth.area_x.engine.psn.PSNUserGameDetailsService
import com.valnonix.benjaminwordsworth.area_x.engine.psn.PSNUserGameService
import com.valnonix.benjaminwordsworth.area_x.engine.psn.PSNUserService
import com.valnonix.benjaminwordsworth.area_x.engine.services.gamematching.GameMatchingConfig
import com.valnonix.benjaminwordsworth.area_x.engine.services.gamematching.GameMatchingCoordinator
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.UserCoordinator
import com.valnonix.benjaminwordsworth.area_x.enums.GameServiceType
import com.valnonix.benjaminwordsworth.area_x.enums.psn.PSNProfileStatType
import com.valnonix.benjaminwordsworth.area_x.enums.psn.PSNTrophyDivision
import com.valnonix.benjaminwordsworth.area_x.enums.psn.PSNTrophyRarityType
import com.valnonix.benjaminwordsworth.area_x.enums.psn.PSNTrophyType
import com.valnonix.benjaminwordsworth.area_x.enums.psn.PSNTrophyTypeFilter
import com.valnonix.benjaminwordsworth.area_x.extensions.orZero
import com.valnonix.benjaminwordsworth.area_x.extensions.timeString
import com.valnonix.benjaminwordsworth.area_x.interfaces.psn.PSNGameCache
import com.valnonix.benjaminwordsworth.area_x.interfaces.psn.PSNUserCache
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.models.psn.PSNGameListUserDetails
import com.valnonix.benjaminwordsworth.area_x.models.psn.PSNTrophyEarnedTotals
import com.valnonix.benjaminwordsworth.area_x.models.psn.PSNTrophyStatData
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNGameTrophies
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNGameUserDetails
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNTrophyTotals
import com.valnonix.benjaminwordsworth.area_x.storage.repos.psn.PSNTrophyRepo
import com.valnonix.benjaminwordsworth.area_x.viewmodels.BaseViewModel

import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.min
import kotlin.math.roundToInt

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * When gameCache is null and allGames is still empty, updateValues neither refreshes the summary
 * fields nor calls its completion.
 */
class PSNProfileViewModel(userCoordinator: UserCoordinator,
                          val gameCache: PSNGameCache?,
                          private val userCache: PSNUserCache?,
                          internal val gameMatcher: GameMatchingCoordinator?
) : BaseViewModel(userCoordinator) {

    /**
     * Replaced wholesale, either from the game cache in updateValues or by reloadCompleted after a
     * fetch; the totals, charts and session stats all read it.
     */
    var allGames: MutableList<PSNGameTrophies> = mutableListOf()
    /**
     * When this list is non-empty, sessionData takes play counts and durations from it instead of
     * from each game's details.
     */
    var allGameDetails = mutableListOf<PSNGameUserDetails>()

    /**
     * These summary fields are written only by updatedValues, so they hold stale values until it
     * runs.
     */
    var totalTrophies: Int = 0
    var trophyDivision: PSNTrophyDivision = PSNTrophyDivision.BRONZE1
    var trophyLevel: Int = 0
    var trophyLevelProgress: Int = 0

    /**
     * When hideZeroTrophies is set, this counts only games in which the user earned at least one
     * trophy.
     */
    var totalPossibleTrophies: Int = 0
    var totalGames: Int = 0
    var totalFriends: Int = 0
    var percentageTrophies: Float = 0.0f

    /**
     * Ordered screen rows: enum entries mixed with the titles from getTitle(), which is why the
     * element type is Any.
     */
    var stats: MutableList<Any> = mutableListOf()

    private val psnUserService = PSNUserService()
    private val psnGameService = PSNUserGameService()
    private val psnGameDetailsService = PSNUserGameDetailsService()
    private val trophyRepo = PSNTrophyRepo()

    /**
     * Starts with empty maps, so the rarity and yearly charts stay empty until the trophy repo
     * callback in reloadData replaces this.
     */
    internal var cachedStats: PSNTrophyStatData = PSNTrophyStatData(mutableMapOf(), mutableMapOf())

    /**
     * Earned count comes from the user summary, not from summing allGames.
     */
    fun totalTrophies(type: PSNTrophyType): Int {
        return userCoordinator.psnUser?.summary?.totals?.totalTrophies(type) ?: 0
    }

    /**
     * Sums the possible trophies of one type across allGames, applying the same hideZeroTrophies
     * filter that updatedValues uses.
     */
    fun totalPossibleTrophies(type: PSNTrophyType): Int {
        return allGames.filter { g ->
            // Skip games without earned trophies when those are hidden
            if (userCoordinator.settings.displaySettings.hideZeroTrophies) {
                val e = g.userProgress?.totals?.totalTrophies() ?: 0
                e > 0
            } else {
                true
            }
        }.sumBy { g ->
            g.totals?.totalTrophies(type) ?: 0
        }
    }

    /**
     * Capped at 100, so 30 earned against 20 possible gives 100 rather than 150; returns 0 when
     * either count is zero.
     */
    fun percentageTrophies(type: PSNTrophyType): Float {
        val total = totalTrophies(type)
        val totalPossible = totalPossibleTrophies(type)
        return if (totalPossible > 0 && total > 0) {
            min((total.toFloat() / totalPossible) * 100f, 100f)
        } else {
            0f
        }
    }

    val avatar: Bitmap?
        get() {
            return userCoordinator.avatar(GameServiceType.PSN)
        }

    val username: String
        get() {
            return userCoordinator.psnUser?.onlineId ?: ""
        }

    /**
     * updateValues runs first so cached data shows at once, which means completion can be invoked
     * several times per reload (here, in reloadCompleted, and on a failed games fetch); callers
     * must tolerate repeated calls.
     */
    fun reloadData(completion: () -> Unit) {
        updateValues(completion)

        val accountId = userCoordinator.psnUser?.accountId
        // With no account id nothing is fetched and completion runs again, after any call already
        // made by updateValues.
        if (accountId.isNullOrEmpty()) {
            completion()
            return
        }

        // User, games, game details and trophy stats are fetched in parallel
        var fetchedCounter = 0
        // Must equal the number of request callbacks below; adding a request without raising it
        // would run reloadCompleted before the last one returns.
        val totalCount = 4
        var fetchedGames = emptyList<PSNGameTrophies>()
        var fetchedDetails = emptyList<PSNGameListUserDetails>()

        // This callback and the trophy stats one update the counter on whichever thread they are
        // called on, while the two game callbacks hop to the main dispatcher first.
        psnUserService.fetchUser(accountId) { result ->
            fetchedCounter++
            result.onSuccess { user ->
                userCoordinator.updatePsnUser(user)
            }
            if (fetchedCounter == totalCount) {
                reloadCompleted(fetchedGames, fetchedDetails, completion)
            }
        }

        psnGameService.fetchGames(accountId) { games ->
            GlobalScope.launch(Dispatchers.Main) {
                fetchedCounter++
                if (games != null) {
                    // Kept until the last callback arrives, so reloadCompleted always sees the
                    // latest games even if the other requests finish later.
                    fetchedGames = games
                    if (fetchedCounter == totalCount) {
                        reloadCompleted(fetchedGames, fetchedDetails, completion)
                    }
                } else {
                    // A failed game fetch still counts towards totalCount; whichever request
                    // finishes last runs reloadCompleted with an empty game list.
                    completion()
                    if (fetchedCounter == totalCount) {
                        reloadCompleted(fetchedGames, fetchedDetails, completion)
                    }
                }
            }
        }

        // A failed details request leaves fetchedDetails empty, so allGameDetails ends up empty
        // and sessionData falls back to per-game details.
        psnGameDetailsService.fetchGames(accountId) { result ->
            GlobalScope.launch(Dispatchers.Main) {
                fetchedCounter++
                result.onSuccess { details ->
                    fetchedDetails = details
                }
                if (fetchedCounter == totalCount) {
                    reloadCompleted(fetchedGames, fetchedDetails, completion)
                }
            }
        }

        // The result is stored unconditionally, whatever the hideZeroTrophies value used to query
        // it.
        trophyRepo.allTrophyStats(userCoordinator.settings.displaySettings.hideZeroTrophies) { result ->
            fetchedCounter++
            cachedStats = result
            if (fetchedCounter == totalCount) {
                reloadCompleted(fetchedGames, fetchedDetails, completion)
            }
        }
    }

    /**
     * Earned counts come from the user summary; possible counts are summed per type over allGames,
     * skipping games whose userProgress totalEarned is 0 when hideZeroTrophies is set.
     */
    fun trophyProgressChartData(): List<ProgressBarDataValue> {
        val settings = userCoordinator.settings.displaySettings

        val gameTotals = mutableMapOf<PSNTrophyType, Int>()
        allGames.forEach { g ->
            if ((g.userProgress?.totalEarned ?: 0) == 0 && settings.hideZeroTrophies) return@forEach

            PSNTrophyType.values().forEach {
                g.totals?.let { t -> gameTotals[it] = t.totalTrophies(it) + (gameTotals[it] ?: 0) }
            }
        }

        val totals = userCoordinator.psnUser?.summary?.totals
        return PSNTrophyType.values().map {
            ProgressBarDataValue(it.iconResourceId(true), totals?.totalTrophies(it) ?: 0, gameTotals[it] ?: 0)
        }
    }

    fun rarityProgressChartData(): List<ProgressBarDataValue> {
        return PSNTrophyRarityType.values().map {
            // A rarity missing from cachedStats produces a bar of 0 earned out of 0.
            val data = cachedStats.rarityCounts[it] ?: mutableMapOf()
            // Only the ALL filter entry is charted; the per-type entries are ignored here.
            val earned = data[PSNTrophyTypeFilter.ALL] ?: PSNTrophyEarnedTotals(0, 0)
            ProgressBarDataValue(it.iconDrawable, earned.earned, earned.getTotal())
        }
    }

    fun trophiesDatePeriodChartData(): List<LineGraphDataPoint> {
        val data = mutableListOf<LineGraphDataPoint>()
        // Years are plotted in ascending order, each point being the sum of all counts stored for
        // that year.
        cachedStats.yearlyCounts.keys.sorted().forEach { year ->
            val yearData = cachedStats.yearlyCounts[year] ?: mutableMapOf()
            data.add(LineGraphDataPoint(year.toDouble(), yearData.values.sum().toDouble()))
        }
        return data
    }

    fun sessionData(): List<PSNGameSessionStat> {
        val data = mutableListOf<PSNGameSessionStat>()

        // Chooses one source for both counts: allGameDetails when filled, otherwise each game's
        // own details.
        val totalTimesPlayed = (if (allGameDetails.isEmpty()) {
            allGames.sumBy { g -> g.details?.playCount ?: 0 }
        } else {
            allGameDetails.sumBy { g -> g.playCount }
        })
        val totalTimePlayed = (if (allGameDetails.isEmpty()) {
            allGames.sumBy { g -> g.details?.durationInSeconds() ?: 0 }
        } else {
            allGameDetails.sumBy { g -> g.durationInSeconds() }
        })
        // Average seconds per session, truncated to whole seconds below; 7200 seconds over 3
        // sessions gives 2400.
        val averageSession = if (totalTimesPlayed > 0) totalTimePlayed.toFloat() / totalTimesPlayed  else 0.0f

        data.add(
            PSNGameSessionStat(AppContext.instance.getString(R.string.total_sessions),
                totalTimesPlayed.toString(), R.drawable.ic_tally
        ))

        data.add(
            PSNGameSessionStat(AppContext.instance.getString(R.string.total_time_played),
                totalTimePlayed.timeString(true), R.drawable.ic_hourglass
        ))

        data.add(
            PSNGameSessionStat(AppContext.instance.getString(R.string.average_session),
                averageSession.toInt().timeString(true), R.drawable.ic_avaerage
        ))

        return data
    }

    fun trophyDivisionProgress(): Int {
        // At the top division getNextDivision gives no division, and the overload then returns
        // 100.
        return trophyDivisionProgress(trophyDivision.getNextDivision())
    }

    /**
     * Divides all trophy points earned by the total points of the given division; a threshold of
     * 1000 with 450 points earned yields 45.
     */
    fun trophyDivisionProgress(nextDivision: PSNTrophyDivision?): Int {
        val prevDivisionLimit = nextDivision?.let {
            PSNTrophyDivision.totalPointsForDivision(it)
        } ?: return 100

        // Get how many points earned
        val totalPts = PSNTrophyType.values().sumBy { t ->
            (t.pointsValue * totalTrophies(t))
        }

        // Percentage progress towards the next division
        return (totalPts.toFloat() / prevDivisionLimit * 100).toInt()
    }

    fun trophiesToDivision(division: PSNTrophyDivision?): Map<PSNTrophyType, Int> {
        // A null division yields no suggestion; a user without a summary is treated as level 1.
        val divisionMinLevel = division?.levelBase ?: return mapOf()
        val userLevel = userCoordinator.psnUser?.summary?.level ?: 1
        val neededPointsOnPath = totalPointsNeededToLevel(divisionMinLevel, userLevel)
        return trophiesToPoints(neededPointsOnPath)
    }

    fun trophiesToLevel(level: Int): Map<PSNTrophyType, Int> {
        // Levels above the platinum base get no suggestion.
        if (level > PSNTrophyDivision.PLATINUM.levelBase) return mapOf()

        val userLevel = userCoordinator.psnUser?.summary?.level ?: 1
        val neededPointsOnPath = totalPointsNeededToLevel(level, userLevel)
        return trophiesToPoints(neededPointsOnPath)
    }

    /**
     * Returns 0 when the user is already at or above the target level or no user is loaded.
     */
    fun totalPointsNeededToLevel(level: Int, currentLevel: Int): Int {
        val user = userCoordinator.psnUser
        if (currentLevel < level && user != null) {
            val pts = PSNTrophyDivision.pointsForLevel(currentLevel)
            // Points still missing in the current level
            var points = pts - ((user.summary?.progress ?: 0) / 100.0f * pts).toInt()
            // Adds the full points of every level strictly between the current and target levels.
            for (i in currentLevel + 1 until level) {
                points += PSNTrophyDivision.pointsForLevel(i)
            }
            return points
        }
        return 0
    }

    private fun updateValues(completion: () -> Unit) {
        // Reads the game cache only when nothing is loaded yet; otherwise recomputes from the
        // games already in memory.
        if (allGames.isEmpty()) {
            gameCache?.savedGames { games ->
                allGames = games?.toMutableList() ?: mutableListOf()
                updatedValues(completion)
            }
        } else {
            updatedValues(completion)
        }
    }

    private fun updatedValues(completion: () -> Unit) {
        val user = userCoordinator.psnUser

        // Without an account id the friends count is requested for an empty key.
        totalFriends = userCache?.friendsCount(userCoordinator.psnUser?.accountId ?: "") ?: 0
        totalTrophies = user?.summary?.totals?.totalTrophies() ?: 0
        trophyLevel = user?.summary?.level ?: 0
        trophyLevelProgress = user?.summary?.progress ?: 0
        trophyDivision = PSNTrophyDivision.division(user?.summary?.level ?: 0)

        // Reset before summing because updatedValues runs on every refresh.
        totalPossibleTrophies = 0
        if (userCoordinator.settings.displaySettings.hideZeroTrophies) {
            totalGames = allGames.filter { g -> (g.userProgress?.totals?.totalTrophies() ?: 0) > 0 }.size
        } else {
            totalGames = allGames.size
        }
        for (g in allGames) {
            val totalEarned = g.userProgress?.totals?.totalTrophies() ?: 0
            if (totalEarned <= 0 && userCoordinator.settings.displaySettings.hideZeroTrophies) {
                continue
            }
            totalPossibleTrophies += g.totals?.totalTrophies() ?: 0
        }

        // Unlike percentageTrophies(type), this value is not capped at 100.
        percentageTrophies = if (totalPossibleTrophies > 0) {
            (totalTrophies.toFloat() / totalPossibleTrophies) * 100f
        } else {
            0f
        }

        stats.clear()
        stats.add(PSNProfileStatType.USERNAME)
        stats.add(PSNProfileStatType.TROPHIES)

        stats.add(PSNProfileStatType.DIVISION.getTitle())
        stats.add(PSNProfileStatType.DIVISION)

        stats.add(PSNProfileStatType.LEVEL)

        // The two "to next" rows are hidden at the platinum division.
        if (trophyDivision != PSNTrophyDivision.PLATINUM) {
            stats.add(PSNProfileStatType.TROPHIES_TO_LEVEL)
            stats.add(PSNProfileStatType.TROPHIES_TO_DIVISION)
        }

        stats.add(PSNProfileStatType.TROPHY_PROGRESS.getTitle())
        stats.add(PSNProfileStatType.TROPHY_PROGRESS)
        stats.add(PSNProfileStatType.TROPHY_PROGRESS_STATS)

        // Rarity and per-date charts are listed only for the device user, matching the trophy
        // stats read from the local repo.
        if (userCoordinator.isDeviceUser) {
            stats.add(PSNProfileStatType.RARITY_PROGRESS.getTitle())
            stats.add(PSNProfileStatType.RARITY_PROGRESS)

            stats.add(PSNProfileStatType.TROPHIES_PER_DATE.getTitle())
            stats.add(PSNProfileStatType.TROPHIES_PER_DATE)
        }

        stats.add(PSNProfileStatType.SESSIONS.getTitle())
        stats.add(PSNProfileStatType.SESSIONS)

        // Completion runs synchronously once the stats list has been rebuilt.
        completion()
    }

    /**
     * Splits the needed points across trophy types in proportion to how the user's earned points
     * are spread, or 75% bronze and 25% silver for a user with no trophies. Types are taken by
     * descending share; each covers its share of the original total, rounded up to whole trophies,
     * until the remainder is smaller than a type's value.
     */
    private fun trophiesToPoints(points: Int): Map<PSNTrophyType, Int> {
        if (points <= 0) return mapOf()
        // Uses the totalTrophies field from the last updatedValues, while the point shares below
        // are read from the current user summary.
        val trophies = totalTrophies
        val trophyTotals = totalTrophyPointsEarned()
        val totalPoints = trophyTotals.values.sum()
        var neededPts = points
        val types = mutableListOf<Pair<PSNTrophyType, Double>>()
        if (trophies <= 0) {
            types.add(Pair<PSNTrophyType, Double>(PSNTrophyType.SILVER, 0.25))
            types.add(Pair<PSNTrophyType, Double>(PSNTrophyType.BRONZE, 0.75))
        } else {
            PSNTrophyType.values().forEach { t ->
                val pct = trophyTotals[t].orZero().toDouble() / totalPoints
                types.add(Pair(t, pct))
            }
        }
        types.sortByDescending { type -> type.second }
        val result = mutableMapOf<PSNTrophyType, Int>()
        for (type in types) {
            if (neededPts <= 0) {
                break
            }
            val point = type.first
            val prefPercentage = type.second

            val pointsValue = point.pointsValue
            if (neededPts >= pointsValue) {
                // Capped by the points still needed; a type worth 15 points with a 0.75 share of
                // 100 needed points gets ceil(75 / 15) = 5 trophies.
                val prefTotal = min(neededPts, (points * prefPercentage).roundToInt())
                val requiredAmt = ceil(prefTotal.toDouble() / pointsValue).roundToInt()
                result[point] = requiredAmt
                neededPts -= (requiredAmt * pointsValue)
            } else {
                // get best match
                val best = bestFitTrophies(neededPts)
                for (b in best) {
                    result[b.key] = (result[b.key] ?: 0) + b.value
                }
                break
            }
        }
        return result
    }

    /**
     * Missing totals fall back to a freshly constructed PSNTrophyTotals, so the map always has an
     * entry for all four types.
     */
    private fun totalTrophyPointsEarned(): Map<PSNTrophyType, Int> {
        val user = userCoordinator.psnUser
        val totals = user?.summary?.totals ?: PSNTrophyTotals("")
        val trophyTotals = mutableMapOf<PSNTrophyType, Int>()
        trophyTotals[PSNTrophyType.BRONZE] = (totals.bronze * PSNTrophyType.BRONZE.pointsValue)
        trophyTotals[PSNTrophyType.SILVER] = (totals.silver * PSNTrophyType.SILVER.pointsValue)
        trophyTotals[PSNTrophyType.GOLD] = (totals.gold * PSNTrophyType.GOLD.pointsValue)
        trophyTotals[PSNTrophyType.PLATINUM] = (totals.platinum * PSNTrophyType.PLATINUM.pointsValue)
        return trophyTotals
    }

    /**
     * Walks the types in enum declaration order, taking whole trophies by floor division of what
     * remains; the last type absorbs any leftover with a ceiling, so the suggested points reach or
     * exceed the target.
     */
    private fun bestFitTrophies(points: Int): Map<PSNTrophyType, Int> {
        val types = PSNTrophyType.values()
        val result = mutableMapOf<PSNTrophyType, Int>()
        var neededPts = points
        for (i in types.indices) {
            val point = types[i]
            val pointsValue = point.pointsValue

            if (neededPts <= 0) break
            // A type whose value is not below the remainder is skipped unless it is the last,
            // leaving the remainder to later types.
            if (neededPts <= pointsValue && i < types.size - 1) continue

            if (i == types.size - 1) {
                result[point] = ceil(neededPts.toDouble() / pointsValue).roundToInt()
            } else {
                val requiredAmt = floor(neededPts.toDouble() / pointsValue).toInt()
                neededPts -= (requiredAmt * pointsValue)
                result[point] = requiredAmt
            }
        }
        return result
    }

    /**
     * Matching runs on the caller's thread; the state swap, recomputation and cache writes run on
     * the main dispatcher.
     */
    internal fun reloadCompleted(fetchedGames: List<PSNGameTrophies>, fetchedDetails: List<PSNGameListUserDetails>, completion: () -> Unit) {
        val updatedGames = PSNGameDetailsMatcher.matchGames(fetchedGames, fetchedDetails)

        GlobalScope.launch(Dispatchers.Main) {
            allGames = updatedGames.toMutableList()
            // Details without a titleId are converted using an empty id.
            allGameDetails = fetchedDetails.map { data -> data.toDetails(data.titleId ?: "") }.toMutableList()

            // allGames is normally non-empty here, so updateValues recomputes synchronously and
            // completion is called twice in a row.
            updateValues(completion)
            completion()

            // Update db after completion
            if (fetchedGames.isNotEmpty()) {
                // The cache reports which games were newly added, and only those are passed to
                // game matching along with the syncPsn setting.
                gameCache?.overrideGames(fetchedGames) { added ->
                    gameMatcher?.matchPSNGames(added, GameMatchingConfig.gamesUpdatedConfig, userCoordinator.settings.displaySettings.syncPsn)
                }

                // Save details & images
                gameCache?.saveGameDetails(
                    updatedGames.mapNotNull { g -> g.details },
                    updatedGames.flatMap { g -> g.images }) {
                }
            }
        }
    }
}
