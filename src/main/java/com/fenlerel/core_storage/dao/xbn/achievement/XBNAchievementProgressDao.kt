/*
 * Clears and bulk-upserts achievement progress in xblachievementprogress; deleteAll followed by
 * insertProgress leaves only the new rows.
 */
package com.fenlerel.core_storage.dao.xbn.achievement

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fenlerel.core_storage.dao.BaseDao
import com.fenlerel.core_storage.entity.xbn.achievement.XBNAchievementProgressEntity

@Dao
interface XBNAchievementProgressDao: BaseDao<XBNAchievementProgressEntity> {

    @Query("DELETE FROM xblachievementprogress")
    suspend fun deleteAll()

    /**
     * REPLACE overwrites a row whose key already exists.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertProgress(progress: List<XBNAchievementProgressEntity>)
}
