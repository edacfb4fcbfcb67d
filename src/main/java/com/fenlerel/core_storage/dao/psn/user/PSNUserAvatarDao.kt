/*
 * Stores avatar rows keyed by userId. Besides clearing the table and deleting chosen users, it can
 * replace the stored set with a fresh avatar list while keeping one given user.
 */
package com.fenlerel.core_storage.dao.psn.user

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.fenlerel.core_storage.dao.BaseDao
import com.fenlerel.core_storage.entity.psn.user.PSNUserAvatarEntity

@Dao
interface PSNUserAvatarDao : BaseDao<PSNUserAvatarEntity> {

    @Transaction
    @Query("DELETE FROM psnuseravatar")
    suspend fun deleteAll()

    @Transaction
    @Query("DELETE FROM psnuseravatar WHERE userId NOT IN (:userIds)")
    suspend fun deleteNotInIds(userIds: List<String>)

    @Transaction
    @Query("DELETE FROM psnuseravatar WHERE userId IN (:userIds)")
    suspend fun deleteUsersWithIds(userIds: List<String>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAvatars(avatars: List<PSNUserAvatarEntity>)

    /**
     * The insert and the delete run in one transaction, so both commit or both roll back. The
     * given userId is always kept: avatars for A and B with userId C keep A, B and C and delete D,
     * and an empty list keeps only C.
     */
    @Transaction
    suspend fun insertAvatarsAndDeleteMissing(avatars: List<PSNUserAvatarEntity>, userId: String) {
        insertAvatars(avatars)
        // The list is copied into a mutable list so userId can be appended, and the contains check
        // stops it from being added twice.
        val ids = avatars.map { it.userId }.toMutableList()
        if (!ids.contains(userId)) {
            ids.add(userId)
        }
        deleteNotInIds(ids)
    }
}
