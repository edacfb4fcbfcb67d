/*
 * Stores a user's favourite-game rows in Room and can bring them in line with a given list.
 * insertAndDeleteMissing upserts the list, reads the user's rows back, and deletes those lacking a
 * gameId and platform match in the list. A single transaction wraps the sync, so a partial result
 * is never committed.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.daos.user

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.OnConflictStrategy
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import com.valnonix.benjaminwordsworth.area_x.storage.daos.BaseDao
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.FavouriteGame

@Dao
interface FavouriteGameDao : BaseDao<FavouriteGame> {

    /**
     * Non-suspending insert; with REPLACE, a clashing key overwrites the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSync(entity: List<FavouriteGame>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: List<FavouriteGame>)

    @Delete
    suspend fun delete(entity: List<FavouriteGame>)

    @Query("SELECT * FROM favouriteGame WHERE userId = :userId")
    suspend fun favouriteGames(userId: String): List<FavouriteGame>

    // Stores the given games, then removes the user's stored games that are not among them
    @Suppress("RedundantSuspendModifier")
    @Transaction
    suspend fun insertAndDeleteMissing(games: List<FavouriteGame>, userId: String) {
        insert(games)
        val result = favouriteGames(userId)
        // A row is kept only when gameId and platform both match a given game, so the same gameId
        // on another platform is deleted.
        val toDelete = result.filterNot { stored ->
            games.any { game ->
                game.gameId == stored.gameId && game.platform == stored.platform
            }
        }
        delete(toDelete)
    }

    /**
     * Removes favourites of all users, not only one.
     */
    @Query("DELETE FROM favouriteGame")
    suspend fun clear()
}
