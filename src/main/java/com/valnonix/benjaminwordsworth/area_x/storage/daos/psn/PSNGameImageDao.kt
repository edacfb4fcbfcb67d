/*
 * Room Dao that, beyond the BaseDao operations, only bulk-inserts PSNGameImage rows, replacing
 * rows whose key already exists.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.daos.psn

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import com.valnonix.benjaminwordsworth.area_x.storage.daos.BaseDao
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNGameImage

@Dao
interface PSNGameImageDao : BaseDao<PSNGameImage> {
	@Insert(onConflict = OnConflictStrategy.REPLACE)
	suspend fun insertImages(images: List<PSNGameImage>)
}
