package com.fenlerel.core_storage.dao.settings

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.fenlerel.core_storage.entity.settings.UserSettingsEntity

/**
 * This DAO only reads. The clear for displaysettings lives in DisplaySettingsDao.
 */
@Dao
interface SettingsDao {

    /**
     * Emits null while userId has no row, and emits again after each change to the tables it reads.
     */
    @Transaction
    @Query("SELECT * FROM displaysettings WHERE userId = :userId")
    fun settingsLive(userId: String): LiveData<UserSettingsEntity?>

    @Transaction
    @Query("SELECT * FROM displaysettings WHERE userId = :userId")
    fun settingsSync(userId: String): UserSettingsEntity?

    @Transaction
    @Query("SELECT * FROM displaysettings WHERE userId = :userId")
    suspend fun settings(userId: String): UserSettingsEntity?

}
