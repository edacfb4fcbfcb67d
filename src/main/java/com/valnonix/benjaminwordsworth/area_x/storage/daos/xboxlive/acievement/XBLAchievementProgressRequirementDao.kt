/*
 * Room DAO for xblachievementprogressreq that clears every row or bulk-inserts
 * XboxAchievementProgressRequirement rows, replacing any stored row that has the same key.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.daos.xboxlive.acievement

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.valnonix.benjaminwordsworth.area_x.storage.daos.BaseDao
import com.valnonix.benjaminwordsworth.area_x.storage.models.xboxlive.achievement.XboxAchievementProgressRequirement

@Dao
interface XBLAchievementProgressRequirementDao: BaseDao<XboxAchievementProgressRequirement> {
    @Query("DELETE FROM xblachievementprogressreq") suspend fun deleteAll()
    @Insert(onConflict = OnConflictStrategy.REPLACE) suspend fun insertRequirements(reqs: List<XboxAchievementProgressRequirement>)
}
