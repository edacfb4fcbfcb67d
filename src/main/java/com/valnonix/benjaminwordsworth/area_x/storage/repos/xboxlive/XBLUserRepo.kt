/*
 * Caches Xbox Live user records through a DAO and stores each user's cover image as a JPEG under
 * the app's files directory. Most callback methods run the DAO work on the IO dispatcher in
 * GlobalScope and then launch the completion on the Main dispatcher. overrideUsers saves the given
 * users, then deletes every stored user outside that list and the current id, removing each one's
 * cover file first. Image paths combine a type-specific prefix, the user id and a directory that
 * is created when the repo is built.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.repos.xboxlive

import android.graphics.Bitmap

import com.valnonix.benjaminwordsworth.area_x.enums.game.ImageType
import com.valnonix.benjaminwordsworth.area_x.interfaces.xboxlive.XboxLiveUserCache
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.storage.LocalFileCoordinator
import com.valnonix.benjaminwordsworth.area_x.storage.daos.xboxlive.XBLUserDao
import com.valnonix.benjaminwordsworth.area_x.storage.databases.Database
import com.valnonix.benjaminwordsworth.area_x.storage.models.xboxlive.user.XBLUser

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class XBLUserRepo(private val dao: XBLUserDao = Database.getXblUserDao()): XboxLiveUserCache {

    private val fileCoordinator = LocalFileCoordinator()

    init {
        // The directory is created up front so that saveImage can write files without checking for
        // it first.
        fileCoordinator.createDirectory(imageDirectory())
    }

    fun userSync(xuid: String): XBLUser? {
        // Runs on the caller's thread with no dispatcher switch and passes the nullable DAO result
        // straight through.
        return dao.userWithId(xuid)
    }

    override fun savedUsersWithIds(userIds: List<String>, completion: (List<XBLUser>) -> Unit) {
        GlobalScope.launch(Dispatchers.IO) {
            val result = dao.usersWithIds(userIds)
            GlobalScope.launch(Dispatchers.Main) {
                completion(result)
            }
        }
    }

    override fun savedUsers(completion: (List<XBLUser>) -> Unit) {
        GlobalScope.launch(Dispatchers.IO) {
            val result = dao.users()
            GlobalScope.launch(Dispatchers.Main) {
                completion(result)
            }
        }
    }

    suspend fun savedUsersSync(): List<XBLUser> {
        return dao.usersSync()
    }

    override fun userTotal(): Int {
        return dao.userCount()
    }

    fun insertUser(xblUser: XBLUser, handler: () -> Unit) {
        GlobalScope.launch(Dispatchers.IO) {
            dao.insert(xblUser.data)
            // Unlike the other completions, handler runs on the IO dispatcher, not Main.
            handler()
        }
    }

    override fun saveUsers(users: List<XBLUser>, completion: () -> Unit) {
        GlobalScope.launch(Dispatchers.IO) {
            dao.insertUsers(users.map {
                it.data
            })
            GlobalScope.launch(Dispatchers.Main) {
                completion()
            }
        }
    }

    override fun overrideUsers(users: List<XBLUser>, currentUserId: String, completion: () -> Unit) {
        GlobalScope.launch(Dispatchers.IO) {
            dao.insertUsers(users.map {
                it.data
            })
            // Keep the given users and the current user, drop everyone else
            val userIdsToIgnore = users.map { it.xuid } + currentUserId
            // Example: with given users a and b and current id c, the keep list is [a, b, c], so a
            // stored user d is deleted.
            deleteUsersNotInIds(userIdsToIgnore)
            GlobalScope.launch(Dispatchers.Main) {
                completion()
            }
        }
    }

    private suspend fun deleteUsersNotInIds(userIds: List<String>) {
        // Every stored id is checked against the keep list with a linear contains.
        val usersToDelete = dao.usersIds().filter {
            !userIds.contains(it)
        }
        // Only the COVER file is removed, because that is the only image type saveImage writes.
        usersToDelete.forEach { userId ->
            val imageFilename = filenameForImageId(imageIdForUser(userId, ImageType.COVER))
            fileCoordinator.deleteFile(File(imageFilename))
        }
        // The DAO delete is skipped when there are no stale users.
        if (usersToDelete.isNotEmpty()) {
            dao.deleteUsersWith(usersToDelete)
        }
    }

    fun clear() {
        GlobalScope.launch(Dispatchers.IO) {
            // Only database rows are removed; files in the image directory are left in place.
            dao.deleteAll()
        }
    }

    override fun saveImage(image: Bitmap, imageId: String, type: ImageType) {
        // Images of types other than COVER are silently dropped.
        when(type) {
            ImageType.COVER -> {
                val filename = filenameForImageId(imageIdForUser(imageId, type))
                fileCoordinator.writeBitmap(image, filename)
            }
            else -> {

            }
        }
    }

    override fun imageOfType(type: ImageType, imageId: String, handler: (Bitmap?) -> Unit) {
        // For types other than COVER nothing is read and handler is never called.
        when(type) {
            ImageType.COVER -> {
                val filename = filenameForImageId(imageIdForUser(imageId, type))
                fileCoordinator.readBitmap(filename, handler)
            }
            else -> {

            }
        }
    }

    private fun imageIdForUser(userId: String, type: ImageType): String {
        return when (type) {
            ImageType.COVER -> "xblusercover:$userId"
            ImageType.LOGO -> "xbluserlogo:$userId"
            ImageType.MAIN_ARTWORK -> "xbluserartwork:$userId"
            ImageType.COVER_ARTWORK -> "xblusercover_art:$userId"
        }
    }

    private fun filenameForImageId(imageId: String): String {
        // Example: user id 42 with COVER gives "<filesDir>/XBLUserImages/xblusercover:42.jpg".
        return "${imageDirectory()}/$imageId.jpg"
    }

    private fun imageDirectory(): String {
        // The path is rebuilt from AppContext.instance on every call, so AppContext must be set
        // before the repo is constructed.
        val context = AppContext.instance
        return context.filesDir.absolutePath + "/XBLUserImages"
    }
}
