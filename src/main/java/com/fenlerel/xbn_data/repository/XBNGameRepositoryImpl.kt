/*
 * Maps stored game entities to XBNGame domain models for live, one-shot and by-id reads, and
 * refreshes them from the title hub API. On a refresh, fetchGames asks the API for the user's
 * titles and converts each to an entity. When caching is on and results exist, it writes game data
 * and user data through their two DAOs, then asks the achievement repository to check for updates,
 * and finally rereads the cache.
 */
package com.fenlerel.xbn_data.repository

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.fenlerel.core_domain.domain.extensions.orZero
import com.fenlerel.core_networking.endpoints.xbn.XBNTitleHubApi
import com.fenlerel.core_storage.dao.xbn.game.XBNGameDataDao
import com.fenlerel.core_storage.dao.xbn.game.XBNGameUserDataDao
import com.fenlerel.xbn_data.mapper.toEntity
import com.fenlerel.xbn_data.mapper.toGame
import com.fenlerel.xbn_domain.model.game.XBNGame
import com.fenlerel.xbn_domain.repository.XBNAchievementRepository
import com.fenlerel.xbn_domain.repository.XBNGameRepository

class XBNGameRepositoryImpl(
    private val gameDao: XBNGameDataDao,
    private val userGameDao: XBNGameUserDataDao,
    private val titlesApi: XBNTitleHubApi,
    private val achievementRepository: XBNAchievementRepository
) : XBNGameRepository {

    override fun gamesLive(): LiveData<List<XBNGame>> = gameDao.gamesLive()
        .map { list -> list.map { it.toGame() }}

    override suspend fun cachedGames(): List<XBNGame> =
        gameDao.games().map { it.toGame() }

    override suspend fun fetchGames(
        xuid: String,
        areaxUserId: String,
        gamertag: String,
        cacheResults: Boolean,
        context: Context
    ): Result<List<XBNGame>> {
        try {
            // The xuid is turned into a Long and passed through orZero before being wrapped in the
            // xuid(...) form.
            val response = titlesApi.achievements("xuid(${xuid.toLongOrNull().orZero()})")
            val body = response.body()

            if (response.isSuccessful) {
                val games = body?.games?.mapNotNull { it.toEntity() }
                // With caching off, or a null or empty list, nothing is written and the mapped
                // results are returned directly; an empty fetch yields success with an empty list.
                if (!cacheResults || games.isNullOrEmpty()) {
                    val gameDomain = games?.map { it.toGame() }.orEmpty()
                    return Result.success(gameDomain)
                } else {
                    // Game data is stored for every entity, but user data only where it is
                    // non-null.
                    gameDao.insertGames(games.map { it.data })
                    userGameDao.insertGames(games.mapNotNull { it.userData })
                    achievementRepository.checkForUpdatedAchievements(xuid, areaxUserId, gamertag, context)
                    // The result is reread from the cache, so it holds all stored games, not only
                    // the ones just fetched.
                    val updatedGames = gameDao.games()
                    return Result.success(updatedGames.map { it.toGame() })
                }
            } else {
                return Result.failure(Exception())
            }
        } catch (e: Exception) {
            // Any exception thrown here, including one from a DAO or the achievement check,
            // becomes a failure result.
            return Result.failure(e)
        }
    }

    override fun gameSync(gameId: String): XBNGame? {
        val entity = gameDao.gameSync(gameId)
        return entity?.toGame()
    }

    override suspend fun cachedGame(gameId: String): XBNGame? {
        val cached = gameDao.game(gameId)
        return cached?.toGame()
    }

    /**
     * Returns the first game in the order the DAO gives, or null when no id matches.
     */
    override suspend fun cachedGame(ids: List<String>): XBNGame? {
        val cached = gameDao.getGamesWithIds(ids)
        return cached.firstOrNull()?.toGame()
    }

    override suspend fun cachedGames(gameIds: List<String>): List<XBNGame> {
        if (gameIds.isEmpty()) return emptyList()

        // Loads every cached game and filters them in memory against the id list.
        val cached = gameDao.games().filter { gameIds.contains(it.data.id) }
        return cached.map { it.toGame() }
    }
}
