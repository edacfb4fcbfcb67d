/*
 * Room data access for profile_layout_setting rows grouped by settingsId. insertAndDeleteMissing
 * brings one settingsId's stored layouts in line with a new list inside one transaction: it
 * upserts the list, rereads that settingsId, and deletes the rows whose profileType the list
 * lacks.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.daos.settings

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.valnonix.benjaminwordsworth.area_x.storage.daos.BaseDao
import com.valnonix.benjaminwordsworth.area_x.storage.models.settings.UserProfileLayoutSetting

@Dao
interface UserProfileLayoutSettingsDao : BaseDao<UserProfileLayoutSetting> {

    /**
     * Example: with types A, B and C stored and a new list of A and C, rows A and C are replaced,
     * and then B is found missing and deleted. With an empty list nothing matches, so every row
     * for settingsId is deleted.
     */
    @Transaction
    fun insertAndDeleteMissing(settings: List<UserProfileLayoutSetting>, settingsId: String) {
        insertSettings(settings)
        // The read comes after the insert, so it already sees the new rows. Each of them matches
        // its own profileType and is kept.
        val existing = userProfileSettings(settingsId)
        // Stored settings whose profile type is no longer present in the new list
        val missing = existing.filterNot { setting ->
            settings.any { it.profileType == setting.profileType }
        }
        delete(missing)
    }

    @Query(""" DELETE FROM profile_layout_setting WHERE settingsId = :settingsId """)
    suspend fun delete(settingsId: String)

    @Delete
    fun delete(entity: List<UserProfileLayoutSetting>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSettings(settings: List<UserProfileLayoutSetting>)

    @Query("""
        SELECT * 
        FROM profile_layout_setting
        WHERE settingsId = :settingsId
    """)
    fun userProfileSettings(settingsId: String): List<UserProfileLayoutSetting>

    @Query(""" DELETE FROM profile_layout_setting """)
    suspend fun clear()
}
