package com.valnonix.benjaminwordsworth.area_x.storage.databases;

import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteDatabase;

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
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The unchecked suppression covers the raw Class lists in the converter map.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AreaXDatabase_Impl extends AreaXDatabase {
  // Creates the tracker that maps table writes to change notifications for observable queries.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Empty because no table has a shadow table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Empty because the schema declares no views, so no view has to be mapped to its underlying
    // tables.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Every table name observers can watch: 53 in all, in the same order as the deletes in
    // clearAllTables. A write to a table missing from this list never notifies the queries that
    // read it. Names must match the entity table names exactly, including favouriteGame with its
    // capital G and the underscored names near the end.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "gamedata","gamerating","video","releasedate","userdata","backloggame","collectedgame","completedgame","favouriteGame","gameofyear","wantedgame","listdisplayconfig","listdata","userrating","displaysettings","listdisplaysettings","notificationsettings","psnuserdata","psngame","psntrophytotals","psnuseravatar","psnusertrophysum","psngameuserprogress","externalgame","newsarticle","newsgamelink","psngameuserdetails","psngameimage","xbluserdata","xblgameuserdata","xblgamedata","psngamegroups","psngametrophy","psngametrophygroups","psngameusergroups","psngameusertrophy","psngameusertrophygroups","psntrophygroup","psntrophyusergroup","xblachievement","xblachievementprogress","xblachievementprogressreq","xblachievementrarity","userconnection","likes","steamgame","steamuser","auto_connection","profile_layout_setting","franchise","news_item_user_status","news_franchise_link","company");
  }

  // Deletes every row from every table but keeps the schema, then reclaims disk space when
  // possible. Auto-increment counters are not touched here.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless main-thread queries were allowed on the
    // builder. Deleting 53 tables and vacuuming can take long enough to block the UI.
    super.assertNotMainThread();
    // The writable handle is fetched before the try block, so a failure to open the database
    // propagates without reaching endTransaction.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // All 53 deletes share one transaction, so the wipe is all-or-nothing. If any statement
    // throws, setTransactionSuccessful is never reached and endTransaction rolls every table back.
    try {
      // Uses the database's own beginTransaction rather than the raw handle, so this nests
      // correctly inside a transaction the caller may already hold.
      super.beginTransaction();
      // This list must name exactly the tables passed to the invalidation tracker. A table added
      // there but not here survives a clear, and one missing there gets no change notifications.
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
      // Only marks the transaction for commit. The commit itself happens in endTransaction in the
      // finally block.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after the transaction ends, whether or not the deletes succeeded. A FULL checkpoint
      // copies the write-ahead log back into the main database file so the following VACUUM can
      // shrink it. The returned cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If this method was called while an outer
      // transaction is open, endTransaction above only closes the nested level, so VACUUM is
      // skipped and the file keeps its size until a later call.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the type converter classes its implementation needs. The database
  // checks this against the converters supplied when it was built, so a missing converter fails at
  // startup rather than on first query. Every new DAO needs an entry here.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Built fresh on each call with one entry per DAO: 51 entries, fewer than the 53 tables,
    // because some tables have no DAO of their own.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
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
    _typeConvertersMap.put(CompanyDao.class, CompanyDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
