/*
 * Stores per-game trophy rows with their earned flag, date, progress and earned rate, and pages
 * through them for listings. Most listing queries come in three forms: one filtered by
 * trophyEarned, one filtered by trophyEarned and hasProgressStats = 1, and one with no filter.
 * Each form sorts on one column and pages with LIMIT and OFFSET. The caller picks the form and
 * does the offset arithmetic, so the contents of a page depend on the pageSize and offset it
 * passes.
 */
package com.fenlerel.core_storage.dao.psn.trophy

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.fenlerel.core_storage.dao.BaseDao
import com.fenlerel.core_storage.entity.psn.trophy.PSNGameUserTrophyEntity
import com.fenlerel.core_storage.entity.psn.trophy.PSNTrophyDataEntity

@Dao
interface PSNGameUserTrophyDao : BaseDao<PSNGameUserTrophyEntity> {

    /**
     * Loads every row with no ORDER BY, so rows come back in whatever order SQLite returns them.
     */
    @Transaction
    @Query("SELECT * FROM psngameusertrophy")
    suspend fun allTrophies(): List<PSNGameUserTrophyEntity>

    /**
     * This call runs synchronously on the caller's thread, unlike the suspend queries, and does
     * not sort its rows.
     */
    @Transaction
    @Query("SELECT * FROM psngameusertrophy WHERE gameId = :gameId")
    fun trophiesWithGameId(gameId: String): List<PSNGameUserTrophyEntity>

    @Transaction
    @Query("DELETE FROM psngameusertrophy")
    suspend fun deleteAll()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTrophies(trophies: List<PSNGameUserTrophyEntity>)

    /**
     * The earned value must equal trophyEarned exactly. Paging skips offset rows and then returns
     * up to pageSize rows: with pageSize 20 and offset 40, the result is rows 41 to 60 of the
     * newest-first list, or fewer near the end.
     */
    @Transaction
    @Query("SELECT * FROM psngameusertrophy WHERE trophyEarned = :earned ORDER BY dateEarned DESC LIMIT :pageSize OFFSET :offset")
    fun mostRecentTrophies(pageSize: Int, offset: Int, earned: Int): List<PSNTrophyDataEntity>

    /**
     * Works like mostRecentTrophies but also leaves out rows whose hasProgressStats is not 1.
     */
    @Transaction
    @Query("SELECT * FROM psngameusertrophy WHERE trophyEarned = :earned AND hasProgressStats = 1 ORDER BY dateEarned DESC LIMIT :pageSize OFFSET :offset")
    fun mostRecentTrophiesWithProgressMade(pageSize: Int, offset: Int, earned: Int): List<PSNTrophyDataEntity>

    /**
     * Ignores trophyEarned, so earned and unearned rows are mixed in one date order.
     */
    @Transaction
    @Query("SELECT * FROM psngameusertrophy ORDER BY dateEarned DESC LIMIT :pageSize OFFSET :offset")
    fun allMostRecentTrophies(pageSize: Int, offset: Int): List<PSNTrophyDataEntity>

    /**
     * Sorts by progressPercentage, highest first, with the same earned filter and paging as above.
     */
    @Transaction
    @Query("SELECT * FROM psngameusertrophy WHERE trophyEarned = :earned ORDER BY progressPercentage DESC LIMIT :pageSize OFFSET :offset")
    fun progressMadeTrophies(pageSize: Int, offset: Int, earned: Int): List<PSNTrophyDataEntity>

    @Transaction
    @Query("SELECT * FROM psngameusertrophy WHERE trophyEarned = :earned AND hasProgressStats = 1 ORDER BY progressPercentage DESC LIMIT :pageSize OFFSET :offset")
    fun progressMadeTrophiesWithProgressMade(pageSize: Int, offset: Int, earned: Int): List<PSNTrophyDataEntity>

    @Transaction
    @Query("SELECT * FROM psngameusertrophy ORDER BY progressPercentage DESC LIMIT :pageSize OFFSET :offset")
    fun allProgressMadeTrophies(pageSize: Int, offset: Int): List<PSNTrophyDataEntity>

    /**
     * Sorts by dateEarned, oldest first, which is the reverse of mostRecentTrophies.
     */
    @Transaction
    @Query("SELECT * FROM psngameusertrophy WHERE trophyEarned = :earned ORDER BY dateEarned ASC LIMIT :pageSize OFFSET :offset")
    fun earliestTrophies(pageSize: Int, offset: Int, earned: Int): List<PSNTrophyDataEntity>

    @Transaction
    @Query("SELECT * FROM psngameusertrophy WHERE trophyEarned = :earned AND hasProgressStats = 1 ORDER BY dateEarned ASC LIMIT :pageSize OFFSET :offset")
    fun earliestTrophiesWithProgressMade(pageSize: Int, offset: Int, earned: Int): List<PSNTrophyDataEntity>

    @Transaction
    @Query("SELECT * FROM psngameusertrophy ORDER BY dateEarned ASC LIMIT :pageSize OFFSET :offset")
    fun allEarliestTrophies(pageSize: Int, offset: Int): List<PSNTrophyDataEntity>

    /**
     * Sorts by earnedRate, lowest first; the easiest queries below use the same filters with the
     * opposite direction.
     */
    @Transaction
    @Query("SELECT * FROM psngameusertrophy WHERE trophyEarned = :earned ORDER BY earnedRate ASC LIMIT :pageSize OFFSET :offset")
    fun rarestTrophies(pageSize: Int, offset: Int, earned: Int): List<PSNTrophyDataEntity>

    @Transaction
    @Query("SELECT * FROM psngameusertrophy WHERE trophyEarned = :earned AND hasProgressStats = 1 ORDER BY earnedRate ASC LIMIT :pageSize OFFSET :offset")
    fun rarestTrophiesWithProgressMade(pageSize: Int, offset: Int, earned: Int): List<PSNTrophyDataEntity>

    @Transaction
    @Query("SELECT * FROM psngameusertrophy ORDER BY earnedRate ASC LIMIT :pageSize OFFSET :offset")
    fun allRarestTrophies(pageSize: Int, offset: Int): List<PSNTrophyDataEntity>

    /**
     * Sorts by earnedRate, highest first.
     */
    @Transaction
    @Query("SELECT * FROM psngameusertrophy WHERE trophyEarned = :earned ORDER BY earnedRate DESC LIMIT :pageSize OFFSET :offset")
    fun easiestTrophies(pageSize: Int, offset: Int, earned: Int): List<PSNTrophyDataEntity>

    @Transaction
    @Query("SELECT * FROM psngameusertrophy WHERE trophyEarned = :earned AND hasProgressStats = 1 ORDER BY earnedRate DESC LIMIT :pageSize OFFSET :offset")
    fun easiestTrophiesWithProgressMade(pageSize: Int, offset: Int, earned: Int): List<PSNTrophyDataEntity>

    @Transaction
    @Query("SELECT * FROM psngameusertrophy ORDER BY earnedRate DESC LIMIT :pageSize OFFSET :offset")
    fun allEasiestTrophies(pageSize: Int, offset: Int): List<PSNTrophyDataEntity>

    /**
     * This query is not paged: it returns every row whose trophyType equals the given string and
     * whose trophyEarned equals earned, in no set order.
     */
    @Transaction
    @Query("SELECT * FROM psngameusertrophy WHERE trophyType = :type AND trophyEarned = :earned")
    fun trophiesOfType(type: String, earned: Int): List<PSNTrophyDataEntity>
}
