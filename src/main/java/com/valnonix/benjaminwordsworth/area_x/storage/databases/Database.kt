/*
 * Lazily builds one AreaXDatabase with Room and hands out its DAOs. The private database field
 * starts null, and getDatabase() fills it on first use. Every DAO getter and initialise() go
 * through getDatabase(), so whichever runs first pays for the build. Double-checked locking on
 * this object lets threads that race on that first call share one instance. The getters keep no
 * state of their own: each reads the shared instance and asks it for a single DAO, and the region
 * markers only group them.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.databases

import androidx.room.Room

import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.storage.daos.community.AutoAddedConnectionDao
import com.valnonix.benjaminwordsworth.area_x.storage.daos.community.LikesDao
import com.valnonix.benjaminwordsworth.area_x.storage.daos.community.UserConnectionDao
import com.valnonix.benjaminwordsworth.area_x.storage.daos.company.CompanyDao
import com.valnonix.benjaminwordsworth.area_x.storage.daos.franchise.FranchiseDao
import com.valnonix.benjaminwordsworth.area_x.storage.daos.game.ExternalGameDao
import com.valnonix.benjaminwordsworth.area_x.storage.daos.game.GameDataDao
import com.valnonix.benjaminwordsworth.area_x.storage.daos.game.GameRatingDao
import com.valnonix.benjaminwordsworth.area_x.storage.daos.game.GameReleaseDateDao
import com.valnonix.benjaminwordsworth.area_x.storage.daos.game.GameVideoDao
import com.valnonix.benjaminwordsworth.area_x.storage.daos.news.NewsArticleDao
import com.valnonix.benjaminwordsworth.area_x.storage.daos.news.NewsItemUserStatusDao
import com.valnonix.benjaminwordsworth.area_x.storage.daos.psn.PSNGameDataDao
import com.valnonix.benjaminwordsworth.area_x.storage.daos.psn.PSNGameImageDao
import com.valnonix.benjaminwordsworth.area_x.storage.daos.psn.PSNGameUserDetailsDao
import com.valnonix.benjaminwordsworth.area_x.storage.daos.psn.PSNGameUserProgressDao
import com.valnonix.benjaminwordsworth.area_x.storage.daos.psn.PSNTrophyTotalsDao
import com.valnonix.benjaminwordsworth.area_x.storage.daos.psn.PSNUserAvatarDao
import com.valnonix.benjaminwordsworth.area_x.storage.daos.psn.PSNUserDao
import com.valnonix.benjaminwordsworth.area_x.storage.daos.psn.PSNUserTrophySummaryDao
import com.valnonix.benjaminwordsworth.area_x.storage.daos.psn.trophies.PSNGameGroupsDao
import com.valnonix.benjaminwordsworth.area_x.storage.daos.psn.trophies.PSNGameTrophyDao
import com.valnonix.benjaminwordsworth.area_x.storage.daos.psn.trophies.PSNGameTrophyGroupsDao
import com.valnonix.benjaminwordsworth.area_x.storage.daos.psn.trophies.PSNGameUserGroupsDao
import com.valnonix.benjaminwordsworth.area_x.storage.daos.psn.trophies.PSNGameUserTrophyDao
import com.valnonix.benjaminwordsworth.area_x.storage.daos.psn.trophies.PSNGameUserTrophyGroupsDao
import com.valnonix.benjaminwordsworth.area_x.storage.daos.psn.trophies.PSNTrophyGroupDao
import com.valnonix.benjaminwordsworth.area_x.storage.daos.psn.trophies.PSNTrophyUserGroupDao
import com.valnonix.benjaminwordsworth.area_x.storage.daos.settings.DisplaySettingsDao
import com.valnonix.benjaminwordsworth.area_x.storage.daos.settings.ListDisplaySettingsDao
import com.valnonix.benjaminwordsworth.area_x.storage.daos.settings.NotificationSettingsDao
import com.valnonix.benjaminwordsworth.area_x.storage.daos.settings.UserProfileLayoutSettingsDao
import com.valnonix.benjaminwordsworth.area_x.storage.daos.steam.SteamGameDao
import com.valnonix.benjaminwordsworth.area_x.storage.daos.steam.SteamUserDao
import com.valnonix.benjaminwordsworth.area_x.storage.daos.user.BacklogGameDao
import com.valnonix.benjaminwordsworth.area_x.storage.daos.user.CollectedGameDao
import com.valnonix.benjaminwordsworth.area_x.storage.daos.user.CompletedGameDao
import com.valnonix.benjaminwordsworth.area_x.storage.daos.user.FavouriteGameDao
import com.valnonix.benjaminwordsworth.area_x.storage.daos.user.GameOfTheYearDao
import com.valnonix.benjaminwordsworth.area_x.storage.daos.user.ListDataDao
import com.valnonix.benjaminwordsworth.area_x.storage.daos.user.ListDisplayConfigDao
import com.valnonix.benjaminwordsworth.area_x.storage.daos.user.UserDataDao
import com.valnonix.benjaminwordsworth.area_x.storage.daos.user.UserRatingDao
import com.valnonix.benjaminwordsworth.area_x.storage.daos.user.WantedGameDao
import com.valnonix.benjaminwordsworth.area_x.storage.daos.xboxlive.XBLGameDataDao
import com.valnonix.benjaminwordsworth.area_x.storage.daos.xboxlive.XBLGameUserDataDao
import com.valnonix.benjaminwordsworth.area_x.storage.daos.xboxlive.XBLUserDao
import com.valnonix.benjaminwordsworth.area_x.storage.daos.xboxlive.acievement.XBLAchievementDataDao
import com.valnonix.benjaminwordsworth.area_x.storage.daos.xboxlive.acievement.XBLAchievementProgressDao
import com.valnonix.benjaminwordsworth.area_x.storage.daos.xboxlive.acievement.XBLAchievementProgressRequirementDao
import com.valnonix.benjaminwordsworth.area_x.storage.daos.xboxlive.acievement.XBLAchievementRarityDao
import com.valnonix.benjaminwordsworth.area_x.storage.migrations.Migration10To11
import com.valnonix.benjaminwordsworth.area_x.storage.migrations.Migration11To12
import com.valnonix.benjaminwordsworth.area_x.storage.migrations.Migration12To13
import com.valnonix.benjaminwordsworth.area_x.storage.migrations.Migration13To14
import com.valnonix.benjaminwordsworth.area_x.storage.migrations.Migration14To15
import com.valnonix.benjaminwordsworth.area_x.storage.migrations.Migration15To16
import com.valnonix.benjaminwordsworth.area_x.storage.migrations.Migration16To17
import com.valnonix.benjaminwordsworth.area_x.storage.migrations.Migration17To18
import com.valnonix.benjaminwordsworth.area_x.storage.migrations.Migration18To19
import com.valnonix.benjaminwordsworth.area_x.storage.migrations.Migration19To20
import com.valnonix.benjaminwordsworth.area_x.storage.migrations.Migration1To2
import com.valnonix.benjaminwordsworth.area_x.storage.migrations.Migration20To21
import com.valnonix.benjaminwordsworth.area_x.storage.migrations.Migration21To22
import com.valnonix.benjaminwordsworth.area_x.storage.migrations.Migration22To23
import com.valnonix.benjaminwordsworth.area_x.storage.migrations.Migration23To24
import com.valnonix.benjaminwordsworth.area_x.storage.migrations.Migration24To25
import com.valnonix.benjaminwordsworth.area_x.storage.migrations.Migration2To3
import com.valnonix.benjaminwordsworth.area_x.storage.migrations.Migration3To4
import com.valnonix.benjaminwordsworth.area_x.storage.migrations.Migration4To5
import com.valnonix.benjaminwordsworth.area_x.storage.migrations.Migration5To6
import com.valnonix.benjaminwordsworth.area_x.storage.migrations.Migration6To7
import com.valnonix.benjaminwordsworth.area_x.storage.migrations.Migration7To8
import com.valnonix.benjaminwordsworth.area_x.storage.migrations.Migration8To9
import com.valnonix.benjaminwordsworth.area_x.storage.migrations.Migration9To10

/**
 * Being a Kotlin object, it exists once per process, so the database field and the lock taken in
 * getDatabase() are shared by every caller.
 */
object Database {

    /**
     * Passed to Room.databaseBuilder as the database file name. Changing it makes Room open a
     * fresh file under the new name instead of the one already on the device, and none of the
     * registered migrations would run against the old data.
     */
    const val DATABASE_NAME: String = "area_x_database"
    @Volatile
    private var database: AreaXDatabase? = null

    //  region Game Daos

    fun getGameDao(): GameDataDao
    {return getDatabase().gameDao()}

    /**
     * Like every getter in this object, it calls getDatabase() before asking for the DAO. The
     * first getter called from any thread may therefore be the one that builds the database, and
     * later calls only read the field.
     */
    fun getGameRatingDao(): GameRatingDao
    {return getDatabase().gameRatingDao()}

    fun getGameReleaseDateDao(): GameReleaseDateDao
    {return getDatabase().gameReleaseDateDao()}

    fun getGameVideoDao(): GameVideoDao
    {return getDatabase().gameVideoDao()}

    //  endregion

    //  region User Daos

    fun getUserDao(): UserDataDao
    {return getDatabase().userDao()}

    fun getBacklogGameDao(): BacklogGameDao
    {return getDatabase().backlogGameDao()}

    fun getCollectedGameDao(): CollectedGameDao
    {return getDatabase().collectedGameDao()}

    fun getFavouriteGameDao(): FavouriteGameDao
    {return getDatabase().favouriteGameDao()}

    fun getListDataDao(): ListDataDao
    {return getDatabase().listDataDao()}

    fun getCompletedGameDao(): CompletedGameDao
    {return getDatabase().completedGameDao()}

    fun getGameOfTheYearDao(): GameOfTheYearDao
    {return getDatabase().gameOfTheYearDao()}

    fun getListDisplayConfigDao(): ListDisplayConfigDao
    {return getDatabase().listDisplayConfigDao()}

    /**
     * Returns UserRatingDao through ratingDao(), a different type from the GameRatingDao returned
     * by getGameRatingDao(), so callers must pick by type and not by the similar names.
     */
    fun getRatingDao(): UserRatingDao
    {return getDatabase().ratingDao()}

    fun getWantedGameDao(): WantedGameDao
    {return getDatabase().wantedGameDao()}

    //  endregion

    //  region Settings Daos

    fun getDisplaySettingsDao(): DisplaySettingsDao
    {return getDatabase().displaySettingsDao()}

    fun getNotificationSettingsDao(): NotificationSettingsDao
    {return getDatabase().notificationSettingsDao()}

    fun getListDisplaySettingsDao(): ListDisplaySettingsDao
    {return getDatabase().listDisplaySettingsDao()}

    //  endregion

    //  region PSN Daos

    fun getPsnUserDao(): PSNUserDao
    {return getDatabase().psnUserDao()}

    fun getPsnGameDataDao(): PSNGameDataDao
    {return getDatabase().psnGameDataDao()}

    fun getPsnGameUserProgressDao(): PSNGameUserProgressDao
    {return getDatabase().psnGameUserProgressDao()}

    fun getPsnTrophyTotalsDao(): PSNTrophyTotalsDao
    {return getDatabase().psnTrophyTotalsDao()}

    fun getPsnUserAvatarDao(): PSNUserAvatarDao
    {return getDatabase().psnUserAvatarDao()}

    fun getPsnUserTrophySummaryDao(): PSNUserTrophySummaryDao
    {return getDatabase().psnUserTrophySummaryDao()}

    fun getPsnGameGroupsDao(): PSNGameGroupsDao
    {return getDatabase().psnGameGroupsDao()}

    fun getPsnGameTrophyDao(): PSNGameTrophyDao
    {return getDatabase().psnGameTrophyDao()}

    fun getPsnGameTrophyGroupsDao(): PSNGameTrophyGroupsDao
    {return getDatabase().psnGameTrophyGroupsDao()}

    fun getPsnGameUserGroupsDao(): PSNGameUserGroupsDao
    {return getDatabase().psnGameUserGroupsDao()}

    fun getPsnGameUserTrophyDao(): PSNGameUserTrophyDao
    {return getDatabase().psnGameUserTrophyDao()}

    fun getPsnGameUserTrophyGroupsDao(): PSNGameUserTrophyGroupsDao
    {return getDatabase().psnGameUserTrophyGroupsDao()}

    fun getPsnTrophyGroupDao(): PSNTrophyGroupDao
    {return getDatabase().psnTrophyGroupDao()}

    fun getPsnTrophyUserGroupDao(): PSNTrophyUserGroupDao
    {return getDatabase().psnTrophyUserGroupDao()}

    /**
     * ExternalGameDao and NewsArticleDao come from the game and news packages even though these
     * getters sit in the PSN region; the region comments have no effect on behaviour.
     */
    fun getExternalGameDao(): ExternalGameDao
    {return getDatabase().externalGameDao()}

    fun getNewsArticleDao(): NewsArticleDao
    {return getDatabase().newsArticleDao()}

    fun getPsnGameUserDetailsDao(): PSNGameUserDetailsDao
    {return getDatabase().psnGameUserDetailsDao()}

    fun getPsnGameImageDao(): PSNGameImageDao
    {return getDatabase().psnGameImageDao()}


    //  endregion

    //  region XBL DAOs

    fun getXblUserDao(): XBLUserDao
    {return getDatabase().xblUserDao()}

    /**
     * The XBL getters, like the rest, return whatever DAO AreaXDatabase hands back and add no
     * caching or checks of their own.
     */
    fun getXblGameDataDao(): XBLGameDataDao
    {return getDatabase().xblGameDataDao()}

    fun getXblGameUserDataDao(): XBLGameUserDataDao
    {return getDatabase().xblGameUserDataDao()}

    fun getXblAchievementDataDao(): XBLAchievementDataDao
    {return getDatabase().xblAchievementDataDao()}

    fun getXblAchievementProgressDao(): XBLAchievementProgressDao
    {return getDatabase().xblAchievementProgressDao()}

    fun getXblAchievementProgressRequirementDao(): XBLAchievementProgressRequirementDao
    {return getDatabase().xblAchievementProgressRequirementDao()}

    fun getXblAchievementRarityDao(): XBLAchievementRarityDao
    {return getDatabase().xblAchievementRarityDao()}

    //  endregion

    //  region Community Daos

    fun getUserConnectionDao(): UserConnectionDao
    {return getDatabase().userConnectionDao()}

    fun getLikesDao(): LikesDao
    {return getDatabase().likesDao()}

    fun getSteamGameDao(): SteamGameDao
    {return getDatabase().steamGameDao()}

    fun getSteamUserDao(): SteamUserDao
    {return getDatabase().steamUserDao()}

    //  endregion

    //  region Extra Daos

    fun getAutoAddedConnectionDao(): AutoAddedConnectionDao
    {return getDatabase().autoAddedConnectionDao()}

    /**
     * Returns UserProfileLayoutSettingsDao from the settings package, although this getter sits in
     * the Extra region and its name drops the User prefix.
     */
    fun getProfileLayoutSettingsDao(): UserProfileLayoutSettingsDao
    {return getDatabase().profileLayoutSettingsDao()}

    fun getFranchiseDao(): FranchiseDao
    {return getDatabase().franchiseDao()}

    fun getNewsItemUserStatusDao(): NewsItemUserStatusDao
    {return getDatabase().newsItemUserStatusDao()}

    fun getCompanyDao(): CompanyDao
    {return getDatabase().companyDao()}

    //  endregion

    fun initialise()
    {
        // Only forces getDatabase(), so the build happens at a chosen point such as startup
        // instead of on the first DAO request; the result is discarded. Room's build() does not
        // open the file, so migrations still run on the first query through a DAO.
        getDatabase()
    }

    /**
     * Returns the cached instance or builds it. Being private, it is reached only through the
     * public getters and initialise(), which therefore all share the same database. Room chains
     * the registered migrations from the file's stored version up to the version AreaXDatabase
     * declares, choosing each by its own start and end versions rather than its position in the
     * list. For example, if AreaXDatabase declares 25, a file at 22 runs 22To23, then 23To24, then
     * 24To25. allowMainThreadQueries stops Room from throwing when a DAO query runs on the main
     * thread.
     */
    private fun getDatabase(): AreaXDatabase
    {
        // Fast path: once database is set, callers return it without taking the lock. Only a
        // thread that reads null enters synchronized(this), which locks the Database object
        // itself.
        return database ?: synchronized(this) {
            // The second check inside the lock stops a double build. If threads A and B both read
            // null above, A enters first, builds the instance and stores it through also; B then
            // enters, finds it non-null and returns A's instance. The build needs
            // AppContext.getInstance() to return a usable Context at that moment. No destructive
            // fallback is set, so a file whose stored version has no path through these migrations
            // makes Room throw on opening instead of wiping its data.
            database ?: Room.databaseBuilder(AppContext.getInstance(), AreaXDatabase::class.java, DATABASE_NAME)
                .addMigrations(
                    Migration1To2(),
                    Migration2To3(),
                    Migration3To4(),
                    Migration4To5(),
                    Migration5To6(),
                    Migration6To7(),
                    Migration7To8(),
                    Migration8To9(),
                    Migration9To10(),
                    Migration10To11(),
                    Migration11To12(),
                    Migration12To13(),
                    Migration13To14(),
                    Migration14To15(),
                    Migration15To16(),
                    Migration16To17(),
                    Migration17To18(),
                    Migration18To19(),
                    Migration19To20(),
                    Migration20To21(),
                    Migration21To22(),
                    Migration22To23(),
                    Migration23To24(),
                    Migration24To25()
                )
                .allowMainThreadQueries()
                .build().also { database = it}
        }
    }
}
