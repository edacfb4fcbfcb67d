/*
 * Room DAO for the xblgameuserdata table that only writes: it inserts with replacement, deletes by
 * id list, or clears the table.
 */
package com.fenlerel.core_storage.dao.xbn.game

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.fenlerel.core_storage.dao.BaseDao
import com.fenlerel.core_storage.entity.xbn.game.XBNGameUserDataEntity

@Dao
interface XBNGameUserDataDao: BaseDao<XBNGameUserDataEntity> {
    @Transaction
    @Query("DELETE FROM xblgameuserdata;")
    suspend fun deleteAll()

    /**
     * This deletes only from this table. The xblgamedata rows for the same ids go through
     * XBNGameDataDao.deleteGamesWithIds.
     */
    @Transaction
    @Query("DELETE FROM xblgameuserdata WHERE id IN (:ids)")
    suspend fun deleteGamesWithIds(ids: List<String>)

    /**
     * A row whose primary key is already stored overwrites that row instead of failing on the
     * constraint.
     */
    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertGames(games: List<XBNGameUserDataEntity>)
}
