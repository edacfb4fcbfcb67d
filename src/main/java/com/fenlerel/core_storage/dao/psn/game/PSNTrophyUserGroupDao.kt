/*
 * Writes user trophy group rows in bulk and empties their table.
 */
package com.fenlerel.core_storage.dao.psn.game

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fenlerel.core_storage.dao.BaseDao
import com.fenlerel.core_storage.entity.psn.game.PSNTrophyUserGroupEntity

@Dao
interface PSNTrophyUserGroupDao : BaseDao<PSNTrophyUserGroupEntity> {

    /**
     * REPLACE deletes a stored row with a clashing key before inserting the new one, so later data
     * overwrites earlier data.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTrophies(trophies: List<PSNTrophyUserGroupEntity>)

    @Query("DELETE FROM psntrophyusergroup")
    suspend fun deleteAll()
}
