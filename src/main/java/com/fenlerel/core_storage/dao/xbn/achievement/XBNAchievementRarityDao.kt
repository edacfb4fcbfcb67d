/*
 * Reads, clears and bulk-upserts rarity rows in xblachievementrarity, the table whose rows the
 * rarest and common queries of XBNAchievementDataDao page through.
 */
package com.fenlerel.core_storage.dao.xbn.achievement

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.fenlerel.core_storage.dao.BaseDao
import com.fenlerel.core_storage.entity.xbn.achievement.XBNAchievementRarityDataEntity
import com.fenlerel.core_storage.entity.xbn.achievement.XBNAchievementRarityEntity

@Dao
interface XBNAchievementRarityDao: BaseDao<XBNAchievementRarityEntity> {

    /**
     * Returns every row, unpaged and unordered, as XBNAchievementRarityDataEntity rather than the
     * XBNAchievementRarityEntity type that insertRarities accepts.
     */
    @Transaction
    @Query("SELECT * FROM xblachievementrarity")
    suspend fun achievementRarities(): List<XBNAchievementRarityDataEntity>

    @Query("DELETE FROM xblachievementrarity")
    suspend fun deleteAll()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRarities(rarity: List<XBNAchievementRarityEntity>)
}
