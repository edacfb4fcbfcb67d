/*
 * Stores Steam game records through a DAO and keeps game images as JPEG files in the app's files
 * directory. Database calls run on the IO dispatcher in GlobalScope coroutines, and results come
 * back through callbacks. saveGames and overrideGames post their callbacks to the main dispatcher,
 * while savedGames and totalGames call theirs on the IO thread. saveImage and imageOfType build
 * the same path for the same id and type, so a saved image can be read back.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.repos.steam

import android.graphics.Bitmap
import com.valnonix.benjaminwordsworth.area_x.enums.game.ImageType
import com.valnonix.benjaminwordsworth.area_x.interfaces.steam.SteamGameCache
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.storage.LocalFileCoordinator
import com.valnonix.benjaminwordsworth.area_x.storage.daos.steam.SteamGameDao
import com.valnonix.benjaminwordsworth.area_x.storage.databases.Database
import com.valnonix.benjaminwordsworth.area_x.storage.models.steam.SteamGame
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SteamGameRepo(private val dao: SteamGameDao = Database.getSteamGameDao()) : SteamGameCache {
    private val fileCoordinator = LocalFileCoordinator()

    override fun saveGames(games: List<SteamGame>, completion: () -> Unit) {
        GlobalScope.launch(Dispatchers.IO) {
            dao.insertGames(games)

            GlobalScope.launch(Dispatchers.Main) {
                completion()
            }
        }
    }

    /**
     * Reports only the games that are new, meaning their appId was not already stored.
     */
    override fun overrideGames(games: List<SteamGame>, completion: (List<SteamGame>) -> Unit) {
        GlobalScope.launch(Dispatchers.IO) {
            val existingIds = dao.gameIds()
            val requestedIds = games.map { it.appId }
            // Example: stored ids [1,2,3] and requested games [2,4] give idsToDelete [1,3] and
            // newGames [game 4], while games 2 and 4 are both inserted.
            val idsToDelete = existingIds.filter { !requestedIds.contains(it) }
            val newGames = games.filter { !existingIds.contains(it.appId) }

            dao.insertGames(games)
            // The delete runs only when idsToDelete is non-empty.
            if (idsToDelete.isNotEmpty()) {
                dao.deleteGamesIn(idsToDelete)
            }
            GlobalScope.launch(Dispatchers.Main) {
                completion(newGames)
            }
        }
    }

    override fun savedGames(completion: (List<SteamGame>) -> Unit) {
        GlobalScope.launch(Dispatchers.IO) {
            val games = dao.games()

            // The completion runs on the IO thread, so callers must switch threads before touching
            // UI.
            completion(games)
        }
    }

    override fun totalGames(completion: (Int) -> Unit) {
        GlobalScope.launch(Dispatchers.IO) {
            val count = dao.totalGames()

            completion(count)
        }
    }

    /**
     * This method does not switch dispatchers, so it runs on whatever thread writeBitmap uses.
     */
    override fun saveImage(image: Bitmap, imageId: String, type: ImageType) {
        val actualImageId = imageIdForGame(imageId, type)
        val filepath = filenameForImageId(actualImageId)

        fileCoordinator.writeBitmap(image, filepath)
    }

    override fun imageOfType(type: ImageType, imageId: String, handler: (Bitmap?) -> Unit) {
        val actualImageId = imageIdForGame(imageId, type)
        val filepath = filenameForImageId(actualImageId)

        fileCoordinator.readBitmap(filepath, handler)
    }

    /**
     * Has no completion callback, so callers cannot tell when the rows are gone.
     */
    fun clear() {
        GlobalScope.launch(Dispatchers.IO) {
            dao.clear()
        }
    }

    /**
     * Example: id "440" with LOGO gives "steamlogo:440", stored as
     * "<filesDir>/SteamGameImages/steamlogo:440.jpg".
     */
    private fun imageIdForGame(gameId: String, type: ImageType): String {
        return when (type) {
            ImageType.COVER -> {
                "steamcover:${gameId}"
            }
            ImageType.COVER_ARTWORK -> {
                "steamcover_art:${gameId}"
            }
            ImageType.LOGO -> {
                "steamlogo:${gameId}"
            }
            ImageType.MAIN_ARTWORK -> {
                "steamartwork:${gameId}"
            }
        }
    }

    private fun filenameForImageId(imageId: String): String {
        return "${imageDirectory()}/${imageId}.jpg"
    }

    private fun imageDirectory(): String {
        return "${AppContext.getInstance().filesDir.absolutePath}/SteamGameImages"
    }
}
