/*
 * Room DAO for the xblgameuserdata table, limited to clearing it, deleting rows by id and bulk
 * inserts where a row with a clashing key replaces the stored one.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.daos.xboxlive

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.valnonix.benjaminwordsworth.area_x.storage.daos.BaseDao
import com.valnonix.benjaminwordsworth.area_x.storage.models.xboxlive.game.XBLGameUserData

@Dao
interface XBLGameUserDataDao: BaseDao<XBLGameUserData> {
    @Query("DELETE FROM xblgameuserdata") suspend fun deleteAll()
    @Insert(onConflict = OnConflictStrategy.REPLACE) suspend fun insertGames(games: List<XBLGameUserData>)
    @Query("DELETE FROM xblgameuserdata WHERE id IN (:ids)") suspend fun deleteGamesWithIds(ids: List<String>)
}
