/*
 * Exposes the shared BaseDao operations for PSNGameUserTrophyGroupsEntity rows, with one delete
 * that clears psngameusertrophygroups.
 */
package com.fenlerel.core_storage.dao.psn.game

import androidx.room.Dao
import androidx.room.Query
import com.fenlerel.core_storage.dao.BaseDao
import com.fenlerel.core_storage.entity.psn.game.PSNGameUserTrophyGroupsEntity

@Dao
interface PSNGameUserTrophyGroupsDao : BaseDao<PSNGameUserTrophyGroupsEntity> {

    /**
     * Empties psngameusertrophygroups with no filter.
     */
    @Query("DELETE FROM psngameusertrophygroups")
    suspend fun deleteAll()
}
