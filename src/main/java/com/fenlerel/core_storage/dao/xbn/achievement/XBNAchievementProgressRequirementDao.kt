/*
 * Clears and bulk-upserts requirement rows in xblachievementprogressreq; calling deleteAll before
 * insertRequirements leaves only the new set.
 */
package com.fenlerel.core_storage.dao.xbn.achievement

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fenlerel.core_storage.dao.BaseDao
import com.fenlerel.core_storage.entity.xbn.achievement.XBNAchievementProgressRequirementEntity

@Dao
interface XBNAchievementProgressRequirementDao: BaseDao<XBNAchievementProgressRequirementEntity> {

    /**
     * Clears every requirement row for all achievements at once.
     */
    @Query("DELETE FROM xblachievementprogressreq")
    suspend fun deleteAll()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRequirements(reqs: List<XBNAchievementProgressRequirementEntity>)
}
