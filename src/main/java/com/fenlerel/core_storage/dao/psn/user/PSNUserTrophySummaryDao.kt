/*
 * Stores trophy summary rows per userId and supports clearing the table, deleting chosen users and
 * a bulk insert that replaces rows on key conflict.
 */
package com.fenlerel.core_storage.dao.psn.user

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.fenlerel.core_storage.dao.BaseDao
import com.fenlerel.core_storage.entity.psn.user.PSNUserTrophySummaryEntity

@Dao
interface PSNUserTrophySummaryDao : BaseDao<PSNUserTrophySummaryEntity> {

    @Transaction
    @Query("DELETE FROM psnusertrophysum")
    suspend fun deleteAll()

    /**
     * Deletes only rows whose userId appears in the list, so an empty list deletes nothing.
     */
    @Transaction
    @Query("DELETE FROM psnusertrophysum WHERE userId IN (:userIds)")
    suspend fun deleteUsersWithIds(userIds: List<String>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(items: List<PSNUserTrophySummaryEntity>)
}
