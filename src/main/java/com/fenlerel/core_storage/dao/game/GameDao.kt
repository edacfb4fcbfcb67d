/*
 * Keeps games as gamedata rows with release dates in the releasedate table, and reads them back as
 * GameEntity objects inside a transaction. Deletes and clears work per table, so callers remove a
 * game's dates with a separate matching call.
 */
package com.fenlerel.core_storage.dao.game

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.fenlerel.core_storage.dao.BaseDao
import com.fenlerel.core_storage.entity.game.GameDataEntity
import com.fenlerel.core_storage.entity.game.GameEntity
import com.fenlerel.core_storage.entity.game.GameReleaseDateEntity

@Dao
interface GameDao : BaseDao<GameDataEntity> {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertGames(games: List<GameDataEntity>)

    /**
     * Plain insert: a date whose key already exists throws, unlike games, which replace.
     */
    @Insert
    suspend fun insertDates(dates: List<GameReleaseDateEntity>)

    /**
     * Null when no gamedata row has this id.
     */
    @Transaction
    @Query("SELECT * FROM gamedata WHERE id = :id")
    suspend fun game(id: String): GameEntity?

    @Query("SELECT id FROM gamedata")
    suspend fun allGameIds(): List<String?>

    /**
     * Removes gamedata rows only; their release dates need deleteReleaseDatesIn with the same ids.
     */
    @Query("DELETE FROM gamedata WHERE id IN (:gameIds)")
    suspend fun deleteGamesIn(gameIds: List<String>)

    @Query("DELETE FROM releasedate WHERE gameId IN (:gameIds)")
    suspend fun deleteReleaseDatesIn(gameIds: List<String>)

    @Transaction
    @Query("SELECT * FROM gamedata WHERE id IN (:ids)")
    suspend fun gamesWithIds(ids: List<String>): List<GameEntity>

    /**
     * Empty list when no game has this franchiseId.
     */
    @Transaction
    @Query("SELECT * FROM gamedata WHERE franchiseId = :id")
    suspend fun gamesWithFranchiseId(id: String): List<GameEntity>

    /**
     * Leaves releasedate untouched; clearReleaseDates empties that table.
     */
    @Query("DELETE FROM gamedata")
    suspend fun clearGames()

    @Query("DELETE FROM releasedate")
    suspend fun clearReleaseDates()

    @Transaction
    @Query("SELECT * FROM gamedata")
    suspend fun allGames(): List<GameEntity>
}
