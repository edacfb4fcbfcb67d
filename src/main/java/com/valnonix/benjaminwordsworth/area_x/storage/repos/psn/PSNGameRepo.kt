/*
 * Stores PlayStation Network game trophy records across several DAOs and keeps each game's images
 * as files in an app-private directory. Most public methods launch on the IO dispatcher in
 * GlobalScope and call their completion on that background thread, so callers must switch threads
 * for UI work. Game rows, trophy totals and user progress are always written together through the
 * private saveGames. Both removal paths delete every image type's file for a game before removing
 * its game, progress and totals rows.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.repos.psn

import android.graphics.Bitmap

import com.valnonix.benjaminwordsworth.area_x.engine.psn.PSNTrophyUpdater
import com.valnonix.benjaminwordsworth.area_x.enums.game.ImageType
import com.valnonix.benjaminwordsworth.area_x.interfaces.psn.PSNGameCache
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.storage.LocalFileCoordinator
import com.valnonix.benjaminwordsworth.area_x.storage.daos.psn.PSNGameDataDao
import com.valnonix.benjaminwordsworth.area_x.storage.daos.psn.PSNGameImageDao
import com.valnonix.benjaminwordsworth.area_x.storage.daos.psn.PSNGameUserDetailsDao
import com.valnonix.benjaminwordsworth.area_x.storage.daos.psn.PSNGameUserProgressDao
import com.valnonix.benjaminwordsworth.area_x.storage.daos.psn.PSNTrophyTotalsDao
import com.valnonix.benjaminwordsworth.area_x.storage.databases.Database
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNGameImage
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNGameTrophies
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNGameUserDetails

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class PSNGameRepo(
        private val gameDao: PSNGameDataDao = Database.getPsnGameDataDao(),
        private val userProgressDao: PSNGameUserProgressDao = Database.getPsnGameUserProgressDao(),
        private val trophyTotalsDao: PSNTrophyTotalsDao = Database.getPsnTrophyTotalsDao(),
        private val gameDetailsDao: PSNGameUserDetailsDao = Database.getPsnGameUserDetailsDao(),
        private val gameImageDao: PSNGameImageDao = Database.getPsnGameImageDao()
) : PSNGameCache {
    private val fileCoordinator = LocalFileCoordinator()

    init {
        // Runs at construction, so AppContext must already be available. It makes sure later
        // bitmap writes have a target directory.
        fileCoordinator.createDirectory(imageDirectory())
    }

    override fun saveGames(games: List<PSNGameTrophies>, completion: () -> Unit) {
        GlobalScope.launch(Dispatchers.IO) {
            saveGames(games)
            completion()
        }
    }

    override fun overrideGames(games: List<PSNGameTrophies>, completion: (List<PSNGameTrophies>) -> Unit) {
        GlobalScope.launch(Dispatchers.IO) {
            // The existing ids are read before saving. After saveGames every incoming id would
            // exist, and newGames would always come out empty.
            val existingIds = gameDao.gameIds()
            val newGames = games.filter { !existingIds.contains(it.id) }

            saveGames(games)

            // This shadows the parameter with the list of ids to keep. Example: stored {A, B},
            // incoming {B, C}: newGames is [C], B and C are saved, then A and its images are
            // deleted.
            val games = games.mapNotNull { it.id }
            // deleteGamesNotInIds starts its own coroutine. The completion and update check
            // therefore run only after the deletions finish.
            deleteGamesNotInIds(games) {
                completion(newGames)
                PSNTrophyUpdater.checkForUpdates()
            }
        }
    }

    override fun saveGameDetails(games: List<PSNGameUserDetails>, images: List<PSNGameImage>, completion: () -> Unit) {
        GlobalScope.launch(Dispatchers.IO) {
            gameDetailsDao.insertGames(games)
            gameImageDao.insertImages(images)
            completion()
        }
    }

    override fun saveImage(image: Bitmap, imageId: String, type: ImageType) {
        // The type-specific prefix keeps a game's cover and logo apart. For example, COVER with
        // "X" becomes "<filesDir>/PSNGameImages/psncover:X.jpg".
        val id = imageIdForGame(imageId, type)
        val filename = filenameForImageId(id)

        // Runs on the caller's thread, not in a launched coroutine.
        fileCoordinator.writeBitmap(image, filename, type.getCompressFormat())
    }

    override fun imageOfType(type: ImageType, imageId: String, handler: (Bitmap?) -> Unit) {
        val id = imageIdForGame(imageId, type)
        val filename = filenameForImageId(id)

        fileCoordinator.readBitmap(filename, handler)
    }

    private suspend fun saveGames(games: List<PSNGameTrophies>) {
        // Every game contributes a data row. Games whose totals or progress are null are simply
        // skipped for those tables.
        gameDao.insertGames(games.map { it.data })
        trophyTotalsDao.insertTotals(games.mapNotNull { it.totals })
        userProgressDao.insertProgress(games.mapNotNull { it.userProgress })
    }

    override fun savedGames(completion: (List<PSNGameTrophies>) -> Unit) {
        GlobalScope.launch(Dispatchers.IO) {
            val games = gameDao.games()
            completion(games)
        }
    }

    override suspend fun savedGames(): List<PSNGameTrophies> {
        return gameDao.games()
    }

    fun savedGamesSync(accountId: String): List<PSNGameTrophies> {
        return gameDao.games()
    }

    override fun savedGamesWithIds(accountId: String?, gameIds: List<String>, completion: (List<PSNGameTrophies>) -> Unit) {
        GlobalScope.launch(Dispatchers.IO) {
            val games = gamesWithIds(gameIds)
            completion(games)
        }
    }

    fun deleteGamesNotInIds(gameIds: List<String>, completion: () -> Unit) {
        GlobalScope.launch(Dispatchers.IO) {
            val existingIds = gameDao.gameIds()
            // Keeps every stored id absent from gameIds. For example, stored {A, B, C} with
            // gameIds [B] deletes A and C. An empty gameIds deletes everything.
            val idsToDelete = existingIds.filter { !gameIds.contains(it) }

            // Delete images
            idsToDelete.forEach { gameId ->
                ImageType.values().forEach {
                    val id = imageIdForGame(gameId, it)
                    val filename = filenameForImageId(id)

                    // The stored image types per game are not tracked, so a delete is attempted
                    // for all types.
                    fileCoordinator.deleteFile(File(filename))
                }
            }

            // Delete records
            gameDao.deleteGamesIn(idsToDelete)
            // This happens after the image files are removed, and it leaves the user details and
            // image tables untouched.
            userProgressDao.deleteGameIdsIn(idsToDelete)
            trophyTotalsDao.deleteGameIdsIn(idsToDelete)

            completion()
        }
    }

    fun clear() {
        GlobalScope.launch(Dispatchers.IO) {
            // The ids are read before deleteAll so the image file names can still be built. There
            // is no completion callback, so callers cannot tell when clearing has finished.
            gameDao.gameIds().forEach { gameId ->
                ImageType.values().forEach {
                    val imageId = imageIdForGame(gameId, it)
                    val filename = filenameForImageId(imageId)

                    fileCoordinator.deleteFile(File(filename))
                }
            }

            gameDao.deleteAll()
            userProgressDao.deleteAll()
            trophyTotalsDao.deleteAll()
        }
    }

    private fun imageIdForGame(gameId: String, type: ImageType): String {
        // This when is an expression, so adding an ImageType constant will not compile until it
        // gets a prefix here.
        return when (type) {
            ImageType.COVER -> "psncover:$gameId"
            ImageType.LOGO -> "psnlogo:$gameId"
            ImageType.MAIN_ARTWORK -> "psnartwork:$gameId"
            ImageType.COVER_ARTWORK -> "psncover_art:$gameId"
        }
    }

    private fun filenameForImageId(imageId: String): String = "${imageDirectory()}/$imageId.jpg"

    private fun imageDirectory(): String {
        // This is rebuilt from the app's files directory on every call.
        return "${AppContext.getInstance().filesDir.absolutePath}/PSNGameImages"
    }

    // Queried in chunks of 500 ids per call
    private suspend fun gamesWithIds(ids: List<String>): List<PSNGameTrophies> {
        val games = ArrayList<PSNGameTrophies>()
        // For example, 1,200 ids run three queries of 500, 500 and 200, and the results are
        // appended in chunk order.
        ids.chunked(500).forEach {
            games.addAll(gameDao.gamesWithIds(it))
        }

        return games
    }
}
