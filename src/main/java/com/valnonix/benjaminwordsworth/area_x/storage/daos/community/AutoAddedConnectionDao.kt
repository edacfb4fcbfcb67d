/*
 * Room Dao over auto_connection that reads the stored user ids for a service value, clears the
 * table, and inserts lists after dropping repeated (userId, service) pairs.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.daos.community

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.valnonix.benjaminwordsworth.area_x.storage.daos.BaseDao
import com.valnonix.benjaminwordsworth.area_x.storage.models.community.AutoAddedConnection

@Dao
interface AutoAddedConnectionDao : BaseDao<AutoAddedConnection> {
	@Insert(onConflict = OnConflictStrategy.REPLACE)
	fun insertSync(entity: List<AutoAddedConnection>)

	@Query("SELECT userId from auto_connection WHERE service = :type")
	suspend fun connectionUserIds(type: Int): List<String>

	@Query("DELETE FROM auto_connection")
	suspend fun clear()

	/**
	 * Shared Connection Dao
	 */
	suspend fun insert(entity: List<AutoAddedConnection>) {
		// Only the first entry of each (userId, service) pair reaches insertSync, which replaces
		// stored rows on a key conflict.
		insertSync(entity.distinctBy { it.userId to it.service })
	}
}
