/*
 * Room data access for the psngametrophygroups table, which adds to BaseDao a query that deletes
 * every stored row.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.daos.psn.trophies

import androidx.room.Dao
import androidx.room.Query
import com.valnonix.benjaminwordsworth.area_x.storage.daos.BaseDao
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.trophies.PSNGameTrophyGroups

@Dao
interface PSNGameTrophyGroupsDao : BaseDao<PSNGameTrophyGroups> {

    @Query(""" DELETE FROM psngametrophygroups """)
    suspend fun deleteAll()
}
