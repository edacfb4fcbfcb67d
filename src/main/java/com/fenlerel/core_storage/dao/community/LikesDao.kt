/*
 * Room access to the Likes table, used by itemId: batch inserts, a single-item lookup, per-item
 * deletion and a full clear.
 */
package com.fenlerel.core_storage.dao.community

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.fenlerel.core_storage.dao.BaseDao
import com.fenlerel.core_storage.entity.community.LikeEntity

@Dao
interface LikesDao : BaseDao<LikeEntity> {

    @Insert
    suspend fun insert(entity: List<LikeEntity>)

    @Insert
    fun insertSync(entity: List<LikeEntity>)

    /**
     * Null when no like is stored for the item.
     */
    @Query("SELECT * FROM Likes WHERE itemId = :id")
    suspend fun itemWithId(id: String): LikeEntity?

    @Query("DELETE FROM Likes WHERE itemId = :itemId")
    suspend fun deleteLike(itemId: String)

    @Query("DELETE FROM Likes")
    suspend fun clear()
}
