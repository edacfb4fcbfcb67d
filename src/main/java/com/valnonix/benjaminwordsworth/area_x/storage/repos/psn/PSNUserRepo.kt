/*
 * Keeps PlayStation Network users in local storage: user rows, avatars and trophy summaries go
 * into three database tables through their DAOs, and cover images are saved as JPEG files in a
 * folder under the app's files directory. Most writes and reads run in GlobalScope coroutines on
 * Dispatchers.IO and report back through callbacks, so those callbacks run on a background thread.
 * saveFriends stores the fetched friends first. When the fetch holds every friend, it then removes
 * stored users that are no longer listed, deleting their cover files and their rows in all three
 * tables. The methods ending in Sync, and friendsCount, query the DAO on the caller's thread.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.repos.psn

import android.graphics.Bitmap

import com.valnonix.benjaminwordsworth.area_x.enums.game.ImageType
import com.valnonix.benjaminwordsworth.area_x.interfaces.psn.PSNUserCache
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.models.psn.PSNFriend
import com.valnonix.benjaminwordsworth.area_x.models.psn.PSNFriendsFetchResult
import com.valnonix.benjaminwordsworth.area_x.storage.LocalFileCoordinator
import com.valnonix.benjaminwordsworth.area_x.storage.daos.psn.PSNUserAvatarDao
import com.valnonix.benjaminwordsworth.area_x.storage.daos.psn.PSNUserDao
import com.valnonix.benjaminwordsworth.area_x.storage.daos.psn.PSNUserTrophySummaryDao
import com.valnonix.benjaminwordsworth.area_x.storage.databases.Database
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNUser
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNUserAvatar
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNUserData

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Each DAO defaults to the shared Database instance, so a caller can pass its own DAOs in place of
 * these.
 */
class PSNUserRepo(
    private val userDao: PSNUserDao = Database.getPsnUserDao(),
    private val avatarDao: PSNUserAvatarDao = Database.getPsnUserAvatarDao(),
    private val trophySummaryDao: PSNUserTrophySummaryDao = Database.getPsnUserTrophySummaryDao(),
    private val gameRepo: PSNGameRepo = PSNGameRepo()
) : PSNUserCache {

    private val fileCoordinator = LocalFileCoordinator()

    /**
     * The image folder is created when the repo is built, so later bitmap writes have a directory
     * to write into.
     */
    init {
        fileCoordinator.createDirectory(imageDirectory())
    }

    override fun saveFriends(result: PSNFriendsFetchResult, mainUserId: String, completion: () -> Unit) {
        // With an empty main id nothing is saved or pruned, and completion runs at once on the
        // caller's thread.
        if (mainUserId.isEmpty()) {
            completion()
            return
        }

        GlobalScope.launch(Dispatchers.IO) {
            saveUsers(result.friends)

            // Only prune stale users when the full friend list was fetched
            if (result.friendIds.size == result.friends.size) {
                val validIds = result.friendIds.toMutableList()
                // The main user's id is added so that pruning does not delete the main user's own
                // stored row.
                validIds.add(mainUserId)
                // Completion is not called here, because deleteUsersNotInIds calls it after its
                // deletions finish.
                deleteUsersNotInIds(validIds, completion)
            } else {
                completion()
            }
        }
    }

    override fun savedFriends(userId: String, completion: (List<PSNFriend>) -> Unit) {
        GlobalScope.launch(Dispatchers.IO) {
            // Leaves out the row for userId, so the caller's own account is not returned as a
            // friend.
            completion(userDao.users().filter { it.accountId != userId }.map { it.toFriend() })
        }
    }

    override fun savedUsersWithIds(userIds: List<String>, completion: (List<PSNUser>) -> Unit) {
        GlobalScope.launch(Dispatchers.IO) {
            val users = userDao.usersWithIds(userIds)
            completion(users)
        }
    }

    override fun friendsCount(mainUserId: String): Int {
        return userDao.userCount(mainUserId)
    }

    fun savedFriendsSync(): List<PSNUser> {
        return userDao.users()
    }

    fun userSync(accountId: String): PSNUser? {
        return userDao.userWithId(accountId)
    }

    fun insertUser(psnUser: PSNUser, handler: () -> Unit) {
        GlobalScope.launch(Dispatchers.IO) {
            userDao.insert(psnUser.data)
            // An empty avatar list is skipped, so no insert call is made for it.
            if (psnUser.avatars.isNotEmpty())
                avatarDao.insertAvatars(psnUser.avatars)
            psnUser.summary?.let { trophySummaryDao.insert(it) }
            handler()
        }
    }

    /**
     * Gathers all rows first so that each table gets a single batch insert. Trophy summaries are
     * not written on this path.
     */
    private suspend fun saveUsers(users: List<PSNFriend>) {
        val data = mutableListOf<PSNUserData>()
        val avatars = mutableListOf<PSNUserAvatar>()

        for (it in users) {
            val user = it.toUser()
            data.add(user.data)
            avatars.addAll(user.avatars)
        }

        userDao.insertUsers(data)
        avatarDao.insertAvatars(avatars)
    }

    override fun saveImage(image: Bitmap, imageId: String, type: ImageType) {
        // Only COVER images are stored; other types return without writing.
        if (type != ImageType.COVER)
            return

        // For example, imageId "123" gives "psnusercover:123", which is saved as
        // PSNUserImages/psnusercover:123.jpg under filesDir.
        val userId = imageIdForUser(imageId, type)
        val path = filenameForImageId(userId)
        fileCoordinator.writeBitmap(image, path)
    }

    override fun imageOfType(type: ImageType, imageId: String, handler: (Bitmap?) -> Unit) {
        // For any type other than COVER, this returns without calling handler, so the caller gets
        // no callback.
        if (type != ImageType.COVER)
            return

        val userId = imageIdForUser(imageId, type)
        val path = filenameForImageId(userId)
        fileCoordinator.readBitmap(path, handler)
    }

    private fun imageIdForUser(userId: String, imageType: ImageType): String {
        return when (imageType) {
            ImageType.COVER -> "psnusercover:$userId"
            ImageType.COVER_ARTWORK -> "psnusercover_art:$userId"
            ImageType.LOGO -> "psnuserlogo:$userId"
            ImageType.MAIN_ARTWORK -> "psnuserartwork:$userId"
        }
    }

    private fun filenameForImageId(imageId: String): String {
        return "${imageDirectory()}/$imageId.jpg"
    }

    private fun imageDirectory(): String {
        return "${AppContext.getInstance().filesDir.absolutePath}/PSNUserImages"
    }

    private fun deleteUsersNotInIds(userIds: List<String>, completion: () -> Unit) {
        GlobalScope.launch(Dispatchers.IO) {
            val storedIds = userDao.usersIds()

            // An id is invalid when it is stored but missing from userIds. Each check scans the
            // list, so the cost grows with both sizes.
            val invalidIds = storedIds.filter { !userIds.contains(it) }
            for (id in invalidIds) {
                val fileId = imageIdForUser(id, ImageType.COVER)
                val path = filenameForImageId(fileId)
                fileCoordinator.deleteFile(File(path))
            }

            // The same id list is used for all three tables, so no avatars or summaries are left
            // for users that were removed.
            userDao.deleteUsersWithIds(invalidIds)
            avatarDao.deleteUsersWithIds(invalidIds)
            trophySummaryDao.deleteUsersWithIds(invalidIds)

            completion()
        }
    }

    /**
     * Runs without a callback, so callers cannot tell when the three tables are empty.
     */
    fun clear() {
        GlobalScope.launch(Dispatchers.IO) {
            userDao.deleteAll()
            avatarDao.deleteAll()
            trophySummaryDao.deleteAll()
        }
    }

}
