/*
 * Room DAO for the steamgame table: all games as a list or LiveData, the row count as LiveData or
 * a suspending Int, the stored appIds, batch inserts that replace clashing rows, and deletes by
 * appId set or of every row.
 */
package com.fenlerel.core_storage.dao.steam

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.fenlerel.core_storage.dao.BaseDao
import com.fenlerel.core_storage.entity.steam.SteamGameEntity

@Dao
interface SteamGameDao: BaseDao<SteamGameEntity> {

    @Transaction
    @Query("SELECT * FROM steamgame")
    suspend fun games(): List<SteamGameEntity?>

    @Transaction
    @Query("SELECT * FROM steamgame")
    fun gamesLive(): LiveData<List<SteamGameEntity?>>

    /**
     * Emits the row count again after every change to the table.
     */
    @Query("SELECT count(*) FROM steamgame")
    fun gameCountLive(): LiveData<Int>

    @Query("SELECT count(*) FROM steamgame")
    suspend fun totalGames(): Int

    /**
     * Reads only the appId column, which is lighter than loading full rows through games.
     */
    @Query("SELECT appId FROM steamgame")
    suspend fun gameIds(): List<Long?>

    /**
     * An empty gameIds list matches no row.
     */
    @Query("DELETE FROM steamgame WHERE appId IN (:gameIds)")
    suspend fun deleteGamesIn(gameIds: List<Long>)

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertGames(games: List<SteamGameEntity>)

    @Query("DELETE FROM steamgame")
    suspend fun clear()
}
