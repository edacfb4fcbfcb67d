/*
 * Keeps a user's following connections in the local database through the DAO, and caches images of
 * connected users as JPEG files in app storage. Each write starts a coroutine on the IO dispatcher
 * in GlobalScope and returns at once. Where a handler is given, it runs on the main thread after
 * the DAO call has finished. Image paths come from the image type plus the user id, and image
 * types with no mapping are skipped.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.repos.community

import android.graphics.Bitmap

import com.valnonix.benjaminwordsworth.area_x.enums.friends.ConnectionType
import com.valnonix.benjaminwordsworth.area_x.enums.user.UserImageType
import com.valnonix.benjaminwordsworth.area_x.interfaces.images.UserImageCache
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.storage.LocalFileCoordinator
import com.valnonix.benjaminwordsworth.area_x.storage.daos.community.UserConnectionDao
import com.valnonix.benjaminwordsworth.area_x.storage.databases.Database
import com.valnonix.benjaminwordsworth.area_x.storage.models.community.UserConnection

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The DAO defaults to the shared database one but can be passed in.
 */
class UserConnectionsRepo(
    private val dao: UserConnectionDao = Database.getUserConnectionDao()
): UserImageCache {
    private val fileCoordinator = LocalFileCoordinator()

    // ===========================================================================
    // Following
    // ===========================================================================

    suspend fun following(userId: String): List<UserConnection> {
        return dao.connections(userId, ConnectionType.FOLLOWING.value)
    }

    /**
     * Syncs the stored list to the given one: insert all, then delete stored ids absent from it.
     * Example: stored [a, b, c], users [b, d] gives missing [a, c], so b and d are written and a
     * and c removed. An empty list removes every following row for the owner.
     */
    fun saveFollowingAndDeleteMissing(users: List<UserConnection>, ownerId: String) {
        GlobalScope.launch(Dispatchers.IO) {
            val followingIds = dao.connectionIds(
                ownerId = ownerId,
                connectionType = ConnectionType.FOLLOWING.value
            )

            val userIds = users.map { it.userId }
            val missing = followingIds.filter { !userIds.contains(it) }

            dao.insert(users)

            // Skips the delete query when nothing is missing.
            if (!missing.isEmpty()) {
                dao.deleteConnectionsInIds(
                    ids = missing,
                    ownerId = ownerId,
                    connectionType = ConnectionType.FOLLOWING.value
                )
            }
        }
    }

    fun saveFollowing(following: UserConnection, handler: () -> Unit) {
        GlobalScope.launch(Dispatchers.IO) {
            dao.insert(following)

            // Switches to Main so the handler can touch UI once the insert is done.
            GlobalScope.launch(Dispatchers.Main) {
                handler()
            }
        }
    }

    fun saveFollowings(following: List<UserConnection>, handler: () -> Unit) {
        GlobalScope.launch(Dispatchers.IO) {
            dao.insert(following)

            GlobalScope.launch(Dispatchers.Main) {
                handler()
            }
        }
    }

    /**
     * Removes the single FOLLOWING row matching both this connection id and owner.
     */
    fun deleteFollowing(followingId: String, userId: String, handler: () -> Unit) {
        GlobalScope.launch(Dispatchers.IO) {
            dao.deleteConnection(
                connectionId = followingId,
                ownerId = userId,
                connectionType = ConnectionType.FOLLOWING.value
            )

            GlobalScope.launch(Dispatchers.Main) {
                handler()
            }
        }
    }

    // =============================================================================================
    // Cache
    // =============================================================================================

    override fun userImage(type: UserImageType, id: String, handler: (Bitmap?) -> Unit) {
        // For unmapped types the handler is never called.
        val imageId = imageIdForUser(id, type) ?: return

        val filename = filenameForImageId(imageId)

        fileCoordinator.readBitmap(filename, handler)
    }

    override fun saveImage(image: Bitmap, ofType: UserImageType, id: String) {
        // Unmapped types are silently not saved.
        val imageId = imageIdForUser(id, ofType) ?: return

        val filename = filenameForImageId(imageId)

        fileCoordinator.writeBitmap(image, filename)
    }

    /**
     * Clears only database rows; cached image files stay on disk.
     */
    fun clear() {
        GlobalScope.launch(Dispatchers.IO) {
            dao.clear()
        }
    }

    /**
     * Example: AVATAR with id "u1" gives "userconnectioncover:u1".
     */
    private fun imageIdForUser(userId: String, type: UserImageType): String? {
        return when (type) {
            UserImageType.AVATAR -> "userconnectioncover:$userId"
            UserImageType.PROFILE_HEADER_BACKGROUND -> "userconnectioncover_art:$userId"
            UserImageType.REVIEW_BACKGROUND -> null // Does not apply to reviews
            UserImageType.LIST_BACKGROUND -> null
            UserImageType.LIST_ICON -> null // Does not apply to lists
        }
    }

    /**
     * Example: "<filesDir>/AreaXFriendsImages/userconnectioncover:u1.jpg".
     */
    private fun filenameForImageId(imageId: String): String {
        return "${imageDirectory()}/$imageId.jpg"
    }

    private fun imageDirectory(): String {
        return "${AppContext.instance.filesDir.absolutePath}/AreaXFriendsImages"
    }
}
