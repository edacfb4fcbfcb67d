/*
 * Holds the SQLite storage behind AreaXDatabase. It builds the open helper that creates, drops and
 * checks 62 tables, registers the same table names with the invalidation tracker, deletes every
 * row on request, and lazily builds one DAO object per DAO interface. Opening goes from
 * createOpenHelper into RoomOpenHelper. On a new file the helper calls the delegate's
 * createAllTables and onCreate. On an older file it runs migrations between onPreMigrate and
 * onPostMigrate and checks the result with onValidateSchema. Every open ends in onOpen. The table
 * list is written out four times: create, drop, tracker and clear. onValidateSchema describes the
 * expected columns a fifth time, so a new table needs an entry in all five places.
 */
package com.fenlerel.core_storage.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import com.fenlerel.core_storage.dao.community.AutoAddedConnectionDao;
import com.fenlerel.core_storage.dao.community.AutoAddedConnectionDao_Impl;
import com.fenlerel.core_storage.dao.community.LikesDao;
import com.fenlerel.core_storage.dao.community.LikesDao_Impl;
import com.fenlerel.core_storage.dao.community.UserConnectionDao;
import com.fenlerel.core_storage.dao.community.UserConnectionDao_Impl;
import com.fenlerel.core_storage.dao.company.CompanyDao;
import com.fenlerel.core_storage.dao.company.CompanyDao_Impl;
import com.fenlerel.core_storage.dao.franchise.FranchiseDao;
import com.fenlerel.core_storage.dao.franchise.FranchiseDao_Impl;
import com.fenlerel.core_storage.dao.game.ExternalGameDao;
import com.fenlerel.core_storage.dao.game.ExternalGameDao_Impl;
import com.fenlerel.core_storage.dao.game.GameDao;
import com.fenlerel.core_storage.dao.game.GameDao_Impl;
import com.fenlerel.core_storage.dao.game.GameRatingDao;
import com.fenlerel.core_storage.dao.game.GameRatingDao_Impl;
import com.fenlerel.core_storage.dao.game.GameReleaseDateDao;
import com.fenlerel.core_storage.dao.game.GameReleaseDateDao_Impl;
import com.fenlerel.core_storage.dao.game.GameVideoDao;
import com.fenlerel.core_storage.dao.game.GameVideoDao_Impl;
import com.fenlerel.core_storage.dao.news.NewsArticleDao;
import com.fenlerel.core_storage.dao.news.NewsArticleDao_Impl;
import com.fenlerel.core_storage.dao.news.NewsItemUserStatusDao;
import com.fenlerel.core_storage.dao.news.NewsItemUserStatusDao_Impl;
import com.fenlerel.core_storage.dao.psn.game.PSNGameDataDao;
import com.fenlerel.core_storage.dao.psn.game.PSNGameDataDao_Impl;
import com.fenlerel.core_storage.dao.psn.game.PSNGameGroupsDao;
import com.fenlerel.core_storage.dao.psn.game.PSNGameGroupsDao_Impl;
import com.fenlerel.core_storage.dao.psn.game.PSNGameImageDao;
import com.fenlerel.core_storage.dao.psn.game.PSNGameImageDao_Impl;
import com.fenlerel.core_storage.dao.psn.game.PSNGameTrophyGroupsDao;
import com.fenlerel.core_storage.dao.psn.game.PSNGameTrophyGroupsDao_Impl;
import com.fenlerel.core_storage.dao.psn.game.PSNGameUserDetailsDao;
import com.fenlerel.core_storage.dao.psn.game.PSNGameUserDetailsDao_Impl;
import com.fenlerel.core_storage.dao.psn.game.PSNGameUserGroupsDao;
import com.fenlerel.core_storage.dao.psn.game.PSNGameUserGroupsDao_Impl;
import com.fenlerel.core_storage.dao.psn.game.PSNGameUserProgressDao;
import com.fenlerel.core_storage.dao.psn.game.PSNGameUserProgressDao_Impl;
import com.fenlerel.core_storage.dao.psn.game.PSNGameUserTrophyGroupsDao;
import com.fenlerel.core_storage.dao.psn.game.PSNGameUserTrophyGroupsDao_Impl;
import com.fenlerel.core_storage.dao.psn.game.PSNTrophyGroupDao;
import com.fenlerel.core_storage.dao.psn.game.PSNTrophyGroupDao_Impl;
import com.fenlerel.core_storage.dao.psn.game.PSNTrophyTotalsDao;
import com.fenlerel.core_storage.dao.psn.game.PSNTrophyTotalsDao_Impl;
import com.fenlerel.core_storage.dao.psn.game.PSNTrophyUserGroupDao;
import com.fenlerel.core_storage.dao.psn.game.PSNTrophyUserGroupDao_Impl;
import com.fenlerel.core_storage.dao.psn.trophy.PSNGameTrophyDao;
import com.fenlerel.core_storage.dao.psn.trophy.PSNGameTrophyDao_Impl;
import com.fenlerel.core_storage.dao.psn.trophy.PSNGameUserTrophyDao;
import com.fenlerel.core_storage.dao.psn.trophy.PSNGameUserTrophyDao_Impl;
import com.fenlerel.core_storage.dao.psn.user.PSNUserAvatarDao;
import com.fenlerel.core_storage.dao.psn.user.PSNUserAvatarDao_Impl;
import com.fenlerel.core_storage.dao.psn.user.PSNUserDao;
import com.fenlerel.core_storage.dao.psn.user.PSNUserDao_Impl;
import com.fenlerel.core_storage.dao.psn.user.PSNUserTrophySummaryDao;
import com.fenlerel.core_storage.dao.psn.user.PSNUserTrophySummaryDao_Impl;
import com.fenlerel.core_storage.dao.settings.DisplaySettingsDao;
import com.fenlerel.core_storage.dao.settings.DisplaySettingsDao_Impl;
import com.fenlerel.core_storage.dao.settings.ListDisplayConfigDao;
import com.fenlerel.core_storage.dao.settings.ListDisplayConfigDao_Impl;
import com.fenlerel.core_storage.dao.settings.ListDisplaySettingsDao;
import com.fenlerel.core_storage.dao.settings.ListDisplaySettingsDao_Impl;
import com.fenlerel.core_storage.dao.settings.NotificationSettingsDao;
import com.fenlerel.core_storage.dao.settings.NotificationSettingsDao_Impl;
import com.fenlerel.core_storage.dao.settings.PSNPlatinumsListDisplayConfigDao;
import com.fenlerel.core_storage.dao.settings.PSNPlatinumsListDisplayConfigDao_Impl;
import com.fenlerel.core_storage.dao.settings.SettingsDao;
import com.fenlerel.core_storage.dao.settings.SettingsDao_Impl;
import com.fenlerel.core_storage.dao.settings.UserProfileLayoutSettingsDao;
import com.fenlerel.core_storage.dao.settings.UserProfileLayoutSettingsDao_Impl;
import com.fenlerel.core_storage.dao.steam.SteamGameDao;
import com.fenlerel.core_storage.dao.steam.SteamGameDao_Impl;
import com.fenlerel.core_storage.dao.steam.SteamUserDao;
import com.fenlerel.core_storage.dao.steam.SteamUserDao_Impl;
import com.fenlerel.core_storage.dao.tags.ListTagLinkDao;
import com.fenlerel.core_storage.dao.tags.ListTagLinkDao_Impl;
import com.fenlerel.core_storage.dao.tags.ListTagsDao;
import com.fenlerel.core_storage.dao.tags.ListTagsDao_Impl;
import com.fenlerel.core_storage.dao.user.BacklogGameDao;
import com.fenlerel.core_storage.dao.user.BacklogGameDao_Impl;
import com.fenlerel.core_storage.dao.user.CollectedGameDao;
import com.fenlerel.core_storage.dao.user.CollectedGameDao_Impl;
import com.fenlerel.core_storage.dao.user.CompletedGameDao;
import com.fenlerel.core_storage.dao.user.CompletedGameDao_Impl;
import com.fenlerel.core_storage.dao.user.FavouriteGameDao;
import com.fenlerel.core_storage.dao.user.FavouriteGameDao_Impl;
import com.fenlerel.core_storage.dao.user.GameOfTheYearDao;
import com.fenlerel.core_storage.dao.user.GameOfTheYearDao_Impl;
import com.fenlerel.core_storage.dao.user.ListDataDao;
import com.fenlerel.core_storage.dao.user.ListDataDao_Impl;
import com.fenlerel.core_storage.dao.user.UserDataDao;
import com.fenlerel.core_storage.dao.user.UserDataDao_Impl;
import com.fenlerel.core_storage.dao.user.UserGameCustomDataDao;
import com.fenlerel.core_storage.dao.user.UserGameCustomDataDao_Impl;
import com.fenlerel.core_storage.dao.user.UserRatingDao;
import com.fenlerel.core_storage.dao.user.UserRatingDao_Impl;
import com.fenlerel.core_storage.dao.user.WantedGameDao;
import com.fenlerel.core_storage.dao.user.WantedGameDao_Impl;
import com.fenlerel.core_storage.dao.user.psn_list.PSNListDao;
import com.fenlerel.core_storage.dao.user.psn_list.PSNListDao_Impl;
import com.fenlerel.core_storage.dao.user.psn_list.PSNListItemDao;
import com.fenlerel.core_storage.dao.user.psn_list.PSNListItemDao_Impl;
import com.fenlerel.core_storage.dao.user.xbn_list.XBNListDao;
import com.fenlerel.core_storage.dao.user.xbn_list.XBNListDao_Impl;
import com.fenlerel.core_storage.dao.user.xbn_list.XBNListItemDao;
import com.fenlerel.core_storage.dao.user.xbn_list.XBNListItemDao_Impl;
import com.fenlerel.core_storage.dao.xbn.achievement.XBNAchievementDataDao;
import com.fenlerel.core_storage.dao.xbn.achievement.XBNAchievementDataDao_Impl;
import com.fenlerel.core_storage.dao.xbn.achievement.XBNAchievementProgressDao;
import com.fenlerel.core_storage.dao.xbn.achievement.XBNAchievementProgressDao_Impl;
import com.fenlerel.core_storage.dao.xbn.achievement.XBNAchievementProgressRequirementDao;
import com.fenlerel.core_storage.dao.xbn.achievement.XBNAchievementProgressRequirementDao_Impl;
import com.fenlerel.core_storage.dao.xbn.achievement.XBNAchievementRarityDao;
import com.fenlerel.core_storage.dao.xbn.achievement.XBNAchievementRarityDao_Impl;
import com.fenlerel.core_storage.dao.xbn.emerald.XBNEmeraldDao;
import com.fenlerel.core_storage.dao.xbn.emerald.XBNEmeraldDao_Impl;
import com.fenlerel.core_storage.dao.xbn.game.XBNGameDataDao;
import com.fenlerel.core_storage.dao.xbn.game.XBNGameDataDao_Impl;
import com.fenlerel.core_storage.dao.xbn.game.XBNGameUserDataDao;
import com.fenlerel.core_storage.dao.xbn.game.XBNGameUserDataDao_Impl;
import com.fenlerel.core_storage.dao.xbn.user.XBNUserDao;
import com.fenlerel.core_storage.dao.xbn.user.XBNUserDao_Impl;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Fills in AreaXDatabase's abstract DAO getters and the framework hooks for opening, tracking and
 * clearing. Each DAO is built with this instance as its argument. No shown code resets a cached
 * DAO field, so each DAO, once created, lasts as long as this database object.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AreaXDatabase_Impl extends AreaXDatabase {
  // Lazily built by getSettingsDao and then kept. It is volatile so that a thread taking the
  // getter's unlocked fast path never sees a reference to an object that is not fully built.
  private volatile SettingsDao _settingsDao;

  // Backs getListDisplaySettingsDao. It stays null until that first call and is never cleared
  // afterwards.
  private volatile ListDisplaySettingsDao _listDisplaySettingsDao;

  // Backs getPsnPlatinumsListDisplayConfigDao, which spells the prefix Psn while this field spells
  // it pSN.
  private volatile PSNPlatinumsListDisplayConfigDao _pSNPlatinumsListDisplayConfigDao;

  // Backs getNotificationSettingsDao. It is only ever written inside the synchronized block of
  // that getter.
  private volatile NotificationSettingsDao _notificationSettingsDao;

  // Backs getUserProfileLayoutSettingsDao and holds the one instance made for this database
  // object.
  private volatile UserProfileLayoutSettingsDao _userProfileLayoutSettingsDao;

  // Backs getListDisplayConfigDao and is assigned at most once, the first time the getter sees it
  // null under the lock.
  private volatile ListDisplayConfigDao _listDisplayConfigDao;

  // Backs getDisplaySettingsDao. Once it is set, every later call reads it without taking the
  // lock.
  private volatile DisplaySettingsDao _displaySettingsDao;

  // Backs getUserDao, whose name leaves out the Data part of the DAO type.
  private volatile UserDataDao _userDataDao;

  // Backs getFavouriteGameDao and holds the single FavouriteGameDao_Impl built for this database.
  private volatile FavouriteGameDao _favouriteGameDao;

  // Backs getCollectedGameDao. Null until first requested.
  private volatile CollectedGameDao _collectedGameDao;

  // Backs getBacklogGameDao. volatile makes the assignment in the locked block visible to the
  // unlocked read.
  private volatile BacklogGameDao _backlogGameDao;

  // Backs getWantedGameDao and is set once, inside synchronized(this).
  private volatile WantedGameDao _wantedGameDao;

  // Backs getCompletedGameDao and is kept for the life of this object after creation.
  private volatile CompletedGameDao _completedGameDao;

  // Backs getUserGameCustomDataDao and is lazily filled on first call.
  private volatile UserGameCustomDataDao _userGameCustomDataDao;

  // Backs getUserRatingDao. The getter's second null check under the lock keeps it from being
  // assigned twice.
  private volatile UserRatingDao _userRatingDao;

  // Backs getGameOfTheYearDao and stays null until that getter runs.
  private volatile GameOfTheYearDao _gameOfTheYearDao;

  // Backs getListDataDao and holds a single ListDataDao_Impl.
  private volatile ListDataDao _listDataDao;

  // Backs getListTagsDao and is read without a lock once non-null.
  private volatile ListTagsDao _listTagsDao;

  // Backs getListTagLinkDao and is created on first request.
  private volatile ListTagLinkDao _listTagLinkDao;

  // Backs getSteamUserDao and is assigned once under the database monitor.
  private volatile SteamUserDao _steamUserDao;

  // Backs getSteamGameDao and is null until its getter first runs.
  private volatile SteamGameDao _steamGameDao;

  // Backs getXbnUserDao, which spells the prefix Xbn while this field spells it xBN.
  private volatile XBNUserDao _xBNUserDao;

  // Backs getXbnGameUserDataDao and is filled once, then reused.
  private volatile XBNGameUserDataDao _xBNGameUserDataDao;

  // Backs getXbnEmeraldDao and is lazily created.
  private volatile XBNEmeraldDao _xBNEmeraldDao;

  // Backs getXbnAchievementDataDao and holds one instance per database object.
  private volatile XBNAchievementDataDao _xBNAchievementDataDao;

  // Backs getXbnAchievementProgressDao and is set at most once.
  private volatile XBNAchievementProgressDao _xBNAchievementProgressDao;

  // Backs getXbnAchievementProgressRequirementDao and is read unlocked after its first assignment.
  private volatile XBNAchievementProgressRequirementDao _xBNAchievementProgressRequirementDao;

  // Backs getXbnAchievementRarityDao and is built on first use.
  private volatile XBNAchievementRarityDao _xBNAchievementRarityDao;

  // Backs getXbnGameDataDao and stays null until requested.
  private volatile XBNGameDataDao _xBNGameDataDao;

  // Backs getXbnListDao and is assigned inside the getter's synchronized block only.
  private volatile XBNListDao _xBNListDao;

  // Backs getXbnListItemDao and holds a single XBNListItemDao_Impl.
  private volatile XBNListItemDao _xBNListItemDao;

  // Backs getPsnGameDataDao and is created lazily, then kept.
  private volatile PSNGameDataDao _pSNGameDataDao;

  // Backs getPsnGameGroupsDao. volatile covers the unlocked first check.
  private volatile PSNGameGroupsDao _pSNGameGroupsDao;

  // Backs getPsnGameUserGroupsDao and is filled once.
  private volatile PSNGameUserGroupsDao _pSNGameUserGroupsDao;

  // Backs getPsnGameUserDetailsDao and is null until first call.
  private volatile PSNGameUserDetailsDao _pSNGameUserDetailsDao;

  // Backs getPsnGameImageDao and holds one instance for this database.
  private volatile PSNGameImageDao _pSNGameImageDao;

  // Backs getPsnGameUserProgressDao and is assigned at most once.
  private volatile PSNGameUserProgressDao _pSNGameUserProgressDao;

  // Backs getPsnGameTrophyGroupsDao and is lazily built.
  private volatile PSNGameTrophyGroupsDao _pSNGameTrophyGroupsDao;

  // Backs getPsnGameUserTrophyGroupsDao and is read lock-free once set.
  private volatile PSNGameUserTrophyGroupsDao _pSNGameUserTrophyGroupsDao;

  // Backs getPsnTrophyGroupDao and is created on the first request.
  private volatile PSNTrophyGroupDao _pSNTrophyGroupDao;

  // Backs getPsnTrophyTotalsDao and stays null until then.
  private volatile PSNTrophyTotalsDao _pSNTrophyTotalsDao;

  // Backs getPsnTrophyUserGroupDao and holds a single instance.
  private volatile PSNTrophyUserGroupDao _pSNTrophyUserGroupDao;

  // Backs getPsnUserDao and is assigned under synchronized(this).
  private volatile PSNUserDao _pSNUserDao;

  // Backs getPsnUserTrophySummaryDao and is filled on first use.
  private volatile PSNUserTrophySummaryDao _pSNUserTrophySummaryDao;

  // Backs getPsnUserAvatarDao and is set once and kept.
  private volatile PSNUserAvatarDao _pSNUserAvatarDao;

  // Backs getPsnGameTrophyDao and is created lazily.
  private volatile PSNGameTrophyDao _pSNGameTrophyDao;

  // Backs getPsnGameUserTrophyDao and is null until first requested.
  private volatile PSNGameUserTrophyDao _pSNGameUserTrophyDao;

  // Backs getPsnListDao and holds one PSNListDao_Impl.
  private volatile PSNListDao _pSNListDao;

  // Backs getPsnListItemDao and is assigned at most once.
  private volatile PSNListItemDao _pSNListItemDao;

  // Backs getLikesDao and is built on the first call.
  private volatile LikesDao _likesDao;

  // Backs getUserConnectionDao and is read without locking once non-null.
  private volatile UserConnectionDao _userConnectionDao;

  // Backs getAutoAddedConnectionDao and is filled lazily.
  private volatile AutoAddedConnectionDao _autoAddedConnectionDao;

  // Backs getGameDao and holds the single GameDao_Impl for this database.
  private volatile GameDao _gameDao;

  // Backs getGameVideoDao and stays null until its first call.
  private volatile GameVideoDao _gameVideoDao;

  // Backs getCompanyDao and is set once under the lock.
  private volatile CompanyDao _companyDao;

  // Backs getExternalGameDao and is created on demand.
  private volatile ExternalGameDao _externalGameDao;

  // Backs getFranchiseDao and is kept after the first build.
  private volatile FranchiseDao _franchiseDao;

  // Backs getGameRatingDao and is assigned at most once.
  private volatile GameRatingDao _gameRatingDao;

  // Backs getGameReleaseDateDao and is lazily filled.
  private volatile GameReleaseDateDao _gameReleaseDateDao;

  // Backs getNewsArticleDao and is null until requested.
  private volatile NewsArticleDao _newsArticleDao;

  // Backs getNewsItemUserStatusDao, the last of the cached DAOs, and is built on first use.
  private volatile NewsItemUserStatusDao _newsItemUserStatusDao;

  // Builds the SQLite open helper that RoomDatabase uses for every connection to the file. The
  // delegate passed in supplies the create, drop, validate and lifecycle steps. The two strings
  // after it are what RoomOpenHelper compares with the identity row stored in the file, and the
  // first must equal the string that createAllTables inserts. Nothing is opened here; the first
  // getWritableDatabase or getReadableDatabase call starts the create or upgrade path.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // The 31 given to the delegate is the schema version that RoomOpenHelper compares with the
    // version stored in the file. Changing any CREATE statement, any expected column list in
    // onValidateSchema, or any primary-key position means raising this number and supplying a
    // migration from every older version still installed. Without one, the open either throws for
    // a missing migration or, where the configuration allows destructive fallback, drops all 62
    // entity tables and their rows.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(31) {
      // Runs for a file that has no schema yet, and again right after dropAllTables when
      // destructive recreation rebuilds everything. Every statement uses IF NOT EXISTS, so running
      // it over existing tables leaves them and their rows untouched even when their columns
      // differ from these statements; only onValidateSchema catches that. Each key is declared as
      // a table constraint, and no table here gets a foreign key or an extra index.
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // Keyed by TEXT id. Of its 23 columns only steamId, developerIdsCsv, publisherIdsCsv and
        // franchiseId accept null. Every other column, including the REAL userRating and
        // coverUpdatedAt, needs a value on insert, or SQLite rejects the row with a NOT NULL
        // constraint error.
        db.execSQL("CREATE TABLE IF NOT EXISTS `gamedata` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `developersCsv` TEXT NOT NULL, `publishersCsv` TEXT NOT NULL, `genresCsv` TEXT NOT NULL, `platformsCsv` TEXT NOT NULL, `esrb` INTEGER NOT NULL, `pegi` INTEGER NOT NULL, `originalReleaseDate` TEXT NOT NULL, `isDlc` INTEGER NOT NULL, `vrPlatformsCsv` TEXT NOT NULL, `wantedCounter` INTEGER NOT NULL, `isOnlyVr` INTEGER NOT NULL, `userRating` REAL NOT NULL, `description` TEXT NOT NULL, `categoryId` INTEGER NOT NULL, `steamId` TEXT, `gameModesCsv` TEXT NOT NULL, `seriesId` TEXT NOT NULL, `coverUpdatedAt` REAL NOT NULL, `developerIdsCsv` TEXT, `publisherIdsCsv` TEXT, `franchiseId` TEXT, PRIMARY KEY(`id`))");
        // One row per game and platform. Rows (g1, platform 1) and (g1, platform 2) coexist, but a
        // second (g1, platform 1) row collides with the first on the key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `gamerating` (`gameId` TEXT NOT NULL, `platform` INTEGER NOT NULL, `rating` INTEGER NOT NULL, PRIMARY KEY(`gameId`, `platform`))");
        // Keyed by the video's own id, so gameId may repeat and one game can have any number of
        // video rows. createdAt may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `video` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `type` INTEGER NOT NULL, `url` TEXT NOT NULL, `gameId` TEXT NOT NULL, `createdAt` INTEGER, PRIMARY KEY(`id`))");
        // id is stored but is not the key. Uniqueness comes from gameId, platform and region. Two
        // rows with different ids but the same g1, platform 1, region 2 cannot both exist, while
        // g1 on platform 1 in region 3 is a separate row. earlyAccessProgram is the only nullable
        // column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `releasedate` (`id` TEXT NOT NULL, `gameId` TEXT NOT NULL, `platform` INTEGER NOT NULL, `date` TEXT NOT NULL, `region` INTEGER NOT NULL, `timestamp` REAL NOT NULL, `earlyAccessProgram` INTEGER, PRIMARY KEY(`gameId`, `platform`, `region`))");
        // Keyed by id. avatarId is nullable, while username and the four service identity columns
        // are NOT NULL TEXT, so every row must carry a value in all five.
        db.execSQL("CREATE TABLE IF NOT EXISTS `userdata` (`id` TEXT NOT NULL, `username` TEXT NOT NULL, `psnUsername` TEXT NOT NULL, `xblxuid` TEXT NOT NULL, `xblGamertag` TEXT NOT NULL, `steamId` TEXT NOT NULL, `avatarId` INTEGER, `premiumTier` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // gameId and userId are the key. The table holds at most one row per gameId for each
        // userId.
        db.execSQL("CREATE TABLE IF NOT EXISTS `backloggame` (`gameId` TEXT NOT NULL, `id` TEXT NOT NULL, `platformsCsv` TEXT NOT NULL, `position` INTEGER NOT NULL, `userId` TEXT NOT NULL, PRIMARY KEY(`gameId`, `userId`))");
        // Three-part key of gameId, userId and platform. User u1 collecting g1 on platforms 1 and
        // 2 gives two rows. id is an ordinary column that the schema lets repeat, and collectedAt
        // may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `collectedgame` (`gameId` TEXT NOT NULL, `userId` TEXT NOT NULL, `platform` INTEGER NOT NULL, `id` TEXT NOT NULL, `collectedAt` INTEGER, PRIMARY KEY(`gameId`, `userId`, `platform`))");
        // Same key shape as collectedgame: one row per game, user and platform. duration is NOT
        // NULL, so a completion stored without a real duration still needs a number in it, while
        // completedAt may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `completedgame` (`gameId` TEXT NOT NULL, `userId` TEXT NOT NULL, `platform` INTEGER NOT NULL, `id` TEXT NOT NULL, `completedAt` INTEGER, `duration` INTEGER NOT NULL, PRIMARY KEY(`gameId`, `userId`, `platform`))");
        // `order` is an SQL keyword, which is why it is quoted with backticks; any hand-written
        // query on this table or on wantedgame must quote it the same way. The key of gameId,
        // userId and platform allows one favourite row per platform.
        db.execSQL("CREATE TABLE IF NOT EXISTS `favouriteGame` (`gameId` TEXT NOT NULL, `userId` TEXT NOT NULL, `platform` INTEGER NOT NULL, `order` INTEGER NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`gameId`, `userId`, `platform`))");
        // There is no id column; the key is the whole row: userId, year, gameId and runnerUp. A
        // user may hold several games for one year, and the same game twice in a year only with
        // two different runnerUp values.
        db.execSQL("CREATE TABLE IF NOT EXISTS `gameofyear` (`gameId` TEXT NOT NULL, `userId` TEXT NOT NULL, `year` INTEGER NOT NULL, `runnerUp` INTEGER NOT NULL, PRIMARY KEY(`userId`, `year`, `gameId`, `runnerUp`))");
        // Unlike collectedgame, platform is not part of the key of userId and gameId. User u1 can
        // therefore hold only one wanted row for g1 whatever platform it names, and a second row
        // for another platform hits the same key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `wantedgame` (`gameId` TEXT NOT NULL, `userId` TEXT NOT NULL, `platform` INTEGER NOT NULL, `order` INTEGER NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`userId`, `gameId`))");
        // Keyed by listId and userId, so each user has at most one display config per list id.
        // parentId is an ordinary column and does not widen the key. All twelve columns are NOT
        // NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `listdisplayconfig` (`listId` TEXT NOT NULL, `userId` TEXT NOT NULL, `parentId` TEXT NOT NULL, `backgroundImageId` TEXT NOT NULL, `backgroundLayout` INTEGER NOT NULL, `iconImageId` TEXT NOT NULL, `iconLayoutType` INTEGER NOT NULL, `iconSize` INTEGER NOT NULL, `titleColor` TEXT NOT NULL, `titleFocus` INTEGER NOT NULL, `titleLayout` INTEGER NOT NULL, `gameCoverSize` INTEGER NOT NULL, PRIMARY KEY(`listId`, `userId`))");
        // id alone is the key and userId is an ordinary column, so list ids must be unique across
        // every user held in the file. displayType, orderType and description are the nullable
        // columns.
        db.execSQL("CREATE TABLE IF NOT EXISTS `listdata` (`id` TEXT NOT NULL, `userId` TEXT NOT NULL, `name` TEXT NOT NULL, `gameIds` TEXT NOT NULL, `iconType` INTEGER NOT NULL, `isPublic` INTEGER NOT NULL, `layout` INTEGER NOT NULL, `listType` INTEGER NOT NULL, `displayType` INTEGER, `orderType` INTEGER, `ranked` INTEGER NOT NULL, `description` TEXT, `likeCounter` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The key of userId, gameId and ratingType lets a user hold one row per rating type for a
        // game. u1/g1 with types 0 and 1 are two rows, while a second u1/g1/0 row clashes on the
        // key. id is an ordinary column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `userrating` (`id` TEXT NOT NULL, `userId` TEXT NOT NULL, `gameId` TEXT NOT NULL, `ratingType` INTEGER NOT NULL, `rating` INTEGER NOT NULL, `createdAt` INTEGER, `updatedAt` INTEGER, `reviewTitle` TEXT, `reviewBody` TEXT, `reviewSummary` TEXT, `likeCounter` INTEGER NOT NULL, PRIMARY KEY(`userId`, `gameId`, `ratingType`))");
        // Keyed by id with userId as an ordinary column, so the schema does not limit a user to
        // one settings row. All 29 columns are NOT NULL, and headerFocus is the only REAL column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `displaysettings` (`id` TEXT NOT NULL, `collectionHiddenCsv` TEXT NOT NULL, `collectionOrderCsv` TEXT NOT NULL, `completedHiddenCsv` TEXT NOT NULL, `completedOrderCsv` TEXT NOT NULL, `colorSchemeId` INTEGER NOT NULL, `fontId` INTEGER NOT NULL, `header` INTEGER NOT NULL, `hiddenListsCsv` TEXT NOT NULL, `hiddenProfileItemsCsv` TEXT NOT NULL, `profileItemOrderCsv` TEXT NOT NULL, `homePage` INTEGER NOT NULL, `hideZeroAchievements` INTEGER NOT NULL, `hideZeroTrophies` INTEGER NOT NULL, `listOrderCsv` TEXT NOT NULL, `phoneThemeInt` INTEGER NOT NULL, `tabletThemeInt` INTEGER NOT NULL, `userId` TEXT NOT NULL, `syncPsn` INTEGER NOT NULL, `syncXbl` INTEGER NOT NULL, `syncSteam` INTEGER NOT NULL, `hiddenNewsItemsCsv` TEXT NOT NULL, `showHiddenPsnTrophies` INTEGER NOT NULL, `headerFocus` REAL NOT NULL, `listsLayoutJson` TEXT NOT NULL, `psnListOrderCsv` TEXT NOT NULL, `xbnListOrderCsv` TEXT NOT NULL, `hiddenPsnListsCsv` TEXT NOT NULL, `hiddenXbnListsCsv` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Holds only a TEXT id key and a NOT NULL userId.
        db.execSQL("CREATE TABLE IF NOT EXISTS `listdisplaysettings` (`id` TEXT NOT NULL, `userId` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Keyed by id. showNotifications is a NOT NULL integer, and userId and
        // wishlistIntervalsCsv are NOT NULL TEXT.
        db.execSQL("CREATE TABLE IF NOT EXISTS `notificationsettings` (`id` TEXT NOT NULL, `showNotifications` INTEGER NOT NULL, `userId` TEXT NOT NULL, `wishlistIntervalsCsv` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Keyed by id, with accountUUID as the only nullable column. friendCount and isPlus always
        // need integer values.
        db.execSQL("CREATE TABLE IF NOT EXISTS `psnuserdata` (`id` TEXT NOT NULL, `onlineId` TEXT NOT NULL, `aboutMe` TEXT NOT NULL, `friendCount` INTEGER NOT NULL, `accountUUID` TEXT, `isPlus` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // platform is declared TEXT here, while collectedgame and the other user game tables
        // declare it INTEGER. detail, iconUrl and lastUpdatedDateTime accept null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `psngame` (`id` TEXT NOT NULL, `hasTrophyGroups` INTEGER NOT NULL, `detail` TEXT, `name` TEXT NOT NULL, `platform` TEXT NOT NULL, `iconUrl` TEXT, `lastUpdatedDateTime` INTEGER, PRIMARY KEY(`id`))");
        // gameId is the only key column and the table has no user column, so each game has at most
        // one row of bronze, silver, gold and platinum counts.
        db.execSQL("CREATE TABLE IF NOT EXISTS `psntrophytotals` (`gameId` TEXT NOT NULL, `bronze` INTEGER NOT NULL, `silver` INTEGER NOT NULL, `gold` INTEGER NOT NULL, `platinum` INTEGER NOT NULL, PRIMARY KEY(`gameId`))");
        // userId and size are the key, so each user has one avatar row per size.
        db.execSQL("CREATE TABLE IF NOT EXISTS `psnuseravatar` (`userId` TEXT NOT NULL, `size` TEXT NOT NULL, `url` TEXT NOT NULL, PRIMARY KEY(`userId`, `size`))");
        // Keyed by userId alone, giving at most one summary row per user. level, progress, tier
        // and the four counts are all NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `psnusertrophysum` (`userId` TEXT NOT NULL, `level` INTEGER NOT NULL, `progress` INTEGER NOT NULL, `bronze` INTEGER NOT NULL, `silver` INTEGER NOT NULL, `gold` INTEGER NOT NULL, `platinum` INTEGER NOT NULL, `tier` INTEGER NOT NULL, PRIMARY KEY(`userId`))");
        // Keyed per game and per user, gameId then userId, so one game stored for u1 and for u2 is
        // two rows. psntrophytotals, by contrast, has one row per game.
        db.execSQL("CREATE TABLE IF NOT EXISTS `psngameuserprogress` (`gameId` TEXT NOT NULL, `userId` TEXT NOT NULL, `progress` INTEGER NOT NULL, `bronze` INTEGER NOT NULL, `silver` INTEGER NOT NULL, `gold` INTEGER NOT NULL, `platinum` INTEGER NOT NULL, PRIMARY KEY(`gameId`, `userId`))");
        // Keyed by its own id. areaxId, serviceId and service are ordinary columns, so the schema
        // does not stop two rows from pointing the same areaxId at the same service.
        db.execSQL("CREATE TABLE IF NOT EXISTS `externalgame` (`id` TEXT NOT NULL, `areaxId` TEXT NOT NULL, `serviceId` TEXT NOT NULL, `service` INTEGER NOT NULL, `url` TEXT NOT NULL, `alternateId` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // id is the key, and articleId is a separate ordinary column, so one articleId may be
        // stored under more than one id. publishedAt is REAL; imageUrl, gameId, gameReleaseDate
        // and publisherName may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `newsarticle` (`id` TEXT NOT NULL, `articleId` TEXT NOT NULL, `publisher` INTEGER NOT NULL, `imageUrl` TEXT, `gameId` TEXT, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `publishedAt` REAL NOT NULL, `url` TEXT NOT NULL, `userNews` INTEGER NOT NULL, `isReview` INTEGER NOT NULL, `reviewScore` INTEGER NOT NULL, `gameReleaseDate` TEXT, `publisherName` TEXT, `isVideo` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Each link row has its own id. newsId and gameId are ordinary columns, so an article can
        // link to many games and the schema does not forbid the same pair twice.
        db.execSQL("CREATE TABLE IF NOT EXISTS `newsgamelink` (`id` TEXT NOT NULL, `newsId` TEXT NOT NULL, `gameId` TEXT NOT NULL, `gameName` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Keyed by gameId only, with no user column, so there is at most one details row per game.
        // playDuration is TEXT rather than a number, and firstPlayedAt and lastPlayedAt may be
        // null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `psngameuserdetails` (`gameId` TEXT NOT NULL, `titleId` TEXT NOT NULL, `name` TEXT NOT NULL, `localizedName` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `localizedImageUrl` TEXT NOT NULL, `firstPlayedAt` INTEGER, `lastPlayedAt` INTEGER, `playCount` INTEGER NOT NULL, `playDuration` TEXT NOT NULL, `category` TEXT NOT NULL, PRIMARY KEY(`gameId`))");
        // Key gameId then type, so a game keeps one url per image type. titleId is an ordinary
        // column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `psngameimage` (`gameId` TEXT NOT NULL, `titleId` TEXT NOT NULL, `type` TEXT NOT NULL, `url` TEXT NOT NULL, PRIMARY KEY(`gameId`, `type`))");
        // Keyed by xuid. All five columns are NOT NULL, avatarUrl included.
        db.execSQL("CREATE TABLE IF NOT EXISTS `xbluserdata` (`xuid` TEXT NOT NULL, `gamerTag` TEXT NOT NULL, `avatarUrl` TEXT NOT NULL, `gamerScore` INTEGER NOT NULL, `tenureLevel` INTEGER NOT NULL, PRIMARY KEY(`xuid`))");
        // Keyed by id. dateLastPlayed is the one nullable column; the current and max counters and
        // progress are NOT NULL integers.
        db.execSQL("CREATE TABLE IF NOT EXISTS `xblgameuserdata` (`id` TEXT NOT NULL, `currentAchievements` INTEGER NOT NULL, `currentGamerScore` INTEGER NOT NULL, `maxGamerScore` INTEGER NOT NULL, `maxAchievements` INTEGER NOT NULL, `dateLastPlayed` INTEGER, `progress` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Keyed by id, and all six columns are NOT NULL TEXT.
        db.execSQL("CREATE TABLE IF NOT EXISTS `xblgamedata` (`id` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `name` TEXT NOT NULL, `modernTitleId` TEXT NOT NULL, `devicesCsv` TEXT NOT NULL, `bingId` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Keyed by gameId. All five columns are NOT NULL TEXT, with platform stored as TEXT as in
        // psngame.
        db.execSQL("CREATE TABLE IF NOT EXISTS `psngamegroups` (`gameId` TEXT NOT NULL, `name` TEXT NOT NULL, `detail` TEXT NOT NULL, `iconUrl` TEXT NOT NULL, `platform` TEXT NOT NULL, PRIMARY KEY(`gameId`))");
        // The TEXT id is the key, while trophyId and gameId are ordinary columns, so the same
        // trophyId number can appear under many games. trophyIconUrl and trophyGroupId may be
        // null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `psngametrophy` (`id` TEXT NOT NULL, `trophyId` INTEGER NOT NULL, `gameId` TEXT NOT NULL, `hidden` INTEGER NOT NULL, `trophyType` TEXT NOT NULL, `trophyName` TEXT NOT NULL, `trophyDetail` TEXT NOT NULL, `trophyIconUrl` TEXT, `trophyGroupId` TEXT, PRIMARY KEY(`id`))");
        // Two columns: at most one row per gameId, holding a NOT NULL hasTrophyGroups integer.
        db.execSQL("CREATE TABLE IF NOT EXISTS `psngametrophygroups` (`gameId` TEXT NOT NULL, `hasTrophyGroups` INTEGER NOT NULL, PRIMARY KEY(`gameId`))");
        // Keyed by gameId. hidden, progress and the four counts are all NOT NULL integers.
        db.execSQL("CREATE TABLE IF NOT EXISTS `psngameusergroups` (`gameId` TEXT NOT NULL, `hidden` INTEGER NOT NULL, `progress` INTEGER NOT NULL, `bronze` INTEGER NOT NULL, `silver` INTEGER NOT NULL, `gold` INTEGER NOT NULL, `platinum` INTEGER NOT NULL, PRIMARY KEY(`gameId`))");
        // Keyed by TEXT id. earnedRate is a NOT NULL REAL. progressRawValue and progressPercentage
        // are REAL columns that may be null, and dateEarned and progressedAt are nullable
        // integers. hasProgressStats is always required.
        db.execSQL("CREATE TABLE IF NOT EXISTS `psngameusertrophy` (`id` TEXT NOT NULL, `trophyId` INTEGER NOT NULL, `gameId` TEXT NOT NULL, `hidden` INTEGER NOT NULL, `earnedRate` REAL NOT NULL, `trophyType` TEXT NOT NULL, `trophyEarned` INTEGER NOT NULL, `dateEarned` INTEGER, `progressRawValue` REAL, `progressPercentage` REAL, `progressedAt` INTEGER, `hasProgressStats` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Same two-column shape as psngametrophygroups, kept as a separate table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `psngameusertrophygroups` (`gameId` TEXT NOT NULL, `hasTrophyGroups` INTEGER NOT NULL, PRIMARY KEY(`gameId`))");
        // Key groupId then gameId, so a group id reused by two games gives two rows. All nine
        // columns are NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `psntrophygroup` (`groupId` TEXT NOT NULL, `gameId` TEXT NOT NULL, `groupName` TEXT NOT NULL, `groupIconUrl` TEXT NOT NULL, `groupDetail` TEXT NOT NULL, `bronze` INTEGER NOT NULL, `silver` INTEGER NOT NULL, `gold` INTEGER NOT NULL, `platinum` INTEGER NOT NULL, PRIMARY KEY(`groupId`, `gameId`))");
        // gameId is declared first, but the key is groupId then gameId, the same key order as
        // psntrophygroup.
        db.execSQL("CREATE TABLE IF NOT EXISTS `psntrophyusergroup` (`gameId` TEXT NOT NULL, `groupId` TEXT NOT NULL, `progress` INTEGER NOT NULL, `bronze` INTEGER NOT NULL, `silver` INTEGER NOT NULL, `gold` INTEGER NOT NULL, `platinum` INTEGER NOT NULL, PRIMARY KEY(`groupId`, `gameId`))");
        // Key gameId then the INTEGER id, so achievement ids only need to be unique within one
        // game. All twelve columns are NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `xblachievement` (`gameId` TEXT NOT NULL, `id` INTEGER NOT NULL, `customId` TEXT NOT NULL, `achievementName` TEXT NOT NULL, `unlocked` INTEGER NOT NULL, `isRevoked` INTEGER NOT NULL, `unlockedDescription` TEXT NOT NULL, `lockedDescription` TEXT NOT NULL, `gamerScore` INTEGER NOT NULL, `progressStateString` TEXT NOT NULL, `imageUnlockedUrl` TEXT NOT NULL, `imageId` INTEGER NOT NULL, PRIMARY KEY(`gameId`, `id`))");
        // Same two-part key shape as xblachievement, with the second column named achievementId.
        // dateUnlocked may be null. The score column here is spelled gamerscore, not gamerScore.
        db.execSQL("CREATE TABLE IF NOT EXISTS `xblachievementprogress` (`gameId` TEXT NOT NULL, `achievementId` INTEGER NOT NULL, `customId` TEXT NOT NULL, `unlocked` INTEGER NOT NULL, `dateUnlocked` INTEGER, `gamerscore` INTEGER NOT NULL, PRIMARY KEY(`gameId`, `achievementId`))");
        // Three-part key of id, gameId and achievementId, so one requirement id may recur across
        // achievements or games. currentProgress may be null, while targetValue is a NOT NULL
        // REAL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `xblachievementprogressreq` (`id` TEXT NOT NULL, `gameId` TEXT NOT NULL, `achievementId` INTEGER NOT NULL, `customId` TEXT NOT NULL, `currentProgress` REAL, `targetValue` REAL NOT NULL, `ruleParticipationType` TEXT NOT NULL, `operationType` TEXT NOT NULL, `valueType` TEXT NOT NULL, PRIMARY KEY(`id`, `gameId`, `achievementId`))");
        // Key gameId then achievementId. percentageGamersEarned is a NOT NULL REAL, and every
        // other column is NOT NULL as well.
        db.execSQL("CREATE TABLE IF NOT EXISTS `xblachievementrarity` (`gameId` TEXT NOT NULL, `achievementId` INTEGER NOT NULL, `customId` TEXT NOT NULL, `rarity` TEXT NOT NULL, `percentageGamersEarned` REAL NOT NULL, `unlocked` INTEGER NOT NULL, `gamerscore` INTEGER NOT NULL, PRIMARY KEY(`gameId`, `achievementId`))");
        // avatarId is NOT NULL here but nullable in userdata, so copying a userdata row with no
        // avatar into this table needs a value. The key is userId, connectionType and ownerId, so
        // one owner holds each user once per connection type.
        db.execSQL("CREATE TABLE IF NOT EXISTS `userconnection` (`userId` TEXT NOT NULL, `ownerId` TEXT NOT NULL, `avatarId` INTEGER NOT NULL, `username` TEXT NOT NULL, `connectionType` INTEGER NOT NULL, `psnId` TEXT, `xbnId` TEXT, `steamId` TEXT, `premiumTier` INTEGER NOT NULL, PRIMARY KEY(`userId`, `connectionType`, `ownerId`))");
        // itemId and type are the key. The same itemId under two different types keeps two
        // rows.
        db.execSQL("CREATE TABLE IF NOT EXISTS `likes` (`itemId` TEXT NOT NULL, `type` INTEGER NOT NULL, PRIMARY KEY(`itemId`, `type`))");
        // appId is an INTEGER key, unlike the TEXT keys elsewhere. Because it is declared INTEGER
        // and is the only key column, SQLite uses it as the rowid, so inserting a non-integer
        // value fails. iconUrl and logoUrl may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `steamgame` (`appId` INTEGER NOT NULL, `hasCommunityVisibleStats` INTEGER NOT NULL, `iconUrl` TEXT, `logoUrl` TEXT, `name` TEXT NOT NULL, `playtimeTotal` INTEGER NOT NULL, `playtimeTwoWeeks` INTEGER NOT NULL, PRIMARY KEY(`appId`))");
        // Keyed by TEXT steamId. lastLogoffTimestamp and timeCreated are REAL, and profileUrl and
        // the three avatar url columns may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `steamuser` (`steamId` TEXT NOT NULL, `profileUrl` TEXT, `avatarFullUrl` TEXT, `avatarMediumUrl` TEXT, `avatarUrl` TEXT, `communityVisibilityState` INTEGER NOT NULL, `lastLogoffTimestamp` REAL NOT NULL, `personaName` TEXT NOT NULL, `personaState` INTEGER NOT NULL, `primaryClanId` TEXT NOT NULL, `profileState` INTEGER NOT NULL, `timeCreated` REAL NOT NULL, PRIMARY KEY(`steamId`))");
        // Both columns form the key, so a user appears at most once per service and the row holds
        // nothing else.
        db.execSQL("CREATE TABLE IF NOT EXISTS `auto_connection` (`userId` TEXT NOT NULL, `service` INTEGER NOT NULL, PRIMARY KEY(`userId`, `service`))");
        // Key settingsId then profileType, both TEXT: one layout and one column count per profile
        // type within a settings id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `profile_layout_setting` (`settingsId` TEXT NOT NULL, `profileType` TEXT NOT NULL, `layout` INTEGER NOT NULL, `numberOfColumns` INTEGER NOT NULL, PRIMARY KEY(`settingsId`, `profileType`))");
        // Key id then gameId. A franchise with three games is three rows that share id and repeat
        // name.
        db.execSQL("CREATE TABLE IF NOT EXISTS `franchise` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `gameId` TEXT NOT NULL, PRIMARY KEY(`id`, `gameId`))");
        // Key newsId then userId: at most one status per article per user. updatedAt is REAL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `news_item_user_status` (`newsId` TEXT NOT NULL, `userStatus` INTEGER NOT NULL, `updatedAt` REAL NOT NULL, `userId` TEXT NOT NULL, PRIMARY KEY(`newsId`, `userId`))");
        // Has its own id key. newsId and franchiseId are ordinary columns, the same link pattern
        // as newsgamelink.
        db.execSQL("CREATE TABLE IF NOT EXISTS `news_franchise_link` (`id` TEXT NOT NULL, `newsId` TEXT NOT NULL, `franchiseId` TEXT NOT NULL, `franchiseName` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Keyed by TEXT id. igdbId, countryCode and foundedAt are NOT NULL integers outside the
        // key, so the schema does not keep igdbId unique.
        db.execSQL("CREATE TABLE IF NOT EXISTS `company` (`id` TEXT NOT NULL, `igdbId` INTEGER NOT NULL, `name` TEXT NOT NULL, `countryCode` INTEGER NOT NULL, `foundedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // orientation is the whole key, so there is at most one row per orientation value whatever
        // its parentId or type. The three padding columns are REAL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `psn_platinum_list_config` (`orientation` INTEGER NOT NULL, `parentId` TEXT NOT NULL, `type` INTEGER NOT NULL, `showPlatinum` INTEGER NOT NULL, `showLogo` INTEGER NOT NULL, `showIcon` INTEGER NOT NULL, `showEarnedDate` INTEGER NOT NULL, `showRarity` INTEGER NOT NULL, `showBackground` INTEGER NOT NULL, `showName` INTEGER NOT NULL, `numberOfColumns` INTEGER NOT NULL, `staggeredPadding` REAL NOT NULL, `horizontalPadding` REAL NOT NULL, `verticalPadding` REAL NOT NULL, PRIMARY KEY(`orientation`))");
        // Keyed by id. name is an ordinary column, so two tags of one user may share a name.
        db.execSQL("CREATE TABLE IF NOT EXISTS `list_tag` (`id` TEXT NOT NULL, `userId` TEXT NOT NULL, `name` TEXT NOT NULL, `colorHex` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Has its own id key. tagId, itemId and itemParentId are ordinary columns, so the schema
        // allows the same tag on the same item more than once.
        db.execSQL("CREATE TABLE IF NOT EXISTS `list_tag_link` (`id` TEXT NOT NULL, `userId` TEXT NOT NULL, `tagId` TEXT NOT NULL, `itemId` TEXT NOT NULL, `itemParentId` TEXT NOT NULL, `itemType` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // gameId and userId are the key, so the table keeps one custom row per game for each
        // user.
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_game_custom_data` (`gameId` TEXT NOT NULL, `userId` TEXT NOT NULL, `cover` INTEGER NOT NULL, `artwork` INTEGER NOT NULL, `landscapeArtwork` INTEGER NOT NULL, `logo` INTEGER NOT NULL, `reviewArtwork` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`gameId`, `userId`))");
        // Keyed by id, with filterJsonStr as the only nullable column. displayType is NOT NULL
        // here, although listdata lets its displayType be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `psn_list` (`id` TEXT NOT NULL, `userId` TEXT NOT NULL, `type` INTEGER NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `icon` INTEGER NOT NULL, `ranked` INTEGER NOT NULL, `displayType` INTEGER NOT NULL, `filterJsonStr` TEXT, PRIMARY KEY(`id`))");
        // Keyed by id. listId and position are ordinary NOT NULL columns, so ordering within a
        // list depends on position values that the schema does not keep unique.
        db.execSQL("CREATE TABLE IF NOT EXISTS `psn_list_item` (`id` TEXT NOT NULL, `userId` TEXT NOT NULL, `listId` TEXT NOT NULL, `itemId` TEXT NOT NULL, `name` TEXT NOT NULL, `type` INTEGER NOT NULL, `iconUrl` TEXT NOT NULL, `detail` TEXT NOT NULL, `position` INTEGER NOT NULL, `itemType` INTEGER NOT NULL, `gameId` TEXT NOT NULL, `trophyId` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Column for column the same definition as psn_list, kept in its own table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `xbn_list` (`id` TEXT NOT NULL, `userId` TEXT NOT NULL, `type` INTEGER NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `icon` INTEGER NOT NULL, `ranked` INTEGER NOT NULL, `displayType` INTEGER NOT NULL, `filterJsonStr` TEXT, PRIMARY KEY(`id`))");
        // Same as psn_list_item, except that the last INTEGER column is achievementId rather than
        // trophyId.
        db.execSQL("CREATE TABLE IF NOT EXISTS `xbn_list_item` (`id` TEXT NOT NULL, `userId` TEXT NOT NULL, `listId` TEXT NOT NULL, `itemId` TEXT NOT NULL, `name` TEXT NOT NULL, `type` INTEGER NOT NULL, `iconUrl` TEXT NOT NULL, `detail` TEXT NOT NULL, `position` INTEGER NOT NULL, `itemType` INTEGER NOT NULL, `gameId` TEXT NOT NULL, `achievementId` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Keyed by gameId. dateEarned and dateStarted may be null, and percentageEarned is a NOT
        // NULL REAL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `xbn_emerald` (`gameId` TEXT NOT NULL, `gameName` TEXT NOT NULL, `dateEarned` INTEGER, `dateStarted` INTEGER, `percentageEarned` REAL NOT NULL, `gameImageUrl` TEXT NOT NULL, PRIMARY KEY(`gameId`))");
        // room_master_table is left out of every entity list. dropAllTables, clearAllTables and
        // the invalidation tracker all skip it, so the identity row survives a wipe of the data.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row under this fixed id even if the statement runs
        // twice. The stored string must equal the first string given to RoomOpenHelper; when the
        // two differ, the open fails the identity check instead of reading tables of another
        // shape.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6c7bc8254f90d9000337db9b11b09990')");
      }

      // Drops every entity table named in createAllTables, in the same order. It runs when the
      // configuration allows destructive recreation, and createAllTables then rebuilds the tables
      // empty. room_master_table is not dropped; the following create rewrites its row. DROP TABLE
      // IF EXISTS tolerates tables that an older schema never had, so the drop works against any
      // earlier version.
      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // Once these statements run, the rows are gone for good. A migration supplied for the old
        // version would have kept them; this path is taken only when no such migration is found
        // and destruction is allowed.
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
        db.execSQL("DROP TABLE IF EXISTS `psn_platinum_list_config`");
        db.execSQL("DROP TABLE IF EXISTS `list_tag`");
        db.execSQL("DROP TABLE IF EXISTS `list_tag_link`");
        db.execSQL("DROP TABLE IF EXISTS `user_game_custom_data`");
        db.execSQL("DROP TABLE IF EXISTS `psn_list`");
        db.execSQL("DROP TABLE IF EXISTS `psn_list_item`");
        db.execSQL("DROP TABLE IF EXISTS `xbn_list`");
        db.execSQL("DROP TABLE IF EXISTS `xbn_list_item`");
        db.execSQL("DROP TABLE IF EXISTS `xbn_emerald`");
        // The callbacks run only after all 62 drops, so a listener sees a database with no entity
        // tables. mCallbacks is read into a local once, and a null list skips the loop.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            // Each registered callback is told about the destructive step in list order. An
            // exception thrown here propagates and stops both the remaining callbacks and the
            // recreate that would follow.
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Called once on a new file, after the tables exist and the identity row is written, so a
      // callback can insert seed rows into any entity table. Callbacks run in list order, and an
      // exception from one propagates and stops the rest.
      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      // Runs on every open, after any create or migration. mDatabase is set first so that code
      // reached from the tracker setup or from a callback finds this connection already recorded.
      // The tracker is then prepared on it, and user callbacks run last.
      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        mDatabase = db;
        // Must come before the callbacks, so they run against a database whose change tracking is
        // already set up on this connection.
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      // Called before migrations run. It removes the sync triggers that full-text tables use, so
      // migration SQL can change tables without those triggers firing. None of the CREATE
      // statements here declares a full-text table.
      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Empty: nothing is restored or adjusted after the migrations finish.
      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      // Compares the actual structure of each table in the file with the structure expected here,
      // table by table in createAllTables order, and returns at the first mismatch. Only one table
      // is reported per failure: if gamerating and video were both wrong, only gamerating appears.
      // RoomOpenHelper turns a false result into an exception that stops the open, so one column
      // with the wrong type, nullability or key position blocks the whole database.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // The Column arguments are the name, declared type, NOT NULL flag, key position counted
        // from 1 (0 for a column outside the key), default value, and where the definition came
        // from. The map is keyed by name, so the order of the puts does not matter, and its
        // capacity of 23 matches the column count.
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
        // steamId is the first column here with false as its NOT NULL flag. A file where the
        // column was made NOT NULL would fail the comparison just as a missing column would.
        _columnsGamedata.put("steamId", new TableInfo.Column("steamId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGamedata.put("gameModesCsv", new TableInfo.Column("gameModesCsv", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGamedata.put("seriesId", new TableInfo.Column("seriesId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGamedata.put("coverUpdatedAt", new TableInfo.Column("coverUpdatedAt", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGamedata.put("developerIdsCsv", new TableInfo.Column("developerIdsCsv", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGamedata.put("publisherIdsCsv", new TableInfo.Column("publisherIdsCsv", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGamedata.put("franchiseId", new TableInfo.Column("franchiseId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets mean the table must have no foreign keys and no indices; one added to the
        // file by a migration makes the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysGamedata = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGamedata = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGamedata = new TableInfo("gamedata", _columnsGamedata, _foreignKeysGamedata, _indicesGamedata);
        final TableInfo _existingGamedata = TableInfo.read(db, "gamedata");
        if (!_infoGamedata.equals(_existingGamedata)) {
          // The message names the table and the class the expectation came from, then prints both
          // descriptions, so a failure log shows the expected and found columns side by side.
          return new RoomOpenHelper.ValidationResult(false, "gamedata(com.fenlerel.core_storage.entity.game.GameDataEntity).\n"
                  + " Expected:\n" + _infoGamedata + "\n"
                  + " Found:\n" + _existingGamedata);
        }
        // gameId has key position 1 and platform position 2, matching PRIMARY KEY(`gameId`,
        // `platform`). Swapping those two numbers alone fails validation, because each column's
        // key position is part of the comparison.
        final HashMap<String, TableInfo.Column> _columnsGamerating = new HashMap<String, TableInfo.Column>(3);
        _columnsGamerating.put("gameId", new TableInfo.Column("gameId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGamerating.put("platform", new TableInfo.Column("platform", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGamerating.put("rating", new TableInfo.Column("rating", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGamerating = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGamerating = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGamerating = new TableInfo("gamerating", _columnsGamerating, _foreignKeysGamerating, _indicesGamerating);
        final TableInfo _existingGamerating = TableInfo.read(db, "gamerating");
        if (!_infoGamerating.equals(_existingGamerating)) {
          return new RoomOpenHelper.ValidationResult(false, "gamerating(com.fenlerel.core_storage.entity.game.GameRatingEntity).\n"
                  + " Expected:\n" + _infoGamerating + "\n"
                  + " Found:\n" + _existingGamerating);
        }
        // Only id has a non-zero key position. createdAt is the one column with false as its NOT
        // NULL flag, and gameId at position 0 is an ordinary column.
        final HashMap<String, TableInfo.Column> _columnsVideo = new HashMap<String, TableInfo.Column>(6);
        _columnsVideo.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideo.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideo.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideo.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideo.put("gameId", new TableInfo.Column("gameId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideo.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVideo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVideo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVideo = new TableInfo("video", _columnsVideo, _foreignKeysVideo, _indicesVideo);
        final TableInfo _existingVideo = TableInfo.read(db, "video");
        if (!_infoVideo.equals(_existingVideo)) {
          return new RoomOpenHelper.ValidationResult(false, "video(com.fenlerel.core_storage.entity.game.GameVideoEntity).\n"
                  + " Expected:\n" + _infoVideo + "\n"
                  + " Found:\n" + _existingVideo);
        }
        // id is first among the columns yet has position 0. The key positions 1, 2 and 3 go to
        // gameId, platform and region, taken from the order of the key clause, not from the column
        // order.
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
        final TableInfo _infoReleasedate = new TableInfo("releasedate", _columnsReleasedate, _foreignKeysReleasedate, _indicesReleasedate);
        final TableInfo _existingReleasedate = TableInfo.read(db, "releasedate");
        if (!_infoReleasedate.equals(_existingReleasedate)) {
          return new RoomOpenHelper.ValidationResult(false, "releasedate(com.fenlerel.core_storage.entity.game.GameReleaseDateEntity).\n"
                  + " Expected:\n" + _infoReleasedate + "\n"
                  + " Found:\n" + _existingReleasedate);
        }
        // The map expects eight columns, with only avatarId flagged nullable. An extra column left
        // in the file by an older schema would make the maps differ and fail the open.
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
        final TableInfo _infoUserdata = new TableInfo("userdata", _columnsUserdata, _foreignKeysUserdata, _indicesUserdata);
        final TableInfo _existingUserdata = TableInfo.read(db, "userdata");
        if (!_infoUserdata.equals(_existingUserdata)) {
          return new RoomOpenHelper.ValidationResult(false, "userdata(com.fenlerel.core_storage.entity.user.UserDataEntity).\n"
                  + " Expected:\n" + _infoUserdata + "\n"
                  + " Found:\n" + _existingUserdata);
        }
        // Capacity 5 matches the five columns. position is an ordinary NOT NULL integer, so the
        // schema does not stop two backlog rows of one user from sharing a position value.
        final HashMap<String, TableInfo.Column> _columnsBackloggame = new HashMap<String, TableInfo.Column>(5);
        // gameId and userId make the key here, while id at position 0 is an ordinary column.
        _columnsBackloggame.put("gameId", new TableInfo.Column("gameId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackloggame.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackloggame.put("platformsCsv", new TableInfo.Column("platformsCsv", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackloggame.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackloggame.put("userId", new TableInfo.Column("userId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBackloggame = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBackloggame = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBackloggame = new TableInfo("backloggame", _columnsBackloggame, _foreignKeysBackloggame, _indicesBackloggame);
        final TableInfo _existingBackloggame = TableInfo.read(db, "backloggame");
        if (!_infoBackloggame.equals(_existingBackloggame)) {
          return new RoomOpenHelper.ValidationResult(false, "backloggame(com.fenlerel.core_storage.entity.user.backlog.BacklogGameDataEntity).\n"
                  + " Expected:\n" + _infoBackloggame + "\n"
                  + " Found:\n" + _existingBackloggame);
        }
        // Positions 1, 2 and 3 go to gameId, userId and platform. collectedAt is the only column
        // expected to allow null.
        final HashMap<String, TableInfo.Column> _columnsCollectedgame = new HashMap<String, TableInfo.Column>(5);
        _columnsCollectedgame.put("gameId", new TableInfo.Column("gameId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectedgame.put("userId", new TableInfo.Column("userId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectedgame.put("platform", new TableInfo.Column("platform", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectedgame.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectedgame.put("collectedAt", new TableInfo.Column("collectedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCollectedgame = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCollectedgame = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCollectedgame = new TableInfo("collectedgame", _columnsCollectedgame, _foreignKeysCollectedgame, _indicesCollectedgame);
        final TableInfo _existingCollectedgame = TableInfo.read(db, "collectedgame");
        if (!_infoCollectedgame.equals(_existingCollectedgame)) {
          return new RoomOpenHelper.ValidationResult(false, "collectedgame(com.fenlerel.core_storage.entity.user.collection.CollectedGameDataEntity).\n"
                  + " Expected:\n" + _infoCollectedgame + "\n"
                  + " Found:\n" + _existingCollectedgame);
        }
        // The same three key positions as collectedgame. completedAt is flagged nullable and
        // duration is not, and a migration that flips either fails here.
        final HashMap<String, TableInfo.Column> _columnsCompletedgame = new HashMap<String, TableInfo.Column>(6);
        _columnsCompletedgame.put("gameId", new TableInfo.Column("gameId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompletedgame.put("userId", new TableInfo.Column("userId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompletedgame.put("platform", new TableInfo.Column("platform", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompletedgame.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompletedgame.put("completedAt", new TableInfo.Column("completedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompletedgame.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCompletedgame = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCompletedgame = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCompletedgame = new TableInfo("completedgame", _columnsCompletedgame, _foreignKeysCompletedgame, _indicesCompletedgame);
        final TableInfo _existingCompletedgame = TableInfo.read(db, "completedgame");
        if (!_infoCompletedgame.equals(_existingCompletedgame)) {
          return new RoomOpenHelper.ValidationResult(false, "completedgame(com.fenlerel.core_storage.entity.user.completed.CompletedGameDataEntity).\n"
                  + " Expected:\n" + _infoCompletedgame + "\n"
                  + " Found:\n" + _existingCompletedgame);
        }
        // Looked up as favouriteGame with a capital G, the same spelling used in the CREATE, DROP
        // and DELETE statements. SQLite matches table names without regard to case.
        final HashMap<String, TableInfo.Column> _columnsFavouriteGame = new HashMap<String, TableInfo.Column>(5);
        _columnsFavouriteGame.put("gameId", new TableInfo.Column("gameId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavouriteGame.put("userId", new TableInfo.Column("userId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavouriteGame.put("platform", new TableInfo.Column("platform", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavouriteGame.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavouriteGame.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavouriteGame = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFavouriteGame = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFavouriteGame = new TableInfo("favouriteGame", _columnsFavouriteGame, _foreignKeysFavouriteGame, _indicesFavouriteGame);
        final TableInfo _existingFavouriteGame = TableInfo.read(db, "favouriteGame");
        if (!_infoFavouriteGame.equals(_existingFavouriteGame)) {
          return new RoomOpenHelper.ValidationResult(false, "favouriteGame(com.fenlerel.core_storage.entity.user.favourite.FavouriteGameDataEntity).\n"
                  + " Expected:\n" + _infoFavouriteGame + "\n"
                  + " Found:\n" + _existingFavouriteGame);
        }
        // gameId is the first column but has key position 3, after userId (1) and year (2), with
        // runnerUp last at 4. All four columns are key columns and none allows null.
        final HashMap<String, TableInfo.Column> _columnsGameofyear = new HashMap<String, TableInfo.Column>(4);
        _columnsGameofyear.put("gameId", new TableInfo.Column("gameId", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameofyear.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameofyear.put("year", new TableInfo.Column("year", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameofyear.put("runnerUp", new TableInfo.Column("runnerUp", "INTEGER", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGameofyear = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGameofyear = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGameofyear = new TableInfo("gameofyear", _columnsGameofyear, _foreignKeysGameofyear, _indicesGameofyear);
        final TableInfo _existingGameofyear = TableInfo.read(db, "gameofyear");
        if (!_infoGameofyear.equals(_existingGameofyear)) {
          return new RoomOpenHelper.ValidationResult(false, "gameofyear(com.fenlerel.core_storage.entity.user.goty.GameOfTheYearDataEntity).\n"
                  + " Expected:\n" + _infoGameofyear + "\n"
                  + " Found:\n" + _existingGameofyear);
        }
        // Only userId (1) and gameId (2) carry key positions. platform is 0, which is what makes
        // wantedgame one row per user and game, unlike the per-platform collectedgame.
        final HashMap<String, TableInfo.Column> _columnsWantedgame = new HashMap<String, TableInfo.Column>(5);
        _columnsWantedgame.put("gameId", new TableInfo.Column("gameId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWantedgame.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWantedgame.put("platform", new TableInfo.Column("platform", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWantedgame.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWantedgame.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWantedgame = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWantedgame = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWantedgame = new TableInfo("wantedgame", _columnsWantedgame, _foreignKeysWantedgame, _indicesWantedgame);
        final TableInfo _existingWantedgame = TableInfo.read(db, "wantedgame");
        if (!_infoWantedgame.equals(_existingWantedgame)) {
          return new RoomOpenHelper.ValidationResult(false, "wantedgame(com.fenlerel.core_storage.entity.user.wishlist.WantedGameDataEntity).\n"
                  + " Expected:\n" + _infoWantedgame + "\n"
                  + " Found:\n" + _existingWantedgame);
        }
        // Positions 1 and 2 go to listId and userId. Every one of the twelve columns is flagged
        // NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsListdisplayconfig = new HashMap<String, TableInfo.Column>(12);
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
        _columnsListdisplayconfig.put("gameCoverSize", new TableInfo.Column("gameCoverSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysListdisplayconfig = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesListdisplayconfig = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoListdisplayconfig = new TableInfo("listdisplayconfig", _columnsListdisplayconfig, _foreignKeysListdisplayconfig, _indicesListdisplayconfig);
        final TableInfo _existingListdisplayconfig = TableInfo.read(db, "listdisplayconfig");
        if (!_infoListdisplayconfig.equals(_existingListdisplayconfig)) {
          return new RoomOpenHelper.ValidationResult(false, "listdisplayconfig(com.fenlerel.core_storage.entity.user.ListDisplayConfigEntity).\n"
                  + " Expected:\n" + _infoListdisplayconfig + "\n"
                  + " Found:\n" + _existingListdisplayconfig);
        }
        // id is the single key column. displayType, orderType and description are flagged
        // nullable, and the other ten columns are not.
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
        final TableInfo _infoListdata = new TableInfo("listdata", _columnsListdata, _foreignKeysListdata, _indicesListdata);
        final TableInfo _existingListdata = TableInfo.read(db, "listdata");
        if (!_infoListdata.equals(_existingListdata)) {
          return new RoomOpenHelper.ValidationResult(false, "listdata(com.fenlerel.core_storage.entity.user.ListDataEntity).\n"
                  + " Expected:\n" + _infoListdata + "\n"
                  + " Found:\n" + _existingListdata);
        }
        // id is listed first with position 0. The key positions go to userId, gameId and
        // ratingType in that order. Five of the eleven columns may be null: createdAt, updatedAt
        // and the three review columns.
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
        final TableInfo _infoUserrating = new TableInfo("userrating", _columnsUserrating, _foreignKeysUserrating, _indicesUserrating);
        final TableInfo _existingUserrating = TableInfo.read(db, "userrating");
        if (!_infoUserrating.equals(_existingUserrating)) {
          return new RoomOpenHelper.ValidationResult(false, "userrating(com.fenlerel.core_storage.entity.user.rating.UserRatingDataEntity).\n"
                  + " Expected:\n" + _infoUserrating + "\n"
                  + " Found:\n" + _existingUserrating);
        }
        // Twenty-nine columns, every one flagged NOT NULL. A new nullable setting is therefore a
        // schema change that fails this check until a migration creates that column with matching
        // nullability.
        final HashMap<String, TableInfo.Column> _columnsDisplaysettings = new HashMap<String, TableInfo.Column>(29);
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
        _columnsDisplaysettings.put("headerFocus", new TableInfo.Column("headerFocus", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDisplaysettings.put("listsLayoutJson", new TableInfo.Column("listsLayoutJson", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDisplaysettings.put("psnListOrderCsv", new TableInfo.Column("psnListOrderCsv", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDisplaysettings.put("xbnListOrderCsv", new TableInfo.Column("xbnListOrderCsv", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDisplaysettings.put("hiddenPsnListsCsv", new TableInfo.Column("hiddenPsnListsCsv", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDisplaysettings.put("hiddenXbnListsCsv", new TableInfo.Column("hiddenXbnListsCsv", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDisplaysettings = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDisplaysettings = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDisplaysettings = new TableInfo("displaysettings", _columnsDisplaysettings, _foreignKeysDisplaysettings, _indicesDisplaysettings);
        final TableInfo _existingDisplaysettings = TableInfo.read(db, "displaysettings");
        if (!_infoDisplaysettings.equals(_existingDisplaysettings)) {
          return new RoomOpenHelper.ValidationResult(false, "displaysettings(com.fenlerel.core_storage.entity.settings.DisplaySettingsDataEntity).\n"
                  + " Expected:\n" + _infoDisplaysettings + "\n"
                  + " Found:\n" + _existingDisplaysettings);
        }
        // Only two columns are expected, id as key and userId as an ordinary column.
        final HashMap<String, TableInfo.Column> _columnsListdisplaysettings = new HashMap<String, TableInfo.Column>(2);
        _columnsListdisplaysettings.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListdisplaysettings.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysListdisplaysettings = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesListdisplaysettings = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoListdisplaysettings = new TableInfo("listdisplaysettings", _columnsListdisplaysettings, _foreignKeysListdisplaysettings, _indicesListdisplaysettings);
        final TableInfo _existingListdisplaysettings = TableInfo.read(db, "listdisplaysettings");
        if (!_infoListdisplaysettings.equals(_existingListdisplaysettings)) {
          return new RoomOpenHelper.ValidationResult(false, "listdisplaysettings(com.fenlerel.core_storage.entity.settings.ListDisplaySettingsDataEntity).\n"
                  + " Expected:\n" + _infoListdisplaysettings + "\n"
                  + " Found:\n" + _existingListdisplaysettings);
        }
        // id is the key. The other three columns are all flagged NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsNotificationsettings = new HashMap<String, TableInfo.Column>(4);
        _columnsNotificationsettings.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationsettings.put("showNotifications", new TableInfo.Column("showNotifications", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationsettings.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationsettings.put("wishlistIntervalsCsv", new TableInfo.Column("wishlistIntervalsCsv", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotificationsettings = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotificationsettings = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotificationsettings = new TableInfo("notificationsettings", _columnsNotificationsettings, _foreignKeysNotificationsettings, _indicesNotificationsettings);
        final TableInfo _existingNotificationsettings = TableInfo.read(db, "notificationsettings");
        if (!_infoNotificationsettings.equals(_existingNotificationsettings)) {
          return new RoomOpenHelper.ValidationResult(false, "notificationsettings(com.fenlerel.core_storage.entity.settings.NotificationSettingsEntity).\n"
                  + " Expected:\n" + _infoNotificationsettings + "\n"
                  + " Found:\n" + _existingNotificationsettings);
        }
        // accountUUID is the only column flagged nullable. A file where friendCount or isPlus
        // allows null would fail.
        final HashMap<String, TableInfo.Column> _columnsPsnuserdata = new HashMap<String, TableInfo.Column>(6);
        _columnsPsnuserdata.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPsnuserdata.put("onlineId", new TableInfo.Column("onlineId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPsnuserdata.put("aboutMe", new TableInfo.Column("aboutMe", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPsnuserdata.put("friendCount", new TableInfo.Column("friendCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPsnuserdata.put("accountUUID", new TableInfo.Column("accountUUID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPsnuserdata.put("isPlus", new TableInfo.Column("isPlus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPsnuserdata = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPsnuserdata = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPsnuserdata = new TableInfo("psnuserdata", _columnsPsnuserdata, _foreignKeysPsnuserdata, _indicesPsnuserdata);
        final TableInfo _existingPsnuserdata = TableInfo.read(db, "psnuserdata");
        if (!_infoPsnuserdata.equals(_existingPsnuserdata)) {
          return new RoomOpenHelper.ValidationResult(false, "psnuserdata(com.fenlerel.core_storage.entity.psn.user.PSNUserDataEntity).\n"
                  + " Expected:\n" + _infoPsnuserdata + "\n"
                  + " Found:\n" + _existingPsnuserdata);
        }
        // platform is expected as TEXT. detail, iconUrl and lastUpdatedDateTime are flagged
        // nullable.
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
        final TableInfo _infoPsngame = new TableInfo("psngame", _columnsPsngame, _foreignKeysPsngame, _indicesPsngame);
        final TableInfo _existingPsngame = TableInfo.read(db, "psngame");
        if (!_infoPsngame.equals(_existingPsngame)) {
          return new RoomOpenHelper.ValidationResult(false, "psngame(com.fenlerel.core_storage.entity.psn.game.PSNGameDataEntity).\n"
                  + " Expected:\n" + _infoPsngame + "\n"
                  + " Found:\n" + _existingPsngame);
        }
        // gameId is the only key column, and the four counts are NOT NULL INTEGER columns.
        final HashMap<String, TableInfo.Column> _columnsPsntrophytotals = new HashMap<String, TableInfo.Column>(5);
        _columnsPsntrophytotals.put("gameId", new TableInfo.Column("gameId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPsntrophytotals.put("bronze", new TableInfo.Column("bronze", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPsntrophytotals.put("silver", new TableInfo.Column("silver", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPsntrophytotals.put("gold", new TableInfo.Column("gold", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPsntrophytotals.put("platinum", new TableInfo.Column("platinum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPsntrophytotals = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPsntrophytotals = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPsntrophytotals = new TableInfo("psntrophytotals", _columnsPsntrophytotals, _foreignKeysPsntrophytotals, _indicesPsntrophytotals);
        final TableInfo _existingPsntrophytotals = TableInfo.read(db, "psntrophytotals");
        if (!_infoPsntrophytotals.equals(_existingPsntrophytotals)) {
          return new RoomOpenHelper.ValidationResult(false, "psntrophytotals(com.fenlerel.core_storage.entity.psn.game.PSNTrophyTotalsEntity).\n"
                  + " Expected:\n" + _infoPsntrophytotals + "\n"
                  + " Found:\n" + _existingPsntrophytotals);
        }
        // Three NOT NULL TEXT columns. url is the only one outside the key, so replacing the
        // avatar of one size changes just that row.
        final HashMap<String, TableInfo.Column> _columnsPsnuseravatar = new HashMap<String, TableInfo.Column>(3);
        _columnsPsnuseravatar.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // size has position 2: the second part of the key.
        _columnsPsnuseravatar.put("size", new TableInfo.Column("size", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPsnuseravatar.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPsnuseravatar = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPsnuseravatar = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPsnuseravatar = new TableInfo("psnuseravatar", _columnsPsnuseravatar, _foreignKeysPsnuseravatar, _indicesPsnuseravatar);
        final TableInfo _existingPsnuseravatar = TableInfo.read(db, "psnuseravatar");
        if (!_infoPsnuseravatar.equals(_existingPsnuseravatar)) {
          return new RoomOpenHelper.ValidationResult(false, "psnuseravatar(com.fenlerel.core_storage.entity.psn.user.PSNUserAvatarEntity).\n"
                  + " Expected:\n" + _infoPsnuseravatar + "\n"
                  + " Found:\n" + _existingPsnuseravatar);
        }
        // userId is the single key column, and the other seven columns are NOT NULL integers.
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
        final TableInfo _infoPsnusertrophysum = new TableInfo("psnusertrophysum", _columnsPsnusertrophysum, _foreignKeysPsnusertrophysum, _indicesPsnusertrophysum);
        final TableInfo _existingPsnusertrophysum = TableInfo.read(db, "psnusertrophysum");
        if (!_infoPsnusertrophysum.equals(_existingPsnusertrophysum)) {
          return new RoomOpenHelper.ValidationResult(false, "psnusertrophysum(com.fenlerel.core_storage.entity.psn.user.PSNUserTrophySummaryEntity).\n"
                  + " Expected:\n" + _infoPsnusertrophysum + "\n"
                  + " Found:\n" + _existingPsnusertrophysum);
        }
        // gameId is key position 1 and userId position 2, which makes progress rows per game per
        // user.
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
        final TableInfo _infoPsngameuserprogress = new TableInfo("psngameuserprogress", _columnsPsngameuserprogress, _foreignKeysPsngameuserprogress, _indicesPsngameuserprogress);
        final TableInfo _existingPsngameuserprogress = TableInfo.read(db, "psngameuserprogress");
        if (!_infoPsngameuserprogress.equals(_existingPsngameuserprogress)) {
          return new RoomOpenHelper.ValidationResult(false, "psngameuserprogress(com.fenlerel.core_storage.entity.psn.game.PSNGameUserProgressEntity).\n"
                  + " Expected:\n" + _infoPsngameuserprogress + "\n"
                  + " Found:\n" + _existingPsngameuserprogress);
        }
        // id is the key. areaxId, serviceId, service, url and alternateId are all NOT NULL and
        // outside the key.
        final HashMap<String, TableInfo.Column> _columnsExternalgame = new HashMap<String, TableInfo.Column>(6);
        _columnsExternalgame.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExternalgame.put("areaxId", new TableInfo.Column("areaxId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExternalgame.put("serviceId", new TableInfo.Column("serviceId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExternalgame.put("service", new TableInfo.Column("service", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExternalgame.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExternalgame.put("alternateId", new TableInfo.Column("alternateId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExternalgame = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesExternalgame = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoExternalgame = new TableInfo("externalgame", _columnsExternalgame, _foreignKeysExternalgame, _indicesExternalgame);
        final TableInfo _existingExternalgame = TableInfo.read(db, "externalgame");
        if (!_infoExternalgame.equals(_existingExternalgame)) {
          return new RoomOpenHelper.ValidationResult(false, "externalgame(com.fenlerel.core_storage.entity.game.ExternalGameEntity).\n"
                  + " Expected:\n" + _infoExternalgame + "\n"
                  + " Found:\n" + _existingExternalgame);
        }
        // Fifteen columns. Only id has a key position, and imageUrl, gameId, gameReleaseDate and
        // publisherName are the ones flagged nullable.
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
        final TableInfo _infoNewsarticle = new TableInfo("newsarticle", _columnsNewsarticle, _foreignKeysNewsarticle, _indicesNewsarticle);
        final TableInfo _existingNewsarticle = TableInfo.read(db, "newsarticle");
        if (!_infoNewsarticle.equals(_existingNewsarticle)) {
          return new RoomOpenHelper.ValidationResult(false, "newsarticle(com.fenlerel.core_storage.entity.news.NewsArticleEntity).\n"
                  + " Expected:\n" + _infoNewsarticle + "\n"
                  + " Found:\n" + _existingNewsarticle);
        }
        // Four NOT NULL columns, with only id in the key.
        final HashMap<String, TableInfo.Column> _columnsNewsgamelink = new HashMap<String, TableInfo.Column>(4);
        _columnsNewsgamelink.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsgamelink.put("newsId", new TableInfo.Column("newsId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsgamelink.put("gameId", new TableInfo.Column("gameId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsgamelink.put("gameName", new TableInfo.Column("gameName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNewsgamelink = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNewsgamelink = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNewsgamelink = new TableInfo("newsgamelink", _columnsNewsgamelink, _foreignKeysNewsgamelink, _indicesNewsgamelink);
        final TableInfo _existingNewsgamelink = TableInfo.read(db, "newsgamelink");
        if (!_infoNewsgamelink.equals(_existingNewsgamelink)) {
          return new RoomOpenHelper.ValidationResult(false, "newsgamelink(com.fenlerel.core_storage.entity.news.NewsGameLinkEntity).\n"
                  + " Expected:\n" + _infoNewsgamelink + "\n"
                  + " Found:\n" + _existingNewsgamelink);
        }
        // gameId is the whole key. firstPlayedAt and lastPlayedAt are the nullable columns, and
        // playDuration is expected as TEXT.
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
        final TableInfo _infoPsngameuserdetails = new TableInfo("psngameuserdetails", _columnsPsngameuserdetails, _foreignKeysPsngameuserdetails, _indicesPsngameuserdetails);
        final TableInfo _existingPsngameuserdetails = TableInfo.read(db, "psngameuserdetails");
        if (!_infoPsngameuserdetails.equals(_existingPsngameuserdetails)) {
          return new RoomOpenHelper.ValidationResult(false, "psngameuserdetails(com.fenlerel.core_storage.entity.psn.game.PSNGameUserDetailsEntity).\n"
                  + " Expected:\n" + _infoPsngameuserdetails + "\n"
                  + " Found:\n" + _existingPsngameuserdetails);
        }
        // Key positions 1 and 2 go to gameId and type; titleId and url are ordinary NOT NULL
        // columns.
        final HashMap<String, TableInfo.Column> _columnsPsngameimage = new HashMap<String, TableInfo.Column>(4);
        _columnsPsngameimage.put("gameId", new TableInfo.Column("gameId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPsngameimage.put("titleId", new TableInfo.Column("titleId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPsngameimage.put("type", new TableInfo.Column("type", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPsngameimage.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPsngameimage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPsngameimage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPsngameimage = new TableInfo("psngameimage", _columnsPsngameimage, _foreignKeysPsngameimage, _indicesPsngameimage);
        final TableInfo _existingPsngameimage = TableInfo.read(db, "psngameimage");
        if (!_infoPsngameimage.equals(_existingPsngameimage)) {
          return new RoomOpenHelper.ValidationResult(false, "psngameimage(com.fenlerel.core_storage.entity.psn.game.PSNGameImageEntity).\n"
                  + " Expected:\n" + _infoPsngameimage + "\n"
                  + " Found:\n" + _existingPsngameimage);
        }
        // xuid is the key, and all five columns are flagged NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsXbluserdata = new HashMap<String, TableInfo.Column>(5);
        _columnsXbluserdata.put("xuid", new TableInfo.Column("xuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsXbluserdata.put("gamerTag", new TableInfo.Column("gamerTag", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsXbluserdata.put("avatarUrl", new TableInfo.Column("avatarUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsXbluserdata.put("gamerScore", new TableInfo.Column("gamerScore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsXbluserdata.put("tenureLevel", new TableInfo.Column("tenureLevel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysXbluserdata = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesXbluserdata = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoXbluserdata = new TableInfo("xbluserdata", _columnsXbluserdata, _foreignKeysXbluserdata, _indicesXbluserdata);
        final TableInfo _existingXbluserdata = TableInfo.read(db, "xbluserdata");
        if (!_infoXbluserdata.equals(_existingXbluserdata)) {
          return new RoomOpenHelper.ValidationResult(false, "xbluserdata(com.fenlerel.core_storage.entity.xbn.user.XBNUserDataEntity).\n"
                  + " Expected:\n" + _infoXbluserdata + "\n"
                  + " Found:\n" + _existingXbluserdata);
        }
        // id is the key, and dateLastPlayed is the only column flagged nullable.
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
        final TableInfo _infoXblgameuserdata = new TableInfo("xblgameuserdata", _columnsXblgameuserdata, _foreignKeysXblgameuserdata, _indicesXblgameuserdata);
        final TableInfo _existingXblgameuserdata = TableInfo.read(db, "xblgameuserdata");
        if (!_infoXblgameuserdata.equals(_existingXblgameuserdata)) {
          return new RoomOpenHelper.ValidationResult(false, "xblgameuserdata(com.fenlerel.core_storage.entity.xbn.game.XBNGameUserDataEntity).\n"
                  + " Expected:\n" + _infoXblgameuserdata + "\n"
                  + " Found:\n" + _existingXblgameuserdata);
        }
        // Six NOT NULL TEXT columns, keyed by id.
        final HashMap<String, TableInfo.Column> _columnsXblgamedata = new HashMap<String, TableInfo.Column>(6);
        _columnsXblgamedata.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsXblgamedata.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsXblgamedata.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsXblgamedata.put("modernTitleId", new TableInfo.Column("modernTitleId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsXblgamedata.put("devicesCsv", new TableInfo.Column("devicesCsv", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsXblgamedata.put("bingId", new TableInfo.Column("bingId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysXblgamedata = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesXblgamedata = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoXblgamedata = new TableInfo("xblgamedata", _columnsXblgamedata, _foreignKeysXblgamedata, _indicesXblgamedata);
        final TableInfo _existingXblgamedata = TableInfo.read(db, "xblgamedata");
        if (!_infoXblgamedata.equals(_existingXblgamedata)) {
          return new RoomOpenHelper.ValidationResult(false, "xblgamedata(com.fenlerel.core_storage.entity.xbn.game.XBNGameDataEntity).\n"
                  + " Expected:\n" + _infoXblgamedata + "\n"
                  + " Found:\n" + _existingXblgamedata);
        }
        // gameId is the key, and the four other TEXT columns are NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsPsngamegroups = new HashMap<String, TableInfo.Column>(5);
        _columnsPsngamegroups.put("gameId", new TableInfo.Column("gameId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPsngamegroups.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPsngamegroups.put("detail", new TableInfo.Column("detail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPsngamegroups.put("iconUrl", new TableInfo.Column("iconUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPsngamegroups.put("platform", new TableInfo.Column("platform", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPsngamegroups = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPsngamegroups = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPsngamegroups = new TableInfo("psngamegroups", _columnsPsngamegroups, _foreignKeysPsngamegroups, _indicesPsngamegroups);
        final TableInfo _existingPsngamegroups = TableInfo.read(db, "psngamegroups");
        if (!_infoPsngamegroups.equals(_existingPsngamegroups)) {
          return new RoomOpenHelper.ValidationResult(false, "psngamegroups(com.fenlerel.core_storage.entity.psn.game.PSNGameGroupsEntity).\n"
                  + " Expected:\n" + _infoPsngamegroups + "\n"
                  + " Found:\n" + _existingPsngamegroups);
        }
        // id is the TEXT key. trophyIconUrl and trophyGroupId are flagged nullable, and trophyId
        // is an INTEGER outside the key.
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
        final TableInfo _infoPsngametrophy = new TableInfo("psngametrophy", _columnsPsngametrophy, _foreignKeysPsngametrophy, _indicesPsngametrophy);
        final TableInfo _existingPsngametrophy = TableInfo.read(db, "psngametrophy");
        if (!_infoPsngametrophy.equals(_existingPsngametrophy)) {
          return new RoomOpenHelper.ValidationResult(false, "psngametrophy(com.fenlerel.core_storage.entity.psn.trophy.PSNGameTrophyEntity).\n"
                  + " Expected:\n" + _infoPsngametrophy + "\n"
                  + " Found:\n" + _existingPsngametrophy);
        }
        // Two columns, both NOT NULL. psngameusertrophygroups below is checked against exactly the
        // same description under its own name.
        final HashMap<String, TableInfo.Column> _columnsPsngametrophygroups = new HashMap<String, TableInfo.Column>(2);
        _columnsPsngametrophygroups.put("gameId", new TableInfo.Column("gameId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPsngametrophygroups.put("hasTrophyGroups", new TableInfo.Column("hasTrophyGroups", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPsngametrophygroups = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPsngametrophygroups = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPsngametrophygroups = new TableInfo("psngametrophygroups", _columnsPsngametrophygroups, _foreignKeysPsngametrophygroups, _indicesPsngametrophygroups);
        final TableInfo _existingPsngametrophygroups = TableInfo.read(db, "psngametrophygroups");
        if (!_infoPsngametrophygroups.equals(_existingPsngametrophygroups)) {
          return new RoomOpenHelper.ValidationResult(false, "psngametrophygroups(com.fenlerel.core_storage.entity.psn.game.PSNGameTrophyGroupsEntity).\n"
                  + " Expected:\n" + _infoPsngametrophygroups + "\n"
                  + " Found:\n" + _existingPsngametrophygroups);
        }
        // gameId is the key, and the six integer columns are all NOT NULL.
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
        final TableInfo _infoPsngameusergroups = new TableInfo("psngameusergroups", _columnsPsngameusergroups, _foreignKeysPsngameusergroups, _indicesPsngameusergroups);
        final TableInfo _existingPsngameusergroups = TableInfo.read(db, "psngameusergroups");
        if (!_infoPsngameusergroups.equals(_existingPsngameusergroups)) {
          return new RoomOpenHelper.ValidationResult(false, "psngameusergroups(com.fenlerel.core_storage.entity.psn.game.PSNGameUserGroupsEntity).\n"
                  + " Expected:\n" + _infoPsngameusergroups + "\n"
                  + " Found:\n" + _existingPsngameusergroups);
        }
        // Twelve columns keyed by id. The nullable flags sit on dateEarned, progressRawValue,
        // progressPercentage and progressedAt only.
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
        final TableInfo _infoPsngameusertrophy = new TableInfo("psngameusertrophy", _columnsPsngameusertrophy, _foreignKeysPsngameusertrophy, _indicesPsngameusertrophy);
        final TableInfo _existingPsngameusertrophy = TableInfo.read(db, "psngameusertrophy");
        if (!_infoPsngameusertrophy.equals(_existingPsngameusertrophy)) {
          return new RoomOpenHelper.ValidationResult(false, "psngameusertrophy(com.fenlerel.core_storage.entity.psn.trophy.PSNGameUserTrophyEntity).\n"
                  + " Expected:\n" + _infoPsngameusertrophy + "\n"
                  + " Found:\n" + _existingPsngameusertrophy);
        }
        // The two tables with this shape are checked separately, so a change to the shape needs a
        // migration step for each of them.
        final HashMap<String, TableInfo.Column> _columnsPsngameusertrophygroups = new HashMap<String, TableInfo.Column>(2);
        _columnsPsngameusertrophygroups.put("gameId", new TableInfo.Column("gameId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPsngameusertrophygroups.put("hasTrophyGroups", new TableInfo.Column("hasTrophyGroups", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPsngameusertrophygroups = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPsngameusertrophygroups = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPsngameusertrophygroups = new TableInfo("psngameusertrophygroups", _columnsPsngameusertrophygroups, _foreignKeysPsngameusertrophygroups, _indicesPsngameusertrophygroups);
        final TableInfo _existingPsngameusertrophygroups = TableInfo.read(db, "psngameusertrophygroups");
        if (!_infoPsngameusertrophygroups.equals(_existingPsngameusertrophygroups)) {
          return new RoomOpenHelper.ValidationResult(false, "psngameusertrophygroups(com.fenlerel.core_storage.entity.psn.game.PSNGameUserTrophyGroupsEntity).\n"
                  + " Expected:\n" + _infoPsngameusertrophygroups + "\n"
                  + " Found:\n" + _existingPsngameusertrophygroups);
        }
        // groupId is key position 1 and gameId position 2. All nine columns are NOT NULL.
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
        final TableInfo _infoPsntrophygroup = new TableInfo("psntrophygroup", _columnsPsntrophygroup, _foreignKeysPsntrophygroup, _indicesPsntrophygroup);
        final TableInfo _existingPsntrophygroup = TableInfo.read(db, "psntrophygroup");
        if (!_infoPsntrophygroup.equals(_existingPsntrophygroup)) {
          return new RoomOpenHelper.ValidationResult(false, "psntrophygroup(com.fenlerel.core_storage.entity.psn.game.PSNTrophyGroupEntity).\n"
                  + " Expected:\n" + _infoPsntrophygroup + "\n"
                  + " Found:\n" + _existingPsntrophygroup);
        }
        // gameId is put first but has key position 2, and groupId has position 1, matching PRIMARY
        // KEY(`groupId`, `gameId`). The key positions come from the key clause, not from the order
        // of the puts.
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
        final TableInfo _infoPsntrophyusergroup = new TableInfo("psntrophyusergroup", _columnsPsntrophyusergroup, _foreignKeysPsntrophyusergroup, _indicesPsntrophyusergroup);
        final TableInfo _existingPsntrophyusergroup = TableInfo.read(db, "psntrophyusergroup");
        if (!_infoPsntrophyusergroup.equals(_existingPsntrophyusergroup)) {
          return new RoomOpenHelper.ValidationResult(false, "psntrophyusergroup(com.fenlerel.core_storage.entity.psn.game.PSNTrophyUserGroupEntity).\n"
                  + " Expected:\n" + _infoPsntrophyusergroup + "\n"
                  + " Found:\n" + _existingPsntrophyusergroup);
        }
        // gameId is key position 1 and the INTEGER id position 2. All twelve columns are NOT NULL.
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
        final TableInfo _infoXblachievement = new TableInfo("xblachievement", _columnsXblachievement, _foreignKeysXblachievement, _indicesXblachievement);
        final TableInfo _existingXblachievement = TableInfo.read(db, "xblachievement");
        if (!_infoXblachievement.equals(_existingXblachievement)) {
          return new RoomOpenHelper.ValidationResult(false, "xblachievement(com.fenlerel.core_storage.entity.xbn.achievement.XBNAchievementDataEntity).\n"
                  + " Expected:\n" + _infoXblachievement + "\n"
                  + " Found:\n" + _existingXblachievement);
        }
        // The expected map uses the exact spelling gamerscore, while xblachievement expects
        // gamerScore, so column lists copied between the two need care. dateUnlocked is the
        // nullable column.
        final HashMap<String, TableInfo.Column> _columnsXblachievementprogress = new HashMap<String, TableInfo.Column>(6);
        _columnsXblachievementprogress.put("gameId", new TableInfo.Column("gameId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsXblachievementprogress.put("achievementId", new TableInfo.Column("achievementId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsXblachievementprogress.put("customId", new TableInfo.Column("customId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsXblachievementprogress.put("unlocked", new TableInfo.Column("unlocked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsXblachievementprogress.put("dateUnlocked", new TableInfo.Column("dateUnlocked", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsXblachievementprogress.put("gamerscore", new TableInfo.Column("gamerscore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysXblachievementprogress = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesXblachievementprogress = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoXblachievementprogress = new TableInfo("xblachievementprogress", _columnsXblachievementprogress, _foreignKeysXblachievementprogress, _indicesXblachievementprogress);
        final TableInfo _existingXblachievementprogress = TableInfo.read(db, "xblachievementprogress");
        if (!_infoXblachievementprogress.equals(_existingXblachievementprogress)) {
          return new RoomOpenHelper.ValidationResult(false, "xblachievementprogress(com.fenlerel.core_storage.entity.xbn.achievement.XBNAchievementProgressEntity).\n"
                  + " Expected:\n" + _infoXblachievementprogress + "\n"
                  + " Found:\n" + _existingXblachievementprogress);
        }
        // Positions 1 to 3 go to id, gameId and achievementId. currentProgress is flagged
        // nullable, and targetValue is not.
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
        final TableInfo _infoXblachievementprogressreq = new TableInfo("xblachievementprogressreq", _columnsXblachievementprogressreq, _foreignKeysXblachievementprogressreq, _indicesXblachievementprogressreq);
        final TableInfo _existingXblachievementprogressreq = TableInfo.read(db, "xblachievementprogressreq");
        if (!_infoXblachievementprogressreq.equals(_existingXblachievementprogressreq)) {
          return new RoomOpenHelper.ValidationResult(false, "xblachievementprogressreq(com.fenlerel.core_storage.entity.xbn.achievement.XBNAchievementProgressRequirementEntity).\n"
                  + " Expected:\n" + _infoXblachievementprogressreq + "\n"
                  + " Found:\n" + _existingXblachievementprogressreq);
        }
        // Key positions 1 and 2 go to gameId and achievementId. percentageGamersEarned is expected
        // as REAL.
        final HashMap<String, TableInfo.Column> _columnsXblachievementrarity = new HashMap<String, TableInfo.Column>(7);
        _columnsXblachievementrarity.put("gameId", new TableInfo.Column("gameId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsXblachievementrarity.put("achievementId", new TableInfo.Column("achievementId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsXblachievementrarity.put("customId", new TableInfo.Column("customId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsXblachievementrarity.put("rarity", new TableInfo.Column("rarity", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsXblachievementrarity.put("percentageGamersEarned", new TableInfo.Column("percentageGamersEarned", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsXblachievementrarity.put("unlocked", new TableInfo.Column("unlocked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsXblachievementrarity.put("gamerscore", new TableInfo.Column("gamerscore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysXblachievementrarity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesXblachievementrarity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoXblachievementrarity = new TableInfo("xblachievementrarity", _columnsXblachievementrarity, _foreignKeysXblachievementrarity, _indicesXblachievementrarity);
        final TableInfo _existingXblachievementrarity = TableInfo.read(db, "xblachievementrarity");
        if (!_infoXblachievementrarity.equals(_existingXblachievementrarity)) {
          return new RoomOpenHelper.ValidationResult(false, "xblachievementrarity(com.fenlerel.core_storage.entity.xbn.achievement.XBNAchievementRarityEntity).\n"
                  + " Expected:\n" + _infoXblachievementrarity + "\n"
                  + " Found:\n" + _existingXblachievementrarity);
        }
        // Key positions are userId 1, connectionType 2 and ownerId 3, although ownerId is the
        // second column created. psnId, xbnId and steamId are the columns flagged nullable.
        final HashMap<String, TableInfo.Column> _columnsUserconnection = new HashMap<String, TableInfo.Column>(9);
        _columnsUserconnection.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserconnection.put("ownerId", new TableInfo.Column("ownerId", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserconnection.put("avatarId", new TableInfo.Column("avatarId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserconnection.put("username", new TableInfo.Column("username", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserconnection.put("connectionType", new TableInfo.Column("connectionType", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserconnection.put("psnId", new TableInfo.Column("psnId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserconnection.put("xbnId", new TableInfo.Column("xbnId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserconnection.put("steamId", new TableInfo.Column("steamId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserconnection.put("premiumTier", new TableInfo.Column("premiumTier", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserconnection = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserconnection = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserconnection = new TableInfo("userconnection", _columnsUserconnection, _foreignKeysUserconnection, _indicesUserconnection);
        final TableInfo _existingUserconnection = TableInfo.read(db, "userconnection");
        if (!_infoUserconnection.equals(_existingUserconnection)) {
          return new RoomOpenHelper.ValidationResult(false, "userconnection(com.fenlerel.core_storage.entity.community.UserConnectionEntity).\n"
                  + " Expected:\n" + _infoUserconnection + "\n"
                  + " Found:\n" + _existingUserconnection);
        }
        // Two columns, both in the key. There is no user column, so a like is stored per item and
        // type only.
        final HashMap<String, TableInfo.Column> _columnsLikes = new HashMap<String, TableInfo.Column>(2);
        _columnsLikes.put("itemId", new TableInfo.Column("itemId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // type has position 2, so it separates rows with equal itemId.
        _columnsLikes.put("type", new TableInfo.Column("type", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLikes = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLikes = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLikes = new TableInfo("likes", _columnsLikes, _foreignKeysLikes, _indicesLikes);
        final TableInfo _existingLikes = TableInfo.read(db, "likes");
        if (!_infoLikes.equals(_existingLikes)) {
          return new RoomOpenHelper.ValidationResult(false, "likes(com.fenlerel.core_storage.entity.community.LikeEntity).\n"
                  + " Expected:\n" + _infoLikes + "\n"
                  + " Found:\n" + _existingLikes);
        }
        // appId is expected as INTEGER with key position 1. iconUrl and logoUrl are flagged
        // nullable.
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
        final TableInfo _infoSteamgame = new TableInfo("steamgame", _columnsSteamgame, _foreignKeysSteamgame, _indicesSteamgame);
        final TableInfo _existingSteamgame = TableInfo.read(db, "steamgame");
        if (!_infoSteamgame.equals(_existingSteamgame)) {
          return new RoomOpenHelper.ValidationResult(false, "steamgame(com.fenlerel.core_storage.entity.steam.SteamGameEntity).\n"
                  + " Expected:\n" + _infoSteamgame + "\n"
                  + " Found:\n" + _existingSteamgame);
        }
        // steamId is the TEXT key. lastLogoffTimestamp and timeCreated are expected as REAL, and
        // the four url columns are flagged nullable.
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
        final TableInfo _infoSteamuser = new TableInfo("steamuser", _columnsSteamuser, _foreignKeysSteamuser, _indicesSteamuser);
        final TableInfo _existingSteamuser = TableInfo.read(db, "steamuser");
        if (!_infoSteamuser.equals(_existingSteamuser)) {
          return new RoomOpenHelper.ValidationResult(false, "steamuser(com.fenlerel.core_storage.entity.steam.SteamUserEntity).\n"
                  + " Expected:\n" + _infoSteamuser + "\n"
                  + " Found:\n" + _existingSteamuser);
        }
        // userId at position 1 and service at 2 make up the whole row.
        final HashMap<String, TableInfo.Column> _columnsAutoConnection = new HashMap<String, TableInfo.Column>(2);
        _columnsAutoConnection.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoConnection.put("service", new TableInfo.Column("service", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAutoConnection = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAutoConnection = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAutoConnection = new TableInfo("auto_connection", _columnsAutoConnection, _foreignKeysAutoConnection, _indicesAutoConnection);
        final TableInfo _existingAutoConnection = TableInfo.read(db, "auto_connection");
        if (!_infoAutoConnection.equals(_existingAutoConnection)) {
          return new RoomOpenHelper.ValidationResult(false, "auto_connection(com.fenlerel.core_storage.entity.community.AutoAddedConnectionEntity).\n"
                  + " Expected:\n" + _infoAutoConnection + "\n"
                  + " Found:\n" + _existingAutoConnection);
        }
        // settingsId and profileType hold key positions 1 and 2. layout and numberOfColumns are
        // NOT NULL integers.
        final HashMap<String, TableInfo.Column> _columnsProfileLayoutSetting = new HashMap<String, TableInfo.Column>(4);
        _columnsProfileLayoutSetting.put("settingsId", new TableInfo.Column("settingsId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileLayoutSetting.put("profileType", new TableInfo.Column("profileType", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileLayoutSetting.put("layout", new TableInfo.Column("layout", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileLayoutSetting.put("numberOfColumns", new TableInfo.Column("numberOfColumns", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProfileLayoutSetting = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProfileLayoutSetting = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProfileLayoutSetting = new TableInfo("profile_layout_setting", _columnsProfileLayoutSetting, _foreignKeysProfileLayoutSetting, _indicesProfileLayoutSetting);
        final TableInfo _existingProfileLayoutSetting = TableInfo.read(db, "profile_layout_setting");
        if (!_infoProfileLayoutSetting.equals(_existingProfileLayoutSetting)) {
          return new RoomOpenHelper.ValidationResult(false, "profile_layout_setting(com.fenlerel.core_storage.entity.settings.UserProfileLayoutSettingEntity).\n"
                  + " Expected:\n" + _infoProfileLayoutSetting + "\n"
                  + " Found:\n" + _existingProfileLayoutSetting);
        }
        // id is key position 1 and gameId position 2, so name sits outside the key and repeats on
        // every game row of a franchise.
        final HashMap<String, TableInfo.Column> _columnsFranchise = new HashMap<String, TableInfo.Column>(3);
        _columnsFranchise.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFranchise.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFranchise.put("gameId", new TableInfo.Column("gameId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFranchise = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFranchise = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFranchise = new TableInfo("franchise", _columnsFranchise, _foreignKeysFranchise, _indicesFranchise);
        final TableInfo _existingFranchise = TableInfo.read(db, "franchise");
        if (!_infoFranchise.equals(_existingFranchise)) {
          return new RoomOpenHelper.ValidationResult(false, "franchise(com.fenlerel.core_storage.entity.franchise.FranchiseEntity).\n"
                  + " Expected:\n" + _infoFranchise + "\n"
                  + " Found:\n" + _existingFranchise);
        }
        // newsId is key position 1 and userId position 2, although userId is the last column put.
        // updatedAt is expected as REAL.
        final HashMap<String, TableInfo.Column> _columnsNewsItemUserStatus = new HashMap<String, TableInfo.Column>(4);
        _columnsNewsItemUserStatus.put("newsId", new TableInfo.Column("newsId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsItemUserStatus.put("userStatus", new TableInfo.Column("userStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsItemUserStatus.put("updatedAt", new TableInfo.Column("updatedAt", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsItemUserStatus.put("userId", new TableInfo.Column("userId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNewsItemUserStatus = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNewsItemUserStatus = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNewsItemUserStatus = new TableInfo("news_item_user_status", _columnsNewsItemUserStatus, _foreignKeysNewsItemUserStatus, _indicesNewsItemUserStatus);
        final TableInfo _existingNewsItemUserStatus = TableInfo.read(db, "news_item_user_status");
        if (!_infoNewsItemUserStatus.equals(_existingNewsItemUserStatus)) {
          return new RoomOpenHelper.ValidationResult(false, "news_item_user_status(com.fenlerel.core_storage.entity.news.NewsItemUserStatusEntity).\n"
                  + " Expected:\n" + _infoNewsItemUserStatus + "\n"
                  + " Found:\n" + _existingNewsItemUserStatus);
        }
        // Only id has a key position; the three link columns are NOT NULL TEXT.
        final HashMap<String, TableInfo.Column> _columnsNewsFranchiseLink = new HashMap<String, TableInfo.Column>(4);
        _columnsNewsFranchiseLink.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsFranchiseLink.put("newsId", new TableInfo.Column("newsId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsFranchiseLink.put("franchiseId", new TableInfo.Column("franchiseId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsFranchiseLink.put("franchiseName", new TableInfo.Column("franchiseName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNewsFranchiseLink = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNewsFranchiseLink = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNewsFranchiseLink = new TableInfo("news_franchise_link", _columnsNewsFranchiseLink, _foreignKeysNewsFranchiseLink, _indicesNewsFranchiseLink);
        final TableInfo _existingNewsFranchiseLink = TableInfo.read(db, "news_franchise_link");
        if (!_infoNewsFranchiseLink.equals(_existingNewsFranchiseLink)) {
          return new RoomOpenHelper.ValidationResult(false, "news_franchise_link(com.fenlerel.core_storage.entity.news.NewsFranchiseLinkEntity).\n"
                  + " Expected:\n" + _infoNewsFranchiseLink + "\n"
                  + " Found:\n" + _existingNewsFranchiseLink);
        }
        // id is the TEXT key. igdbId, countryCode and foundedAt are NOT NULL integers.
        final HashMap<String, TableInfo.Column> _columnsCompany = new HashMap<String, TableInfo.Column>(5);
        _columnsCompany.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompany.put("igdbId", new TableInfo.Column("igdbId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompany.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompany.put("countryCode", new TableInfo.Column("countryCode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompany.put("foundedAt", new TableInfo.Column("foundedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCompany = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCompany = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCompany = new TableInfo("company", _columnsCompany, _foreignKeysCompany, _indicesCompany);
        final TableInfo _existingCompany = TableInfo.read(db, "company");
        if (!_infoCompany.equals(_existingCompany)) {
          return new RoomOpenHelper.ValidationResult(false, "company(com.fenlerel.core_storage.entity.company.CompanyEntity).\n"
                  + " Expected:\n" + _infoCompany + "\n"
                  + " Found:\n" + _existingCompany);
        }
        // orientation alone holds key position 1. The fourteen columns are all NOT NULL, and the
        // three padding columns are expected as REAL.
        final HashMap<String, TableInfo.Column> _columnsPsnPlatinumListConfig = new HashMap<String, TableInfo.Column>(14);
        _columnsPsnPlatinumListConfig.put("orientation", new TableInfo.Column("orientation", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPsnPlatinumListConfig.put("parentId", new TableInfo.Column("parentId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPsnPlatinumListConfig.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPsnPlatinumListConfig.put("showPlatinum", new TableInfo.Column("showPlatinum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPsnPlatinumListConfig.put("showLogo", new TableInfo.Column("showLogo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPsnPlatinumListConfig.put("showIcon", new TableInfo.Column("showIcon", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPsnPlatinumListConfig.put("showEarnedDate", new TableInfo.Column("showEarnedDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPsnPlatinumListConfig.put("showRarity", new TableInfo.Column("showRarity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPsnPlatinumListConfig.put("showBackground", new TableInfo.Column("showBackground", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPsnPlatinumListConfig.put("showName", new TableInfo.Column("showName", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPsnPlatinumListConfig.put("numberOfColumns", new TableInfo.Column("numberOfColumns", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPsnPlatinumListConfig.put("staggeredPadding", new TableInfo.Column("staggeredPadding", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPsnPlatinumListConfig.put("horizontalPadding", new TableInfo.Column("horizontalPadding", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPsnPlatinumListConfig.put("verticalPadding", new TableInfo.Column("verticalPadding", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPsnPlatinumListConfig = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPsnPlatinumListConfig = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPsnPlatinumListConfig = new TableInfo("psn_platinum_list_config", _columnsPsnPlatinumListConfig, _foreignKeysPsnPlatinumListConfig, _indicesPsnPlatinumListConfig);
        final TableInfo _existingPsnPlatinumListConfig = TableInfo.read(db, "psn_platinum_list_config");
        if (!_infoPsnPlatinumListConfig.equals(_existingPsnPlatinumListConfig)) {
          return new RoomOpenHelper.ValidationResult(false, "psn_platinum_list_config(com.fenlerel.core_storage.entity.settings.PSNPlatinumsListConfigEntity).\n"
                  + " Expected:\n" + _infoPsnPlatinumListConfig + "\n"
                  + " Found:\n" + _existingPsnPlatinumListConfig);
        }
        // id is the key. userId, name and colorHex are NOT NULL TEXT.
        final HashMap<String, TableInfo.Column> _columnsListTag = new HashMap<String, TableInfo.Column>(4);
        _columnsListTag.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListTag.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListTag.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListTag.put("colorHex", new TableInfo.Column("colorHex", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysListTag = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesListTag = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoListTag = new TableInfo("list_tag", _columnsListTag, _foreignKeysListTag, _indicesListTag);
        final TableInfo _existingListTag = TableInfo.read(db, "list_tag");
        if (!_infoListTag.equals(_existingListTag)) {
          return new RoomOpenHelper.ValidationResult(false, "list_tag(com.fenlerel.core_storage.entity.tags.ListTagDataEntity).\n"
                  + " Expected:\n" + _infoListTag + "\n"
                  + " Found:\n" + _existingListTag);
        }
        // Only id is in the key. itemType is the one INTEGER among the six NOT NULL columns.
        final HashMap<String, TableInfo.Column> _columnsListTagLink = new HashMap<String, TableInfo.Column>(6);
        _columnsListTagLink.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListTagLink.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListTagLink.put("tagId", new TableInfo.Column("tagId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListTagLink.put("itemId", new TableInfo.Column("itemId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListTagLink.put("itemParentId", new TableInfo.Column("itemParentId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListTagLink.put("itemType", new TableInfo.Column("itemType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysListTagLink = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesListTagLink = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoListTagLink = new TableInfo("list_tag_link", _columnsListTagLink, _foreignKeysListTagLink, _indicesListTagLink);
        final TableInfo _existingListTagLink = TableInfo.read(db, "list_tag_link");
        if (!_infoListTagLink.equals(_existingListTagLink)) {
          return new RoomOpenHelper.ValidationResult(false, "list_tag_link(com.fenlerel.core_storage.entity.tags.ListTagLinkEntity).\n"
                  + " Expected:\n" + _infoListTagLink + "\n"
                  + " Found:\n" + _existingListTagLink);
        }
        // Eight columns. The five image columns are NOT NULL integers and name is NOT NULL TEXT,
        // so every custom row needs values for all six.
        final HashMap<String, TableInfo.Column> _columnsUserGameCustomData = new HashMap<String, TableInfo.Column>(8);
        _columnsUserGameCustomData.put("gameId", new TableInfo.Column("gameId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // userId has position 2: the second part of the key.
        _columnsUserGameCustomData.put("userId", new TableInfo.Column("userId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserGameCustomData.put("cover", new TableInfo.Column("cover", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserGameCustomData.put("artwork", new TableInfo.Column("artwork", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserGameCustomData.put("landscapeArtwork", new TableInfo.Column("landscapeArtwork", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserGameCustomData.put("logo", new TableInfo.Column("logo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserGameCustomData.put("reviewArtwork", new TableInfo.Column("reviewArtwork", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserGameCustomData.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserGameCustomData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserGameCustomData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserGameCustomData = new TableInfo("user_game_custom_data", _columnsUserGameCustomData, _foreignKeysUserGameCustomData, _indicesUserGameCustomData);
        final TableInfo _existingUserGameCustomData = TableInfo.read(db, "user_game_custom_data");
        if (!_infoUserGameCustomData.equals(_existingUserGameCustomData)) {
          return new RoomOpenHelper.ValidationResult(false, "user_game_custom_data(com.fenlerel.core_storage.entity.user.game.UserGameCustomDataEntity).\n"
                  + " Expected:\n" + _infoUserGameCustomData + "\n"
                  + " Found:\n" + _existingUserGameCustomData);
        }
        // displayType is expected as NOT NULL here. filterJsonStr is the one column flagged
        // nullable.
        final HashMap<String, TableInfo.Column> _columnsPsnList = new HashMap<String, TableInfo.Column>(9);
        _columnsPsnList.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPsnList.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPsnList.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPsnList.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPsnList.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPsnList.put("icon", new TableInfo.Column("icon", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPsnList.put("ranked", new TableInfo.Column("ranked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPsnList.put("displayType", new TableInfo.Column("displayType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPsnList.put("filterJsonStr", new TableInfo.Column("filterJsonStr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPsnList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPsnList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPsnList = new TableInfo("psn_list", _columnsPsnList, _foreignKeysPsnList, _indicesPsnList);
        final TableInfo _existingPsnList = TableInfo.read(db, "psn_list");
        if (!_infoPsnList.equals(_existingPsnList)) {
          return new RoomOpenHelper.ValidationResult(false, "psn_list(com.fenlerel.core_storage.entity.user.psn_list.PSNListDataEntity).\n"
                  + " Expected:\n" + _infoPsnList + "\n"
                  + " Found:\n" + _existingPsnList);
        }
        // Twelve columns, all NOT NULL, with id as the only key column.
        final HashMap<String, TableInfo.Column> _columnsPsnListItem = new HashMap<String, TableInfo.Column>(12);
        _columnsPsnListItem.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPsnListItem.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPsnListItem.put("listId", new TableInfo.Column("listId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPsnListItem.put("itemId", new TableInfo.Column("itemId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPsnListItem.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPsnListItem.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPsnListItem.put("iconUrl", new TableInfo.Column("iconUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPsnListItem.put("detail", new TableInfo.Column("detail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPsnListItem.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPsnListItem.put("itemType", new TableInfo.Column("itemType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPsnListItem.put("gameId", new TableInfo.Column("gameId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPsnListItem.put("trophyId", new TableInfo.Column("trophyId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPsnListItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPsnListItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPsnListItem = new TableInfo("psn_list_item", _columnsPsnListItem, _foreignKeysPsnListItem, _indicesPsnListItem);
        final TableInfo _existingPsnListItem = TableInfo.read(db, "psn_list_item");
        if (!_infoPsnListItem.equals(_existingPsnListItem)) {
          return new RoomOpenHelper.ValidationResult(false, "psn_list_item(com.fenlerel.core_storage.entity.user.psn_list.PSNListItemEntity).\n"
                  + " Expected:\n" + _infoPsnListItem + "\n"
                  + " Found:\n" + _existingPsnListItem);
        }
        // Same description as psn_list, checked under the xbn_list name.
        final HashMap<String, TableInfo.Column> _columnsXbnList = new HashMap<String, TableInfo.Column>(9);
        _columnsXbnList.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsXbnList.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsXbnList.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsXbnList.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsXbnList.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsXbnList.put("icon", new TableInfo.Column("icon", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsXbnList.put("ranked", new TableInfo.Column("ranked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsXbnList.put("displayType", new TableInfo.Column("displayType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsXbnList.put("filterJsonStr", new TableInfo.Column("filterJsonStr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysXbnList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesXbnList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoXbnList = new TableInfo("xbn_list", _columnsXbnList, _foreignKeysXbnList, _indicesXbnList);
        final TableInfo _existingXbnList = TableInfo.read(db, "xbn_list");
        if (!_infoXbnList.equals(_existingXbnList)) {
          return new RoomOpenHelper.ValidationResult(false, "xbn_list(com.fenlerel.core_storage.entity.user.xbn_list.XBNListDataEntity).\n"
                  + " Expected:\n" + _infoXbnList + "\n"
                  + " Found:\n" + _existingXbnList);
        }
        // Same description as psn_list_item, except that achievementId takes the place of
        // trophyId.
        final HashMap<String, TableInfo.Column> _columnsXbnListItem = new HashMap<String, TableInfo.Column>(12);
        _columnsXbnListItem.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsXbnListItem.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsXbnListItem.put("listId", new TableInfo.Column("listId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsXbnListItem.put("itemId", new TableInfo.Column("itemId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsXbnListItem.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsXbnListItem.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsXbnListItem.put("iconUrl", new TableInfo.Column("iconUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsXbnListItem.put("detail", new TableInfo.Column("detail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsXbnListItem.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsXbnListItem.put("itemType", new TableInfo.Column("itemType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsXbnListItem.put("gameId", new TableInfo.Column("gameId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsXbnListItem.put("achievementId", new TableInfo.Column("achievementId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysXbnListItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesXbnListItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoXbnListItem = new TableInfo("xbn_list_item", _columnsXbnListItem, _foreignKeysXbnListItem, _indicesXbnListItem);
        final TableInfo _existingXbnListItem = TableInfo.read(db, "xbn_list_item");
        if (!_infoXbnListItem.equals(_existingXbnListItem)) {
          return new RoomOpenHelper.ValidationResult(false, "xbn_list_item(com.fenlerel.core_storage.entity.user.xbn_list.XBNListItemEntity).\n"
                  + " Expected:\n" + _infoXbnListItem + "\n"
                  + " Found:\n" + _existingXbnListItem);
        }
        // The last table checked. gameId is the key, and dateEarned and dateStarted are flagged
        // nullable.
        final HashMap<String, TableInfo.Column> _columnsXbnEmerald = new HashMap<String, TableInfo.Column>(6);
        _columnsXbnEmerald.put("gameId", new TableInfo.Column("gameId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsXbnEmerald.put("gameName", new TableInfo.Column("gameName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsXbnEmerald.put("dateEarned", new TableInfo.Column("dateEarned", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsXbnEmerald.put("dateStarted", new TableInfo.Column("dateStarted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsXbnEmerald.put("percentageEarned", new TableInfo.Column("percentageEarned", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsXbnEmerald.put("gameImageUrl", new TableInfo.Column("gameImageUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysXbnEmerald = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesXbnEmerald = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoXbnEmerald = new TableInfo("xbn_emerald", _columnsXbnEmerald, _foreignKeysXbnEmerald, _indicesXbnEmerald);
        final TableInfo _existingXbnEmerald = TableInfo.read(db, "xbn_emerald");
        if (!_infoXbnEmerald.equals(_existingXbnEmerald)) {
          return new RoomOpenHelper.ValidationResult(false, "xbn_emerald(com.fenlerel.core_storage.entity.xbn.award.XBNEmeraldEntity).\n"
                  + " Expected:\n" + _infoXbnEmerald + "\n"
                  + " Found:\n" + _existingXbnEmerald);
        }
        // Reached only when all 62 comparisons above pass. The null message is never shown because
        // the result is valid.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "6c7bc8254f90d9000337db9b11b09990", "5f1e0179d66f3fe4007654df210291f8");
    // The file name comes from config. Per the SQLite open helper contract, a null name gives an
    // in-memory database. The RoomOpenHelper built above becomes the callback that receives the
    // create, upgrade and open events.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory in config decides which SQLite implementation opens the file; this class only
    // supplies the configuration.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    // RoomDatabase keeps the returned helper, and every DAO reads and writes through it.
    return _helper;
  }
  // Lists the tables whose changes observers can watch. The names must match the CREATE
  // statements. A table missing from this list can still be queried, but the tracker rejects an
  // observer that names it.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Empty because no table has a full-text shadow table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Empty because the schema declares no views, so no view name has to be mapped to the tables
    // behind it.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Holds the same 62 names in the same order as createAllTables; room_master_table is left out,
    // so changes to it are never reported.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "gamedata","gamerating","video","releasedate","userdata","backloggame","collectedgame","completedgame","favouriteGame","gameofyear","wantedgame","listdisplayconfig","listdata","userrating","displaysettings","listdisplaysettings","notificationsettings","psnuserdata","psngame","psntrophytotals","psnuseravatar","psnusertrophysum","psngameuserprogress","externalgame","newsarticle","newsgamelink","psngameuserdetails","psngameimage","xbluserdata","xblgameuserdata","xblgamedata","psngamegroups","psngametrophy","psngametrophygroups","psngameusergroups","psngameusertrophy","psngameusertrophygroups","psntrophygroup","psntrophyusergroup","xblachievement","xblachievementprogress","xblachievementprogressreq","xblachievementrarity","userconnection","likes","steamgame","steamuser","auto_connection","profile_layout_setting","franchise","news_item_user_status","news_franchise_link","company","psn_platinum_list_config","list_tag","list_tag_link","user_game_custom_data","psn_list","psn_list_item","xbn_list","xbn_list_item","xbn_emerald");
  }

  // Deletes every row from the 62 entity tables while keeping the tables, the identity row and the
  // schema version. The deletes share one transaction, so either all tables are emptied or, if one
  // statement throws, all are rolled back. After that the file is checkpointed and, outside any
  // transaction, vacuumed.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the configuration allows main-thread queries.
    super.assertNotMainThread();
    // Opening the writable database here can itself run the create or migrate path if the file was
    // not yet open.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Everything up to setTransactionSuccessful counts as a single unit of work.
      super.beginTransaction();
      // Plain DELETE with no WHERE clause removes all rows. The tables have no foreign keys, so
      // the order of these deletes does not matter.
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
      _db.execSQL("DELETE FROM `psn_platinum_list_config`");
      _db.execSQL("DELETE FROM `list_tag`");
      _db.execSQL("DELETE FROM `list_tag_link`");
      _db.execSQL("DELETE FROM `user_game_custom_data`");
      _db.execSQL("DELETE FROM `psn_list`");
      _db.execSQL("DELETE FROM `psn_list_item`");
      _db.execSQL("DELETE FROM `xbn_list`");
      _db.execSQL("DELETE FROM `xbn_list_item`");
      _db.execSQL("DELETE FROM `xbn_emerald`");
      // Marks success only after the last delete. If any earlier DELETE throws, this line is
      // skipped and endTransaction rolls back every table, including those already emptied.
      super.setTransactionSuccessful();
    } finally {
      // The finally block runs on both outcomes, so a failed clear still ends the transaction,
      // then checkpoints and tries to vacuum before the exception leaves the method.
      super.endTransaction();
      // A FULL checkpoint copies the write-ahead log back into the main file. The query returns a
      // cursor, which is closed at once because its rows are not needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If the caller wrapped clearAllTables in its
      // own transaction, endTransaction only closed the inner level, inTransaction stays true, and
      // the VACUUM is skipped.
      if (!_db.inTransaction()) {
        // Rebuilds the database file without the freed pages, so the space taken by the deleted
        // rows is given back.
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation needs, as reported by that
  // implementation. Room checks this map against the converters supplied when the database is
  // built.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // 61 entries follow, one for each DAO field of this class and each DAO getter.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each value comes from the static getRequiredConverters of the matching implementation, so
    // the list for a DAO is defined there, not here.
    _typeConvertersMap.put(UserDataDao.class, UserDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GameDao.class, GameDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GameReleaseDateDao.class, GameReleaseDateDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GameRatingDao.class, GameRatingDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GameVideoDao.class, GameVideoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ExternalGameDao.class, ExternalGameDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BacklogGameDao.class, BacklogGameDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CollectedGameDao.class, CollectedGameDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CompletedGameDao.class, CompletedGameDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FavouriteGameDao.class, FavouriteGameDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GameOfTheYearDao.class, GameOfTheYearDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ListDataDao.class, ListDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ListDisplayConfigDao.class, ListDisplayConfigDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PSNPlatinumsListDisplayConfigDao.class, PSNPlatinumsListDisplayConfigDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserRatingDao.class, UserRatingDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WantedGameDao.class, WantedGameDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SettingsDao.class, SettingsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DisplaySettingsDao.class, DisplaySettingsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ListDisplaySettingsDao.class, ListDisplaySettingsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NotificationSettingsDao.class, NotificationSettingsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserProfileLayoutSettingsDao.class, UserProfileLayoutSettingsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NewsArticleDao.class, NewsArticleDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserConnectionDao.class, UserConnectionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LikesDao.class, LikesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SteamGameDao.class, SteamGameDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SteamUserDao.class, SteamUserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AutoAddedConnectionDao.class, AutoAddedConnectionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FranchiseDao.class, FranchiseDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NewsItemUserStatusDao.class, NewsItemUserStatusDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CompanyDao.class, CompanyDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ListTagsDao.class, ListTagsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ListTagLinkDao.class, ListTagLinkDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserGameCustomDataDao.class, UserGameCustomDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PSNListDao.class, PSNListDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PSNListItemDao.class, PSNListItemDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(XBNListDao.class, XBNListDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(XBNListItemDao.class, XBNListItemDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PSNUserDao.class, PSNUserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PSNGameDataDao.class, PSNGameDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PSNGameUserProgressDao.class, PSNGameUserProgressDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PSNTrophyTotalsDao.class, PSNTrophyTotalsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PSNUserAvatarDao.class, PSNUserAvatarDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PSNUserTrophySummaryDao.class, PSNUserTrophySummaryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PSNGameUserDetailsDao.class, PSNGameUserDetailsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PSNGameImageDao.class, PSNGameImageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PSNGameGroupsDao.class, PSNGameGroupsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PSNGameTrophyDao.class, PSNGameTrophyDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PSNGameTrophyGroupsDao.class, PSNGameTrophyGroupsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PSNGameUserGroupsDao.class, PSNGameUserGroupsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PSNGameUserTrophyDao.class, PSNGameUserTrophyDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PSNGameUserTrophyGroupsDao.class, PSNGameUserTrophyGroupsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PSNTrophyGroupDao.class, PSNTrophyGroupDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PSNTrophyUserGroupDao.class, PSNTrophyUserGroupDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(XBNUserDao.class, XBNUserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(XBNGameDataDao.class, XBNGameDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(XBNGameUserDataDao.class, XBNGameUserDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(XBNAchievementDataDao.class, XBNAchievementDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(XBNAchievementProgressDao.class, XBNAchievementProgressDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(XBNAchievementProgressRequirementDao.class, XBNAchievementProgressRequirementDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(XBNAchievementRarityDao.class, XBNAchievementRarityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(XBNEmeraldDao.class, XBNEmeraldDao_Impl.getRequiredConverters());
    // Returned as a new mutable map on every call.
    return _typeConvertersMap;
  }

  // Returns an empty set: no auto-migration needs a spec class.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // A new empty set on each call.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // No auto-migrations are declared, so going from an older version to 31 depends only on
  // migrations given in the configuration, or on destructive fallback where that is allowed.
  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // The specs map is not read, since there is nothing to build from it.
    return new ArrayList<Migration>();
  }

  // Returns the one UserDataDao_Impl for this database, built the first time any thread asks. It
  // uses double-checked locking: a lock-free read first, then a locked re-check before building.
  @Override
  public UserDataDao getUserDao() {
    // Fast path: once the field is set, every later call returns here without taking the lock. The
    // field is volatile, so the object seen is fully constructed.
    if (_userDataDao != null) {
      return _userDataDao;
    } else {
      // Locks on this database object, the same monitor every DAO getter here uses. So first-time
      // builds of different DAOs wait on each other briefly.
      synchronized(this) {
        // The second check handles two threads that both saw null outside the lock. The first to
        // enter builds the DAO; the second finds it set and reuses it.
        if(_userDataDao == null) {
          _userDataDao = new UserDataDao_Impl(this);
        }
        // Returned inside the lock, so a caller always gets the instance that is stored in the
        // field.
        return _userDataDao;
      }
    }
  }

  // Lazily builds GameDao_Impl with this database and caches it. Concurrent first calls still
  // yield a single shared instance because of the locked re-check.
  @Override
  public GameDao getGameDao() {
    if (_gameDao != null) {
      return _gameDao;
    } else {
      synchronized(this) {
        if(_gameDao == null) {
          _gameDao = new GameDao_Impl(this);
        }
        return _gameDao;
      }
    }
  }

  // Same lazy, locked, build-once pattern; the GameReleaseDateDao it returns is never null.
  @Override
  public GameReleaseDateDao getGameReleaseDateDao() {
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

  // Returns the cached GameRatingDao, creating it under the database monitor on first call.
  @Override
  public GameRatingDao getGameRatingDao() {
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

  // Builds GameVideoDao_Impl at most once. Later calls are a single volatile read.
  @Override
  public GameVideoDao getGameVideoDao() {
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

  // Lazily creates the ExternalGameDao. Two racing callers receive the same object.
  @Override
  public ExternalGameDao getExternalGameDao() {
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

  // Returns the shared BacklogGameDao. The null check is repeated inside the lock, so only one
  // constructor call ever happens.
  @Override
  public BacklogGameDao getBacklogGameDao() {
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

  // First call builds CollectedGameDao_Impl with this database; later calls return the stored one.
  @Override
  public CollectedGameDao getCollectedGameDao() {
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

  // Lazily built, then cached. The lock is taken only while the field is still null.
  @Override
  public CompletedGameDao getCompletedGameDao() {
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

  // Returns the single FavouriteGameDao, constructing it under synchronized(this) if needed.
  @Override
  public FavouriteGameDao getFavouriteGameDao() {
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

  // Builds GameOfTheYearDao_Impl on first use and hands out the same instance afterwards.
  @Override
  public GameOfTheYearDao getGameOfTheYearDao() {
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

  // Lazily returns the ListDataDao. Once built, it is read with no locking.
  @Override
  public ListDataDao getListDataDao() {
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

  // Builds ListDisplayConfigDao_Impl at most once per database object.
  @Override
  public ListDisplayConfigDao getListDisplayConfigDao() {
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

  // Returns the PSNPlatinumsListDisplayConfigDao stored in _pSNPlatinumsListDisplayConfigDao,
  // creating it under the lock on first call.
  @Override
  public PSNPlatinumsListDisplayConfigDao getPsnPlatinumsListDisplayConfigDao() {
    if (_pSNPlatinumsListDisplayConfigDao != null) {
      return _pSNPlatinumsListDisplayConfigDao;
    } else {
      synchronized(this) {
        if(_pSNPlatinumsListDisplayConfigDao == null) {
          _pSNPlatinumsListDisplayConfigDao = new PSNPlatinumsListDisplayConfigDao_Impl(this);
        }
        return _pSNPlatinumsListDisplayConfigDao;
      }
    }
  }

  // Same double-checked pattern: one volatile read, then, only when null, a locked check and a
  // build.
  @Override
  public UserRatingDao getUserRatingDao() {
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

  // Lazily creates WantedGameDao_Impl and caches it for every later caller.
  @Override
  public WantedGameDao getWantedGameDao() {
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

  // Returns the one SettingsDao, built with this database the first time through.
  @Override
  public SettingsDao getSettingsDao() {
    if (_settingsDao != null) {
      return _settingsDao;
    } else {
      synchronized(this) {
        if(_settingsDao == null) {
          _settingsDao = new SettingsDao_Impl(this);
        }
        return _settingsDao;
      }
    }
  }

  // First call constructs DisplaySettingsDao_Impl; concurrent first calls agree on one instance.
  @Override
  public DisplaySettingsDao getDisplaySettingsDao() {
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

  // Returns the cached ListDisplaySettingsDao, created once under synchronized(this).
  @Override
  public ListDisplaySettingsDao getListDisplaySettingsDao() {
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

  // Lazily builds the NotificationSettingsDao and never replaces it afterwards.
  @Override
  public NotificationSettingsDao getNotificationSettingsDao() {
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

  // Returns the single UserProfileLayoutSettingsDao, taking the lock only while it is still null.
  @Override
  public UserProfileLayoutSettingsDao getUserProfileLayoutSettingsDao() {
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

  // Builds NewsArticleDao_Impl on first request, then serves it lock-free.
  @Override
  public NewsArticleDao getNewsArticleDao() {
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

  // Lazily returns the UserConnectionDao. The re-check inside the lock prevents a second
  // construction.
  @Override
  public UserConnectionDao getUserConnectionDao() {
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

  // Creates LikesDao_Impl once with this database and keeps it.
  @Override
  public LikesDao getLikesDao() {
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

  // Returns the shared SteamGameDao; only the first call pays for the lock and the construction.
  @Override
  public SteamGameDao getSteamGameDao() {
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

  // Lazily builds the SteamUserDao. The volatile field makes the instance safe to read from other
  // threads.
  @Override
  public SteamUserDao getSteamUserDao() {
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

  // Returns the one AutoAddedConnectionDao, built under the database monitor if absent.
  @Override
  public AutoAddedConnectionDao getAutoAddedConnectionDao() {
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

  // First call creates FranchiseDao_Impl; every later call returns that instance.
  @Override
  public FranchiseDao getFranchiseDao() {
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

  // Lazily returns the NewsItemUserStatusDao, built at most once.
  @Override
  public NewsItemUserStatusDao getNewsItemUserStatusDao() {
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

  // Builds CompanyDao_Impl on first use, guarded by the same lock as the other getters.
  @Override
  public CompanyDao getCompanyDao() {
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

  // Returns the cached ListTagsDao, created with this database the first time.
  @Override
  public ListTagsDao getListTagsDao() {
    if (_listTagsDao != null) {
      return _listTagsDao;
    } else {
      synchronized(this) {
        if(_listTagsDao == null) {
          _listTagsDao = new ListTagsDao_Impl(this);
        }
        return _listTagsDao;
      }
    }
  }

  // Lazily creates ListTagLinkDao_Impl. Callers racing on the first call share one result.
  @Override
  public ListTagLinkDao getListTagLinkDao() {
    if (_listTagLinkDao != null) {
      return _listTagLinkDao;
    } else {
      synchronized(this) {
        if(_listTagLinkDao == null) {
          _listTagLinkDao = new ListTagLinkDao_Impl(this);
        }
        return _listTagLinkDao;
      }
    }
  }

  // Returns the single UserGameCustomDataDao, taking the lock only while it is null.
  @Override
  public UserGameCustomDataDao getUserGameCustomDataDao() {
    if (_userGameCustomDataDao != null) {
      return _userGameCustomDataDao;
    } else {
      synchronized(this) {
        if(_userGameCustomDataDao == null) {
          _userGameCustomDataDao = new UserGameCustomDataDao_Impl(this);
        }
        return _userGameCustomDataDao;
      }
    }
  }

  // Builds PSNListDao_Impl once; later calls are a plain read of the volatile field.
  @Override
  public PSNListDao getPsnListDao() {
    if (_pSNListDao != null) {
      return _pSNListDao;
    } else {
      synchronized(this) {
        if(_pSNListDao == null) {
          _pSNListDao = new PSNListDao_Impl(this);
        }
        return _pSNListDao;
      }
    }
  }

  // Lazily returns the PSNListItemDao, constructing it under synchronized(this) on first call.
  @Override
  public PSNListItemDao getPsnListItemDao() {
    if (_pSNListItemDao != null) {
      return _pSNListItemDao;
    } else {
      synchronized(this) {
        if(_pSNListItemDao == null) {
          _pSNListItemDao = new PSNListItemDao_Impl(this);
        }
        return _pSNListItemDao;
      }
    }
  }

  // Creates XBNListDao_Impl at most once per database object.
  @Override
  public XBNListDao getXbnListDao() {
    if (_xBNListDao != null) {
      return _xBNListDao;
    } else {
      synchronized(this) {
        if(_xBNListDao == null) {
          _xBNListDao = new XBNListDao_Impl(this);
        }
        return _xBNListDao;
      }
    }
  }

  // Returns the shared XBNListItemDao; the inner null check stops a duplicate build.
  @Override
  public XBNListItemDao getXbnListItemDao() {
    if (_xBNListItemDao != null) {
      return _xBNListItemDao;
    } else {
      synchronized(this) {
        if(_xBNListItemDao == null) {
          _xBNListItemDao = new XBNListItemDao_Impl(this);
        }
        return _xBNListItemDao;
      }
    }
  }

  // Lazily builds PSNUserDao_Impl with this database and caches it.
  @Override
  public PSNUserDao getPsnUserDao() {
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

  // Returns the one PSNGameDataDao, created the first time any thread asks.
  @Override
  public PSNGameDataDao getPsnGameDataDao() {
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

  // First call builds PSNGameUserProgressDao_Impl; later calls skip the lock.
  @Override
  public PSNGameUserProgressDao getPsnGameUserProgressDao() {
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

  // Lazily returns the PSNTrophyTotalsDao, built once under the database monitor.
  @Override
  public PSNTrophyTotalsDao getPsnTrophyTotalsDao() {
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

  // Creates PSNUserAvatarDao_Impl on demand and reuses it afterwards.
  @Override
  public PSNUserAvatarDao getPsnUserAvatarDao() {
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

  // Returns the cached PSNUserTrophySummaryDao. Concurrent first calls see the same object.
  @Override
  public PSNUserTrophySummaryDao getPsnUserTrophySummaryDao() {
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

  // Lazily builds the PSNGameUserDetailsDao at most once.
  @Override
  public PSNGameUserDetailsDao getPsnGameUserDetailsDao() {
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

  // Returns the single PSNGameImageDao, taking the lock only on the first call.
  @Override
  public PSNGameImageDao getPsnGameImageDao() {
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

  // Creates PSNGameGroupsDao_Impl the first time and serves it lock-free after that.
  @Override
  public PSNGameGroupsDao getPsnGameGroupsDao() {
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

  // Lazily returns the PSNGameTrophyDao, guarded by the shared monitor while it is null.
  @Override
  public PSNGameTrophyDao getPsnGameTrophyDao() {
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

  // Builds PSNGameTrophyGroupsDao_Impl once with this database.
  @Override
  public PSNGameTrophyGroupsDao getPsnGameTrophyGroupsDao() {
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

  // Returns the shared PSNGameUserGroupsDao; the second null check inside the lock keeps
  // construction to one.
  @Override
  public PSNGameUserGroupsDao getPsnGameUserGroupsDao() {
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

  // Lazily creates the PSNGameUserTrophyDao and caches it in a volatile field.
  @Override
  public PSNGameUserTrophyDao getPsnGameUserTrophyDao() {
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

  // Returns the one PSNGameUserTrophyGroupsDao, built on first request.
  @Override
  public PSNGameUserTrophyGroupsDao getPsnGameUserTrophyGroupsDao() {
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

  // First call constructs PSNTrophyGroupDao_Impl; later calls return it directly.
  @Override
  public PSNTrophyGroupDao getPsnTrophyGroupDao() {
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

  // Lazily returns the PSNTrophyUserGroupDao, created at most once under synchronized(this).
  @Override
  public PSNTrophyUserGroupDao getPsnTrophyUserGroupDao() {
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

  // Builds XBNUserDao_Impl on first use and keeps it for the life of this database object.
  @Override
  public XBNUserDao getXbnUserDao() {
    if (_xBNUserDao != null) {
      return _xBNUserDao;
    } else {
      synchronized(this) {
        if(_xBNUserDao == null) {
          _xBNUserDao = new XBNUserDao_Impl(this);
        }
        return _xBNUserDao;
      }
    }
  }

  // Returns the cached XBNGameDataDao, taking the lock only while it is absent.
  @Override
  public XBNGameDataDao getXbnGameDataDao() {
    if (_xBNGameDataDao != null) {
      return _xBNGameDataDao;
    } else {
      synchronized(this) {
        if(_xBNGameDataDao == null) {
          _xBNGameDataDao = new XBNGameDataDao_Impl(this);
        }
        return _xBNGameDataDao;
      }
    }
  }

  // Lazily creates the XBNGameUserDataDao; racing first calls share one instance.
  @Override
  public XBNGameUserDataDao getXbnGameUserDataDao() {
    if (_xBNGameUserDataDao != null) {
      return _xBNGameUserDataDao;
    } else {
      synchronized(this) {
        if(_xBNGameUserDataDao == null) {
          _xBNGameUserDataDao = new XBNGameUserDataDao_Impl(this);
        }
        return _xBNGameUserDataDao;
      }
    }
  }

  // Returns the single XBNAchievementDataDao, constructed with this database the first time.
  @Override
  public XBNAchievementDataDao getXbnAchievementDataDao() {
    if (_xBNAchievementDataDao != null) {
      return _xBNAchievementDataDao;
    } else {
      synchronized(this) {
        if(_xBNAchievementDataDao == null) {
          _xBNAchievementDataDao = new XBNAchievementDataDao_Impl(this);
        }
        return _xBNAchievementDataDao;
      }
    }
  }

  // Builds XBNAchievementProgressDao_Impl once; every later read needs no lock.
  @Override
  public XBNAchievementProgressDao getXbnAchievementProgressDao() {
    if (_xBNAchievementProgressDao != null) {
      return _xBNAchievementProgressDao;
    } else {
      synchronized(this) {
        if(_xBNAchievementProgressDao == null) {
          _xBNAchievementProgressDao = new XBNAchievementProgressDao_Impl(this);
        }
        return _xBNAchievementProgressDao;
      }
    }
  }

  // Lazily returns the XBNAchievementProgressRequirementDao, built once under the shared monitor.
  @Override
  public XBNAchievementProgressRequirementDao getXbnAchievementProgressRequirementDao() {
    if (_xBNAchievementProgressRequirementDao != null) {
      return _xBNAchievementProgressRequirementDao;
    } else {
      synchronized(this) {
        if(_xBNAchievementProgressRequirementDao == null) {
          _xBNAchievementProgressRequirementDao = new XBNAchievementProgressRequirementDao_Impl(this);
        }
        return _xBNAchievementProgressRequirementDao;
      }
    }
  }

  // Creates XBNAchievementRarityDao_Impl on demand and reuses it afterwards.
  @Override
  public XBNAchievementRarityDao getXbnAchievementRarityDao() {
    if (_xBNAchievementRarityDao != null) {
      return _xBNAchievementRarityDao;
    } else {
      synchronized(this) {
        if(_xBNAchievementRarityDao == null) {
          _xBNAchievementRarityDao = new XBNAchievementRarityDao_Impl(this);
        }
        return _xBNAchievementRarityDao;
      }
    }
  }

  // The last getter, with the same lazy build-once pattern, returning the XBNEmeraldDao stored in
  // _xBNEmeraldDao.
  @Override
  public XBNEmeraldDao getXbnEmeraldDao() {
    if (_xBNEmeraldDao != null) {
      return _xBNEmeraldDao;
    } else {
      synchronized(this) {
        if(_xBNEmeraldDao == null) {
          _xBNEmeraldDao = new XBNEmeraldDao_Impl(this);
        }
        return _xBNEmeraldDao;
      }
    }
  }
}
