/*
 * Mirrors a user's game-of-the-year picks in the gameofyear table through Room. Reads sort by year
 * descending, then runnerUp ascending, and come back either as LiveData of the related
 * GameOfTheYearEntity or as bare rows. insertAndDeleteMissing upserts a new list, then deletes
 * stored rows of that user that it lacks, all in one transaction.
 */
package com.fenlerel.core_storage.dao.user

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.fenlerel.core_storage.dao.BaseDao
import com.fenlerel.core_storage.entity.user.goty.GameOfTheYearDataEntity
import com.fenlerel.core_storage.entity.user.goty.GameOfTheYearEntity

@Dao
interface GameOfTheYearDao: BaseDao<GameOfTheYearDataEntity> {

    // region Select
    @Transaction
    @Query("""
        SELECT * FROM gameofyear
        WHERE userId = :userId
        ORDER BY year DESC, runnerUp ASC
    """)
    fun gameOfYearsLive(userId: String): LiveData<List<GameOfTheYearEntity>>

    @Query("""
        SELECT * FROM gameofyear
        WHERE userId = :userId
        ORDER BY year DESC, runnerUp ASC
    """)
    suspend fun gameOfYears(userId: String): List<GameOfTheYearDataEntity>
    // endregion

    // region Insert
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: List<GameOfTheYearDataEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSync(entity: List<GameOfTheYearDataEntity>)
    // endregion

    // region Delete
    @Delete
    suspend fun delete(entity: List<GameOfTheYearDataEntity>)

    @Query("DELETE FROM gameofyear")
    suspend fun clear()

    @Transaction
    suspend fun insertAndDeleteMissing(games: List<GameOfTheYearDataEntity>, userId: String) {
        // The upsert comes first, so the read that follows already sees the new rows and none of
        // them can be picked for deletion.
        insert(games)

        // A stored row is kept only when an incoming row matches it on year, runnerUp and gameId
        // together, so changing the game in one slot removes the row that held the old game.
        val toDelete = gameOfYears(userId).filter { entity ->
            !games.any { it.year == entity.year && it.runnerUp == entity.runnerUp && it.gameId == entity.gameId }
        }
        delete(toDelete)
    }
    // endregion
}
