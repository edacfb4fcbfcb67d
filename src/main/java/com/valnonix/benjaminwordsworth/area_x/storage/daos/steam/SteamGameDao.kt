/*
 * Room data access for the steamgame table. It supports a bulk upsert, deleting by app id, listing
 * all games or their ids in name order, counting rows and clearing the table. games, clear and
 * totalGames block their caller; the others suspend.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.daos.steam

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.valnonix.benjaminwordsworth.area_x.storage.daos.BaseDao
import com.valnonix.benjaminwordsworth.area_x.storage.models.steam.SteamGame

@Dao
interface SteamGameDao : BaseDao<SteamGame> {

    @Query("""
        SELECT * FROM steamgame
    """)
    /**
     * There is no ORDER BY here, so the order of the rows is not fixed, unlike in gameIds.
     */
    fun games(): List<SteamGame>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertGames(games: List<SteamGame>)

    @Query("""
        DELETE FROM steamgame
        WHERE appId IN (:gameIds)
    """)
    /**
     * Ids with no stored game are ignored, so stale or duplicate ids do not cause an error.
     */
    suspend fun deleteGamesIn(gameIds: List<Long>)

    @Query("""
        SELECT appId FROM steamgame
        ORDER BY name ASC
    """)
    /**
     * Every stored game's app id, in name order.
     */
    suspend fun gameIds(): List<Long>

    @Query(""" DELETE FROM steamgame """)
    fun clear()

    @Query(""" SELECT COUNT(*) FROM steamgame """)
    fun totalGames(): Int
}
