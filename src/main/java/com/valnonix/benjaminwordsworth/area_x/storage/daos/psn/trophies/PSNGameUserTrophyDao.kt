/*
 * Room data access for the user's trophy rows in psngameusertrophy. The four ranking queries all
 * filter on trophyEarned, sort by dateEarned or earnedRate, and page with LIMIT/OFFSET, so a
 * caller steps offset by pageSize to reach later pages. They and trophiesOfType return
 * PSNTrophyData under @Transaction, so Room reads every row each result is built from in one
 * transaction. The remaining calls work on raw PSNGameUserTrophy rows for inserting, per-game
 * lookup, listing and wiping.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.daos.psn.trophies

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import com.valnonix.benjaminwordsworth.area_x.storage.daos.BaseDao
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.trophies.PSNGameUserTrophy
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.trophies.PSNTrophyData

@Dao
interface PSNGameUserTrophyDao : BaseDao<PSNGameUserTrophy> {

    /**
     * Paged with LIMIT/OFFSET: pageSize 20 gives offsets 0, 20, 40. Newest earned first; rows with
     * no dateEarned sort last.
     */
    @Transaction
    @Query("SELECT * FROM psngameusertrophy WHERE trophyEarned = :earned ORDER BY dateEarned DESC LIMIT :pageSize OFFSET :offset")
    fun mostRecentTrophies(pageSize: Int, offset: Int, earned: Int): List<PSNTrophyData>

    /**
     * Reverse of mostRecentTrophies: ascending, so rows with no dateEarned come first.
     */
    @Transaction
    @Query("SELECT * FROM psngameusertrophy WHERE trophyEarned = :earned ORDER BY dateEarned ASC LIMIT :pageSize OFFSET :offset")
    fun earliestTrophies(pageSize: Int, offset: Int, earned: Int): List<PSNTrophyData>

    /**
     * Lowest earned rate first.
     */
    @Transaction
    @Query("SELECT * FROM psngameusertrophy WHERE trophyEarned = :earned ORDER BY earnedRate ASC LIMIT :pageSize OFFSET :offset")
    fun rarestTrophies(pageSize: Int, offset: Int, earned: Int): List<PSNTrophyData>

    /**
     * Same filter as rarestTrophies, highest earned rate first.
     */
    @Transaction
    @Query("SELECT * FROM psngameusertrophy WHERE trophyEarned = :earned ORDER BY earnedRate DESC LIMIT :pageSize OFFSET :offset")
    fun easiestTrophies(pageSize: Int, offset: Int, earned: Int): List<PSNTrophyData>

    /**
     * This query is not paged and has no ORDER BY, so every row matching both type and earned
     * comes back at once, in no set order.
     */
    @Transaction
    @Query("SELECT * FROM psngameusertrophy WHERE trophyType = :type AND trophyEarned = :earned")
    fun trophiesOfType(type: String, earned: Int): List<PSNTrophyData>

    @Query(""" DELETE FROM psngameusertrophy """)
    suspend fun deleteAll()

    @Insert
    suspend fun insertTrophies(trophies: List<PSNGameUserTrophy>)

    /**
     * This returns raw rows rather than PSNTrophyData, and it blocks its caller because it is not
     * a suspend function.
     */
    @Query("""SELECT * FROM psngameusertrophy WHERE gameId = :gameId""")
    fun trophiesWithGameId(gameId: String): List<PSNGameUserTrophy>

    @Query(""" SELECT * FROM psngameusertrophy """)
    suspend fun allTrophies(): List<PSNGameUserTrophy>
}
