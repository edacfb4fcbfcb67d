/*
 * Keeps per-user custom data for games in user_game_custom_data, looked up by userId and gameId. A
 * user's rows can be read all together, or for one game either once or as LiveData.
 * insertAndDeleteMissing upserts the given rows and then removes that user's stored rows whose
 * game is not in the list, inside one transaction.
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
import com.fenlerel.core_storage.entity.user.game.UserGameCustomDataEntity

@Dao
interface UserGameCustomDataDao: BaseDao<UserGameCustomDataEntity> {

    // region Select
    @Query("""
        SELECT * FROM user_game_custom_data
        WHERE userId = :userId
    """)
    suspend fun userCustomGames(userId: String): List<UserGameCustomDataEntity>

    @Query("""
        SELECT * FROM user_game_custom_data
        WHERE userId = :userId AND gameId = :gameId
    """)
    suspend fun userCustomGame(userId: String, gameId: String): UserGameCustomDataEntity?

    @Query("""
        SELECT * FROM user_game_custom_data
        WHERE userId = :userId AND gameId = :gameId
    """)
    /**
     * Filters by userId and gameId, so another user's row for this game never matches.
     */
    fun userCustomGameLive(userId: String, gameId: String): LiveData<UserGameCustomDataEntity?>
    // endregion

    // region Insert
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(games: List<UserGameCustomDataEntity>)
    // endregion

    // region Delete
    @Delete
    suspend fun delete(entity: List<UserGameCustomDataEntity>)

    @Transaction
    suspend fun insertAndDeleteMissing(games: List<UserGameCustomDataEntity>, userId: String) {
        insert(games)

        // Stored rows are matched to incoming ones by gameId alone. A game in the list keeps its
        // row, and every other game of this user is deleted, so an empty list deletes all of the
        // user's rows.
        val toDelete = userCustomGames(userId).filter { entity ->
            !games.any { it.gameId == entity.gameId }
        }
        delete(toDelete)
    }
    // endregion
}
