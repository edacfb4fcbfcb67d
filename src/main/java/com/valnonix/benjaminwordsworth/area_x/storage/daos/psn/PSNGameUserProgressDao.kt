/*
 * Room Dao for psngameuserprogress rows: a bulk replace-on-conflict insert, deletion by a list of
 * gameIds, and a full wipe.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.daos.psn

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.valnonix.benjaminwordsworth.area_x.storage.daos.BaseDao
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNGameUserProgress

@Dao
interface PSNGameUserProgressDao : BaseDao<PSNGameUserProgress> {
	@Insert(onConflict = OnConflictStrategy.REPLACE)
	suspend fun insertProgress(progess: List<PSNGameUserProgress>)

	/**
	 * Removes every progress row; rows in psngame and the other PSN tables stay untouched.
	 */
	@Query("DELETE FROM psngameuserprogress")
	suspend fun deleteAll()

	/**
	 * The gameIds values are compared with the gameId column; an empty list deletes nothing.
	 */
	@Query("DELETE FROM psngameuserprogress WHERE gameId IN (:gameIds)")
	suspend fun deleteGameIdsIn(gameIds: List<String>)
}
