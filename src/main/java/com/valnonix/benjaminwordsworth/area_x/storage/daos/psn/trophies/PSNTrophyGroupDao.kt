package com.valnonix.benjaminwordsworth.area_x.storage.daos.psn.trophies

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.valnonix.benjaminwordsworth.area_x.storage.daos.BaseDao
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.trophies.PSNTrophyGroup

@Dao
interface PSNTrophyGroupDao : BaseDao<PSNTrophyGroup> {

    @Query(""" DELETE FROM psntrophygroup """)
    suspend fun deleteAll()

    /**
     * Default ABORT strategy: a duplicate key rejects the whole list.
     */
    @Insert
    suspend fun insertTrophies(trophies: List<PSNTrophyGroup>)
}
