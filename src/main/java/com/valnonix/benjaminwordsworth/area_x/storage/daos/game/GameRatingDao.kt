/*
 * Room Dao for gamerating rows: a bulk replace-on-conflict insert, deletion of every rating tied
 * to a list of game ids, and a full clear.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.daos.game

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.valnonix.benjaminwordsworth.area_x.storage.daos.BaseDao
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.GameRating

@Dao
interface GameRatingDao : BaseDao<GameRating> {
	@Insert(onConflict = OnConflictStrategy.REPLACE)
	suspend fun insertRatings(ratings: List<GameRating>)

	/**
	 * An empty gameIds list deletes nothing.
	 */
	@Query("DELETE FROM gamerating WHERE gameId IN (:gameIds)")
	suspend fun deleteRatingsIn(gameIds: List<String>)

	@Query("DELETE FROM gamerating")
	suspend fun clear()
}
