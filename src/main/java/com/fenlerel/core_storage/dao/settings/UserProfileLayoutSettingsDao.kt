/*
 * Room DAO for profile layout setting rows grouped by settingsId. insertAndDeleteMissing brings
 * one group in line with a new list: it upserts the given rows, rereads the group, then deletes
 * what the list lacks. Every call except the two deletes by query blocks its caller.
 */
package com.fenlerel.core_storage.dao.settings

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.fenlerel.core_storage.dao.BaseDao
import com.fenlerel.core_storage.entity.settings.UserProfileLayoutSettingEntity

@Dao
interface UserProfileLayoutSettingsDao: BaseDao<UserProfileLayoutSettingEntity> {

    @Transaction
    @Query("SELECT * FROM profile_layout_setting where settingsId = :settingsId")
    fun userProfileSettings(settingsId: String): List<UserProfileLayoutSettingEntity>

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSettings(settings: List<UserProfileLayoutSettingEntity>)

    @Transaction
    @Delete
    fun delete(entity: List<UserProfileLayoutSettingEntity>)

    // Stored settings whose profile type is not in the new list get removed
    fun insertAndDeleteMissing(settings: List<UserProfileLayoutSettingEntity>, settingsId: String) {
        // Inserting first means the reread below already holds the new rows, and each of them
        // matches itself by profileType, so none is deleted.
        insertSettings(settings)

        val missing = userProfileSettings(settingsId).filter {
            // Matching uses profileType alone: stored types A, B, C against new A, C marks B
            // missing, and an empty list marks the whole group missing.
            settings.find { existing ->
                existing.profileType == it.profileType
            } == null
        }

        delete(missing)
    }

    @Query("DELETE FROM profile_layout_setting where settingsId = :settingsId")
    suspend fun delete(settingsId: String)

    @Query("DELETE FROM profile_layout_setting")
    suspend fun clear()
}
