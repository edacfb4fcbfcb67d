/*
 * Room DAO for game-of-the-year rows, where insertAndDeleteMissing chains the upsert, the per-user
 * query and the batch delete so one user's stored rows end up matching a supplied list.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.daos.user

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.valnonix.benjaminwordsworth.area_x.storage.daos.BaseDao
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.GameOfTheYear

@Dao
interface GameOfTheYearDao : BaseDao<GameOfTheYear> {

    /**
     * Blocking form of insert for callers outside a coroutine; REPLACE overwrites any row with the
     * same primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSync(entity: List<GameOfTheYear>)

    @Query("SELECT * FROM gameofyear WHERE userId = :userId")
    suspend fun gameOfYears(userId: String) : List<GameOfTheYear>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: List<GameOfTheYear>)

    @Delete
    suspend fun delete(entity: List<GameOfTheYear>)

    /**
     * A stored row is kept only if some entry matches its year, runnerUp and gameId together, and
     * an empty games list deletes every row for userId.
     */
    suspend fun insertAndDeleteMissing(games : List<GameOfTheYear>, userId: String) {
        insert(games)

        val existing = gameOfYears(userId)
        val toDelete = existing.filter { current ->
            games.none { it.year == current.year && it.runnerUp == current.runnerUp && it.gameId == current.gameId }
        }
        delete(toDelete)
    }

    @Query("DELETE FROM gameofyear")
    suspend fun clear()
}
