/*
 * Keeps users' favourite games in the favouriteGame table through Room, with one row per game and
 * platform. Besides the usual inserts and reads, deletes can target one platform or a list of
 * platforms for a game. insertAndDeleteMissing inserts the given rows with REPLACE, reads all of
 * the user's rows and deletes those whose game/platform pair is absent from the list.
 */
package com.fenlerel.core_storage.dao.user

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.fenlerel.core_storage.dao.BaseDao
import com.fenlerel.core_storage.entity.user.favourite.FavouriteGameDataEntity
import com.fenlerel.core_storage.entity.user.favourite.FavouriteGameEntity

@Dao
interface FavouriteGameDao : BaseDao<FavouriteGameDataEntity> {

    @Insert
    fun insertSync(entity: List<FavouriteGameDataEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: List<FavouriteGameDataEntity>)

    @Query("DELETE FROM favouriteGame")
    suspend fun clear()

    @Delete
    suspend fun delete(entity: List<FavouriteGameDataEntity>)

    @Query("DELETE FROM favouriteGame WHERE gameId = :gameId AND userId = :userId AND platform = :platform")
    suspend fun delete(gameId: String, userId: String, platform: Int)

    /**
     * Room expands platforms into the IN list. An empty list matches no rows, so nothing is
     * deleted.
     */
    @Query("DELETE FROM favouriteGame WHERE gameId = :gameId AND userId = :userId AND platform IN (:platforms)")
    suspend fun delete(gameId: String, userId: String, platforms: List<Int>)

    @Query("SELECT * FROM favouriteGame WHERE userId = :userId")
    suspend fun favouriteGames(userId: String): List<FavouriteGameDataEntity>

    @Query("SELECT * FROM favouriteGame WHERE userId = :userId AND platform = :platform")
    suspend fun favouriteGamesForPlatform(userId: String, platform: Int): List<FavouriteGameDataEntity>

    /**
     * Room re-queries this LiveData when favouriteGame changes. It covers every platform.
     */
    @Query("SELECT * FROM favouriteGame WHERE userId = :userId")
    fun favouriteGamesLive(userId: String): LiveData<List<FavouriteGameEntity>>

    // Stores the given games, then removes the user's stored game/platform pairs that are not among them.
    suspend fun insertAndDeleteMissing(games: List<FavouriteGameDataEntity>, userId: String) {
        insert(games)

        val localGames = favouriteGames(userId)
        val missingGames = localGames.filter { local ->
            games.none { remote ->
                remote.gameId == local.gameId && remote.platform == local.platform
            }
        }
        // These rows came from the table, so @Delete finds them by their key. Deleting an empty
        // list changes nothing.
        delete(missingGames)
    }
}
