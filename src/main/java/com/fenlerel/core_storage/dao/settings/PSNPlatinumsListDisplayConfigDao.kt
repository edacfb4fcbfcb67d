/*
 * Room DAO for the psn_platinum_list_config table: every stored config is observed as LiveData,
 * batches are written with replace on conflict, and clear empties the table.
 */
package com.fenlerel.core_storage.dao.settings

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.fenlerel.core_storage.dao.BaseDao
import com.fenlerel.core_storage.entity.settings.PSNPlatinumsListConfigEntity

@Dao
interface PSNPlatinumsListDisplayConfigDao: BaseDao<PSNPlatinumsListConfigEntity> {

    /**
     * The query has no filter, so each emission holds the whole table, and it emits again after
     * every change.
     */
    @Transaction
    @Query("SELECT * FROM psn_platinum_list_config")
    fun configsLive(): LiveData<List<PSNPlatinumsListConfigEntity?>>

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: List<PSNPlatinumsListConfigEntity>)

    @Query("DELETE FROM psn_platinum_list_config")
    suspend fun clear()
}
