/*
 * Serves PSN games from local DAOs and refreshes them from the PSN game API. Read methods load
 * cached rows and map each one to PSNGame. fetchGames pages through the trophy titles and can save
 * the games, progress and totals. When it saves, it also asks the trophy repository to check for
 * updated trophies. It then pages through per-title user details, matches them to the trophy
 * games, can save those details and images, and returns the matched list, with any thrown
 * exception returned as a failure.
 */
package com.fenlerel.psn_data.repository

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.fenlerel.core_domain.domain.extensions.orZero
import com.fenlerel.core_networking.endpoints.psn.PSNGameApi
import com.fenlerel.core_storage.dao.psn.game.PSNGameDataDao
import com.fenlerel.core_storage.dao.psn.game.PSNGameImageDao
import com.fenlerel.core_storage.dao.psn.game.PSNGameUserDetailsDao
import com.fenlerel.core_storage.dao.psn.game.PSNGameUserProgressDao
import com.fenlerel.core_storage.dao.psn.game.PSNTrophyTotalsDao
import com.fenlerel.psn_data.mapper.game.toBridge
import com.fenlerel.psn_data.mapper.game.toDataEntity
import com.fenlerel.psn_data.mapper.game.toEntity
import com.fenlerel.psn_data.mapper.game.toGame
import com.fenlerel.psn_data.util.PSNGameDetailMatcher
import com.fenlerel.psn_domain.model.game.PSNGame
import com.fenlerel.psn_data.model.PSNGameUserDetailsBridge
import com.fenlerel.psn_domain.repository.PSNGameRepository
import com.fenlerel.psn_domain.repository.PSNTrophyRepository
import kotlin.math.ceil
import kotlin.math.roundToInt

class PSNGameRepositoryImpl(
    private val gameDao: PSNGameDataDao,
    private val userProgressDao: PSNGameUserProgressDao,
    private val gameDetailsDao: PSNGameUserDetailsDao,
    private val gameImageDao: PSNGameImageDao,
    private val trophyTotalsDao: PSNTrophyTotalsDao,
    private val api: PSNGameApi,
    private val trophyRepository: PSNTrophyRepository
): PSNGameRepository {
    /**
     * One value sets the request limit, the trophy page count and the step for the detail paging.
     */
    private val pageSize = 100

    override fun gamesLive(): LiveData<List<PSNGame>> {
        // The mapping runs again on every list the DAO emits.
        return gameDao.gamesLive().map { games ->
            games.map { it.toGame() }
        }
    }

    override suspend fun cachedGames(): List<PSNGame> {
        return gameDao.games().map { it.toGame() }
    }

    override suspend fun fetchGames(
        accountId: String,
        cacheResults: Boolean,
        areaXUserId: String,
        context: Context
    ): Result<List<PSNGame>> {
        return try {
            val trophyPlatforms = "PS5,PS4,PS3,PSVITA"
            // The first page, at offset 0, also supplies totalResults, which sets how many pages
            // follow.
            val response = api.trophyTitles(accountId, 0, pageSize, trophyPlatforms)
            if (!response.isSuccessful || response.body() == null) {
                return Result.failure(Exception(""))
            }
            val initialData = response.body()
            // For example, 250 results give ceil(2.5) = 3 pages, so the loop asks for offsets 100
            // and 200. A missing or zero total gives 1 page and skips the loop.
            val totalPages = totalPages(initialData!!.totalResults.orZero())
            val trophyGames = mutableListOf<PSNGame>()
            trophyGames.addAll(initialData.games?.mapNotNull { it.toGame() } ?: emptyList())
            var hasError = false
            for (page in 1 until totalPages) {
                val offset = pageSize * page
                val pageResponse = api.trophyTitles(accountId, offset, pageSize, trophyPlatforms)
                // The failed page is skipped but noted, so the caching step below only adds rows
                // and deletes none.
                if (!pageResponse.isSuccessful) {
                    hasError = true
                    continue
                }
                // A successful response with a null body or games list adds nothing.
                trophyGames.addAll(pageResponse.body()?.games?.mapNotNull { it.toGame() } ?: emptyList())
            }

            if (cacheResults) {
                val actualGames = trophyGames.map { it.toDataEntity() }
                val actualProgress = trophyGames.map { it.userProgress.toEntity() }
                val actualTotals = trophyGames.map { it.totals.toEntity(it.id) }

                // After a failed page only upsert, so games from the missing page are not deleted
                if (hasError) {
                    gameDao.insertGames(actualGames)
                    userProgressDao.insertProgress(actualProgress)
                    trophyTotalsDao.insertTotals(actualTotals)
                } else {
                    gameDao.insertAndDeleteMissing(actualGames)
                    userProgressDao.insertAndDeleteMissing(actualProgress)
                    trophyTotalsDao.insertAndDeleteMissing(actualTotals)
                }

                // This runs only when caching, after the game, progress and totals writes.
                trophyRepository.checkForUpdatedTrophies(accountId, areaXUserId, context)
            }

            // Fetch the per-title user details and match them to the trophy games
            val gameDetails = mutableListOf<PSNGameUserDetailsBridge>()
            var detailOffset = 0
            val detailTitleTypes = "ps4_game,ps5_native_game"
            do {
                val detailResponse = api.titles(
                    accountId,
                    detailOffset,
                    pageSize,
                    detailTitleTypes
                )

                // A full page moves the offset on by pageSize, while a short page or a failed
                // response gives -1 and ends the loop. For example, 230 titles are read at offsets
                // 0, 100 and 200, and the 30-item page stops it.
                val detailPage = if (detailResponse.isSuccessful) {
                    val items = detailResponse.body()?.titles?.map { it.toBridge() } ?: emptyList()
                    gameDetails.addAll(items)
                    if (items.size >= pageSize) detailOffset + pageSize else -1
                } else -1

                // The do-while makes the first pass at offset 0 even though the condition needs a
                // value above 0.
                detailOffset = detailPage
            } while (detailOffset > 0)

            // The caller gets this matched list, not trophyGames.
            val combinedGames = PSNGameDetailMatcher.matchGames(trophyGames, gameDetails)

            if (cacheResults) {
                // Games with no matched user details write no detail row.
                val detailEntities = combinedGames.mapNotNull { it.userDetails?.toEntity() }
                val imageEntities = combinedGames.flatMap { game ->
                    game.images.map { it.toEntity() }
                }
                gameDetailsDao.insertGames(detailEntities)
                gameImageDao.insertImages(imageEntities)
            }

            return Result.success(combinedGames)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * This is not a suspend function, so it runs on the calling thread and returns null when no
     * row is found.
     */
    override fun gameSync(gameId: String): PSNGame? {
        return gameDao.gameSync(gameId)?.toGame()
    }

    override suspend fun cachedGame(ids: List<String>): PSNGame? {
        return if (ids.isNotEmpty()) {
            // Only the first row the DAO returns is used, even if several ids match.
            gameDao.gamesWithIds(ids).firstOrNull()?.toGame()
        } else {
            null
        }
    }

    override suspend fun cachedGames(gameIds: List<String>): List<PSNGame> {
        return if (gameIds.isNotEmpty()) {
            // Every cached game is loaded and then filtered in memory by data.id.
            gameDao.games().filter { game ->
                gameIds.contains(game.data.id)
            }.map { it.toGame() }
        } else {
            listOf()
        }
    }

    private fun totalPages(totalResults: Int): Int {
        // Any total of zero or below still counts as one page, the one already fetched.
        return if (totalResults <= 0) 1
        else ceil(totalResults.toFloat() / pageSize).roundToInt()
    }
}
