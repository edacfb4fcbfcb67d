/*
 * Queries achievement rows across three tables: xblachievement for full achievement entities, and
 * xblachievementprogress and xblachievementrarity for paged lists. The paged queries form a grid.
 * Each orders by unlock date or by percentageGamersEarned, in either direction. Each filters on
 * gamerscore below, equal to or above a threshold, with or without a match on the unlocked flag. A
 * caller picks one method and advances offset to page. Writes are REPLACE upserts.
 */
package com.fenlerel.core_storage.dao.xbn.achievement

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.fenlerel.core_storage.dao.BaseDao
import com.fenlerel.core_storage.entity.xbn.achievement.XBNAchievementDataEntity
import com.fenlerel.core_storage.entity.xbn.achievement.XBNAchievementEntity
import com.fenlerel.core_storage.entity.xbn.achievement.XBNAchievementProgressDataEntity
import com.fenlerel.core_storage.entity.xbn.achievement.XBNAchievementProgressEntity
import com.fenlerel.core_storage.entity.xbn.achievement.XBNAchievementRarityDataEntity

/**
 * Typed on XBNAchievementDataEntity through BaseDao, yet insertAchievementsProgress also writes
 * XBNAchievementProgressEntity rows.
 */
@Dao
interface XBNAchievementDataDao: BaseDao<XBNAchievementDataEntity> {

    /**
     * The LessThan, EqualTo and GreaterThan variants keep gamerscore below, equal to or above
     * :gamerscore, among rows whose unlocked flag equals :earned. LIMIT and OFFSET page the result.
     */
    @Query("SELECT * FROM xblachievementprogress WHERE unlocked = :earned AND gamerscore < :gamerscore ORDER BY dateUnlocked ASC LIMIT :pageSize OFFSET :offset")
    suspend fun firstEarnedAchievementsLessThanGamerscore(pageSize: Int, offset: Int, earned: Int, gamerscore: Int): List<XBNAchievementProgressDataEntity>

    /**
     * Take gamerscore 50. A row worth 50 appears only here, one worth 30 only in the LessThan
     * query and one worth 100 only in GreaterThan, so the three split the rows with no overlap. A
     * NULL gamerscore matches none of them.
     */
    @Query("SELECT * FROM xblachievementprogress WHERE unlocked = :earned AND gamerscore = :gamerscore ORDER BY dateUnlocked ASC LIMIT :pageSize OFFSET :offset")
    suspend fun firstEarnedAchievementsEqualToGamerscore(pageSize: Int, offset: Int, earned: Int, gamerscore: Int): List<XBNAchievementProgressDataEntity>

    /**
     * Strictly greater: a threshold of 0 keeps every row worth at least 1.
     */
    @Query("SELECT * FROM xblachievementprogress WHERE unlocked = :earned AND gamerscore > :gamerscore ORDER BY dateUnlocked ASC LIMIT :pageSize OFFSET :offset")
    suspend fun firstEarnedAchievementsGreaterThanGamerscore(pageSize: Int, offset: Int, earned: Int, gamerscore: Int): List<XBNAchievementProgressDataEntity>

    /**
     * Same filters with DESC, so the latest unlock comes first; page 3 of size 10 uses offset 20.
     */
    @Query("SELECT * FROM xblachievementprogress WHERE unlocked = :earned AND gamerscore < :gamerscore ORDER BY dateUnlocked DESC LIMIT :pageSize OFFSET :offset")
    suspend fun mostRecentAchievementsLessThanGamerscore(pageSize: Int, offset: Int, earned: Int, gamerscore: Int): List<XBNAchievementProgressDataEntity>

    /**
     * earned is bound as an integer and compared with unlocked as stored, so it must use the same
     * encoding, such as 1 and 0 for a Room Boolean.
     */
    @Query("SELECT * FROM xblachievementprogress WHERE unlocked = :earned AND gamerscore = :gamerscore ORDER BY dateUnlocked DESC LIMIT :pageSize OFFSET :offset")
    suspend fun mostRecentAchievementsEqualToGamerscore(pageSize: Int, offset: Int, earned: Int, gamerscore: Int): List<XBNAchievementProgressDataEntity>

    /**
     * Rows with equal dateUnlocked have no fixed order, so tied rows can shift between pages as
     * offset advances.
     */
    @Query("SELECT * FROM xblachievementprogress WHERE unlocked = :earned AND gamerscore > :gamerscore ORDER BY dateUnlocked DESC LIMIT :pageSize OFFSET :offset")
    suspend fun mostRecentAchievementsGreaterThanGamerscore(pageSize: Int, offset: Int, earned: Int, gamerscore: Int): List<XBNAchievementProgressDataEntity>

    /**
     * Reads xblachievementrarity, so the unlocked and gamerscore filters rely on that table having
     * those columns. Room checks the columns at compile time.
     */
    @Query("SELECT * FROM xblachievementrarity WHERE unlocked = :earned AND gamerscore < :gamerscore ORDER BY percentageGamersEarned ASC LIMIT :pageSize OFFSET :offset")
    suspend fun rarestAchievementsLessThanGamerscore(pageSize: Int, offset: Int, earned: Int, gamerscore: Int): List<XBNAchievementRarityDataEntity>

    /**
     * A row with percentageGamersEarned 2 sorts before one with 40.
     */
    @Query("SELECT * FROM xblachievementrarity WHERE unlocked = :earned AND gamerscore = :gamerscore ORDER BY percentageGamersEarned ASC LIMIT :pageSize OFFSET :offset")
    suspend fun rarestAchievementsEqualToGamerscore(pageSize: Int, offset: Int, earned: Int, gamerscore: Int): List<XBNAchievementRarityDataEntity>

    /**
     * With pageSize 5 and offset 0 this returns the five rarest rows worth more than the
     * threshold.
     */
    @Query("SELECT * FROM xblachievementrarity WHERE unlocked = :earned AND gamerscore > :gamerscore ORDER BY percentageGamersEarned ASC LIMIT :pageSize OFFSET :offset")
    suspend fun rarestAchievementsGreaterThanGamerscore(pageSize: Int, offset: Int, earned: Int, gamerscore: Int): List<XBNAchievementRarityDataEntity>

    /**
     * DESC flips the rarity order, putting the most widely earned achievement first.
     */
    @Query("SELECT * FROM xblachievementrarity WHERE unlocked = :earned AND gamerscore < :gamerscore ORDER BY percentageGamersEarned DESC LIMIT :pageSize OFFSET :offset")
    suspend fun commonAchievementsLessThanGamerscore(pageSize: Int, offset: Int, earned: Int, gamerscore: Int): List<XBNAchievementRarityDataEntity>

    @Query("SELECT * FROM xblachievementrarity WHERE unlocked = :earned AND gamerscore = :gamerscore ORDER BY percentageGamersEarned DESC LIMIT :pageSize OFFSET :offset")
    suspend fun commonAchievementsEqualToGamerscore(pageSize: Int, offset: Int, earned: Int, gamerscore: Int): List<XBNAchievementRarityDataEntity>

    /**
     * A page shorter than pageSize means no rows remain past this offset.
     */
    @Query("SELECT * FROM xblachievementrarity WHERE unlocked = :earned AND gamerscore > :gamerscore ORDER BY percentageGamersEarned DESC LIMIT :pageSize OFFSET :offset")
    suspend fun commonAchievementsGreaterThanGamerscore(pageSize: Int, offset: Int, earned: Int, gamerscore: Int): List<XBNAchievementRarityDataEntity>


    /**
     * LIMIT and OFFSET page the result: pageSize 20 with offset 40 returns rows 41 to 60. The
     * variants keep gamerscore below, equal to or above :gamerscore, whether unlocked or not.
     */
    @Query("SELECT * FROM xblachievementprogress WHERE gamerscore < :gamerscore ORDER BY dateUnlocked ASC LIMIT :pageSize OFFSET :offset")
    suspend fun allFirstEarnedAchievementsLessThanGamerscore(pageSize: Int, offset: Int, gamerscore: Int): List<XBNAchievementProgressDataEntity>

    /**
     * Suppose locked rows hold NULL in dateUnlocked. SQLite sorts NULL first under ASC and last
     * under DESC, so those rows lead these pages and trail the most-recent ones.
     */
    @Query("SELECT * FROM xblachievementprogress WHERE gamerscore = :gamerscore ORDER BY dateUnlocked ASC LIMIT :pageSize OFFSET :offset")
    suspend fun allFirstEarnedAchievementsEqualToGamerscore(pageSize: Int, offset: Int, gamerscore: Int): List<XBNAchievementProgressDataEntity>

    @Query("SELECT * FROM xblachievementprogress WHERE gamerscore > :gamerscore ORDER BY dateUnlocked ASC LIMIT :pageSize OFFSET :offset")
    suspend fun allFirstEarnedAchievementsGreaterThanGamerscore(pageSize: Int, offset: Int, gamerscore: Int): List<XBNAchievementProgressDataEntity>

    /**
     * Latest unlock first.
     */
    @Query("SELECT * FROM xblachievementprogress WHERE gamerscore < :gamerscore ORDER BY dateUnlocked DESC LIMIT :pageSize OFFSET :offset")
    suspend fun allMostRecentAchievementsLessThanGamerscore(pageSize: Int, offset: Int, gamerscore: Int): List<XBNAchievementProgressDataEntity>

    /**
     * Equal-score variant of the DESC unlock-date order; offset counts rows, not pages.
     */
    @Query("SELECT * FROM xblachievementprogress WHERE gamerscore = :gamerscore ORDER BY dateUnlocked DESC LIMIT :pageSize OFFSET :offset")
    suspend fun allMostRecentAchievementsEqualToGamerscore(pageSize: Int, offset: Int, gamerscore: Int): List<XBNAchievementProgressDataEntity>

    @Query("SELECT * FROM xblachievementprogress WHERE gamerscore > :gamerscore ORDER BY dateUnlocked DESC LIMIT :pageSize OFFSET :offset")
    suspend fun allMostRecentAchievementsGreaterThanGamerscore(pageSize: Int, offset: Int, gamerscore: Int): List<XBNAchievementProgressDataEntity>

    /**
     * Ascending percentageGamersEarned puts the rarest first.
     */
    @Query("SELECT * FROM xblachievementrarity WHERE gamerscore < :gamerscore ORDER BY percentageGamersEarned ASC LIMIT :pageSize OFFSET :offset")
    suspend fun allRarestAchievementsLessThanGamerscore(pageSize: Int, offset: Int, gamerscore: Int): List<XBNAchievementRarityDataEntity>

    @Query("SELECT * FROM xblachievementrarity WHERE gamerscore = :gamerscore ORDER BY percentageGamersEarned ASC LIMIT :pageSize OFFSET :offset")
    suspend fun allRarestAchievementsEqualToGamerscore(pageSize: Int, offset: Int, gamerscore: Int): List<XBNAchievementRarityDataEntity>

    @Query("SELECT * FROM xblachievementrarity WHERE gamerscore > :gamerscore ORDER BY percentageGamersEarned ASC LIMIT :pageSize OFFSET :offset")
    suspend fun allRarestAchievementsGreaterThanGamerscore(pageSize: Int, offset: Int, gamerscore: Int): List<XBNAchievementRarityDataEntity>

    /**
     * DESC order puts the highest percentageGamersEarned, the most commonly earned, first.
     */
    @Query("SELECT * FROM xblachievementrarity WHERE gamerscore < :gamerscore ORDER BY percentageGamersEarned DESC LIMIT :pageSize OFFSET :offset")
    suspend fun allCommonAchievementsLessThanGamerscore(pageSize: Int, offset: Int, gamerscore: Int): List<XBNAchievementRarityDataEntity>

    @Query("SELECT * FROM xblachievementrarity WHERE gamerscore = :gamerscore ORDER BY percentageGamersEarned DESC LIMIT :pageSize OFFSET :offset")
    suspend fun allCommonAchievementsEqualToGamerscore(pageSize: Int, offset: Int, gamerscore: Int): List<XBNAchievementRarityDataEntity>

    @Query("SELECT * FROM xblachievementrarity WHERE gamerscore > :gamerscore ORDER BY percentageGamersEarned DESC LIMIT :pageSize OFFSET :offset")
    suspend fun allCommonAchievementsGreaterThanGamerscore(pageSize: Int, offset: Int, gamerscore: Int): List<XBNAchievementRarityDataEntity>

    /**
     * Non-suspend, so it blocks the calling thread.
     */
    @Transaction
    @Query("SELECT * FROM xblachievement WHERE customId = :customId")
    fun achievementSync(customId: String): XBNAchievementEntity

    /**
     * Matches ids against customId but orders by id, so results do not follow the order of ids.
     * Unknown ids are skipped, and a repeated id still returns its row once.
     */
    @Transaction
    @Query("SELECT * FROM xblachievement WHERE customId IN (:ids) ORDER BY id")
    suspend fun achievements(ids: List<String>): List<XBNAchievementEntity>

    /**
     * Returns every progress row sorted by achievementId, without paging.
     */
    @Query("SELECT * FROM xblachievementprogress ORDER BY achievementId")
    suspend fun achievementProgress(): List<XBNAchievementProgressDataEntity>

    /**
     * Returns every xblachievement row with no filter and no ORDER BY, so SQLite decides the row
     * order.
     */
    @Query("SELECT * FROM xblachievement")
    suspend fun getAchievements(): List<XBNAchievementEntity>

    /**
     * Only xblachievement is cleared; progress, requirement and rarity rows have their own
     * deleteAll.
     */
    @Query("DELETE FROM xblachievement")
    suspend fun deleteAll()

    /**
     * Overload of getAchievements narrowed to one gameId and sorted by id; an unknown gameId
     * yields an empty list.
     */
    @Transaction
    @Query("SELECT * FROM xblachievement WHERE gameId = :gameId ORDER BY id")
    suspend fun getAchievements(gameId: String): List<XBNAchievementEntity>

    /**
     * REPLACE deletes a row whose key clashes and inserts the new one, so a re-fetched achievement
     * overwrites the stored one whole.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAchievements(achievements: List<XBNAchievementDataEntity>)

    /**
     * Writes XBNAchievementProgressEntity rows with the same REPLACE rule as
     * XBNAchievementProgressDao.insertProgress.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAchievementsProgress(achievements: List<XBNAchievementProgressEntity>)
}
