/*
 * Stores the trophy catalogue for each game: it reads one game's trophies in trophyId order,
 * clears the table and bulk-inserts rows with replacement, while trophies reads matching rows from
 * the psngameusertrophy table rather than this one.
 */
package com.fenlerel.core_storage.dao.psn.trophy

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.fenlerel.core_storage.dao.BaseDao
import com.fenlerel.core_storage.entity.psn.trophy.PSNGameTrophyEntity
import com.fenlerel.core_storage.entity.psn.trophy.PSNTrophyDataEntity

@Dao
interface PSNGameTrophyDao : BaseDao<PSNGameTrophyEntity> {

    /**
     * This call does not suspend, so it blocks the calling thread until the rows come back.
     */
    @Transaction
    @Query("SELECT * FROM psngametrophy WHERE gameId = :gameId ORDER BY trophyId ASC")
    fun trophiesWithGameId(gameId: String): List<PSNGameTrophyEntity>

    @Transaction
    @Query("SELECT * FROM psngameusertrophy WHERE trophyId IN (:ids) ORDER BY trophyId ASC")
    suspend fun trophies(ids: List<String>): List<PSNTrophyDataEntity>

    @Transaction
    @Query("DELETE FROM psngametrophy")
    suspend fun deleteAll()

    /**
     * REPLACE overwrites an existing row whose key collides instead of failing the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTrophies(trophies: List<PSNGameTrophyEntity>)
}
