/*
 * Supplies the concrete AreaXDatabase for the Room library. It builds the SQLite open helper,
 * describes every table twice (as CREATE statements and as TableInfo descriptions), and hands out
 * one lazily built DAO object per DAO type. When the helper opens the file, RoomOpenHelper calls
 * into the delegate: createAllTables for a new file, dropAllTables when the file is reset instead
 * of migrated, onValidateSchema to compare the live tables with the descriptions, and onOpen to
 * store the handle and start change tracking. The same table names must agree in the CREATE and
 * DROP lists, the validation blocks, the invalidation tracker list and clearAllTables. Each DAO
 * getter locks on this object and caches its instance in a volatile field, so each DAO is built at
 * most once per database object.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.databases;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.community.AutoAddedConnectionDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.community.AutoAddedConnectionDao_Impl;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.community.LikesDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.community.LikesDao_Impl;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.community.UserConnectionDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.community.UserConnectionDao_Impl;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.company.CompanyDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.company.CompanyDao_Impl;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.franchise.FranchiseDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.franchise.FranchiseDao_Impl;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.game.ExternalGameDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.game.ExternalGameDao_Impl;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.game.GameDataDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.game.GameDataDao_Impl;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.game.GameRatingDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.game.GameRatingDao_Impl;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.game.GameReleaseDateDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.game.GameReleaseDateDao_Impl;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.game.GameVideoDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.game.GameVideoDao_Impl;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.news.NewsArticleDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.news.NewsArticleDao_Impl;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.news.NewsItemUserStatusDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.news.NewsItemUserStatusDao_Impl;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.psn.PSNGameDataDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.psn.PSNGameDataDao_Impl;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.psn.PSNGameImageDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.psn.PSNGameImageDao_Impl;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.psn.PSNGameUserDetailsDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.psn.PSNGameUserDetailsDao_Impl;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.psn.PSNGameUserProgressDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.psn.PSNGameUserProgressDao_Impl;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.psn.PSNTrophyTotalsDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.psn.PSNTrophyTotalsDao_Impl;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.psn.PSNUserAvatarDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.psn.PSNUserAvatarDao_Impl;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.psn.PSNUserDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.psn.PSNUserDao_Impl;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.psn.PSNUserTrophySummaryDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.psn.PSNUserTrophySummaryDao_Impl;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.psn.trophies.PSNGameGroupsDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.psn.trophies.PSNGameGroupsDao_Impl;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.psn.trophies.PSNGameTrophyDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.psn.trophies.PSNGameTrophyDao_Impl;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.psn.trophies.PSNGameTrophyGroupsDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.psn.trophies.PSNGameTrophyGroupsDao_Impl;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.psn.trophies.PSNGameUserGroupsDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.psn.trophies.PSNGameUserGroupsDao_Impl;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.psn.trophies.PSNGameUserTrophyDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.psn.trophies.PSNGameUserTrophyDao_Impl;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.psn.trophies.PSNGameUserTrophyGroupsDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.psn.trophies.PSNGameUserTrophyGroupsDao_Impl;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.psn.trophies.PSNTrophyGroupDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.psn.trophies.PSNTrophyGroupDao_Impl;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.psn.trophies.PSNTrophyUserGroupDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.psn.trophies.PSNTrophyUserGroupDao_Impl;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.settings.DisplaySettingsDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.settings.DisplaySettingsDao_Impl;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.settings.ListDisplaySettingsDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.settings.ListDisplaySettingsDao_Impl;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.settings.NotificationSettingsDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.settings.NotificationSettingsDao_Impl;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.settings.UserProfileLayoutSettingsDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.settings.UserProfileLayoutSettingsDao_Impl;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.steam.SteamGameDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.steam.SteamGameDao_Impl;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.steam.SteamUserDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.steam.SteamUserDao_Impl;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.user.BacklogGameDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.user.BacklogGameDao_Impl;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.user.CollectedGameDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.user.CollectedGameDao_Impl;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.user.CompletedGameDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.user.CompletedGameDao_Impl;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.user.FavouriteGameDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.user.FavouriteGameDao_Impl;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.user.GameOfTheYearDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.user.GameOfTheYearDao_Impl;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.user.ListDataDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.user.ListDataDao_Impl;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.user.ListDisplayConfigDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.user.ListDisplayConfigDao_Impl;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.user.UserDataDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.user.UserDataDao_Impl;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.user.UserRatingDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.user.UserRatingDao_Impl;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.user.WantedGameDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.user.WantedGameDao_Impl;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.xboxlive.XBLGameDataDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.xboxlive.XBLGameDataDao_Impl;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.xboxlive.XBLGameUserDataDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.xboxlive.XBLGameUserDataDao_Impl;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.xboxlive.XBLUserDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.xboxlive.XBLUserDao_Impl;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.xboxlive.acievement.XBLAchievementDataDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.xboxlive.acievement.XBLAchievementDataDao_Impl;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.xboxlive.acievement.XBLAchievementProgressDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.xboxlive.acievement.XBLAchievementProgressDao_Impl;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.xboxlive.acievement.XBLAchievementProgressRequirementDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.xboxlive.acievement.XBLAchievementProgressRequirementDao_Impl;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.xboxlive.acievement.XBLAchievementRarityDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.xboxlive.acievement.XBLAchievementRarityDao_Impl;

/**
 * The class is final and extends AreaXDatabase, so callers work through the abstract type. The
 * Room library finds this class by the abstract class name plus the _Impl suffix, which means
 * renaming either class breaks that lookup. The suppression covers the unchecked generic casts and
 * deprecated library calls used in the body.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AreaXDatabase_Impl extends AreaXDatabase {
  // Each DAO field starts null and is filled by its getter on first use. volatile makes the
  // reference written inside the synchronized block visible to threads that read the field without
  // taking the lock, which is what the getters' unlocked fast path depends on.
  private volatile CollectedGameDao _collectedGameDao;

  // Set only by wantedGameDao(), and never cleared back to null by this class once set.
  private volatile WantedGameDao _wantedGameDao;

  private volatile FavouriteGameDao _favouriteGameDao;

  private volatile CompletedGameDao _completedGameDao;

  // Filled by backlogGameDao(); the same null-then-cached rule holds for every DAO field listed
  // here.
  private volatile BacklogGameDao _backlogGameDao;

  private volatile GameOfTheYearDao _gameOfTheYearDao;

  private volatile DisplaySettingsDao _displaySettingsDao;

  private volatile ListDisplaySettingsDao _listDisplaySettingsDao;

  private volatile NotificationSettingsDao _notificationSettingsDao;

  // Filled by profileLayoutSettingsDao(), whose method name drops the User prefix that the field
  // and type carry.
  private volatile UserProfileLayoutSettingsDao _userProfileLayoutSettingsDao;

  // Filled by ratingDao(); the getter name differs from both the field and the UserRatingDao type,
  // so search by type when tracing its callers.
  private volatile UserRatingDao _userRatingDao;

  // Filled by userDao(), which returns this UserDataDao even though the method name leaves out the
  // Data part.
  private volatile UserDataDao _userDataDao;

  private volatile ListDataDao _listDataDao;

  private volatile ListDisplayConfigDao _listDisplayConfigDao;

  // Filled by gameDao(); the field follows the GameDataDao type name, not the shorter method name.
  private volatile GameDataDao _gameDataDao;

  // Filled by steamGameDao() and read back by it on every later call.
  private volatile SteamGameDao _steamGameDao;

  private volatile SteamUserDao _steamUserDao;

  private volatile NewsArticleDao _newsArticleDao;

  private volatile GameReleaseDateDao _gameReleaseDateDao;

  private volatile GameRatingDao _gameRatingDao;

  private volatile GameVideoDao _gameVideoDao;

  private volatile ExternalGameDao _externalGameDao;

  // Filled by franchiseDao(); the franchise table it sits beside is keyed by id and gameId
  // together.
  private volatile FranchiseDao _franchiseDao;

  private volatile CompanyDao _companyDao;

  private volatile NewsItemUserStatusDao _newsItemUserStatusDao;

  // The field prefix lowercases only the first letter of the type name, giving _pSN and _xBL; use
  // the same spelling when adding another DAO of these families.
  private volatile PSNUserDao _pSNUserDao;

  private volatile PSNUserAvatarDao _pSNUserAvatarDao;

  private volatile PSNUserTrophySummaryDao _pSNUserTrophySummaryDao;

  private volatile PSNGameDataDao _pSNGameDataDao;

  private volatile PSNGameImageDao _pSNGameImageDao;

  private volatile PSNGameUserDetailsDao _pSNGameUserDetailsDao;

  private volatile PSNGameUserProgressDao _pSNGameUserProgressDao;

  private volatile PSNTrophyTotalsDao _pSNTrophyTotalsDao;

  private volatile PSNGameGroupsDao _pSNGameGroupsDao;

  private volatile PSNTrophyGroupDao _pSNTrophyGroupDao;

  private volatile PSNTrophyUserGroupDao _pSNTrophyUserGroupDao;

  private volatile PSNGameUserGroupsDao _pSNGameUserGroupsDao;

  // Filled by psnGameTrophyDao() and, like the other trophy DAO fields, created only when that
  // getter is first called.
  private volatile PSNGameTrophyDao _pSNGameTrophyDao;

  private volatile PSNGameTrophyGroupsDao _pSNGameTrophyGroupsDao;

  private volatile PSNGameUserTrophyDao _pSNGameUserTrophyDao;

  private volatile PSNGameUserTrophyGroupsDao _pSNGameUserTrophyGroupsDao;

  // Filled by xblUserDao(); the same lowercase-first-letter rule gives the _xBL prefix shared by
  // the other XBL fields.
  private volatile XBLUserDao _xBLUserDao;

  private volatile XBLGameDataDao _xBLGameDataDao;

  private volatile XBLAchievementDataDao _xBLAchievementDataDao;

  private volatile XBLAchievementRarityDao _xBLAchievementRarityDao;

  private volatile XBLGameUserDataDao _xBLGameUserDataDao;

  private volatile XBLAchievementProgressDao _xBLAchievementProgressDao;

  // Filled by xblAchievementProgressRequirementDao(), the longest of the getter names here.
  private volatile XBLAchievementProgressRequirementDao _xBLAchievementProgressRequirementDao;

  private volatile UserConnectionDao _userConnectionDao;

  private volatile AutoAddedConnectionDao _autoAddedConnectionDao;

  // Filled by likesDao(); the last DAO field, and like the rest it is null until its getter runs
  // once.
  private volatile LikesDao _likesDao;

  // Called by the library while the database object is built. It wraps the schema delegate in a
  // RoomOpenHelper callback, packs that callback with the configured context and file name into a
  // SupportSQLiteOpenHelper configuration, and asks the configured factory for a helper. No SQL
  // runs in this method itself; the delegate methods below run only when the helper opens the
  // database.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
    // The 25 given to the delegate is the schema version recorded in the database file. When a
    // file holds a lower version, the library runs migrations or a destructive reset before
    // validating. The two strings closing this constructor are the identity hash and the legacy
    // hash. The first must be identical to the value written into room_master_table at the end of
    // createAllTables, or the library treats the file as holding a different schema. A schema
    // change needs the version raised and both strings replaced together with the statements
    // below.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(25) {
      // Runs when the helper creates a new file. IF NOT EXISTS lets each statement run against a
      // file that already holds the table without raising an error. The column types and NOT NULL
      // flags written here must match the TableInfo entries in onValidateSchema column for column,
      // or validation on the next open fails.
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // One gamedata row per id. steamId, developerIdsCsv, publisherIdsCsv and franchiseId are
        // the only nullable columns, so an insert must supply every other column. The Csv-suffixed
        // columns are plain TEXT to SQLite, so any splitting of their contents happens outside the
        // database. userRating and coverUpdatedAt are REAL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `gamedata` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `developersCsv` TEXT NOT NULL, `publishersCsv` TEXT NOT NULL, `genresCsv` TEXT NOT NULL, `platformsCsv` TEXT NOT NULL, `esrb` INTEGER NOT NULL, `pegi` INTEGER NOT NULL, `originalReleaseDate` TEXT NOT NULL, `isDlc` INTEGER NOT NULL, `vrPlatformsCsv` TEXT NOT NULL, `wantedCounter` INTEGER NOT NULL, `isOnlyVr` INTEGER NOT NULL, `userRating` REAL NOT NULL, `description` TEXT NOT NULL, `categoryId` INTEGER NOT NULL, `steamId` TEXT, `gameModesCsv` TEXT NOT NULL, `seriesId` TEXT NOT NULL, `coverUpdatedAt` REAL NOT NULL, `developerIdsCsv` TEXT, `publisherIdsCsv` TEXT, `franchiseId` TEXT, PRIMARY KEY(`id`))");
        // Keyed on gameId and platform together: a game may hold one rating per platform. For
        // example, rows ("g1", 6) and ("g1", 48) can coexist, but a second ("g1", 6) row violates
        // the key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `gamerating` (`gameId` TEXT NOT NULL, `platform` INTEGER NOT NULL, `rating` INTEGER NOT NULL, PRIMARY KEY(`gameId`, `platform`))");
        // Each video has its own id key, so many rows may share one gameId. createdAt is the only
        // nullable column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `video` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `type` INTEGER NOT NULL, `url` TEXT NOT NULL, `gameId` TEXT NOT NULL, `createdAt` INTEGER, PRIMARY KEY(`id`))");
        // The key is gameId, platform and region. id is stored NOT NULL but sits outside the key,
        // so two rows with different id values but the same game, platform and region collide on
        // the key. timestamp is REAL, and earlyAccessProgram is a nullable INTEGER.
        db.execSQL("CREATE TABLE IF NOT EXISTS `releasedate` (`id` TEXT NOT NULL, `gameId` TEXT NOT NULL, `platform` INTEGER NOT NULL, `date` TEXT NOT NULL, `region` INTEGER NOT NULL, `timestamp` REAL NOT NULL, `earlyAccessProgram` INTEGER, PRIMARY KEY(`gameId`, `platform`, `region`))");
        // One row per user id. avatarId is the only nullable column. psnUsername, xblxuid,
        // xblGamertag and steamId are NOT NULL, so a user without those accounts must still store
        // some non-null TEXT in them.
        db.execSQL("CREATE TABLE IF NOT EXISTS `userdata` (`id` TEXT NOT NULL, `username` TEXT NOT NULL, `psnUsername` TEXT NOT NULL, `xblxuid` TEXT NOT NULL, `xblGamertag` TEXT NOT NULL, `steamId` TEXT NOT NULL, `avatarId` INTEGER, `premiumTier` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The key is gameId alone, although userId is also stored. That allows one backlog row per
        // game whatever the user, so the same gameId under two userIds cannot coexist. position is
        // INTEGER NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `backloggame` (`gameId` TEXT NOT NULL, `id` TEXT NOT NULL, `platformsCsv` TEXT NOT NULL, `position` INTEGER NOT NULL, `userId` TEXT NOT NULL, PRIMARY KEY(`gameId`))");
        // The composite key is gameId, userId and platform, so a user can hold the same game once
        // per platform. id is NOT NULL but outside the key, and collectedAt is a nullable INTEGER.
        db.execSQL("CREATE TABLE IF NOT EXISTS `collectedgame` (`gameId` TEXT NOT NULL, `userId` TEXT NOT NULL, `platform` INTEGER NOT NULL, `id` TEXT NOT NULL, `collectedAt` INTEGER, PRIMARY KEY(`gameId`, `userId`, `platform`))");
        // Uses the same three-column key as collectedgame. duration is INTEGER NOT NULL and must
        // always be supplied, while completedAt may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `completedgame` (`gameId` TEXT NOT NULL, `userId` TEXT NOT NULL, `platform` INTEGER NOT NULL, `id` TEXT NOT NULL, `completedAt` INTEGER, `duration` INTEGER NOT NULL, PRIMARY KEY(`gameId`, `userId`, `platform`))");
        // Shares the gameId, userId, platform key of collectedgame. `order` is back-quoted because
        // ORDER is an SQL keyword, so every query that names this column must quote it the same
        // way. The table name keeps its capital G.
        db.execSQL("CREATE TABLE IF NOT EXISTS `favouriteGame` (`gameId` TEXT NOT NULL, `userId` TEXT NOT NULL, `platform` INTEGER NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`gameId`, `userId`, `platform`))");
        // The key lists userId, year, gameId, runnerUp, while the columns are declared starting
        // with gameId. The key order, not the column order, sets the positions 1 to 4 checked in
        // onValidateSchema. Because runnerUp is part of the key, the same user, year and game may
        // appear twice, once for each runnerUp value.
        db.execSQL("CREATE TABLE IF NOT EXISTS `gameofyear` (`gameId` TEXT NOT NULL, `userId` TEXT NOT NULL, `year` INTEGER NOT NULL, `runnerUp` INTEGER NOT NULL, PRIMARY KEY(`userId`, `year`, `gameId`, `runnerUp`))");
        // The key is userId and gameId only. platform is stored outside the key, so a user holds
        // at most one row per game whatever the platform. `order` is quoted for the same keyword
        // reason as in favouriteGame.
        db.execSQL("CREATE TABLE IF NOT EXISTS `wantedgame` (`gameId` TEXT NOT NULL, `userId` TEXT NOT NULL, `platform` INTEGER NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`userId`, `gameId`))");
        // One config row per listId and userId pair. All eleven columns are NOT NULL, including
        // parentId and both image id columns, so a list without a parent or image still needs a
        // TEXT value there.
        db.execSQL("CREATE TABLE IF NOT EXISTS `listdisplayconfig` (`listId` TEXT NOT NULL, `userId` TEXT NOT NULL, `parentId` TEXT NOT NULL, `backgroundImageId` TEXT NOT NULL, `backgroundLayout` INTEGER NOT NULL, `iconImageId` TEXT NOT NULL, `iconLayoutType` INTEGER NOT NULL, `iconSize` INTEGER NOT NULL, `titleColor` TEXT NOT NULL, `titleFocus` INTEGER NOT NULL, `titleLayout` INTEGER NOT NULL, PRIMARY KEY(`listId`, `userId`))");
        // Keyed by id. gameIds is a single NOT NULL TEXT column, so SQLite sees it only as text.
        // displayType, orderType and description are nullable. likeCounter is INTEGER NOT NULL, so
        // every insert must supply a count.
        db.execSQL("CREATE TABLE IF NOT EXISTS `listdata` (`id` TEXT NOT NULL, `userId` TEXT NOT NULL, `name` TEXT NOT NULL, `gameIds` TEXT NOT NULL, `iconType` INTEGER NOT NULL, `isPublic` INTEGER NOT NULL, `layout` INTEGER NOT NULL, `listType` INTEGER NOT NULL, `displayType` INTEGER, `orderType` INTEGER, `ranked` INTEGER NOT NULL, `description` TEXT, `likeCounter` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The key is userId, gameId and ratingType, so one user may rate one game once per
        // ratingType. id is NOT NULL but outside the key. The three review text columns, createdAt
        // and updatedAt are nullable.
        db.execSQL("CREATE TABLE IF NOT EXISTS `userrating` (`id` TEXT NOT NULL, `userId` TEXT NOT NULL, `gameId` TEXT NOT NULL, `ratingType` INTEGER NOT NULL, `rating` INTEGER NOT NULL, `createdAt` INTEGER, `updatedAt` INTEGER, `reviewTitle` TEXT, `reviewBody` TEXT, `reviewSummary` TEXT, `likeCounter` INTEGER NOT NULL, PRIMARY KEY(`userId`, `gameId`, `ratingType`))");
        // One row per id, with userId as a plain NOT NULL column outside the key. All 23 columns
        // are NOT NULL, so each settings row must carry a value for every flag, theme number and
        // Csv string.
        db.execSQL("CREATE TABLE IF NOT EXISTS `displaysettings` (`id` TEXT NOT NULL, `collectionHiddenCsv` TEXT NOT NULL, `collectionOrderCsv` TEXT NOT NULL, `completedHiddenCsv` TEXT NOT NULL, `completedOrderCsv` TEXT NOT NULL, `colorSchemeId` INTEGER NOT NULL, `fontId` INTEGER NOT NULL, `header` INTEGER NOT NULL, `hiddenListsCsv` TEXT NOT NULL, `hiddenProfileItemsCsv` TEXT NOT NULL, `profileItemOrderCsv` TEXT NOT NULL, `homePage` INTEGER NOT NULL, `hideZeroAchievements` INTEGER NOT NULL, `hideZeroTrophies` INTEGER NOT NULL, `listOrderCsv` TEXT NOT NULL, `phoneThemeInt` INTEGER NOT NULL, `tabletThemeInt` INTEGER NOT NULL, `userId` TEXT NOT NULL, `syncPsn` INTEGER NOT NULL, `syncXbl` INTEGER NOT NULL, `syncSteam` INTEGER NOT NULL, `hiddenNewsItemsCsv` TEXT NOT NULL, `showHiddenPsnTrophies` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Holds only id and userId, and is keyed by id, so several rows may carry the same userId.
        db.execSQL("CREATE TABLE IF NOT EXISTS `listdisplaysettings` (`id` TEXT NOT NULL, `userId` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Keyed by id. showNotifications is INTEGER NOT NULL and wishlistIntervalsCsv is TEXT NOT
        // NULL, so neither may be left out on insert.
        db.execSQL("CREATE TABLE IF NOT EXISTS `notificationsettings` (`id` TEXT NOT NULL, `showNotifications` INTEGER NOT NULL, `userId` TEXT NOT NULL, `wishlistIntervalsCsv` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // One row per id. accountUUID is the only nullable column, and friendCount and isPlus are
        // stored as INTEGER.
        db.execSQL("CREATE TABLE IF NOT EXISTS `psnuserdata` (`id` TEXT NOT NULL, `onlineId` TEXT NOT NULL, `aboutMe` TEXT NOT NULL, `friendCount` INTEGER NOT NULL, `accountUUID` TEXT, `isPlus` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Keyed by id. detail, iconUrl and lastUpdatedDateTime are nullable. platform is TEXT
        // here, unlike the INTEGER platform columns of gamerating and collectedgame.
        db.execSQL("CREATE TABLE IF NOT EXISTS `psngame` (`id` TEXT NOT NULL, `hasTrophyGroups` INTEGER NOT NULL, `detail` TEXT, `name` TEXT NOT NULL, `platform` TEXT NOT NULL, `iconUrl` TEXT, `lastUpdatedDateTime` INTEGER, PRIMARY KEY(`id`))");
        // One totals row per gameId, holding four NOT NULL INTEGER counts named bronze, silver,
        // gold and platinum.
        db.execSQL("CREATE TABLE IF NOT EXISTS `psntrophytotals` (`gameId` TEXT NOT NULL, `bronze` INTEGER NOT NULL, `silver` INTEGER NOT NULL, `gold` INTEGER NOT NULL, `platinum` INTEGER NOT NULL, PRIMARY KEY(`gameId`))");
        // One avatar row per userId and size, so each size of a user's avatar keeps its own row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `psnuseravatar` (`userId` TEXT NOT NULL, `size` TEXT NOT NULL, `url` TEXT NOT NULL, PRIMARY KEY(`userId`, `size`))");
        // Keyed by userId alone. level, progress, tier and the four count columns are all INTEGER
        // NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `psnusertrophysum` (`userId` TEXT NOT NULL, `level` INTEGER NOT NULL, `progress` INTEGER NOT NULL, `bronze` INTEGER NOT NULL, `silver` INTEGER NOT NULL, `gold` INTEGER NOT NULL, `platinum` INTEGER NOT NULL, `tier` INTEGER NOT NULL, PRIMARY KEY(`userId`))");
        // The key is gameId then userId, giving one progress row per game and user. progress and
        // the four counts are INTEGER NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `psngameuserprogress` (`gameId` TEXT NOT NULL, `userId` TEXT NOT NULL, `progress` INTEGER NOT NULL, `bronze` INTEGER NOT NULL, `silver` INTEGER NOT NULL, `gold` INTEGER NOT NULL, `platinum` INTEGER NOT NULL, PRIMARY KEY(`gameId`, `userId`))");
        // Keyed by its own id. areaxId and serviceId are NOT NULL TEXT and service is INTEGER. No
        // index is declared, so a lookup by areaxId or serviceId scans the whole table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `externalgame` (`id` TEXT NOT NULL, `areaxId` TEXT NOT NULL, `serviceId` TEXT NOT NULL, `service` INTEGER NOT NULL, `url` TEXT NOT NULL, `alternateId` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Keyed by id, with articleId stored separately as NOT NULL. imageUrl, gameId,
        // gameReleaseDate and publisherName are nullable. publishedAt is REAL, and userNews,
        // isReview and isVideo are INTEGER NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `newsarticle` (`id` TEXT NOT NULL, `articleId` TEXT NOT NULL, `publisher` INTEGER NOT NULL, `imageUrl` TEXT, `gameId` TEXT, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `publishedAt` REAL NOT NULL, `url` TEXT NOT NULL, `userNews` INTEGER NOT NULL, `isReview` INTEGER NOT NULL, `reviewScore` INTEGER NOT NULL, `gameReleaseDate` TEXT, `publisherName` TEXT, `isVideo` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Each link row has its own id key and carries newsId, gameId and gameName. Because only
        // id is unique, one newsId may link to many games in separate rows.
        db.execSQL("CREATE TABLE IF NOT EXISTS `newsgamelink` (`id` TEXT NOT NULL, `newsId` TEXT NOT NULL, `gameId` TEXT NOT NULL, `gameName` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // One row per gameId. firstPlayedAt and lastPlayedAt are the nullable INTEGER columns, and
        // playDuration is TEXT NOT NULL rather than a number.
        db.execSQL("CREATE TABLE IF NOT EXISTS `psngameuserdetails` (`gameId` TEXT NOT NULL, `titleId` TEXT NOT NULL, `name` TEXT NOT NULL, `localizedName` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `localizedImageUrl` TEXT NOT NULL, `firstPlayedAt` INTEGER, `lastPlayedAt` INTEGER, `playCount` INTEGER NOT NULL, `playDuration` TEXT NOT NULL, `category` TEXT NOT NULL, PRIMARY KEY(`gameId`))");
        // The key is gameId and type, so each game keeps one url per image type. titleId is NOT
        // NULL but not part of the key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `psngameimage` (`gameId` TEXT NOT NULL, `titleId` TEXT NOT NULL, `type` TEXT NOT NULL, `url` TEXT NOT NULL, PRIMARY KEY(`gameId`, `type`))");
        // Keyed by xuid. avatarUrl is NOT NULL TEXT, and gamerScore and tenureLevel are INTEGER
        // NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `xbluserdata` (`xuid` TEXT NOT NULL, `gamerTag` TEXT NOT NULL, `avatarUrl` TEXT NOT NULL, `gamerScore` INTEGER NOT NULL, `tenureLevel` INTEGER NOT NULL, PRIMARY KEY(`xuid`))");
        // Keyed by id. dateLastPlayed is the only nullable column, and the current and max
        // achievement and score columns are INTEGER NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `xblgameuserdata` (`id` TEXT NOT NULL, `currentAchievements` INTEGER NOT NULL, `currentGamerScore` INTEGER NOT NULL, `maxGamerScore` INTEGER NOT NULL, `maxAchievements` INTEGER NOT NULL, `dateLastPlayed` INTEGER, `progress` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Keyed by id. All six columns, devicesCsv included, are TEXT NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `xblgamedata` (`id` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `name` TEXT NOT NULL, `modernTitleId` TEXT NOT NULL, `devicesCsv` TEXT NOT NULL, `bingId` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // One row per gameId. All five columns are TEXT NOT NULL, unlike psngame, where detail and
        // iconUrl may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `psngamegroups` (`gameId` TEXT NOT NULL, `name` TEXT NOT NULL, `detail` TEXT NOT NULL, `iconUrl` TEXT NOT NULL, `platform` TEXT NOT NULL, PRIMARY KEY(`gameId`))");
        // Keyed by a TEXT id, while trophyId and gameId are ordinary columns, so uniqueness of the
        // trophyId and gameId pair is not enforced by the key. trophyIconUrl and trophyGroupId are
        // nullable.
        db.execSQL("CREATE TABLE IF NOT EXISTS `psngametrophy` (`id` TEXT NOT NULL, `trophyId` INTEGER NOT NULL, `gameId` TEXT NOT NULL, `hidden` INTEGER NOT NULL, `trophyType` TEXT NOT NULL, `trophyName` TEXT NOT NULL, `trophyDetail` TEXT NOT NULL, `trophyIconUrl` TEXT, `trophyGroupId` TEXT, PRIMARY KEY(`id`))");
        // A two-column table holding one hasTrophyGroups INTEGER flag per gameId.
        db.execSQL("CREATE TABLE IF NOT EXISTS `psngametrophygroups` (`gameId` TEXT NOT NULL, `hasTrophyGroups` INTEGER NOT NULL, PRIMARY KEY(`gameId`))");
        // One row per gameId. hidden, progress and the four counts are all INTEGER NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `psngameusergroups` (`gameId` TEXT NOT NULL, `hidden` INTEGER NOT NULL, `progress` INTEGER NOT NULL, `bronze` INTEGER NOT NULL, `silver` INTEGER NOT NULL, `gold` INTEGER NOT NULL, `platinum` INTEGER NOT NULL, PRIMARY KEY(`gameId`))");
        // Keyed by id. earnedRate is REAL NOT NULL. dateEarned, progressRawValue,
        // progressPercentage and progressedAt are nullable, so a trophy without progress data can
        // still be stored, with hasProgressStats holding a value.
        db.execSQL("CREATE TABLE IF NOT EXISTS `psngameusertrophy` (`id` TEXT NOT NULL, `trophyId` INTEGER NOT NULL, `gameId` TEXT NOT NULL, `hidden` INTEGER NOT NULL, `earnedRate` REAL NOT NULL, `trophyType` TEXT NOT NULL, `trophyEarned` INTEGER NOT NULL, `dateEarned` INTEGER, `progressRawValue` REAL, `progressPercentage` REAL, `progressedAt` INTEGER, `hasProgressStats` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Has the same two columns and key as psngametrophygroups but is a separate table, so the
        // two are validated, dropped and cleared independently.
        db.execSQL("CREATE TABLE IF NOT EXISTS `psngameusertrophygroups` (`gameId` TEXT NOT NULL, `hasTrophyGroups` INTEGER NOT NULL, PRIMARY KEY(`gameId`))");
        // The key is groupId then gameId, so the same groupId may recur across games. groupName,
        // groupIconUrl and groupDetail are NOT NULL TEXT.
        db.execSQL("CREATE TABLE IF NOT EXISTS `psntrophygroup` (`groupId` TEXT NOT NULL, `gameId` TEXT NOT NULL, `groupName` TEXT NOT NULL, `groupIconUrl` TEXT NOT NULL, `groupDetail` TEXT NOT NULL, `bronze` INTEGER NOT NULL, `silver` INTEGER NOT NULL, `gold` INTEGER NOT NULL, `platinum` INTEGER NOT NULL, PRIMARY KEY(`groupId`, `gameId`))");
        // Uses the same key as psntrophygroup, groupId then gameId, even though gameId is declared
        // first; validation expects groupId at key position 1.
        db.execSQL("CREATE TABLE IF NOT EXISTS `psntrophyusergroup` (`gameId` TEXT NOT NULL, `groupId` TEXT NOT NULL, `progress` INTEGER NOT NULL, `bronze` INTEGER NOT NULL, `silver` INTEGER NOT NULL, `gold` INTEGER NOT NULL, `platinum` INTEGER NOT NULL, PRIMARY KEY(`groupId`, `gameId`))");
        // The key is gameId and id, where id is INTEGER here rather than the TEXT used by most
        // tables. All twelve columns are NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `xblachievement` (`gameId` TEXT NOT NULL, `id` INTEGER NOT NULL, `customId` TEXT NOT NULL, `achievementName` TEXT NOT NULL, `unlocked` INTEGER NOT NULL, `isRevoked` INTEGER NOT NULL, `unlockedDescription` TEXT NOT NULL, `lockedDescription` TEXT NOT NULL, `gamerScore` INTEGER NOT NULL, `progressStateString` TEXT NOT NULL, `imageUnlockedUrl` TEXT NOT NULL, `imageId` INTEGER NOT NULL, PRIMARY KEY(`gameId`, `id`))");
        // The key is gameId and achievementId. dateUnlocked is the only nullable column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `xblachievementprogress` (`gameId` TEXT NOT NULL, `achievementId` INTEGER NOT NULL, `customId` TEXT NOT NULL, `unlocked` INTEGER NOT NULL, `dateUnlocked` INTEGER, PRIMARY KEY(`gameId`, `achievementId`))");
        // A three-part key of id, gameId and achievementId, so one requirement id can appear under
        // several achievements. currentProgress is a nullable REAL, and targetValue is REAL NOT
        // NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `xblachievementprogressreq` (`id` TEXT NOT NULL, `gameId` TEXT NOT NULL, `achievementId` INTEGER NOT NULL, `customId` TEXT NOT NULL, `currentProgress` REAL, `targetValue` REAL NOT NULL, `ruleParticipationType` TEXT NOT NULL, `operationType` TEXT NOT NULL, `valueType` TEXT NOT NULL, PRIMARY KEY(`id`, `gameId`, `achievementId`))");
        // The key is gameId and achievementId, matching xblachievementprogress.
        // percentageGamersEarned is REAL NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `xblachievementrarity` (`gameId` TEXT NOT NULL, `achievementId` INTEGER NOT NULL, `customId` TEXT NOT NULL, `rarity` TEXT NOT NULL, `percentageGamersEarned` REAL NOT NULL, `unlocked` INTEGER NOT NULL, PRIMARY KEY(`gameId`, `achievementId`))");
        // The key is userId and ownerId, so each owner stores each connected user once. psnId,
        // xbnId and steamId are nullable. avatarId is INTEGER NOT NULL here, although the
        // same-named column in userdata allows null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `userconnection` (`userId` TEXT NOT NULL, `ownerId` TEXT NOT NULL, `avatarId` INTEGER NOT NULL, `username` TEXT NOT NULL, `connectionType` INTEGER NOT NULL, `psnId` TEXT, `xbnId` TEXT, `steamId` TEXT, `premiumTier` INTEGER NOT NULL, PRIMARY KEY(`userId`, `ownerId`))");
        // Keyed by itemId alone, giving one like row per item whatever its type. type is INTEGER
        // NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `likes` (`itemId` TEXT NOT NULL, `type` INTEGER NOT NULL, PRIMARY KEY(`itemId`))");
        // The key appId is INTEGER, not TEXT. iconUrl and logoUrl are nullable, and the two
        // playtime columns are INTEGER NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `steamgame` (`appId` INTEGER NOT NULL, `hasCommunityVisibleStats` INTEGER NOT NULL, `iconUrl` TEXT, `logoUrl` TEXT, `name` TEXT NOT NULL, `playtimeTotal` INTEGER NOT NULL, `playtimeTwoWeeks` INTEGER NOT NULL, PRIMARY KEY(`appId`))");
        // Keyed by steamId TEXT. The four URL columns are nullable, and lastLogoffTimestamp and
        // timeCreated are REAL NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `steamuser` (`steamId` TEXT NOT NULL, `profileUrl` TEXT, `avatarFullUrl` TEXT, `avatarMediumUrl` TEXT, `avatarUrl` TEXT, `communityVisibilityState` INTEGER NOT NULL, `lastLogoffTimestamp` REAL NOT NULL, `personaName` TEXT NOT NULL, `personaState` INTEGER NOT NULL, `primaryClanId` TEXT NOT NULL, `profileState` INTEGER NOT NULL, `timeCreated` REAL NOT NULL, PRIMARY KEY(`steamId`))");
        // Both columns form the key, so a row only records that a userId and service pair exists.
        // Inserting the same pair twice hits the key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `auto_connection` (`userId` TEXT NOT NULL, `service` INTEGER NOT NULL, PRIMARY KEY(`userId`, `service`))");
        // The key is settingsId and profileType, both TEXT. layout and numberOfColumns are INTEGER
        // NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `profile_layout_setting` (`settingsId` TEXT NOT NULL, `profileType` TEXT NOT NULL, `layout` INTEGER NOT NULL, `numberOfColumns` INTEGER NOT NULL, PRIMARY KEY(`settingsId`, `profileType`))");
        // The key is id and gameId, so the same franchise id is stored once per game, with name
        // repeated in each of those rows.
        db.execSQL("CREATE TABLE IF NOT EXISTS `franchise` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `gameId` TEXT NOT NULL, PRIMARY KEY(`id`, `gameId`))");
        // The key is newsId and userId, giving each user one status per news item. updatedAt is
        // REAL NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `news_item_user_status` (`newsId` TEXT NOT NULL, `userStatus` INTEGER NOT NULL, `updatedAt` REAL NOT NULL, `userId` TEXT NOT NULL, PRIMARY KEY(`newsId`, `userId`))");
        // Keyed by its own id, like newsgamelink. newsId, franchiseId and franchiseName are all
        // NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `news_franchise_link` (`id` TEXT NOT NULL, `newsId` TEXT NOT NULL, `franchiseId` TEXT NOT NULL, `franchiseName` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Keyed by a TEXT id, with igdbId as a separate INTEGER NOT NULL column. countryCode and
        // foundedAt are also INTEGER NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `company` (`id` TEXT NOT NULL, `igdbId` INTEGER NOT NULL, `name` TEXT NOT NULL, `countryCode` INTEGER NOT NULL, `foundedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // room_master_table is the library's bookkeeping table. It is absent from dropAllTables,
        // from the invalidation tracker list and from clearAllTables, so it outlives all three.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with a fixed id keeps a single row: writing again replaces the stored
        // hash instead of adding a second row.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f0158f39d84b54a8582c66ec64fb5dd0')");
      }

      // Used when the library resets the file instead of migrating it. Each entity table is
      // dropped with IF EXISTS, so a table missing from an older file causes no error. Only after
      // every drop succeeds is each registered callback told through onDestructiveMigration.
      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // The drop order mirrors createAllTables. No table declares a foreign key, so the order
        // carries no dependency between tables.
        db.execSQL("DROP TABLE IF EXISTS `gamedata`");
        db.execSQL("DROP TABLE IF EXISTS `gamerating`");
        db.execSQL("DROP TABLE IF EXISTS `video`");
        db.execSQL("DROP TABLE IF EXISTS `releasedate`");
        db.execSQL("DROP TABLE IF EXISTS `userdata`");
        db.execSQL("DROP TABLE IF EXISTS `backloggame`");
        db.execSQL("DROP TABLE IF EXISTS `collectedgame`");
        db.execSQL("DROP TABLE IF EXISTS `completedgame`");
        db.execSQL("DROP TABLE IF EXISTS `favouriteGame`");
        db.execSQL("DROP TABLE IF EXISTS `gameofyear`");
        db.execSQL("DROP TABLE IF EXISTS `wantedgame`");
        db.execSQL("DROP TABLE IF EXISTS `listdisplayconfig`");
        db.execSQL("DROP TABLE IF EXISTS `listdata`");
        db.execSQL("DROP TABLE IF EXISTS `userrating`");
        db.execSQL("DROP TABLE IF EXISTS `displaysettings`");
        db.execSQL("DROP TABLE IF EXISTS `listdisplaysettings`");
        db.execSQL("DROP TABLE IF EXISTS `notificationsettings`");
        db.execSQL("DROP TABLE IF EXISTS `psnuserdata`");
        db.execSQL("DROP TABLE IF EXISTS `psngame`");
        db.execSQL("DROP TABLE IF EXISTS `psntrophytotals`");
        db.execSQL("DROP TABLE IF EXISTS `psnuseravatar`");
        db.execSQL("DROP TABLE IF EXISTS `psnusertrophysum`");
        db.execSQL("DROP TABLE IF EXISTS `psngameuserprogress`");
        db.execSQL("DROP TABLE IF EXISTS `externalgame`");
        db.execSQL("DROP TABLE IF EXISTS `newsarticle`");
        db.execSQL("DROP TABLE IF EXISTS `newsgamelink`");
        db.execSQL("DROP TABLE IF EXISTS `psngameuserdetails`");
        db.execSQL("DROP TABLE IF EXISTS `psngameimage`");
        db.execSQL("DROP TABLE IF EXISTS `xbluserdata`");
        db.execSQL("DROP TABLE IF EXISTS `xblgameuserdata`");
        db.execSQL("DROP TABLE IF EXISTS `xblgamedata`");
        db.execSQL("DROP TABLE IF EXISTS `psngamegroups`");
        db.execSQL("DROP TABLE IF EXISTS `psngametrophy`");
        db.execSQL("DROP TABLE IF EXISTS `psngametrophygroups`");
        db.execSQL("DROP TABLE IF EXISTS `psngameusergroups`");
        db.execSQL("DROP TABLE IF EXISTS `psngameusertrophy`");
        db.execSQL("DROP TABLE IF EXISTS `psngameusertrophygroups`");
        db.execSQL("DROP TABLE IF EXISTS `psntrophygroup`");
        db.execSQL("DROP TABLE IF EXISTS `psntrophyusergroup`");
        db.execSQL("DROP TABLE IF EXISTS `xblachievement`");
        db.execSQL("DROP TABLE IF EXISTS `xblachievementprogress`");
        db.execSQL("DROP TABLE IF EXISTS `xblachievementprogressreq`");
        db.execSQL("DROP TABLE IF EXISTS `xblachievementrarity`");
        db.execSQL("DROP TABLE IF EXISTS `userconnection`");
        db.execSQL("DROP TABLE IF EXISTS `likes`");
        db.execSQL("DROP TABLE IF EXISTS `steamgame`");
        db.execSQL("DROP TABLE IF EXISTS `steamuser`");
        db.execSQL("DROP TABLE IF EXISTS `auto_connection`");
        db.execSQL("DROP TABLE IF EXISTS `profile_layout_setting`");
        db.execSQL("DROP TABLE IF EXISTS `franchise`");
        db.execSQL("DROP TABLE IF EXISTS `news_item_user_status`");
        db.execSQL("DROP TABLE IF EXISTS `news_franchise_link`");
        db.execSQL("DROP TABLE IF EXISTS `company`");
        // mCallbacks is null when no callbacks were registered, so the loop is guarded. If any
        // DROP above throws, the method exits before reaching this point and no callback is told.
        if (mCallbacks != null) {
          // The size is read once before the loop, and callbacks are visited in list order.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Runs after a new file's tables exist. It only forwards the event to the registered
      // callbacks in list order and runs no SQL of its own.
      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        // Same null guard as in dropAllTables: with no callbacks registered, creation finishes
        // without any further step.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      // Stores the handle in mDatabase first, so anything that reads that field during tracker
      // setup or a callback sees the open database. internalInitInvalidationTracker then prepares
      // change tracking on this connection, and only after that are callbacks told, so the tracker
      // is ready before callback code runs.
      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        mDatabase = db;
        // Needs the live handle passed in, because tracking is set up on this connection, not on a
        // new one.
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Drops the library's FTS content-sync triggers, if any exist, before migrations run. The
      // empty shadow-table map in createInvalidationTracker shows that no table here is paired
      // with an FTS shadow table.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // For each entity table, builds the expected TableInfo from column descriptors and compares
      // it with TableInfo.read of the live file. The Column arguments are name, type affinity, NOT
      // NULL flag, position in the primary key (0 when outside it, 1-based otherwise), default
      // value (none here) and where the description came from. The first mismatch returns a failed
      // result naming the table and model class, so tables after it are not inspected. Success is
      // returned only when every table matches.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // The map is sized to gamedata's 23 columns. id alone carries key position 1, and steamId,
        // developerIdsCsv, publisherIdsCsv and franchiseId pass false for notNull to match their
        // nullable CREATE columns.
        final HashMap<String, TableInfo.Column> _columnsGamedata = new HashMap<String, TableInfo.Column>(23);
        _columnsGamedata.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGamedata.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGamedata.put("developersCsv", new TableInfo.Column("developersCsv", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGamedata.put("publishersCsv", new TableInfo.Column("publishersCsv", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGamedata.put("genresCsv", new TableInfo.Column("genresCsv", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGamedata.put("platformsCsv", new TableInfo.Column("platformsCsv", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGamedata.put("esrb", new TableInfo.Column("esrb", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGamedata.put("pegi", new TableInfo.Column("pegi", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGamedata.put("originalReleaseDate", new TableInfo.Column("originalReleaseDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGamedata.put("isDlc", new TableInfo.Column("isDlc", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGamedata.put("vrPlatformsCsv", new TableInfo.Column("vrPlatformsCsv", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGamedata.put("wantedCounter", new TableInfo.Column("wantedCounter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGamedata.put("isOnlyVr", new TableInfo.Column("isOnlyVr", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGamedata.put("userRating", new TableInfo.Column("userRating", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGamedata.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGamedata.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGamedata.put("steamId", new TableInfo.Column("steamId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGamedata.put("gameModesCsv", new TableInfo.Column("gameModesCsv", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGamedata.put("seriesId", new TableInfo.Column("seriesId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGamedata.put("coverUpdatedAt", new TableInfo.Column("coverUpdatedAt", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGamedata.put("developerIdsCsv", new TableInfo.Column("developerIdsCsv", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGamedata.put("publisherIdsCsv", new TableInfo.Column("publisherIdsCsv", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGamedata.put("franchiseId", new TableInfo.Column("franchiseId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty foreign-key and index sets mean the live table must also have none, so an index
        // added to gamedata in the file would appear in TableInfo.read and fail the comparison.
        final HashSet<TableInfo.ForeignKey> _foreignKeysGamedata = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGamedata = new HashSet<TableInfo.Index>(0);
        // WARNING: The provided SQLiteDatabase 'db' received by the onValidateSchema method
        // should NOT be modified. The onValidateSchema method should only be used for validation
        // purpose and never for schema updates.
        final TableInfo _infoGamedata = new TableInfo("gamedata", _columnsGamedata, _foreignKeysGamedata, _indicesGamedata);
        // TableInfo.read queries the open file's table metadata. If gamedata is missing, the
        // result has no columns and cannot equal the expected description.
        final TableInfo _existingGamedata = TableInfo.read(db, "gamedata");
        // equals compares the two descriptions field by field, so one column with a different
        // affinity, nullability or key position is enough to fail.
        if (! _infoGamedata.equals(_existingGamedata)) {
          // The message names the table and its model class and prints both descriptions, which
          // shows exactly which column differs. Returning here stops validation of the remaining
          // tables.
          return new RoomOpenHelper.ValidationResult(false, "gamedata(com.valnonix.benjaminwordsworth.area_x.storage.models.GameData.GameData).\n"
                  + " Expected:\n" + _infoGamedata + "\n"
                  + " Found:\n" + _existingGamedata);
        }
        // gameId and platform take key positions 1 and 2, matching PRIMARY KEY(`gameId`,
        // `platform`). Swapping the two numbers would fail validation even though the same two
        // columns form the key.
        final HashMap<String, TableInfo.Column> _columnsGamerating = new HashMap<String, TableInfo.Column>(3);
        _columnsGamerating.put("gameId", new TableInfo.Column("gameId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGamerating.put("platform", new TableInfo.Column("platform", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGamerating.put("rating", new TableInfo.Column("rating", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGamerating = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGamerating = new HashSet<TableInfo.Index>(0);
        // WARNING: The provided SQLiteDatabase 'db' received by the onValidateSchema method
        // should NOT be modified. The onValidateSchema method should only be used for validation
        // purpose and never for schema updates.
        final TableInfo _infoGamerating = new TableInfo("gamerating", _columnsGamerating, _foreignKeysGamerating, _indicesGamerating);
        final TableInfo _existingGamerating = TableInfo.read(db, "gamerating");
        // A gamerating mismatch returns before video and every later table is read.
        if (! _infoGamerating.equals(_existingGamerating)) {
          return new RoomOpenHelper.ValidationResult(false, "gamerating(com.valnonix.benjaminwordsworth.area_x.storage.models.game.GameRating).\n"
                  + " Expected:\n" + _infoGamerating + "\n"
                  + " Found:\n" + _existingGamerating);
        }
        // Six columns, with only id in the key. createdAt is the one entry that passes false for
        // notNull, because its CREATE column has no NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsVideo = new HashMap<String, TableInfo.Column>(6);
        _columnsVideo.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideo.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideo.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideo.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideo.put("gameId", new TableInfo.Column("gameId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideo.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVideo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVideo = new HashSet<TableInfo.Index>(0);
        // WARNING: The provided SQLiteDatabase 'db' received by the onValidateSchema method
        // should NOT be modified. The onValidateSchema method should only be used for validation
        // purpose and never for schema updates.
        final TableInfo _infoVideo = new TableInfo("video", _columnsVideo, _foreignKeysVideo, _indicesVideo);
        final TableInfo _existingVideo = TableInfo.read(db, "video");
        if (! _infoVideo.equals(_existingVideo)) {
          return new RoomOpenHelper.ValidationResult(false, "video(com.valnonix.benjaminwordsworth.area_x.storage.models.game.GameVideo).\n"
                  + " Expected:\n" + _infoVideo + "\n"
                  + " Found:\n" + _existingVideo);
        }
        // id gets key position 0 although it is NOT NULL. gameId 1, platform 2 and region 3
        // reproduce the three-column key in its declared order, and earlyAccessProgram is the
        // nullable column.
        final HashMap<String, TableInfo.Column> _columnsReleasedate = new HashMap<String, TableInfo.Column>(7);
        _columnsReleasedate.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReleasedate.put("gameId", new TableInfo.Column("gameId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReleasedate.put("platform", new TableInfo.Column("platform", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReleasedate.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReleasedate.put("region", new TableInfo.Column("region", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReleasedate.put("timestamp", new TableInfo.Column("timestamp", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReleasedate.put("earlyAccessProgram", new TableInfo.Column("earlyAccessProgram", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReleasedate = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReleasedate = new HashSet<TableInfo.Index>(0);
        // WARNING: The provided SQLiteDatabase 'db' received by the onValidateSchema method
        // should NOT be modified. The onValidateSchema method should only be used for validation
        // purpose and never for schema updates.
        final TableInfo _infoReleasedate = new TableInfo("releasedate", _columnsReleasedate, _foreignKeysReleasedate, _indicesReleasedate);
        // The read runs on the db handed to the delegate, so after a migration it sees the table
        // exactly as the migration left it.
        final TableInfo _existingReleasedate = TableInfo.read(db, "releasedate");
        if (! _infoReleasedate.equals(_existingReleasedate)) {
          return new RoomOpenHelper.ValidationResult(false, "releasedate(com.valnonix.benjaminwordsworth.area_x.storage.models.game.GameReleaseDate).\n"
                  + " Expected:\n" + _infoReleasedate + "\n"
                  + " Found:\n" + _existingReleasedate);
        }
        // Eight columns, with avatarId the only entry whose notNull is false, matching its
        // nullable INTEGER in the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsUserdata = new HashMap<String, TableInfo.Column>(8);
        _columnsUserdata.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserdata.put("username", new TableInfo.Column("username", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserdata.put("psnUsername", new TableInfo.Column("psnUsername", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserdata.put("xblxuid", new TableInfo.Column("xblxuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserdata.put("xblGamertag", new TableInfo.Column("xblGamertag", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserdata.put("steamId", new TableInfo.Column("steamId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserdata.put("avatarId", new TableInfo.Column("avatarId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserdata.put("premiumTier", new TableInfo.Column("premiumTier", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserdata = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserdata = new HashSet<TableInfo.Index>(0);
        // WARNING: The provided SQLiteDatabase 'db' received by the onValidateSchema method
        // should NOT be modified. The onValidateSchema method should only be used for validation
        // purpose and never for schema updates.
        final TableInfo _infoUserdata = new TableInfo("userdata", _columnsUserdata, _foreignKeysUserdata, _indicesUserdata);
        final TableInfo _existingUserdata = TableInfo.read(db, "userdata");
        if (! _infoUserdata.equals(_existingUserdata)) {
          return new RoomOpenHelper.ValidationResult(false, "userdata(com.valnonix.benjaminwordsworth.area_x.storage.models.user.UserData).\n"
                  + " Expected:\n" + _infoUserdata + "\n"
                  + " Found:\n" + _existingUserdata);
        }
        // gameId is key position 1 and userId is 0, so validation confirms that userId stays
        // outside the key, as in the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsBackloggame = new HashMap<String, TableInfo.Column>(5);
        _columnsBackloggame.put("gameId", new TableInfo.Column("gameId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackloggame.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackloggame.put("platformsCsv", new TableInfo.Column("platformsCsv", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackloggame.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackloggame.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBackloggame = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBackloggame = new HashSet<TableInfo.Index>(0);
        // WARNING: The provided SQLiteDatabase 'db' received by the onValidateSchema method
        // should NOT be modified. The onValidateSchema method should only be used for validation
        // purpose and never for schema updates.
        final TableInfo _infoBackloggame = new TableInfo("backloggame", _columnsBackloggame, _foreignKeysBackloggame, _indicesBackloggame);
        final TableInfo _existingBackloggame = TableInfo.read(db, "backloggame");
        if (! _infoBackloggame.equals(_existingBackloggame)) {
          return new RoomOpenHelper.ValidationResult(false, "backloggame(com.valnonix.benjaminwordsworth.area_x.storage.models.user.BacklogGame).\n"
                  + " Expected:\n" + _infoBackloggame + "\n"
                  + " Found:\n" + _existingBackloggame);
        }
        // Key positions are gameId 1, userId 2 and platform 3. id and collectedAt are at 0, and
        // collectedAt is the only nullable one.
        final HashMap<String, TableInfo.Column> _columnsCollectedgame = new HashMap<String, TableInfo.Column>(5);
        _columnsCollectedgame.put("gameId", new TableInfo.Column("gameId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectedgame.put("userId", new TableInfo.Column("userId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectedgame.put("platform", new TableInfo.Column("platform", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectedgame.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectedgame.put("collectedAt", new TableInfo.Column("collectedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCollectedgame = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCollectedgame = new HashSet<TableInfo.Index>(0);
        // WARNING: The provided SQLiteDatabase 'db' received by the onValidateSchema method
        // should NOT be modified. The onValidateSchema method should only be used for validation
        // purpose and never for schema updates.
        final TableInfo _infoCollectedgame = new TableInfo("collectedgame", _columnsCollectedgame, _foreignKeysCollectedgame, _indicesCollectedgame);
        final TableInfo _existingCollectedgame = TableInfo.read(db, "collectedgame");
        if (! _infoCollectedgame.equals(_existingCollectedgame)) {
          return new RoomOpenHelper.ValidationResult(false, "collectedgame(com.valnonix.benjaminwordsworth.area_x.storage.models.user.CollectedGame).\n"
                  + " Expected:\n" + _infoCollectedgame + "\n"
                  + " Found:\n" + _existingCollectedgame);
        }
        // Same key positions as collectedgame. duration is NOT NULL and completedAt is nullable,
        // six columns in all.
        final HashMap<String, TableInfo.Column> _columnsCompletedgame = new HashMap<String, TableInfo.Column>(6);
        _columnsCompletedgame.put("gameId", new TableInfo.Column("gameId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompletedgame.put("userId", new TableInfo.Column("userId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompletedgame.put("platform", new TableInfo.Column("platform", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompletedgame.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompletedgame.put("completedAt", new TableInfo.Column("completedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompletedgame.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCompletedgame = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCompletedgame = new HashSet<TableInfo.Index>(0);
        // WARNING: The provided SQLiteDatabase 'db' received by the onValidateSchema method
        // should NOT be modified. The onValidateSchema method should only be used for validation
        // purpose and never for schema updates.
        final TableInfo _infoCompletedgame = new TableInfo("completedgame", _columnsCompletedgame, _foreignKeysCompletedgame, _indicesCompletedgame);
        final TableInfo _existingCompletedgame = TableInfo.read(db, "completedgame");
        if (! _infoCompletedgame.equals(_existingCompletedgame)) {
          return new RoomOpenHelper.ValidationResult(false, "completedgame(com.valnonix.benjaminwordsworth.area_x.storage.models.user.CompletedGame).\n"
                  + " Expected:\n" + _infoCompletedgame + "\n"
                  + " Found:\n" + _existingCompletedgame);
        }
        // The map key and column name are the bare word order, because back-quoting is needed only
        // in SQL text, not in these descriptors. The table name keeps its capital G, as in the
        // CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsFavouriteGame = new HashMap<String, TableInfo.Column>(4);
        _columnsFavouriteGame.put("gameId", new TableInfo.Column("gameId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavouriteGame.put("userId", new TableInfo.Column("userId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavouriteGame.put("platform", new TableInfo.Column("platform", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavouriteGame.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavouriteGame = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFavouriteGame = new HashSet<TableInfo.Index>(0);
        // WARNING: The provided SQLiteDatabase 'db' received by the onValidateSchema method
        // should NOT be modified. The onValidateSchema method should only be used for validation
        // purpose and never for schema updates.
        final TableInfo _infoFavouriteGame = new TableInfo("favouriteGame", _columnsFavouriteGame, _foreignKeysFavouriteGame, _indicesFavouriteGame);
        final TableInfo _existingFavouriteGame = TableInfo.read(db, "favouriteGame");
        if (! _infoFavouriteGame.equals(_existingFavouriteGame)) {
          return new RoomOpenHelper.ValidationResult(false, "favouriteGame(com.valnonix.benjaminwordsworth.area_x.storage.models.user.FavouriteGame).\n"
                  + " Expected:\n" + _infoFavouriteGame + "\n"
                  + " Found:\n" + _existingFavouriteGame);
        }
        // The PRIMARY KEY lists userId, year, gameId, runnerUp, so these columns get positions 1,
        // 2, 3 and 4, even though gameId goes into the map first. Map insertion order has no
        // effect; only the position numbers count.
        final HashMap<String, TableInfo.Column> _columnsGameofyear = new HashMap<String, TableInfo.Column>(4);
        _columnsGameofyear.put("gameId", new TableInfo.Column("gameId", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameofyear.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameofyear.put("year", new TableInfo.Column("year", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameofyear.put("runnerUp", new TableInfo.Column("runnerUp", "INTEGER", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGameofyear = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGameofyear = new HashSet<TableInfo.Index>(0);
        // WARNING: The provided SQLiteDatabase 'db' received by the onValidateSchema method
        // should NOT be modified. The onValidateSchema method should only be used for validation
        // purpose and never for schema updates.
        final TableInfo _infoGameofyear = new TableInfo("gameofyear", _columnsGameofyear, _foreignKeysGameofyear, _indicesGameofyear);
        final TableInfo _existingGameofyear = TableInfo.read(db, "gameofyear");
        if (! _infoGameofyear.equals(_existingGameofyear)) {
          return new RoomOpenHelper.ValidationResult(false, "gameofyear(com.valnonix.benjaminwordsworth.area_x.storage.models.user.GameOfTheYear).\n"
                  + " Expected:\n" + _infoGameofyear + "\n"
                  + " Found:\n" + _existingGameofyear);
        }
        // userId 1 and gameId 2 follow PRIMARY KEY(`userId`, `gameId`). platform gets 0 even
        // though it sits between them in the CREATE column list.
        final HashMap<String, TableInfo.Column> _columnsWantedgame = new HashMap<String, TableInfo.Column>(4);
        _columnsWantedgame.put("gameId", new TableInfo.Column("gameId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWantedgame.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWantedgame.put("platform", new TableInfo.Column("platform", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWantedgame.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWantedgame = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWantedgame = new HashSet<TableInfo.Index>(0);
        // WARNING: The provided SQLiteDatabase 'db' received by the onValidateSchema method
        // should NOT be modified. The onValidateSchema method should only be used for validation
        // purpose and never for schema updates.
        final TableInfo _infoWantedgame = new TableInfo("wantedgame", _columnsWantedgame, _foreignKeysWantedgame, _indicesWantedgame);
        final TableInfo _existingWantedgame = TableInfo.read(db, "wantedgame");
        if (! _infoWantedgame.equals(_existingWantedgame)) {
          return new RoomOpenHelper.ValidationResult(false, "wantedgame(com.valnonix.benjaminwordsworth.area_x.storage.models.user.WantedGame).\n"
                  + " Expected:\n" + _infoWantedgame + "\n"
                  + " Found:\n" + _existingWantedgame);
        }
        // Eleven columns with key listId 1 and userId 2, and every entry passes true for notNull.
        final HashMap<String, TableInfo.Column> _columnsListdisplayconfig = new HashMap<String, TableInfo.Column>(11);
        _columnsListdisplayconfig.put("listId", new TableInfo.Column("listId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListdisplayconfig.put("userId", new TableInfo.Column("userId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListdisplayconfig.put("parentId", new TableInfo.Column("parentId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListdisplayconfig.put("backgroundImageId", new TableInfo.Column("backgroundImageId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListdisplayconfig.put("backgroundLayout", new TableInfo.Column("backgroundLayout", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListdisplayconfig.put("iconImageId", new TableInfo.Column("iconImageId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListdisplayconfig.put("iconLayoutType", new TableInfo.Column("iconLayoutType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListdisplayconfig.put("iconSize", new TableInfo.Column("iconSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListdisplayconfig.put("titleColor", new TableInfo.Column("titleColor", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListdisplayconfig.put("titleFocus", new TableInfo.Column("titleFocus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListdisplayconfig.put("titleLayout", new TableInfo.Column("titleLayout", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysListdisplayconfig = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesListdisplayconfig = new HashSet<TableInfo.Index>(0);
        // WARNING: The provided SQLiteDatabase 'db' received by the onValidateSchema method
        // should NOT be modified. The onValidateSchema method should only be used for validation
        // purpose and never for schema updates.
        final TableInfo _infoListdisplayconfig = new TableInfo("listdisplayconfig", _columnsListdisplayconfig, _foreignKeysListdisplayconfig, _indicesListdisplayconfig);
        final TableInfo _existingListdisplayconfig = TableInfo.read(db, "listdisplayconfig");
        if (! _infoListdisplayconfig.equals(_existingListdisplayconfig)) {
          return new RoomOpenHelper.ValidationResult(false, "listdisplayconfig(com.valnonix.benjaminwordsworth.area_x.storage.models.user.ListDisplayConfig).\n"
                  + " Expected:\n" + _infoListdisplayconfig + "\n"
                  + " Found:\n" + _existingListdisplayconfig);
        }
        // Thirteen columns. displayType, orderType and description are the entries with notNull
        // false, and id alone is in the key.
        final HashMap<String, TableInfo.Column> _columnsListdata = new HashMap<String, TableInfo.Column>(13);
        _columnsListdata.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListdata.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListdata.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListdata.put("gameIds", new TableInfo.Column("gameIds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListdata.put("iconType", new TableInfo.Column("iconType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListdata.put("isPublic", new TableInfo.Column("isPublic", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListdata.put("layout", new TableInfo.Column("layout", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListdata.put("listType", new TableInfo.Column("listType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListdata.put("displayType", new TableInfo.Column("displayType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListdata.put("orderType", new TableInfo.Column("orderType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListdata.put("ranked", new TableInfo.Column("ranked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListdata.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListdata.put("likeCounter", new TableInfo.Column("likeCounter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysListdata = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesListdata = new HashSet<TableInfo.Index>(0);
        // WARNING: The provided SQLiteDatabase 'db' received by the onValidateSchema method
        // should NOT be modified. The onValidateSchema method should only be used for validation
        // purpose and never for schema updates.
        final TableInfo _infoListdata = new TableInfo("listdata", _columnsListdata, _foreignKeysListdata, _indicesListdata);
        final TableInfo _existingListdata = TableInfo.read(db, "listdata");
        if (! _infoListdata.equals(_existingListdata)) {
          return new RoomOpenHelper.ValidationResult(false, "listdata(com.valnonix.benjaminwordsworth.area_x.storage.models.user.ListData).\n"
                  + " Expected:\n" + _infoListdata + "\n"
                  + " Found:\n" + _existingListdata);
        }
        // id is outside the key (position 0), and the key runs userId 1, gameId 2, ratingType 3.
        // Five of the eleven columns are nullable: createdAt, updatedAt, reviewTitle, reviewBody
        // and reviewSummary.
        final HashMap<String, TableInfo.Column> _columnsUserrating = new HashMap<String, TableInfo.Column>(11);
        _columnsUserrating.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserrating.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserrating.put("gameId", new TableInfo.Column("gameId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserrating.put("ratingType", new TableInfo.Column("ratingType", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserrating.put("rating", new TableInfo.Column("rating", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserrating.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserrating.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserrating.put("reviewTitle", new TableInfo.Column("reviewTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserrating.put("reviewBody", new TableInfo.Column("reviewBody", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserrating.put("reviewSummary", new TableInfo.Column("reviewSummary", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserrating.put("likeCounter", new TableInfo.Column("likeCounter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserrating = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserrating = new HashSet<TableInfo.Index>(0);
        // WARNING: The provided SQLiteDatabase 'db' received by the onValidateSchema method
        // should NOT be modified. The onValidateSchema method should only be used for validation
        // purpose and never for schema updates.
        final TableInfo _infoUserrating = new TableInfo("userrating", _columnsUserrating, _foreignKeysUserrating, _indicesUserrating);
        final TableInfo _existingUserrating = TableInfo.read(db, "userrating");
        if (! _infoUserrating.equals(_existingUserrating)) {
          return new RoomOpenHelper.ValidationResult(false, "userrating(com.valnonix.benjaminwordsworth.area_x.storage.models.user.UserRating).\n"
                  + " Expected:\n" + _infoUserrating + "\n"
                  + " Found:\n" + _existingUserrating);
        }
        // Twenty-three columns, all with notNull true and only id in the key. userId is an
        // ordinary column at position 0.
        final HashMap<String, TableInfo.Column> _columnsDisplaysettings = new HashMap<String, TableInfo.Column>(23);
        _columnsDisplaysettings.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDisplaysettings.put("collectionHiddenCsv", new TableInfo.Column("collectionHiddenCsv", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDisplaysettings.put("collectionOrderCsv", new TableInfo.Column("collectionOrderCsv", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDisplaysettings.put("completedHiddenCsv", new TableInfo.Column("completedHiddenCsv", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDisplaysettings.put("completedOrderCsv", new TableInfo.Column("completedOrderCsv", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDisplaysettings.put("colorSchemeId", new TableInfo.Column("colorSchemeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDisplaysettings.put("fontId", new TableInfo.Column("fontId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDisplaysettings.put("header", new TableInfo.Column("header", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDisplaysettings.put("hiddenListsCsv", new TableInfo.Column("hiddenListsCsv", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDisplaysettings.put("hiddenProfileItemsCsv", new TableInfo.Column("hiddenProfileItemsCsv", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDisplaysettings.put("profileItemOrderCsv", new TableInfo.Column("profileItemOrderCsv", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDisplaysettings.put("homePage", new TableInfo.Column("homePage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDisplaysettings.put("hideZeroAchievements", new TableInfo.Column("hideZeroAchievements", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDisplaysettings.put("hideZeroTrophies", new TableInfo.Column("hideZeroTrophies", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDisplaysettings.put("listOrderCsv", new TableInfo.Column("listOrderCsv", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDisplaysettings.put("phoneThemeInt", new TableInfo.Column("phoneThemeInt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDisplaysettings.put("tabletThemeInt", new TableInfo.Column("tabletThemeInt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDisplaysettings.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDisplaysettings.put("syncPsn", new TableInfo.Column("syncPsn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDisplaysettings.put("syncXbl", new TableInfo.Column("syncXbl", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDisplaysettings.put("syncSteam", new TableInfo.Column("syncSteam", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDisplaysettings.put("hiddenNewsItemsCsv", new TableInfo.Column("hiddenNewsItemsCsv", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDisplaysettings.put("showHiddenPsnTrophies", new TableInfo.Column("showHiddenPsnTrophies", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDisplaysettings = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDisplaysettings = new HashSet<TableInfo.Index>(0);
        // WARNING: The provided SQLiteDatabase 'db' received by the onValidateSchema method
        // should NOT be modified. The onValidateSchema method should only be used for validation
        // purpose and never for schema updates.
        final TableInfo _infoDisplaysettings = new TableInfo("displaysettings", _columnsDisplaysettings, _foreignKeysDisplaysettings, _indicesDisplaysettings);
        final TableInfo _existingDisplaysettings = TableInfo.read(db, "displaysettings");
        if (! _infoDisplaysettings.equals(_existingDisplaysettings)) {
          return new RoomOpenHelper.ValidationResult(false, "displaysettings(com.valnonix.benjaminwordsworth.area_x.storage.models.settings.DisplaySettingsData).\n"
                  + " Expected:\n" + _infoDisplaysettings + "\n"
                  + " Found:\n" + _existingDisplaysettings);
        }
        // A two-entry map: id at key position 1 and userId as a plain NOT NULL column.
        final HashMap<String, TableInfo.Column> _columnsListdisplaysettings = new HashMap<String, TableInfo.Column>(2);
        _columnsListdisplaysettings.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListdisplaysettings.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysListdisplaysettings = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesListdisplaysettings = new HashSet<TableInfo.Index>(0);
        // WARNING: The provided SQLiteDatabase 'db' received by the onValidateSchema method
        // should NOT be modified. The onValidateSchema method should only be used for validation
        // purpose and never for schema updates.
        final TableInfo _infoListdisplaysettings = new TableInfo("listdisplaysettings", _columnsListdisplaysettings, _foreignKeysListdisplaysettings, _indicesListdisplaysettings);
        final TableInfo _existingListdisplaysettings = TableInfo.read(db, "listdisplaysettings");
        if (! _infoListdisplaysettings.equals(_existingListdisplaysettings)) {
          return new RoomOpenHelper.ValidationResult(false, "listdisplaysettings(com.valnonix.benjaminwordsworth.area_x.storage.models.settings.ListDisplaySettingsData).\n"
                  + " Expected:\n" + _infoListdisplaysettings + "\n"
                  + " Found:\n" + _existingListdisplaysettings);
        }
        // Four NOT NULL columns, with id as the only key column.
        final HashMap<String, TableInfo.Column> _columnsNotificationsettings = new HashMap<String, TableInfo.Column>(4);
        _columnsNotificationsettings.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationsettings.put("showNotifications", new TableInfo.Column("showNotifications", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationsettings.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationsettings.put("wishlistIntervalsCsv", new TableInfo.Column("wishlistIntervalsCsv", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotificationsettings = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotificationsettings = new HashSet<TableInfo.Index>(0);
        // WARNING: The provided SQLiteDatabase 'db' received by the onValidateSchema method
        // should NOT be modified. The onValidateSchema method should only be used for validation
        // purpose and never for schema updates.
        final TableInfo _infoNotificationsettings = new TableInfo("notificationsettings", _columnsNotificationsettings, _foreignKeysNotificationsettings, _indicesNotificationsettings);
        final TableInfo _existingNotificationsettings = TableInfo.read(db, "notificationsettings");
        if (! _infoNotificationsettings.equals(_existingNotificationsettings)) {
          return new RoomOpenHelper.ValidationResult(false, "notificationsettings(com.valnonix.benjaminwordsworth.area_x.storage.models.settings.NotificationSettings).\n"
                  + " Expected:\n" + _infoNotificationsettings + "\n"
                  + " Found:\n" + _existingNotificationsettings);
        }
        // accountUUID is the only entry whose notNull is false, and id is the key.
        final HashMap<String, TableInfo.Column> _columnsPsnuserdata = new HashMap<String, TableInfo.Column>(6);
        _columnsPsnuserdata.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPsnuserdata.put("onlineId", new TableInfo.Column("onlineId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPsnuserdata.put("aboutMe", new TableInfo.Column("aboutMe", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPsnuserdata.put("friendCount", new TableInfo.Column("friendCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPsnuserdata.put("accountUUID", new TableInfo.Column("accountUUID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPsnuserdata.put("isPlus", new TableInfo.Column("isPlus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPsnuserdata = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPsnuserdata = new HashSet<TableInfo.Index>(0);
        // WARNING: The provided SQLiteDatabase 'db' received by the onValidateSchema method
        // should NOT be modified. The onValidateSchema method should only be used for validation
        // purpose and never for schema updates.
        final TableInfo _infoPsnuserdata = new TableInfo("psnuserdata", _columnsPsnuserdata, _foreignKeysPsnuserdata, _indicesPsnuserdata);
        final TableInfo _existingPsnuserdata = TableInfo.read(db, "psnuserdata");
        if (! _infoPsnuserdata.equals(_existingPsnuserdata)) {
          return new RoomOpenHelper.ValidationResult(false, "psnuserdata(com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNUserData).\n"
                  + " Expected:\n" + _infoPsnuserdata + "\n"
                  + " Found:\n" + _existingPsnuserdata);
        }
        // Seven columns. detail, iconUrl and lastUpdatedDateTime pass false for notNull, and
        // platform is described as TEXT to match its CREATE type.
        final HashMap<String, TableInfo.Column> _columnsPsngame = new HashMap<String, TableInfo.Column>(7);
        _columnsPsngame.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPsngame.put("hasTrophyGroups", new TableInfo.Column("hasTrophyGroups", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPsngame.put("detail", new TableInfo.Column("detail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPsngame.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPsngame.put("platform", new TableInfo.Column("platform", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPsngame.put("iconUrl", new TableInfo.Column("iconUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPsngame.put("lastUpdatedDateTime", new TableInfo.Column("lastUpdatedDateTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPsngame = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPsngame = new HashSet<TableInfo.Index>(0);
        // WARNING: The provided SQLiteDatabase 'db' received by the onValidateSchema method
        // should NOT be modified. The onValidateSchema method should only be used for validation
        // purpose and never for schema updates.
        final TableInfo _infoPsngame = new TableInfo("psngame", _columnsPsngame, _foreignKeysPsngame, _indicesPsngame);
        final TableInfo _existingPsngame = TableInfo.read(db, "psngame");
        if (! _infoPsngame.equals(_existingPsngame)) {
          return new RoomOpenHelper.ValidationResult(false, "psngame(com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNGameData).\n"
                  + " Expected:\n" + _infoPsngame + "\n"
                  + " Found:\n" + _existingPsngame);
        }
        // gameId is the whole key, and the four counts are INTEGER with notNull true.
        final HashMap<String, TableInfo.Column> _columnsPsntrophytotals = new HashMap<String, TableInfo.Column>(5);
        _columnsPsntrophytotals.put("gameId", new TableInfo.Column("gameId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPsntrophytotals.put("bronze", new TableInfo.Column("bronze", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPsntrophytotals.put("silver", new TableInfo.Column("silver", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPsntrophytotals.put("gold", new TableInfo.Column("gold", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPsntrophytotals.put("platinum", new TableInfo.Column("platinum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPsntrophytotals = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPsntrophytotals = new HashSet<TableInfo.Index>(0);
        // WARNING: The provided SQLiteDatabase 'db' received by the onValidateSchema method
        // should NOT be modified. The onValidateSchema method should only be used for validation
        // purpose and never for schema updates.
        final TableInfo _infoPsntrophytotals = new TableInfo("psntrophytotals", _columnsPsntrophytotals, _foreignKeysPsntrophytotals, _indicesPsntrophytotals);
        final TableInfo _existingPsntrophytotals = TableInfo.read(db, "psntrophytotals");
        if (! _infoPsntrophytotals.equals(_existingPsntrophytotals)) {
          return new RoomOpenHelper.ValidationResult(false, "psntrophytotals(com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNTrophyTotals).\n"
                  + " Expected:\n" + _infoPsntrophytotals + "\n"
                  + " Found:\n" + _existingPsntrophytotals);
        }
        // Three columns, all NOT NULL TEXT, with url outside the key.
        final HashMap<String, TableInfo.Column> _columnsPsnuseravatar = new HashMap<String, TableInfo.Column>(3);
        // userId and size are the key, so one row per avatar size per user.
        _columnsPsnuseravatar.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPsnuseravatar.put("size", new TableInfo.Column("size", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPsnuseravatar.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPsnuseravatar = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPsnuseravatar = new HashSet<TableInfo.Index>(0);
        // WARNING: The provided SQLiteDatabase 'db' received by the onValidateSchema method
        // should NOT be modified. The onValidateSchema method should only be used for validation
        // purpose and never for schema updates.
        final TableInfo _infoPsnuseravatar = new TableInfo("psnuseravatar", _columnsPsnuseravatar, _foreignKeysPsnuseravatar, _indicesPsnuseravatar);
        final TableInfo _existingPsnuseravatar = TableInfo.read(db, "psnuseravatar");
        if (! _infoPsnuseravatar.equals(_existingPsnuseravatar)) {
          return new RoomOpenHelper.ValidationResult(false, "psnuseravatar(com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNUserAvatar).\n"
                  + " Expected:\n" + _infoPsnuseravatar + "\n"
                  + " Found:\n" + _existingPsnuseravatar);
        }
        // Eight columns keyed by userId alone. tier, level and progress sit beside the four
        // counts, all INTEGER NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsPsnusertrophysum = new HashMap<String, TableInfo.Column>(8);
        _columnsPsnusertrophysum.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPsnusertrophysum.put("level", new TableInfo.Column("level", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPsnusertrophysum.put("progress", new TableInfo.Column("progress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPsnusertrophysum.put("bronze", new TableInfo.Column("bronze", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPsnusertrophysum.put("silver", new TableInfo.Column("silver", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPsnusertrophysum.put("gold", new TableInfo.Column("gold", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPsnusertrophysum.put("platinum", new TableInfo.Column("platinum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPsnusertrophysum.put("tier", new TableInfo.Column("tier", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPsnusertrophysum = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPsnusertrophysum = new HashSet<TableInfo.Index>(0);
        // WARNING: The provided SQLiteDatabase 'db' received by the onValidateSchema method
        // should NOT be modified. The onValidateSchema method should only be used for validation
        // purpose and never for schema updates.
        final TableInfo _infoPsnusertrophysum = new TableInfo("psnusertrophysum", _columnsPsnusertrophysum, _foreignKeysPsnusertrophysum, _indicesPsnusertrophysum);
        final TableInfo _existingPsnusertrophysum = TableInfo.read(db, "psnusertrophysum");
        if (! _infoPsnusertrophysum.equals(_existingPsnusertrophysum)) {
          return new RoomOpenHelper.ValidationResult(false, "psnusertrophysum(com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNUserTrophySummary).\n"
                  + " Expected:\n" + _infoPsnusertrophysum + "\n"
                  + " Found:\n" + _existingPsnusertrophysum);
        }
        // gameId at position 1 and userId at position 2 give the same column order as the CREATE
        // key.
        final HashMap<String, TableInfo.Column> _columnsPsngameuserprogress = new HashMap<String, TableInfo.Column>(7);
        _columnsPsngameuserprogress.put("gameId", new TableInfo.Column("gameId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPsngameuserprogress.put("userId", new TableInfo.Column("userId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPsngameuserprogress.put("progress", new TableInfo.Column("progress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPsngameuserprogress.put("bronze", new TableInfo.Column("bronze", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPsngameuserprogress.put("silver", new TableInfo.Column("silver", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPsngameuserprogress.put("gold", new TableInfo.Column("gold", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPsngameuserprogress.put("platinum", new TableInfo.Column("platinum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPsngameuserprogress = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPsngameuserprogress = new HashSet<TableInfo.Index>(0);
        // WARNING: The provided SQLiteDatabase 'db' received by the onValidateSchema method
        // should NOT be modified. The onValidateSchema method should only be used for validation
        // purpose and never for schema updates.
        final TableInfo _infoPsngameuserprogress = new TableInfo("psngameuserprogress", _columnsPsngameuserprogress, _foreignKeysPsngameuserprogress, _indicesPsngameuserprogress);
        final TableInfo _existingPsngameuserprogress = TableInfo.read(db, "psngameuserprogress");
        if (! _infoPsngameuserprogress.equals(_existingPsngameuserprogress)) {
          return new RoomOpenHelper.ValidationResult(false, "psngameuserprogress(com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNGameUserProgress).\n"
                  + " Expected:\n" + _infoPsngameuserprogress + "\n"
                  + " Found:\n" + _existingPsngameuserprogress);
        }
        // id is the only key column. alternateId, like service, is INTEGER with notNull true.
        final HashMap<String, TableInfo.Column> _columnsExternalgame = new HashMap<String, TableInfo.Column>(6);
        _columnsExternalgame.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExternalgame.put("areaxId", new TableInfo.Column("areaxId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExternalgame.put("serviceId", new TableInfo.Column("serviceId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExternalgame.put("service", new TableInfo.Column("service", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExternalgame.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExternalgame.put("alternateId", new TableInfo.Column("alternateId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExternalgame = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesExternalgame = new HashSet<TableInfo.Index>(0);
        // WARNING: The provided SQLiteDatabase 'db' received by the onValidateSchema method
        // should NOT be modified. The onValidateSchema method should only be used for validation
        // purpose and never for schema updates.
        final TableInfo _infoExternalgame = new TableInfo("externalgame", _columnsExternalgame, _foreignKeysExternalgame, _indicesExternalgame);
        final TableInfo _existingExternalgame = TableInfo.read(db, "externalgame");
        if (! _infoExternalgame.equals(_existingExternalgame)) {
          return new RoomOpenHelper.ValidationResult(false, "externalgame(com.valnonix.benjaminwordsworth.area_x.storage.models.game.ExternalGame).\n"
                  + " Expected:\n" + _infoExternalgame + "\n"
                  + " Found:\n" + _existingExternalgame);
        }
        // Fifteen columns with id as the key. imageUrl, gameId, gameReleaseDate and publisherName
        // are the four entries whose notNull is false, and publishedAt is REAL.
        final HashMap<String, TableInfo.Column> _columnsNewsarticle = new HashMap<String, TableInfo.Column>(15);
        _columnsNewsarticle.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsarticle.put("articleId", new TableInfo.Column("articleId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsarticle.put("publisher", new TableInfo.Column("publisher", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsarticle.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsarticle.put("gameId", new TableInfo.Column("gameId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsarticle.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsarticle.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsarticle.put("publishedAt", new TableInfo.Column("publishedAt", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsarticle.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsarticle.put("userNews", new TableInfo.Column("userNews", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsarticle.put("isReview", new TableInfo.Column("isReview", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsarticle.put("reviewScore", new TableInfo.Column("reviewScore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsarticle.put("gameReleaseDate", new TableInfo.Column("gameReleaseDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsarticle.put("publisherName", new TableInfo.Column("publisherName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsarticle.put("isVideo", new TableInfo.Column("isVideo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNewsarticle = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNewsarticle = new HashSet<TableInfo.Index>(0);
        // WARNING: The provided SQLiteDatabase 'db' received by the onValidateSchema method
        // should NOT be modified. The onValidateSchema method should only be used for validation
        // purpose and never for schema updates.
        final TableInfo _infoNewsarticle = new TableInfo("newsarticle", _columnsNewsarticle, _foreignKeysNewsarticle, _indicesNewsarticle);
        final TableInfo _existingNewsarticle = TableInfo.read(db, "newsarticle");
        if (! _infoNewsarticle.equals(_existingNewsarticle)) {
          return new RoomOpenHelper.ValidationResult(false, "newsarticle(com.valnonix.benjaminwordsworth.area_x.storage.models.news.NewsArticle).\n"
                  + " Expected:\n" + _infoNewsarticle + "\n"
                  + " Found:\n" + _existingNewsarticle);
        }
        // Four NOT NULL TEXT columns. newsId and gameId are ordinary columns at position 0, so
        // only id is unique.
        final HashMap<String, TableInfo.Column> _columnsNewsgamelink = new HashMap<String, TableInfo.Column>(4);
        _columnsNewsgamelink.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsgamelink.put("newsId", new TableInfo.Column("newsId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsgamelink.put("gameId", new TableInfo.Column("gameId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsgamelink.put("gameName", new TableInfo.Column("gameName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNewsgamelink = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNewsgamelink = new HashSet<TableInfo.Index>(0);
        // WARNING: The provided SQLiteDatabase 'db' received by the onValidateSchema method
        // should NOT be modified. The onValidateSchema method should only be used for validation
        // purpose and never for schema updates.
        final TableInfo _infoNewsgamelink = new TableInfo("newsgamelink", _columnsNewsgamelink, _foreignKeysNewsgamelink, _indicesNewsgamelink);
        final TableInfo _existingNewsgamelink = TableInfo.read(db, "newsgamelink");
        if (! _infoNewsgamelink.equals(_existingNewsgamelink)) {
          return new RoomOpenHelper.ValidationResult(false, "newsgamelink(com.valnonix.benjaminwordsworth.area_x.storage.models.news.NewsGameLink).\n"
                  + " Expected:\n" + _infoNewsgamelink + "\n"
                  + " Found:\n" + _existingNewsgamelink);
        }
        // Eleven columns keyed by gameId. firstPlayedAt and lastPlayedAt are the nullable INTEGER
        // entries.
        final HashMap<String, TableInfo.Column> _columnsPsngameuserdetails = new HashMap<String, TableInfo.Column>(11);
        _columnsPsngameuserdetails.put("gameId", new TableInfo.Column("gameId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPsngameuserdetails.put("titleId", new TableInfo.Column("titleId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPsngameuserdetails.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPsngameuserdetails.put("localizedName", new TableInfo.Column("localizedName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPsngameuserdetails.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPsngameuserdetails.put("localizedImageUrl", new TableInfo.Column("localizedImageUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPsngameuserdetails.put("firstPlayedAt", new TableInfo.Column("firstPlayedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPsngameuserdetails.put("lastPlayedAt", new TableInfo.Column("lastPlayedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPsngameuserdetails.put("playCount", new TableInfo.Column("playCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPsngameuserdetails.put("playDuration", new TableInfo.Column("playDuration", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPsngameuserdetails.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPsngameuserdetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPsngameuserdetails = new HashSet<TableInfo.Index>(0);
        // WARNING: The provided SQLiteDatabase 'db' received by the onValidateSchema method
        // should NOT be modified. The onValidateSchema method should only be used for validation
        // purpose and never for schema updates.
        final TableInfo _infoPsngameuserdetails = new TableInfo("psngameuserdetails", _columnsPsngameuserdetails, _foreignKeysPsngameuserdetails, _indicesPsngameuserdetails);
        final TableInfo _existingPsngameuserdetails = TableInfo.read(db, "psngameuserdetails");
        if (! _infoPsngameuserdetails.equals(_existingPsngameuserdetails)) {
          return new RoomOpenHelper.ValidationResult(false, "psngameuserdetails(com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNGameUserDetails).\n"
                  + " Expected:\n" + _infoPsngameuserdetails + "\n"
                  + " Found:\n" + _existingPsngameuserdetails);
        }
        // gameId takes position 1 and type position 2, while titleId, declared between them, stays
        // at 0.
        final HashMap<String, TableInfo.Column> _columnsPsngameimage = new HashMap<String, TableInfo.Column>(4);
        _columnsPsngameimage.put("gameId", new TableInfo.Column("gameId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPsngameimage.put("titleId", new TableInfo.Column("titleId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPsngameimage.put("type", new TableInfo.Column("type", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPsngameimage.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPsngameimage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPsngameimage = new HashSet<TableInfo.Index>(0);
        // WARNING: The provided SQLiteDatabase 'db' received by the onValidateSchema method
        // should NOT be modified. The onValidateSchema method should only be used for validation
        // purpose and never for schema updates.
        final TableInfo _infoPsngameimage = new TableInfo("psngameimage", _columnsPsngameimage, _foreignKeysPsngameimage, _indicesPsngameimage);
        final TableInfo _existingPsngameimage = TableInfo.read(db, "psngameimage");
        if (! _infoPsngameimage.equals(_existingPsngameimage)) {
          return new RoomOpenHelper.ValidationResult(false, "psngameimage(com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNGameImage).\n"
                  + " Expected:\n" + _infoPsngameimage + "\n"
                  + " Found:\n" + _existingPsngameimage);
        }
        // xuid is the only key column, and all five entries pass true for notNull.
        final HashMap<String, TableInfo.Column> _columnsXbluserdata = new HashMap<String, TableInfo.Column>(5);
        _columnsXbluserdata.put("xuid", new TableInfo.Column("xuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsXbluserdata.put("gamerTag", new TableInfo.Column("gamerTag", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsXbluserdata.put("avatarUrl", new TableInfo.Column("avatarUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsXbluserdata.put("gamerScore", new TableInfo.Column("gamerScore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsXbluserdata.put("tenureLevel", new TableInfo.Column("tenureLevel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysXbluserdata = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesXbluserdata = new HashSet<TableInfo.Index>(0);
        // WARNING: The provided SQLiteDatabase 'db' received by the onValidateSchema method
        // should NOT be modified. The onValidateSchema method should only be used for validation
        // purpose and never for schema updates.
        final TableInfo _infoXbluserdata = new TableInfo("xbluserdata", _columnsXbluserdata, _foreignKeysXbluserdata, _indicesXbluserdata);
        final TableInfo _existingXbluserdata = TableInfo.read(db, "xbluserdata");
        if (! _infoXbluserdata.equals(_existingXbluserdata)) {
          return new RoomOpenHelper.ValidationResult(false, "xbluserdata(com.valnonix.benjaminwordsworth.area_x.storage.models.xboxlive.user.XBLUserData).\n"
                  + " Expected:\n" + _infoXbluserdata + "\n"
                  + " Found:\n" + _existingXbluserdata);
        }
        // Seven columns keyed by id. dateLastPlayed alone passes false for notNull.
        final HashMap<String, TableInfo.Column> _columnsXblgameuserdata = new HashMap<String, TableInfo.Column>(7);
        _columnsXblgameuserdata.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsXblgameuserdata.put("currentAchievements", new TableInfo.Column("currentAchievements", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsXblgameuserdata.put("currentGamerScore", new TableInfo.Column("currentGamerScore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsXblgameuserdata.put("maxGamerScore", new TableInfo.Column("maxGamerScore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsXblgameuserdata.put("maxAchievements", new TableInfo.Column("maxAchievements", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsXblgameuserdata.put("dateLastPlayed", new TableInfo.Column("dateLastPlayed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsXblgameuserdata.put("progress", new TableInfo.Column("progress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysXblgameuserdata = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesXblgameuserdata = new HashSet<TableInfo.Index>(0);
        // WARNING: The provided SQLiteDatabase 'db' received by the onValidateSchema method
        // should NOT be modified. The onValidateSchema method should only be used for validation
        // purpose and never for schema updates.
        final TableInfo _infoXblgameuserdata = new TableInfo("xblgameuserdata", _columnsXblgameuserdata, _foreignKeysXblgameuserdata, _indicesXblgameuserdata);
        final TableInfo _existingXblgameuserdata = TableInfo.read(db, "xblgameuserdata");
        if (! _infoXblgameuserdata.equals(_existingXblgameuserdata)) {
          return new RoomOpenHelper.ValidationResult(false, "xblgameuserdata(com.valnonix.benjaminwordsworth.area_x.storage.models.xboxlive.game.XBLGameUserData).\n"
                  + " Expected:\n" + _infoXblgameuserdata + "\n"
                  + " Found:\n" + _existingXblgameuserdata);
        }
        // Six TEXT entries, all NOT NULL, with id as the key.
        final HashMap<String, TableInfo.Column> _columnsXblgamedata = new HashMap<String, TableInfo.Column>(6);
        _columnsXblgamedata.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsXblgamedata.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsXblgamedata.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsXblgamedata.put("modernTitleId", new TableInfo.Column("modernTitleId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsXblgamedata.put("devicesCsv", new TableInfo.Column("devicesCsv", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsXblgamedata.put("bingId", new TableInfo.Column("bingId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysXblgamedata = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesXblgamedata = new HashSet<TableInfo.Index>(0);
        // WARNING: The provided SQLiteDatabase 'db' received by the onValidateSchema method
        // should NOT be modified. The onValidateSchema method should only be used for validation
        // purpose and never for schema updates.
        final TableInfo _infoXblgamedata = new TableInfo("xblgamedata", _columnsXblgamedata, _foreignKeysXblgamedata, _indicesXblgamedata);
        final TableInfo _existingXblgamedata = TableInfo.read(db, "xblgamedata");
        if (! _infoXblgamedata.equals(_existingXblgamedata)) {
          return new RoomOpenHelper.ValidationResult(false, "xblgamedata(com.valnonix.benjaminwordsworth.area_x.storage.models.xboxlive.game.XBLGameData).\n"
                  + " Expected:\n" + _infoXblgamedata + "\n"
                  + " Found:\n" + _existingXblgamedata);
        }
        // Five TEXT columns, all NOT NULL, keyed by gameId.
        final HashMap<String, TableInfo.Column> _columnsPsngamegroups = new HashMap<String, TableInfo.Column>(5);
        _columnsPsngamegroups.put("gameId", new TableInfo.Column("gameId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPsngamegroups.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPsngamegroups.put("detail", new TableInfo.Column("detail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPsngamegroups.put("iconUrl", new TableInfo.Column("iconUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPsngamegroups.put("platform", new TableInfo.Column("platform", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPsngamegroups = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPsngamegroups = new HashSet<TableInfo.Index>(0);
        // WARNING: The provided SQLiteDatabase 'db' received by the onValidateSchema method
        // should NOT be modified. The onValidateSchema method should only be used for validation
        // purpose and never for schema updates.
        final TableInfo _infoPsngamegroups = new TableInfo("psngamegroups", _columnsPsngamegroups, _foreignKeysPsngamegroups, _indicesPsngamegroups);
        final TableInfo _existingPsngamegroups = TableInfo.read(db, "psngamegroups");
        if (! _infoPsngamegroups.equals(_existingPsngamegroups)) {
          return new RoomOpenHelper.ValidationResult(false, "psngamegroups(com.valnonix.benjaminwordsworth.area_x.storage.models.psn.trophies.PSNGameGroups).\n"
                  + " Expected:\n" + _infoPsngamegroups + "\n"
                  + " Found:\n" + _existingPsngamegroups);
        }
        // The TEXT id is the key. trophyId is INTEGER at position 0, and trophyIconUrl and
        // trophyGroupId pass false for notNull.
        final HashMap<String, TableInfo.Column> _columnsPsngametrophy = new HashMap<String, TableInfo.Column>(9);
        _columnsPsngametrophy.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPsngametrophy.put("trophyId", new TableInfo.Column("trophyId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPsngametrophy.put("gameId", new TableInfo.Column("gameId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPsngametrophy.put("hidden", new TableInfo.Column("hidden", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPsngametrophy.put("trophyType", new TableInfo.Column("trophyType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPsngametrophy.put("trophyName", new TableInfo.Column("trophyName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPsngametrophy.put("trophyDetail", new TableInfo.Column("trophyDetail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPsngametrophy.put("trophyIconUrl", new TableInfo.Column("trophyIconUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPsngametrophy.put("trophyGroupId", new TableInfo.Column("trophyGroupId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPsngametrophy = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPsngametrophy = new HashSet<TableInfo.Index>(0);
        // WARNING: The provided SQLiteDatabase 'db' received by the onValidateSchema method
        // should NOT be modified. The onValidateSchema method should only be used for validation
        // purpose and never for schema updates.
        final TableInfo _infoPsngametrophy = new TableInfo("psngametrophy", _columnsPsngametrophy, _foreignKeysPsngametrophy, _indicesPsngametrophy);
        final TableInfo _existingPsngametrophy = TableInfo.read(db, "psngametrophy");
        if (! _infoPsngametrophy.equals(_existingPsngametrophy)) {
          return new RoomOpenHelper.ValidationResult(false, "psngametrophy(com.valnonix.benjaminwordsworth.area_x.storage.models.psn.trophies.PSNGameTrophy).\n"
                  + " Expected:\n" + _infoPsngametrophy + "\n"
                  + " Found:\n" + _existingPsngametrophy);
        }
        // Two entries: gameId as the key and hasTrophyGroups as INTEGER NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsPsngametrophygroups = new HashMap<String, TableInfo.Column>(2);
        _columnsPsngametrophygroups.put("gameId", new TableInfo.Column("gameId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPsngametrophygroups.put("hasTrophyGroups", new TableInfo.Column("hasTrophyGroups", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPsngametrophygroups = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPsngametrophygroups = new HashSet<TableInfo.Index>(0);
        // WARNING: The provided SQLiteDatabase 'db' received by the onValidateSchema method
        // should NOT be modified. The onValidateSchema method should only be used for validation
        // purpose and never for schema updates.
        final TableInfo _infoPsngametrophygroups = new TableInfo("psngametrophygroups", _columnsPsngametrophygroups, _foreignKeysPsngametrophygroups, _indicesPsngametrophygroups);
        final TableInfo _existingPsngametrophygroups = TableInfo.read(db, "psngametrophygroups");
        if (! _infoPsngametrophygroups.equals(_existingPsngametrophygroups)) {
          return new RoomOpenHelper.ValidationResult(false, "psngametrophygroups(com.valnonix.benjaminwordsworth.area_x.storage.models.psn.trophies.PSNGameTrophyGroups).\n"
                  + " Expected:\n" + _infoPsngametrophygroups + "\n"
                  + " Found:\n" + _existingPsngametrophygroups);
        }
        // Seven NOT NULL columns keyed by gameId, with hidden and progress ahead of the four
        // counts.
        final HashMap<String, TableInfo.Column> _columnsPsngameusergroups = new HashMap<String, TableInfo.Column>(7);
        _columnsPsngameusergroups.put("gameId", new TableInfo.Column("gameId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPsngameusergroups.put("hidden", new TableInfo.Column("hidden", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPsngameusergroups.put("progress", new TableInfo.Column("progress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPsngameusergroups.put("bronze", new TableInfo.Column("bronze", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPsngameusergroups.put("silver", new TableInfo.Column("silver", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPsngameusergroups.put("gold", new TableInfo.Column("gold", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPsngameusergroups.put("platinum", new TableInfo.Column("platinum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPsngameusergroups = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPsngameusergroups = new HashSet<TableInfo.Index>(0);
        // WARNING: The provided SQLiteDatabase 'db' received by the onValidateSchema method
        // should NOT be modified. The onValidateSchema method should only be used for validation
        // purpose and never for schema updates.
        final TableInfo _infoPsngameusergroups = new TableInfo("psngameusergroups", _columnsPsngameusergroups, _foreignKeysPsngameusergroups, _indicesPsngameusergroups);
        final TableInfo _existingPsngameusergroups = TableInfo.read(db, "psngameusergroups");
        if (! _infoPsngameusergroups.equals(_existingPsngameusergroups)) {
          return new RoomOpenHelper.ValidationResult(false, "psngameusergroups(com.valnonix.benjaminwordsworth.area_x.storage.models.psn.trophies.PSNGameUserGroups).\n"
                  + " Expected:\n" + _infoPsngameusergroups + "\n"
                  + " Found:\n" + _existingPsngameusergroups);
        }
        // Twelve columns. earnedRate is REAL with notNull true, while progressRawValue and
        // progressPercentage are REAL with notNull false. dateEarned and progressedAt are nullable
        // INTEGER.
        final HashMap<String, TableInfo.Column> _columnsPsngameusertrophy = new HashMap<String, TableInfo.Column>(12);
        _columnsPsngameusertrophy.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPsngameusertrophy.put("trophyId", new TableInfo.Column("trophyId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPsngameusertrophy.put("gameId", new TableInfo.Column("gameId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPsngameusertrophy.put("hidden", new TableInfo.Column("hidden", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPsngameusertrophy.put("earnedRate", new TableInfo.Column("earnedRate", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPsngameusertrophy.put("trophyType", new TableInfo.Column("trophyType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPsngameusertrophy.put("trophyEarned", new TableInfo.Column("trophyEarned", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPsngameusertrophy.put("dateEarned", new TableInfo.Column("dateEarned", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPsngameusertrophy.put("progressRawValue", new TableInfo.Column("progressRawValue", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPsngameusertrophy.put("progressPercentage", new TableInfo.Column("progressPercentage", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPsngameusertrophy.put("progressedAt", new TableInfo.Column("progressedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPsngameusertrophy.put("hasProgressStats", new TableInfo.Column("hasProgressStats", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPsngameusertrophy = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPsngameusertrophy = new HashSet<TableInfo.Index>(0);
        // WARNING: The provided SQLiteDatabase 'db' received by the onValidateSchema method
        // should NOT be modified. The onValidateSchema method should only be used for validation
        // purpose and never for schema updates.
        final TableInfo _infoPsngameusertrophy = new TableInfo("psngameusertrophy", _columnsPsngameusertrophy, _foreignKeysPsngameusertrophy, _indicesPsngameusertrophy);
        final TableInfo _existingPsngameusertrophy = TableInfo.read(db, "psngameusertrophy");
        if (! _infoPsngameusertrophy.equals(_existingPsngameusertrophy)) {
          return new RoomOpenHelper.ValidationResult(false, "psngameusertrophy(com.valnonix.benjaminwordsworth.area_x.storage.models.psn.trophies.PSNGameUserTrophy).\n"
                  + " Expected:\n" + _infoPsngameusertrophy + "\n"
                  + " Found:\n" + _existingPsngameusertrophy);
        }
        // The same two entries as psngametrophygroups, but checked against this table, so changing
        // one table's shape does not require changing the other.
        final HashMap<String, TableInfo.Column> _columnsPsngameusertrophygroups = new HashMap<String, TableInfo.Column>(2);
        _columnsPsngameusertrophygroups.put("gameId", new TableInfo.Column("gameId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPsngameusertrophygroups.put("hasTrophyGroups", new TableInfo.Column("hasTrophyGroups", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPsngameusertrophygroups = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPsngameusertrophygroups = new HashSet<TableInfo.Index>(0);
        // WARNING: The provided SQLiteDatabase 'db' received by the onValidateSchema method
        // should NOT be modified. The onValidateSchema method should only be used for validation
        // purpose and never for schema updates.
        final TableInfo _infoPsngameusertrophygroups = new TableInfo("psngameusertrophygroups", _columnsPsngameusertrophygroups, _foreignKeysPsngameusertrophygroups, _indicesPsngameusertrophygroups);
        final TableInfo _existingPsngameusertrophygroups = TableInfo.read(db, "psngameusertrophygroups");
        if (! _infoPsngameusertrophygroups.equals(_existingPsngameusertrophygroups)) {
          return new RoomOpenHelper.ValidationResult(false, "psngameusertrophygroups(com.valnonix.benjaminwordsworth.area_x.storage.models.psn.trophies.PSNGameUserTrophyGroups).\n"
                  + " Expected:\n" + _infoPsngameusertrophygroups + "\n"
                  + " Found:\n" + _existingPsngameusertrophygroups);
        }
        // groupId at 1 and gameId at 2, and all nine columns are NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsPsntrophygroup = new HashMap<String, TableInfo.Column>(9);
        _columnsPsntrophygroup.put("groupId", new TableInfo.Column("groupId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPsntrophygroup.put("gameId", new TableInfo.Column("gameId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPsntrophygroup.put("groupName", new TableInfo.Column("groupName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPsntrophygroup.put("groupIconUrl", new TableInfo.Column("groupIconUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPsntrophygroup.put("groupDetail", new TableInfo.Column("groupDetail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPsntrophygroup.put("bronze", new TableInfo.Column("bronze", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPsntrophygroup.put("silver", new TableInfo.Column("silver", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPsntrophygroup.put("gold", new TableInfo.Column("gold", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPsntrophygroup.put("platinum", new TableInfo.Column("platinum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPsntrophygroup = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPsntrophygroup = new HashSet<TableInfo.Index>(0);
        // WARNING: The provided SQLiteDatabase 'db' received by the onValidateSchema method
        // should NOT be modified. The onValidateSchema method should only be used for validation
        // purpose and never for schema updates.
        final TableInfo _infoPsntrophygroup = new TableInfo("psntrophygroup", _columnsPsntrophygroup, _foreignKeysPsntrophygroup, _indicesPsntrophygroup);
        final TableInfo _existingPsntrophygroup = TableInfo.read(db, "psntrophygroup");
        if (! _infoPsntrophygroup.equals(_existingPsntrophygroup)) {
          return new RoomOpenHelper.ValidationResult(false, "psntrophygroup(com.valnonix.benjaminwordsworth.area_x.storage.models.psn.trophies.PSNTrophyGroup).\n"
                  + " Expected:\n" + _infoPsntrophygroup + "\n"
                  + " Found:\n" + _existingPsntrophygroup);
        }
        // gameId is put in first but gets key position 2, while groupId gets 1, reproducing
        // PRIMARY KEY(`groupId`, `gameId`).
        final HashMap<String, TableInfo.Column> _columnsPsntrophyusergroup = new HashMap<String, TableInfo.Column>(7);
        _columnsPsntrophyusergroup.put("gameId", new TableInfo.Column("gameId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPsntrophyusergroup.put("groupId", new TableInfo.Column("groupId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPsntrophyusergroup.put("progress", new TableInfo.Column("progress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPsntrophyusergroup.put("bronze", new TableInfo.Column("bronze", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPsntrophyusergroup.put("silver", new TableInfo.Column("silver", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPsntrophyusergroup.put("gold", new TableInfo.Column("gold", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPsntrophyusergroup.put("platinum", new TableInfo.Column("platinum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPsntrophyusergroup = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPsntrophyusergroup = new HashSet<TableInfo.Index>(0);
        // WARNING: The provided SQLiteDatabase 'db' received by the onValidateSchema method
        // should NOT be modified. The onValidateSchema method should only be used for validation
        // purpose and never for schema updates.
        final TableInfo _infoPsntrophyusergroup = new TableInfo("psntrophyusergroup", _columnsPsntrophyusergroup, _foreignKeysPsntrophyusergroup, _indicesPsntrophyusergroup);
        final TableInfo _existingPsntrophyusergroup = TableInfo.read(db, "psntrophyusergroup");
        if (! _infoPsntrophyusergroup.equals(_existingPsntrophyusergroup)) {
          return new RoomOpenHelper.ValidationResult(false, "psntrophyusergroup(com.valnonix.benjaminwordsworth.area_x.storage.models.psn.trophies.PSNTrophyUserGroup).\n"
                  + " Expected:\n" + _infoPsntrophyusergroup + "\n"
                  + " Found:\n" + _existingPsntrophyusergroup);
        }
        // id is INTEGER here, at key position 2 after gameId, and all twelve entries pass true for
        // notNull.
        final HashMap<String, TableInfo.Column> _columnsXblachievement = new HashMap<String, TableInfo.Column>(12);
        _columnsXblachievement.put("gameId", new TableInfo.Column("gameId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsXblachievement.put("id", new TableInfo.Column("id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsXblachievement.put("customId", new TableInfo.Column("customId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsXblachievement.put("achievementName", new TableInfo.Column("achievementName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsXblachievement.put("unlocked", new TableInfo.Column("unlocked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsXblachievement.put("isRevoked", new TableInfo.Column("isRevoked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsXblachievement.put("unlockedDescription", new TableInfo.Column("unlockedDescription", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsXblachievement.put("lockedDescription", new TableInfo.Column("lockedDescription", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsXblachievement.put("gamerScore", new TableInfo.Column("gamerScore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsXblachievement.put("progressStateString", new TableInfo.Column("progressStateString", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsXblachievement.put("imageUnlockedUrl", new TableInfo.Column("imageUnlockedUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsXblachievement.put("imageId", new TableInfo.Column("imageId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysXblachievement = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesXblachievement = new HashSet<TableInfo.Index>(0);
        // WARNING: The provided SQLiteDatabase 'db' received by the onValidateSchema method
        // should NOT be modified. The onValidateSchema method should only be used for validation
        // purpose and never for schema updates.
        final TableInfo _infoXblachievement = new TableInfo("xblachievement", _columnsXblachievement, _foreignKeysXblachievement, _indicesXblachievement);
        final TableInfo _existingXblachievement = TableInfo.read(db, "xblachievement");
        if (! _infoXblachievement.equals(_existingXblachievement)) {
          return new RoomOpenHelper.ValidationResult(false, "xblachievement(com.valnonix.benjaminwordsworth.area_x.storage.models.xboxlive.achievement.XboxAchievementData).\n"
                  + " Expected:\n" + _infoXblachievement + "\n"
                  + " Found:\n" + _existingXblachievement);
        }
        // gameId at 1 and achievementId (INTEGER) at 2. dateUnlocked is the only nullable column.
        final HashMap<String, TableInfo.Column> _columnsXblachievementprogress = new HashMap<String, TableInfo.Column>(5);
        _columnsXblachievementprogress.put("gameId", new TableInfo.Column("gameId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsXblachievementprogress.put("achievementId", new TableInfo.Column("achievementId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsXblachievementprogress.put("customId", new TableInfo.Column("customId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsXblachievementprogress.put("unlocked", new TableInfo.Column("unlocked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsXblachievementprogress.put("dateUnlocked", new TableInfo.Column("dateUnlocked", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysXblachievementprogress = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesXblachievementprogress = new HashSet<TableInfo.Index>(0);
        // WARNING: The provided SQLiteDatabase 'db' received by the onValidateSchema method
        // should NOT be modified. The onValidateSchema method should only be used for validation
        // purpose and never for schema updates.
        final TableInfo _infoXblachievementprogress = new TableInfo("xblachievementprogress", _columnsXblachievementprogress, _foreignKeysXblachievementprogress, _indicesXblachievementprogress);
        final TableInfo _existingXblachievementprogress = TableInfo.read(db, "xblachievementprogress");
        if (! _infoXblachievementprogress.equals(_existingXblachievementprogress)) {
          return new RoomOpenHelper.ValidationResult(false, "xblachievementprogress(com.valnonix.benjaminwordsworth.area_x.storage.models.xboxlive.achievement.XboxAchievementProgress).\n"
                  + " Expected:\n" + _infoXblachievementprogress + "\n"
                  + " Found:\n" + _existingXblachievementprogress);
        }
        // Key positions are id 1, gameId 2 and achievementId 3. currentProgress is REAL with
        // notNull false, and targetValue is REAL with notNull true.
        final HashMap<String, TableInfo.Column> _columnsXblachievementprogressreq = new HashMap<String, TableInfo.Column>(9);
        _columnsXblachievementprogressreq.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsXblachievementprogressreq.put("gameId", new TableInfo.Column("gameId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsXblachievementprogressreq.put("achievementId", new TableInfo.Column("achievementId", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsXblachievementprogressreq.put("customId", new TableInfo.Column("customId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsXblachievementprogressreq.put("currentProgress", new TableInfo.Column("currentProgress", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsXblachievementprogressreq.put("targetValue", new TableInfo.Column("targetValue", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsXblachievementprogressreq.put("ruleParticipationType", new TableInfo.Column("ruleParticipationType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsXblachievementprogressreq.put("operationType", new TableInfo.Column("operationType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsXblachievementprogressreq.put("valueType", new TableInfo.Column("valueType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysXblachievementprogressreq = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesXblachievementprogressreq = new HashSet<TableInfo.Index>(0);
        // WARNING: The provided SQLiteDatabase 'db' received by the onValidateSchema method
        // should NOT be modified. The onValidateSchema method should only be used for validation
        // purpose and never for schema updates.
        final TableInfo _infoXblachievementprogressreq = new TableInfo("xblachievementprogressreq", _columnsXblachievementprogressreq, _foreignKeysXblachievementprogressreq, _indicesXblachievementprogressreq);
        final TableInfo _existingXblachievementprogressreq = TableInfo.read(db, "xblachievementprogressreq");
        if (! _infoXblachievementprogressreq.equals(_existingXblachievementprogressreq)) {
          return new RoomOpenHelper.ValidationResult(false, "xblachievementprogressreq(com.valnonix.benjaminwordsworth.area_x.storage.models.xboxlive.achievement.XboxAchievementProgressRequirement).\n"
                  + " Expected:\n" + _infoXblachievementprogressreq + "\n"
                  + " Found:\n" + _existingXblachievementprogressreq);
        }
        // The same two-column key as xblachievementprogress. percentageGamersEarned is REAL and
        // rarity is TEXT, both NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsXblachievementrarity = new HashMap<String, TableInfo.Column>(6);
        _columnsXblachievementrarity.put("gameId", new TableInfo.Column("gameId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsXblachievementrarity.put("achievementId", new TableInfo.Column("achievementId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsXblachievementrarity.put("customId", new TableInfo.Column("customId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsXblachievementrarity.put("rarity", new TableInfo.Column("rarity", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsXblachievementrarity.put("percentageGamersEarned", new TableInfo.Column("percentageGamersEarned", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsXblachievementrarity.put("unlocked", new TableInfo.Column("unlocked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysXblachievementrarity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesXblachievementrarity = new HashSet<TableInfo.Index>(0);
        // WARNING: The provided SQLiteDatabase 'db' received by the onValidateSchema method
        // should NOT be modified. The onValidateSchema method should only be used for validation
        // purpose and never for schema updates.
        final TableInfo _infoXblachievementrarity = new TableInfo("xblachievementrarity", _columnsXblachievementrarity, _foreignKeysXblachievementrarity, _indicesXblachievementrarity);
        final TableInfo _existingXblachievementrarity = TableInfo.read(db, "xblachievementrarity");
        if (! _infoXblachievementrarity.equals(_existingXblachievementrarity)) {
          return new RoomOpenHelper.ValidationResult(false, "xblachievementrarity(com.valnonix.benjaminwordsworth.area_x.storage.models.xboxlive.achievement.XboxAchievementRarity).\n"
                  + " Expected:\n" + _infoXblachievementrarity + "\n"
                  + " Found:\n" + _existingXblachievementrarity);
        }
        // userId 1 and ownerId 2 form the key. psnId, xbnId and steamId are the entries whose
        // notNull is false, while avatarId is true.
        final HashMap<String, TableInfo.Column> _columnsUserconnection = new HashMap<String, TableInfo.Column>(9);
        _columnsUserconnection.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserconnection.put("ownerId", new TableInfo.Column("ownerId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserconnection.put("avatarId", new TableInfo.Column("avatarId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserconnection.put("username", new TableInfo.Column("username", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserconnection.put("connectionType", new TableInfo.Column("connectionType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserconnection.put("psnId", new TableInfo.Column("psnId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserconnection.put("xbnId", new TableInfo.Column("xbnId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserconnection.put("steamId", new TableInfo.Column("steamId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserconnection.put("premiumTier", new TableInfo.Column("premiumTier", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserconnection = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserconnection = new HashSet<TableInfo.Index>(0);
        // WARNING: The provided SQLiteDatabase 'db' received by the onValidateSchema method
        // should NOT be modified. The onValidateSchema method should only be used for validation
        // purpose and never for schema updates.
        final TableInfo _infoUserconnection = new TableInfo("userconnection", _columnsUserconnection, _foreignKeysUserconnection, _indicesUserconnection);
        final TableInfo _existingUserconnection = TableInfo.read(db, "userconnection");
        if (! _infoUserconnection.equals(_existingUserconnection)) {
          return new RoomOpenHelper.ValidationResult(false, "userconnection(com.valnonix.benjaminwordsworth.area_x.storage.models.community.UserConnection).\n"
                  + " Expected:\n" + _infoUserconnection + "\n"
                  + " Found:\n" + _existingUserconnection);
        }
        // itemId is the only key column, and type is INTEGER NOT NULL at position 0.
        final HashMap<String, TableInfo.Column> _columnsLikes = new HashMap<String, TableInfo.Column>(2);
        _columnsLikes.put("itemId", new TableInfo.Column("itemId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikes.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLikes = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLikes = new HashSet<TableInfo.Index>(0);
        // WARNING: The provided SQLiteDatabase 'db' received by the onValidateSchema method
        // should NOT be modified. The onValidateSchema method should only be used for validation
        // purpose and never for schema updates.
        final TableInfo _infoLikes = new TableInfo("likes", _columnsLikes, _foreignKeysLikes, _indicesLikes);
        final TableInfo _existingLikes = TableInfo.read(db, "likes");
        if (! _infoLikes.equals(_existingLikes)) {
          return new RoomOpenHelper.ValidationResult(false, "likes(com.valnonix.benjaminwordsworth.area_x.storage.models.community.Like).\n"
                  + " Expected:\n" + _infoLikes + "\n"
                  + " Found:\n" + _existingLikes);
        }
        // appId is described as INTEGER at key position 1. iconUrl and logoUrl pass false for
        // notNull.
        final HashMap<String, TableInfo.Column> _columnsSteamgame = new HashMap<String, TableInfo.Column>(7);
        _columnsSteamgame.put("appId", new TableInfo.Column("appId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSteamgame.put("hasCommunityVisibleStats", new TableInfo.Column("hasCommunityVisibleStats", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSteamgame.put("iconUrl", new TableInfo.Column("iconUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSteamgame.put("logoUrl", new TableInfo.Column("logoUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSteamgame.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSteamgame.put("playtimeTotal", new TableInfo.Column("playtimeTotal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSteamgame.put("playtimeTwoWeeks", new TableInfo.Column("playtimeTwoWeeks", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSteamgame = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSteamgame = new HashSet<TableInfo.Index>(0);
        // WARNING: The provided SQLiteDatabase 'db' received by the onValidateSchema method
        // should NOT be modified. The onValidateSchema method should only be used for validation
        // purpose and never for schema updates.
        final TableInfo _infoSteamgame = new TableInfo("steamgame", _columnsSteamgame, _foreignKeysSteamgame, _indicesSteamgame);
        final TableInfo _existingSteamgame = TableInfo.read(db, "steamgame");
        if (! _infoSteamgame.equals(_existingSteamgame)) {
          return new RoomOpenHelper.ValidationResult(false, "steamgame(com.valnonix.benjaminwordsworth.area_x.storage.models.steam.SteamGame).\n"
                  + " Expected:\n" + _infoSteamgame + "\n"
                  + " Found:\n" + _existingSteamgame);
        }
        // Twelve columns keyed by steamId. The four URL entries pass false for notNull, and the
        // two REAL timestamps pass true.
        final HashMap<String, TableInfo.Column> _columnsSteamuser = new HashMap<String, TableInfo.Column>(12);
        _columnsSteamuser.put("steamId", new TableInfo.Column("steamId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSteamuser.put("profileUrl", new TableInfo.Column("profileUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSteamuser.put("avatarFullUrl", new TableInfo.Column("avatarFullUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSteamuser.put("avatarMediumUrl", new TableInfo.Column("avatarMediumUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSteamuser.put("avatarUrl", new TableInfo.Column("avatarUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSteamuser.put("communityVisibilityState", new TableInfo.Column("communityVisibilityState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSteamuser.put("lastLogoffTimestamp", new TableInfo.Column("lastLogoffTimestamp", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSteamuser.put("personaName", new TableInfo.Column("personaName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSteamuser.put("personaState", new TableInfo.Column("personaState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSteamuser.put("primaryClanId", new TableInfo.Column("primaryClanId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSteamuser.put("profileState", new TableInfo.Column("profileState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSteamuser.put("timeCreated", new TableInfo.Column("timeCreated", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSteamuser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSteamuser = new HashSet<TableInfo.Index>(0);
        // WARNING: The provided SQLiteDatabase 'db' received by the onValidateSchema method
        // should NOT be modified. The onValidateSchema method should only be used for validation
        // purpose and never for schema updates.
        final TableInfo _infoSteamuser = new TableInfo("steamuser", _columnsSteamuser, _foreignKeysSteamuser, _indicesSteamuser);
        final TableInfo _existingSteamuser = TableInfo.read(db, "steamuser");
        if (! _infoSteamuser.equals(_existingSteamuser)) {
          return new RoomOpenHelper.ValidationResult(false, "steamuser(com.valnonix.benjaminwordsworth.area_x.storage.models.steam.SteamUser).\n"
                  + " Expected:\n" + _infoSteamuser + "\n"
                  + " Found:\n" + _existingSteamuser);
        }
        // Both columns are in the key, userId 1 and service 2, so this table has no non-key column
        // at all.
        final HashMap<String, TableInfo.Column> _columnsAutoConnection = new HashMap<String, TableInfo.Column>(2);
        _columnsAutoConnection.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoConnection.put("service", new TableInfo.Column("service", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAutoConnection = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAutoConnection = new HashSet<TableInfo.Index>(0);
        // WARNING: The provided SQLiteDatabase 'db' received by the onValidateSchema method
        // should NOT be modified. The onValidateSchema method should only be used for validation
        // purpose and never for schema updates.
        final TableInfo _infoAutoConnection = new TableInfo("auto_connection", _columnsAutoConnection, _foreignKeysAutoConnection, _indicesAutoConnection);
        final TableInfo _existingAutoConnection = TableInfo.read(db, "auto_connection");
        if (! _infoAutoConnection.equals(_existingAutoConnection)) {
          return new RoomOpenHelper.ValidationResult(false, "auto_connection(com.valnonix.benjaminwordsworth.area_x.storage.models.community.AutoAddedConnection).\n"
                  + " Expected:\n" + _infoAutoConnection + "\n"
                  + " Found:\n" + _existingAutoConnection);
        }
        // settingsId 1 and profileType 2, both TEXT. layout and numberOfColumns are INTEGER NOT
        // NULL outside the key.
        final HashMap<String, TableInfo.Column> _columnsProfileLayoutSetting = new HashMap<String, TableInfo.Column>(4);
        _columnsProfileLayoutSetting.put("settingsId", new TableInfo.Column("settingsId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileLayoutSetting.put("profileType", new TableInfo.Column("profileType", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileLayoutSetting.put("layout", new TableInfo.Column("layout", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileLayoutSetting.put("numberOfColumns", new TableInfo.Column("numberOfColumns", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProfileLayoutSetting = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProfileLayoutSetting = new HashSet<TableInfo.Index>(0);
        // WARNING: The provided SQLiteDatabase 'db' received by the onValidateSchema method
        // should NOT be modified. The onValidateSchema method should only be used for validation
        // purpose and never for schema updates.
        final TableInfo _infoProfileLayoutSetting = new TableInfo("profile_layout_setting", _columnsProfileLayoutSetting, _foreignKeysProfileLayoutSetting, _indicesProfileLayoutSetting);
        final TableInfo _existingProfileLayoutSetting = TableInfo.read(db, "profile_layout_setting");
        if (! _infoProfileLayoutSetting.equals(_existingProfileLayoutSetting)) {
          return new RoomOpenHelper.ValidationResult(false, "profile_layout_setting(com.valnonix.benjaminwordsworth.area_x.storage.models.settings.UserProfileLayoutSetting).\n"
                  + " Expected:\n" + _infoProfileLayoutSetting + "\n"
                  + " Found:\n" + _existingProfileLayoutSetting);
        }
        // id 1 and gameId 2, with name between them at position 0. The map is filled id, name,
        // gameId, but only the positions set the key order.
        final HashMap<String, TableInfo.Column> _columnsFranchise = new HashMap<String, TableInfo.Column>(3);
        _columnsFranchise.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFranchise.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFranchise.put("gameId", new TableInfo.Column("gameId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFranchise = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFranchise = new HashSet<TableInfo.Index>(0);
        // WARNING: The provided SQLiteDatabase 'db' received by the onValidateSchema method
        // should NOT be modified. The onValidateSchema method should only be used for validation
        // purpose and never for schema updates.
        final TableInfo _infoFranchise = new TableInfo("franchise", _columnsFranchise, _foreignKeysFranchise, _indicesFranchise);
        final TableInfo _existingFranchise = TableInfo.read(db, "franchise");
        if (! _infoFranchise.equals(_existingFranchise)) {
          return new RoomOpenHelper.ValidationResult(false, "franchise(com.valnonix.benjaminwordsworth.area_x.storage.models.franchise.Franchise).\n"
                  + " Expected:\n" + _infoFranchise + "\n"
                  + " Found:\n" + _existingFranchise);
        }
        // newsId 1 and userId 2, although userId is the last entry put into the map. updatedAt is
        // REAL NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsNewsItemUserStatus = new HashMap<String, TableInfo.Column>(4);
        _columnsNewsItemUserStatus.put("newsId", new TableInfo.Column("newsId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsItemUserStatus.put("userStatus", new TableInfo.Column("userStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsItemUserStatus.put("updatedAt", new TableInfo.Column("updatedAt", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsItemUserStatus.put("userId", new TableInfo.Column("userId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNewsItemUserStatus = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNewsItemUserStatus = new HashSet<TableInfo.Index>(0);
        // WARNING: The provided SQLiteDatabase 'db' received by the onValidateSchema method
        // should NOT be modified. The onValidateSchema method should only be used for validation
        // purpose and never for schema updates.
        final TableInfo _infoNewsItemUserStatus = new TableInfo("news_item_user_status", _columnsNewsItemUserStatus, _foreignKeysNewsItemUserStatus, _indicesNewsItemUserStatus);
        final TableInfo _existingNewsItemUserStatus = TableInfo.read(db, "news_item_user_status");
        if (! _infoNewsItemUserStatus.equals(_existingNewsItemUserStatus)) {
          return new RoomOpenHelper.ValidationResult(false, "news_item_user_status(com.valnonix.benjaminwordsworth.area_x.storage.models.news.NewsItemUserStatus).\n"
                  + " Expected:\n" + _infoNewsItemUserStatus + "\n"
                  + " Found:\n" + _existingNewsItemUserStatus);
        }
        // Four NOT NULL TEXT columns with only id in the key, the same shape as newsgamelink.
        final HashMap<String, TableInfo.Column> _columnsNewsFranchiseLink = new HashMap<String, TableInfo.Column>(4);
        _columnsNewsFranchiseLink.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsFranchiseLink.put("newsId", new TableInfo.Column("newsId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsFranchiseLink.put("franchiseId", new TableInfo.Column("franchiseId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsFranchiseLink.put("franchiseName", new TableInfo.Column("franchiseName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNewsFranchiseLink = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNewsFranchiseLink = new HashSet<TableInfo.Index>(0);
        // WARNING: The provided SQLiteDatabase 'db' received by the onValidateSchema method
        // should NOT be modified. The onValidateSchema method should only be used for validation
        // purpose and never for schema updates.
        final TableInfo _infoNewsFranchiseLink = new TableInfo("news_franchise_link", _columnsNewsFranchiseLink, _foreignKeysNewsFranchiseLink, _indicesNewsFranchiseLink);
        final TableInfo _existingNewsFranchiseLink = TableInfo.read(db, "news_franchise_link");
        if (! _infoNewsFranchiseLink.equals(_existingNewsFranchiseLink)) {
          return new RoomOpenHelper.ValidationResult(false, "news_franchise_link(com.valnonix.benjaminwordsworth.area_x.storage.models.news.NewsFranchiseLink).\n"
                  + " Expected:\n" + _infoNewsFranchiseLink + "\n"
                  + " Found:\n" + _existingNewsFranchiseLink);
        }
        // Five NOT NULL columns keyed by id. igdbId, countryCode and foundedAt are INTEGER.
        final HashMap<String, TableInfo.Column> _columnsCompany = new HashMap<String, TableInfo.Column>(5);
        _columnsCompany.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompany.put("igdbId", new TableInfo.Column("igdbId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompany.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompany.put("countryCode", new TableInfo.Column("countryCode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompany.put("foundedAt", new TableInfo.Column("foundedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCompany = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCompany = new HashSet<TableInfo.Index>(0);
        // WARNING: The provided SQLiteDatabase 'db' received by the onValidateSchema method
        // should NOT be modified. The onValidateSchema method should only be used for validation
        // purpose and never for schema updates.
        final TableInfo _infoCompany = new TableInfo("company", _columnsCompany, _foreignKeysCompany, _indicesCompany);
        final TableInfo _existingCompany = TableInfo.read(db, "company");
        if (! _infoCompany.equals(_existingCompany)) {
          return new RoomOpenHelper.ValidationResult(false, "company(com.valnonix.benjaminwordsworth.area_x.storage.models.company.Company).\n"
                  + " Expected:\n" + _infoCompany + "\n"
                  + " Found:\n" + _existingCompany);
        }
        // Reached only when every table matched; the null message means there is nothing to
        // report.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Left empty, so migrations finish without any extra step from this class.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }
    }, "f0158f39d84b54a8582c66ec64fb5dd0", "d5ff4b381f9a2714a643d5790944942b");
    // The helper configuration reuses the context and file name from the DatabaseConfiguration and
    // attaches the RoomOpenHelper callback, which routes create, upgrade and open events into the
    // delegate above. A null name gives the helper an in-memory database instead of a file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the builder's configuration, so a different SQLite binding can supply
    // the helper while this schema logic stays the same.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists the tables whose changes observers can watch; a table left out would never notify the
  // queries that read it. Both maps are empty because no table has an FTS shadow table and no
  // views are defined.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Names must be spelled as in the CREATE statements. The list follows the same order, from
    // gamedata to company.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "gamedata","gamerating","video","releasedate","userdata","backloggame","collectedgame","completedgame","favouriteGame","gameofyear","wantedgame","listdisplayconfig","listdata","userrating","displaysettings","listdisplaysettings","notificationsettings","psnuserdata","psngame","psntrophytotals","psnuseravatar","psnusertrophysum","psngameuserprogress","externalgame","newsarticle","newsgamelink","psngameuserdetails","psngameimage","xbluserdata","xblgameuserdata","xblgamedata","psngamegroups","psngametrophy","psngametrophygroups","psngameusergroups","psngameusertrophy","psngameusertrophygroups","psntrophygroup","psntrophyusergroup","xblachievement","xblachievementprogress","xblachievementprogressreq","xblachievementrarity","userconnection","likes","steamgame","steamuser","auto_connection","profile_layout_setting","franchise","news_item_user_status","news_franchise_link","company");
  }

  // Deletes every row of every entity table but keeps the tables themselves, unlike dropAllTables,
  // which removes them.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries,
    // because the deletes and the VACUUM below can take a long time.
    super.assertNotMainThread();
    // getWritableDatabase opens the file if needed, which may run createAllTables, migrations and
    // validation before any DELETE executes.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All DELETE statements share one transaction. If any of them throws,
      // setTransactionSuccessful is skipped and endTransaction rolls back, leaving every table as
      // it was.
      super.beginTransaction();
      // DELETE without WHERE removes all rows but leaves the table, its columns and its key
      // intact, so validation still passes on a later open.
      _db.execSQL("DELETE FROM `gamedata`");
      _db.execSQL("DELETE FROM `gamerating`");
      _db.execSQL("DELETE FROM `video`");
      _db.execSQL("DELETE FROM `releasedate`");
      _db.execSQL("DELETE FROM `userdata`");
      _db.execSQL("DELETE FROM `backloggame`");
      _db.execSQL("DELETE FROM `collectedgame`");
      _db.execSQL("DELETE FROM `completedgame`");
      _db.execSQL("DELETE FROM `favouriteGame`");
      _db.execSQL("DELETE FROM `gameofyear`");
      _db.execSQL("DELETE FROM `wantedgame`");
      _db.execSQL("DELETE FROM `listdisplayconfig`");
      _db.execSQL("DELETE FROM `listdata`");
      _db.execSQL("DELETE FROM `userrating`");
      _db.execSQL("DELETE FROM `displaysettings`");
      _db.execSQL("DELETE FROM `listdisplaysettings`");
      _db.execSQL("DELETE FROM `notificationsettings`");
      _db.execSQL("DELETE FROM `psnuserdata`");
      _db.execSQL("DELETE FROM `psngame`");
      _db.execSQL("DELETE FROM `psntrophytotals`");
      _db.execSQL("DELETE FROM `psnuseravatar`");
      _db.execSQL("DELETE FROM `psnusertrophysum`");
      _db.execSQL("DELETE FROM `psngameuserprogress`");
      _db.execSQL("DELETE FROM `externalgame`");
      _db.execSQL("DELETE FROM `newsarticle`");
      _db.execSQL("DELETE FROM `newsgamelink`");
      _db.execSQL("DELETE FROM `psngameuserdetails`");
      _db.execSQL("DELETE FROM `psngameimage`");
      _db.execSQL("DELETE FROM `xbluserdata`");
      _db.execSQL("DELETE FROM `xblgameuserdata`");
      _db.execSQL("DELETE FROM `xblgamedata`");
      _db.execSQL("DELETE FROM `psngamegroups`");
      _db.execSQL("DELETE FROM `psngametrophy`");
      _db.execSQL("DELETE FROM `psngametrophygroups`");
      _db.execSQL("DELETE FROM `psngameusergroups`");
      _db.execSQL("DELETE FROM `psngameusertrophy`");
      _db.execSQL("DELETE FROM `psngameusertrophygroups`");
      _db.execSQL("DELETE FROM `psntrophygroup`");
      _db.execSQL("DELETE FROM `psntrophyusergroup`");
      _db.execSQL("DELETE FROM `xblachievement`");
      _db.execSQL("DELETE FROM `xblachievementprogress`");
      _db.execSQL("DELETE FROM `xblachievementprogressreq`");
      _db.execSQL("DELETE FROM `xblachievementrarity`");
      _db.execSQL("DELETE FROM `userconnection`");
      _db.execSQL("DELETE FROM `likes`");
      _db.execSQL("DELETE FROM `steamgame`");
      _db.execSQL("DELETE FROM `steamuser`");
      _db.execSQL("DELETE FROM `auto_connection`");
      _db.execSQL("DELETE FROM `profile_layout_setting`");
      _db.execSQL("DELETE FROM `franchise`");
      _db.execSQL("DELETE FROM `news_item_user_status`");
      _db.execSQL("DELETE FROM `news_franchise_link`");
      _db.execSQL("DELETE FROM `company`");
      // Marked successful only after the last DELETE; the commit itself happens in endTransaction.
      super.setTransactionSuccessful();
    } finally {
      // Runs in finally, so the transaction is closed on success and failure alike, and the
      // library can then notify invalidation observers about the changed tables.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while a caller's outer
      // transaction is still open. In that case the rows are deleted but the file is not shrunk.
      if (!_db.inTransaction()) {
        // VACUUM rebuilds the file to release the pages that the deletes freed.
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation reports. The library reads
  // this map while setting up DAOs to match those classes with converter instances given to the
  // builder.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // A DAO missing from this map brings no converter requirement, so a new DAO needs an entry
    // here as well as its own field and getter.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each value comes from a static method on the DAO implementation, so calling it does not
    // construct the DAO.
    _typeConvertersMap.put(UserDataDao.class, UserDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GameDataDao.class, GameDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BacklogGameDao.class, BacklogGameDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CollectedGameDao.class, CollectedGameDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CompletedGameDao.class, CompletedGameDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FavouriteGameDao.class, FavouriteGameDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GameOfTheYearDao.class, GameOfTheYearDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ListDataDao.class, ListDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ListDisplayConfigDao.class, ListDisplayConfigDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserRatingDao.class, UserRatingDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WantedGameDao.class, WantedGameDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DisplaySettingsDao.class, DisplaySettingsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NotificationSettingsDao.class, NotificationSettingsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ListDisplaySettingsDao.class, ListDisplaySettingsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GameRatingDao.class, GameRatingDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GameVideoDao.class, GameVideoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GameReleaseDateDao.class, GameReleaseDateDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PSNUserDao.class, PSNUserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PSNGameDataDao.class, PSNGameDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PSNGameUserProgressDao.class, PSNGameUserProgressDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PSNTrophyTotalsDao.class, PSNTrophyTotalsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PSNUserAvatarDao.class, PSNUserAvatarDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PSNUserTrophySummaryDao.class, PSNUserTrophySummaryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ExternalGameDao.class, ExternalGameDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NewsArticleDao.class, NewsArticleDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PSNGameUserDetailsDao.class, PSNGameUserDetailsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PSNGameImageDao.class, PSNGameImageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(XBLUserDao.class, XBLUserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(XBLGameDataDao.class, XBLGameDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(XBLGameUserDataDao.class, XBLGameUserDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PSNGameGroupsDao.class, PSNGameGroupsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PSNGameTrophyDao.class, PSNGameTrophyDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PSNGameTrophyGroupsDao.class, PSNGameTrophyGroupsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PSNGameUserGroupsDao.class, PSNGameUserGroupsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PSNGameUserTrophyDao.class, PSNGameUserTrophyDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PSNGameUserTrophyGroupsDao.class, PSNGameUserTrophyGroupsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PSNTrophyGroupDao.class, PSNTrophyGroupDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PSNTrophyUserGroupDao.class, PSNTrophyUserGroupDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(XBLAchievementDataDao.class, XBLAchievementDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(XBLAchievementProgressDao.class, XBLAchievementProgressDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(XBLAchievementProgressRequirementDao.class, XBLAchievementProgressRequirementDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(XBLAchievementRarityDao.class, XBLAchievementRarityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserConnectionDao.class, UserConnectionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LikesDao.class, LikesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SteamGameDao.class, SteamGameDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SteamUserDao.class, SteamUserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AutoAddedConnectionDao.class, AutoAddedConnectionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserProfileLayoutSettingsDao.class, UserProfileLayoutSettingsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FranchiseDao.class, FranchiseDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NewsItemUserStatusDao.class, NewsItemUserStatusDao_Impl.getRequiredConverters());
    // The last entry; the map is returned as a HashMap, so entry order carries no meaning.
    _typeConvertersMap.put(CompanyDao.class, CompanyDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

    // Returns an empty list, so no automatic migration is registered and the spec map argument is
    // never consulted. Version changes then depend on migrations given to the builder or on a
    // destructive reset.
    @Override
    public List<Migration> getAutoMigrations(
            @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        // Arrays.asList() with no arguments yields an empty fixed-size list.
        return Arrays.asList();
    }

    // An empty set tells the library that no AutoMigrationSpec instances are needed from the
    // builder.
    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<Class<? extends AutoMigrationSpec>>();
    }

    // Returns the UserDataDao; the first call builds UserDataDao_Impl around this database, and
    // later calls return the cached object. The null check outside the lock means that, once set,
    // a call costs one volatile read.
    @Override
    @NonNull
    public UserDataDao userDao() {
        if (_userDataDao != null) {
            return _userDataDao;
        } else {
            // Locking on this serialises the first calls, and the second check inside the lock
            // stops two threads that both saw null from each building an instance.
            synchronized(this) {
                if(_userDataDao == null) {
                    // The DAO receives this database, so it runs its statements through the same
                    // open helper and transactions as every other DAO here.
                    _userDataDao = new UserDataDao_Impl(this);
                }
                // Returning inside the block hands back either the instance just built or the one
                // another thread set first.
                return _userDataDao;
            }
        }
    }

    // Caches GameDataDao_Impl in _gameDataDao. The method name is shorter than the type, but the
    // field follows the type.
    @Override
    @NonNull
    public GameDataDao gameDao() {
        if (_gameDataDao != null) {
            return _gameDataDao;
        } else {
            synchronized(this) {
                if(_gameDataDao == null) {
                    _gameDataDao = new GameDataDao_Impl(this);
                }
                return _gameDataDao;
            }
        }
    }

    // Builds one BacklogGameDao_Impl lazily. Every getter locks the same monitor, so a thread
    // making its first call here can briefly wait behind a thread doing the same in another
    // getter.
    @Override
    @NonNull
    public BacklogGameDao backlogGameDao() {
        if (_backlogGameDao != null) {
            return _backlogGameDao;
        } else {
            synchronized(this) {
                if(_backlogGameDao == null) {
                    _backlogGameDao = new BacklogGameDao_Impl(this);
                }
                return _backlogGameDao;
            }
        }
    }

    // Once _collectedGameDao is set, this class never resets it, so after the first call every
    // call takes the unlocked branch.
    @Override
    @NonNull
    public CollectedGameDao collectedGameDao() {
        if (_collectedGameDao != null) {
            return _collectedGameDao;
        } else {
            synchronized(this) {
                if(_collectedGameDao == null) {
                    _collectedGameDao = new CollectedGameDao_Impl(this);
                }
                return _collectedGameDao;
            }
        }
    }

    // Same double-checked pattern; the returned CompletedGameDao lives as long as this database
    // object, not just one call or transaction.
    @Override
    @NonNull
    public CompletedGameDao completedGameDao() {
        if (_completedGameDao != null) {
            return _completedGameDao;
        } else {
            synchronized(this) {
                if(_completedGameDao == null) {
                    _completedGameDao = new CompletedGameDao_Impl(this);
                }
                return _completedGameDao;
            }
        }
    }

    // Lazily builds FavouriteGameDao_Impl. Two threads racing on the first call both end up with
    // the single instance stored in _favouriteGameDao.
    @Override
    @NonNull
    public FavouriteGameDao favouriteGameDao() {
        if (_favouriteGameDao != null) {
            return _favouriteGameDao;
        } else {
            synchronized(this) {
                if(_favouriteGameDao == null) {
                    _favouriteGameDao = new FavouriteGameDao_Impl(this);
                }
                return _favouriteGameDao;
            }
        }
    }

    // Returns the cached GameOfTheYearDao, building it under the shared lock the first time.
    @Override
    @NonNull
    public GameOfTheYearDao gameOfTheYearDao() {
        if (_gameOfTheYearDao != null) {
            return _gameOfTheYearDao;
        } else {
            synchronized(this) {
                if(_gameOfTheYearDao == null) {
                    _gameOfTheYearDao = new GameOfTheYearDao_Impl(this);
                }
                return _gameOfTheYearDao;
            }
        }
    }

    // Builds ListDataDao_Impl on first use. Its converter requirements are reported separately
    // through getRequiredTypeConverters, not by this getter.
    @Override
    @NonNull
    public ListDataDao listDataDao() {
        if (_listDataDao != null) {
            return _listDataDao;
        } else {
            synchronized(this) {
                if(_listDataDao == null) {
                    _listDataDao = new ListDataDao_Impl(this);
                }
                return _listDataDao;
            }
        }
    }

    // Same lazy, cached creation for ListDisplayConfigDao; the fast path avoids the lock once the
    // field is non-null.
    @Override
    @NonNull
    public ListDisplayConfigDao listDisplayConfigDao() {
        if (_listDisplayConfigDao != null) {
            return _listDisplayConfigDao;
        } else {
            synchronized(this) {
                if(_listDisplayConfigDao == null) {
                    _listDisplayConfigDao = new ListDisplayConfigDao_Impl(this);
                }
                return _listDisplayConfigDao;
            }
        }
    }

    // Hands out the UserRatingDao stored in _userRatingDao. The method name differs from both the
    // field and the type.
    @Override
    @NonNull
    public UserRatingDao ratingDao() {
        if (_userRatingDao != null) {
            return _userRatingDao;
        } else {
            synchronized(this) {
                if(_userRatingDao == null) {
                    _userRatingDao = new UserRatingDao_Impl(this);
                }
                return _userRatingDao;
            }
        }
    }

    // Builds WantedGameDao_Impl once; the volatile write inside the lock publishes the fully
    // constructed object to readers on other threads.
    @Override
    @NonNull
    public WantedGameDao wantedGameDao() {
        if (_wantedGameDao != null) {
            return _wantedGameDao;
        } else {
            synchronized(this) {
                if(_wantedGameDao == null) {
                    _wantedGameDao = new WantedGameDao_Impl(this);
                }
                return _wantedGameDao;
            }
        }
    }

    // Caches DisplaySettingsDao_Impl. A thread that loses the race inside the lock finds the field
    // set and skips construction.
    @Override
    @NonNull
    public DisplaySettingsDao displaySettingsDao() {
        if (_displaySettingsDao != null) {
            return _displaySettingsDao;
        } else {
            synchronized(this) {
                if(_displaySettingsDao == null) {
                    _displaySettingsDao = new DisplaySettingsDao_Impl(this);
                }
                return _displaySettingsDao;
            }
        }
    }

    // Returns the single NotificationSettingsDao, created on the first call with this database as
    // its owner.
    @Override
    @NonNull
    public NotificationSettingsDao notificationSettingsDao() {
        if (_notificationSettingsDao != null) {
            return _notificationSettingsDao;
        } else {
            synchronized(this) {
                if(_notificationSettingsDao == null) {
                    _notificationSettingsDao = new NotificationSettingsDao_Impl(this);
                }
                return _notificationSettingsDao;
            }
        }
    }

    // Same pattern for ListDisplaySettingsDao: an unlocked check first, then a locked recheck
    // before construction.
    @Override
    @NonNull
    public ListDisplaySettingsDao listDisplaySettingsDao() {
        if (_listDisplaySettingsDao != null) {
            return _listDisplaySettingsDao;
        } else {
            synchronized(this) {
                if(_listDisplaySettingsDao == null) {
                    _listDisplaySettingsDao = new ListDisplaySettingsDao_Impl(this);
                }
                return _listDisplaySettingsDao;
            }
        }
    }

    // Builds GameRatingDao_Impl lazily and keeps it in _gameRatingDao for every later call.
    @Override
    @NonNull
    public GameRatingDao gameRatingDao() {
        if (_gameRatingDao != null) {
            return _gameRatingDao;
        } else {
            synchronized(this) {
                if(_gameRatingDao == null) {
                    _gameRatingDao = new GameRatingDao_Impl(this);
                }
                return _gameRatingDao;
            }
        }
    }

    // Returns the cached GameVideoDao. Holding the lock only for the first creation keeps later
    // calls from contending.
    @Override
    @NonNull
    public GameVideoDao gameVideoDao() {
        if (_gameVideoDao != null) {
            return _gameVideoDao;
        } else {
            synchronized(this) {
                if(_gameVideoDao == null) {
                    _gameVideoDao = new GameVideoDao_Impl(this);
                }
                return _gameVideoDao;
            }
        }
    }

    // Builds GameReleaseDateDao_Impl on first use; the @NonNull promise holds because the field is
    // assigned before it is returned.
    @Override
    @NonNull
    public GameReleaseDateDao gameReleaseDateDao() {
        if (_gameReleaseDateDao != null) {
            return _gameReleaseDateDao;
        } else {
            synchronized(this) {
                if(_gameReleaseDateDao == null) {
                    _gameReleaseDateDao = new GameReleaseDateDao_Impl(this);
                }
                return _gameReleaseDateDao;
            }
        }
    }

    // Caches PSNUserDao_Impl in the field whose prefix is spelled _pSN.
    @Override
    @NonNull
    public PSNUserDao psnUserDao() {
        if (_pSNUserDao != null) {
            return _pSNUserDao;
        } else {
            synchronized(this) {
                if(_pSNUserDao == null) {
                    _pSNUserDao = new PSNUserDao_Impl(this);
                }
                return _pSNUserDao;
            }
        }
    }

    // Returns the one PSNGameDataDao, built under the shared monitor the first time it is asked
    // for.
    @Override
    @NonNull
    public PSNGameDataDao psnGameDataDao() {
        if (_pSNGameDataDao != null) {
            return _pSNGameDataDao;
        } else {
            synchronized(this) {
                if(_pSNGameDataDao == null) {
                    _pSNGameDataDao = new PSNGameDataDao_Impl(this);
                }
                return _pSNGameDataDao;
            }
        }
    }

    // Same lazy creation for PSNGameUserProgressDao; the inner null check is what stops a
    // duplicate instance.
    @Override
    @NonNull
    public PSNGameUserProgressDao psnGameUserProgressDao() {
        if (_pSNGameUserProgressDao != null) {
            return _pSNGameUserProgressDao;
        } else {
            synchronized(this) {
                if(_pSNGameUserProgressDao == null) {
                    _pSNGameUserProgressDao = new PSNGameUserProgressDao_Impl(this);
                }
                return _pSNGameUserProgressDao;
            }
        }
    }

    // Builds PSNTrophyTotalsDao_Impl once with this database and returns the same object from then
    // on.
    @Override
    @NonNull
    public PSNTrophyTotalsDao psnTrophyTotalsDao() {
        if (_pSNTrophyTotalsDao != null) {
            return _pSNTrophyTotalsDao;
        } else {
            synchronized(this) {
                if(_pSNTrophyTotalsDao == null) {
                    _pSNTrophyTotalsDao = new PSNTrophyTotalsDao_Impl(this);
                }
                return _pSNTrophyTotalsDao;
            }
        }
    }

    // Returns the cached PSNUserAvatarDao, created on the first call.
    @Override
    @NonNull
    public PSNUserAvatarDao psnUserAvatarDao() {
        if (_pSNUserAvatarDao != null) {
            return _pSNUserAvatarDao;
        } else {
            synchronized(this) {
                if(_pSNUserAvatarDao == null) {
                    _pSNUserAvatarDao = new PSNUserAvatarDao_Impl(this);
                }
                return _pSNUserAvatarDao;
            }
        }
    }

    // Lazily builds PSNUserTrophySummaryDao_Impl; the unlocked read works only because the field
    // is volatile.
    @Override
    @NonNull
    public PSNUserTrophySummaryDao psnUserTrophySummaryDao() {
        if (_pSNUserTrophySummaryDao != null) {
            return _pSNUserTrophySummaryDao;
        } else {
            synchronized(this) {
                if(_pSNUserTrophySummaryDao == null) {
                    _pSNUserTrophySummaryDao = new PSNUserTrophySummaryDao_Impl(this);
                }
                return _pSNUserTrophySummaryDao;
            }
        }
    }

    // Caches ExternalGameDao_Impl; its entry in getRequiredTypeConverters uses the same interface
    // class as the key.
    @Override
    @NonNull
    public ExternalGameDao externalGameDao() {
        if (_externalGameDao != null) {
            return _externalGameDao;
        } else {
            synchronized(this) {
                if(_externalGameDao == null) {
                    _externalGameDao = new ExternalGameDao_Impl(this);
                }
                return _externalGameDao;
            }
        }
    }

    // Returns the single NewsArticleDao, building it under the lock on first use.
    @Override
    @NonNull
    public NewsArticleDao newsArticleDao() {
        if (_newsArticleDao != null) {
            return _newsArticleDao;
        } else {
            synchronized(this) {
                if(_newsArticleDao == null) {
                    _newsArticleDao = new NewsArticleDao_Impl(this);
                }
                return _newsArticleDao;
            }
        }
    }

    // Same double-checked pattern for PSNGameUserDetailsDao.
    @Override
    @NonNull
    public PSNGameUserDetailsDao psnGameUserDetailsDao() {
        if (_pSNGameUserDetailsDao != null) {
            return _pSNGameUserDetailsDao;
        } else {
            synchronized(this) {
                if(_pSNGameUserDetailsDao == null) {
                    _pSNGameUserDetailsDao = new PSNGameUserDetailsDao_Impl(this);
                }
                return _pSNGameUserDetailsDao;
            }
        }
    }

    // Builds PSNGameImageDao_Impl once and returns it from _pSNGameImageDao afterwards.
    @Override
    @NonNull
    public PSNGameImageDao psnGameImageDao() {
        if (_pSNGameImageDao != null) {
            return _pSNGameImageDao;
        } else {
            synchronized(this) {
                if(_pSNGameImageDao == null) {
                    _pSNGameImageDao = new PSNGameImageDao_Impl(this);
                }
                return _pSNGameImageDao;
            }
        }
    }

    // Caches XBLUserDao_Impl in the field whose prefix is spelled _xBL.
    @Override
    @NonNull
    public XBLUserDao xblUserDao() {
        if (_xBLUserDao != null) {
            return _xBLUserDao;
        } else {
            synchronized(this) {
                if(_xBLUserDao == null) {
                    _xBLUserDao = new XBLUserDao_Impl(this);
                }
                return _xBLUserDao;
            }
        }
    }

    // Returns the one XBLGameDataDao, created on the first call with this database.
    @Override
    @NonNull
    public XBLGameDataDao xblGameDataDao() {
        if (_xBLGameDataDao != null) {
            return _xBLGameDataDao;
        } else {
            synchronized(this) {
                if(_xBLGameDataDao == null) {
                    _xBLGameDataDao = new XBLGameDataDao_Impl(this);
                }
                return _xBLGameDataDao;
            }
        }
    }

    // Lazily builds XBLGameUserDataDao_Impl; later calls skip the lock entirely.
    @Override
    @NonNull
    public XBLGameUserDataDao xblGameUserDataDao() {
        if (_xBLGameUserDataDao != null) {
            return _xBLGameUserDataDao;
        } else {
            synchronized(this) {
                if(_xBLGameUserDataDao == null) {
                    _xBLGameUserDataDao = new XBLGameUserDataDao_Impl(this);
                }
                return _xBLGameUserDataDao;
            }
        }
    }

    // Same pattern for PSNGameGroupsDao. This is the last getter that carries the @NonNull
    // annotation, and the ones below omit it.
    @Override
    @NonNull
    public PSNGameGroupsDao psnGameGroupsDao() {
        if (_pSNGameGroupsDao != null) {
            return _pSNGameGroupsDao;
        } else {
            synchronized(this) {
                if(_pSNGameGroupsDao == null) {
                    _pSNGameGroupsDao = new PSNGameGroupsDao_Impl(this);
                }
                return _pSNGameGroupsDao;
            }
        }
    }

    // Builds PSNGameTrophyDao_Impl once; concurrent first callers are serialised by the shared
    // monitor.
    @Override
    @NonNull
    public PSNGameTrophyDao psnGameTrophyDao() {
        if (_pSNGameTrophyDao != null) {
            return _pSNGameTrophyDao;
        } else {
            synchronized(this) {
                if(_pSNGameTrophyDao == null) {
                    _pSNGameTrophyDao = new PSNGameTrophyDao_Impl(this);
                }
                return _pSNGameTrophyDao;
            }
        }
    }

    // Returns the cached PSNGameTrophyGroupsDao, created on first use.
    @Override
    @NonNull
    public PSNGameTrophyGroupsDao psnGameTrophyGroupsDao() {
        if (_pSNGameTrophyGroupsDao != null) {
            return _pSNGameTrophyGroupsDao;
        } else {
            synchronized(this) {
                if(_pSNGameTrophyGroupsDao == null) {
                    _pSNGameTrophyGroupsDao = new PSNGameTrophyGroupsDao_Impl(this);
                }
                return _pSNGameTrophyGroupsDao;
            }
        }
    }

    // Lazily builds PSNGameUserGroupsDao_Impl and keeps it for the life of this database object.
    @Override
    @NonNull
    public PSNGameUserGroupsDao psnGameUserGroupsDao() {
        if (_pSNGameUserGroupsDao != null) {
            return _pSNGameUserGroupsDao;
        } else {
            synchronized(this) {
                if(_pSNGameUserGroupsDao == null) {
                    _pSNGameUserGroupsDao = new PSNGameUserGroupsDao_Impl(this);
                }
                return _pSNGameUserGroupsDao;
            }
        }
    }

  // Carries no @NonNull annotation, but either branch returns a field that has just been checked
  // or assigned non-null, so the result is never null.
  @Override
  public PSNGameUserTrophyDao psnGameUserTrophyDao() {
    if (_pSNGameUserTrophyDao != null) {
      return _pSNGameUserTrophyDao;
    } else {
      synchronized(this) {
        if(_pSNGameUserTrophyDao == null) {
          _pSNGameUserTrophyDao = new PSNGameUserTrophyDao_Impl(this);
        }
        return _pSNGameUserTrophyDao;
      }
    }
  }

  // Same lazy, cached creation for PSNGameUserTrophyGroupsDao, without the @NonNull annotation.
  @Override
  public PSNGameUserTrophyGroupsDao psnGameUserTrophyGroupsDao() {
    if (_pSNGameUserTrophyGroupsDao != null) {
      return _pSNGameUserTrophyGroupsDao;
    } else {
      synchronized(this) {
        if(_pSNGameUserTrophyGroupsDao == null) {
          _pSNGameUserTrophyGroupsDao = new PSNGameUserTrophyGroupsDao_Impl(this);
        }
        return _pSNGameUserTrophyGroupsDao;
      }
    }
  }

  // Builds PSNTrophyGroupDao_Impl on first use under the lock that every getter shares.
  @Override
  public PSNTrophyGroupDao psnTrophyGroupDao() {
    if (_pSNTrophyGroupDao != null) {
      return _pSNTrophyGroupDao;
    } else {
      synchronized(this) {
        if(_pSNTrophyGroupDao == null) {
          _pSNTrophyGroupDao = new PSNTrophyGroupDao_Impl(this);
        }
        return _pSNTrophyGroupDao;
      }
    }
  }

  // Returns the one PSNTrophyUserGroupDao; the recheck inside the block prevents a second
  // instance.
  @Override
  public PSNTrophyUserGroupDao psnTrophyUserGroupDao() {
    if (_pSNTrophyUserGroupDao != null) {
      return _pSNTrophyUserGroupDao;
    } else {
      synchronized(this) {
        if(_pSNTrophyUserGroupDao == null) {
          _pSNTrophyUserGroupDao = new PSNTrophyUserGroupDao_Impl(this);
        }
        return _pSNTrophyUserGroupDao;
      }
    }
  }

  // Caches XBLAchievementDataDao_Impl and returns it without locking once it is set.
  @Override
  public XBLAchievementDataDao xblAchievementDataDao() {
    if (_xBLAchievementDataDao != null) {
      return _xBLAchievementDataDao;
    } else {
      synchronized(this) {
        if(_xBLAchievementDataDao == null) {
          _xBLAchievementDataDao = new XBLAchievementDataDao_Impl(this);
        }
        return _xBLAchievementDataDao;
      }
    }
  }

  // Lazily builds XBLAchievementProgressDao_Impl with this database as its owner.
  @Override
  public XBLAchievementProgressDao xblAchievementProgressDao() {
    if (_xBLAchievementProgressDao != null) {
      return _xBLAchievementProgressDao;
    } else {
      synchronized(this) {
        if(_xBLAchievementProgressDao == null) {
          _xBLAchievementProgressDao = new XBLAchievementProgressDao_Impl(this);
        }
        return _xBLAchievementProgressDao;
      }
    }
  }

  // Same pattern for XBLAchievementProgressRequirementDao, whose field repeats the full type name
  // after the _xBL prefix.
  @Override
  public XBLAchievementProgressRequirementDao xblAchievementProgressRequirementDao() {
    if (_xBLAchievementProgressRequirementDao != null) {
      return _xBLAchievementProgressRequirementDao;
    } else {
      synchronized(this) {
        if(_xBLAchievementProgressRequirementDao == null) {
          _xBLAchievementProgressRequirementDao = new XBLAchievementProgressRequirementDao_Impl(this);
        }
        return _xBLAchievementProgressRequirementDao;
      }
    }
  }

  // Returns the cached XBLAchievementRarityDao, created once under the shared monitor.
  @Override
  public XBLAchievementRarityDao xblAchievementRarityDao() {
    if (_xBLAchievementRarityDao != null) {
      return _xBLAchievementRarityDao;
    } else {
      synchronized(this) {
        if(_xBLAchievementRarityDao == null) {
          _xBLAchievementRarityDao = new XBLAchievementRarityDao_Impl(this);
        }
        return _xBLAchievementRarityDao;
      }
    }
  }

  // Builds UserConnectionDao_Impl on the first call and reuses it afterwards.
  @Override
  public UserConnectionDao userConnectionDao() {
    if (_userConnectionDao != null) {
      return _userConnectionDao;
    } else {
      synchronized(this) {
        if(_userConnectionDao == null) {
          _userConnectionDao = new UserConnectionDao_Impl(this);
        }
        return _userConnectionDao;
      }
    }
  }

  // Returns the one LikesDao; the volatile field makes the constructed object safe to read without
  // the lock.
  @Override
  public LikesDao likesDao() {
    if (_likesDao != null) {
      return _likesDao;
    } else {
      synchronized(this) {
        if(_likesDao == null) {
          _likesDao = new LikesDao_Impl(this);
        }
        return _likesDao;
      }
    }
  }

  // Lazily builds SteamGameDao_Impl and stores it in _steamGameDao.
  @Override
  public SteamGameDao steamGameDao() {
    if (_steamGameDao != null) {
      return _steamGameDao;
    } else {
      synchronized(this) {
        if(_steamGameDao == null) {
          _steamGameDao = new SteamGameDao_Impl(this);
        }
        return _steamGameDao;
      }
    }
  }

  // Same double-checked creation for SteamUserDao.
  @Override
  public SteamUserDao steamUserDao() {
    if (_steamUserDao != null) {
      return _steamUserDao;
    } else {
      synchronized(this) {
        if(_steamUserDao == null) {
          _steamUserDao = new SteamUserDao_Impl(this);
        }
        return _steamUserDao;
      }
    }
  }

  // Caches AutoAddedConnectionDao_Impl, built once with this database.
  @Override
  public AutoAddedConnectionDao autoAddedConnectionDao() {
    if (_autoAddedConnectionDao != null) {
      return _autoAddedConnectionDao;
    } else {
      synchronized(this) {
        if(_autoAddedConnectionDao == null) {
          _autoAddedConnectionDao = new AutoAddedConnectionDao_Impl(this);
        }
        return _autoAddedConnectionDao;
      }
    }
  }

  // Returns the UserProfileLayoutSettingsDao held in _userProfileLayoutSettingsDao; the method
  // name drops the User prefix.
  @Override
  public UserProfileLayoutSettingsDao profileLayoutSettingsDao() {
    if (_userProfileLayoutSettingsDao != null) {
      return _userProfileLayoutSettingsDao;
    } else {
      synchronized(this) {
        if(_userProfileLayoutSettingsDao == null) {
          _userProfileLayoutSettingsDao = new UserProfileLayoutSettingsDao_Impl(this);
        }
        return _userProfileLayoutSettingsDao;
      }
    }
  }

  // Builds FranchiseDao_Impl lazily; like the other getters, it does no work beyond constructing
  // and caching the object.
  @Override
  public FranchiseDao franchiseDao() {
    if (_franchiseDao != null) {
      return _franchiseDao;
    } else {
      synchronized(this) {
        if(_franchiseDao == null) {
          _franchiseDao = new FranchiseDao_Impl(this);
        }
        return _franchiseDao;
      }
    }
  }

  // Returns the cached NewsItemUserStatusDao, created under the lock on first use.
  @Override
  public NewsItemUserStatusDao newsItemUserStatusDao() {
    if (_newsItemUserStatusDao != null) {
      return _newsItemUserStatusDao;
    } else {
      synchronized(this) {
        if(_newsItemUserStatusDao == null) {
          _newsItemUserStatusDao = new NewsItemUserStatusDao_Impl(this);
        }
        return _newsItemUserStatusDao;
      }
    }
  }

  // The last getter: it builds CompanyDao_Impl once, and every later call returns that same object
  // from _companyDao.
  @Override
  public CompanyDao companyDao() {
    if (_companyDao != null) {
      return _companyDao;
    } else {
      synchronized(this) {
        if(_companyDao == null) {
          _companyDao = new CompanyDao_Impl(this);
        }
        return _companyDao;
      }
    }
  }
}
