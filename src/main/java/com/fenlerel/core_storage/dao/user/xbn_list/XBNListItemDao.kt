/*
 * Stores list entries in xbn_list_item, each row carrying a listId and a position.
 */
package com.fenlerel.core_storage.dao.user.xbn_list

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fenlerel.core_storage.dao.BaseDao
import com.fenlerel.core_storage.entity.user.xbn_list.XBNListItemEntity

@Dao
interface XBNListItemDao: BaseDao<XBNListItemEntity> {

    @Query("SELECT * from xbn_list_item")
    suspend fun items(): List<XBNListItemEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: List<XBNListItemEntity>)

    @Delete
    suspend fun delete(entity: List<XBNListItemEntity>)

    /**
     * Room expands listIds into one placeholder per id, so an empty list deletes nothing.
     */
    @Query("DELETE FROM xbn_list_item WHERE listId IN (:listIds)")
    suspend fun deleteItemsWithListIds(listIds: List<String>)

    /**
     * Changes one row only. Other items keep their positions, so a move needs one call for each
     * shifted item.
     */
    @Query("UPDATE xbn_list_item SET position = :position WHERE id = :id")
    suspend fun updateItemPosition(id: String, position: Int)
}
