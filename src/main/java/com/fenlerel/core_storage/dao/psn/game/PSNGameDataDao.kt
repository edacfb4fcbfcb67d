/*
 * Keeps the stored set of PSN games in Room and reads it back in several shapes, including a
 * LiveData stream and platinum entries taken from the progress table. insertAndDeleteMissing is
 * the sync step: it adds new games, then deletes stored ones absent from the input, inside one
 * transaction.
 */
package com.fenlerel.core_storage.dao.psn.game

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.fenlerel.core_storage.dao.BaseDao
import com.fenlerel.core_storage.entity.psn.game.PSNGameDataEntity
import com.fenlerel.core_storage.entity.psn.game.PSNGameEntity
import com.fenlerel.core_storage.entity.psn.game.PSNGameTrophyDataEntity
import com.fenlerel.core_storage.entity.psn.game.PSNPlatinumGameEntity

@Dao
interface PSNGameDataDao : BaseDao<PSNGameDataEntity> {

    /**
     * Not suspend, so it runs on the calling thread; insertAndDeleteMissing calls it inside its
     * transaction.
     */
    @Query("SELECT * FROM psngame")
    fun gameData(): List<PSNGameDataEntity>

    @Query("SELECT id FROM psngame")
    suspend fun gameIds(): List<String>

    @Query("SELECT * FROM psngame WHERE id in (:id)")
    fun gameSync(id: String): PSNGameEntity

    /**
     * IGNORE leaves an already stored game untouched, so a later insert does not update its
     * fields.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertGames(games: List<PSNGameDataEntity>)

    @Query("SELECT * FROM psngame WHERE id NOT IN (:gameIds)")
    suspend fun gamesNotIn(gameIds: List<String>): List<PSNGameDataEntity>

    @Transaction
    @Query("SELECT * FROM psngame WHERE id in (:ids)")
    suspend fun gamesWithIds(ids: List<String>): List<PSNGameEntity>

    // Stores the given games and removes every stored game that is not among them.
    @Transaction
    suspend fun insertAndDeleteMissing(games: List<PSNGameDataEntity>) {
        insertGames(games)
        val ids = games.map { it.id }
        // Loads every stored row and filters in memory: stored A, B, C with input B, D gives A and
        // C. An empty input selects every stored game.
        val gamesToDelete = gameData().filter { !ids.contains(it.id) }
        deleteGamesIn(gamesToDelete.map { it.id })
    }

    @Query("DELETE FROM psngame WHERE id IN (:gameIds)")
    suspend fun deleteGamesIn(gameIds: List<String>)


    @Query("DELETE FROM psngame")
    suspend fun deleteAll()

    @Transaction
    @Query("SELECT * FROM psngame")
    suspend fun games(): List<PSNGameEntity>

    @Transaction
    @Query("SELECT * FROM psngame")
    fun gamesLive(): LiveData<List<PSNGameEntity>>

    @Transaction
    @Query("SELECT * FROM psngameuserprogress WHERE platinum > 0 ORDER BY gameId ASC")
    suspend fun platinumGames(): List<PSNPlatinumGameEntity>

    /**
     * Returns null when no game has this id.
     */
    @Transaction
    @Query("SELECT * FROM psngame WHERE id in (:id)")
    suspend fun gameTrophyData(id: String): PSNGameTrophyDataEntity?
}
