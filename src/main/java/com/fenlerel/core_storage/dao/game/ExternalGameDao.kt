/*
 * Room access to the ExternalGame table, read and deleted by lists of areaxId; inserts replace
 * rows whose key conflicts.
 */
package com.fenlerel.core_storage.dao.game

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fenlerel.core_storage.dao.BaseDao
import com.fenlerel.core_storage.entity.game.ExternalGameEntity

@Dao
interface ExternalGameDao : BaseDao<ExternalGameEntity> {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertGames(ratings: List<ExternalGameEntity>)

    /**
     * Ids with no stored row are absent from the result, so it may be shorter than the input.
     */
    @Query("SELECT * FROM ExternalGame WHERE areaxId IN (:ids)")
    suspend fun gamesWithIds(ids: List<String>): List<ExternalGameEntity>

    @Query("DELETE FROM ExternalGame WHERE areaxId IN (:areaxIds)")
    suspend fun deleteGamesIn(areaxIds: List<String>)

    @Query("DELETE FROM ExternalGame")
    suspend fun clear()
}
