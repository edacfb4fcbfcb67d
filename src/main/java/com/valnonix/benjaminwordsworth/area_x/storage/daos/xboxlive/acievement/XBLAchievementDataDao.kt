package com.valnonix.benjaminwordsworth.area_x.storage.daos.xboxlive.acievement

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.valnonix.benjaminwordsworth.area_x.storage.daos.BaseDao
import com.valnonix.benjaminwordsworth.area_x.storage.models.xboxlive.achievement.XboxAchievement
import com.valnonix.benjaminwordsworth.area_x.storage.models.xboxlive.achievement.XboxAchievementData
import com.valnonix.benjaminwordsworth.area_x.storage.models.xboxlive.achievement.XboxAchievementProgressData
import com.valnonix.benjaminwordsworth.area_x.storage.models.xboxlive.achievement.XboxAchievementRarityData

@Dao
interface XBLAchievementDataDao: BaseDao<XboxAchievementData> {

    // Database
    @Transaction @Query("SELECT * FROM xblachievement WHERE gameId = :gameId") suspend fun getAchievements(gameId: String): List<XboxAchievement>
    @Transaction @Query("SELECT * FROM xblachievement") suspend fun getAchievements(): List<XboxAchievement>
    /**
     * Progress rows with the given unlocked flag (1 for earned), newest unlock first, each with
     * its achievement. Example: pageSize 20 and offset 40 give rows 41 to 60.
     */
    @Transaction
    @Query("SELECT * FROM xblachievementprogress WHERE unlocked = :earned ORDER BY dateUnlocked DESC LIMIT :pageSize OFFSET :offset")
    /**
     * This does not suspend, so it blocks the caller, and Room rejects it on the main thread by
     * default.
     */
    fun mostRecentAchievements(pageSize: Int, offset: Int, earned: Int): List<XboxAchievementProgressData>
    /**
     * Same filter and paging as mostRecentAchievements, but oldest unlock first.
     */
    @Transaction
    @Query("SELECT * FROM xblachievementprogress WHERE unlocked = :earned ORDER BY dateUnlocked ASC LIMIT :pageSize OFFSET :offset")
    fun firstEarnedAchievements(pageSize: Int, offset: Int, earned: Int): List<XboxAchievementProgressData>
    /**
     * Rarity rows with the given unlocked flag, lowest share of gamers first, each with its
     * achievement.
     */
    @Transaction
    @Query("SELECT * FROM xblachievementrarity WHERE unlocked = :earned ORDER BY percentageGamersEarned ASC LIMIT :pageSize OFFSET :offset")
    fun rarestAchievements(pageSize: Int, offset: Int, earned: Int): List<XboxAchievementRarityData>
    /**
     * Reverse order of rarestAchievements: the highest percentageGamersEarned comes first.
     */
    @Transaction
    @Query("SELECT * FROM xblachievementrarity WHERE unlocked = :earned ORDER BY percentageGamersEarned DESC LIMIT :pageSize OFFSET :offset")
    fun commonAchievements(pageSize: Int, offset: Int, earned: Int): List<XboxAchievementRarityData>
    /**
     * Same filter and paging as mostRecentAchievements, but in alphabetical order of the names.
     */
    @Transaction
    @Query("SELECT * FROM xblachievementprogress WHERE unlocked = :earned ORDER BY (SELECT achievementName FROM xblachievement WHERE xblachievement.customId = xblachievementprogress.customId) ASC LIMIT :pageSize OFFSET :offset")
    fun alphabeticalAchievements(pageSize: Int, offset: Int, earned: Int): List<XboxAchievementProgressData>
    @Query("DELETE FROM xblachievement") suspend fun deleteAll()
    @Insert(onConflict = OnConflictStrategy.REPLACE) suspend fun insertAchievements(achievements: List<XboxAchievementData>)
}
