/*
 * Builds achievement statistics on the IO dispatcher and passes them to a callback on the main
 * dispatcher. All stored achievements are loaded. Unlocked ones with a qualifying unlock date are
 * kept and sorted by that date, while locked and unlocked counts are tallied per rarity. The kept
 * achievements are grouped into year and month buckets holding per-rarity lists and gamerscore
 * sums. Year figures are then filled in for every year from the first unlock to the current year.
 * Control runs achievementStats → sanitizeAndOrderAchievements → achievementsInDateSections →
 * addAchievement, and each call builds fresh maps with no state shared between calls.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.repos.xboxlive

import com.valnonix.benjaminwordsworth.area_x.enums.xboxlive.XBLAchievementRarity
import com.valnonix.benjaminwordsworth.area_x.enums.xboxlive.XBLAchievementRarityFilter
import com.valnonix.benjaminwordsworth.area_x.extensions.component
import com.valnonix.benjaminwordsworth.area_x.models.xboxlive.achievements.XBLAchievementLockedStatusTotals
import com.valnonix.benjaminwordsworth.area_x.models.xboxlive.achievements.XBLAchievementStatData
import com.valnonix.benjaminwordsworth.area_x.models.xboxlive.achievements.XBLAchievementStatDateTotal
import com.valnonix.benjaminwordsworth.area_x.storage.daos.xboxlive.XBLGameDataDao
import com.valnonix.benjaminwordsworth.area_x.storage.daos.xboxlive.acievement.XBLAchievementDataDao
import com.valnonix.benjaminwordsworth.area_x.storage.daos.xboxlive.acievement.XBLAchievementProgressDao
import com.valnonix.benjaminwordsworth.area_x.storage.daos.xboxlive.acievement.XBLAchievementProgressRequirementDao
import com.valnonix.benjaminwordsworth.area_x.storage.daos.xboxlive.acievement.XBLAchievementRarityDao
import com.valnonix.benjaminwordsworth.area_x.storage.databases.Database
import com.valnonix.benjaminwordsworth.area_x.storage.models.xboxlive.achievement.XboxAchievement

import java.util.Calendar
import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Each DAO defaults to the one from Database, so a caller can pass others in its place.
 */
class XBLAchievementStatRepo(
        private val achievementDao: XBLAchievementDataDao = Database.getXblAchievementDataDao(),
        private val progressDao: XBLAchievementProgressDao = Database.getXblAchievementProgressDao(),
        private val progressReqDao: XBLAchievementProgressRequirementDao = Database.getXblAchievementProgressRequirementDao(),
        private val rarityDao: XBLAchievementRarityDao = Database.getXblAchievementRarityDao(),
        private val gameDao: XBLGameDataDao = Database.getXblGameDataDao()
) {
    /**
     * One time bucket, either a year or a month. achievements maps a filter to the achievements in
     * the bucket, and counts maps it to their summed gamerscore. ALL is present once anything is
     * added, while RARE or COMMON appear only if an achievement of that rarity was added.
     */
    data class AchYearData(
        var achievements: MutableMap<XBLAchievementRarityFilter, MutableList<XboxAchievement>>,
        var counts: MutableMap<XBLAchievementRarityFilter, Int>
    )

    /**
     * Returns at once. The result arrives later through completion, posted to the main dispatcher
     * once on either the empty path or the normal path.
     */
    fun achievementStats(ignoreZeroAchievementGames: Boolean, completion: (XBLAchievementStatData) -> Unit) {

        GlobalScope.launch(Dispatchers.IO) {

            val ach = achievementDao.getAchievements()
            // first is the dated, date-sorted list, and second holds the locked and unlocked
            // totals per rarity.
            val achievementSanitize = sanitizeAndOrderAchievements(ach, ignoreZeroAchievementGames)

            // if there are no achievements need to return
            val firstDate = achievementSanitize.first.firstOrNull()?.progress?.dateUnlocked ?: run {
                // The list is sorted ascending, so its first element gives the earliest unlock
                // year. With no dated achievements, five empty maps are sent, so the rarity totals
                // are dropped too, even if locked achievements were counted.
                GlobalScope.launch(Dispatchers.Main) {
                    completion(
                        XBLAchievementStatData(
                            emptyMap(),
                            emptyMap(),
                            emptyMap(),
                            emptyMap(),
                            emptyMap()
                        )
                    )
                }
                // Ends the IO coroutine so no year data is built.
                return@launch
            }

            // build year and date based achievements and totals
            val achievementDateData = achievementsInDateSections(achievementSanitize.first)
            // Only the year buckets are read. The month buckets in second are not used here.
            val yearData = achievementDateData.first

            // build achievement structures
            val startYear = firstDate.component(Calendar.YEAR)
            // Years come from the system clock, and the loop range is inclusive. For example, a
            // first unlock in 2019 with a current year of 2021 gives keys 2019, 2020 and 2021, and
            // a year with no unlocks gets 0.
            val curYear = Date().component(Calendar.YEAR)
            val achievementsYears = mutableMapOf<XBLAchievementRarityFilter, MutableMap<Int, Int>>()
            val gamerscoreYears = mutableMapOf<XBLAchievementRarityFilter, MutableMap<Int, Int>>()
            val achievementsMonths = mutableMapOf<XBLAchievementRarityFilter, MutableList<XBLAchievementStatDateTotal>>()
            val gamerscoreMonths = mutableMapOf<XBLAchievementRarityFilter, MutableList<XBLAchievementStatDateTotal>>()

            // years
            for (year in startYear..curYear) {

                // On the first pass these maps are new. Storing them back below makes later years
                // add to the same maps.
                val yearAch = achievementsYears[XBLAchievementRarityFilter.ALL] ?: mutableMapOf()
                val rareAch = achievementsYears[XBLAchievementRarityFilter.RARE] ?: mutableMapOf()
                val commonAch = achievementsYears[XBLAchievementRarityFilter.COMMON] ?: mutableMapOf()

                val yearGs = gamerscoreYears[XBLAchievementRarityFilter.ALL] ?: mutableMapOf()
                val rareGs = gamerscoreYears[XBLAchievementRarityFilter.RARE] ?: mutableMapOf()
                val commonGs = gamerscoreYears[XBLAchievementRarityFilter.COMMON] ?: mutableMapOf()

                // see if achievements found for year
                val _yearData = yearData[year] ?: AchYearData(mutableMapOf(), mutableMapOf())

                // A year missing from yearData falls back to an empty bucket, so all three filters
                // record 0. Achievement counts come from the list size, and gamerscore comes from
                // counts.
                yearAch[year] = _yearData.achievements[XBLAchievementRarityFilter.ALL]?.size ?: 0
                yearGs[year] = _yearData.counts[XBLAchievementRarityFilter.ALL] ?: 0
                rareAch[year] = _yearData.achievements[XBLAchievementRarityFilter.RARE]?.size ?: 0
                rareGs[year] = _yearData.counts[XBLAchievementRarityFilter.RARE] ?: 0
                commonAch[year] = _yearData.achievements[XBLAchievementRarityFilter.COMMON]?.size ?: 0
                commonGs[year] = _yearData.counts[XBLAchievementRarityFilter.COMMON] ?: 0

                achievementsYears[XBLAchievementRarityFilter.ALL] = yearAch
                achievementsYears[XBLAchievementRarityFilter.RARE] = rareAch
                achievementsYears[XBLAchievementRarityFilter.COMMON] = commonAch

                gamerscoreYears[XBLAchievementRarityFilter.ALL] = yearGs
                gamerscoreYears[XBLAchievementRarityFilter.RARE] = rareGs
                gamerscoreYears[XBLAchievementRarityFilter.COMMON] = commonGs

            }

            // month totals are passed on empty
            GlobalScope.launch(Dispatchers.Main) {

                // Month maps are sent exactly as created, with no entries.
                completion(
                    XBLAchievementStatData(
                        achievementsYears,
                        achievementsMonths,
                        gamerscoreYears,
                        gamerscoreMonths,
                        achievementSanitize.second
                    )
                )

            }

        }

    }


    //region private methods

    private fun sanitizeAndOrderAchievements(
            achievements: List<XboxAchievement>,
            ignoreZeroAchievementGames: Boolean
    ): Pair<List<XboxAchievement>, MutableMap<XBLAchievementRarity, XBLAchievementLockedStatusTotals>> {

        val _achievements = mutableListOf<XboxAchievement>()
        val achievementTotals = mutableMapOf<XBLAchievementRarity, XBLAchievementLockedStatusTotals>()
        // An achievement enters the dated list only if its unlocked flag is set and its progress
        // unlock date is strictly after this cutoff.
        val dateFilter = Date(31536000)

        // only games with unlocked achievements
        var gameAchivementCheckList: MutableList<String> = mutableListOf()
        // Collects ids of games where any achievement's progress reports unlocked. distinct then
        // drops repeated ids.
        if (ignoreZeroAchievementGames) {
            achievements.forEach {
                if (it.progress?.unlocked == true) {
                    gameAchivementCheckList.add(it.gameId)
                }
            }
            gameAchivementCheckList = gameAchivementCheckList.distinct().toMutableList()
        }

        // Each achievement goes through two independent checks. Dated-list entry depends on the
        // unlock date, but the rarity tally below ignores the date and counts locked achievements
        // as well.
        achievements.forEach {
            if (
                it.unlocked &&
                (it.progress?.dateUnlocked?.let { date -> date > dateFilter } == true)
            ) {
                _achievements.add(it)
            }
            // determine rarity totals
            val rarity = it.rarity?.rarity
            // Since && binds tighter than ||, the game-list check only applies when
            // ignoreZeroAchievementGames is true. Null and UNKNOWN rarities are never tallied.
            if (rarity == null || rarity == XBLAchievementRarity.UNKNOWN || ignoreZeroAchievementGames && !gameAchivementCheckList.contains(
                    it.gameId
                )
            ) {
                return@forEach
            }
            // A missing rarity starts at zero and is stored back below. For example, two unlocked
            // and one locked RARE achievement give unlocked 2 and locked 1.
            val totals = achievementTotals[rarity] ?: XBLAchievementLockedStatusTotals(0, 0)
            if (it.unlocked) {
                totals.unlocked += 1
            } else {
                totals.locked += 1
            }
            achievementTotals[rarity] = totals
        }

        // date orderd achievement list
        _achievements.sortBy { it.progress?.dateUnlocked }

        // The list's order is by unlock date, while the totals map has no ordering rule.
        return Pair(_achievements, achievementTotals)

    }

    /**
     * Each dated achievement is added to a year bucket and to a month bucket keyed by year
     * followed by month. Calendar.MONTH is zero-based, so March 2021 gives "20212". Within a
     * bucket, lists keep the input order.
     */
    private fun achievementsInDateSections(dateOrderedAchievements: List<XboxAchievement>): Pair<Map<Int, AchYearData>, Map<String, AchYearData>> {

        val yearData = mutableMapOf<Int, AchYearData>()
        val dateData = mutableMapOf<String, AchYearData>()

        dateOrderedAchievements.forEach { ach ->
            val dateUnlocked = ach.progress?.dateUnlocked ?: return@forEach
            val year = dateUnlocked.component(Calendar.YEAR)
            // addAchievement either updates the existing bucket or creates one, and the result is
            // stored back under the same key.
            yearData[year] = addAchievement(ach, yearData[year])
            val month = dateUnlocked.component(Calendar.MONTH)
            val monthKeyStr = "${year}" + "${month}"
            dateData[monthKeyStr] = addAchievement(ach, dateData[monthKeyStr])
        }

        return Pair(yearData, dateData)
    }

    /**
     * Every achievement adds to ALL, and only RARE or COMMON rarity adds to a second filter. For
     * example, a rare 10-point and an unknown 20-point achievement give ALL 30 and RARE 10, so ALL
     * can exceed RARE plus COMMON.
     */
    private fun addAchievement(achievement: XboxAchievement, achData: AchYearData?): AchYearData {

        val aData = achData ?: AchYearData(mutableMapOf(), mutableMapOf())

        // handle all filters
        var filterAchievements = aData.achievements[XBLAchievementRarityFilter.ALL] ?: mutableListOf()
        // The list is changed in place. Assigning it back only matters when it was just created.
        filterAchievements.add(achievement)
        aData.achievements[XBLAchievementRarityFilter.ALL] = filterAchievements

        var filterCount = aData.counts[XBLAchievementRarityFilter.ALL] ?: 0
        // Gamerscore is summed as Int per bucket and filter.
        filterCount += achievement.gamerScore
        aData.counts[XBLAchievementRarityFilter.ALL] = filterCount

        // handle rare filters
        if (achievement.rarity?.rarity == XBLAchievementRarity.RARE) {
            filterAchievements = aData.achievements[XBLAchievementRarityFilter.RARE] ?: mutableListOf()
            filterAchievements.add(achievement)
            aData.achievements[XBLAchievementRarityFilter.RARE] = filterAchievements

            filterCount = aData.counts[XBLAchievementRarityFilter.RARE] ?: 0
            filterCount += achievement.gamerScore
            aData.counts[XBLAchievementRarityFilter.RARE] = filterCount

        // handle common filters
        } else if (achievement.rarity?.rarity == XBLAchievementRarity.COMMON) {
            filterAchievements = aData.achievements[XBLAchievementRarityFilter.COMMON] ?: mutableListOf()
            filterAchievements.add(achievement)
            aData.achievements[XBLAchievementRarityFilter.COMMON] = filterAchievements

            filterCount = aData.counts[XBLAchievementRarityFilter.COMMON] ?: 0
            filterCount += achievement.gamerScore
            aData.counts[XBLAchievementRarityFilter.COMMON] = filterCount
        }

        // Returns the same object that was passed in when achData was non-null.
        return aData

    }

    //endregion

}
