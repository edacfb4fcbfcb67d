/*
 * Room Dao that, beyond the BaseDao operations, only bulk-inserts PSNGameUserDetails rows,
 * replacing rows whose key already exists.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.daos.psn

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import com.valnonix.benjaminwordsworth.area_x.storage.daos.BaseDao
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNGameUserDetails

@Dao
interface PSNGameUserDetailsDao : BaseDao<PSNGameUserDetails> {
	@Insert(onConflict = OnConflictStrategy.REPLACE)
	suspend fun insertGames(games: List<PSNGameUserDetails>)
}
