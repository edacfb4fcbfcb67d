package com.valnonix.benjaminwordsworth.area_x.storage.daos.psn.trophies

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.valnonix.benjaminwordsworth.area_x.storage.daos.BaseDao
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.trophies.PSNTrophyGroup

@Dao
interface PSNTrophyGroupDao : BaseDao<PSNTrophyGroup> {

    @Query(""" DELETE FROM psntrophygroup """)
    suspend fun deleteAll()

    /**
     * REPLACE: a group saved again for its game replaces the stored row, as the trophy screens
     * save a game's groups on every fetch.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTrophies(trophies: List<PSNTrophyGroup>)
}
