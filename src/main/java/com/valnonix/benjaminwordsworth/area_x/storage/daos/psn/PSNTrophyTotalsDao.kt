/*
 * Room Dao for psntrophytotals rows: a bulk replace-on-conflict insert, deletion of the totals for
 * listed gameIds, and a full wipe.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.daos.psn

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.valnonix.benjaminwordsworth.area_x.storage.daos.BaseDao
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNTrophyTotals

@Dao
interface PSNTrophyTotalsDao : BaseDao<PSNTrophyTotals> {
	@Insert(onConflict = OnConflictStrategy.REPLACE)
	suspend fun insertTotals(totals: List<PSNTrophyTotals>)

	/**
	 * gameIds are compared with the gameId column; an empty list deletes nothing.
	 */
	@Query("DELETE FROM psntrophytotals WHERE gameId IN (:gameIds)")
	suspend fun deleteGameIdsIn(gameIds: List<String>)

	/**
	 * Wipes all totals whatever their game; deleteGameIdsIn drops only some.
	 */
	@Query("DELETE FROM psntrophytotals")
	suspend fun deleteAll()
}
