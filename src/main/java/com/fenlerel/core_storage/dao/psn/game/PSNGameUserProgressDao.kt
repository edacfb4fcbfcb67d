/*
 * Holds per-game user progress rows and syncs them to a fresh list. insertAndDeleteMissing writes
 * the list, then removes rows for game ids not in it, all in one transaction.
 */
package com.fenlerel.core_storage.dao.psn.game

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.fenlerel.core_storage.dao.BaseDao
import com.fenlerel.core_storage.entity.psn.game.PSNGameUserProgressEntity

@Dao
interface PSNGameUserProgressDao : BaseDao<PSNGameUserProgressEntity> {

    /**
     * Not suspend; insertAndDeleteMissing calls it inside its transaction to read every stored
     * row.
     */
    @Query("SELECT * FROM psngameuserprogress")
    fun userProgress(): List<PSNGameUserProgressEntity>

    @Query("DELETE FROM psngameuserprogress WHERE gameId IN (:gameIds)")
    suspend fun deleteGameIdsIn(gameIds: List<String>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertProgress(progess: List<PSNGameUserProgressEntity>)

    // Stores the given progress and removes stored progress for games not among them.
    @Transaction
    suspend fun insertAndDeleteMissing(progress: List<PSNGameUserProgressEntity>) {
        insertProgress(progress)
        val gameIds = progress.map { it.gameId }
        // For stored games 1, 2 and 3 and input games 2 and 4, the rows for 1 and 3 are selected.
        // An empty input selects all rows.
        val progressToDelete = userProgress().filter {
            !gameIds.contains(it.gameId)
        }
        deleteGameIdsIn(progressToDelete.map { it.gameId })
    }

    @Query("DELETE FROM psngameuserprogress")
    suspend fun deleteAll()
}
