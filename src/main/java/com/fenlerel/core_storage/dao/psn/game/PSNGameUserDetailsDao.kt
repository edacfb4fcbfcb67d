/*
 * Writes PSN game user detail rows in bulk and empties their table.
 */
package com.fenlerel.core_storage.dao.psn.game

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fenlerel.core_storage.dao.BaseDao
import com.fenlerel.core_storage.entity.psn.game.PSNGameUserDetailsEntity

@Dao
interface PSNGameUserDetailsDao : BaseDao<PSNGameUserDetailsEntity> {

    /**
     * REPLACE deletes any stored row whose key clashes and inserts the new one, so the latest
     * values win.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertGames(games: List<PSNGameUserDetailsEntity>)

    /**
     * Removes every row in psngameuserdetails.
     */
    @Query("DELETE FROM psngameuserdetails")
    suspend fun clear()
}
