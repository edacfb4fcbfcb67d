/*
 * Room data access for the psntrophyusergroup table. It offers a bulk insert that replaces rows
 * whose key is already stored, and a query that deletes every row.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.daos.psn.trophies

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.valnonix.benjaminwordsworth.area_x.storage.daos.BaseDao
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.trophies.PSNTrophyUserGroup

@Dao
interface PSNTrophyUserGroupDao : BaseDao<PSNTrophyUserGroup> {

    @Query(""" DELETE FROM psntrophyusergroup """)
    suspend fun deleteAll()

    /**
     * Saving the same groups again overwrites the stored rows rather than aborting on a key
     * conflict.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTrophies(trophies: List<PSNTrophyUserGroup>)
}
