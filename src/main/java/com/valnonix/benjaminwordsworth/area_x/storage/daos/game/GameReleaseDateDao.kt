/*
 * Room Dao for releasedate rows: a bulk replace-on-conflict insert, deletion of every date tied to
 * a list of game ids, and a full clear.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.daos.game

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.valnonix.benjaminwordsworth.area_x.storage.daos.BaseDao
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.GameReleaseDate

@Dao
interface GameReleaseDateDao : BaseDao<GameReleaseDate> {
	@Insert(onConflict = OnConflictStrategy.REPLACE)
	suspend fun insertDates(dates: List<GameReleaseDate>)

	/**
	 * An empty gameIds list deletes nothing.
	 */
	@Query("DELETE FROM releasedate WHERE gameId IN (:gameIds)")
	suspend fun deleteDatesIn(gameIds: List<String>)

	@Query("DELETE FROM releasedate")
	suspend fun clear()
}
