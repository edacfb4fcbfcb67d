/*
 * Serves one player's achievement data from two sources: a local store reached through four DAOs,
 * and a remote API that returns achievements one page at a time. Network results are built page by
 * page into XBNAchievement objects and can be written back through cacheAchievements, so later
 * cachedAchievements calls read the same data. For 360 games, the full achievement list and the
 * unlocked list are fetched apart and merged in memory before caching. The repository also
 * schedules background work through WorkManager to keep the store fresh. migrate rewrites stored
 * progress and rarity rows whose gamerscore differs from the matching achievement data.
 */
package com.fenlerel.xbn_data.repository

import android.content.Context
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager
import com.fenlerel.core_domain.domain.extensions.orZero
import com.fenlerel.core_domain.domain.model.SliderOperator
import com.fenlerel.core_networking.endpoints.xbn.XBNAchievementsApi
import com.fenlerel.core_storage.dao.xbn.achievement.XBNAchievementDataDao
import com.fenlerel.core_storage.dao.xbn.achievement.XBNAchievementProgressDao
import com.fenlerel.core_storage.dao.xbn.achievement.XBNAchievementProgressRequirementDao
import com.fenlerel.core_storage.dao.xbn.achievement.XBNAchievementRarityDao
import com.fenlerel.core_storage.entity.xbn.achievement.XBNAchievementProgressEntity
import com.fenlerel.core_storage.entity.xbn.achievement.XBNAchievementRarityEntity
import com.fenlerel.xbn_data.mapper.toAchievement
import com.fenlerel.xbn_data.mapper.toEntity
import com.fenlerel.xbn_data.mapper.toUnlockedAchievement
import com.fenlerel.xbn_data.worker.XBNPeriodicWorker
import com.fenlerel.xbn_data.worker.XBNUpdateDataWorker
import com.fenlerel.xbn_domain.model.achievement.XBNAchievement
import com.fenlerel.xbn_domain.model.achievement.XBNAchievementUserProgress
import com.fenlerel.xbn_domain.model.achievement.XBNUnlockedAchievement
import com.fenlerel.xbn_domain.model.award.XBNGameCompletionStats
import com.fenlerel.xbn_domain.model.game.XBNGame
import com.fenlerel.xbn_domain.model.sort_filter.XBNAchievementSortType
import com.fenlerel.xbn_domain.model.sort_filter.XBNEarnedType
import com.fenlerel.xbn_domain.repository.XBNAchievementRepository
import java.util.Date

/**
 * The four DAOs split one achievement into data, progress, rarity and requirement rows;
 * cacheAchievements writes all four from one entity bundle, and the read methods rebuild
 * XBNAchievement objects from the DAO results.
 */
class XBNAchievementRepositoryImpl(
    private val achievementsApi: XBNAchievementsApi,
    private val achievementDao: XBNAchievementDataDao,
    private val achievementProgressDao: XBNAchievementProgressDao,
    private val achievementRarityDao: XBNAchievementRarityDao,
    private val requirementDao: XBNAchievementProgressRequirementDao
): XBNAchievementRepository {

    //<editor-fold desc="Caching">
    override fun achievementSync(
        customId: String
    ): XBNAchievement? {
        // This call is not suspending, so the DAO lookup runs on the caller's thread; an unknown
        // customId falls through to the null return.
        achievementDao.achievementSync(customId)?.let {
            return it.toAchievement()
        }
        // Reached only when the DAO found no row for the customId.
        return null
    }

    /**
     * Returns every stored achievement for one game, mapped one to one in DAO order; an unknown
     * gameId gives an empty list.
     */
    override suspend fun cachedAchievements(
        gameId: String
    ): List<XBNAchievement> =
        achievementDao.getAchievements(gameId)
            .map { entity ->
                entity.toAchievement()
            }

    /**
     * Same mapping as the per-game overload, but over every stored achievement with no game
     * filter.
     */
    override suspend fun allCachedAchievements(): List<XBNAchievement> =
        achievementDao.getAchievements().map {
            it.toAchievement()
        }

    /**
     * Picks one of 24 DAO queries from three choices: earned state, sort family and gamerscore
     * operator; pageSize and offset are passed through unchanged for paging.
     */
    override suspend fun cachedAchievements(
        sortType: XBNAchievementSortType,
        earnedState: XBNEarnedType,
        gamerscore: Int,
        operator: SliderOperator,
        pageSize: Int,
        offset: Int
    ): List<XBNAchievement> {
        // EARNED and NOT_EARNED use queries with an earned filter; ALL and PROGRESS_MADE both use
        // the unfiltered all* queries, so PROGRESS_MADE gets no extra filtering here.
        return when (earnedState) {
            XBNEarnedType.EARNED,
            XBNEarnedType.NOT_EARNED -> {
                // The DAO takes the earned flag as an integer: EARNED becomes 1 and NOT_EARNED
                // becomes 0.
                val userEarnedState =
                    if (earnedState == XBNEarnedType.EARNED)
                        1
                    else
                        0
                // Five sort types share the most-recent queries; only EARNED_FIRST, RARITY and
                // COMMON have their own query families.
                when(sortType) {
                    XBNAchievementSortType.EARNED_RECENT,
                    XBNAchievementSortType.STANDARD,
                    XBNAchievementSortType.REVERSE,
                    XBNAchievementSortType.ALPHABETICAL,
                    XBNAchievementSortType.PROGRESS -> when(operator) {
                        // Example: EARNED, STANDARD, GREATER_OR_EQUAL with gamerscore 50 calls
                        // this query with earned = 1 and gamerscore = 50.
                        SliderOperator.GREATER_OR_EQUAL -> achievementDao.mostRecentAchievementsGreaterThanGamerscore(
                            pageSize = pageSize,
                            offset = offset,
                            earned = userEarnedState,
                            gamerscore = gamerscore
                        ).map { it.toAchievement() }
                        SliderOperator.LESS_OR_EQUAL -> achievementDao.mostRecentAchievementsLessThanGamerscore(
                            pageSize = pageSize,
                            offset = offset,
                            earned = userEarnedState,
                            gamerscore = gamerscore
                        ).map { it.toAchievement() }
                        SliderOperator.EQUAL -> achievementDao.mostRecentAchievementsEqualToGamerscore(
                            pageSize = pageSize,
                            offset = offset,
                            earned = userEarnedState,
                            gamerscore = gamerscore
                        ).map { it.toAchievement() }
                    }
                    // The EARNED_FIRST family has the same three operator branches and arguments
                    // as the most-recent family.
                    XBNAchievementSortType.EARNED_FIRST -> when(operator) {
                        SliderOperator.GREATER_OR_EQUAL -> achievementDao.firstEarnedAchievementsGreaterThanGamerscore(
                            pageSize = pageSize,
                            offset = offset,
                            earned = userEarnedState,
                            gamerscore = gamerscore
                        ).map { it.toAchievement() }
                        SliderOperator.LESS_OR_EQUAL -> achievementDao.firstEarnedAchievementsLessThanGamerscore(
                            pageSize = pageSize,
                            offset = offset,
                            earned = userEarnedState,
                            gamerscore = gamerscore
                        ).map { it.toAchievement() }
                        SliderOperator.EQUAL -> achievementDao.firstEarnedAchievementsEqualToGamerscore(
                            pageSize = pageSize,
                            offset = offset,
                            earned = userEarnedState,
                            gamerscore = gamerscore
                        ).map { it.toAchievement() }
                    }
                    // The RARITY family has the same three operator branches and arguments as the
                    // most-recent family.
                    XBNAchievementSortType.RARITY -> when(operator) {
                        SliderOperator.GREATER_OR_EQUAL -> achievementDao.rarestAchievementsGreaterThanGamerscore(
                            pageSize = pageSize,
                            offset = offset,
                            earned = userEarnedState,
                            gamerscore = gamerscore
                        ).map { it.toAchievement() }
                        SliderOperator.LESS_OR_EQUAL -> achievementDao.rarestAchievementsLessThanGamerscore(
                            pageSize = pageSize,
                            offset = offset,
                            earned = userEarnedState,
                            gamerscore = gamerscore
                        ).map { it.toAchievement() }
                        SliderOperator.EQUAL -> achievementDao.rarestAchievementsEqualToGamerscore(
                            pageSize = pageSize,
                            offset = offset,
                            earned = userEarnedState,
                            gamerscore = gamerscore
                        ).map { it.toAchievement() }
                    }
                    // The COMMON family has the same three operator branches and arguments as the
                    // most-recent family.
                    XBNAchievementSortType.COMMON -> when(operator) {
                        SliderOperator.GREATER_OR_EQUAL -> achievementDao.commonAchievementsGreaterThanGamerscore(
                            pageSize = pageSize,
                            offset = offset,
                            earned = userEarnedState,
                            gamerscore = gamerscore
                        ).map { it.toAchievement() }
                        SliderOperator.LESS_OR_EQUAL -> achievementDao.commonAchievementsLessThanGamerscore(
                            pageSize = pageSize,
                            offset = offset,
                            earned = userEarnedState,
                            gamerscore = gamerscore
                        ).map { it.toAchievement() }
                        SliderOperator.EQUAL -> achievementDao.commonAchievementsEqualToGamerscore(
                            pageSize = pageSize,
                            offset = offset,
                            earned = userEarnedState,
                            gamerscore = gamerscore
                        ).map { it.toAchievement() }
                    }
                }
            }
            // These branches repeat the sort and operator mapping above, but with no earned
            // argument.
            XBNEarnedType.ALL,
            XBNEarnedType.PROGRESS_MADE -> when(sortType) {
                XBNAchievementSortType.EARNED_RECENT,
                XBNAchievementSortType.STANDARD,
                XBNAchievementSortType.REVERSE,
                XBNAchievementSortType.ALPHABETICAL,
                XBNAchievementSortType.PROGRESS -> when(operator) {
                    // Example: ALL, PROGRESS, LESS_OR_EQUAL with gamerscore 20 calls this query
                    // with only pageSize, offset and gamerscore 20.
                    SliderOperator.GREATER_OR_EQUAL -> achievementDao.allMostRecentAchievementsGreaterThanGamerscore(
                        pageSize = pageSize,
                        offset = offset,
                        gamerscore = gamerscore
                    ).map { it.toAchievement() }
                    SliderOperator.LESS_OR_EQUAL -> achievementDao.allMostRecentAchievementsLessThanGamerscore(
                        pageSize = pageSize,
                        offset = offset,
                        gamerscore = gamerscore
                    ).map { it.toAchievement() }
                    SliderOperator.EQUAL -> achievementDao.allMostRecentAchievementsEqualToGamerscore(
                        pageSize = pageSize,
                        offset = offset,
                        gamerscore = gamerscore
                    ).map { it.toAchievement() }
                }
                XBNAchievementSortType.EARNED_FIRST -> when(operator) {
                    SliderOperator.GREATER_OR_EQUAL -> achievementDao.allFirstEarnedAchievementsGreaterThanGamerscore(
                        pageSize = pageSize,
                        offset = offset,
                        gamerscore = gamerscore
                    ).map { it.toAchievement() }
                    SliderOperator.LESS_OR_EQUAL -> achievementDao.allFirstEarnedAchievementsLessThanGamerscore(
                        pageSize = pageSize,
                        offset = offset,
                        gamerscore = gamerscore
                    ).map { it.toAchievement() }
                    SliderOperator.EQUAL -> achievementDao.allFirstEarnedAchievementsEqualToGamerscore(
                        pageSize = pageSize,
                        offset = offset,
                        gamerscore = gamerscore
                    ).map { it.toAchievement() }
                }
                XBNAchievementSortType.RARITY -> when(operator) {
                    SliderOperator.GREATER_OR_EQUAL -> achievementDao.allRarestAchievementsGreaterThanGamerscore(
                        pageSize = pageSize,
                        offset = offset,
                        gamerscore = gamerscore
                    ).map { it.toAchievement() }
                    SliderOperator.LESS_OR_EQUAL -> achievementDao.allRarestAchievementsLessThanGamerscore(
                        pageSize = pageSize,
                        offset = offset,
                        gamerscore = gamerscore
                    ).map { it.toAchievement() }
                    SliderOperator.EQUAL -> achievementDao.allRarestAchievementsEqualToGamerscore(
                        pageSize = pageSize,
                        offset = offset,
                        gamerscore = gamerscore
                    ).map { it.toAchievement() }
                }
                XBNAchievementSortType.COMMON -> when(operator) {
                    SliderOperator.GREATER_OR_EQUAL -> achievementDao.allCommonAchievementsGreaterThanGamerscore(
                        pageSize = pageSize,
                        offset = offset,
                        gamerscore = gamerscore
                    ).map { it.toAchievement() }
                    SliderOperator.LESS_OR_EQUAL -> achievementDao.allCommonAchievementsLessThanGamerscore(
                        pageSize = pageSize,
                        offset = offset,
                        gamerscore = gamerscore
                    ).map { it.toAchievement() }
                    SliderOperator.EQUAL -> achievementDao.allCommonAchievementsEqualToGamerscore(
                        pageSize = pageSize,
                        offset = offset,
                        gamerscore = gamerscore
                    ).map { it.toAchievement() }
                }
            }
        }
    }
    /**
     * Looks up achievements by (gameId, achievementId) pairs, turning each pair into the store's
     * custom id first.
     */
    override suspend fun cachedAchievements(
        ids: List<Pair<String, Int>>
    ): List<XBNAchievement> {
        // An empty input returns at once without touching the DAO.
        return if (ids.isEmpty())
            emptyList()
        else {
            // Each pair becomes a key through XBNAchievement.customId, the same key builder
            // combineAchievements uses for progress rows.
            val customIds = ids.map {
                XBNAchievement.customId(it.first, it.second)
            }
            val achievements = mutableListOf<XBNAchievement>()
            // Each DAO call gets at most 200 ids. For example, 450 ids make three queries of 200,
            // 200 and 50, and their results are added in chunk order. Ids with no stored row just
            // add nothing, so the result can be shorter than the input.
            customIds.chunked(200).forEach {
                achievementDao.achievements(it).forEach { entity ->
                    achievements.add(entity.toAchievement())
                }
            }
            achievements
        }
    }
    /**
     * Schedules background refresh work. Nothing is scheduled unless both xuid and userId are
     * non-blank; gamertag is only passed to the periodic worker and may be blank.
     */
    override fun checkForUpdatedAchievements(
        xuid: String,
        userId: String,
        gamertag: String,
        context: Context
    ) {
        // A blank xuid or userId makes the whole call a silent no-op.
        if (xuid.isNotBlank() && userId.isNotBlank()) {
            // REPLACE on the unique name cancels any pending or running one-off update with this
            // name and queues the new one, so repeated calls leave at most one update chain.
            WorkManager.getInstance(context).beginUniqueWork(
                "xbn_update_worker",
                ExistingWorkPolicy.REPLACE,
                XBNUpdateDataWorker.update(
                    xuid = xuid,
                    userId = userId
                )
            ).enqueue()

            // The periodic job is also REPLACEd, so each call restarts it with the current xuid,
            // userId and gamertag.
            WorkManager.getInstance(context).enqueueUniquePeriodicWork(
                "xbn_periodic_worker",
                ExistingPeriodicWorkPolicy.REPLACE,
                XBNPeriodicWorker.create(xuid = xuid, userId = userId, gamertag = gamertag)
            )
        }
    }
    /**
     * Derives completion stats only from stored achievements of the game. Only earned
     * achievements, those with a dateUnlocked, affect the result.
     */
    override suspend fun gameCompletionStats(gameId: String): XBNGameCompletionStats {
        val achievements = cachedAchievements(gameId = gameId)
        // Starts at 100.0 so any earned percentage lower than that replaces it; if nothing is
        // earned, the stats hold 100.0 and two null dates.
        var rarestAchievementEarnedPercentage = 100.0
        var lastEarnedDate: Date? = null
        var oldestEarnedDate: Date? = null
        achievements.forEach {
            // Tracks the earliest and latest unlock times with a running min and max. Example:
            // unlocks at times 300, 100 and 200 give oldest 100 and last 300.
            it.userProgress?.dateUnlocked?.let { dateUnlocked ->
                oldestEarnedDate = if (oldestEarnedDate == null)
                    dateUnlocked
                else if (dateUnlocked.time < oldestEarnedDate!!.time)
                    dateUnlocked
                else
                    oldestEarnedDate

                lastEarnedDate = if (lastEarnedDate == null)
                    dateUnlocked
                else if (dateUnlocked.time > lastEarnedDate!!.time)
                    dateUnlocked
                else
                    lastEarnedDate

                // An earned achievement with no rarity counts as 1.0. Example: earned achievements
                // at 12.5 and 3.0 percent give 3.0, but adding one with no rarity makes the result
                // 1.0.
                val rarestAchievementEarnedPercentageForAchiement =
                    it.rarity?.percentageGamersEarned ?: 1.0
                rarestAchievementEarnedPercentage =
                    if (rarestAchievementEarnedPercentageForAchiement < rarestAchievementEarnedPercentage)
                        rarestAchievementEarnedPercentageForAchiement
                    else
                        rarestAchievementEarnedPercentage
            }
        }
        // The constructor arguments are positional: last earned date first, then oldest date, then
        // the rarest percentage.
        return XBNGameCompletionStats(lastEarnedDate, oldestEarnedDate, rarestAchievementEarnedPercentage)
    }
    //</editor-fold>

    //<editor-fold desc="Network">
    override suspend fun achievements(
        game: XBNGame,
        xuid: String,
        cache: Boolean
    ): Result<List<XBNAchievement>> {
        // 360 games go through the two-request path. Every other game gets one paged request on
        // the "achievements" path, which already carries unlock state.
        return if (game.areUnlockedAchievementsSeparate())
            separateAchievements(
                game = game,
                cache = cache,
                xuid = xuid
            )
        else
            combinedAchievements(
                game = game,
                xuid = xuid,
                path = "achievements",
                cache = cache,
                isClassicGame = false
            )
    }
    //</editor-fold>

    //<editor-fold desc="Migration">
    override suspend fun migrate() {
        // Each progress row comes with its joined achievement data; a row is rebuilt only when
        // that data exists and its gamerScore differs from the gamerscore copy in the progress
        // row.
        val progress = achievementDao.achievementProgress()
        val updateProgress = mutableListOf<XBNAchievementProgressEntity>()
        progress.forEach {
            val data = it.data
            // Rows with no joined data are left as they are; all fields except gamerscore are
            // copied over unchanged.
            if (data != null && data.gamerScore != it.progress.gamerscore) {
                updateProgress.add(
                    XBNAchievementProgressEntity(
                        gameId = it.progress.gameId,
                        achievementId = it.progress.achievementId,
                        customId = it.progress.customId,
                        unlocked = it.progress.unlocked,
                        dateUnlocked = it.progress.dateUnlocked,
                        gamerscore = data.gamerScore
                    )
                )
            }
        }
        // The DAO is called only when at least one progress row changed.
        if (updateProgress.isNotEmpty()) {
            achievementDao.insertAchievementsProgress(updateProgress)
        }

        // The same gamerscore sync is repeated for rarity rows, keeping rarity, percentage and
        // unlocked state unchanged.
        val rarity = achievementRarityDao.achievementRarities()
        val updateRarity = mutableListOf<XBNAchievementRarityEntity>()
        rarity.forEach {
            val data = it.data
            // Rarity rows with no joined data, or with a gamerscore that already matches, are
            // skipped.
            if (data != null && data.gamerScore != it.rarity.gamerscore) {
                updateRarity.add(
                    XBNAchievementRarityEntity(
                        gameId = it.rarity.gameId,
                        achievementId = it.rarity.achievementId,
                        customId = it.rarity.customId,
                        rarity = it.rarity.rarity,
                        percentageGamersEarned = it.rarity.percentageGamersEarned,
                        unlocked = it.rarity.unlocked,
                        gamerscore = data.gamerScore
                    )
                )
            }
        }
        if (updateRarity.isNotEmpty()) {
            achievementRarityDao.insertRarities(updateRarity)
        }
    }
    //</editor-fold>

    //<editor-fold desc="Private Functions - Networking">
    private suspend fun combinedAchievements(
        game: XBNGame,
        xuid: String,
        path: String,
        cache: Boolean,
        isClassicGame: Boolean
    ): Result<List<XBNAchievement>> {
        // Fetches every page for one game and returns them as one list. A thrown exception becomes
        // Result.failure with that exception. A failed first response becomes Result.failure with
        // a bare Exception.
        return try {
            // The API expects the player in the form xuid(<value>) and not the bare xuid.
            val query = "xuid($xuid)"
            // isClassicGame chooses the API method, and path chooses the achievements path; the
            // two are set on their own, and separateAchievements is the one caller that sets
            // isClassicGame to true.
            val startResponse = if (isClassicGame)
                achievementsApi.classicGameAchievements(
                    xuid = query,
                    achievementsPath = path,
                    gameId = game.id,
                    maxItems = 150,
                    continuationToken = null
                )
            else
                achievementsApi.achievements(
                    xuid = query,
                    achievementsPath = path,
                    gameId = game.id,
                    maxItems = 150,
                    continuationToken = null
                )
            // body stays a var so each loop pass can reuse it to read the next page's paging info.
            var body = startResponse.body()
            // mapNotNull drops entries the mapper cannot convert, so retVal can be smaller than
            // the server's record count.
            var retVal = body?.achievements?.mapNotNull {
                it.toAchievement(game = game)
            }?.toMutableList()

            // A null body or a null achievements list counts as failure even when the HTTP status
            // is successful.
            if (startResponse.isSuccessful && retVal != null) {
                var nextToken = body?.pagingInfo?.continuationToken
                // totalRecords is read once from the first page and bounds the whole loop; when it
                // comes back as 0, no further page is requested.
                val totalRecords = body?.pagingInfo?.totalRecords.orZero()
                // Paging stops at a missing or blank token, or once the collected count reaches
                // the total. Example: 320 records at 150 per page take three requests, with counts
                // 150, 300 and then 320.
                while (!nextToken.isNullOrBlank() && totalRecords > retVal.size) {
                    val nextResponse = if (isClassicGame)
                        achievementsApi.classicGameAchievements(
                            xuid = query,
                            achievementsPath = path,
                            gameId = game.id,
                            maxItems = 150,
                            continuationToken = nextToken
                        )
                    else
                        achievementsApi.achievements(
                            xuid = query,
                            achievementsPath = path,
                            gameId = game.id,
                            maxItems = 150,
                            continuationToken = nextToken
                        )
                    body = nextResponse.body()
                    val nextList = body?.achievements?.mapNotNull {
                        it.toAchievement(game = game)
                    }
                    // A failed or empty later page sets the token to null, which ends the loop;
                    // the pages already collected are still returned as success.
                    nextToken = if (nextResponse.isSuccessful && nextList != null) {
                        retVal.addAll(nextList)
                        body?.pagingInfo?.continuationToken
                    } else
                        null
                }
                // Caching happens only after all paging ends, so a partly collected list is cached
                // as it stands.
                if (cache)
                    cacheAchievements(retVal)

                // The result is the same mutable list that was cached.
                Result.success(retVal)
            }
            else
                Result.failure(Exception())
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
    /**
     * Fetches the paged unlocked list with the same paging and failure rules as
     * combinedAchievements, but maps entries to XBNUnlockedAchievement and never caches.
     */
    private suspend fun unlockedAchievements(
        game: XBNGame,
        xuid: String,
        path: String,
    ): Result<List<XBNUnlockedAchievement>> {
        return try {
            val query = "xuid($xuid)"
            val startResponse = achievementsApi.unlockedAchievements(
                xuid = query,
                achievementsPath = path,
                gameId = game.id,
                maxItems = 150,
                continuationToken = null
            )
            var body = startResponse.body()
            var retVal = body?.achievements?.mapNotNull {
                it.toUnlockedAchievement(game = game)
            }?.toMutableList()

            // As in combinedAchievements, a null first body or list counts as failure and later
            // page failures just end paging.
            if (startResponse.isSuccessful && retVal != null) {
                var nextToken = body?.pagingInfo?.continuationToken
                val totalRecords = body?.pagingInfo?.totalRecords.orZero()
                while (!nextToken.isNullOrBlank() && totalRecords > retVal.size) {
                    val nextResponse = achievementsApi.unlockedAchievements(
                        xuid = query,
                        achievementsPath = path,
                        gameId = game.id,
                        maxItems = 150,
                        continuationToken = nextToken
                    )
                    body = nextResponse.body()
                    val nextList = body?.achievements?.mapNotNull {
                        it.toUnlockedAchievement(game = game)
                    }
                    nextToken = if (nextResponse.isSuccessful && nextList != null) {
                        retVal.addAll(nextList)
                        body?.pagingInfo?.continuationToken
                    } else
                        null
                }
                // Only a successful first page reaches this point; later pages may have been cut
                // short.
                Result.success(retVal)
            }
            else
                Result.failure(Exception())
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
    /**
     * For 360 games, fetches the full list from the classic "titleachievements" path, then the
     * unlocked list from the "achievements" path, and merges them before caching.
     */
    private suspend fun separateAchievements(
        game: XBNGame,
        xuid: String,
        cache: Boolean
    ): Result<List<XBNAchievement>> {
        return try {
            // cache is false here because the merged list, not this unmerged one, is what gets
            // cached below.
            val combined = combinedAchievements(
                game = game,
                xuid = xuid,
                path = "titleachievements",
                cache = false,
                isClassicGame = true
            ).getOrElse {
                // getOrElse is inline, so this return leaves separateAchievements at once with the
                // first call's failure, and the unlocked request is never made.
                return Result.failure(it)
            }
            // Runs only after the full list succeeded; a failure here likewise returns before any
            // caching.
            val unlocked = unlockedAchievements(
                game = game,
                xuid = xuid,
                path = "achievements"
            ).getOrElse {
                return Result.failure(it)
            }
            // The merge sets unlock state on the objects returned by the first call and returns
            // them.
            val finalList = combineAchievements(
                allAchievements = combined,
                unlocked = unlocked,
                gameId = game.id
            )
            // Only the merged result is written, so stored rows for 360 games carry the unlock
            // state from the second request.
            if (cache)
                cacheAchievements(finalList)

            Result.success(finalList)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
    /**
     * The only thing that sends a game down the separate fetch path is is360Game.
     */
    private fun XBNGame.areUnlockedAchievementsSeparate(): Boolean {
        return is360Game()
    }
    /**
     * Marks each achievement as unlocked when the unlocked list holds an entry with the same id
     * and unlocked == true. The objects are changed in place and kept in their order; achievements
     * with no match pass through unchanged.
     */
    private fun combineAchievements(
        allAchievements: List<XBNAchievement>,
        unlocked: List<XBNUnlockedAchievement>,
        gameId: String
    ): List<XBNAchievement> {
        val fixedList = mutableListOf<XBNAchievement>()
        allAchievements.forEach { achievement ->
            val matchingUnlocked = unlocked.firstOrNull {
                it.id == achievement.id
            }
            // An unlocked flag that is false or null leaves the achievement as it came from the
            // full list.
            if (matchingUnlocked != null && matchingUnlocked.unlocked == true) {
                achievement.userProgress = XBNAchievementUserProgress(
                    gameId = gameId,
                    achievementId = achievement.id,
                    customId = XBNAchievement.customId(gameId, achievement.id),
                    unlocked = true,
                    dateUnlocked = matchingUnlocked.unlockedDate
                )
                achievement.unlocked = true
                // The rarity is marked unlocked too, so the rarity row written by
                // cacheAchievements agrees with the progress row; an achievement with no rarity
                // skips this.
                achievement.rarity?.unlocked = true
            }
            fixedList.add(achievement)
        }
        return fixedList
    }
    /**
     * Writes one list of achievements into four DAOs, in this order: data, progress, rarity, then
     * requirements.
     */
    private suspend fun cacheAchievements(
        list: List<XBNAchievement>
    ) {
        // Each achievement converts to one bundle holding a data row, optional progress and rarity
        // rows, and a list of requirement rows.
        val entityList = list.map {
            it.toEntity()
        }
        // Every achievement adds exactly one data row.
        achievementDao.insertAchievements(
            entityList.map { it.data }
        )
        // Achievements with no progress add no progress row.
        achievementProgressDao.insertProgress(
            entityList.mapNotNull { it.progress }
        )
        // Achievements with no rarity add no rarity row.
        achievementRarityDao.insertRarities(
            entityList.mapNotNull { it.rarity }
        )
        // All requirement rows of all achievements are flattened into one insert; achievements
        // with no requirements add nothing.
        requirementDao.insertRequirements(
            entityList.flatMap { it.requirements }
        )
    }
    //</editor-fold>
}
