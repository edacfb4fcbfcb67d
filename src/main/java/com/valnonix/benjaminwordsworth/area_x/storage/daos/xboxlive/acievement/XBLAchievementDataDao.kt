package com.valnonix.benjaminwordsworth.area_x.storage.daos.xboxlive.acievement

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.valnonix.benjaminwordsworth.area_x.storage.daos.BaseDao
import com.valnonix.benjaminwordsworth.area_x.storage.models.xboxlive.achievement.XboxAchievement
import com.valnonix.benjaminwordsworth.area_x.storage.models.xboxlive.achievement.XboxAchievementData
import com.valnonix.benjaminwordsworth.area_x.storage.models.xboxlive.achievement.XboxAchievementProgressData
import com.valnonix.benjaminwordsworth.area_x.storage.models.xboxlive.achievement.XboxAchievementRarityData

@Dao
interface XBLAchievementDataDao: BaseDao<XboxAchievementData> {

    // Database
    @Query("SELECT * FROM xboxAchievementData WHERE titleId IN (:gameId)") suspend fun getAchievements(gameId: String): List<XboxAchievement>
    @Query("SELECT * FROM xboxAchievementData") suspend fun getAchievements(): List<XboxAchievement>

    /**
     * Only achievements with a progress row whose percentageComplete is at least earned are
     * returned, newest unlock first. Example: pageSize 20 and offset 40 give rows 41 to 60.
     */
    @Query("SELECT achievementData.*, progress.percentageComplete, progress.timeUnlocked FROM " +
            "(SELECT * FROM xboxAchievementData) AS achievementData " +
            "INNER JOIN (SELECT * FROM xboxAchievementProgress WHERE percentageComplete >= :earned) AS progress " +
            "ON achievementData.id = progress.id " +
            "ORDER BY progress.timeUnlocked DESC LIMIT :pageSize OFFSET :offset")
    /**
     * This does not suspend, so it blocks the caller, and Room rejects it on the main thread by
     * default.
     */
    fun mostRecentAchievements(pageSize: Int, offset: Int, earned: Int): List<XboxAchievementProgressData>

    /**
     * Same filter and paging as mostRecentAchievements, but oldest unlock first.
     */
    @Query("SELECT achievementData.*, progress.percentageComplete, progress.timeUnlocked FROM " +
            "(SELECT * FROM xboxAchievementData) AS achievementData " +
            "INNER JOIN (SELECT * FROM xboxAchievementProgress WHERE percentageComplete >= :earned) AS progress " +
            "ON achievementData.id = progress.id " +
            "ORDER BY progress.timeUnlocked ASC LIMIT :pageSize OFFSET :offset")
    fun firstEarnedAchievements(pageSize: Int, offset: Int, earned: Int): List<XboxAchievementProgressData>

    /**
     * The progress join only filters by earned. The result carries rarity columns, not progress
     * columns. Achievements with no rarity row or no qualifying progress row are left out.
     */
    @Query("SELECT achievementData.*, rarity.totalUnlockPercentage FROM " +
            "(SELECT * FROM xboxAchievementData) AS achievementData " +
            "INNER JOIN (SELECT * FROM xboxAchievementRarity) AS rarity " +
            "ON achievementData.id = rarity.id " +
            "INNER JOIN (SELECT * FROM xboxAchievementProgress WHERE percentageComplete >= :earned) AS progress " +
            "ON achievementData.id = progress.id " +
            "ORDER BY rarity.totalUnlockPercentage ASC LIMIT :pageSize OFFSET :offset")
    fun rarestAchievements(pageSize: Int, offset: Int, earned: Int): List<XboxAchievementRarityData>

    /**
     * Reverse order of rarestAchievements: the highest totalUnlockPercentage comes first.
     */
    @Query("SELECT achievementData.*, rarity.totalUnlockPercentage FROM " +
            "(SELECT * FROM xboxAchievementData) AS achievementData " +
            "INNER JOIN (SELECT * FROM xboxAchievementRarity) AS rarity " +
            "ON achievementData.id = rarity.id " +
            "INNER JOIN (SELECT * FROM xboxAchievementProgress WHERE percentageComplete >= :earned) AS progress " +
            "ON achievementData.id = progress.id " +
            "ORDER BY rarity.totalUnlockPercentage DESC LIMIT :pageSize OFFSET :offset")
    fun commonAchievements(pageSize: Int, offset: Int, earned: Int): List<XboxAchievementRarityData>

    @Query("DELETE FROM xboxAchievementData") suspend fun deleteAll()
    @Insert(onConflict = OnConflictStrategy.REPLACE) suspend fun insertAchievements(achievements: List<XboxAchievementData>)
}
