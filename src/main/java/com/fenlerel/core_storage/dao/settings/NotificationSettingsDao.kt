/*
 * Room DAO for per-user notification settings: a blocking and a suspending lookup by userId, plus
 * clear, which empties the table for all users.
 */
package com.fenlerel.core_storage.dao.settings

import androidx.room.Dao
import androidx.room.Query
import com.fenlerel.core_storage.dao.BaseDao
import com.fenlerel.core_storage.entity.settings.NotificationSettingsEntity

@Dao
interface NotificationSettingsDao: BaseDao<NotificationSettingsEntity> {

    /**
     * Unlike the other settings lookups, these reads run without a transaction and return null
     * when userId has no row.
     */
    @Query("SELECT * FROM notificationsettings where userId = :userId")
    fun settingsSync(userId: String): NotificationSettingsEntity?

    @Query("SELECT * FROM notificationsettings where userId = :userId")
    suspend fun settings(userId: String): NotificationSettingsEntity?

    @Query("DELETE FROM notificationsettings")
    suspend fun clear()
}
