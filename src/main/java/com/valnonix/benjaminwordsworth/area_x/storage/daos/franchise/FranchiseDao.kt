/*
 * Room Dao for the franchise table: fetches one franchise by id, returning null when no row
 * matches, or several by id, and offers a replace-on-conflict bulk insert and a full clear.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.daos.franchise

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.valnonix.benjaminwordsworth.area_x.storage.daos.BaseDao
import com.valnonix.benjaminwordsworth.area_x.storage.models.franchise.Franchise

@Dao
interface FranchiseDao : BaseDao<Franchise> {
	@Query("SELECT * FROM franchise WHERE id = :id")
	suspend fun franchise(id: String): Franchise?

	@Query("SELECT * FROM franchise WHERE id IN (:ids)")
	suspend fun franchisesWithIds(ids: List<String>): List<Franchise>

	/**
	 * A row whose key already exists is replaced, not merged.
	 */
	@Insert(onConflict = OnConflictStrategy.REPLACE)
	suspend fun insertFranchises(franchises: List<Franchise>)

	@Query("DELETE FROM franchise")
	suspend fun clear()
}
