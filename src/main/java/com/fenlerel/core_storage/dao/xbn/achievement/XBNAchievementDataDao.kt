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

@Dao
interface XBNAchievementDataDao: BaseDao<XBNAchievementDataEntity> {

    /**
     * The LessThan, EqualTo and GreaterThan variants split rows by earned and score: earned above
     * :earned, or earned equal with score at most :gamerscore, or earned equal with score above
     * it. With earned 5 and gamerscore 40, a row with earned 5 and score 50 falls in GreaterThan.
     * Rows with rarityPercentage 0.0 or below are left out. With no GROUP BY, MIN makes this an
     * aggregate query, and SQLite takes the other columns from the row holding the smallest
     * rarityPercentage.
     */
    @Query("SELECT MIN(rarityPercentage), * FROM xbn_achievements_rarity WHERE rarityPercentage > 0.0 AND earned >(:earned)")
    suspend fun firstEarnedAchievementsLessThanGamerscore(pageSize: Int, offset: Int, earned: Int, gamerscore: Int): List<XBNAchievementProgressDataEntity>

    @Query("SELECT MIN(rarityPercentage), * FROM xbn_achievements_rarity WHERE rarityPercentage > 0.0 AND earned =(:earned) AND score <= (:gamerscore)")
    suspend fun firstEarnedAchievementsEqualToGamerscore(pageSize: Int, offset: Int, earned: Int, gamerscore: Int): List<XBNAchievementProgressDataEntity>

    @Query("SELECT MIN(rarityPercentage), * FROM xbn_achievements_rarity WHERE rarityPercentage > 0.0 AND earned =(:earned) AND score > (:gamerscore)")
    suspend fun firstEarnedAchievementsGreaterThanGamerscore(pageSize: Int, offset: Int, earned: Int, gamerscore: Int): List<XBNAchievementProgressDataEntity>

    @Query("SELECT MIN(rarityPercentage), * FROM xbn_achievements_rarity WHERE rarityPercentage > 0.0 AND earned >(:earned)")
    suspend fun mostRecentAchievementsLessThanGamerscore(pageSize: Int, offset: Int, earned: Int, gamerscore: Int): List<XBNAchievementProgressDataEntity>

    @Query("SELECT MIN(rarityPercentage), * FROM xbn_achievements_rarity WHERE rarityPercentage > 0.0 AND earned =(:earned) AND score <= (:gamerscore)")
    suspend fun mostRecentAchievementsEqualToGamerscore(pageSize: Int, offset: Int, earned: Int, gamerscore: Int): List<XBNAchievementProgressDataEntity>

    @Query("SELECT MIN(rarityPercentage), * FROM xbn_achievements_rarity WHERE rarityPercentage > 0.0 AND earned =(:earned) AND score > (:gamerscore)")
    suspend fun mostRecentAchievementsGreaterThanGamerscore(pageSize: Int, offset: Int, earned: Int, gamerscore: Int): List<XBNAchievementProgressDataEntity>

    @Query("SELECT MIN(rarityPercentage), * FROM xbn_achievements_rarity WHERE rarityPercentage > 0.0 AND earned >(:earned)")
    suspend fun rarestAchievementsLessThanGamerscore(pageSize: Int, offset: Int, earned: Int, gamerscore: Int): List<XBNAchievementRarityDataEntity>

    @Query("SELECT MIN(rarityPercentage), * FROM xbn_achievements_rarity WHERE rarityPercentage > 0.0 AND earned =(:earned) AND score <= (:gamerscore)")
    suspend fun rarestAchievementsEqualToGamerscore(pageSize: Int, offset: Int, earned: Int, gamerscore: Int): List<XBNAchievementRarityDataEntity>

    @Query("SELECT MIN(rarityPercentage), * FROM xbn_achievements_rarity WHERE rarityPercentage > 0.0 AND earned =(:earned) AND score > (:gamerscore)")
    suspend fun rarestAchievementsGreaterThanGamerscore(pageSize: Int, offset: Int, earned: Int, gamerscore: Int): List<XBNAchievementRarityDataEntity>

    @Query("SELECT MIN(rarityPercentage), * FROM xbn_achievements_rarity WHERE rarityPercentage > 0.0 AND earned >(:earned)")
    suspend fun commonAchievementsLessThanGamerscore(pageSize: Int, offset: Int, earned: Int, gamerscore: Int): List<XBNAchievementRarityDataEntity>

    @Query("SELECT MIN(rarityPercentage), * FROM xbn_achievements_rarity WHERE rarityPercentage > 0.0 AND earned =(:earned) AND score <= (:gamerscore)")
    suspend fun commonAchievementsEqualToGamerscore(pageSize: Int, offset: Int, earned: Int, gamerscore: Int): List<XBNAchievementRarityDataEntity>

    @Query("SELECT MIN(rarityPercentage), * FROM xbn_achievements_rarity WHERE rarityPercentage > 0.0 AND earned =(:earned) AND score > (:gamerscore)")
    suspend fun commonAchievementsGreaterThanGamerscore(pageSize: Int, offset: Int, earned: Int, gamerscore: Int): List<XBNAchievementRarityDataEntity>


    /**
     * LIMIT and OFFSET page the result: pageSize 20 with offset 40 returns rows 41 to 60. The
     * EqualTo and GreaterThan variants keep score at most or above :gamerscore; the LessThan
     * variant has no score filter.
     */
    @Query("SELECT * FROM xbn_achievements_rarity ORDER BY MIN(rarityPercentage) LIMIT :pageSize OFFSET :offset")
    suspend fun allFirstEarnedAchievementsLessThanGamerscore(pageSize: Int, offset: Int, gamerscore: Int): List<XBNAchievementProgressDataEntity>

    @Query("SELECT * FROM xbn_achievements_rarity WHERE score <= :gamerscore ORDER BY MIN(rarityPercentage) LIMIT :pageSize OFFSET :offset")
    suspend fun allFirstEarnedAchievementsEqualToGamerscore(pageSize: Int, offset: Int, gamerscore: Int): List<XBNAchievementProgressDataEntity>

    @Query("SELECT * FROM xbn_achievements_rarity WHERE score > :gamerscore ORDER BY MIN(rarityPercentage) LIMIT :pageSize OFFSET :offset")
    suspend fun allFirstEarnedAchievementsGreaterThanGamerscore(pageSize: Int, offset: Int, gamerscore: Int): List<XBNAchievementProgressDataEntity>

    /**
     * Ascending earned, so the smallest earned value comes first.
     */
    @Query("SELECT * FROM xbn_achievements_rarity ORDER BY earned LIMIT :pageSize OFFSET :offset")
    suspend fun allMostRecentAchievementsLessThanGamerscore(pageSize: Int, offset: Int, gamerscore: Int): List<XBNAchievementProgressDataEntity>

    @Query("SELECT * FROM xbn_achievements_rarity WHERE score <= :gamerscore ORDER BY earned LIMIT :pageSize OFFSET :offset")
    suspend fun allMostRecentAchievementsEqualToGamerscore(pageSize: Int, offset: Int, gamerscore: Int): List<XBNAchievementProgressDataEntity>

    @Query("SELECT * FROM xbn_achievements_rarity WHERE score > :gamerscore ORDER BY earned LIMIT :pageSize OFFSET :offset")
    suspend fun allMostRecentAchievementsGreaterThanGamerscore(pageSize: Int, offset: Int, gamerscore: Int): List<XBNAchievementProgressDataEntity>

    /**
     * Ascending rarityPercentage puts the lowest percentage first. Unlike the single-row queries
     * above, rows at 0.0 are included.
     */
    @Query("SELECT * FROM xbn_achievements_rarity ORDER BY rarityPercentage LIMIT :pageSize OFFSET :offset")
    suspend fun allRarestAchievementsLessThanGamerscore(pageSize: Int, offset: Int, gamerscore: Int): List<XBNAchievementRarityDataEntity>

    @Query("SELECT * FROM xbn_achievements_rarity WHERE score <= :gamerscore ORDER BY rarityPercentage LIMIT :pageSize OFFSET :offset")
    suspend fun allRarestAchievementsEqualToGamerscore(pageSize: Int, offset: Int, gamerscore: Int): List<XBNAchievementRarityDataEntity>

    @Query("SELECT * FROM xbn_achievements_rarity WHERE score > :gamerscore ORDER BY rarityPercentage LIMIT :pageSize OFFSET :offset")
    suspend fun allRarestAchievementsGreaterThanGamerscore(pageSize: Int, offset: Int, gamerscore: Int): List<XBNAchievementRarityDataEntity>

    @Query("SELECT * FROM xbn_achievements_rarity ORDER BY MAX(rarityPercentage) LIMIT :pageSize OFFSET :offset")
    suspend fun allCommonAchievementsLessThanGamerscore(pageSize: Int, offset: Int, gamerscore: Int): List<XBNAchievementRarityDataEntity>

    @Query("SELECT * FROM xbn_achievements_rarity WHERE score <= :gamerscore ORDER BY MAX(rarityPercentage) LIMIT :pageSize OFFSET :offset")
    suspend fun allCommonAchievementsEqualToGamerscore(pageSize: Int, offset: Int, gamerscore: Int): List<XBNAchievementRarityDataEntity>

    @Query("SELECT * FROM xbn_achievements_rarity WHERE score > :gamerscore ORDER BY MAX(rarityPercentage) LIMIT :pageSize OFFSET :offset")
    suspend fun allCommonAchievementsGreaterThanGamerscore(pageSize: Int, offset: Int, gamerscore: Int): List<XBNAchievementRarityDataEntity>

    /**
     * Non-suspend, so it blocks the calling thread. With ORDER BY id, Room returns the row with
     * the lowest id.
     */
    @Transaction
    @Query("SELECT * FROM xbn_achievements ORDER BY id")
    fun achievementSync(customId: String): XBNAchievementEntity

    /**
     * Each id is bound as its own SQLite variable. Results follow id order, not the order of ids,
     * and an empty list returns nothing.
     */
    @Transaction
    @Query("SELECT * FROM xbn_achievements WHERE id IN (:ids) ORDER BY id")
    suspend fun achievements(ids: List<String>): List<XBNAchievementEntity>

    @Query("SELECT * FROM xbn_achievements_progress ORDER BY xbnAchievementId")
    suspend fun achievementProgress(): List<XBNAchievementProgressDataEntity>

    /**
     * Rows come back in no set order.
     */
    @Query("SELECT * FROM xbn_achievements")
    suspend fun getAchievements(): List<XBNAchievementEntity>

    /**
     * Only xbn_achievements is cleared; progress, requirement and rarity rows have their own
     * deleteAll.
     */
    @Query("DELETE FROM xbn_achievements")
    suspend fun deleteAll()

    @Transaction
    @Query("SELECT * FROM xbn_achievements WHERE gameId = :gameId ORDER BY id")
    suspend fun getAchievements(gameId: String): List<XBNAchievementEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAchievements(achievements: List<XBNAchievementDataEntity>)

    /**
     * Takes XBNAchievementProgressEntity, the type XBNAchievementProgressDao stores. Rows with a
     * matching key are replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAchievementsProgress(achievements: List<XBNAchievementProgressEntity>)
}
