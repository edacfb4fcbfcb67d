/*
 * Exposes the shared BaseDao operations for PSNGameUserGroupsEntity rows, plus one delete that
 * clears psngameusergroups.
 */
package com.fenlerel.core_storage.dao.psn.game

import androidx.room.Dao
import androidx.room.Query
import com.fenlerel.core_storage.dao.BaseDao
import com.fenlerel.core_storage.entity.psn.game.PSNGameUserGroupsEntity

@Dao
interface PSNGameUserGroupsDao : BaseDao<PSNGameUserGroupsEntity> {
    /**
     * Empties psngameusergroups with no filter.
     */
    @Query("DELETE FROM psngameusergroups")
    suspend fun deleteAll()
}
