/*
 * Room data access for per-user display settings. fetchSync reads a user's row as DisplaySettings
 * inside a transaction, insertSync writes a DisplaySettingsData row, and clear empties the table.
 * The two sync calls block their caller; only clear suspends.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.daos.settings

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.valnonix.benjaminwordsworth.area_x.storage.daos.BaseDao
import com.valnonix.benjaminwordsworth.area_x.storage.models.settings.DisplaySettings
import com.valnonix.benjaminwordsworth.area_x.storage.models.settings.DisplaySettingsData

@Dao
interface DisplaySettingsDao : BaseDao<DisplaySettingsData> {

    /**
     * The user's display settings with their profile layouts, or null when none are stored.
     */
    @Transaction
    @Query("SELECT * FROM displaysettings WHERE userId = :userId")
    fun fetchSync(userId: String): DisplaySettings?

    @Query(""" DELETE FROM displaysettings """)
    suspend fun clear()

    /**
     * With REPLACE, saving settings whose key is already stored overwrites that row, so repeated
     * saves update the settings instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSync(entity: DisplaySettingsData)
}
