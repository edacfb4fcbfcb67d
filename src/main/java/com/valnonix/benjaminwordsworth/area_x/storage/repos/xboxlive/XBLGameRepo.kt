/*
 * Caches Xbox Live games, their per-user rows and their images. Game rows go to two DAOs, bitmaps
 * go to files in an app-private directory, and achievements are handed to XBLAchievementRepo. The
 * callback methods run DAO work on Dispatchers.IO through GlobalScope and then launch again on
 * Dispatchers.Main to deliver the result. The blocking and suspend variants run on the caller's
 * context. Image file names are built from the game id and ImageType, so removing a game can also
 * find and delete its files.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.repos.xboxlive

import android.graphics.Bitmap

import com.valnonix.benjaminwordsworth.area_x.enums.game.ImageType
import com.valnonix.benjaminwordsworth.area_x.interfaces.xboxlive.XboxLiveGameCache
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.models.xboxlive.XboxGameUserAchievements
import com.valnonix.benjaminwordsworth.area_x.storage.LocalFileCoordinator
import com.valnonix.benjaminwordsworth.area_x.storage.daos.xboxlive.XBLGameDataDao
import com.valnonix.benjaminwordsworth.area_x.storage.daos.xboxlive.XBLGameUserDataDao
import com.valnonix.benjaminwordsworth.area_x.storage.databases.Database
import com.valnonix.benjaminwordsworth.area_x.storage.models.xboxlive.achievement.XboxAchievement
import com.valnonix.benjaminwordsworth.area_x.storage.models.xboxlive.game.XBLGame

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The DAOs default to the Database singletons but can be passed in, for example in tests.
 */
class XBLGameRepo(
        internal val gameDao: XBLGameDataDao = Database.getXblGameDataDao(),
        internal val gameUserDao: XBLGameUserDataDao = Database.getXblGameUserDataDao()
) : XboxLiveGameCache {

    private val fileCoordinator = LocalFileCoordinator()
    val achievementCache = XBLAchievementRepo()

    init {
        // Runs at construction so the directory exists before saveImage writes into it; this needs
        // AppContext to be initialized first.
        fileCoordinator.createDirectory(imageDirectory())
    }

    override fun savedGames(completion: (List<XBLGame>) -> Unit) {
        GlobalScope.launch(Dispatchers.IO) {
            val games = gameDao.getGames()
            GlobalScope.launch(Dispatchers.Main) {
                completion(games)
            }
        }
    }

    override suspend fun savedGames(): List<XBLGame> {
        return gameDao.getGames()
    }

    override fun imageOfType(type: ImageType, imageId: String, handler: (Bitmap?) -> Unit) {
        val filename = filenameForImageId(imageIdForGame(imageId, type))
        fileCoordinator.readBitmap(filename, handler)
    }

    /**
     * Queries on the caller's thread, unlike the callback overload below.
     */
    fun gamesWithIds(ids: List<String>): List<XBLGame> {
        return gameDao.getGamesWithIds(ids)
    }

    fun gamesWithIds(ids: List<String>, handler: (List<XBLGame>) -> Unit) {
        GlobalScope.launch(Dispatchers.IO) {
            val cachedGames = gameDao.getGamesWithIds(ids)
            GlobalScope.launch(Dispatchers.Main) {
                handler(cachedGames)
            }
        }
    }

    fun gameWithId(id: String, completion: (XBLGame?) -> Unit) {
        GlobalScope.launch(Dispatchers.IO) {
            val game = gameDao.getGameWithId(id)
            GlobalScope.launch(Dispatchers.Main) {
                completion(game)
            }
        }
    }

    /**
     * Replaces the cache with the incoming games that have a userSummary. Example: cached {A,B}
     * and incoming {B,C} upserts B and C, reports only C as new, and deletes A's rows and all of
     * A's image files. An incoming game without a summary counts as absent, so its cached copy is
     * deleted.
     */
    override fun overrideGames(games: List<XboxGameUserAchievements>, completion: (List<XboxGameUserAchievements>) -> Unit) {
        GlobalScope.launch(Dispatchers.IO) {
            val gamesWithSummary = games.filter { it.userSummary != null }
            val cachedGames = gameDao.getGames()
            val incomingGamesAsCached = gamesWithSummary.map { XBLGame(it) }

            val cachedKeys = cachedGames.map { it.id }
            // Incoming ids can be null, so they are dropped here; a null id never matches a cached
            // key.
            val incomingKeys = gamesWithSummary.mapNotNull { it.id }

            val newGames = gamesWithSummary.filter { !cachedKeys.contains(it.id) }
            val keysToDelete = cachedGames.filter { !incomingKeys.contains(it.id) }.map { it.id }

            gameDao.insertGames(incomingGamesAsCached.map { it.data })
            // A game with no userData gets only a data row.
            gameUserDao.insertGames(incomingGamesAsCached.mapNotNull { it.userData })

            if (keysToDelete.isNotEmpty()) {
                gameDao.deleteGamesWithIds(keysToDelete)
                gameUserDao.deleteGamesWithIds(keysToDelete)

                // Every image file type is removed for each pruned game.
                for (gId in keysToDelete) {
                    for (type in ImageType.values()) {
                        val path = filenameForImageId(imageIdForGame(gId, type))
                        fileCoordinator.deleteFile(File(path))
                    }
                }
            }

            // The callback receives the original incoming objects, not the converted XBLGame rows.
            GlobalScope.launch(Dispatchers.Main) {
                completion(newGames)
            }
        }
    }

    override fun saveGames(games: List<XboxGameUserAchievements>, completion: () -> Unit) {
        GlobalScope.launch(Dispatchers.IO) {
            val toSave = games.filter { it.userSummary != null }.map { XBLGame(it) }
            gameDao.insertGames(toSave.map { it.data })
            gameUserDao.insertGames(toSave.mapNotNull { it.userData })

            GlobalScope.launch(Dispatchers.Main) {
                completion()
            }
        }
    }

    override fun saveImage(image: Bitmap, imageId: String, type: ImageType) {
        val filename = filenameForImageId(imageIdForGame(imageId, type))
        fileCoordinator.writeBitmap(image, filename, type.getCompressFormat())
    }

    /**
     * Stores achievements only for games already cached. It is fire-and-forget: there is no
     * callback and no signal when the game is missing.
     */
    fun saveAchievementsIfGameIsSaved(achievements: List<XboxAchievement>, gameId: String) {
        GlobalScope.launch(Dispatchers.IO) {
            val game = gameDao.getGameWithId(gameId)
            if (game != null) {
                achievementCache.saveAchievements(achievements)
            }
        }
    }

    fun clear() {
        GlobalScope.launch(Dispatchers.IO) {
            // Files are deleted before the rows because the ids come from gameDao; after deleteAll
            // there would be no ids left to build the file names.
            for (gameId in gameDao.gameIds()) {
                for (type in ImageType.values()) {
                    val imageId = imageIdForGame(gameId, type)
                    val filename = filenameForImageId(imageId)
                    fileCoordinator.deleteFile(File(filename))
                }
            }

            gameDao.deleteAll()
            gameUserDao.deleteAll()
            achievementCache.clear()
        }
    }

    /**
     * The when is exhaustive, so adding an ImageType requires a new prefix here. The prefixes
     * differ, so two image types of the same game never share a file.
     */
    private fun imageIdForGame(gameId: String, type: ImageType): String {
        return when (type) {
            ImageType.COVER -> "xblcover:$gameId"
            ImageType.COVER_ARTWORK -> "xblcover_art:$gameId"
            ImageType.LOGO -> "xbllogo:$gameId"
            ImageType.MAIN_ARTWORK -> "xblartwork:$gameId"
        }
    }

    private fun filenameForImageId(imageId: String): String {
        // Always uses ".jpg" whatever the compress format. For example, game "123" with COVER
        // gives filesDir/XBLGameImages/xblcover:123.jpg.
        return imageDirectory() + "/" + imageId + ".jpg"
    }

    private fun imageDirectory(): String {
        val context = AppContext.getInstance()
        return context.filesDir.absolutePath + "/XBLGameImages"
    }
}
