/*
 * Serves games from a local cache backed by a remote game API. Reads check the DAOs first and
 * fetch only what is missing, and the caller decides whether fetched games are written back.
 * cacheGames converts each Game to an entity and spreads its parts over the game, release-date,
 * video, rating, external-game and franchise DAOs. Network errors are swallowed: fetch methods
 * return partial lists or null, while search and videos report them as a failed Result. The
 * three-list games overload first turns franchise and external ids into game ids, then reads them
 * through the single-list games.
 */
package com.fenlerel.game_data.repository

import com.fenlerel.core_networking.dto.request.areax.game.ReqGameVideos
import com.fenlerel.core_networking.dto.request.areax.game.ReqGames
import com.fenlerel.core_networking.endpoints.areax.GameApi
import com.fenlerel.core_storage.dao.franchise.FranchiseDao
import com.fenlerel.core_storage.dao.game.ExternalGameDao
import com.fenlerel.core_storage.dao.game.GameDao
import com.fenlerel.core_storage.dao.game.GameRatingDao
import com.fenlerel.core_storage.dao.game.GameReleaseDateDao
import com.fenlerel.core_storage.dao.game.GameVideoDao
import com.fenlerel.game_data.mapper.toEntity
import com.fenlerel.game_data.mapper.toGame
import com.fenlerel.game_data.mapper.toVideo
import com.fenlerel.game_domain.model.game.Game
import com.fenlerel.game_domain.model.game.GameCacheCollection
import com.fenlerel.game_domain.model.game.GameVideo
import com.fenlerel.game_domain.repository.GameRepository

/**
 * Implementation of `GameRepository`
 *
 * @property api `GameApi`
 * @property dao `GameDao`
 * @property franchiseDao `FranchiseDao`
 */
internal class GameRepositoryImpl(
    private val api: GameApi,
    private val dao: GameDao,
    private val franchiseDao: FranchiseDao,
    private val releaseDao: GameReleaseDateDao,
    private val videoDao: GameVideoDao,
    private val ratingDao: GameRatingDao,
    private val externalGameDao: ExternalGameDao
): GameRepository {

    /**
     * Queries the DAO in chunks of 500 ids and appends each chunk's results in turn; ids with no
     * cached row are simply absent from the result.
     */
    override suspend fun cachedGames(ids: List<String>): List<Game> {
        val results = mutableListOf<Game>()
        ids.chunked(500).forEach { chunk ->
            results.addAll(dao.gamesWithIds(chunk).map { it.toGame() })
        }
        return results
    }

    override suspend fun cachedGame(id: String): Game? = dao.game(id)?.toGame()

    /**
     * Sends requests of at most 200 ids, so 450 ids become requests of 200, 200 and 50. If the
     * second request throws, only the first 200's games are returned. A null body adds nothing.
     */
    override suspend fun fetchGames(ids: List<String>): List<Game> {
        val results = mutableListOf<Game>()

        try {
            ids.chunked(200).forEach { chunk ->
                results.addAll(
                    api.gamesWithIds(
                        req = ReqGames(
                            gameIds = chunk
                        )
                    ).body()?.map { it.toGame() } ?: emptyList()
                )
            }
        } catch (e: Exception) {
            // Stop at the first failed request and keep the games fetched so far
        }

        return results
    }

    /**
     * Each chunk of 50 is fetched and cached on its own, so games from chunks before and after a
     * failing one are still stored.
     */
    override suspend fun fetchAndCacheGames(ids: List<String>) {
        ids.chunked(50).forEach { chunk ->
            if(chunk.isEmpty()) return@forEach
            try {
                val games = api.gamesWithIds(
                    req = ReqGames(
                        gameIds = chunk
                    )
                ).body()
                    ?.map { it.toGame() } ?: emptyList()
                cacheGames(games)
            } catch (e: Exception) {
                // A failed chunk is skipped
            }
        }
    }

    /**
     * Loads every cached game just to collect its id. forceUpdateIds are refetched even when
     * cached. For gameIds [a, b], cached [a] and force [a], the fetch list is [b, a].
     */
    override suspend fun fetchAndCacheMissingGames(gameIds: List<String>, forceUpdateIds: List<String>) {
        val cachedIds = dao.allGames().map { it.data.id }
        val missingIds = (gameIds.filter { it !in cachedIds } + forceUpdateIds).distinct()
        fetchAndCacheGames(missingIds)
    }

    /**
     * Returns null both on a thrown error and on an empty body, and does not cache the result.
     */
    override suspend fun fetchGame(id: String): Game? {
        return try {
            api.game(id).body()?.toGame()
        } catch (e: Exception) {
            null
        }
    }

    override suspend fun games(
        ids: List<String>,
        cache: Boolean
    ): List<Game> {
        // Deduplicating first lets the count comparison below stand for "every requested id was
        // found".
        val targetIds = ids.distinct()
        val cached = cachedGames(targetIds)
        val cachedIds = cached.map { it.id }.distinct()
        if(cachedIds.size == targetIds.size) {
            return cached
        }

        // Only ids absent from the cache go to the network. With the cache flag they are stored
        // afterwards.
        val stillNeeded = targetIds.filter { it !in cachedIds }
        val fetched = fetchGames(stillNeeded)

        if(cache) {
            cacheGames(fetched)
        }

        // Cached games come first and fetched ones after, so the result does not follow the order
        // of ids.
        return cached + fetched
    }

    override suspend fun game(id: String, cache: Boolean): Game? {
        val cached = cachedGame(id)
        if(cached != null) {
            return cached
        }

        // Goes through the batched fetchGames rather than fetchGame, so a failed request also
        // yields null here.
        val fetched = fetchGames(listOf(id)).firstOrNull() ?: return null

        if(cache) {
            cacheGames(listOf(fetched))
        }

        return fetched
    }

    override suspend fun search(term: String, page: Int, pageSize: Int): Result<List<Game>> {
        return try {
            // The page number is passed unchanged as the API offset.
            val res = api.search(
                offset = page,
                pageSize = pageSize,
                search = term
            )

            if(res.isSuccessful) {
                Result.success(res.body()?.map { it.toGame() } ?: emptyList())
            } else {
                // A non-successful HTTP response becomes a failure carrying the response message.
                // Thrown errors are caught below.
                Result.failure(Exception(res.message()))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun cacheGames(list: List<Game>) {
        if(list.isEmpty()) {
            return
        }

        // Game rows are inserted before their child rows, and each child DAO is called only when
        // that list is non-empty.
        list.map { it.toEntity() }.also { entities ->
            dao.insertGames(entities.map { it.data })

            val releases = entities.flatMap {
                it.releaseDates
            }
            if(releases.isNotEmpty()) {
                releaseDao.insertDates(releases)
            }

            val videos = entities.flatMap {
                it.videos
            }
            if(videos.isNotEmpty()) {
                videoDao.insertVideos(videos)
            }

            val ratings = entities.flatMap {
                it.ratings
            }
            if(ratings.isNotEmpty()) {
                ratingDao.insertRatings(ratings)
            }

            val externals = entities.flatMap {
                it.externalGames
            }
            if (externals.isNotEmpty()) {
                externalGameDao.insertGames(externals)
            }

            val franchises = entities.flatMap {
                it.franchises
            }
            // Because also is inline, this return leaves cacheGames itself. It is the last step,
            // so nothing is skipped.
            if(franchises.isEmpty()) {
                return
            }
            franchiseDao.insertFranchises(franchises)
        }
    }

    /**
     * Stores one game in the same table order as cacheGames, using the DAO's vararg insert for the
     * game row.
     */
    override suspend fun cacheGame(game: Game) {
        game.toEntity().also { entity ->
            arrayOf(entity.data).also { dao.insert(*it) }

            if(entity.releaseDates.isNotEmpty()) {
                releaseDao.insertDates(entity.releaseDates)
            }

            if(entity.videos.isNotEmpty()) {
                videoDao.insertVideos(entity.videos)
            }

            if(entity.ratings.isNotEmpty()) {
                ratingDao.insertRatings(entity.ratings)
            }

            if(entity.externalGames.isNotEmpty()) {
                externalGameDao.insertGames(entity.externalGames)
            }

            if(entity.franchises.isEmpty()) {
                return
            }
            franchiseDao.insertFranchises(entity.franchises)
        }
    }

    override suspend fun games(ids: List<String>, franchiseIds: List<String>, externalIds: List<String>): GameCacheCollection {
        // Every lookup uses cache = false, so games missing locally may be fetched from the
        // network but are never stored here.
        val directCached = games(ids, cache = false)
        val externalCached = if (externalIds.isEmpty()) {
            emptyList()
        } else {
            // External ids are mapped to their areaxId through ExternalGameDao, in chunks of 250.
            val externalGameIds = externalIds.chunked(250).flatMap { chunk ->
                externalGameDao.gamesWithIds(chunk).map { it.areaxId }
            }
            if (externalGameIds.isEmpty()) emptyList() else games(externalGameIds, cache = false)
        }
        if(franchiseIds.isEmpty()) {
            return GameCacheCollection(
                games = directCached,
                franchiseGames = emptyList(),
                externalGames = externalCached
            )
        }

        // Each franchise row yields one game id. Repeated ids are removed by the distinct step
        // inside games.
        val franchiseGameIds = franchiseDao.franchisesWithIds(franchiseIds).map { it.gameId }
        val franchiseCached =
            if(franchiseGameIds.isEmpty()) { emptyList() }
            else { games(franchiseGameIds, cache = false) }

        return GameCacheCollection(
            games = directCached,
            franchiseGames = franchiseCached,
            externalGames = externalCached
        )
    }

    /**
     * Success needs both a successful response and a non-null body.
     */
    override suspend fun videos(gameIds: List<String>): Result<List<GameVideo>> {
        return try {
            api.videos(
                req = ReqGameVideos(
                    gameIds = gameIds
                )
            ).also { res ->
                res.body()
                    ?.map { it.toVideo() }
                    .also { videos ->
                        if(res.isSuccessful && videos != null) {
                            // This return inside the also lambdas leaves videos directly. Any
                            // other outcome reaches the bare-Exception failure below.
                            return Result.success(videos)
                        }
                    }
            }

            return Result.failure(Exception())
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Developer and publisher ids are stored as comma-separated text. Blank entries are dropped,
     * so "1,,2" gives [1, 2], and ids are deduplicated across all cached games.
     */
    override suspend fun cachedCompanyIds(): List<String> {
        return dao.allGames().flatMap { entity ->
            val devIds = entity.data.developerIdsCsv?.split(",")?.filter { it.isNotBlank() } ?: emptyList()
            val pubIds = entity.data.publisherIdsCsv?.split(",")?.filter { it.isNotBlank() } ?: emptyList()
            devIds + pubIds
        }.distinct()
    }

}
