/*
 * Room Dao for psngame rows. Reads return either bare PSNGameData or relation types that Room
 * assembles from several tables; those queries carry @Transaction so each parent row and its
 * related rows are read together. Writes are a replace-on-conflict bulk insert and deletes by id
 * or of everything.
 */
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
	 * Returns null when no psngame row has this id.
	 */
	@Transaction
	@Query("SELECT * FROM psngame WHERE id = :id")
	suspend fun gameTrophyData(id: String): PSNGameTrophyData?

	@Query("SELECT id FROM psngame")
	suspend fun gameIds(): List<String>

	/**
	 * The user's progress rows whose platinum count is 1, each with its game, trophies and images.
	 */
	@Transaction
	@Query("SELECT * FROM psngameuserprogress WHERE platinum = 1")
	suspend fun platinumGames(): List<PSNPlatinumGame>

	/**
	 * Not suspend, so it blocks the calling thread; Room rejects main-thread queries by default.
	 */
	@Transaction
	@Query("SELECT * FROM psngame")
	fun games(): List<PSNGameTrophies>

	@Transaction
	@Query("SELECT * FROM psngame WHERE id IN (:ids)")
	suspend fun gamesWithIds(ids: List<String>): List<PSNGameTrophies>

	/**
	 * Returns the games whose id is missing from gameIds; for example, stored a, b, c with [a, b]
	 * returns c. An empty list returns every game.
	 */
	@Query("SELECT * FROM psngame WHERE id NOT IN (:gameIds)")
	suspend fun gamesNotIn(gameIds: List<String>): List<PSNGameData>

	@Insert(onConflict = OnConflictStrategy.REPLACE)
	suspend fun insertGames(games: List<PSNGameData>)

	/**
	 * Matches on id; an empty list deletes nothing.
	 */
	@Query("DELETE FROM psngame WHERE id IN (:gameIds)")
	suspend fun deleteGamesIn(gameIds: List<String>)

	/**
	 * Removes only psngame rows; progress and trophy totals are cleared through their own Daos.
	 */
	@Query("DELETE FROM psngame")
	suspend fun deleteAll()
}
