/*
 * Keeps Steam user records through a DAO and keeps Steam user images as JPEG files under the app's
 * files directory. Most DAO calls run in GlobalScope coroutines on the IO dispatcher and report
 * back through callbacks, so those callbacks run off the main thread. Only userTotal switches to
 * Main before calling back. The sync methods query the DAO directly on the caller's thread.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.repos.steam

import android.graphics.Bitmap

import com.valnonix.benjaminwordsworth.area_x.enums.game.ImageType
import com.valnonix.benjaminwordsworth.area_x.interfaces.steam.SteamUserCache
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.storage.LocalFileCoordinator
import com.valnonix.benjaminwordsworth.area_x.storage.daos.steam.SteamUserDao
import com.valnonix.benjaminwordsworth.area_x.storage.databases.Database
import com.valnonix.benjaminwordsworth.area_x.storage.models.steam.SteamUser

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SteamUserRepo (
    internal val dao: SteamUserDao = Database.getSteamUserDao()
) : SteamUserCache {

    private val fileCoordinator = LocalFileCoordinator()

    /**
     * Runs on the caller's thread with no dispatcher switch, so the caller picks the thread.
     */
    fun userSync(id: String): SteamUser? {
        return dao.userWithId(id)
    }

    fun insertUser(steamUser: SteamUser, handler: () -> Unit) {
        GlobalScope.launch(Dispatchers.IO) {
            dao.insert(steamUser)
            handler()
        }
    }

    override fun saveUsers(users: List<SteamUser>, completion: () -> Unit) {
         GlobalScope.launch(Dispatchers.IO) {
             dao.insertUsers(users)
             completion()
         }
    }

    /**
     * Replaces the saved set with users but keeps the row for userId. A null or empty userId calls
     * completion at once and changes nothing.
     */
    override fun overrideUsers(users: List<SteamUser>, userId: String?, completion: () -> Unit) {
        if (userId.isNullOrEmpty()) {
            completion()
            return
        }

        GlobalScope.launch(Dispatchers.IO) {
            val ids = users.map{ it.steamId }
            // Stale ids are taken before the insert. For example, with saved [a, b, c], userId b
            // and users [c, d], stale is [a]. The insert then adds d, and a is deleted.
            val staleIds = dao.userIds().filter { it != userId && !ids.contains(it) }

            dao.insertUsers(users)

            if (staleIds.isNotEmpty()) {
                dao.deleteUsersIn(staleIds)
            }

            completion()
        }
    }

    override fun savedUsers(completion: (List<SteamUser>) -> Unit) {
        GlobalScope.launch(Dispatchers.IO) {
            completion(dao.users())
        }
    }

    suspend fun savedUsersSync(): List<SteamUser> {
        return dao.users()
    }

    override fun savedUsersWithIds(userIds:List<String>, completion: (List<SteamUser>) -> Unit) {
        GlobalScope.launch(Dispatchers.IO) {
            completion(dao.usersWithIds(userIds))
        }
    }

    override fun userTotal(completion: (Int) -> Unit) {
        GlobalScope.launch(Dispatchers.IO) {
            val result = dao.totalUsers()

            // The count is read on IO, then handed to a Main coroutine so completion runs on the
            // main thread.
            GlobalScope.launch(Dispatchers.Main) {
                completion(result)
            }
        }
    }

    override fun saveImage(image: Bitmap, imageId: String, type: ImageType) {
        val fullImageId = imageIdForUser(imageId, type)
        val name = filenameForImageId(fullImageId)

        fileCoordinator.writeBitmap(image, name)
    }

    override fun imageOfType(type: ImageType, imageId: String, handler: (Bitmap?) -> Unit) {
        // Only COVER images are read. For any other type the handler is never called.
        if (type != ImageType.COVER) {
            return
        }

        val fullImageId = imageIdForUser(imageId, type)
        val name = filenameForImageId(fullImageId)

        fileCoordinator.readBitmap(name, handler)
    }

    /**
     * This is fire-and-forget with no callback. It clears DAO rows but leaves the saved image
     * files in place.
     */
    fun clear() {
        GlobalScope.launch(Dispatchers.IO) {
            dao.clear()
        }
    }

    /**
     * For example, id 42 with COVER gives steamusercover:42, which filenameForImageId turns into
     * <filesDir>/SteamUserImages/steamusercover:42.jpg.
     */
    private fun imageIdForUser(userId: String, type: ImageType): String {
        return when (type) {
            ImageType.MAIN_ARTWORK -> "steamuserartwork:$userId"
            ImageType.LOGO -> "steamuserlogo:$userId"
            ImageType.COVER -> "steamusercover:$userId"
            ImageType.COVER_ARTWORK -> "steamusercover_art:$userId"
        }
    }

    private fun filenameForImageId(imageId: String): String {
        return "${imageDirectory()}/$imageId.jpg"
    }

    private fun imageDirectory(): String {
        return "${AppContext.instance.filesDir.absolutePath}/SteamUserImages"
    }
}
