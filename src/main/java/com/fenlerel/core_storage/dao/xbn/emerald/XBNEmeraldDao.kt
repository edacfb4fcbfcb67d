/*
 * Room DAO for the xbn_emerald table: it reads all rows with the highest gameId first, counts rows
 * as LiveData, clears the table, and bulk-inserts rows that overwrite any stored row with the same
 * primary key.
 */
package com.fenlerel.core_storage.dao.xbn.emerald

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.fenlerel.core_storage.dao.BaseDao
import com.fenlerel.core_storage.entity.xbn.award.XBNEmeraldEntity

@Dao
interface XBNEmeraldDao: BaseDao<XBNEmeraldEntity> {
    @Transaction
    @Query("SELECT * FROM xbn_emerald ORDER BY gameId DESC;")
    suspend fun emeralds(): List<XBNEmeraldEntity>

    @Transaction
    @Query("SELECT count(*) FROM xbn_emerald;")
    fun emeraldCountLive(): LiveData<Int>

    /**
     * deleteAll and insertEmeralds are two separate transactions, so an observer of
     * emeraldCountLive can see zero between them.
     */
    @Transaction
    @Query("DELETE FROM xbn_emerald;")
    suspend fun deleteAll()

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertEmeralds(emerald: List<XBNEmeraldEntity>)
}
