/*
 * Room access to the auto_connection table: batch inserts from coroutine or blocking callers, a
 * userId lookup by service, and a full wipe.
 */
package com.fenlerel.core_storage.dao.community

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.fenlerel.core_storage.dao.BaseDao
import com.fenlerel.core_storage.entity.community.AutoAddedConnectionEntity

@Dao
interface AutoAddedConnectionDao : BaseDao<AutoAddedConnectionEntity> {

    @Insert
    suspend fun insert(entity: List<AutoAddedConnectionEntity>)

    @Insert
    fun insertSync(entity: List<AutoAddedConnectionEntity>)

    /**
     * Returns an empty list when no row has that service value.
     */
    @Query("SELECT userId FROM auto_connection WHERE service = :type")
    suspend fun connectionUserIds(type: Int): List<String>

    @Query("DELETE FROM auto_connection")
    suspend fun clear()
}
