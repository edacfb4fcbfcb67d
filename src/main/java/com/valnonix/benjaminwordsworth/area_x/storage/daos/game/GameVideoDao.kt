/*
 * Room Dao for video rows: a bulk replace-on-conflict insert, deletion of every video tied to a
 * list of game ids, and a full clear.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.daos.game

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.valnonix.benjaminwordsworth.area_x.storage.daos.BaseDao
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.GameVideo

@Dao
interface GameVideoDao : BaseDao<GameVideo> {
	@Insert(onConflict = OnConflictStrategy.REPLACE)
	suspend fun insertVideos(videos: List<GameVideo>)

	/**
	 * An empty gameIds list deletes nothing.
	 */
	@Query("DELETE FROM video WHERE gameId IN (:gameIds)")
	suspend fun deleteVideosIn(gameIds: List<String>)

	@Query("DELETE FROM video")
	suspend fun clear()
}
