/*
 * Builds a profile summary from a player's games and achievements: per-game totals, a count of
 * unlocked achievements, and time-series and rarity statistics for charts. profileStats totals the
 * games and counts unlocked achievements, then calls timeStats. timeStats has
 * sanitizeAndOrderAchievements keep the dated unlocked achievements in unlock order and tally
 * rarity totals. It then feeds that ordered list to gamerscoreDurations and achievementDurations,
 * which emit one (epoch seconds, value) point per year or month from the earliest unlock up to the
 * current one. achievementsInDateSections and addAchievement group achievements into per-year and
 * per-month buckets split by rarity.
 */
package com.fenlerel.xbox_network_domain.util

import com.fenlerel.core_domain.domain.extensions.component
import com.fenlerel.xbn_domain.model.achievement.XBNAchievement
import com.fenlerel.xbn_domain.model.achievement.XBNAchievementRarityType
import com.fenlerel.xbn_domain.model.game.XBNGame
import com.fenlerel.xbn_domain.model.sort_filter.XBNDurationGraphSortFilterData
import com.fenlerel.xbn_domain.model.sort_filter.XBNDurationType
import com.fenlerel.xbn_domain.model.sort_filter.XBNRaritySortType
import com.fenlerel.xbox_network_domain.model.XBNAchievementLockedStatusTotals
import com.fenlerel.xbox_network_domain.model.XBNAchievementRarityFilter
import com.fenlerel.xbox_network_domain.model.XBNAchievementTimePeriodStats
import com.fenlerel.xbox_network_domain.model.XBNProfileStats
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.math.ceil
import kotlin.math.roundToLong

object XBNProfileStatsUtil {

    /**
     * Per-period bucket keyed by rarity filter; counts holds summed gamerScore rather than the
     * number of achievements, and both maps are mutated in place by addAchievement.
     */
    data class AchYearData(
        var achievements: MutableMap<XBNAchievementRarityFilter, MutableList<XBNAchievement>>,
        var counts: MutableMap<XBNAchievementRarityFilter, Int>
    )

    /**
     * Game totals come only from games, earnedAchievements comes only from achievements, and
     * dateStats come from timeStats, so the two lists are never cross-checked against each other.
     */
    suspend fun profileStats(
        games: List<XBNGame>,
        achievements: List<XBNAchievement>,
        friendsCount: Int,
        ignoreZeroAchievements: Boolean,
        gamerscoreSortFilter: XBNDurationGraphSortFilterData,
        achievementsSortFilter: XBNDurationGraphSortFilterData
    ): XBNProfileStats {
        /**
         * The games' max gamerscore.
         */
        var totalGamerScore = 0
        var totalGames = 0
        var achievementsEarned = 0
        var gamesCompleted = 0
        var gamesOver1000GS = 0
        var totalAchievements = 0

        /**
         * When ignoreZeroAchievements is set, a game whose current gamerscore is null, zero or
         * negative adds nothing to any total, including the games count.
         */
        games.forEach { game ->
            val currentGameScore = game.userProgress?.currentGamerScore ?: 0

            if (ignoreZeroAchievements && currentGameScore <= 0) {
                return@forEach
            }

            totalGames++

            totalGamerScore += game.userProgress?.maxGamerScore ?: 0
            achievementsEarned += game.userProgress?.currentAchievements ?: 0
            if (currentGameScore >= 1000) gamesOver1000GS++
            if ((game.userProgress?.maxGamerScore ?: 0) > 0 &&
                currentGameScore > 0 &&
                currentGameScore >= (game.userProgress?.maxGamerScore ?: 0)
            ) {
                // A game counts as completed only when it has a positive max score and the
                // player's positive score reaches it; for example, 1000 of 1000 counts, while 0 of
                // 0 does not.
                gamesCompleted++
            }
        }

        /**
         * Counts every unlocked entry, whatever ignoreZeroAchievements says and whichever game it
         * belongs to.
         */
        achievements.onEach {
            if (it.unlocked) {
                totalAchievements++
            }
        }

        /**
         * Gamerscore and achievement graphs each get their own duration and rarity choice from
         * their own sort filter.
         */
        val timeStats = timeStats(
            achievements,
            ignoreZeroAchievements,
            gamerscoreSortFilter.duration,
            achievementsSortFilter.duration,
            gamerscoreSortFilter.rarityType,
            achievementsSortFilter.rarityType
        )

        return XBNProfileStats(
            totalGamerscore = totalGamerScore,
            games = totalGames,
            earnedAchievements = totalAchievements,
            gamesWithAllAchievements = gamesCompleted,
            gamesWith1000Gamerscore = gamesOver1000GS,
            friends = friendsCount,
            dateStats = timeStats
        )
    }

    /**
     * Returns the unlocked achievements that have a date after the cutoff, sorted by unlock date
     * ascending, plus locked/unlocked tallies per rarity type. The tallies also include locked
     * achievements and those without dates.
     */
    private suspend fun sanitizeAndOrderAchievements(
        achievements: List<XBNAchievement>,
        ignoreGamesWithZeroAchievements: Boolean
    ): Pair<List<XBNAchievement>, Map<XBNAchievementRarityType, XBNAchievementLockedStatusTotals>> {
        val processedAchievements = mutableListOf<XBNAchievement>()
        val achievementRarityTotals = mutableMapOf<XBNAchievementRarityType, XBNAchievementLockedStatusTotals>()

        // Unlock dates at or before this instant are left out of the ordered list
        val cutoff = Date(31536000L)

        // When ignoring is on, this collects the distinct game ids that have at least one
        // achievement whose userProgress says unlocked; rarity tallies are then limited to those
        // games. When ignoring is off the list stays empty and is not consulted.
        val zeroWinGameIds = if (ignoreGamesWithZeroAchievements) {
            achievements.filter {
                it.userProgress?.unlocked == true
            }.map { it.gameId }.distinct()
        } else listOf()

        // The ordered-list check reads achievement.unlocked, while the game-id filter above reads
        // userProgress.unlocked, so each selection follows its own field.
        achievements.forEach { achievement ->
            if (achievement.unlocked &&
                achievement.userProgress?.dateUnlocked != null &&
                achievement.userProgress?.dateUnlocked!! > cutoff
            ) {
                processedAchievements.add(achievement)
            }

            // Null and UNKNOWN rarities are never tallied.
            if (achievement.rarity?.rarity != null &&
                achievement.rarity?.rarity != XBNAchievementRarityType.UNKNOWN &&
                (!ignoreGamesWithZeroAchievements || zeroWinGameIds.contains(achievement.gameId))
            ) {
                // A totals object is created on the first hit for a rarity type and then
                // incremented in place, so its locked and unlocked fields change on the same
                // instance that is stored in the map.
                val currentUnskinnedTotal = achievementRarityTotals[achievement.rarity!!.rarity] ?: XBNAchievementLockedStatusTotals(0, 0)

                if (achievement.unlocked) {
                    currentUnskinnedTotal.unlocked++
                } else {
                    currentUnskinnedTotal.locked++
                }

                achievementRarityTotals[achievement.rarity!!.rarity!!] = currentUnskinnedTotal
            }
        }

        // Sorting by the nullable date is safe here because every kept entry passed the non-null
        // date check.
        return Pair(
            processedAchievements.sortedBy { it.userProgress?.dateUnlocked },
            achievementRarityTotals
        )
    }

    /**
     * The earliest unlock date anchors both graphs so that they start at the same period.
     */
    private suspend fun timeStats(
        achievements: List<XBNAchievement>,
        ignoreGamesWithZeroAchievements: Boolean,
        gamerscoreDuration: XBNDurationType,
        achievementDuration: XBNDurationType,
        gamerscoreRarity: XBNRaritySortType,
        achievementRarity: XBNRaritySortType
    ): XBNAchievementTimePeriodStats {
        val (orderedAchievements, achievementRarityTotals) = sanitizeAndOrderAchievements(achievements, ignoreGamesWithZeroAchievements)

        // With no dated unlocked achievements, all three results are empty, including
        // rarityCounts, even if rarity totals were tallied.
        val firstUnlockedAchievementDate = orderedAchievements.firstOrNull()?.userProgress?.dateUnlocked ?: return XBNAchievementTimePeriodStats(
            achievementDurationCounts = listOf(),
            gamerscoreDurationCounts = listOf(),
            rarityCounts = mapOf()
        )

        return XBNAchievementTimePeriodStats(
            achievementDurationCounts = achievementDurations(orderedAchievements, achievementDuration, achievementRarity, firstUnlockedAchievementDate),
            gamerscoreDurationCounts = gamerscoreDurations(orderedAchievements, gamerscoreDuration, gamerscoreRarity, firstUnlockedAchievementDate),
            rarityCounts = achievementRarityTotals
        )
    }

    /**
     * Emits one point per period from the earliest year or month through the current one,
     * inclusive. Each point pairs the period's timestamp in seconds with the summed gamerScore of
     * the matching unlocks; a period with no unlocks still gets a point with value 0.
     */
    private fun gamerscoreDurations(
        achievements: List<XBNAchievement>,
        duration: XBNDurationType,
        rarityFilter: XBNRaritySortType,
        earliestDate: Date
    ): List<Pair<Long, Long>> {
        val data = mutableListOf<Pair<Long, Long>>()
        when (duration) {
            // Each year is stamped at the first of June, because the "yyyy-MM" pattern leaves the
            // day at its default of 1.
            XBNDurationType.YEARS -> {
                var curYear = earliestDate.component(1)
                val endYear = Date().component(1)
                // The formatter uses the default locale and time zone, so point timestamps shift
                // with the device's zone.
                val formatter = SimpleDateFormat("yyyy-MM")

                // The bound is inclusive; an earliest year Y and a current year Y+2 give three
                // points, for Y, Y+1 and Y+2.
                while (curYear < endYear + 1) {
                    val curYearDate = "$curYear-06"
                    formatter.parse(curYearDate)?.let { curYearDate ->
                        val filteredAchievements = when(rarityFilter) {
                            XBNRaritySortType.ALL -> {
                                achievements.filter { it.userProgress?.dateUnlocked?.component(1) == curYear }
                            }
                            XBNRaritySortType.RARE -> {
                                achievements.filter { it.rarity?.rarity == XBNAchievementRarityType.RARE &&
                                        it.userProgress?.dateUnlocked?.component(1) == curYear }
                            }
                            XBNRaritySortType.COMMON -> {
                                achievements.filter { it.rarity?.rarity == XBNAchievementRarityType.COMMON &&
                                        it.userProgress?.dateUnlocked?.component(1) == curYear }
                            }
                        }

                        var currentGamerscore = 0
                        filteredAchievements.forEach {
                            currentGamerscore += it.gamerScore
                        }

                        // Converts milliseconds to seconds, rounding up; for example, 1500 ms
                        // gives 1.5 and then 2.
                        val pointDate = ceil(curYearDate.time / 1000.0).roundToLong()
                        data.add(Pair(pointDate, currentGamerscore.toLong()))
                    }

                    curYear++
                }
            }
            // curMonth is treated as an index from 0 to 11 and written out as curMonth + 1, so
            // index 0 becomes "01" and index 11 becomes "12".
            XBNDurationType.MONTHS -> {
                var curMonth = earliestDate.component(2)
                var curYear = earliestDate.component(1)
                var endYear = Date().component(1)
                val endMonth = Date().component(2)
                // Each month is stamped on its fifteenth day.
                val formatter = SimpleDateFormat("yyyy-MM-dd")

                while (true) {
                    // Indices below 9 map to months 1 to 9, which need a leading zero; for
                    // example, index 8 gives "-09-15", while index 9 gives "-10-15".
                    val curMonthDate = if (curMonth < 9) "$curYear-0${curMonth + 1}-15" else "$curYear-${curMonth + 1}-15"
                    formatter.parse(curMonthDate)?.let { curMonthDate ->
                        val filteredAchievements = when(rarityFilter) {
                            XBNRaritySortType.ALL -> {
                                achievements.filter { it.userProgress?.dateUnlocked?.component(1) == curYear &&
                                        it.userProgress?.dateUnlocked?.component(2) == curMonth }
                            }
                            XBNRaritySortType.RARE -> {
                                achievements.filter { it.rarity?.rarity == XBNAchievementRarityType.RARE &&
                                        it.userProgress?.dateUnlocked?.component(1) == curYear &&
                                        it.userProgress?.dateUnlocked?.component(2) == curMonth }
                            }
                            XBNRaritySortType.COMMON -> {
                                achievements.filter { it.rarity?.rarity == XBNAchievementRarityType.COMMON &&
                                        it.userProgress?.dateUnlocked?.component(1) == curYear &&
                                        it.userProgress?.dateUnlocked?.component(2) == curMonth }
                            }
                        }

                        var currentGamerscore = 0
                        filteredAchievements.forEach {
                            currentGamerscore += it.gamerScore
                        }

                        val pointDate = ceil(curMonthDate.time / 1000.0).roundToLong()
                        data.add(Pair(pointDate, currentGamerscore.toLong()))
                    }

                    // Index 11 wraps to index 0 and moves to the next year.
                    if (curMonth < 11) {
                        curMonth++
                    } else {
                        curMonth = 0
                        curYear++
                    }

                    // Months are emitted before advancing, so the earliest month always gets a
                    // point, and the loop stops once it passes the current month. With the
                    // earliest at index 2 and now at index 0 of the next year, the points are
                    // indices 2..11 and 0, eleven in all.
                    if (curYear > endYear || curYear == endYear && curMonth > endMonth) break
                }
            }
        }
        return data
    }

    /**
     * Walks the same periods as gamerscoreDurations with the same rarity filtering, but each
     * point's value is the number of matching unlocks rather than their summed gamerScore.
     */
    private fun achievementDurations(
        achievements: List<XBNAchievement>,
        duration: XBNDurationType,
        rarityFilter: XBNRaritySortType,
        earliestDate: Date
    ): List<Pair<Long, Long>> {
        val data = mutableListOf<Pair<Long, Long>>()
        when (duration) {
            XBNDurationType.YEARS -> {
                var curYear = earliestDate.component(1)
                val endYear = Date().component(1)
                val formatter = SimpleDateFormat("yyyy-MM")

                // Inclusive of the current year, as in the gamerscore walk.
                while (curYear < endYear + 1) {
                    val curYearDate = "$curYear-06"
                    formatter.parse(curYearDate)?.let { curYearDate ->
                        val filteredAchievements = when(rarityFilter) {
                            XBNRaritySortType.ALL -> {
                                achievements.filter { it.userProgress?.dateUnlocked?.component(1) == curYear }
                            }
                            XBNRaritySortType.RARE -> {
                                achievements.filter { it.rarity?.rarity == XBNAchievementRarityType.RARE &&
                                        it.userProgress?.dateUnlocked?.component(1) == curYear }
                            }
                            XBNRaritySortType.COMMON -> {
                                achievements.filter { it.rarity?.rarity == XBNAchievementRarityType.COMMON &&
                                        it.userProgress?.dateUnlocked?.component(1) == curYear }
                            }
                        }
                        val pointDate = ceil(curYearDate.time / 1000.0).roundToLong()
                        // The count is the filtered list's size, so every achievement weighs the
                        // same whatever its gamerScore.
                        data.add(Pair(pointDate, filteredAchievements.size.toLong()))
                    }

                    curYear++
                }
            }
            // Stop rule: the loop breaks only after emitting a month and advancing past the
            // current month, so at least one point is always produced.
            XBNDurationType.MONTHS -> {
                var curMonth = earliestDate.component(2)
                var curYear = earliestDate.component(1)
                var endYear = Date().component(1)
                val endMonth = Date().component(2)
                val formatter = SimpleDateFormat("yyyy-MM-dd")

                while (true) {
                    val curMonthDate = if (curMonth < 9) "$curYear-0${curMonth + 1}-15" else "$curYear-${curMonth + 1}-15"
                    formatter.parse(curMonthDate)?.let { curMonthDate ->
                        val filteredAchievements = when(rarityFilter) {
                            XBNRaritySortType.ALL -> {
                                achievements.filter { it.userProgress?.dateUnlocked?.component(1) == curYear &&
                                        it.userProgress?.dateUnlocked?.component(2) == curMonth }
                            }
                            XBNRaritySortType.RARE -> {
                                achievements.filter { it.rarity?.rarity == XBNAchievementRarityType.RARE &&
                                        it.userProgress?.dateUnlocked?.component(1) == curYear &&
                                        it.userProgress?.dateUnlocked?.component(2) == curMonth }
                            }
                            XBNRaritySortType.COMMON -> {
                                achievements.filter { it.rarity?.rarity == XBNAchievementRarityType.COMMON &&
                                        it.userProgress?.dateUnlocked?.component(1) == curYear &&
                                        it.userProgress?.dateUnlocked?.component(2) == curMonth }
                            }
                        }
                        val pointDate = ceil(curMonthDate.time / 1000.0).roundToLong()
                        // Months with no matching unlocks still contribute a zero point, which
                        // keeps the x-axis continuous.
                        data.add(Pair(pointDate, filteredAchievements.size.toLong()))
                    }

                    if (curMonth < 11) {
                        curMonth++
                    } else {
                        curMonth = 0
                        curYear++
                    }

                    if (curYear > endYear || curYear == endYear && curMonth > endMonth) break
                }
            }
        }
        return data
    }

    /**
     * Iterates in input order, so each bucket's lists keep that order. Achievements without an
     * unlock date are skipped, and every dated one lands in exactly one year bucket and one month
     * bucket.
     */
    private fun achievementsInDateSections(
        dateOrderedAchievements: List<XBNAchievement>
    ) : Pair<
            Map<Int, AchYearData?>,
            Map<String, AchYearData?>> {
        val yearMap = mutableMapOf<Int, AchYearData?>()
        val monthsMap = mutableMapOf<String, AchYearData?>()

        dateOrderedAchievements.onEach { achievement ->
            achievement.userProgress?.dateUnlocked?.let { date ->
                val year = date.component(1)

                var yearData = addAchievement(achievement, yearMap[year])
                yearMap[year] = yearData

                // The month key joins the year and the month index with no separator; for example,
                // year Y with index 3 gives "Y3".
                val month = "${year}${date.component(2)}"
                var monthData = addAchievement(achievement, monthsMap[month])
                monthsMap[month] = monthData
            }
        }

        return Pair(
            yearMap,
            monthsMap
        )
    }

    /**
     * Creates the bucket when it is absent, then appends the achievement to ALL and, if its rarity
     * is RARE or COMMON, to that list too; other rarities appear only under ALL.
     */
    private fun addAchievement(
        achievement: XBNAchievement,
        achData: AchYearData?
    ) : AchYearData {
        val yearData = achData ?: AchYearData(
            mutableMapOf(),
            mutableMapOf()
        )

        val achievements = yearData.achievements[XBNAchievementRarityFilter.ALL] ?: mutableListOf()
        achievements.add(achievement)
        yearData.achievements[XBNAchievementRarityFilter.ALL] = achievements

        // ALL accumulates gamerScore, so after two achievements worth 10 and 25 it holds 35.
        val count = yearData.counts[XBNAchievementRarityFilter.ALL] ?: 0
        yearData.counts[XBNAchievementRarityFilter.ALL] = count + achievement.gamerScore

        // RARE and COMMON are exclusive branches, so one achievement is never added to both.
        if (achievement.rarity?.rarity == XBNAchievementRarityType.RARE) {
            val rareAchievements = yearData.achievements[XBNAchievementRarityFilter.RARE] ?: mutableListOf()
            rareAchievements.add(achievement)
            yearData.achievements[XBNAchievementRarityFilter.RARE] = rareAchievements

            val rareCount = yearData.counts[XBNAchievementRarityFilter.RARE] ?: 0
            yearData.counts[XBNAchievementRarityFilter.RARE] = rareCount + achievement.gamerScore
        } else if (achievement.rarity?.rarity == XBNAchievementRarityType.COMMON) {
            val commonAchievements = yearData.achievements[XBNAchievementRarityFilter.COMMON] ?: mutableListOf()
            commonAchievements.add(achievement)
            yearData.achievements[XBNAchievementRarityFilter.COMMON] = commonAchievements

            val commonCount = yearData.counts[XBNAchievementRarityFilter.COMMON] ?: 0
            yearData.counts[XBNAchievementRarityFilter.COMMON] = commonCount + achievement.gamerScore
        }

        return yearData
    }
}
