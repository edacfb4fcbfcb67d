/*
 * Room DAO for the displaysettings table: two lookups fetch one user's row by userId inside a
 * transaction, one blocking and one suspending, and clear deletes the rows of every user.
 */
package com.fenlerel.core_storage.dao.settings

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.fenlerel.core_storage.dao.BaseDao
import com.fenlerel.core_storage.entity.settings.DisplaySettingsDataEntity
import com.fenlerel.core_storage.entity.settings.DisplaySettingsEntity

@Dao
interface DisplaySettingsDao: BaseDao<DisplaySettingsDataEntity> {

    /**
     * Both lookups return null when userId has no row.
     */
    @Transaction
    @Query("SELECT * FROM displaysettings where userId = :userId")
    fun settingsSync(userId: String): DisplaySettingsEntity?

    @Transaction
    @Query("SELECT * FROM displaysettings where userId = :userId")
    suspend fun settings(userId: String): DisplaySettingsEntity?

    @Query("DELETE FROM displaysettings")
    suspend fun clear()
}
