/*
 * Exposes the shared BaseDao operations for PSNGameGroupsEntity rows, plus one delete that clears
 * the whole psngamegroups table.
 */
package com.fenlerel.core_storage.dao.psn.game

import androidx.room.Dao
import androidx.room.Query
import com.fenlerel.core_storage.dao.BaseDao
import com.fenlerel.core_storage.entity.psn.game.PSNGameGroupsEntity

@Dao
interface PSNGameGroupsDao : BaseDao<PSNGameGroupsEntity> {

    /**
     * Empties psngamegroups with no filter.
     */
    @Query("DELETE FROM psngamegroups")
    suspend fun deleteAll()
}
