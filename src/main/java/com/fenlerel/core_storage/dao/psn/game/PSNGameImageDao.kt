/*
 * Inserts PSN game image rows in bulk and empties their table.
 */
package com.fenlerel.core_storage.dao.psn.game

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fenlerel.core_storage.dao.BaseDao
import com.fenlerel.core_storage.entity.psn.game.PSNGameImageEntity

@Dao
interface PSNGameImageDao : BaseDao<PSNGameImageEntity> {
    /**
     * IGNORE keeps the stored row when a key clashes, so the incoming image is dropped instead of
     * updating it.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertImages(images: List<PSNGameImageEntity>)

    @Query("DELETE FROM psngameimage")
    suspend fun clear()
}
