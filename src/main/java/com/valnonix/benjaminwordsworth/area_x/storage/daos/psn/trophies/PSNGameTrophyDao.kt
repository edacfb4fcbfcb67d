/*
 * Room data access for the psngametrophy table. Trophies are saved in bulk, read back for one game
 * id, and removed all at once by deleteAll.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.daos.psn.trophies

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.valnonix.benjaminwordsworth.area_x.storage.daos.BaseDao
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.trophies.PSNGameTrophy

@Dao
interface PSNGameTrophyDao : BaseDao<PSNGameTrophy> {

    @Query(""" DELETE FROM psngametrophy """)
    suspend fun deleteAll()

    /**
     * With REPLACE, a trophy whose key is already stored overwrites the old row instead of failing
     * the whole batch.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTrophies(trophies: List<PSNGameTrophy>)

    @Query("""SELECT * FROM psngametrophy WHERE gameId = :gameId""")
    fun trophiesWithGameId(gameId: String): List<PSNGameTrophy>
}
