/*
 * Stores and reads PSN trophy data through a set of DAOs, which default to those from Database,
 * and implements PSNTrophyCache. Each public method launches a coroutine on GlobalScope with
 * Dispatchers.IO and returns at once; results come back through callbacks that run on that
 * background thread, except in allTrophyStats, which switches to Dispatchers.Main. Saves write
 * definitions, user entries and groups in sequence within one coroutine. The stats path loads
 * every user trophy and builds rarity totals and per-year counts with two private list extensions.
 * Separate calls run in separate coroutines, so a read started right after a save or clear has no
 * ordering guarantee against it.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.repos.psn

import com.valnonix.benjaminwordsworth.area_x.enums.psn.PSNTrophyRarityType
import com.valnonix.benjaminwordsworth.area_x.enums.psn.PSNTrophySortType
import com.valnonix.benjaminwordsworth.area_x.enums.psn.PSNTrophyType
import com.valnonix.benjaminwordsworth.area_x.enums.psn.PSNTrophyTypeFilter
import com.valnonix.benjaminwordsworth.area_x.extensions.component
import com.valnonix.benjaminwordsworth.area_x.interfaces.psn.PSNTrophyCache
import com.valnonix.benjaminwordsworth.area_x.models.psn.PSNGameData
import com.valnonix.benjaminwordsworth.area_x.models.psn.PSNPlatinumGameData
import com.valnonix.benjaminwordsworth.area_x.models.psn.PSNTrophyEarnedTotals
import com.valnonix.benjaminwordsworth.area_x.models.psn.PSNTrophyStatData
import com.valnonix.benjaminwordsworth.area_x.storage.daos.psn.PSNGameDataDao
import com.valnonix.benjaminwordsworth.area_x.storage.daos.psn.trophies.PSNGameGroupsDao
import com.valnonix.benjaminwordsworth.area_x.storage.daos.psn.trophies.PSNGameTrophyDao
import com.valnonix.benjaminwordsworth.area_x.storage.daos.psn.trophies.PSNGameTrophyGroupsDao
import com.valnonix.benjaminwordsworth.area_x.storage.daos.psn.trophies.PSNGameUserGroupsDao
import com.valnonix.benjaminwordsworth.area_x.storage.daos.psn.trophies.PSNGameUserTrophyDao
import com.valnonix.benjaminwordsworth.area_x.storage.daos.psn.trophies.PSNGameUserTrophyGroupsDao
import com.valnonix.benjaminwordsworth.area_x.storage.daos.psn.trophies.PSNTrophyGroupDao
import com.valnonix.benjaminwordsworth.area_x.storage.daos.psn.trophies.PSNTrophyUserGroupDao
import com.valnonix.benjaminwordsworth.area_x.storage.databases.Database
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNGameTrophies
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.trophies.PSNGameTrophy
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.trophies.PSNGameUserTrophy

import java.util.Calendar
import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Each DAO is a constructor parameter with a default from Database, so other instances can be
 * passed in; userTrophyDao is internal, so other code in the module can reach it.
 */
class PSNTrophyRepo(
    private val gameDao: PSNGameDataDao = Database.getPsnGameDataDao(),
    private val groupsDao: PSNGameGroupsDao = Database.getPsnGameGroupsDao(),
    private val trophyDao: PSNGameTrophyDao = Database.getPsnGameTrophyDao(),
    private val trophyGroupsDao: PSNGameTrophyGroupsDao = Database.getPsnGameTrophyGroupsDao(),
    private val userGroupsDao: PSNGameUserGroupsDao = Database.getPsnGameUserGroupsDao(),
    internal val userTrophyDao: PSNGameUserTrophyDao = Database.getPsnGameUserTrophyDao(),
    private val userTrophyGroupsDao: PSNGameUserTrophyGroupsDao = Database.getPsnGameUserTrophyGroupsDao(),
    private val groupDao: PSNTrophyGroupDao = Database.getPsnTrophyGroupDao(),
    private val userGroupDao: PSNTrophyUserGroupDao = Database.getPsnTrophyUserGroupDao()
)  : PSNTrophyCache {

    /**
     * Returns before any write finishes. The trophy and group lists are always inserted, while
     * each of the four optional group payloads is inserted only when it is non-null.
     */
    override fun saveGameData(data: PSNGameData) {
        GlobalScope.launch(Dispatchers.IO) {
            trophyDao.insertTrophies(data.data.trophies)
            userTrophyDao.insertTrophies(data.data.userTrophies)

            groupDao.insertTrophies(data.data.groups)
            userGroupDao.insertTrophies(data.data.userGroups)

            // The lambda parameter named data shadows the function parameter, so inside each block
            // data is the unwrapped field value.
            data.data.trophyData?.let { data -> trophyGroupsDao.insert(data) }
            data.data.userTrophyData?.let { data -> userTrophyGroupsDao.insert(data) }
            data.data.groupData?.let { data -> groupsDao.insert(data) }
            data.data.userGroupData?.let { data -> userGroupsDao.insert(data) }
        }
    }

    /**
     * The callback gets null both when no row exists and when the row has an empty trophy list, so
     * callers see an empty cache the same way as a missing one.
     */
    override fun savedGameData(game: PSNGameTrophies, completion: (PSNGameData?) -> Unit) {
        GlobalScope.launch(Dispatchers.IO) {
            val data = gameDao.gameTrophyData(game.id)
            completion(if (data?.trophies?.isNotEmpty() == true) PSNGameData(game, data, null, null) else null)
        }
    }

    /**
     * The two queries run one after the other in the same coroutine, and the callback gets both
     * lists together on the background thread.
     */
    fun trophies(gameId: String, completion: (List<PSNGameTrophy>, List<PSNGameUserTrophy>) -> Unit) {
        GlobalScope.launch(Dispatchers.IO) {
            val trophies = trophyDao.trophiesWithGameId(gameId)
            val userTrophies = userTrophyDao.trophiesWithGameId(gameId)
            completion(trophies, userTrophies)
        }
    }

    /**
     * pageSize and offset go straight to the chosen DAO query, along with the constant 1. Any sort
     * type without a branch yields an empty list.
     */
    fun allTrophies(sortType: PSNTrophySortType, pageSize: Int, offset: Int, completion: (List<com.valnonix.benjaminwordsworth.area_x.storage.models.psn.trophies.PSNTrophyData>) -> Unit) {
        GlobalScope.launch(Dispatchers.IO) {
            when (sortType) {
                PSNTrophySortType.RARITY -> userTrophyDao.rarestTrophies(pageSize, offset, 1).let { completion(it) }
                PSNTrophySortType.COMMON -> userTrophyDao.easiestTrophies(pageSize, offset, 1).let { completion(it) }
                PSNTrophySortType.EARNED_RECENT -> userTrophyDao.mostRecentTrophies(pageSize, offset, 1).let { completion(it) }
                PSNTrophySortType.EARNED_FIRST -> userTrophyDao.earliestTrophies(pageSize, offset, 1).let { completion(it) }
                else -> completion(listOf())
            }
        }
    }

    /**
     * The enum's key, not the enum itself, is passed to the query, along with the same constant 1
     * used by the paged queries.
     */
    fun allTrophies(type: PSNTrophyType, completion: (List<com.valnonix.benjaminwordsworth.area_x.storage.models.psn.trophies.PSNTrophyData>) -> Unit) {
        GlobalScope.launch(Dispatchers.IO) {
            userTrophyDao.trophiesOfType(type.key, 1).let { completion(it) }
        }
    }

    /**
     * Both aggregates are computed on the IO thread from one full load of user trophies.
     */
    fun allTrophyStats(ignoreZeroTrophies: Boolean, completion: (PSNTrophyStatData) -> Unit) {
        GlobalScope.launch(Dispatchers.IO) {
            val trophyData = userTrophyDao.allTrophies()
            val rarityCounts = trophyData.rarityCounts(ignoreZeroTrophies)
            val earnedByCounts = trophyData.trophyCountsByTimePeriod()

            // A second coroutine is launched so that the callback runs on the main thread.
            GlobalScope.launch (Dispatchers.Main) {
                completion(PSNTrophyStatData(rarityCounts, earnedByCounts))
            }
        }
    }

    /**
     * Only earned trophies count. sortedBy places null dates first, so the first non-null search
     * is what finds the earliest year. If no earned trophy has a date, the map is empty. When the
     * first dated trophy is from year Y and the current year is N, the keys run from Y through N.
     */
    private fun List<PSNGameUserTrophy>.trophyCountsByTimePeriod(): Map<Int, Map<PSNTrophyType, Int>> {
        val result = mutableMapOf<Int, Map<PSNTrophyType, Int>>()
        val sortedTrophyData = this.filter { it.trophyEarned }.sortedBy { it.dateEarned }
        val firstTrophyEarnedDate = sortedTrophyData.firstOrNull { it.dateEarned != null }?.dateEarned ?: return result
        val firstTrophyYear = firstTrophyEarnedDate.component(Calendar.YEAR)

        // Adding one offsets the exclusive bound of until, so the current year is included.
        val currentYear = Date().component(Calendar.YEAR) + 1
        val range = firstTrophyYear until currentYear
        range.forEach { year ->
            val yearTrophies = sortedTrophyData.filter { it.dateEarned?.component(Calendar.YEAR) == year }
            val typeTotals = mutableMapOf<PSNTrophyType, Int>()
            // Every trophy type gets an entry, so a year with no trophies still maps each type to
            // 0.
            PSNTrophyType.values().forEach { value ->
                typeTotals[value] = yearTrophies.filter { it.trophyType == value }.size
            }
            result[year] = typeTotals
        }
        return result
    }

    /**
     * Builds totals keyed by rarity and then by filter type, plus a running ALL total. For
     * example, one earned bronze and one unearned gold of the same rarity give 1 earned under the
     * bronze's filter type, 1 unearned under the gold's filter type, and 1 earned with 1 unearned
     * under ALL. When ignoreZeroTrophies is set, games with no earned trophy are skipped entirely.
     */
    private fun List<PSNGameUserTrophy>.rarityCounts(ignoreZeroTrophies: Boolean): Map<PSNTrophyRarityType, Map<PSNTrophyTypeFilter, PSNTrophyEarnedTotals>> {
        // Games with at least one earned trophy
        val gamesOwned = mutableListOf<String>()
        // The games are gathered in a first pass so that the second pass can drop unearned
        // trophies from games that have no earned ones.
        if (ignoreZeroTrophies) {
            this.forEach { trophy ->
                if (!gamesOwned.contains(trophy.gameId) && trophy.trophyEarned) {
                    gamesOwned.add(trophy.gameId)
                }
            }
        }

        val result = mutableMapOf<PSNTrophyRarityType, MutableMap<PSNTrophyTypeFilter, PSNTrophyEarnedTotals>>()
        this.forEach { trophy ->
            if (ignoreZeroTrophies && !gamesOwned.contains(trophy.gameId)) return@forEach

            // The totals objects are changed in place and then stored back, so the first trophy
            // seen for a rarity or filter starts from fresh zero totals.
            val currentData = result[trophy.rarity] ?: mutableMapOf()
            val type = currentData[trophy.trophyType.filterType] ?: PSNTrophyEarnedTotals(0, 0)
            val successful = currentData[PSNTrophyTypeFilter.ALL] ?: PSNTrophyEarnedTotals(0, 0)
            if (trophy.trophyEarned) {
                type.earned = type.earned + 1
                successful.earned = successful.earned + 1
            } else {
                type.unearned = type.unearned + 1
                successful.unearned = successful.unearned + 1
            }

            currentData[trophy.trophyType.filterType] = type
            currentData[PSNTrophyTypeFilter.ALL] = successful
            result[trophy.rarity] = currentData
        }
        return result
    }

    /**
     * For each game, the first platinum definition and the first platinum user entry are picked;
     * either is null if the game has none. The handler runs on the background thread.
     */
    fun platinumGames(handler: (List<PSNPlatinumGameData>) -> Unit) {
        GlobalScope.launch(Dispatchers.IO) {
            val games = gameDao.platinumGames()
            val result: MutableList<PSNPlatinumGameData> = mutableListOf()
            games.forEach { game ->
                val platTrophy = game.trophies.firstOrNull { it.trophyType == PSNTrophyType.PLATINUM }
                val platUserTrophy = game.userTrophies.firstOrNull { it.trophyType == PSNTrophyType.PLATINUM }
                result.add(PSNPlatinumGameData(game.userProgress, game.game, platUserTrophy, platTrophy, game.images))
            }
            handler(result)
        }
    }

    /**
     * The deletes run in this order within one coroutine and are not awaited by the caller.
     */
    fun clear() {
        GlobalScope.launch(Dispatchers.IO) {
            groupsDao.deleteAll()
            trophyDao.deleteAll()
            trophyGroupsDao.deleteAll()
            userGroupsDao.deleteAll()
            userTrophyDao.deleteAll()
            userTrophyGroupsDao.deleteAll()
            groupDao.deleteAll()
            userGroupDao.deleteAll()
        }
    }

    private fun allTrophiesByRarity(pageSize: Int, offset: Int, completion: (List<com.valnonix.benjaminwordsworth.area_x.storage.models.psn.trophies.PSNTrophyData>) -> Unit) {
        GlobalScope.launch(Dispatchers.IO) {

        }
    }
}
