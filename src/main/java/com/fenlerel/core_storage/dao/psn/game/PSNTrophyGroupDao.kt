/*
 * Writes PSN trophy group rows in bulk and empties their table.
 */
package com.fenlerel.core_storage.dao.psn.game

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fenlerel.core_storage.dao.BaseDao
import com.fenlerel.core_storage.entity.psn.game.PSNTrophyGroupEntity

@Dao
interface PSNTrophyGroupDao : BaseDao<PSNTrophyGroupEntity> {

    /**
     * REPLACE swaps out any stored row whose key clashes with an incoming one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTrophies(trophies: List<PSNTrophyGroupEntity>)

    @Query("DELETE FROM psntrophygroup")
    suspend fun deleteAll()
}
