/*
 * Declares the app's Room database: each class in the @Database entity list becomes a table, and
 * Room generates a subclass whose accessors return the DAOs for those tables, grouped here by
 * source and by game, user, news, community and settings data. Changing any entity's columns or
 * this list changes the schema, so the version, now 25, must rise, and a migration or destructive
 * fallback must be set on the builder, or Room fails when it opens an older file. With
 * exportSchema false, no schema JSON is written, so Room cannot derive auto-migrations.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.databases

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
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
import com.valnonix.benjaminwordsworth.area_x.storage.models.GameData.GameData
import com.valnonix.benjaminwordsworth.area_x.storage.models.community.*
import com.valnonix.benjaminwordsworth.area_x.storage.models.company.*
import com.valnonix.benjaminwordsworth.area_x.storage.models.franchise.*
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.*
import com.valnonix.benjaminwordsworth.area_x.storage.models.news.*
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.*
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.trophies.*
import com.valnonix.benjaminwordsworth.area_x.storage.models.settings.*
import com.valnonix.benjaminwordsworth.area_x.storage.models.steam.*
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.*
import com.valnonix.benjaminwordsworth.area_x.storage.models.xboxlive.achievement.XboxAchievementData
import com.valnonix.benjaminwordsworth.area_x.storage.models.xboxlive.achievement.XboxAchievementProgress
import com.valnonix.benjaminwordsworth.area_x.storage.models.xboxlive.achievement.XboxAchievementProgressRequirement
import com.valnonix.benjaminwordsworth.area_x.storage.models.xboxlive.achievement.XboxAchievementRarity
import com.valnonix.benjaminwordsworth.area_x.storage.models.xboxlive.game.XBLGameData
import com.valnonix.benjaminwordsworth.area_x.storage.models.xboxlive.game.XBLGameUserData
import com.valnonix.benjaminwordsworth.area_x.storage.models.xboxlive.user.XBLUserData
import com.valnonix.benjaminwordsworth.area_x.storage.typeconverters.*

@Database(entities = [
    XBLUserData::class,
    XBLGameData::class,
    XboxAchievementProgress::class,
    XboxAchievementProgressRequirement::class,
    XboxAchievementData::class,
    XboxAchievementRarity::class,
    XBLGameUserData::class,

    PSNUserData::class,
    PSNUserAvatar::class,
    PSNUserTrophySummary::class,
    PSNTrophyTotals::class,
    PSNGameData::class,
    PSNGameImage::class,
    PSNGameUserProgress::class,
    PSNGameTrophy::class,

    PSNGameUserDetails::class,
    PSNGameGroups::class,
    PSNGameTrophyGroups::class,
    PSNGameUserTrophyGroups::class,
    PSNGameUserTrophy::class,
    PSNGameUserGroups::class,
    PSNTrophyUserGroup::class,
    PSNTrophyGroup::class,

    SteamUser::class,
    SteamGame::class,

    GameData::class,
    GameRating::class,
    ExternalGame::class,
    Franchise::class,
    Company::class,
    GameVideo::class,
    GameReleaseDate::class,

    UserData::class,
    ListData::class,
    UserRating::class,
    CollectedGame::class,
    FavouriteGame::class,
    CompletedGame::class,
    BacklogGame::class,
    WantedGame::class,
    GameOfTheYear::class,
    ListDisplayConfig::class,

    NewsArticle::class,
    NewsItemUserStatus::class,
    NewsGameLink::class,
    NewsFranchiseLink::class,

    UserConnection::class,
    AutoAddedConnection::class,
    Like::class,

    DisplaySettingsData::class,
    ListDisplaySettingsData::class,
    NotificationSettings::class,
    UserProfileLayoutSetting::class,
], version = 25, exportSchema = false)
/**
 * These converters apply to every entity and DAO in this database, so a type they handle needs no
 * converter declared elsewhere.
 */
@TypeConverters(BasicTypeConverter::class, GameTypeConverter::class, ListTypeConverter::class, NewsTypeConverter::class,
    PSNTypeConverter::class, UserTypeConverter::class, XBLTypeConverter::class)
/**
 * Room's generated body for each accessor below creates its DAO on first call and returns that
 * same instance afterwards, so callers can call an accessor each time instead of holding on to the
 * DAO.
 */
abstract class AreaXDatabase: RoomDatabase() {

    // Non-suspend reads in this DAO, such as users and userCount, block the calling thread, and
    // Room rejects them on the main thread unless main-thread queries were allowed when the
    // database was built.
    abstract fun xblUserDao(): XBLUserDao
    // Its @Transaction reads return XBLGame results built over xblgamedata rows, and its bulk
    // insert replaces stored rows that share a key, unlike insertUsers of xblUserDao, which keeps
    // them.
    abstract fun xblGameDataDao(): XBLGameDataDao
    // Serves xblgameuserdata with deleteAll, deleteGamesWithIds and a replacing bulk insert, on
    // top of what BaseDao declares.
    abstract fun xblGameUserDataDao(): XBLGameUserDataDao

    // Serves xblachievementprogress only for clearing and replacing bulk inserts; the paged,
    // sorted progress reads come from xblAchievementDataDao.
    abstract fun xblAchievementProgressDao(): XBLAchievementProgressDao
    // Serves xblachievementprogressreq with deleteAll and a replacing insertRequirements.
    abstract fun xblAchievementProgressRequirementDao(): XBLAchievementProgressRequirementDao
    // Its queries cross three tables: the paged lists read xblachievementprogress or
    // xblachievementrarity, and the alphabetical list looks up achievementName in xblachievement,
    // yet its deleteAll empties only xblachievement. Each XBL DAO's deleteAll clears only its own
    // table, so wiping all XBL data takes the deleteAll of all seven XBL DAOs, run as separate
    // transactions unless wrapped in runInTransaction or withTransaction.
    abstract fun xblAchievementDataDao(): XBLAchievementDataDao
    // Serves xblachievementrarity for clearing and replacing inserts; the rarest and commonest
    // lists over this table come from xblAchievementDataDao.
    abstract fun xblAchievementRarityDao(): XBLAchievementRarityDao

    // Room checks every DAO query at build time against the tables of the entities listed above,
    // so a query in any DAO here that names a table or column not registered fails the build
    // rather than at run time.
    abstract fun psnUserDao(): PSNUserDao
    abstract fun psnUserAvatarDao(): PSNUserAvatarDao
    abstract fun psnTrophyTotalsDao(): PSNTrophyTotalsDao
    abstract fun psnUserTrophySummaryDao(): PSNUserTrophySummaryDao
    abstract fun psnGameDataDao(): PSNGameDataDao
    abstract fun psnGameUserProgressDao(): PSNGameUserProgressDao
    abstract fun psnGameUserDetailsDao(): PSNGameUserDetailsDao
    abstract fun psnGameImageDao(): PSNGameImageDao
    abstract fun psnGameTrophyDao(): PSNGameTrophyDao

    abstract fun psnGameGroupsDao(): PSNGameGroupsDao
    abstract fun psnGameTrophyGroupsDao(): PSNGameTrophyGroupsDao
    abstract fun psnGameUserTrophyGroupsDao(): PSNGameUserTrophyGroupsDao
    abstract fun psnGameUserTrophyDao(): PSNGameUserTrophyDao
    abstract fun psnGameUserGroupsDao(): PSNGameUserGroupsDao
    abstract fun psnTrophyGroupDao(): PSNTrophyGroupDao
    abstract fun psnTrophyUserGroupDao(): PSNTrophyUserGroupDao

    abstract fun steamUserDao(): SteamUserDao
    abstract fun steamGameDao(): SteamGameDao

    abstract fun gameDao(): GameDataDao
    // Despite its name, ratingDao returns UserRatingDao; GameRatingDao comes from gameRatingDao
    // below, so the two are not interchangeable.
    abstract fun ratingDao(): UserRatingDao
    abstract fun externalGameDao(): ExternalGameDao
    abstract fun companyDao(): CompanyDao
    abstract fun franchiseDao(): FranchiseDao
    abstract fun gameVideoDao(): GameVideoDao
    abstract fun gameReleaseDateDao(): GameReleaseDateDao
    abstract fun gameRatingDao(): GameRatingDao

    abstract fun newsArticleDao(): NewsArticleDao
    abstract fun newsItemUserStatusDao(): NewsItemUserStatusDao

    abstract fun userDao(): UserDataDao
    abstract fun listDataDao(): ListDataDao
    abstract fun collectedGameDao(): CollectedGameDao
    abstract fun favouriteGameDao(): FavouriteGameDao
    abstract fun completedGameDao(): CompletedGameDao
    abstract fun backlogGameDao(): BacklogGameDao
    abstract fun wantedGameDao(): WantedGameDao
    abstract fun gameOfTheYearDao(): GameOfTheYearDao
    abstract fun listDisplayConfigDao(): ListDisplayConfigDao

    abstract fun userConnectionDao(): UserConnectionDao
    abstract fun autoAddedConnectionDao(): AutoAddedConnectionDao
    abstract fun likesDao(): LikesDao

    abstract fun displaySettingsDao(): DisplaySettingsDao
    abstract fun listDisplaySettingsDao(): ListDisplaySettingsDao
    abstract fun notificationSettingsDao(): NotificationSettingsDao
    abstract fun profileLayoutSettingsDao(): UserProfileLayoutSettingsDao

}
