/*
 * Room access to the releasedate table on its own; unlike GameDao.insertDates, inserts here
 * replace conflicting rows rather than throwing.
 */
package com.fenlerel.core_storage.dao.game

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fenlerel.core_storage.dao.BaseDao
import com.fenlerel.core_storage.entity.game.GameReleaseDateEntity

@Dao
interface GameReleaseDateDao : BaseDao<GameReleaseDateEntity> {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDates(dates: List<GameReleaseDateEntity>)

    /**
     * Deletes the same rows as GameDao.deleteReleaseDatesIn.
     */
    @Query("DELETE FROM releasedate WHERE gameId IN (:gameIds)")
    suspend fun deleteDatesIn(gameIds: List<String>)

    @Query("DELETE FROM releasedate")
    suspend fun clear()
}
