/*
 * Room DAO for xbluserdata rows, read back as XBNUserEntity by xuid, by an id list, or all at once
 * ordered by gamerScore descending, as suspend calls, blocking calls or LiveData.
 * insertFriendsAndDeleteMissing chains insertUsers and deleteNotInIds in one transaction.
 * Afterwards the table holds only the given users plus the own user, if that user was stored.
 */
package com.fenlerel.core_storage.dao.xbn.user

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.fenlerel.core_storage.dao.BaseDao
import com.fenlerel.core_storage.entity.xbn.user.XBNUserDataEntity
import com.fenlerel.core_storage.entity.xbn.user.XBNUserEntity

@Dao
interface XBNUserDao: BaseDao<XBNUserDataEntity> {
    @Transaction
    @Query("SELECT * FROM xbluserdata WHERE xuid = :xuid;")
    fun userSync(xuid: String): XBNUserEntity?

    @Transaction
    @Query("SELECT * FROM xbluserdata WHERE xuid = :xuid;")
    suspend fun user(xuid: String): XBNUserEntity?

    @Query("SELECT xuid FROM xbluserdata;")
    suspend fun usersIds(): List<String>

    /**
     * The highest gamerscore comes first.
     */
    @Transaction
    @Query("SELECT * FROM xbluserdata ORDER BY gamerScore DESC;")
    suspend fun users(): List<XBNUserEntity>

    @Transaction
    @Query("SELECT count(*) FROM xbluserdata;")
    suspend fun userCount(): Int

    @Transaction
    @Query("SELECT * FROM xbluserdata WHERE xuid = :xuid;")
    fun userLive(xuid: String): LiveData<XBNUserEntity?>

    @Transaction
    @Query("SELECT * FROM xbluserdata ORDER BY gamerScore DESC;")
    suspend fun usersSync(): List<XBNUserEntity?>

    @Transaction
    @Query("SELECT * FROM xbluserdata ORDER BY gamerScore DESC;")
    fun usersLive(): LiveData<List<XBNUserEntity?>>

    @Transaction
    @Query("SELECT * FROM xbluserdata WHERE xuid IN (:ids) ORDER BY gamerScore DESC;")
    suspend fun usersWithIds(ids: List<String>): List<XBNUserEntity?>

    /**
     * Every row whose xuid is missing from userIds is removed, and with an empty list the test
     * matches nothing, so every row would go.
     */
    @Transaction
    @Query("DELETE FROM xbluserdata WHERE xuid NOT IN (:userIds)")
    suspend fun deleteNotInIds(userIds: List<String>)

    @Query("DELETE FROM xbluserdata;")
    suspend fun deleteAll()

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertUsers(users: List<XBNUserDataEntity>)

    @Transaction
    suspend fun insertFriendsAndDeleteMissing(users: List<XBNUserDataEntity>, userId: String) {
        insertUsers(users)
        // Keep the own user while removing friends that are no longer present
        val userIds = users.map { it.xuid }.toMutableList()
        // Example: users with xuids A and B and userId C give the keep list [A, B, C]. If C is
        // already among the users, it isn't added twice, and with no users the list is just [C].
        if (!userIds.contains(userId)) {
            userIds.add(userId)
        }
        deleteNotInIds(userIds)
    }
}
