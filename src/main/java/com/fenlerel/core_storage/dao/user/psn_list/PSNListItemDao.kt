/*
 * Stores list entries in psn_list_item, each row carrying a listId and a position.
 */
package com.fenlerel.core_storage.dao.user.psn_list

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fenlerel.core_storage.dao.BaseDao
import com.fenlerel.core_storage.entity.user.psn_list.PSNListItemEntity

@Dao
interface PSNListItemDao: BaseDao<PSNListItemEntity> {

    @Query("SELECT * from psn_list_item")
    suspend fun items(): List<PSNListItemEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: List<PSNListItemEntity>)

    @Delete
    suspend fun delete(entity: List<PSNListItemEntity>)

    /**
     * Room expands listIds into one placeholder per id, so an empty list deletes nothing.
     */
    @Query("DELETE FROM psn_list_item WHERE listId IN (:listIds)")
    suspend fun deleteItemsWithListIds(listIds: List<String>)

    /**
     * Changes one row only. Other items keep their positions, so a move needs one call for each
     * shifted item.
     */
    @Query("UPDATE psn_list_item SET position = :position WHERE id = :id")
    suspend fun updateItemPosition(id: String, position: Int)
}
