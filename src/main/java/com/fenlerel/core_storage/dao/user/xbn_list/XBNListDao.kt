/*
 * Reads and writes the xbn_list table with the same shape as PSNListDao. The LiveData queries
 * follow table changes, and the suspend ones return a snapshot.
 */
package com.fenlerel.core_storage.dao.user.xbn_list

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.fenlerel.core_storage.dao.BaseDao
import com.fenlerel.core_storage.entity.user.xbn_list.XBNListDataEntity
import com.fenlerel.core_storage.entity.user.xbn_list.XBNListEntity

@Dao
interface XBNListDao: BaseDao<XBNListDataEntity> {

    @Transaction
    @Query("SELECT * FROM xbn_list")
    fun liveLists(): LiveData<List<XBNListEntity>>

    @Transaction
    @Query("SELECT * FROM xbn_list WHERE id = :listId")
    fun liveList(listId: String): LiveData<XBNListEntity?>

    @Query("SELECT * FROM xbn_list")
    suspend fun lists(): List<XBNListDataEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: List<XBNListDataEntity>)

    @Delete
    suspend fun delete(entity: List<XBNListDataEntity>)

    /**
     * Removes only the list row; its items in xbn_list_item are deleted through
     * XBNListItemDao.deleteItemsWithListIds.
     */
    @Query("DELETE FROM xbn_list WHERE id = :id")
    suspend fun deleteList(id: String)

    /**
     * Empties xbn_list for every list.
     */
    @Query("DELETE FROM xbn_list")
    suspend fun clear()
}
