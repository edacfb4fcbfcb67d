/*
 * Room DAO over the xblgamedata table. Each read is marked @Transaction, so Room builds every
 * returned XBNGameEntity inside one transaction, and the reads sort by name or match by id.
 * Inserts overwrite rows whose key already exists, and deletes either take an id list or clear the
 * table.
 */
package com.fenlerel.core_storage.dao.xbn.game

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.fenlerel.core_storage.dao.BaseDao
import com.fenlerel.core_storage.entity.xbn.game.XBNGameDataEntity
import com.fenlerel.core_storage.entity.xbn.game.XBNGameEntity

@Dao
interface XBNGameDataDao: BaseDao<XBNGameDataEntity> {
    @Transaction
    @Query("SELECT * FROM xblgamedata ORDER BY name ASC;")
    suspend fun games(): List<XBNGameEntity>

    @Transaction
    @Query("SELECT * FROM xblgamedata ORDER BY name ASC;")
    fun gamesLive(): LiveData<List<XBNGameEntity>>

    /**
     * Unlike game(), this blocks the calling thread, and Room rejects it on the main thread unless
     * the database builder allows main-thread queries; it gives null when no row has that id.
     */
    @Transaction
    @Query("SELECT * FROM xblgamedata WHERE id = :id;")
    fun gameSync(id: String): XBNGameEntity?

    @Transaction
    @Query("SELECT * FROM xblgamedata WHERE id = :id;")
    suspend fun game(id: String): XBNGameEntity?

    @Transaction
    @Query("SELECT id FROM xblgamedata;")
    suspend fun gameIds(): List<String>

    /**
     * Room expands ids into one bind argument per element, and an empty list yields IN (), which
     * matches no row. Like gameSync, this call blocks the calling thread.
     */
    @Transaction
    @Query("SELECT * FROM xblgamedata WHERE id IN (:ids)")
    fun getGamesWithIds(ids: List<String>): List<XBNGameEntity>

    @Transaction
    @Query("DELETE FROM xblgamedata WHERE id IN (:ids)")
    suspend fun deleteGamesWithIds(ids: List<String>)

    @Transaction
    @Query("DELETE FROM xblgamedata;")
    suspend fun deleteAll()

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertGames(games: List<XBNGameDataEntity>)
}
