/*
 * Room DAO for xblachievementprogress, used only to clear the table or bulk-insert
 * XboxAchievementProgress rows, where a row whose key clashes replaces the stored one.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.daos.xboxlive.acievement

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.valnonix.benjaminwordsworth.area_x.storage.daos.BaseDao
import com.valnonix.benjaminwordsworth.area_x.storage.models.xboxlive.achievement.XboxAchievementProgress

@Dao
interface XBLAchievementProgressDao: BaseDao<XboxAchievementProgress> {
    @Query("DELETE FROM xblachievementprogress") suspend fun deleteAll()
    @Insert(onConflict = OnConflictStrategy.REPLACE) suspend fun insertProgress(progress: List<XboxAchievementProgress>)
}
