/*
 * Keeps users' completed games in the completedgame table through Room, with one row per game and
 * platform. Queries filter by user and optionally by platform, and return suspend lists or
 * LiveData that Room refreshes when the table changes. insertAndDeleteMissing syncs a user's rows
 * to a given list by running the replacing insert, then the full read, then the row delete.
 */
package com.fenlerel.core_storage.dao.user

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.fenlerel.core_storage.dao.BaseDao
import com.fenlerel.core_storage.entity.user.completed.CompletedGameDataEntity
import com.fenlerel.core_storage.entity.user.completed.CompletedGameEntity

@Dao
interface CompletedGameDao : BaseDao<CompletedGameDataEntity> {

    @Insert
    fun insertSync(entity: List<CompletedGameDataEntity>)

    /**
     * REPLACE overwrites a row that clashes on the entity's key instead of failing, which lets
     * insertAndDeleteMissing resend rows that are already stored.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: List<CompletedGameDataEntity>)

    /**
     * Clears completed games for all users, not for one.
     */
    @Query("DELETE FROM completedgame")
    suspend fun clear()

    @Delete
    suspend fun delete(entity: List<CompletedGameDataEntity>)

    @Query("DELETE FROM completedgame WHERE gameId = :gameId AND platform = :platform AND userId = :userId")
    suspend fun deleteGame(userId: String, gameId: String, platform: Int)

    @Query("DELETE FROM completedgame WHERE gameId = :gameId AND userId = :userId")
    suspend fun deleteGames(userId: String, gameId: String)

    @Query("SELECT * FROM completedgame WHERE userId = :userId AND platform = :platform")
    suspend fun completedGames(userId: String, platform: Int): List<CompletedGameDataEntity>

    @Query("SELECT * FROM completedgame WHERE userId = :userId")
    suspend fun completedGames(userId: String): List<CompletedGameDataEntity>

    /**
     * This is not suspending, so it runs on the caller's thread.
     */
    @Query("SELECT DISTINCT platform FROM completedgame WHERE userId = :userId AND gameId = :gameId")
    fun completedPlatforms(userId: String, gameId: String): List<Int>

    @Query("SELECT * FROM completedgame WHERE userId = :userId")
    fun completedGamesLive(userId: String): LiveData<List<CompletedGameEntity>>

    @Query("SELECT * FROM completedgame WHERE userId = :userId AND platform = :platform")
    fun completedGamesLive(userId: String, platform: Int): LiveData<List<CompletedGameEntity>>

    // Stores the given games, then removes the user's stored game/platform pairs that are not among them.
    suspend fun insertAndDeleteMissing(games: List<CompletedGameDataEntity>, userId: String) {
        insert(games)

        val localGames = completedGames(userId)
        // Stored A/1 and B/2 with given A/1 and B/3 deletes B/2 and keeps the newly inserted B/3.
        // An empty list deletes every row of the user.
        val missingGames = localGames.filter { local ->
            games.none { remote ->
                remote.gameId == local.gameId && remote.platform == local.platform
            }
        }
        delete(missingGames)
    }
}
