/*
 * Room DAO for stored Steam users, where one steamId is the user and the other rows are friends.
 * Reads come as LiveData, blocking calls or suspending calls. insertFriendsAndDeleteMissing
 * replaces the friend set in one transaction: it upserts the given users, then deletes every row
 * whose steamId is neither among them nor the given userId.
 */
package com.fenlerel.core_storage.dao.steam

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.fenlerel.core_storage.dao.BaseDao
import com.fenlerel.core_storage.entity.steam.SteamUserEntity

@Dao
interface SteamUserDao: BaseDao<SteamUserEntity> {

    @Transaction
    @Query("SELECT * FROM steamuser WHERE steamId = :id")
    fun userLive(id: String): LiveData<SteamUserEntity?>

    @Transaction
    @Query("SELECT * FROM steamuser WHERE steamId = :id")
    fun userSync(id: String): SteamUserEntity?

    @Transaction
    @Query("SELECT * FROM steamuser")
    suspend fun users(): List<SteamUserEntity?>

    /**
     * Ids with no stored row are simply absent, so the result can be shorter than ids.
     */
    @Transaction
    @Query("SELECT * FROM steamuser WHERE steamId IN (:ids)")
    fun usersWithIds(ids: List<String>): List<SteamUserEntity?>

    @Transaction
    @Query("SELECT steamId FROM steamuser")
    fun userIds(): List<String?>

    /**
     * Friends are every stored user other than the given one. It emits again when the table
     * changes.
     */
    @Transaction
    @Query("SELECT * FROM steamuser WHERE steamId != :steamId")
    fun friendsLive(steamId: String): LiveData<List<SteamUserEntity?>>

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertUsers(users: List<SteamUserEntity>)

    /**
     * The upsert and the delete commit together, so no reader sees the new users beside friends
     * that are about to go.
     */
    @Transaction
    suspend fun insertFriendsAndDeleteMissing(
        users: List<SteamUserEntity>,
        userId: String
    ) {
        insertUsers(users)

        // Example: users a and b with userId u give the keep list [a, b, u], so a stored row c is
        // deleted.
        val current = users
            .map { it.steamId }
            .toMutableList()

        // The user's own record is kept as well
        if (!current.contains(userId))
            current.add(userId)

        // With an empty users list only the userId row survives.
        deleteNotInIds(current)
    }

    @Query("DELETE FROM steamuser WHERE steamId NOT IN (:userIds)")
    suspend fun deleteNotInIds(userIds: List<String>)

    @Query("SELECT COUNT(steamId) FROM steamuser WHERE steamId != :steamId")
    fun friendCountLive(steamId: String): LiveData<Int>

    /**
     * Unlike the other deletes here, clear is not suspend and blocks its caller.
     */
    @Query("DELETE FROM steamuser")
    fun clear()
}
