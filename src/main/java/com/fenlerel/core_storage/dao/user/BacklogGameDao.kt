/*
 * Keeps users' backlog rows in the backloggame table through Room, with inserts, deletes, one-shot
 * reads and a LiveData read. insertAndDeleteMissing runs the replacing insert, then the user's
 * read, then the row delete. Afterwards the user's stored games match the given list by gameId.
 */
package com.fenlerel.core_storage.dao.user

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.fenlerel.core_storage.dao.BaseDao
import com.fenlerel.core_storage.entity.user.backlog.BacklogGameDataEntity
import com.fenlerel.core_storage.entity.user.backlog.BacklogGameEntity

@Dao
interface BacklogGameDao : BaseDao<BacklogGameDataEntity> {

    @Insert
    fun insertSync(entity: List<BacklogGameDataEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: List<BacklogGameDataEntity>)

    /**
     * There is no userId filter, so this empties the table for every user.
     */
    @Query("DELETE FROM backloggame")
    suspend fun clear()

    @Delete
    suspend fun delete(entity: List<BacklogGameDataEntity>)

    @Query("DELETE FROM backloggame WHERE gameId = :gameId AND userId = :userId")
    suspend fun delete(gameId: String, userId: String)

    @Query("SELECT * FROM backloggame WHERE userId = :userId")
    suspend fun backlogGames(userId: String): List<BacklogGameDataEntity>

    // Stores the given games, then removes the user's stored games that are not among them.
    suspend fun insertAndDeleteMissing(games: List<BacklogGameDataEntity>, userId: String) {
        insert(games)

        val localGames = backlogGames(userId)
        // Matching uses gameId alone. Stored A and B with given A and C leaves A and C. An empty
        // given list deletes all of the user's rows.
        val missingGames = localGames.filter { local ->
            games.none { remote -> remote.gameId == local.gameId }
        }
        delete(missingGames)
    }

    @Query("SELECT * FROM backloggame WHERE userId = :userId")
    fun backlogGamesLive(userId: String): LiveData<List<BacklogGameEntity>>
}
