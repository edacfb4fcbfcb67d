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
    @Query("DELETE FROM gameData")
    suspend fun clear()

    @Query("SELECT gameId FROM gameData")
    suspend fun allGameIds(): List<String>

    /**
     * Rows are read from gameData but mapped into Game.
     */
    @Query("SELECT * FROM gameData")
    suspend fun allGames(): List<Game>

	@Query("SELECT * FROM gameData WHERE gameId IN (:ids)")
	suspend fun gamesWithIds(ids: List<String>): List<Game>

	/**
	 * franchiseIds must hold JSON array text; json_each yields one row per element, and the game
	 * matches if any element equals id.
	 */
	@Query("SELECT * FROM gameData WHERE :id IN (SELECT value FROM json_each(franchiseIds))")
	suspend fun gamesWithFranchiseId(id: String): List<Game>

	@Query("DELETE FROM gameData WHERE gameId IN (:gameIds)")
	suspend fun deleteGamesIn(gameIds: List<String>)

	@Insert(onConflict = OnConflictStrategy.REPLACE)
	suspend fun insertGames(games: List<GameData>)
}
