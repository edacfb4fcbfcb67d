/*
 * Room DAO for the xblgamedata table: it reads rows as XBLGame results, lists the distinct ids,
 * bulk-inserts XBLGameData with replacement and deletes every row or only the rows with given ids.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.daos.xboxlive

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.valnonix.benjaminwordsworth.area_x.storage.daos.BaseDao
import com.valnonix.benjaminwordsworth.area_x.storage.models.xboxlive.game.XBLGame
import com.valnonix.benjaminwordsworth.area_x.storage.models.xboxlive.game.XBLGameData

@Dao
interface XBLGameDataDao: BaseDao<XBLGameData> {
    @Transaction @Query("SELECT * FROM xblgamedata") suspend fun getGames(): List<XBLGame>
    @Transaction @Query("SELECT * FROM xblgamedata WHERE id = :id") fun getGameWithId(id: String): XBLGame
    /**
     * Room binds one parameter per id, and an empty list matches no rows.
     */
    @Transaction @Query("SELECT * FROM xblgamedata WHERE id IN (:ids)") fun getGamesWithIds(ids: List<String>): List<XBLGame>
    @Query("DELETE FROM xblgamedata") suspend fun deleteAll()
    @Insert(onConflict = OnConflictStrategy.REPLACE) suspend fun insertGames(games: List<XBLGameData>)

    @Query("DELETE FROM xblgamedata WHERE id IN (:ids)") suspend fun deleteGamesWithIds(ids: List<String>)
    @Query("SELECT DISTINCT id FROM xblgamedata") suspend fun gameIds(): List<String>
}
