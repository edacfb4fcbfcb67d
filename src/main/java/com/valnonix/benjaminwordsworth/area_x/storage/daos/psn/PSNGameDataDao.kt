package com.valnonix.benjaminwordsworth.area_x.storage.daos.psn

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.valnonix.benjaminwordsworth.area_x.storage.daos.BaseDao
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNGameData
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNGameTrophies
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.trophies.PSNGameTrophyData
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.trophies.PSNPlatinumGame

@Dao
interface PSNGameDataDao : BaseDao<PSNGameData> {
	/**
	 * Returns null when no row has this gameId.
	 */
	@Query("SELECT * FROM PSNGameData WHERE gameId = :id")
	suspend fun gameTrophyData(id: String): PSNGameTrophyData?

	@Query("SELECT gameId FROM PSNGameData")
	suspend fun gameIds(): List<String>

	/**
	 * Reads only these four columns and only rows whose isPlatium is 1.
	 */
	@Query("SELECT id, itemId, gameName, isPlatium FROM PSNGameData WHERE isPlatium = 1")
	suspend fun platinumGames(): List<PSNPlatinumGame>

	@Transaction
	@Query("SELECT *, (SELECT * FROM gameData WHERE id = gameId) as game FROM PSNGameData")
	fun games(): List<PSNGameTrophies>

	@Transaction
	@Query("SELECT *, (SELECT * FROM gameData WHERE id = gameId) as game FROM PSNGameData WHERE gameId IN (:ids)")
	suspend fun gamesWithIds(ids: List<String>): List<PSNGameTrophies>

	/**
	 * With an empty gameIds list no row is excluded, so every row is returned.
	 */
	@Query("SELECT * FROM PSNGameData WHERE gameId NOT IN (:gameIds)")
	suspend fun gamesNotIn(gameIds: List<String>): List<PSNGameData>

	@Insert(onConflict = OnConflictStrategy.REPLACE)
	suspend fun insertGames(games: List<PSNGameData>)

	/**
	 * Matches on gameId; an empty list deletes nothing.
	 */
	@Query("DELETE FROM PSNGameData WHERE gameId IN (:gameIds)")
	suspend fun deleteGamesIn(gameIds: List<String>)

	@Query("DELETE FROM PSNGameData")
	suspend fun deleteAll()
}
