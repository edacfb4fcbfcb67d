/*
 * Keeps users' collected games in the collectedgame table through Room, where one game can have a
 * row per platform. Reads come as one-shot lists or as LiveData, filtered by user and optionally
 * by platform. insertAndDeleteMissing chains the replacing insert, the full read for the user and
 * the row delete, so the user's stored game/platform pairs end up matching the given list.
 */
package com.fenlerel.core_storage.dao.user

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.fenlerel.core_storage.dao.BaseDao
import com.fenlerel.core_storage.entity.user.collection.CollectedGameDataEntity
import com.fenlerel.core_storage.entity.user.collection.CollectedGameEntity

@Dao
interface CollectedGameDao : BaseDao<CollectedGameDataEntity> {

    /**
     * Uses Room's default conflict strategy, so an existing row aborts the insert, unlike insert
     * below. It is also not suspending and blocks the calling thread.
     */
    @Insert
    fun insertSync(entity: List<CollectedGameDataEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: List<CollectedGameDataEntity>)

    @Query("DELETE FROM collectedgame")
    suspend fun clear()

    @Delete
    suspend fun delete(entity: List<CollectedGameDataEntity>)

    @Query("DELETE FROM collectedgame WHERE gameId = :gameId AND platform = :platform AND userId = :userId")
    suspend fun deleteGame(userId: String, gameId: String, platform: Int)

    /**
     * Removes the game on every platform for the user, while deleteGame removes only one platform.
     */
    @Query("DELETE FROM collectedgame WHERE gameId = :gameId AND userId = :userId")
    suspend fun deleteGames(userId: String, gameId: String)

    @Query("SELECT * FROM collectedgame WHERE userId = :userId AND platform = :platform")
    suspend fun collectedGames(userId: String, platform: Int): List<CollectedGameDataEntity>

    @Query("SELECT * FROM collectedgame WHERE userId = :userId")
    suspend fun collectedGames(userId: String): List<CollectedGameDataEntity>

    /**
     * DISTINCT gives each platform once. This runs synchronously on the caller's thread.
     */
    @Query("SELECT DISTINCT platform FROM collectedgame WHERE userId = :userId AND gameId = :gameId")
    fun collectedPlatforms(userId: String, gameId: String): List<Int>

    @Query("SELECT * FROM collectedgame WHERE userId = :userId AND platform = :platform")
    fun collectedGamesLive(userId: String, platform: Int): LiveData<List<CollectedGameEntity>>

    @Query("SELECT * FROM collectedgame WHERE userId = :userId")
    fun collectedGamesLive(userId: String): LiveData<List<CollectedGameEntity>>

    // Stores the given games, then removes the user's stored game/platform pairs that are not among them.
    suspend fun insertAndDeleteMissing(games: List<CollectedGameDataEntity>, userId: String) {
        insert(games)

        val localGames = collectedGames(userId)
        // Pairs are compared on gameId and platform together. Stored A/1 and A/2 with given A/1
        // deletes A/2.
        val missingGames = localGames.filter { local ->
            games.none { remote ->
                remote.gameId == local.gameId && remote.platform == local.platform
            }
        }
        delete(missingGames)
    }
}
