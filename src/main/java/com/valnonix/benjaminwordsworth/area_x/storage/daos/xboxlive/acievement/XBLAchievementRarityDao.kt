/*
 * Room DAO for xblachievementrarity that clears the table or bulk-inserts XboxAchievementRarity
 * rows, with a row whose key clashes replacing the stored one.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.daos.xboxlive.acievement

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.valnonix.benjaminwordsworth.area_x.storage.daos.BaseDao
import com.valnonix.benjaminwordsworth.area_x.storage.models.xboxlive.achievement.XboxAchievementRarity

@Dao
interface XBLAchievementRarityDao: BaseDao<XboxAchievementRarity> {
    @Query("DELETE FROM xblachievementrarity") suspend fun deleteAll()
    @Insert(onConflict = OnConflictStrategy.REPLACE) suspend fun insertRarities(rarity: List<XboxAchievementRarity>)
}
