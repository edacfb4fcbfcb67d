/*
 * Room Dao for the likes table, whose queries match on itemId: a single lookup, a single delete, a
 * full clear, and a suspend list insert that dedupes by itemId before calling the blocking
 * insertSync.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.daos.community

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.valnonix.benjaminwordsworth.area_x.storage.daos.BaseDao
import com.valnonix.benjaminwordsworth.area_x.storage.models.community.Like

/**
 * Lookups and deletes match a like by the itemId it points to.
 */
@Dao
interface LikesDao : BaseDao<Like> {
	/**
	 * Likes Dao
	 */
	@Query("SELECT * FROM likes WHERE itemId = :id")
	suspend fun itemWithId(id: String): Like?

	@Query("DELETE FROM likes WHERE itemId = :itemId")
	suspend fun deleteLike(itemId: String)

	@Insert(onConflict = OnConflictStrategy.REPLACE)
	fun insertSync(entity: List<Like>)

	/**
	 * Shared
	 */
	suspend fun insert(entity: List<Like>) {
		// Keeps the first like per itemId; for example, likes for items a, b, a write two rows.
		insertSync(entity.distinctBy { it.itemId })
	}

	@Query("DELETE FROM likes")
	suspend fun clear()
}
