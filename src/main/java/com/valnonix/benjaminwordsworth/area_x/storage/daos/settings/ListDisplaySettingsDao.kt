/*
 * Room data access for per-user list display settings. fetchSync reads a user's row as
 * ListDisplaySettings inside a transaction, insertSync writes a ListDisplaySettingsData row, and
 * clear empties the table. Both sync calls block their caller; only clear suspends.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.daos.settings

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.valnonix.benjaminwordsworth.area_x.storage.daos.BaseDao
import com.valnonix.benjaminwordsworth.area_x.storage.models.settings.ListDisplaySettings
import com.valnonix.benjaminwordsworth.area_x.storage.models.settings.ListDisplaySettingsData

@Dao
interface ListDisplaySettingsDao : BaseDao<ListDisplaySettingsData> {

    @Transaction
    @Query("SELECT * FROM listdisplaysettings WHERE userId = :userId")
    /**
     * Returns null when no settings are stored for userId.
     */
    fun fetchSync(userId: String): ListDisplaySettings?

    @Query(""" DELETE FROM listdisplaysettings """)
    suspend fun clear()

    /**
     * With REPLACE, a second save under the same key overwrites the stored row instead of raising
     * a conflict.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSync(entity: ListDisplaySettingsData)
}
