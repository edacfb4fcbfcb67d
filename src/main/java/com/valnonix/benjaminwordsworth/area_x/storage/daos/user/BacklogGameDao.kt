/*
 * Stores a user's backlog rows in Room and can bring them in line with a given list.
 * insertAndDeleteMissing upserts the list, reads back every row for the user, and deletes the rows
 * whose gameId the list lacks. All three steps run in one transaction, so they commit or roll back
 * together.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.daos.user

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.OnConflictStrategy
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import com.valnonix.benjaminwordsworth.area_x.storage.daos.BaseDao
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.BacklogGame

@Dao
interface BacklogGameDao : BaseDao<BacklogGame> {

    /**
     * Blocking form of insert; with REPLACE, a row whose key already exists is overwritten instead
     * of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSync(entity: List<BacklogGame>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: List<BacklogGame>)

    @Delete
    suspend fun delete(entity: List<BacklogGame>)

    @Query("SELECT * FROM backloggame WHERE userId = :userId")
    suspend fun backlogGames(userId: String): List<BacklogGame>

    // Stores the given games, then removes the user's stored games that are not among them
    @Suppress("RedundantSuspendModifier")
    @Transaction
    suspend fun insertAndDeleteMissing(games: List<BacklogGame>, userId: String) {
        insert(games)
        val result = backlogGames(userId)
        // Rows match on gameId alone, so an empty games list deletes every row stored for userId.
        val toDelete = result.filterNot { stored ->
            games.any {
                it.gameId == stored.gameId
            }
        }
        delete(toDelete)
    }

    /**
     * Empties the table for every user, not just one.
     */
    @Query("DELETE FROM backloggame")
    suspend fun clear()
}
