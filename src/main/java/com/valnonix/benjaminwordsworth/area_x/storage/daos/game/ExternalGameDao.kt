/*
 * Room Dao over externalgame rows, which are read and deleted by matching their areaxId column
 * against a list of ids, plus a replace-on-conflict bulk insert and a full clear.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.daos.game

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.valnonix.benjaminwordsworth.area_x.storage.daos.BaseDao
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.ExternalGame

@Dao
interface ExternalGameDao: BaseDao<ExternalGame> {
	/**
	 * Ids absent from the table are skipped, so the result can be shorter than ids.
	 */
	@Query("SELECT * FROM externalgame WHERE areaxId IN (:ids)")
	suspend fun gamesWithIds(ids: List<String>): List<ExternalGame>

	@Query("DELETE FROM externalgame WHERE areaxId IN (:areaxIds)")
	suspend fun deleteGamesIn(areaxIds: List<String>)

	@Insert(onConflict = OnConflictStrategy.REPLACE)
	suspend fun insertGames(ratings: List<ExternalGame>)

	@Query("DELETE FROM externalgame")
	suspend fun clear()
}
