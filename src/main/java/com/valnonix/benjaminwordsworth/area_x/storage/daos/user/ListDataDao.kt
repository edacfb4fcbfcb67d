/*
 * Room DAO for list data rows, with batch upserts in blocking and suspending form, a batch delete
 * and a wipe of the whole table.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.daos.user

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.valnonix.benjaminwordsworth.area_x.storage.daos.BaseDao
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.ListData

@Dao
interface ListDataDao : BaseDao<ListData> {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSync(entity: List<ListData>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: List<ListData>)

    @Delete
    suspend fun delete(entity: List<ListData>)

    /**
     * Empties the table for every user, since no filter is applied.
     */
    @Query("DELETE FROM listdata")
    suspend fun clear()
}
