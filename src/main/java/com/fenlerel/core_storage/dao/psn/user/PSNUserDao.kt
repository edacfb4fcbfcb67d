/*
 * Holds user records, writing them as PSNUserDataEntity and reading them as PSNUserEntity. Reads
 * come as one-shot synchronous calls, suspend calls, or LiveData that Room re-runs whenever
 * psnuserdata changes, and lists are sorted by onlineId. insertFriendsAndDeleteMissing replaces
 * the stored set with a new list while always keeping one given user.
 */
package com.fenlerel.core_storage.dao.psn.user

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.fenlerel.core_storage.dao.BaseDao
import com.fenlerel.core_storage.entity.psn.user.PSNUserDataEntity
import com.fenlerel.core_storage.entity.psn.user.PSNUserEntity

@Dao
interface PSNUserDao : BaseDao<PSNUserDataEntity> {

    /**
     * Returns null when no row has this id, and blocks the caller until the read finishes.
     */
    @Transaction
    @Query("SELECT * FROM psnuserdata WHERE id = :userId LIMIT 1")
    fun userSync(userId: String): PSNUserEntity?

    @Transaction
    @Query("SELECT COUNT(*) FROM psnuserdata WHERE id = :userId")
    fun userCount(userId: String): Int

    @Transaction
    @Query("SELECT * FROM psnuserdata ORDER BY onlineId ASC")
    suspend fun users(): List<PSNUserEntity>

    @Transaction
    @Query("SELECT * FROM psnuserdata WHERE id IN (:userIds) ORDER BY onlineId ASC")
    fun usersWithIds(userIds: List<String>): List<PSNUserEntity>

    /**
     * The LiveData holds null while no row matches and updates after later writes to the table.
     */
    @Transaction
    @Query("SELECT * FROM psnuserdata WHERE id = :userId LIMIT 1")
    fun userLive(userId: String): LiveData<PSNUserEntity?>

    @Transaction
    @Query("SELECT * FROM psnuserdata ORDER BY onlineId ASC")
    fun usersLive(): LiveData<List<PSNUserEntity>?>

    /**
     * Reads only the id column, with no sorting.
     */
    @Transaction
    @Query("SELECT id FROM psnuserdata")
    suspend fun usersIds(): List<String>

    @Transaction
    @Query("DELETE FROM psnuserdata")
    suspend fun deleteAll()

    /**
     * With an empty list, NOT IN () is true for every row, so every row is deleted.
     */
    @Transaction
    @Query("DELETE FROM psnuserdata WHERE id NOT IN (:userIds)")
    suspend fun deleteNotInIds(userIds: List<String>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertUsers(users: List<PSNUserDataEntity>)

    /**
     * The insert and the prune share one transaction: friends X and Y with userId U keep X, Y and
     * U and delete everyone else, and an empty list keeps only U.
     */
    @Transaction
    suspend fun insertFriendsAndDeleteMissing(users: List<PSNUserDataEntity>, userId: String) {
        insertUsers(users)
        val ids = users.map { it.id }.toMutableList()
        if (!ids.contains(userId)) {
            ids.add(userId)
        }
        deleteNotInIds(ids)
    }
}
