/*
 * Exposes the shared BaseDao operations for PSNGameTrophyGroupsEntity rows, adding only a delete
 * that clears psngametrophygroups.
 */
package com.fenlerel.core_storage.dao.psn.game

import androidx.room.Dao
import androidx.room.Query
import com.fenlerel.core_storage.dao.BaseDao
import com.fenlerel.core_storage.entity.psn.game.PSNGameTrophyGroupsEntity

@Dao
interface PSNGameTrophyGroupsDao : BaseDao<PSNGameTrophyGroupsEntity> {

    /**
     * Empties psngametrophygroups with no filter.
     */
    @Query("DELETE FROM psngametrophygroups")
    suspend fun deleteAll()
}
