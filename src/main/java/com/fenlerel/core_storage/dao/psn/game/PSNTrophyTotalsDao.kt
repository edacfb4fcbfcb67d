/*
 * Holds per-game trophy total rows and syncs them to a fresh list. insertAndDeleteMissing writes
 * the list with REPLACE, then deletes totals for game ids missing from it, inside one transaction.
 */
package com.fenlerel.core_storage.dao.psn.game

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.fenlerel.core_storage.dao.BaseDao
import com.fenlerel.core_storage.entity.psn.game.PSNTrophyTotalsEntity

@Dao
interface PSNTrophyTotalsDao : BaseDao<PSNTrophyTotalsEntity> {

    @Query("SELECT * FROM psntrophytotals")
    fun allTotals(): List<PSNTrophyTotalsEntity>

    @Query("DELETE FROM psntrophytotals")
    suspend fun deleteAll()

    @Query("DELETE FROM psntrophytotals WHERE gameId IN (:gameIds)")
    suspend fun deleteGameIdsIn(gameIds: List<String>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTotals(totals: List<PSNTrophyTotalsEntity>)

    // Stores the given totals and removes stored totals for games not among them.
    @Transaction
    suspend fun insertAndDeleteMissing(totals: List<PSNTrophyTotalsEntity>) {
        insertTotals(totals)
        val gameIds = totals.map { it.gameId }
        // Reads all stored totals after the insert and keeps those whose gameId is absent: stored
        // 1 and 2 with input 2 selects 1. An empty input selects all.
        val itemsToDelete = allTotals().filter {
            !gameIds.contains(it.gameId)
        }
        deleteGameIdsIn(itemsToDelete.map { it.gameId })
    }
}
