package com.valnonix.benjaminwordsworth.area_x.storage.daos.settings

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.valnonix.benjaminwordsworth.area_x.storage.daos.BaseDao
import com.valnonix.benjaminwordsworth.area_x.storage.models.settings.NotificationSettings

@Dao
interface NotificationSettingsDao : BaseDao<NotificationSettings> {

    /**
     * With several rows for one userId, LIMIT 1 returns just one of them, in no set order.
     * Returns null when there are none.
     */
    @Query("""
        SELECT * 
        FROM notificationsettings 
        WHERE userId = :userId
        LIMIT 1
    """)
    fun fetchSync(userId: String): NotificationSettings?

    @Query(""" DELETE FROM notificationsettings """)
    suspend fun clear()

    /**
     * REPLACE overwrites an existing row that has the same primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSync(entity: NotificationSettings)
}
