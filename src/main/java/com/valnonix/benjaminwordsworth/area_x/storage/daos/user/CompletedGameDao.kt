/*
 * Stores a user's completed-game rows in Room and can bring them in line with a given list.
 * insertAndDeleteMissing upserts the list, rereads the user's rows, and deletes each one whose
 * gameId and platform pair is absent from the list. The steps share one transaction, so they
 * commit or roll back together.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.daos.user

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.OnConflictStrategy
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import com.valnonix.benjaminwordsworth.area_x.storage.daos.BaseDao
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.CompletedGame

@Dao
interface CompletedGameDao : BaseDao<CompletedGame> {

    /**
     * Blocking variant of insert; an existing row with the same key is overwritten.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSync(entity: List<CompletedGame>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: List<CompletedGame>)

    @Delete
    suspend fun delete(entity: List<CompletedGame>)

    @Query("SELECT * FROM completedgame WHERE userId = :userId")
    suspend fun completedGames(userId: String): List<CompletedGame>

    // Stores the given games, then removes the user's stored games that are not among them
    @Suppress("RedundantSuspendModifier")
    @Transaction
    suspend fun insertAndDeleteMissing(games: List<CompletedGame>, userId: String) {
        insert(games)
        val result = completedGames(userId)
        // Both gameId and platform must match. For example, given (3, PS4) against stored (3, PS4)
        // and (3, PC) removes only (3, PC); an empty list removes every row of userId.
        val toDelete = result.filterNot { stored ->
            games.any { game ->
                game.gameId == stored.gameId && game.platform == stored.platform
            }
        }
        delete(toDelete)
    }

    /**
     * Clears completed games for every user at once.
     */
    @Query("DELETE FROM completedgame")
    suspend fun clear()
}
