package com.valnonix.benjaminwordsworth.area_x.storage.daos.settings

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.valnonix.benjaminwordsworth.area_x.storage.daos.BaseDao
import com.valnonix.benjaminwordsworth.area_x.storage.models.settings.DisplaySettings
import com.valnonix.benjaminwordsworth.area_x.storage.models.settings.DisplaySettingsData

@Dao
interface DisplaySettingsDao : BaseDao<DisplaySettingsData> {

    /**
     * Self-join pairs the platform_id 1 and platform_id 2 rows that share a settings_id. If either
     * row is missing, nothing matches and fetchSync returns null. Values are upper-cased, so
     * 'ff00aa' comes back as 'FF00AA'.
     */
    @Query("""
        SELECT
            UPPER(psn.tint) AS psn_tint,
            UPPER(psn.tint_night) AS psn_tint_night,
            UPPER(psn.horizontal_tint) AS psn_horizontal_tint,
            UPPER(psn.horizontal_tint_night) AS psn_horizontal_tint_night,
            UPPER(steam.tint) AS steam_tint,
            UPPER(steam.tint_night) AS steam_tint_night,
            UPPER(steam.horizontal_tint) AS steam_horizontal_tint,
            UPPER(steam.horizontal_tint_night) AS steam_horizontal_tint_night 
        FROM 
            DisplaySettingsData psn 
        INNER JOIN
            DisplaySettingsData steam 
        ON 
            psn.settings_id = steam.settings_id 
        WHERE
            psn.settings_id = :userId 
            AND 
            psn.platform_id = 1 
            AND 
            steam.platform_id = 2
    """)
    fun fetchSync(userId: String): DisplaySettings?

    @Query(""" DELETE FROM DisplaySettingsData """)
    suspend fun clear()

    /**
     * REPLACE overwrites an existing row that has the same primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSync(entity: DisplaySettingsData)
}
