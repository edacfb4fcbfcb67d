/*
 * Stores a user's lists in listdata and keeps the listdisplayconfig rows of removed lists from
 * lingering. A single list is observed by id, and all of a user's lists are read sorted by name,
 * both as UserListEntity relation objects. insertAndDeleteMissing upserts the given lists, deletes
 * that user's stored lists missing from them, then drops the display configs of the deleted ids,
 * all in one transaction.
 */
package com.fenlerel.core_storage.dao.user

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.fenlerel.core_storage.dao.BaseDao
import com.fenlerel.core_storage.entity.user.ListDataEntity
import com.fenlerel.core_storage.entity.user.UserListEntity

@Dao
interface ListDataDao: BaseDao<ListDataEntity> {

    // region Select
    @Transaction
    @Query("""
        SELECT * FROM listdata
        WHERE id = :listId
    """)
    fun listLive(listId: String): LiveData<UserListEntity?>

    @Transaction
    @Query("""
        SELECT * FROM listdata
        WHERE userId = :userId
        ORDER BY name ASC
    """)
    suspend fun lists(userId: String): List<UserListEntity>
    // endregion

    // region Insert
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: List<ListDataEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSync(entity: List<ListDataEntity>)
    // endregion

    // region Delete
    @Delete
    suspend fun delete(entity: List<ListDataEntity>)

    @Query("""
        DELETE FROM listdata WHERE id = :listId
    """)
    suspend fun delete(listId: String)

    @Query("DELETE FROM listdata")
    suspend fun clear()

    @Transaction
    suspend fun insertAndDeleteMissing(listsToSave: List<ListDataEntity>, userId: String) {
        insert(listsToSave)

        // Each UserListEntity is unwrapped to its ListDataEntity row through data, and a stored
        // list survives only if an incoming list has the same id.
        val deletedLists = lists(userId)
            .map { it.data }
            .filter { entity -> listsToSave.none { it.id == entity.id } }
        delete(deletedLists)

        val deletedListIds = deletedLists.map { it.id }.distinct()
        // When nothing was deleted the config delete is skipped, so the IN clause never runs with
        // an empty list.
        if (deletedListIds.isEmpty()) return
        deleteConfigs(deletedListIds)
    }
    // endregion

    // region Helpers
    @Query("""
        DELETE FROM listdisplayconfig
        WHERE listId IN (:listIds)
    """)
    suspend fun deleteConfigs(listIds: List<String>)
    // endregion
}
