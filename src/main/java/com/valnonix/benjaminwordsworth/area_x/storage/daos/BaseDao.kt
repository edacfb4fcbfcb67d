package com.valnonix.benjaminwordsworth.area_x.storage.daos

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update

/**
 * Insert, update and delete operations shared by all Daos.
 */
interface BaseDao<T> {
	/**
	 * A clashing key replaces the stored row instead of failing the insert.
	 */
	@Insert(onConflict = OnConflictStrategy.REPLACE)
	suspend fun insert(vararg entity: T)

	@Update
	suspend fun update(vararg entity: T)

	@Delete
	suspend fun delete(vararg entity: T)
}
