/*
 * Room DAO for the listdisplaysettings table: one user's row is read by userId inside a
 * transaction, either blocking or suspending, and clear removes the rows of every user at once.
 */
package com.fenlerel.core_storage.dao.settings

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.fenlerel.core_storage.dao.BaseDao
import com.fenlerel.core_storage.entity.settings.ListDisplaySettingsDataEntity
import com.fenlerel.core_storage.entity.settings.ListDisplaySettingsEntity

@Dao
interface ListDisplaySettingsDao: BaseDao<ListDisplaySettingsDataEntity> {

    /**
     * Returns null when userId has no row, and blocks the calling thread until the read ends.
     */
    @Transaction
    @Query("SELECT * FROM listdisplaysettings where userId = :userId")
    fun settingsSync(userId: String): ListDisplaySettingsEntity?

    @Transaction
    @Query("SELECT * FROM listdisplaysettings where userId = :userId")
    suspend fun settings(userId: String): ListDisplaySettingsEntity?

    @Query("DELETE FROM listdisplaysettings")
    suspend fun clear()
}
