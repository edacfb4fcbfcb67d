/*
 * Room DAO for links stored per userId: it reads one user's links, upserts or deletes batches,
 * removes links by tag id or by link id, and syncs a user's links through insertAndDeleteMissing,
 * which upserts, then deletes the stored links the given list lacks.
 */
package com.fenlerel.core_storage.dao.tags

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.fenlerel.core_storage.dao.BaseDao
import com.fenlerel.core_storage.entity.tags.ListTagLinkEntity

@Dao
interface ListTagLinkDao: BaseDao<ListTagLinkEntity> {

    @Query("SELECT * FROM list_tag_link WHERE userId = :userId")
    suspend fun links(userId: String): List<ListTagLinkEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: List<ListTagLinkEntity>)

    @Delete
    suspend fun delete(entity: List<ListTagLinkEntity>)

    /**
     * The query has no userId filter, so links to tagId are removed for every user.
     */
    @Query("DELETE FROM list_tag_link WHERE tagId = :tagId")
    suspend fun deleteLinksWithTagId(tagId: String)

    @Query("DELETE FROM list_tag_link WHERE id IN (:ids)")
    suspend fun deleteLinkIds(ids: List<String>)

    // Stored links whose id is not in the new list get removed
    @Transaction
    suspend fun insertAndDeleteMissing(
        links: List<ListTagLinkEntity>,
        userId: String
    ) {
        insert(links)

        // Only this user's stored links are checked, matched by id against the whole given list;
        // an empty list deletes all of them.
        val missing = links(userId).filter { entity ->
            links.firstOrNull { link ->
                link.id == entity.id
            } == null
        }

        delete(missing)
    }

    @Query("DELETE FROM list_tag_link")
    suspend fun clear()
}
