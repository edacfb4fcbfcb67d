/*
 * Room DAO for per-list display configs: a LiveData view of one listId's row, batch inserts that
 * replace clashing rows in blocking and suspending forms, and deletes by entity, by a set of list
 * ids or of the whole table.
 */
package com.fenlerel.core_storage.dao.settings

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.fenlerel.core_storage.dao.BaseDao
import com.fenlerel.core_storage.entity.user.ListDisplayConfigEntity

@Dao
interface ListDisplayConfigDao: BaseDao<ListDisplayConfigEntity> {

    /**
     * Emits null until the list has a row, then emits again on each table change.
     */
    @Query("SELECT * FROM listdisplayconfig where listId = :listId")
    fun liveListConfig(listId: String): LiveData<ListDisplayConfigEntity?>

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSync(entity: List<ListDisplayConfigEntity>)

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: List<ListDisplayConfigEntity>)

    @Delete
    suspend fun delete(entity: List<ListDisplayConfigEntity>)

    /**
     * An empty listIds list matches nothing, so nothing is deleted.
     */
    @Query("DELETE FROM listdisplayconfig WHERE listId IN (:listIds)")
    suspend fun deleteConfigsWithListIds(listIds: List<String>)

    @Query("DELETE FROM listdisplayconfig")
    suspend fun clear()

}
