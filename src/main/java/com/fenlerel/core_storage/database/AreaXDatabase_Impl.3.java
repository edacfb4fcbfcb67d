package com.fenlerel.core_storage.database;

import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteDatabase;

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
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AreaXDatabase_Impl extends AreaXDatabase {
  // Builds the tracker that turns table writes into observer notifications. The names passed here
  // are the only tables it knows about.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty, so the schema has no FTS shadow tables and no views. A write to a table
    // therefore notifies only the observers of that table name.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These are the table names observers can watch. A query that reads a table left out of this
    // list never refreshes when that table changes. This list and the DELETE statements in
    // clearAllTables name the same 62 tables in the same order, and a new entity table has to be
    // added to both.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "gamedata","gamerating","video","releasedate","userdata","backloggame","collectedgame","completedgame","favouriteGame","gameofyear","wantedgame","listdisplayconfig","listdata","userrating","displaysettings","listdisplaysettings","notificationsettings","psnuserdata","psngame","psntrophytotals","psnuseravatar","psnusertrophysum","psngameuserprogress","externalgame","newsarticle","newsgamelink","psngameuserdetails","psngameimage","xbluserdata","xblgameuserdata","xblgamedata","psngamegroups","psngametrophy","psngametrophygroups","psngameusergroups","psngameusertrophy","psngameusertrophygroups","psntrophygroup","psntrophyusergroup","xblachievement","xblachievementprogress","xblachievementprogressreq","xblachievementrarity","userconnection","likes","steamgame","steamuser","auto_connection","profile_layout_setting","franchise","news_item_user_status","news_franchise_link","company","psn_platinum_list_config","list_tag","list_tag_link","user_game_custom_data","psn_list","psn_list_item","xbn_list","xbn_list_item","xbn_emerald");
  }

  // Empties every table while keeping the schema and the open connection. It takes a writable
  // connection, deletes all rows in one transaction, then checkpoints the log and compacts the
  // file when possible. Calling it on tables that are already empty is harmless: each DELETE
  // affects zero rows.
  @Override
  public void clearAllTables() {
    // Wiping every table and then running VACUUM can take a long time. Room rejects this call on
    // the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    // The writable connection is fetched before the transaction starts. The checkpoint and the
    // VACUUM in the finally block run on this same connection.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction is opened through the database object and not on _db directly. This keeps
      // Room's invalidation tracker in step, so observers of these tables are told of the changes
      // once the outermost transaction ends.
      super.beginTransaction();
      // One DELETE per table in the schema. A table without a line here keeps its rows after
      // clearAllTables, and callers get no error. The statements run in list order inside one
      // transaction.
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
      // Marked successful only after every delete has run. If any statement throws, endTransaction
      // rolls back all the deletes before it, so the tables are never left half cleared.
      super.setTransactionSuccessful();
    } finally {
      // Must stay in the finally block. Otherwise a failed delete would leave the transaction open
      // and the connection locked.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If a caller had already opened an outer
      // transaction, the endTransaction above only closes this nested level and the connection is
      // still in a transaction. In that case the file is not compacted and the freed pages stay in
      // it.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its queries need. Room uses this map to check
  // that every required converter has been supplied when the database is built. A DAO with no
  // entry here gets no such check, and a DAO that needs no converters maps to an empty list.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Keys are the DAO interfaces, not their implementations, because the interfaces are what
    // callers ask the database for. A second put for the same interface would replace the first
    // entry.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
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
    return _typeConvertersMap;
  }
}
