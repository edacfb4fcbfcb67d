/*
 * Room DAO for list tags. Rows are written as ListTagDataEntity and read either as that plain type
 * or as ListTagEntity within a transaction. insertAndDeleteMissing makes one user's stored tags
 * match a given list in one transaction: upsert first, then reread that user's rows and delete
 * those whose id is absent.
 */
package com.fenlerel.core_storage.dao.tags

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.fenlerel.core_storage.dao.BaseDao
import com.fenlerel.core_storage.entity.tags.ListTagDataEntity
import com.fenlerel.core_storage.entity.tags.ListTagEntity

@Dao
interface ListTagsDao: BaseDao<ListTagDataEntity> {

    @Transaction
    @Query("SELECT * FROM list_tag WHERE userId = :userId")
    fun liveTags(userId: String): LiveData<List<ListTagEntity?>>

    @Transaction
    @Query("SELECT * FROM list_tag WHERE userId = :userId")
    suspend fun tags(userId: String): List<ListTagEntity?>

    /**
     * Returns the plain stored rows that delete accepts, which is why the sync below reads through
     * tagData rather than tags.
     */
    @Query("SELECT * FROM list_tag WHERE userId = :userId")
    suspend fun tagData(userId: String): List<ListTagDataEntity>

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: List<ListTagDataEntity>)

    @Transaction
    @Delete
    suspend fun delete(entity: List<ListTagDataEntity>)

    /**
     * Matches on id alone, with no userId check.
     */
    @Transaction
    @Query("DELETE FROM list_tag WHERE id = :id")
    suspend fun deleteTag(id: String)

    // Stored tags whose id is not in the new list get removed
    @Transaction
    suspend fun insertAndDeleteMissing(
        tags: List<ListTagDataEntity>,
        userId: String
    ) {
        insert(tags)

        // Example: stored ids 1, 2, 3 and given ids 1, 3 leave 2 missing; an empty tags list
        // deletes every tag of that user.
        val missing = tagData(userId).filter { entity ->
            tags.firstOrNull { tag ->
                tag.id == entity.id
            } == null
        }

        delete(missing)
    }

    @Query("DELETE FROM list_tag")
    suspend fun clear()
}
