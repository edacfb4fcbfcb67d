/*
 * Stores games and their related rows (ratings, videos, release dates, external ids, franchises)
 * through the DAOs, and keeps game and franchise images as files in a GameImages folder under the
 * app's files directory. Most writes, deletes and lookups run in GlobalScope on the IO dispatcher
 * and report back through callbacks, so data is only in place once the completion runs. Every
 * image path is built from a type prefix plus an id by imageIdForGame or imageIdForFranchise, then
 * filenameForImageId, so saving, reading and deleting must go through the same helpers to hit the
 * same file. franchiseProfileData crosses a franchise's stored games with the user's lists and
 * hands the result to the Main dispatcher.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.repos

import android.graphics.Bitmap
import android.util.Log

import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.UserCoordinator
import com.valnonix.benjaminwordsworth.area_x.enums.franchise.FranchiseImageType
import com.valnonix.benjaminwordsworth.area_x.enums.game.ImageType
import com.valnonix.benjaminwordsworth.area_x.interfaces.gameretrieval.GameCache
import com.valnonix.benjaminwordsworth.area_x.interfaces.images.FranchiseImageCache
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.models.franchise.FranchiseProfileData
import com.valnonix.benjaminwordsworth.area_x.models.franchise.FranchiseProfileStats
import com.valnonix.benjaminwordsworth.area_x.storage.LocalFileCoordinator
import com.valnonix.benjaminwordsworth.area_x.storage.daos.company.CompanyDao
import com.valnonix.benjaminwordsworth.area_x.storage.daos.franchise.FranchiseDao
import com.valnonix.benjaminwordsworth.area_x.storage.daos.game.ExternalGameDao
import com.valnonix.benjaminwordsworth.area_x.storage.daos.game.GameDataDao
import com.valnonix.benjaminwordsworth.area_x.storage.daos.game.GameRatingDao
import com.valnonix.benjaminwordsworth.area_x.storage.daos.game.GameReleaseDateDao
import com.valnonix.benjaminwordsworth.area_x.storage.daos.game.GameVideoDao
import com.valnonix.benjaminwordsworth.area_x.storage.databases.Database
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game

import java.io.File

import kotlin.math.round

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Each DAO defaults to the shared one from Database, so a caller can pass its own instead.
 */
class GameRepo(
    val gameDao: GameDataDao = Database.getGameDao(),
    val ratingDao: GameRatingDao = Database.getGameRatingDao(),
    val videoDao: GameVideoDao = Database.getGameVideoDao(),
    val releaseDateDao: GameReleaseDateDao = Database.getGameReleaseDateDao(),
    val externalGameDao: ExternalGameDao = Database.getExternalGameDao(),
    private val franchiseDao: FranchiseDao = Database.getFranchiseDao(),
    private val companyDao: CompanyDao = Database.getCompanyDao()
) : GameCache, FranchiseImageCache {

    /**
     * All bitmap reads, writes and file deletes in this class go through this one coordinator.
     */
    private val fileCoordinator: LocalFileCoordinator = LocalFileCoordinator()

    init {
        // The image folder is made on every construction so later writes have somewhere to go; its
        // path reads AppContext, which must be ready before a GameRepo is built.
        fileCoordinator.createDirectory(imageDirectory())
    }

    /**
     * The completion runs on the IO thread, not the main thread.
     */
    override fun savedGamesWithIds(gameIds: List<String>, completion: (List<Game>) -> Unit) {
        GlobalScope.launch(Dispatchers.IO) {
            val games = gamesWithIds(gameIds)
            completion(games)
        }
    }

    /**
     * Runs on the caller's thread. The compress format comes from the type, but the name always
     * ends in .jpg: id "42" as COVER becomes ".../GameImages/cover:42.jpg".
     */
    override fun saveImage(image: Bitmap, imageId: String, type: ImageType) {
        val gameImageId = imageIdForGame(imageId, type)
        val filename = filenameForImageId(gameImageId)
        fileCoordinator.writeBitmap(image, filename, type.getCompressFormat())
    }

    override fun gameCover(gameId: String, handler: (Bitmap?) -> Unit) {
        val imageId = imageIdForGame(gameId, ImageType.COVER)
        val filename = filenameForImageId(imageId)
        fileCoordinator.readBitmap(filename, handler)
    }

    /**
     * Builds the same name gameCover would, so both branches read the same kind of path.
     */
    override fun imageOfType(type: ImageType, imageId: String, handler: (Bitmap?) -> Unit) {
        // Covers go through gameCover; every other type is read from its own prefixed file.
        if (type == ImageType.COVER) {
            gameCover(imageId, handler)
            return
        }
        fileCoordinator.readBitmap(filenameForImageId(imageIdForGame(imageId, type)), handler)
    }

    override fun saveGames(games: List<Game>, completion: () -> Unit) {
        // An empty list skips the coroutine, so here the completion runs synchronously on the
        // caller's thread.
        if (games.isEmpty()) {
            completion()
            return
        }

        GlobalScope.launch(Dispatchers.IO) {
            // Game rows go in first; each child insert below is skipped when it has nothing to
            // write, and the completion only runs after all of them.
            gameDao.insertGames(games.map { it.data })

            val releaseDates = games.flatMap { it.releaseDates }
            if (releaseDates.isNotEmpty()) {
                releaseDateDao.insertDates(releaseDates)
            }

            val videos = games.flatMap { it.videos }
            if (videos.isNotEmpty()) {
                videoDao.insertVideos(videos)
            }

            val ratings = games.flatMap { it.ratings }
            if (ratings.isNotEmpty()) {
                ratingDao.insertRatings(ratings)
            }

            val external = games.flatMap { it.externalGames }
            if (external.isNotEmpty()) {
                externalGameDao.insertGames(external)
            }

            val franchises = games.flatMap { it.franchises }
            if (franchises.isNotEmpty()) {
                franchiseDao.insertFranchises(franchises)
            }

            completion()
        }
    }

    override fun deleteGamesNotInIds(gameIds: List<String>, completion: () -> Unit) {
        GlobalScope.launch(Dispatchers.IO) {
            // Keeps stored ids absent from gameIds: stored [a, b, c] with gameIds [b] gives [a,
            // c]; contains is a linear scan per id.
            val missing = gameDao.allGameIds().filter { !gameIds.contains(it) }

            missing.forEach { gameId ->
                val imageId = imageIdForGame(gameId, ImageType.COVER)
                val filename = filenameForImageId(imageId)
                fileCoordinator.deleteFile(File(filename))
            }

            // Franchise rows are not touched by this cleanup; the other five tables are.
            gameDao.deleteGamesIn(missing)
            ratingDao.deleteRatingsIn(missing)
            videoDao.deleteVideosIn(missing)
            releaseDateDao.deleteDatesIn(missing)
            externalGameDao.deleteGamesIn(missing)

            completion()
        }
    }

    fun deleteGame(gameId: String) {
        // Same cleanup as deleteGamesNotInIds for one id, with rows removed before the cover file
        // and no callback.
        GlobalScope.launch(Dispatchers.IO) {
            val ids = listOf(gameId)

            gameDao.deleteGamesIn(ids)
            ratingDao.deleteRatingsIn(ids)
            videoDao.deleteVideosIn(ids)
            releaseDateDao.deleteDatesIn(ids)
            externalGameDao.deleteGamesIn(ids)

            val imageId = imageIdForGame(gameId, ImageType.COVER)
            val filename = filenameForImageId(imageId)
            fileCoordinator.deleteFile(File(filename))
        }
    }

    /**
     * handler runs on the IO thread after every insert and the optional cover write.
     */
    fun saveGame(game: Game, cover: Bitmap?, handler: () -> Unit = {}) {
        GlobalScope.launch(Dispatchers.IO) {
            gameDao.insert(game.data)

            if (game.ratings.isNotEmpty()) {
                ratingDao.insertRatings(game.ratings)
            }

            if (game.videos.isNotEmpty()) {
                videoDao.insertVideos(game.videos)
            }

            if (game.releaseDates.isNotEmpty()) {
                releaseDateDao.insertDates(game.releaseDates)
            }

            if (game.externalGames.isNotEmpty()) {
                externalGameDao.insertGames(game.externalGames)
            }

            if (game.franchises.isNotEmpty()) {
                franchiseDao.insertFranchises(game.franchises)
            }

            cover?.let {
                // The cover is written on this IO coroutine, so its file exists before handler is
                // called.
                saveImage(it, game.id, ImageType.COVER)
            }

            handler()
        }
    }

    /**
     * Runs three lookups: by game id, by external id mapped to areaxId, and by franchise id mapped
     * to gameId; an empty input list yields an empty list without a query.
     */
    suspend fun games(
        ids: List<String>,
        franchiseIds: List<String>,
        externalIds: List<String>
    ): GameCacheCollection {
        val byId = gamesWithIds(ids)

        val byExternalId = if (externalIds.isEmpty()) listOf() else {
            val areaxIds = mutableListOf<String>()

            // Batches of 250 keep each query small: 600 external ids make queries of 250, 250 and
            // 100.
            externalIds.chunked(250).forEach { batch ->
                val chunkResult = externalGameDao.gamesWithIds(batch)
                areaxIds.addAll(chunkResult.map { it.areaxId })
            }

            // The matches are then mapped to their areaxId and fetched in batches.
            if (areaxIds.isEmpty()) listOf() else gamesWithIds(areaxIds)
        }

        // Without franchise ids the franchise query is skipped entirely.
        if (franchiseIds.isEmpty()) {
            return GameCacheCollection(byId, listOf(), byExternalId)
        }

        val franchisedGameIds = franchiseDao.franchisesWithIds(franchiseIds).map { it.gameId }
        val byFranchiseId = if (franchisedGameIds.isEmpty()) listOf() else gamesWithIds(franchisedGameIds)
        return GameCacheCollection(byId, byFranchiseId, byExternalId)
    }

    suspend fun getAllGames(): List<Game> =
        gameDao.allGames()

    /**
     * Wipes all seven DAOs and then the whole image folder, franchise images included; a delete
     * failure is only logged.
     */
    fun clear() {
        GlobalScope.launch(Dispatchers.IO) {
            gameDao.clear()
            ratingDao.clear()
            videoDao.clear()
            releaseDateDao.clear()
            externalGameDao.clear()
            franchiseDao.clear()
            companyDao.clear()

            try {
                // The folder is not recreated here; only init creates it again.
                File(imageDirectory()).deleteRecursively()
            } catch (ex: Exception) {
                Log.d("DELETE FILE ERROR", "Failed to delete game images directory: ${ex.message}")
            }

        }
    }

    private fun imageIdForGame(gameId: String, imageType: ImageType): String {
        // An exhaustive when: adding an ImageType value fails to compile until a prefix is added
        // here.
        return when (imageType) {
            ImageType.COVER -> "cover:$gameId"
            ImageType.COVER_ARTWORK -> "cover_art:$gameId"
            ImageType.LOGO -> "logo:$gameId"
            ImageType.MAIN_ARTWORK -> "artwork:$gameId"
        }
    }

    fun filenameForImageId(imageId: String): String {
        return "${imageDirectory()}/$imageId.jpg"
    }

    private fun imageDirectory(): String {
        return "${AppContext.getInstance().filesDir.absolutePath}/GameImages"
    }

    /**
     * Fetches in batches of 500 (1200 ids query as 500, 500, 200); ids with no stored game are
     * simply absent, and results follow batch order.
     */
    private suspend fun gamesWithIds(ids: List<String>): List<Game> {
        val games = mutableListOf<Game>()

        ids.chunked(500).forEach { batch ->
            val result = gameDao.gamesWithIds(batch)
            games.addAll(result)
        }

        return games
    }

    override fun franchiseImage(
        franchiseId: String,
        imageType: FranchiseImageType,
        handler: (Bitmap?) -> Unit
    ) {
        val imageId = imageIdForFranchise(franchiseId, imageType)
        val filename = filenameForImageId(imageId)

        // Shares the GameImages folder with game images; the prefixes keep names apart.
        fileCoordinator.readBitmap(filename, handler)
    }

    override fun saveFranchiseImage(
        bitmap: Bitmap,
        franchiseId: String,
        imageType: FranchiseImageType
    ) {
        val imageId = imageIdForFranchise(franchiseId, imageType)
        val filename = filenameForImageId(imageId)

        // The filename is fixed before launching; the bitmap is written only if the franchise row
        // exists, otherwise it is dropped silently.
        GlobalScope.launch(Dispatchers.IO) {
            val franchise = franchiseDao.franchise(franchiseId)

            if (franchise != null) {
                fileCoordinator.writeBitmap(bitmap, filename, imageType.getCompressFormat())
            }
        }
    }

    /**
     * These prefixes differ from the game prefixes, so a franchise and a game with the same id
     * never share a file.
     */
    private fun imageIdForFranchise(franchiseId: String, franchiseImageType: FranchiseImageType): String {
        return when (franchiseImageType) {
            FranchiseImageType.LOGO_WIDE ->"logo_wide:$franchiseId"
            FranchiseImageType.LOGO_RECT -> "logo_rect:$franchiseId"
            FranchiseImageType.ARTWORK_PORTRAIT -> "artwork_portrait:$franchiseId"
            FranchiseImageType.ARTWORK_LANDSCAPE -> "artwork_landscape:$franchiseId"
        }
    }

    fun franchiseProfileData(franchiseId: String, user: UserCoordinator, handler: (FranchiseProfileData) -> Unit) {
        GlobalScope.launch(Dispatchers.IO) {
            // Games come back in DAO order, and that order carries into each list until it is
            // sorted below.
            val games = gameDao.gamesWithFranchiseId(franchiseId)

            val collected = mutableListOf<Game>()
            val completed = mutableListOf<Game>()
            val favourites = mutableListOf<Game>()
            val rated = mutableListOf<Game>()
            val goty = mutableListOf<Game>()

            // Drops duplicate and empty ids so the user lists are only matched against real games
            // of this franchise.
            val allGameIds = games.map { it.id }.distinct().filter { it.isNotEmpty() }

            val collectedIds = user.user.collectedGameIds.filter { allGameIds.contains(it) }
            val completedIds = user.user.completedGameIds.filter { allGameIds.contains(it) }
            val favouriteIds = user.user.favourites.map { it.gameId }.distinct().filter { allGameIds.contains(it) }
            // Whole rating records are kept, not just ids, because the average below needs the
            // rating values.
            val ratingsGameIds = user.user.mainRatings.filter { allGameIds.contains(it.gameId) }
            val ratedIds = ratingsGameIds.map { it.gameId }.distinct()
            val gotyIds = user.user.gameOfYears.map { it.gameId }.distinct().filter { allGameIds.contains(it) }

            // A game can land in several lists at once, for example both collected and favourite.
            games.forEach { game ->
                if (collectedIds.contains(game.id)) {
                    collected.add(game)
                }

                if (completedIds.contains(game.id)) {
                    completed.add(game)
                }

                if (favouriteIds.contains(game.id)) {
                    favourites.add(game)
                }

                if (ratedIds.contains(game.id)) {
                    rated.add(game)
                }

                if (gotyIds.contains(game.id)) {
                    goty.add(game)
                }
            }

            if (collected.count() > 1) {
                // Games with no collection date sort last through Long.MAX_VALUE; sortBy is
                // stable, so ties keep DAO order.
                collected.sortBy { user.dateCollected(it.id)?.time ?: Long.MAX_VALUE}
            }

            if (completed.count() > 1) {
                completed.sortBy { user.dateCompleted(it.id)?.time ?: Long.MAX_VALUE }
            }

            if (rated.count() > 1) {
                // Highest user rating first.
                rated.sortByDescending { user.ratingForGame(it.id) }
            }

            if (goty.count() > 1) {
                // Oldest game-of-the-year first.
                goty.sortBy { user.gotyYear(it.id) }
            }

            // Only the first positive rating per game counts: ratings 9, 8, 8 and 0 on four games
            // give sum 25 over 3, which is 8.33.
            val ratedGameIds = mutableListOf<String>()
            var ratingSum = 0
            var ratingsCount = 0

            ratingsGameIds.forEach { rating ->
                if (rating.rating > 0 && !ratedGameIds.contains(rating.gameId)) {
                    ratingSum += rating.rating
                    ratingsCount++
                    ratedGameIds.add(rating.gameId)
                }
            }

            var averageRating = 0

            if (ratingsCount > 0) {
                // kotlin.math.round sends ties to the even number, so 7.5 becomes 8 but 6.5
                // becomes 6; with no positive ratings the average stays 0.
                averageRating = round(ratingSum.toFloat() / ratingsCount).toInt()
            }

            // The stats hold only the collected and completed counts and the average; the other
            // lists are passed whole.
            val stats = FranchiseProfileStats(collected.count(), completed.count(), averageRating)
            val data = FranchiseProfileData(stats, collected, completed, rated, favourites, goty)

            // The handler is moved to the Main dispatcher, unlike the other callbacks in this
            // class, which run on IO.
            GlobalScope.launch(Dispatchers.Main) {
                handler(data)
            }
        }
    }
}
