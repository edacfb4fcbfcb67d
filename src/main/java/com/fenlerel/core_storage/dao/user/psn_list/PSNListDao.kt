/*
 * Reads and writes the psn_list table. The LiveData queries re-emit whenever Room sees the table
 * change, and the suspend ones return one snapshot.
 */
package com.fenlerel.core_storage.dao.user.psn_list

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.fenlerel.core_storage.dao.BaseDao
import com.fenlerel.core_storage.entity.user.psn_list.PSNListDataEntity
import com.fenlerel.core_storage.entity.user.psn_list.PSNListEntity

@Dao
interface PSNListDao: BaseDao<PSNListDataEntity> {

    @Transaction
    @Query("SELECT * FROM psn_list")
    fun listsLive(): LiveData<List<PSNListEntity>>

    /**
     * The LiveData holds null while no list has this id.
     */
    @Query("SELECT * FROM psn_list WHERE id = :listId")
    fun liveList(listId: String): LiveData<PSNListEntity?>

    @Query("SELECT * FROM psn_list")
    suspend fun lists(): List<PSNListDataEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: List<PSNListDataEntity>)

    @Delete
    suspend fun delete(entity: List<PSNListDataEntity>)

    /**
     * Touches only psn_list; item rows are deleted through deleteItemsWithListIds in
     * PSNListItemDao.
     */
    @Query("DELETE FROM psn_list WHERE id = :id")
    suspend fun deleteList(id: String)

    @Query("DELETE FROM psn_list")
    suspend fun clear()
}
