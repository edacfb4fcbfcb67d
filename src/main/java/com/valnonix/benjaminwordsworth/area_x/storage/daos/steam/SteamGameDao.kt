package com.valnonix.benjaminwordsworth.area_x.storage.daos.steam

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.valnonix.benjaminwordsworth.area_x.storage.daos.BaseDao
import com.valnonix.benjaminwordsworth.area_x.storage.models.steam.SteamGame

@Dao
interface SteamGameDao : BaseDao<SteamGame> {

    @Query("""
        SELECT * FROM SteamGame
    """)
    fun games(): List<SteamGame>

    @Insert
    suspend fun insertGames(games: List<SteamGame>)

    @Query("""
        DELETE FROM SteamGame
        WHERE steam_id IN (:gameIds)
    """)
    /**
     * Room expands the list into bind parameters. An empty list deletes nothing.
     */
    suspend fun deleteGamesIn(gameIds: List<Long>)

    @Query("""
        SELECT steam_id FROM SteamGame
        WHERE app_info_retrieved = 0
        ORDER BY name ASC
    """)
    /**
     * Only games whose app info has not been retrieved yet, in name order.
     */
    suspend fun gameIds(): List<Long>

    /**
     * Not suspend: this blocks the calling thread.
     */
    @Query(""" DELETE FROM SteamGame """)
    fun clear()

    @Query(""" SELECT COUNT(*) FROM SteamGame """)
    fun totalGames(): Int
}
