/*
 * Loads trophy data for one game from a trophy web API, optionally stores it through a set of
 * DAOs, and answers read queries over the stored rows. fetchTrophies makes four API calls: game
 * trophies, user progress, game groups and user group progress. It maps each response body to
 * entities and then to domain models, and writes the entities when caching is asked for. The
 * cached readers query the stored rows per game, page through them across games, or look them up
 * by game and trophy id. The profile statistics are computed in memory from every stored user
 * trophy row. The only state is the injected API and DAOs, and checkForUpdatedTrophies schedules
 * WorkManager jobs under fixed unique names.
 */
package com.fenlerel.psn_data.repository

import android.content.Context
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager
import com.fenlerel.core_domain.domain.extensions.component
import com.fenlerel.core_networking.endpoints.psn.PSNTrophyApi
import com.fenlerel.core_storage.dao.psn.game.PSNGameDataDao
import com.fenlerel.core_storage.dao.psn.game.PSNGameGroupsDao
import com.fenlerel.core_storage.dao.psn.game.PSNGameTrophyGroupsDao
import com.fenlerel.core_storage.dao.psn.game.PSNGameUserGroupsDao
import com.fenlerel.core_storage.dao.psn.game.PSNGameUserTrophyGroupsDao
import com.fenlerel.core_storage.dao.psn.game.PSNTrophyGroupDao
import com.fenlerel.core_storage.dao.psn.game.PSNTrophyUserGroupDao
import com.fenlerel.core_storage.dao.psn.trophy.PSNGameTrophyDao
import com.fenlerel.core_storage.dao.psn.trophy.PSNGameUserTrophyDao
import com.fenlerel.core_storage.entity.psn.game.PSNGameTrophyGroupsEntity
import com.fenlerel.core_storage.entity.psn.trophy.PSNTrophyDataEntity
import com.fenlerel.game_domain.model.game.Platform
import com.fenlerel.psn_data.mapper.trophy.toEntity
import com.fenlerel.psn_data.mapper.trophy.toProgress
import com.fenlerel.psn_data.mapper.trophy.toTrophy
import com.fenlerel.psn_data.mapper.trophy.toTrophyData
import com.fenlerel.psn_data.mapper.trophy.toTrophyGroup
import com.fenlerel.psn_data.worker.PSNPeriodicWorker
import com.fenlerel.psn_data.worker.PSNUpdateTrophiesWorker
import com.fenlerel.psn_domain.model.profile.PSNTrophyEarnedTotals
import com.fenlerel.psn_domain.model.profile.PSNTrophyStatData
import com.fenlerel.psn_domain.model.sort_filter.PSNDurationType
import com.fenlerel.psn_domain.model.sort_filter.PSNEarnedType
import com.fenlerel.psn_domain.model.sort_filter.PSNProfileTrophyDurationSortFilterData
import com.fenlerel.psn_domain.model.sort_filter.PSNTrophySortType
import com.fenlerel.psn_domain.model.sort_filter.PSNTrophyTypeFilter
import com.fenlerel.psn_domain.model.trophy.PSNTrophies
import com.fenlerel.psn_domain.model.trophy.PSNTrophyData
import com.fenlerel.psn_domain.model.trophy.PSNTrophyProgress
import com.fenlerel.psn_domain.model.trophy.PSNTrophyRarity
import com.fenlerel.psn_domain.repository.PSNTrophyRepository
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.math.ceil
import kotlin.math.roundToLong

/**
 * Each DAO covers one kind of row. The game-level rows that say whether a game has groups are kept
 * apart from the per-trophy and per-group rows.
 */
class PSNTrophyRepositoryImpl(
    private val api: PSNTrophyApi,
    private val trophyDao: PSNGameTrophyDao,
    private val userTrophyDao: PSNGameUserTrophyDao,
    private val groupDao: PSNTrophyGroupDao,
    private val groupsDao: PSNGameGroupsDao,
    private val trophyGroupsDao: PSNGameTrophyGroupsDao,
    private val userGroupsDao: PSNGameUserGroupsDao,
    private val userGroupDao: PSNTrophyUserGroupDao,
    private val userTrophyGroupsDao: PSNGameUserTrophyGroupsDao,
    private val gameDao: PSNGameDataDao,
) : PSNTrophyRepository {

    /**
     * Returns null both when the game has no stored row and when it has no stored trophies. The
     * progress and group lists in the result may still be empty.
     */
    override suspend fun cachedTrophies(gameId: String): PSNTrophies? {
        val gameTrophyData = gameDao.gameTrophyData(gameId)
        return if (gameTrophyData == null || gameTrophyData.trophies.isEmpty()) null else PSNTrophies(
            trophies = gameTrophyData.trophies.map { it.toTrophy() },
            trophyProgress = gameTrophyData.userTrophies.map { it.toProgress() },
            groups = gameTrophyData.groups.map { it.toTrophyGroup() },
            groupProgress = gameTrophyData.userGroups.map { it.toProgress() }
        )
    }

    /**
     * Results always come from the freshly mapped response entities, whether or not they are
     * cached, so the caller gets exactly what was written.
     */
    override suspend fun fetchTrophies(
        gameId: String,
        accountId: String,
        platform: Platform,
        cacheResults: Boolean,
    ): Result<PSNTrophies> {
        return try {
            // PS5 titles use a different service name in all four calls.
            val npServiceName = npServiceName(platform)

            val trophyCall = api.trophies(gameId, npServiceName)
            val userTrophyCall = api.userTrophies(accountId, gameId, npServiceName)

            // Because && binds tighter than ||, this fails whenever the game trophy call fails,
            // but a failed user call only fails the result when caching. Otherwise a failed user
            // call's body is null, and the progress lists come back empty.
            if (!trophyCall.isSuccessful || !userTrophyCall.isSuccessful && cacheResults) {
                return Result.failure(Exception(""))
            }

            // The success of the group calls is never checked. An unsuccessful call yields a null
            // body, so its group lists stay empty and its inserts are skipped.
            val trophyGroupCall = api.trophyGroups(gameId, npServiceName)
            val userTrophyGroupCall = api.userTrophyGroups(accountId, gameId, npServiceName)

            val gameTrophies = trophyCall.body()
            // Without a game trophy body a default row with hasTrophyGroups = false is built, so
            // the trophy groups insert below always runs when caching.
            val trophyGroupData = gameTrophies?.toEntity(gameId) ?: PSNGameTrophyGroupsEntity(
                gameId = gameId,
                hasTrophyGroups = false
            )
            // Any trophy whose mapper returns null is dropped rather than failing the whole fetch.
            val gameTrophiesData = gameTrophies?.trophies?.mapNotNull { it.toEntity(gameId) }.orEmpty()

            val userTrophies = userTrophyCall.body()
            val userTrophyGroupData = userTrophies?.toEntity(gameId)
            val userTrophiesData = userTrophies?.trophies?.mapNotNull { it.toEntity(gameId) }.orEmpty()

            val trophyGroups = trophyGroupCall.body()
            val gameGroupsData = trophyGroups?.toEntity(gameId)
            val groupsData = trophyGroups?.groups?.map { it.toEntity(gameId) }

            val userTrophyGroups = userTrophyGroupCall.body()
            val userGroupData = userTrophyGroups?.toEntity(gameId)
            val userTrophyGroupsData = userTrophyGroups?.groups?.map { it.toEntity(gameId) }

            val trophies = gameTrophiesData.map { it.toTrophy() }
            val userTrophyTrophies = userTrophiesData.map { it.toProgress() }
            val groups = groupsData?.map { it.toTrophyGroup() }.orEmpty()
            val userGroups = userTrophyGroupsData?.map { it.toProgress() }.orEmpty()

            // The inserts run one after another with no shared transaction here. An exception
            // partway goes to the catch below, and earlier inserts are not undone by this method.
            if (cacheResults) {
                trophyDao.insertTrophies(gameTrophiesData)
                userTrophyDao.insertTrophies(userTrophiesData)
                groupsData?.let { groupDao.insertTrophies(it) }
                userTrophyGroupsData?.let { userGroupDao.insertTrophies(it) }
                trophyGroupsDao.insert(trophyGroupData)
                userTrophyGroupData?.let { userTrophyGroupsDao.insert(it) }
                gameGroupsData?.let { groupsDao.insert(it) }
                userGroupData?.let { userGroupsDao.insert(it) }
            }

            Result.success(
                PSNTrophies(
                    trophies = trophies,
                    trophyProgress = userTrophyTrophies,
                    groups = groups,
                    groupProgress = userGroups,
                )
            )
        } catch (ex: Exception) {
            // Any exception from the calls, the mapping or the inserts is returned as a failure
            // instead of being thrown.
            Result.failure(ex)
        }
    }

    /**
     * Pages through stored user trophies across all games. pageSize and offset are passed through
     * unchanged to every DAO query.
     */
    override suspend fun cachedTrophies(
        sortType: PSNTrophySortType,
        earnedState: PSNEarnedType,
        pageSize: Int,
        offset: Int
    ): List<PSNTrophyData> {
        return when(earnedState) {
            PSNEarnedType.EARNED, PSNEarnedType.NOT_EARNED -> {
                when(sortType) {
                    // The earned argument is 1 for EARNED and 0 for NOT_EARNED. Each sort type
                    // picks a differently ordered query, and unlisted sort types fall back to most
                    // recent.
                    PSNTrophySortType.RARITY -> userTrophyDao.rarestTrophies(pageSize, offset, if (earnedState == PSNEarnedType.EARNED) 1 else 0)
                    PSNTrophySortType.COMMON -> userTrophyDao.easiestTrophies(pageSize, offset, if (earnedState == PSNEarnedType.EARNED) 1 else 0)
                    PSNTrophySortType.EARNED_RECENT -> userTrophyDao.mostRecentTrophies(pageSize, offset, if (earnedState == PSNEarnedType.EARNED) 1 else 0)
                    PSNTrophySortType.EARNED_FIRST -> userTrophyDao.earliestTrophies(pageSize, offset, if (earnedState == PSNEarnedType.EARNED) 1 else 0)
                    PSNTrophySortType.PROGRESS -> userTrophyDao.progressMadeTrophies(pageSize, offset, if (earnedState == PSNEarnedType.EARNED) 1 else 0)
                    else -> userTrophyDao.mostRecentTrophies(pageSize, offset, if (earnedState == PSNEarnedType.EARNED) 1 else 0)
                }
            }
            PSNEarnedType.ALL -> {
                when(sortType) {
                    // ALL uses the query variants that take no earned flag, so earned and unearned
                    // rows are mixed in one ordering.
                    PSNTrophySortType.RARITY -> userTrophyDao.allRarestTrophies(pageSize, offset)
                    PSNTrophySortType.COMMON -> userTrophyDao.allEasiestTrophies(pageSize, offset)
                    PSNTrophySortType.EARNED_RECENT -> userTrophyDao.allMostRecentTrophies(pageSize, offset)
                    PSNTrophySortType.EARNED_FIRST -> userTrophyDao.allEarliestTrophies(pageSize, offset)
                    PSNTrophySortType.PROGRESS -> userTrophyDao.allProgressMadeTrophies(pageSize, offset)
                    else -> userTrophyDao.allMostRecentTrophies(pageSize, offset)
                }
            }
            PSNEarnedType.PROGRESS_MADE -> {
                when(sortType) {
                    // PROGRESS_MADE always passes earned = 0, so it only asks the ProgressMade
                    // query variants for unearned trophies.
                    PSNTrophySortType.RARITY -> userTrophyDao.rarestTrophiesWithProgressMade(pageSize, offset, earned = 0)
                    PSNTrophySortType.COMMON -> userTrophyDao.easiestTrophiesWithProgressMade(pageSize, offset, earned = 0)
                    PSNTrophySortType.EARNED_RECENT -> userTrophyDao.mostRecentTrophiesWithProgressMade(pageSize, offset, earned = 0)
                    PSNTrophySortType.EARNED_FIRST -> userTrophyDao.earliestTrophiesWithProgressMade(pageSize, offset, earned = 0)
                    PSNTrophySortType.PROGRESS -> userTrophyDao.progressMadeTrophiesWithProgressMade(pageSize, offset, earned = 0)
                    else -> userTrophyDao.mostRecentTrophiesWithProgressMade(pageSize, offset, earned = 0)
                }
            }
        }.map { it.toTrophyData() }
    }

    /**
     * Every platform other than PS5 maps to "trophy".
     */
    private fun npServiceName(platform: Platform): String {
        return when(platform) {
            Platform.PS5 -> "trophy2"
            else -> "trophy"
        }
    }


    // Profile data
    override suspend fun trophyStats(
        ignoreZeroTrophyGames: Boolean,
        sortFilter: PSNProfileTrophyDurationSortFilterData
    ): PSNTrophyStatData {
        // Both statistics are built from this single list of every stored user trophy, across all
        // games.
        val trophies = userTrophyDao.allTrophies().map { it.toProgress() }
        return PSNTrophyStatData(
            rarityCounts = rarityCounts(
                trophies = trophies,
                ignoreZeroTrophies = ignoreZeroTrophyGames
            ),
            durationCounts = trophyCountsByTimePeriod(trophies, sortFilter.duration, sortFilter.trophyFilterTypes)
        )
    }

    /**
     * Builds rarity, then type filter, then earned and unearned totals. Each trophy is counted
     * twice: under its own type's filter and under ALL. For example, an earned gold and an
     * unearned silver of one rarity give ALL 1/1, gold 1/0 and silver 0/1.
     */
    private suspend fun rarityCounts(
        trophies: List<PSNTrophyProgress>,
        ignoreZeroTrophies: Boolean
    ): Map<PSNTrophyRarity, Map<PSNTrophyTypeFilter, PSNTrophyEarnedTotals>> {
        // Collects each game with at least one earned trophy, without duplicates. It is only
        // filled when zero-trophy games are to be skipped.
        val trophiesEarnedGameIds = mutableListOf<String>()
        if (ignoreZeroTrophies) {
            trophies.forEach {
                if (!trophiesEarnedGameIds.contains(it.gameId) && it.trophyEarned) {
                    trophiesEarnedGameIds.add(it.gameId)
                }
            }
        }
        val data = mutableMapOf<PSNTrophyRarity, MutableMap<PSNTrophyTypeFilter, PSNTrophyEarnedTotals>>()
        trophies.forEach { trophy ->
            if (!ignoreZeroTrophies || trophiesEarnedGameIds.contains(trophy.gameId)) {
                // Missing maps and totals are created on demand and written back below. This way
                // the first trophy of a rarity or type also gets stored.
                val rarityData = data[trophy.rarity] ?: mutableMapOf()
                val typeData = rarityData[trophy.trophyType.filterType] ?: PSNTrophyEarnedTotals(
                    earned = 0,
                    unearned = 0
                )
                val allData = rarityData[PSNTrophyTypeFilter.ALL] ?: PSNTrophyEarnedTotals(
                    earned = 0,
                    unearned = 0
                )
                if (trophy.trophyEarned) {
                    // The totals are changed in place. Counts for an existing entry grow without a
                    // new object, and the write-back below matters only for newly created ones.
                    typeData.earned++
                    allData.earned++
                } else {
                    typeData.unearned++
                    allData.unearned++
                }
                rarityData[trophy.trophyType.filterType] = typeData
                rarityData[PSNTrophyTypeFilter.ALL] = allData
                data[trophy.rarity] = rarityData
            }
        }
        return data
    }

    /**
     * Returns one pair per year or month from the first earned trophy up to now. Each pair holds a
     * representative time in epoch seconds and the number of earned trophies in that period. The
     * list is empty when nothing is earned.
     */
    private fun trophyCountsByTimePeriod(
        trophies: List<PSNTrophyProgress>,
        duration: PSNDurationType,
        trophyTypes: List<PSNTrophyTypeFilter>
    ): List<Pair<Long, Long>> {
        val sortedTrophies = trophies.filter { it.trophyEarned }.sortedBy { it.dateEarned }
        val firstTrophy = sortedTrophies.firstOrNull() ?: return emptyList()
        val startTrophyData1 = firstTrophy.dateEarned ?: return emptyList()
        return when (duration) {
            PSNDurationType.YEARS -> {
                val data = mutableListOf<Pair<Long, Long>>()
                val startYear = startTrophyData1.component(1)
                val currentYear = Date().component(1)
                // Only year and month are given, so SimpleDateFormat sets the day to 1. Each
                // year's point is therefore the start of June of that year in the default time
                // zone.
                val simpleDate = SimpleDateFormat("yyyy-MM")
                (startYear..currentYear).forEach { year ->
                    simpleDate.parse("$year-06")?.time?.let { time ->
                        // Get Data for year
                        val monthlyTrophies = sortedTrophies.filter {
                            // Years with no earned trophies still produce a pair with count 0, so
                            // the series has no gaps.
                            it.dateEarned?.component(1) == year
                        }
                        // Filters without a type are dropped. If none remain, every earned trophy
                        // in the period is counted.
                        val trophyTypes = trophyTypes.mapNotNull { it.type }
                        val filteredTrophies = if (trophyTypes.isEmpty()) {
                            monthlyTrophies
                        } else {
                            monthlyTrophies.filter { trophy -> trophyTypes.contains(trophy.trophyType) }
                        }

                        // parse yields whole milliseconds, so ceil only changes values with a
                        // fraction. For example, 1500 ms becomes 2 seconds.
                        data.add(Pair(
                            ceil(time / 1000.0).roundToLong(),
                            filteredTrophies.size.toLong()
                        ))
                    }
                }
                data
            }
            PSNDurationType.MONTHS -> {
                val data = mutableListOf<Pair<Long, Long>>()
                var yearIndex = startTrophyData1.component(1)
                // The loop treats this as a zero-based month, as the +1 in the date string and the
                // roll-over after 11 show.
                var monthIndex = startTrophyData1.component(2)
                val currentYear = Date().component(1)
                val currentMonth = Date().component(2)
                val simpleDate = SimpleDateFormat("yyyy-MM-dd")
                do {
                    // The mid-month day keeps each point inside its month. For example, index 8
                    // gives "-09-15" and index 9 gives "-10-15".
                    val dateString = if (monthIndex < 9) "$yearIndex-0${monthIndex + 1}-15" else "$yearIndex-${monthIndex + 1}-15"
                    simpleDate.parse(dateString)?.time?.let { time ->
                        // Get Data for month
                        val monthlyTrophies = sortedTrophies.filter {
                            // Both the year and the zero-based month must match, so each trophy
                            // falls into exactly one bucket.
                            it.dateEarned?.component(1) == yearIndex && it.dateEarned?.component(2) == monthIndex
                        }
                        val trophyTypes = trophyTypes.mapNotNull { it.type }
                        val filteredTrophies = if (trophyTypes.isEmpty()) {
                            monthlyTrophies
                        } else {
                            monthlyTrophies.filter { trophy -> trophyTypes.contains(trophy.trophyType) }
                        }

                        data.add(Pair(
                            ceil(time / 1000.0).roundToLong(),
                            filteredTrophies.size.toLong()
                        ))
                    }
                    // Index 11 rolls over to 0 of the next year.
                    if (monthIndex >= 11) {
                        monthIndex = 0
                        yearIndex++
                    } else {
                        monthIndex++
                    }
                } while (
                    !(yearIndex > currentYear || (currentYear == yearIndex && monthIndex > currentMonth))
                )

                data
            }
        }
    }

    // Workers
    override fun checkForUpdatedTrophies(accountId: String, areaXUserId: String, context: Context) {
        // A blank account id schedules nothing.
        if (accountId.isBlank()) return
        val updateTrophiesWorkRequest = PSNUpdateTrophiesWorker.update(accountId)
        // REPLACE swaps out any pending one-time job under this name. Repeated calls therefore
        // keep at most one queued update, and beginUniqueWork only takes effect after enqueue().
        WorkManager.getInstance(context).beginUniqueWork(
            "psn_update_worker", ExistingWorkPolicy.REPLACE, updateTrophiesWorkRequest
        ).enqueue()

        // Only the periodic job receives areaXUserId. REPLACE resets its schedule on every call.
        val periodicRequest = PSNPeriodicWorker.create(accountId, areaXUserId)
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(
            "psn_periodic_worker",
            ExistingPeriodicWorkPolicy.REPLACE,
            periodicRequest
        )
    }


    // Common Data
    override suspend fun cachedTrophies(ids: List<Pair<String, Int>>): List<PSNTrophyData> {
        // An empty request returns without touching the DAO.
        if (ids.isEmpty()) return emptyList()
        // The DAO matches trophy numbers, which repeat across games, so only the rows whose key
        // "<gameId>_<trophyId>" was asked for are kept.
        val gameIds = ids.map { "${it.first}_${it.second}" }
        val data = mutableListOf<PSNTrophyDataEntity>()
        // Ids are queried in chunks of 200
        gameIds.chunked(200).forEach { chunk ->
            val trophies = trophyDao.trophies(chunk.map { it.substringAfterLast('_') }).filter { it.userTrophy.id in chunk }
            // For example, the pair ("NPWR1", 3) becomes key "NPWR1_3". The DAO is queried with
            // "3", and only rows whose userTrophy.id equals "NPWR1_3" are added, chunk by chunk in
            // input order.
            data.addAll(trophies)
        }
        // Rows for requested ids that are not stored are simply absent, so the result can be
        // shorter than ids.
        return data.map { it.toTrophyData() }
    }
}
