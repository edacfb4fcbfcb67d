/*
 * Room DAO for list display configuration rows, with batch insert, batch delete and a full-table
 * clear.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.daos.user

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.valnonix.benjaminwordsworth.area_x.storage.daos.BaseDao
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.ListDisplayConfig

@Dao
interface ListDisplayConfigDao : BaseDao<ListDisplayConfig> {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSync(entity: List<ListDisplayConfig>)

    /**
     * Unlike insertSync, this uses Room's default ABORT strategy, so inserting a row whose primary
     * key already exists throws instead of replacing it.
     */
    @Insert
    suspend fun insert(entity: List<ListDisplayConfig>)

    @Delete
    suspend fun delete(entity: List<ListDisplayConfig>)

    @Query("DELETE FROM listdisplayconfig")
    suspend fun clear()
}
