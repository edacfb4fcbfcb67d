/*
 * Stores a user's collected-game rows in Room and can bring them in line with a given list.
 * insertAndDeleteMissing upserts the list, reads back the user's rows, and deletes any row with no
 * matching gameId and platform pair. The whole sync runs as one transaction, so a failure in any
 * step rolls back the insert as well.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.daos.user

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.OnConflictStrategy
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import com.valnonix.benjaminwordsworth.area_x.storage.daos.BaseDao
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.CollectedGame

@Dao
interface CollectedGameDao : BaseDao<CollectedGame> {

    /**
     * Non-suspending insert; a key clash replaces the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSync(entity: List<CollectedGame>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: List<CollectedGame>)

    @Delete
    suspend fun delete(entity: List<CollectedGame>)

    @Query("SELECT * FROM collectedgame WHERE userId = :userId")
    suspend fun collectedGames(userId: String): List<CollectedGame>

    // Stores the given games, then removes the user's stored games that are not among them
    @Suppress("RedundantSuspendModifier")
    @Transaction
    suspend fun insertAndDeleteMissing(games: List<CollectedGame>, userId: String) {
        insert(games)
        // The read comes after the insert, so the freshly written rows are in the result and the
        // match below keeps them.
        val result = collectedGames(userId)
        // A stored row survives only if some given game has the same gameId and platform. For
        // example, stored (7, PC) and (7, Switch) checked against given (7, PC) deletes (7,
        // Switch).
        val toDelete = result.filterNot { stored ->
            games.any { game ->
                game.gameId == stored.gameId && game.platform == stored.platform
            }
        }
        delete(toDelete)
    }

    /**
     * Deletes the rows of all users.
     */
    @Query("DELETE FROM collectedgame")
    suspend fun clear()
}
