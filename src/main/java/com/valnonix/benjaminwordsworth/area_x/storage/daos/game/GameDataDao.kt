/*
 * Room Dao for the gamedata table. Writes and deletes take GameData rows, while reads return Game,
 * which Room builds from each gamedata row together with its related rows; allGameIds returns only
 * the id column.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.daos.game

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.valnonix.benjaminwordsworth.area_x.storage.daos.BaseDao
import com.valnonix.benjaminwordsworth.area_x.storage.models.GameData.GameData
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game

@Dao
interface GameDataDao : BaseDao<GameData> {
    @Query("DELETE FROM gamedata")
    suspend fun clear()

    @Query("SELECT id FROM gamedata")
    suspend fun allGameIds(): List<String>

    /**
     * Rows are read from gamedata and mapped into Game with their related rows.
     */
    @Query("SELECT * FROM gamedata")
    suspend fun allGames(): List<Game>

	@Query("SELECT * FROM gamedata WHERE id IN (:ids)")
	suspend fun gamesWithIds(ids: List<String>): List<Game>

	/**
	 * Returns an empty list when no game has this franchiseId.
	 */
	@Query("SELECT * FROM gamedata WHERE franchiseId = :id")
	suspend fun gamesWithFranchiseId(id: String): List<Game>

	/**
	 * Deletes only gamedata rows; rating, release date and video rows for these ids sit in tables
	 * that have their own delete calls.
	 */
	@Query("DELETE FROM gamedata WHERE id IN (:gameIds)")
	suspend fun deleteGamesIn(gameIds: List<String>)

	@Insert(onConflict = OnConflictStrategy.REPLACE)
	suspend fun insertGames(games: List<GameData>)
}
