/*
 * Stores each user's wanted games in the wantedgame table, rows told apart by userId and gameId.
 * insertAndDeleteMissing chains insert, wantedGames and the list delete. Together they make one
 * user's stored set equal to the given list.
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
import com.fenlerel.core_storage.entity.user.wishlist.WantedGameDataEntity
import com.fenlerel.core_storage.entity.user.wishlist.WantedGameEntity

@Dao
interface WantedGameDao: BaseDao<WantedGameDataEntity> {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: List<WantedGameDataEntity>)

    /**
     * Same REPLACE upsert as insert, but it blocks the calling thread.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSync(entity: List<WantedGameDataEntity>)

    @Delete
    suspend fun delete(entity: List<WantedGameDataEntity>)

    /**
     * Runs as one transaction, and the insert must come before the read. For stored A, B, C and
     * games A, D, the insert gives A, B, C, D, then B and C are deleted. An empty games list
     * deletes all of the user's rows.
     */
    @Transaction
    suspend fun insertAndDeleteMissing(games: List<WantedGameDataEntity>, userId: String) {
        insert(games)

        val wanted = wantedGames(userId)
        val missing = wanted.filter { entity -> games.none { entity.gameId == it.gameId } }

        delete(missing)
    }

    @Transaction
    @Query("SELECT * FROM wantedgame " +
                    "WHERE userId = :userId")
    suspend fun wantedGamesFull(userId: String): List<WantedGameEntity>

    @Transaction
    @Query("SELECT * FROM wantedgame " +
                    "WHERE userId = :userId")
    /**
     * Room re-emits whenever wantedgame changes.
     */
    fun wantedGamesLive(userId: String): LiveData<List<WantedGameEntity>>

    @Query("SELECT * FROM wantedgame " +
                    "WHERE userId = :userId")
    suspend fun wantedGames(userId: String): List<WantedGameDataEntity>

    @Query("DELETE FROM wantedgame WHERE gameId = :gameId AND userId = :userId")
    suspend fun delete(gameId: String, userId: String)

    /**
     * Removes the rows of every user.
     */
    @Query("DELETE FROM wantedgame")
    suspend fun clear()
}
