/*
 * Reads one user's settings bundle from a Room database: the displaysettings row for a user id
 * together with related rows from profile_layout_setting, notificationsettings and
 * listdisplaysettings, and beneath the last of these, rows from listdisplayconfig and
 * psn_platinum_list_config. The same read is offered three ways: as a suspending call, as a
 * blocking call, and as LiveData that runs again whenever any of the six tables changes. Each read
 * runs inside one transaction and scans the main cursor once to collect join keys into ArrayMaps.
 * It hands those maps to private fetch helpers, each of which fills its map from a single IN (...)
 * query, and then builds the result from the first row. The listdisplaysettings helper repeats
 * this pattern one level down, filling two nested maps before it builds its own values.
 */
package com.fenlerel.core_storage.dao.settings;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.collection.ArrayMap;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;

import com.fenlerel.core_storage.entity.settings.DisplaySettingsDataEntity;
import com.fenlerel.core_storage.entity.settings.ListDisplaySettingsDataEntity;
import com.fenlerel.core_storage.entity.settings.ListDisplaySettingsEntity;
import com.fenlerel.core_storage.entity.settings.NotificationSettingsEntity;
import com.fenlerel.core_storage.entity.settings.PSNPlatinumsListConfigEntity;
import com.fenlerel.core_storage.entity.settings.UserProfileLayoutSettingEntity;
import com.fenlerel.core_storage.entity.settings.UserProfileSectionType;
import com.fenlerel.core_storage.entity.settings.UserSettingsEntity;
import com.fenlerel.core_storage.entity.user.ListDisplayConfigEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements SettingsDao over the RoomDatabase passed to the constructor and keeps no other
 * instance state. Every query method acquires its own statement, cursor and key maps, so calls on
 * different threads share nothing but the database. The LiveData query is the one exception to
 * per-call cleanup, because its statement must outlive a single run.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SettingsDao_Impl implements SettingsDao {
  // Database used by every query, transaction and relation helper. It is set once in the
  // constructor, and the helpers use it inside whatever transaction their caller has already
  // opened.
  private final RoomDatabase __db;

  // Stores the database reference as given, with no null check and no query. A bad reference
  // therefore surfaces only when the first settings method runs.
  public SettingsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  // Suspending lookup of the settings for userId. It returns the assembled UserSettingsEntity, or
  // null when no displaysettings row matches. The statement is built and bound on the calling
  // side, and the work then runs in the Callable that CoroutinesRoom.execute schedules.
  @Override
  public Object settings(final String userId,
      Continuation<? super UserSettingsEntity> continuation) {
    // One positional parameter. Several rows could match, but only the first becomes the result,
    // although keys from every matching row still feed the relation queries.
    final String _sql = "SELECT * FROM displaysettings WHERE userId = ?";
    // The second argument is the number of bind slots, 1 here. It must equal the number of ?
    // placeholders in the SQL text.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null userId is bound as SQL NULL. Because userId = NULL is never true in SQL, such a call
    // matches nothing and resolves to null, just as an unknown user does.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // The signal goes only to CoroutinesRoom.execute. The DBUtil.query calls inside the Callable
    // pass null for their own signal.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The Callable does all database work and opens its own transaction. The boolean passed before
    // the signal is true, as it is for the LiveData form below.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<UserSettingsEntity>() {
      @Override
      public UserSettingsEntity call() throws Exception {
        // One transaction spans the displaysettings query and every relation query, so all of them
        // read the same state of the six tables. Without it, a write landing between two queries
        // could pair a settings row with child rows from a different moment.
        __db.beginTransaction();
        try {
          // The true argument here matches the one in the listdisplaysettings helper, and both of
          // those cursors are walked twice. The leaf helpers, which read their cursor once, pass
          // false.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // Column positions are looked up by name, because SELECT * returns whatever order the
            // table defines. getColumnIndexOrThrow makes the whole read fail if any of these 29
            // expected columns is absent.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCollectionHiddenCsv = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionHiddenCsv");
            final int _cursorIndexOfCollectionOrderCsv = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionOrderCsv");
            final int _cursorIndexOfCompletedHiddenCsv = CursorUtil.getColumnIndexOrThrow(_cursor, "completedHiddenCsv");
            final int _cursorIndexOfCompletedOrderCsv = CursorUtil.getColumnIndexOrThrow(_cursor, "completedOrderCsv");
            final int _cursorIndexOfColorSchemeId = CursorUtil.getColumnIndexOrThrow(_cursor, "colorSchemeId");
            final int _cursorIndexOfFontId = CursorUtil.getColumnIndexOrThrow(_cursor, "fontId");
            final int _cursorIndexOfHeader = CursorUtil.getColumnIndexOrThrow(_cursor, "header");
            final int _cursorIndexOfHiddenListsCsv = CursorUtil.getColumnIndexOrThrow(_cursor, "hiddenListsCsv");
            final int _cursorIndexOfHiddenProfileItemsCsv = CursorUtil.getColumnIndexOrThrow(_cursor, "hiddenProfileItemsCsv");
            final int _cursorIndexOfProfileItemOrderCsv = CursorUtil.getColumnIndexOrThrow(_cursor, "profileItemOrderCsv");
            final int _cursorIndexOfHomePage = CursorUtil.getColumnIndexOrThrow(_cursor, "homePage");
            final int _cursorIndexOfHideZeroAchievements = CursorUtil.getColumnIndexOrThrow(_cursor, "hideZeroAchievements");
            final int _cursorIndexOfHideZeroTrophies = CursorUtil.getColumnIndexOrThrow(_cursor, "hideZeroTrophies");
            final int _cursorIndexOfListOrderCsv = CursorUtil.getColumnIndexOrThrow(_cursor, "listOrderCsv");
            final int _cursorIndexOfPhoneThemeInt = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneThemeInt");
            final int _cursorIndexOfTabletThemeInt = CursorUtil.getColumnIndexOrThrow(_cursor, "tabletThemeInt");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfSyncPsn = CursorUtil.getColumnIndexOrThrow(_cursor, "syncPsn");
            final int _cursorIndexOfSyncXbl = CursorUtil.getColumnIndexOrThrow(_cursor, "syncXbl");
            final int _cursorIndexOfSyncSteam = CursorUtil.getColumnIndexOrThrow(_cursor, "syncSteam");
            final int _cursorIndexOfHiddenNewsItemsCsv = CursorUtil.getColumnIndexOrThrow(_cursor, "hiddenNewsItemsCsv");
            final int _cursorIndexOfShowHiddenPsnTrophies = CursorUtil.getColumnIndexOrThrow(_cursor, "showHiddenPsnTrophies");
            final int _cursorIndexOfHeaderFocus = CursorUtil.getColumnIndexOrThrow(_cursor, "headerFocus");
            final int _cursorIndexOfListsLayoutJson = CursorUtil.getColumnIndexOrThrow(_cursor, "listsLayoutJson");
            final int _cursorIndexOfPsnListOrderCsv = CursorUtil.getColumnIndexOrThrow(_cursor, "psnListOrderCsv");
            final int _cursorIndexOfXbnListOrderCsv = CursorUtil.getColumnIndexOrThrow(_cursor, "xbnListOrderCsv");
            final int _cursorIndexOfHiddenPsnListsCsv = CursorUtil.getColumnIndexOrThrow(_cursor, "hiddenPsnListsCsv");
            final int _cursorIndexOfHiddenXbnListsCsv = CursorUtil.getColumnIndexOrThrow(_cursor, "hiddenXbnListsCsv");
            // Three key maps are filled by the scan below. Layout lists are keyed by the row's id,
            // and notification and list-display settings by its userId. Each helper builds its IN
            // list from a map's key set and writes its results back into that same map, so these
            // objects carry the results to the assembly step.
            final ArrayMap<String, ArrayList<UserProfileLayoutSettingEntity>> _collectionLayouts = new ArrayMap<String, ArrayList<UserProfileLayoutSettingEntity>>();
            final ArrayMap<String, NotificationSettingsEntity> _collectionNotificationSettings = new ArrayMap<String, NotificationSettingsEntity>();
            final ArrayMap<String, ListDisplaySettingsEntity> _collectionListDisplaySettings = new ArrayMap<String, ListDisplaySettingsEntity>();
            // The first pass only collects keys and builds no entities. Because the WHERE clause
            // fixes userId, every matching row yields the same userId key, so the two userId maps
            // end up holding at most one entry each.
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getString(_cursorIndexOfId);
              }
              // Each layout key gets an empty list up front, so a settings row with no layout rows
              // ends up with an empty list rather than null. The containsKey test keeps a repeated
              // id from replacing a list already in the map.
              if (_tmpKey != null && !_collectionLayouts.containsKey(_tmpKey)) {
                _collectionLayouts.put(_tmpKey, new ArrayList<UserProfileLayoutSettingEntity>());
              }
              final String _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfUserId)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getString(_cursorIndexOfUserId);
              }
              if (_tmpKey_1 != null) {
                // Placeholder value null. It stays null when notificationsettings has no row for
                // this user, and that is how the final entity gets a null notification part.
                _collectionNotificationSettings.put(_tmpKey_1, null);
              }
              final String _tmpKey_2;
              if (_cursor.isNull(_cursorIndexOfUserId)) {
                _tmpKey_2 = null;
              } else {
                _tmpKey_2 = _cursor.getString(_cursorIndexOfUserId);
              }
              if (_tmpKey_2 != null) {
                // The same placeholder rule applies to listdisplaysettings: a userId with no row
                // there leaves null in the map and so in the result.
                _collectionListDisplaySettings.put(_tmpKey_2, null);
              }
            }
            // The key scan leaves the cursor past its last row, so this resets it to before the
            // first row. The relation helpers use their own cursors and never move this one.
            _cursor.moveToPosition(-1);
            // The three fetches fill separate maps and read none of each other's results, so their
            // order here carries no dependency. The listdisplaysettings fetch issues two more
            // queries of its own for its nested lists.
            __fetchRelationshipprofileLayoutSettingAscomAreaxCoreStorageEntitySettingsUserProfileLayoutSettingEntity(_collectionLayouts);
            __fetchRelationshipnotificationsettingsAscomAreaxCoreStorageEntitySettingsNotificationSettingsEntity(_collectionNotificationSettings);
            __fetchRelationshiplistdisplaysettingsAscomAreaxCoreStorageEntitySettingsListDisplaySettingsEntity(_collectionListDisplaySettings);
            final UserSettingsEntity _result;
            // Only the first row becomes the result. When the cursor is empty the method returns
            // null, and the filled maps are simply dropped.
            if (_cursor.moveToFirst()) {
              final DisplaySettingsDataEntity _tmpSettings;
              final String _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getString(_cursorIndexOfId);
              }
              final String _tmpCollectionHiddenCsv;
              if (_cursor.isNull(_cursorIndexOfCollectionHiddenCsv)) {
                _tmpCollectionHiddenCsv = null;
              } else {
                _tmpCollectionHiddenCsv = _cursor.getString(_cursorIndexOfCollectionHiddenCsv);
              }
              final String _tmpCollectionOrderCsv;
              if (_cursor.isNull(_cursorIndexOfCollectionOrderCsv)) {
                _tmpCollectionOrderCsv = null;
              } else {
                _tmpCollectionOrderCsv = _cursor.getString(_cursorIndexOfCollectionOrderCsv);
              }
              final String _tmpCompletedHiddenCsv;
              if (_cursor.isNull(_cursorIndexOfCompletedHiddenCsv)) {
                _tmpCompletedHiddenCsv = null;
              } else {
                _tmpCompletedHiddenCsv = _cursor.getString(_cursorIndexOfCompletedHiddenCsv);
              }
              final String _tmpCompletedOrderCsv;
              if (_cursor.isNull(_cursorIndexOfCompletedOrderCsv)) {
                _tmpCompletedOrderCsv = null;
              } else {
                _tmpCompletedOrderCsv = _cursor.getString(_cursorIndexOfCompletedOrderCsv);
              }
              // Integer columns are read with getInt and no isNull check. String columns, by
              // contrast, map SQL NULL to Java null.
              final int _tmpColorSchemeId;
              _tmpColorSchemeId = _cursor.getInt(_cursorIndexOfColorSchemeId);
              final int _tmpFontId;
              _tmpFontId = _cursor.getInt(_cursorIndexOfFontId);
              final int _tmpHeader;
              _tmpHeader = _cursor.getInt(_cursorIndexOfHeader);
              final String _tmpHiddenListsCsv;
              if (_cursor.isNull(_cursorIndexOfHiddenListsCsv)) {
                _tmpHiddenListsCsv = null;
              } else {
                _tmpHiddenListsCsv = _cursor.getString(_cursorIndexOfHiddenListsCsv);
              }
              final String _tmpHiddenProfileItemsCsv;
              if (_cursor.isNull(_cursorIndexOfHiddenProfileItemsCsv)) {
                _tmpHiddenProfileItemsCsv = null;
              } else {
                _tmpHiddenProfileItemsCsv = _cursor.getString(_cursorIndexOfHiddenProfileItemsCsv);
              }
              final String _tmpProfileItemOrderCsv;
              if (_cursor.isNull(_cursorIndexOfProfileItemOrderCsv)) {
                _tmpProfileItemOrderCsv = null;
              } else {
                _tmpProfileItemOrderCsv = _cursor.getString(_cursorIndexOfProfileItemOrderCsv);
              }
              final int _tmpHomePage;
              _tmpHomePage = _cursor.getInt(_cursorIndexOfHomePage);
              final boolean _tmpHideZeroAchievements;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfHideZeroAchievements);
              // Booleans are stored as integers, and any nonzero value reads as true. So 1 and 2
              // both give true, and only 0 gives false. The same rule holds for every flag read
              // below.
              _tmpHideZeroAchievements = _tmp != 0;
              final boolean _tmpHideZeroTrophies;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfHideZeroTrophies);
              _tmpHideZeroTrophies = _tmp_1 != 0;
              final String _tmpListOrderCsv;
              if (_cursor.isNull(_cursorIndexOfListOrderCsv)) {
                _tmpListOrderCsv = null;
              } else {
                _tmpListOrderCsv = _cursor.getString(_cursorIndexOfListOrderCsv);
              }
              final int _tmpPhoneThemeInt;
              _tmpPhoneThemeInt = _cursor.getInt(_cursorIndexOfPhoneThemeInt);
              final int _tmpTabletThemeInt;
              _tmpTabletThemeInt = _cursor.getInt(_cursorIndexOfTabletThemeInt);
              final String _tmpUserId;
              if (_cursor.isNull(_cursorIndexOfUserId)) {
                _tmpUserId = null;
              } else {
                _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
              }
              final boolean _tmpSyncPsn;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfSyncPsn);
              _tmpSyncPsn = _tmp_2 != 0;
              final boolean _tmpSyncXbl;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfSyncXbl);
              _tmpSyncXbl = _tmp_3 != 0;
              final boolean _tmpSyncSteam;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfSyncSteam);
              _tmpSyncSteam = _tmp_4 != 0;
              final String _tmpHiddenNewsItemsCsv;
              if (_cursor.isNull(_cursorIndexOfHiddenNewsItemsCsv)) {
                _tmpHiddenNewsItemsCsv = null;
              } else {
                _tmpHiddenNewsItemsCsv = _cursor.getString(_cursorIndexOfHiddenNewsItemsCsv);
              }
              final boolean _tmpShowHiddenPsnTrophies;
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfShowHiddenPsnTrophies);
              _tmpShowHiddenPsnTrophies = _tmp_5 != 0;
              final float _tmpHeaderFocus;
              // headerFocus is the one float column in this table and is read directly with
              // getFloat.
              _tmpHeaderFocus = _cursor.getFloat(_cursorIndexOfHeaderFocus);
              final String _tmpListsLayoutJson;
              if (_cursor.isNull(_cursorIndexOfListsLayoutJson)) {
                _tmpListsLayoutJson = null;
              } else {
                _tmpListsLayoutJson = _cursor.getString(_cursorIndexOfListsLayoutJson);
              }
              final String _tmpPsnListOrderCsv;
              if (_cursor.isNull(_cursorIndexOfPsnListOrderCsv)) {
                _tmpPsnListOrderCsv = null;
              } else {
                _tmpPsnListOrderCsv = _cursor.getString(_cursorIndexOfPsnListOrderCsv);
              }
              final String _tmpXbnListOrderCsv;
              if (_cursor.isNull(_cursorIndexOfXbnListOrderCsv)) {
                _tmpXbnListOrderCsv = null;
              } else {
                _tmpXbnListOrderCsv = _cursor.getString(_cursorIndexOfXbnListOrderCsv);
              }
              final String _tmpHiddenPsnListsCsv;
              if (_cursor.isNull(_cursorIndexOfHiddenPsnListsCsv)) {
                _tmpHiddenPsnListsCsv = null;
              } else {
                _tmpHiddenPsnListsCsv = _cursor.getString(_cursorIndexOfHiddenPsnListsCsv);
              }
              final String _tmpHiddenXbnListsCsv;
              if (_cursor.isNull(_cursorIndexOfHiddenXbnListsCsv)) {
                _tmpHiddenXbnListsCsv = null;
              } else {
                _tmpHiddenXbnListsCsv = _cursor.getString(_cursorIndexOfHiddenXbnListsCsv);
              }
              // The 29 arguments are positional and must follow DisplaySettingsDataEntity's
              // parameter order. Many neighbours share a type (runs of Strings, ints and
              // booleans), so a swapped pair would still compile but would mix up fields silently.
              _tmpSettings = new DisplaySettingsDataEntity(_tmpId,_tmpCollectionHiddenCsv,_tmpCollectionOrderCsv,_tmpCompletedHiddenCsv,_tmpCompletedOrderCsv,_tmpColorSchemeId,_tmpFontId,_tmpHeader,_tmpHiddenListsCsv,_tmpHiddenProfileItemsCsv,_tmpProfileItemOrderCsv,_tmpHomePage,_tmpHideZeroAchievements,_tmpHideZeroTrophies,_tmpListOrderCsv,_tmpPhoneThemeInt,_tmpTabletThemeInt,_tmpUserId,_tmpSyncPsn,_tmpSyncXbl,_tmpSyncSteam,_tmpHiddenNewsItemsCsv,_tmpShowHiddenPsnTrophies,_tmpHeaderFocus,_tmpListsLayoutJson,_tmpPsnListOrderCsv,_tmpXbnListOrderCsv,_tmpHiddenPsnListsCsv,_tmpHiddenXbnListsCsv);
              // The id is read again here, now as the layout key; it holds the same value as
              // _tmpId above.
              final String _tmpKey_3;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_3 = null;
              } else {
                _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
              }
              final ArrayList<UserProfileLayoutSettingEntity> _tmpLayoutsCollection;
              // For a non-null id this lookup cannot miss, because the first pass put a list in
              // the map for every non-null id. A null id was never keyed, so it gets a fresh empty
              // list instead.
              if (_tmpKey_3 != null) {
                _tmpLayoutsCollection = _collectionLayouts.get(_tmpKey_3);
              } else {
                _tmpLayoutsCollection = new ArrayList<UserProfileLayoutSettingEntity>();
              }
              final NotificationSettingsEntity _tmpAccount;
              final String _tmpKey_4;
              if (_cursor.isNull(_cursorIndexOfUserId)) {
                _tmpKey_4 = null;
              } else {
                _tmpKey_4 = _cursor.getString(_cursorIndexOfUserId);
              }
              // Gives the fetched notification entity, or null when the placeholder was never
              // replaced because no row matched.
              if (_tmpKey_4 != null) {
                _tmpAccount = _collectionNotificationSettings.get(_tmpKey_4);
              } else {
                _tmpAccount = null;
              }
              final ListDisplaySettingsEntity _tmpListDisplay;
              final String _tmpKey_5;
              if (_cursor.isNull(_cursorIndexOfUserId)) {
                _tmpKey_5 = null;
              } else {
                _tmpKey_5 = _cursor.getString(_cursorIndexOfUserId);
              }
              if (_tmpKey_5 != null) {
                _tmpListDisplay = _collectionListDisplaySettings.get(_tmpKey_5);
              } else {
                _tmpListDisplay = null;
              }
              // The result has four parts: the flat settings row, its layout list (never null),
              // and the notification and list-display settings (either may be null).
              _result = new UserSettingsEntity(_tmpSettings,_tmpLayoutsCollection,_tmpAccount,_tmpListDisplay);
            } else {
              _result = null;
            }
            // Marked successful only after the whole result is built. If any step before this
            // throws, endTransaction closes the transaction without this mark, so the work is not
            // committed.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed and the statement released on every path, including exceptions,
            // so the acquired statement is handed back after each call.
            _cursor.close();
            _statement.release();
          }
        } finally {
          // Runs after the inner finally, so the cursor is already closed when the transaction
          // ends.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Blocking form of settings. It runs the same query and assembly on the calling thread with no
  // cancellation signal, and returns null when no row matches.
  @Override
  public UserSettingsEntity settingsSync(final String userId) {
    final String _sql = "SELECT * FROM displaysettings WHERE userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // Checked before the transaction opens. Room throws here if this blocking read is called while
    // a suspending Room transaction is in progress.
    __db.assertNotSuspendingTransaction();
    // Opened after binding, so a failure while binding cannot leave a transaction open. From here
    // the nested try blocks ensure, in order, cursor close, statement release and endTransaction.
    __db.beginTransaction();
    try {
      // The null signal means nothing outside can cancel this query once it has started; the
      // caller's thread stays blocked until it returns.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfCollectionHiddenCsv = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionHiddenCsv");
        final int _cursorIndexOfCollectionOrderCsv = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionOrderCsv");
        final int _cursorIndexOfCompletedHiddenCsv = CursorUtil.getColumnIndexOrThrow(_cursor, "completedHiddenCsv");
        final int _cursorIndexOfCompletedOrderCsv = CursorUtil.getColumnIndexOrThrow(_cursor, "completedOrderCsv");
        final int _cursorIndexOfColorSchemeId = CursorUtil.getColumnIndexOrThrow(_cursor, "colorSchemeId");
        final int _cursorIndexOfFontId = CursorUtil.getColumnIndexOrThrow(_cursor, "fontId");
        final int _cursorIndexOfHeader = CursorUtil.getColumnIndexOrThrow(_cursor, "header");
        final int _cursorIndexOfHiddenListsCsv = CursorUtil.getColumnIndexOrThrow(_cursor, "hiddenListsCsv");
        final int _cursorIndexOfHiddenProfileItemsCsv = CursorUtil.getColumnIndexOrThrow(_cursor, "hiddenProfileItemsCsv");
        final int _cursorIndexOfProfileItemOrderCsv = CursorUtil.getColumnIndexOrThrow(_cursor, "profileItemOrderCsv");
        final int _cursorIndexOfHomePage = CursorUtil.getColumnIndexOrThrow(_cursor, "homePage");
        final int _cursorIndexOfHideZeroAchievements = CursorUtil.getColumnIndexOrThrow(_cursor, "hideZeroAchievements");
        final int _cursorIndexOfHideZeroTrophies = CursorUtil.getColumnIndexOrThrow(_cursor, "hideZeroTrophies");
        final int _cursorIndexOfListOrderCsv = CursorUtil.getColumnIndexOrThrow(_cursor, "listOrderCsv");
        final int _cursorIndexOfPhoneThemeInt = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneThemeInt");
        final int _cursorIndexOfTabletThemeInt = CursorUtil.getColumnIndexOrThrow(_cursor, "tabletThemeInt");
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
        final int _cursorIndexOfSyncPsn = CursorUtil.getColumnIndexOrThrow(_cursor, "syncPsn");
        final int _cursorIndexOfSyncXbl = CursorUtil.getColumnIndexOrThrow(_cursor, "syncXbl");
        final int _cursorIndexOfSyncSteam = CursorUtil.getColumnIndexOrThrow(_cursor, "syncSteam");
        final int _cursorIndexOfHiddenNewsItemsCsv = CursorUtil.getColumnIndexOrThrow(_cursor, "hiddenNewsItemsCsv");
        final int _cursorIndexOfShowHiddenPsnTrophies = CursorUtil.getColumnIndexOrThrow(_cursor, "showHiddenPsnTrophies");
        final int _cursorIndexOfHeaderFocus = CursorUtil.getColumnIndexOrThrow(_cursor, "headerFocus");
        final int _cursorIndexOfListsLayoutJson = CursorUtil.getColumnIndexOrThrow(_cursor, "listsLayoutJson");
        final int _cursorIndexOfPsnListOrderCsv = CursorUtil.getColumnIndexOrThrow(_cursor, "psnListOrderCsv");
        final int _cursorIndexOfXbnListOrderCsv = CursorUtil.getColumnIndexOrThrow(_cursor, "xbnListOrderCsv");
        final int _cursorIndexOfHiddenPsnListsCsv = CursorUtil.getColumnIndexOrThrow(_cursor, "hiddenPsnListsCsv");
        final int _cursorIndexOfHiddenXbnListsCsv = CursorUtil.getColumnIndexOrThrow(_cursor, "hiddenXbnListsCsv");
        // The key maps are local to this call. Two threads calling settingsSync at once never see
        // each other's keys or results.
        final ArrayMap<String, ArrayList<UserProfileLayoutSettingEntity>> _collectionLayouts = new ArrayMap<String, ArrayList<UserProfileLayoutSettingEntity>>();
        final ArrayMap<String, NotificationSettingsEntity> _collectionNotificationSettings = new ArrayMap<String, NotificationSettingsEntity>();
        final ArrayMap<String, ListDisplaySettingsEntity> _collectionListDisplaySettings = new ArrayMap<String, ListDisplaySettingsEntity>();
        // Same key collection as in settings. The three read methods each repeat this logic, so
        // any change to the keys or their maps must be made in all three.
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getString(_cursorIndexOfId);
          }
          if (_tmpKey != null && !_collectionLayouts.containsKey(_tmpKey)) {
            _collectionLayouts.put(_tmpKey, new ArrayList<UserProfileLayoutSettingEntity>());
          }
          final String _tmpKey_1;
          if (_cursor.isNull(_cursorIndexOfUserId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _cursor.getString(_cursorIndexOfUserId);
          }
          if (_tmpKey_1 != null) {
            _collectionNotificationSettings.put(_tmpKey_1, null);
          }
          final String _tmpKey_2;
          if (_cursor.isNull(_cursorIndexOfUserId)) {
            _tmpKey_2 = null;
          } else {
            _tmpKey_2 = _cursor.getString(_cursorIndexOfUserId);
          }
          if (_tmpKey_2 != null) {
            _collectionListDisplaySettings.put(_tmpKey_2, null);
          }
        }
        // Moves the cursor back before its first row after the key scan has run it to the end. The
        // result row is then taken with moveToFirst.
        _cursor.moveToPosition(-1);
        // The relation helpers run on this thread inside the transaction opened above, so their
        // queries join it.
        __fetchRelationshipprofileLayoutSettingAscomAreaxCoreStorageEntitySettingsUserProfileLayoutSettingEntity(_collectionLayouts);
        __fetchRelationshipnotificationsettingsAscomAreaxCoreStorageEntitySettingsNotificationSettingsEntity(_collectionNotificationSettings);
        __fetchRelationshiplistdisplaysettingsAscomAreaxCoreStorageEntitySettingsListDisplaySettingsEntity(_collectionListDisplaySettings);
        final UserSettingsEntity _result;
        // An empty cursor gives null. Callers cannot tell an unknown user from a null userId
        // argument, because both reach this branch.
        if (_cursor.moveToFirst()) {
          final DisplaySettingsDataEntity _tmpSettings;
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          final String _tmpCollectionHiddenCsv;
          if (_cursor.isNull(_cursorIndexOfCollectionHiddenCsv)) {
            _tmpCollectionHiddenCsv = null;
          } else {
            _tmpCollectionHiddenCsv = _cursor.getString(_cursorIndexOfCollectionHiddenCsv);
          }
          final String _tmpCollectionOrderCsv;
          if (_cursor.isNull(_cursorIndexOfCollectionOrderCsv)) {
            _tmpCollectionOrderCsv = null;
          } else {
            _tmpCollectionOrderCsv = _cursor.getString(_cursorIndexOfCollectionOrderCsv);
          }
          final String _tmpCompletedHiddenCsv;
          if (_cursor.isNull(_cursorIndexOfCompletedHiddenCsv)) {
            _tmpCompletedHiddenCsv = null;
          } else {
            _tmpCompletedHiddenCsv = _cursor.getString(_cursorIndexOfCompletedHiddenCsv);
          }
          final String _tmpCompletedOrderCsv;
          if (_cursor.isNull(_cursorIndexOfCompletedOrderCsv)) {
            _tmpCompletedOrderCsv = null;
          } else {
            _tmpCompletedOrderCsv = _cursor.getString(_cursorIndexOfCompletedOrderCsv);
          }
          final int _tmpColorSchemeId;
          _tmpColorSchemeId = _cursor.getInt(_cursorIndexOfColorSchemeId);
          final int _tmpFontId;
          _tmpFontId = _cursor.getInt(_cursorIndexOfFontId);
          final int _tmpHeader;
          _tmpHeader = _cursor.getInt(_cursorIndexOfHeader);
          final String _tmpHiddenListsCsv;
          if (_cursor.isNull(_cursorIndexOfHiddenListsCsv)) {
            _tmpHiddenListsCsv = null;
          } else {
            _tmpHiddenListsCsv = _cursor.getString(_cursorIndexOfHiddenListsCsv);
          }
          final String _tmpHiddenProfileItemsCsv;
          if (_cursor.isNull(_cursorIndexOfHiddenProfileItemsCsv)) {
            _tmpHiddenProfileItemsCsv = null;
          } else {
            _tmpHiddenProfileItemsCsv = _cursor.getString(_cursorIndexOfHiddenProfileItemsCsv);
          }
          final String _tmpProfileItemOrderCsv;
          if (_cursor.isNull(_cursorIndexOfProfileItemOrderCsv)) {
            _tmpProfileItemOrderCsv = null;
          } else {
            _tmpProfileItemOrderCsv = _cursor.getString(_cursorIndexOfProfileItemOrderCsv);
          }
          final int _tmpHomePage;
          _tmpHomePage = _cursor.getInt(_cursorIndexOfHomePage);
          final boolean _tmpHideZeroAchievements;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfHideZeroAchievements);
          _tmpHideZeroAchievements = _tmp != 0;
          final boolean _tmpHideZeroTrophies;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfHideZeroTrophies);
          _tmpHideZeroTrophies = _tmp_1 != 0;
          final String _tmpListOrderCsv;
          if (_cursor.isNull(_cursorIndexOfListOrderCsv)) {
            _tmpListOrderCsv = null;
          } else {
            _tmpListOrderCsv = _cursor.getString(_cursorIndexOfListOrderCsv);
          }
          final int _tmpPhoneThemeInt;
          _tmpPhoneThemeInt = _cursor.getInt(_cursorIndexOfPhoneThemeInt);
          final int _tmpTabletThemeInt;
          _tmpTabletThemeInt = _cursor.getInt(_cursorIndexOfTabletThemeInt);
          final String _tmpUserId;
          if (_cursor.isNull(_cursorIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
          }
          final boolean _tmpSyncPsn;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfSyncPsn);
          _tmpSyncPsn = _tmp_2 != 0;
          final boolean _tmpSyncXbl;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfSyncXbl);
          _tmpSyncXbl = _tmp_3 != 0;
          final boolean _tmpSyncSteam;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfSyncSteam);
          _tmpSyncSteam = _tmp_4 != 0;
          final String _tmpHiddenNewsItemsCsv;
          if (_cursor.isNull(_cursorIndexOfHiddenNewsItemsCsv)) {
            _tmpHiddenNewsItemsCsv = null;
          } else {
            _tmpHiddenNewsItemsCsv = _cursor.getString(_cursorIndexOfHiddenNewsItemsCsv);
          }
          final boolean _tmpShowHiddenPsnTrophies;
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(_cursorIndexOfShowHiddenPsnTrophies);
          _tmpShowHiddenPsnTrophies = _tmp_5 != 0;
          final float _tmpHeaderFocus;
          _tmpHeaderFocus = _cursor.getFloat(_cursorIndexOfHeaderFocus);
          final String _tmpListsLayoutJson;
          if (_cursor.isNull(_cursorIndexOfListsLayoutJson)) {
            _tmpListsLayoutJson = null;
          } else {
            _tmpListsLayoutJson = _cursor.getString(_cursorIndexOfListsLayoutJson);
          }
          final String _tmpPsnListOrderCsv;
          if (_cursor.isNull(_cursorIndexOfPsnListOrderCsv)) {
            _tmpPsnListOrderCsv = null;
          } else {
            _tmpPsnListOrderCsv = _cursor.getString(_cursorIndexOfPsnListOrderCsv);
          }
          final String _tmpXbnListOrderCsv;
          if (_cursor.isNull(_cursorIndexOfXbnListOrderCsv)) {
            _tmpXbnListOrderCsv = null;
          } else {
            _tmpXbnListOrderCsv = _cursor.getString(_cursorIndexOfXbnListOrderCsv);
          }
          final String _tmpHiddenPsnListsCsv;
          if (_cursor.isNull(_cursorIndexOfHiddenPsnListsCsv)) {
            _tmpHiddenPsnListsCsv = null;
          } else {
            _tmpHiddenPsnListsCsv = _cursor.getString(_cursorIndexOfHiddenPsnListsCsv);
          }
          final String _tmpHiddenXbnListsCsv;
          if (_cursor.isNull(_cursorIndexOfHiddenXbnListsCsv)) {
            _tmpHiddenXbnListsCsv = null;
          } else {
            _tmpHiddenXbnListsCsv = _cursor.getString(_cursorIndexOfHiddenXbnListsCsv);
          }
          // Same 29 positional arguments as in settings. Adding a column means changing the index
          // lookups, the reads and this call in all three methods.
          _tmpSettings = new DisplaySettingsDataEntity(_tmpId,_tmpCollectionHiddenCsv,_tmpCollectionOrderCsv,_tmpCompletedHiddenCsv,_tmpCompletedOrderCsv,_tmpColorSchemeId,_tmpFontId,_tmpHeader,_tmpHiddenListsCsv,_tmpHiddenProfileItemsCsv,_tmpProfileItemOrderCsv,_tmpHomePage,_tmpHideZeroAchievements,_tmpHideZeroTrophies,_tmpListOrderCsv,_tmpPhoneThemeInt,_tmpTabletThemeInt,_tmpUserId,_tmpSyncPsn,_tmpSyncXbl,_tmpSyncSteam,_tmpHiddenNewsItemsCsv,_tmpShowHiddenPsnTrophies,_tmpHeaderFocus,_tmpListsLayoutJson,_tmpPsnListOrderCsv,_tmpXbnListOrderCsv,_tmpHiddenPsnListsCsv,_tmpHiddenXbnListsCsv);
          final String _tmpKey_3;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_3 = null;
          } else {
            _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
          }
          final ArrayList<UserProfileLayoutSettingEntity> _tmpLayoutsCollection;
          // For a present id this returns the very list object the layout helper appended to, and
          // the entity receives that list without a copy.
          if (_tmpKey_3 != null) {
            _tmpLayoutsCollection = _collectionLayouts.get(_tmpKey_3);
          } else {
            _tmpLayoutsCollection = new ArrayList<UserProfileLayoutSettingEntity>();
          }
          final NotificationSettingsEntity _tmpAccount;
          final String _tmpKey_4;
          if (_cursor.isNull(_cursorIndexOfUserId)) {
            _tmpKey_4 = null;
          } else {
            _tmpKey_4 = _cursor.getString(_cursorIndexOfUserId);
          }
          if (_tmpKey_4 != null) {
            _tmpAccount = _collectionNotificationSettings.get(_tmpKey_4);
          } else {
            _tmpAccount = null;
          }
          final ListDisplaySettingsEntity _tmpListDisplay;
          final String _tmpKey_5;
          if (_cursor.isNull(_cursorIndexOfUserId)) {
            _tmpKey_5 = null;
          } else {
            _tmpKey_5 = _cursor.getString(_cursorIndexOfUserId);
          }
          if (_tmpKey_5 != null) {
            _tmpListDisplay = _collectionListDisplaySettings.get(_tmpKey_5);
          } else {
            _tmpListDisplay = null;
          }
          // Built only from the first row's values, even when later rows matched the same userId.
          _result = new UserSettingsEntity(_tmpSettings,_tmpLayoutsCollection,_tmpAccount,_tmpListDisplay);
        } else {
          _result = null;
        }
        // Reached only when nothing above threw. A ConverterException-style failure in the layout
        // helper, such as an unknown profileType, skips this line and ends the transaction without
        // the success mark.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Observable form of the read. The returned LiveData runs the Callable when it becomes active
  // and again each time Room's invalidation tracker reports a change to any of the six listed
  // tables. The bound statement is shared by every run, so it is released in finalize rather than
  // after each query.
  @Override
  public LiveData<UserSettingsEntity> settingsLive(final String userId) {
    final String _sql = "SELECT * FROM displaysettings WHERE userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // The table list covers the main table and every table the relation helpers reach, including
    // the nested listdisplayconfig and psn_platinum_list_config. A relation table left out of this
    // list would not trigger a refresh when its rows change. The true flag asks for each run to be
    // made in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"profile_layout_setting","notificationsettings","listdisplayconfig","psn_platinum_list_config","listdisplaysettings","displaysettings"}, true, new Callable<UserSettingsEntity>() {
      @Override
      public UserSettingsEntity call() throws Exception {
        // Each run opens its own transaction, so one refresh reads a single consistent state even
        // while other writes go on between refreshes.
        __db.beginTransaction();
        try {
          // Runs the same bound statement on every refresh. userId is fixed when settingsLive is
          // called, so observing another user needs a new LiveData.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCollectionHiddenCsv = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionHiddenCsv");
            final int _cursorIndexOfCollectionOrderCsv = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionOrderCsv");
            final int _cursorIndexOfCompletedHiddenCsv = CursorUtil.getColumnIndexOrThrow(_cursor, "completedHiddenCsv");
            final int _cursorIndexOfCompletedOrderCsv = CursorUtil.getColumnIndexOrThrow(_cursor, "completedOrderCsv");
            final int _cursorIndexOfColorSchemeId = CursorUtil.getColumnIndexOrThrow(_cursor, "colorSchemeId");
            final int _cursorIndexOfFontId = CursorUtil.getColumnIndexOrThrow(_cursor, "fontId");
            final int _cursorIndexOfHeader = CursorUtil.getColumnIndexOrThrow(_cursor, "header");
            final int _cursorIndexOfHiddenListsCsv = CursorUtil.getColumnIndexOrThrow(_cursor, "hiddenListsCsv");
            final int _cursorIndexOfHiddenProfileItemsCsv = CursorUtil.getColumnIndexOrThrow(_cursor, "hiddenProfileItemsCsv");
            final int _cursorIndexOfProfileItemOrderCsv = CursorUtil.getColumnIndexOrThrow(_cursor, "profileItemOrderCsv");
            final int _cursorIndexOfHomePage = CursorUtil.getColumnIndexOrThrow(_cursor, "homePage");
            final int _cursorIndexOfHideZeroAchievements = CursorUtil.getColumnIndexOrThrow(_cursor, "hideZeroAchievements");
            final int _cursorIndexOfHideZeroTrophies = CursorUtil.getColumnIndexOrThrow(_cursor, "hideZeroTrophies");
            final int _cursorIndexOfListOrderCsv = CursorUtil.getColumnIndexOrThrow(_cursor, "listOrderCsv");
            final int _cursorIndexOfPhoneThemeInt = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneThemeInt");
            final int _cursorIndexOfTabletThemeInt = CursorUtil.getColumnIndexOrThrow(_cursor, "tabletThemeInt");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfSyncPsn = CursorUtil.getColumnIndexOrThrow(_cursor, "syncPsn");
            final int _cursorIndexOfSyncXbl = CursorUtil.getColumnIndexOrThrow(_cursor, "syncXbl");
            final int _cursorIndexOfSyncSteam = CursorUtil.getColumnIndexOrThrow(_cursor, "syncSteam");
            final int _cursorIndexOfHiddenNewsItemsCsv = CursorUtil.getColumnIndexOrThrow(_cursor, "hiddenNewsItemsCsv");
            final int _cursorIndexOfShowHiddenPsnTrophies = CursorUtil.getColumnIndexOrThrow(_cursor, "showHiddenPsnTrophies");
            final int _cursorIndexOfHeaderFocus = CursorUtil.getColumnIndexOrThrow(_cursor, "headerFocus");
            final int _cursorIndexOfListsLayoutJson = CursorUtil.getColumnIndexOrThrow(_cursor, "listsLayoutJson");
            final int _cursorIndexOfPsnListOrderCsv = CursorUtil.getColumnIndexOrThrow(_cursor, "psnListOrderCsv");
            final int _cursorIndexOfXbnListOrderCsv = CursorUtil.getColumnIndexOrThrow(_cursor, "xbnListOrderCsv");
            final int _cursorIndexOfHiddenPsnListsCsv = CursorUtil.getColumnIndexOrThrow(_cursor, "hiddenPsnListsCsv");
            final int _cursorIndexOfHiddenXbnListsCsv = CursorUtil.getColumnIndexOrThrow(_cursor, "hiddenXbnListsCsv");
            // New maps for each run, so keys and entities from an earlier refresh never carry into
            // a later one.
            final ArrayMap<String, ArrayList<UserProfileLayoutSettingEntity>> _collectionLayouts = new ArrayMap<String, ArrayList<UserProfileLayoutSettingEntity>>();
            final ArrayMap<String, NotificationSettingsEntity> _collectionNotificationSettings = new ArrayMap<String, NotificationSettingsEntity>();
            final ArrayMap<String, ListDisplaySettingsEntity> _collectionListDisplaySettings = new ArrayMap<String, ListDisplaySettingsEntity>();
            // The key scan is the same as in the other two methods. Its maps are then filled by
            // the same helpers, which query the tables named in the invalidation list.
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey != null && !_collectionLayouts.containsKey(_tmpKey)) {
                _collectionLayouts.put(_tmpKey, new ArrayList<UserProfileLayoutSettingEntity>());
              }
              final String _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfUserId)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getString(_cursorIndexOfUserId);
              }
              if (_tmpKey_1 != null) {
                _collectionNotificationSettings.put(_tmpKey_1, null);
              }
              final String _tmpKey_2;
              if (_cursor.isNull(_cursorIndexOfUserId)) {
                _tmpKey_2 = null;
              } else {
                _tmpKey_2 = _cursor.getString(_cursorIndexOfUserId);
              }
              if (_tmpKey_2 != null) {
                _collectionListDisplaySettings.put(_tmpKey_2, null);
              }
            }
            // Resets the position after the key scan. The next refresh starts from a fresh cursor
            // from DBUtil.query, not from this one.
            _cursor.moveToPosition(-1);
            __fetchRelationshipprofileLayoutSettingAscomAreaxCoreStorageEntitySettingsUserProfileLayoutSettingEntity(_collectionLayouts);
            __fetchRelationshipnotificationsettingsAscomAreaxCoreStorageEntitySettingsNotificationSettingsEntity(_collectionNotificationSettings);
            __fetchRelationshiplistdisplaysettingsAscomAreaxCoreStorageEntitySettingsListDisplaySettingsEntity(_collectionListDisplaySettings);
            final UserSettingsEntity _result;
            // A refresh that finds no row yields null, for example after the user's
            // displaysettings row has been deleted, so observers must handle null values.
            if (_cursor.moveToFirst()) {
              final DisplaySettingsDataEntity _tmpSettings;
              final String _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getString(_cursorIndexOfId);
              }
              final String _tmpCollectionHiddenCsv;
              if (_cursor.isNull(_cursorIndexOfCollectionHiddenCsv)) {
                _tmpCollectionHiddenCsv = null;
              } else {
                _tmpCollectionHiddenCsv = _cursor.getString(_cursorIndexOfCollectionHiddenCsv);
              }
              final String _tmpCollectionOrderCsv;
              if (_cursor.isNull(_cursorIndexOfCollectionOrderCsv)) {
                _tmpCollectionOrderCsv = null;
              } else {
                _tmpCollectionOrderCsv = _cursor.getString(_cursorIndexOfCollectionOrderCsv);
              }
              final String _tmpCompletedHiddenCsv;
              if (_cursor.isNull(_cursorIndexOfCompletedHiddenCsv)) {
                _tmpCompletedHiddenCsv = null;
              } else {
                _tmpCompletedHiddenCsv = _cursor.getString(_cursorIndexOfCompletedHiddenCsv);
              }
              final String _tmpCompletedOrderCsv;
              if (_cursor.isNull(_cursorIndexOfCompletedOrderCsv)) {
                _tmpCompletedOrderCsv = null;
              } else {
                _tmpCompletedOrderCsv = _cursor.getString(_cursorIndexOfCompletedOrderCsv);
              }
              final int _tmpColorSchemeId;
              _tmpColorSchemeId = _cursor.getInt(_cursorIndexOfColorSchemeId);
              final int _tmpFontId;
              _tmpFontId = _cursor.getInt(_cursorIndexOfFontId);
              final int _tmpHeader;
              _tmpHeader = _cursor.getInt(_cursorIndexOfHeader);
              final String _tmpHiddenListsCsv;
              if (_cursor.isNull(_cursorIndexOfHiddenListsCsv)) {
                _tmpHiddenListsCsv = null;
              } else {
                _tmpHiddenListsCsv = _cursor.getString(_cursorIndexOfHiddenListsCsv);
              }
              final String _tmpHiddenProfileItemsCsv;
              if (_cursor.isNull(_cursorIndexOfHiddenProfileItemsCsv)) {
                _tmpHiddenProfileItemsCsv = null;
              } else {
                _tmpHiddenProfileItemsCsv = _cursor.getString(_cursorIndexOfHiddenProfileItemsCsv);
              }
              final String _tmpProfileItemOrderCsv;
              if (_cursor.isNull(_cursorIndexOfProfileItemOrderCsv)) {
                _tmpProfileItemOrderCsv = null;
              } else {
                _tmpProfileItemOrderCsv = _cursor.getString(_cursorIndexOfProfileItemOrderCsv);
              }
              final int _tmpHomePage;
              _tmpHomePage = _cursor.getInt(_cursorIndexOfHomePage);
              final boolean _tmpHideZeroAchievements;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfHideZeroAchievements);
              _tmpHideZeroAchievements = _tmp != 0;
              final boolean _tmpHideZeroTrophies;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfHideZeroTrophies);
              _tmpHideZeroTrophies = _tmp_1 != 0;
              final String _tmpListOrderCsv;
              if (_cursor.isNull(_cursorIndexOfListOrderCsv)) {
                _tmpListOrderCsv = null;
              } else {
                _tmpListOrderCsv = _cursor.getString(_cursorIndexOfListOrderCsv);
              }
              final int _tmpPhoneThemeInt;
              _tmpPhoneThemeInt = _cursor.getInt(_cursorIndexOfPhoneThemeInt);
              final int _tmpTabletThemeInt;
              _tmpTabletThemeInt = _cursor.getInt(_cursorIndexOfTabletThemeInt);
              final String _tmpUserId;
              if (_cursor.isNull(_cursorIndexOfUserId)) {
                _tmpUserId = null;
              } else {
                _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
              }
              final boolean _tmpSyncPsn;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfSyncPsn);
              _tmpSyncPsn = _tmp_2 != 0;
              final boolean _tmpSyncXbl;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfSyncXbl);
              _tmpSyncXbl = _tmp_3 != 0;
              final boolean _tmpSyncSteam;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfSyncSteam);
              _tmpSyncSteam = _tmp_4 != 0;
              final String _tmpHiddenNewsItemsCsv;
              if (_cursor.isNull(_cursorIndexOfHiddenNewsItemsCsv)) {
                _tmpHiddenNewsItemsCsv = null;
              } else {
                _tmpHiddenNewsItemsCsv = _cursor.getString(_cursorIndexOfHiddenNewsItemsCsv);
              }
              final boolean _tmpShowHiddenPsnTrophies;
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfShowHiddenPsnTrophies);
              _tmpShowHiddenPsnTrophies = _tmp_5 != 0;
              final float _tmpHeaderFocus;
              _tmpHeaderFocus = _cursor.getFloat(_cursorIndexOfHeaderFocus);
              final String _tmpListsLayoutJson;
              if (_cursor.isNull(_cursorIndexOfListsLayoutJson)) {
                _tmpListsLayoutJson = null;
              } else {
                _tmpListsLayoutJson = _cursor.getString(_cursorIndexOfListsLayoutJson);
              }
              final String _tmpPsnListOrderCsv;
              if (_cursor.isNull(_cursorIndexOfPsnListOrderCsv)) {
                _tmpPsnListOrderCsv = null;
              } else {
                _tmpPsnListOrderCsv = _cursor.getString(_cursorIndexOfPsnListOrderCsv);
              }
              final String _tmpXbnListOrderCsv;
              if (_cursor.isNull(_cursorIndexOfXbnListOrderCsv)) {
                _tmpXbnListOrderCsv = null;
              } else {
                _tmpXbnListOrderCsv = _cursor.getString(_cursorIndexOfXbnListOrderCsv);
              }
              final String _tmpHiddenPsnListsCsv;
              if (_cursor.isNull(_cursorIndexOfHiddenPsnListsCsv)) {
                _tmpHiddenPsnListsCsv = null;
              } else {
                _tmpHiddenPsnListsCsv = _cursor.getString(_cursorIndexOfHiddenPsnListsCsv);
              }
              final String _tmpHiddenXbnListsCsv;
              if (_cursor.isNull(_cursorIndexOfHiddenXbnListsCsv)) {
                _tmpHiddenXbnListsCsv = null;
              } else {
                _tmpHiddenXbnListsCsv = _cursor.getString(_cursorIndexOfHiddenXbnListsCsv);
              }
              // Same constructor call as in the other two reads. Every refresh builds new entity
              // objects, so observers receive a fresh UserSettingsEntity each time.
              _tmpSettings = new DisplaySettingsDataEntity(_tmpId,_tmpCollectionHiddenCsv,_tmpCollectionOrderCsv,_tmpCompletedHiddenCsv,_tmpCompletedOrderCsv,_tmpColorSchemeId,_tmpFontId,_tmpHeader,_tmpHiddenListsCsv,_tmpHiddenProfileItemsCsv,_tmpProfileItemOrderCsv,_tmpHomePage,_tmpHideZeroAchievements,_tmpHideZeroTrophies,_tmpListOrderCsv,_tmpPhoneThemeInt,_tmpTabletThemeInt,_tmpUserId,_tmpSyncPsn,_tmpSyncXbl,_tmpSyncSteam,_tmpHiddenNewsItemsCsv,_tmpShowHiddenPsnTrophies,_tmpHeaderFocus,_tmpListsLayoutJson,_tmpPsnListOrderCsv,_tmpXbnListOrderCsv,_tmpHiddenPsnListsCsv,_tmpHiddenXbnListsCsv);
              final String _tmpKey_3;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_3 = null;
              } else {
                _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
              }
              final ArrayList<UserProfileLayoutSettingEntity> _tmpLayoutsCollection;
              if (_tmpKey_3 != null) {
                _tmpLayoutsCollection = _collectionLayouts.get(_tmpKey_3);
              } else {
                _tmpLayoutsCollection = new ArrayList<UserProfileLayoutSettingEntity>();
              }
              final NotificationSettingsEntity _tmpAccount;
              final String _tmpKey_4;
              if (_cursor.isNull(_cursorIndexOfUserId)) {
                _tmpKey_4 = null;
              } else {
                _tmpKey_4 = _cursor.getString(_cursorIndexOfUserId);
              }
              if (_tmpKey_4 != null) {
                _tmpAccount = _collectionNotificationSettings.get(_tmpKey_4);
              } else {
                _tmpAccount = null;
              }
              final ListDisplaySettingsEntity _tmpListDisplay;
              final String _tmpKey_5;
              if (_cursor.isNull(_cursorIndexOfUserId)) {
                _tmpKey_5 = null;
              } else {
                _tmpKey_5 = _cursor.getString(_cursorIndexOfUserId);
              }
              if (_tmpKey_5 != null) {
                _tmpListDisplay = _collectionListDisplaySettings.get(_tmpKey_5);
              } else {
                _tmpListDisplay = null;
              }
              // The layout list comes from this run's map, so it reflects profile_layout_setting
              // as it stood at this refresh.
              _result = new UserSettingsEntity(_tmpSettings,_tmpLayoutsCollection,_tmpAccount,_tmpListDisplay);
            } else {
              _result = null;
            }
            // Each refresh commits or ends its own transaction before the value is delivered, so
            // no transaction spans two refreshes.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Only the cursor is closed here. The statement must stay usable for later refreshes,
            // so releasing it at this point would break the next run.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // Releases the shared statement when the Callable object itself is finalized. Until then the
      // statement is held and reused by every refresh, since all of them run it with the same
      // bound userId.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns an empty list. Every column here is read with plain cursor getters, and the one enum
  // is converted by the private string switch below, so this DAO lists no converter classes.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps the stored profileType text to UserProfileSectionType by exact, case-sensitive constant
  // name, for example "COLLECTION" to COLLECTION. Any unlisted or differently cased name throws
  // IllegalArgumentException, and a null value makes the String switch throw NullPointerException.
  // Either exception escapes the layout fetch and aborts the whole settings read.
  private UserProfileSectionType __UserProfileSectionType_stringToEnum(String _value) {
    switch(_value) {
      case "COLLECTION": return UserProfileSectionType.COLLECTION;
      case "STEAM": return UserProfileSectionType.STEAM;
      case "COMPLETED": return UserProfileSectionType.COMPLETED;
      case "STATS": return UserProfileSectionType.STATS;
      case "RATINGS": return UserProfileSectionType.RATINGS;
      case "PSN": return UserProfileSectionType.PSN;
      case "XBOX_LIVE": return UserProfileSectionType.XBOX_LIVE;
      case "LISTS": return UserProfileSectionType.LISTS;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Fills each list in _map with the profile_layout_setting rows whose settingsId equals its key.
  // The keys are displaysettings ids, and the caller must create the lists beforehand: a row whose
  // key has no list in the map is skipped.
  private void __fetchRelationshipprofileLayoutSettingAscomAreaxCoreStorageEntitySettingsUserProfileLayoutSettingEntity(
      final ArrayMap<String, ArrayList<UserProfileLayoutSettingEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // Skips the query entirely when no keys were collected, for example when the outer query
    // matched no row.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Too many keys for a single query: fetch in chunks.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Splits the map into chunks and calls this method again on each, so each chunk passes the
      // size check above. The true flag is used by the list-valued helpers, and false by the two
      // single-valued ones.
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipprofileLayoutSettingAscomAreaxCoreStorageEntitySettingsUserProfileLayoutSettingEntity(map);
        // Returns Unit.INSTANCE only because the utility takes a Kotlin function that returns
        // Unit.
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The column order here fixes the constant indexes 0 to 3 set below. Reordering this SELECT
    // without updating them would read the wrong columns.
    _stringBuilder.append("SELECT `settingsId`,`profileType`,`layout`,`numberOfColumns` FROM `profile_layout_setting` WHERE `settingsId` IN (");
    final int _inputSize = __mapKeySet.size();
    // Adds one placeholder per key. With three keys the SQL ends in IN (?,?,?) and _argCount below
    // is 3.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // No fixed parameters come before the keys, so the bind count equals the key count.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds the keys in key-set order, starting at index 1. Order is irrelevant inside IN. Callers
    // insert only non-null keys, so the NULL branch is not reached from this file.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // false here: this cursor is read in a single forward pass.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Looked up by name even though it is column 0. A result of -1 means the column is absent;
      // the method then returns with every list left empty, and the finally still closes the
      // cursor.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "settingsId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfSettingsId = 0;
      final int _cursorIndexOfProfileType = 1;
      final int _cursorIndexOfLayout = 2;
      final int _cursorIndexOfNumberOfColumns = 3;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_itemKeyIndex);
        }
        if (_tmpKey != null) {
          final ArrayList<UserProfileLayoutSettingEntity> _tmpRelation = _map.get(_tmpKey);
          // A null list means the key was not requested from this map, so that row is dropped.
          if (_tmpRelation != null) {
            final UserProfileLayoutSettingEntity _item_1;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfSettingsId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfSettingsId);
            }
            final UserProfileSectionType _tmpProfileType;
            // profileType is read without an isNull check and converted by name. A NULL or unknown
            // value throws and fails the whole settings read, not just this row.
            _tmpProfileType = __UserProfileSectionType_stringToEnum(_cursor.getString(_cursorIndexOfProfileType));
            final int _tmpLayout;
            _tmpLayout = _cursor.getInt(_cursorIndexOfLayout);
            final int _tmpNumberOfColumns;
            _tmpNumberOfColumns = _cursor.getInt(_cursorIndexOfNumberOfColumns);
            // Each matching row appends one entity. The SQL has no ORDER BY, so list order is
            // whatever order SQLite returns the rows in.
            _item_1 = new UserProfileLayoutSettingEntity(_tmpId,_tmpProfileType,_tmpLayout,_tmpNumberOfColumns);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Replaces each null placeholder in _map with an entity built from the notificationsettings row
  // whose userId equals the key. Keys that have no row keep their null.
  private void __fetchRelationshipnotificationsettingsAscomAreaxCoreStorageEntitySettingsNotificationSettingsEntity(
      final ArrayMap<String, NotificationSettingsEntity> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Too many keys for a single query: fetch in chunks.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // false here, matching a map that holds one value per key rather than a list.
      RelationUtil.recursiveFetchArrayMap(_map, false, (map) -> {
        __fetchRelationshipnotificationsettingsAscomAreaxCoreStorageEntitySettingsNotificationSettingsEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects four columns in the order the constant indexes 0 to 3 assume. userId is both the
    // filter and column 2.
    _stringBuilder.append("SELECT `id`,`showNotifications`,`userId`,`wishlistIntervalsCsv` FROM `notificationsettings` WHERE `userId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Same guard on the key column: if it is absent, every value in _map stays null.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "userId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfShowNotifications = 1;
      final int _cursorIndexOfUserId = 2;
      final int _cursorIndexOfWishlistIntervalsCsv = 3;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_itemKeyIndex);
        }
        // Uses containsKey rather than a null check on get, because every value starts as null. A
        // row whose userId is not in the map is ignored.
        if (_tmpKey != null && _map.containsKey(_tmpKey)) {
          final NotificationSettingsEntity _item_1;
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          final boolean _tmpShowNotifications;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfShowNotifications);
          // Same integer-to-boolean rule: nonzero means notifications are on.
          _tmpShowNotifications = _tmp != 0;
          final String _tmpUserId;
          if (_cursor.isNull(_cursorIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
          }
          final String _tmpWishlistIntervalsCsv;
          if (_cursor.isNull(_cursorIndexOfWishlistIntervalsCsv)) {
            _tmpWishlistIntervalsCsv = null;
          } else {
            _tmpWishlistIntervalsCsv = _cursor.getString(_cursorIndexOfWishlistIntervalsCsv);
          }
          _item_1 = new NotificationSettingsEntity(_tmpId,_tmpShowNotifications,_tmpUserId,_tmpWishlistIntervalsCsv);
          // put overwrites any earlier value. If two notificationsettings rows share a userId, the
          // one read last wins: rows A then B for the same user leave B in the map.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Appends listdisplayconfig rows to the list keyed by their parentId. Its keys are
  // listdisplaysettings ids supplied by the listdisplaysettings helper, so it runs while that
  // helper's cursor is open and inside the caller's transaction.
  private void __fetchRelationshiplistdisplayconfigAscomAreaxCoreStorageEntityUserListDisplayConfigEntity(
      final ArrayMap<String, ArrayList<ListDisplayConfigEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Too many keys for a single query: fetch in chunks.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshiplistdisplayconfigAscomAreaxCoreStorageEntityUserListDisplayConfigEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Twelve columns; the constants 0 to 11 below follow this exact order.
    _stringBuilder.append("SELECT `listId`,`userId`,`parentId`,`backgroundImageId`,`backgroundLayout`,`iconImageId`,`iconLayoutType`,`iconSize`,`titleColor`,`titleFocus`,`titleLayout`,`gameCoverSize` FROM `listdisplayconfig` WHERE `parentId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // The key column is parentId, which sits at index 2 rather than first in the SELECT.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "parentId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfListId = 0;
      final int _cursorIndexOfUserId = 1;
      final int _cursorIndexOfParentId = 2;
      final int _cursorIndexOfBackgroundImageId = 3;
      final int _cursorIndexOfBackgroundLayout = 4;
      final int _cursorIndexOfIconImageId = 5;
      final int _cursorIndexOfIconLayoutType = 6;
      final int _cursorIndexOfIconSize = 7;
      final int _cursorIndexOfTitleColor = 8;
      final int _cursorIndexOfTitleFocus = 9;
      final int _cursorIndexOfTitleLayout = 10;
      final int _cursorIndexOfGameCoverSize = 11;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_itemKeyIndex);
        }
        if (_tmpKey != null) {
          final ArrayList<ListDisplayConfigEntity> _tmpRelation = _map.get(_tmpKey);
          // Rows whose parentId has no list in the map are skipped, just as in the layout helper.
          if (_tmpRelation != null) {
            final ListDisplayConfigEntity _item_1;
            final String _tmpListId;
            if (_cursor.isNull(_cursorIndexOfListId)) {
              _tmpListId = null;
            } else {
              _tmpListId = _cursor.getString(_cursorIndexOfListId);
            }
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final String _tmpParentId;
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpParentId = null;
            } else {
              _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
            }
            final String _tmpBackgroundImageId;
            if (_cursor.isNull(_cursorIndexOfBackgroundImageId)) {
              _tmpBackgroundImageId = null;
            } else {
              _tmpBackgroundImageId = _cursor.getString(_cursorIndexOfBackgroundImageId);
            }
            final int _tmpBackgroundLayout;
            _tmpBackgroundLayout = _cursor.getInt(_cursorIndexOfBackgroundLayout);
            final String _tmpIconImageId;
            if (_cursor.isNull(_cursorIndexOfIconImageId)) {
              _tmpIconImageId = null;
            } else {
              _tmpIconImageId = _cursor.getString(_cursorIndexOfIconImageId);
            }
            final int _tmpIconLayoutType;
            _tmpIconLayoutType = _cursor.getInt(_cursorIndexOfIconLayoutType);
            final int _tmpIconSize;
            _tmpIconSize = _cursor.getInt(_cursorIndexOfIconSize);
            final String _tmpTitleColor;
            if (_cursor.isNull(_cursorIndexOfTitleColor)) {
              _tmpTitleColor = null;
            } else {
              _tmpTitleColor = _cursor.getString(_cursorIndexOfTitleColor);
            }
            final boolean _tmpTitleFocus;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfTitleFocus);
            // titleFocus is stored as an integer and read as true for any nonzero value.
            _tmpTitleFocus = _tmp != 0;
            final int _tmpTitleLayout;
            _tmpTitleLayout = _cursor.getInt(_cursorIndexOfTitleLayout);
            final int _tmpGameCoverSize;
            _tmpGameCoverSize = _cursor.getInt(_cursorIndexOfGameCoverSize);
            // Twelve positional arguments with runs of Strings and ints. The order must match
            // ListDisplayConfigEntity's constructor, or fields are silently swapped.
            _item_1 = new ListDisplayConfigEntity(_tmpListId,_tmpUserId,_tmpParentId,_tmpBackgroundImageId,_tmpBackgroundLayout,_tmpIconImageId,_tmpIconLayoutType,_tmpIconSize,_tmpTitleColor,_tmpTitleFocus,_tmpTitleLayout,_tmpGameCoverSize);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Same list-filling pattern for psn_platinum_list_config: each row is appended to the list for
  // its parentId, which is again a listdisplaysettings id.
  private void __fetchRelationshippsnPlatinumListConfigAscomAreaxCoreStorageEntitySettingsPSNPlatinumsListConfigEntity(
      final ArrayMap<String, ArrayList<PSNPlatinumsListConfigEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Too many keys for a single query: fetch in chunks.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshippsnPlatinumListConfigAscomAreaxCoreStorageEntitySettingsPSNPlatinumsListConfigEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Fourteen columns mapped to constants 0 to 13, with parentId at column 1.
    _stringBuilder.append("SELECT `orientation`,`parentId`,`type`,`showPlatinum`,`showLogo`,`showIcon`,`showEarnedDate`,`showRarity`,`showBackground`,`showName`,`numberOfColumns`,`staggeredPadding`,`horizontalPadding`,`verticalPadding` FROM `psn_platinum_list_config` WHERE `parentId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "parentId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfOrientation = 0;
      final int _cursorIndexOfParentId = 1;
      final int _cursorIndexOfType = 2;
      final int _cursorIndexOfShowPlatinum = 3;
      final int _cursorIndexOfShowLogo = 4;
      final int _cursorIndexOfShowIcon = 5;
      final int _cursorIndexOfShowEarnedDate = 6;
      final int _cursorIndexOfShowRarity = 7;
      final int _cursorIndexOfShowBackground = 8;
      final int _cursorIndexOfShowName = 9;
      final int _cursorIndexOfNumberOfColumns = 10;
      final int _cursorIndexOfStaggeredPadding = 11;
      final int _cursorIndexOfHorizontalPadding = 12;
      final int _cursorIndexOfVerticalPadding = 13;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_itemKeyIndex);
        }
        if (_tmpKey != null) {
          final ArrayList<PSNPlatinumsListConfigEntity> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final PSNPlatinumsListConfigEntity _item_1;
            final int _tmpOrientation;
            // orientation and type are kept as raw ints with no enum conversion, unlike
            // profileType in the layout helper.
            _tmpOrientation = _cursor.getInt(_cursorIndexOfOrientation);
            final String _tmpParentId;
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpParentId = null;
            } else {
              _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
            }
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final boolean _tmpShowPlatinum;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfShowPlatinum);
            // Seven show flags follow, each read as an integer where nonzero means true.
            _tmpShowPlatinum = _tmp != 0;
            final boolean _tmpShowLogo;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfShowLogo);
            _tmpShowLogo = _tmp_1 != 0;
            final boolean _tmpShowIcon;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfShowIcon);
            _tmpShowIcon = _tmp_2 != 0;
            final boolean _tmpShowEarnedDate;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfShowEarnedDate);
            _tmpShowEarnedDate = _tmp_3 != 0;
            final boolean _tmpShowRarity;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfShowRarity);
            _tmpShowRarity = _tmp_4 != 0;
            final boolean _tmpShowBackground;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfShowBackground);
            _tmpShowBackground = _tmp_5 != 0;
            final boolean _tmpShowName;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfShowName);
            _tmpShowName = _tmp_6 != 0;
            final int _tmpNumberOfColumns;
            _tmpNumberOfColumns = _cursor.getInt(_cursorIndexOfNumberOfColumns);
            final float _tmpStaggeredPadding;
            // The three padding values are floats read directly from their columns.
            _tmpStaggeredPadding = _cursor.getFloat(_cursorIndexOfStaggeredPadding);
            final float _tmpHorizontalPadding;
            _tmpHorizontalPadding = _cursor.getFloat(_cursorIndexOfHorizontalPadding);
            final float _tmpVerticalPadding;
            _tmpVerticalPadding = _cursor.getFloat(_cursorIndexOfVerticalPadding);
            // Fourteen positional arguments, including runs of seven booleans and three floats. A
            // swapped pair within a run would compile but change meaning.
            _item_1 = new PSNPlatinumsListConfigEntity(_tmpOrientation,_tmpParentId,_tmpType,_tmpShowPlatinum,_tmpShowLogo,_tmpShowIcon,_tmpShowEarnedDate,_tmpShowRarity,_tmpShowBackground,_tmpShowName,_tmpNumberOfColumns,_tmpStaggeredPadding,_tmpHorizontalPadding,_tmpVerticalPadding);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Two-level fetch. For each userId key it finds the listdisplaysettings row and loads that row's
  // listdisplayconfig and psn_platinum_list_config lists, keyed by the row's id. It then replaces
  // the null placeholder with a ListDisplaySettingsEntity that combines all three parts. Keys with
  // no row keep null.
  private void __fetchRelationshiplistdisplaysettingsAscomAreaxCoreStorageEntitySettingsListDisplaySettingsEntity(
      final ArrayMap<String, ListDisplaySettingsEntity> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Too many keys for a single query: fetch in chunks.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchArrayMap(_map, false, (map) -> {
        __fetchRelationshiplistdisplaysettingsAscomAreaxCoreStorageEntitySettingsListDisplaySettingsEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Only id and userId are selected: id (column 0) keys the nested lists, and userId (column 1)
    // keys _map.
    _stringBuilder.append("SELECT `id`,`userId` FROM `listdisplaysettings` WHERE `userId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // true here, like the outer queries: this cursor is read twice, once for nested keys and once
    // to build values.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      // If the userId column is absent, the method returns before any nested query, leaving every
      // placeholder null.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "userId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Two nested key maps, both keyed by this table's id and filled in the first pass below.
      final ArrayMap<String, ArrayList<ListDisplayConfigEntity>> _collectionListFactoryDisplayIds = new ArrayMap<String, ArrayList<ListDisplayConfigEntity>>();
      final ArrayMap<String, ArrayList<PSNPlatinumsListConfigEntity>> _collectionListFactoryPsnPlatinumsDisplayIds = new ArrayMap<String, ArrayList<PSNPlatinumsListConfigEntity>>();
      while (_cursor.moveToNext()) {
        final String _tmpKey_1;
        // Reads column 0, the id, by position, relying on the SELECT order above.
        if (_cursor.isNull(0)) {
          _tmpKey_1 = null;
        } else {
          _tmpKey_1 = _cursor.getString(0);
        }
        // Empty lists are created up front, so a settings row with no config rows gets an empty
        // list rather than null.
        if (_tmpKey_1 != null && !_collectionListFactoryDisplayIds.containsKey(_tmpKey_1)) {
          _collectionListFactoryDisplayIds.put(_tmpKey_1, new ArrayList<ListDisplayConfigEntity>());
        }
        final String _tmpKey_2;
        if (_cursor.isNull(0)) {
          _tmpKey_2 = null;
        } else {
          _tmpKey_2 = _cursor.getString(0);
        }
        if (_tmpKey_2 != null && !_collectionListFactoryPsnPlatinumsDisplayIds.containsKey(_tmpKey_2)) {
          _collectionListFactoryPsnPlatinumsDisplayIds.put(_tmpKey_2, new ArrayList<PSNPlatinumsListConfigEntity>());
        }
      }
      // Rewinds so the second loop starts again from the first row. Without this, moveToNext would
      // return false at once and no value would be built.
      _cursor.moveToPosition(-1);
      // Both nested fetches must finish before the second pass, because that pass reads the lists
      // they fill.
      __fetchRelationshiplistdisplayconfigAscomAreaxCoreStorageEntityUserListDisplayConfigEntity(_collectionListFactoryDisplayIds);
      __fetchRelationshippsnPlatinumListConfigAscomAreaxCoreStorageEntitySettingsPSNPlatinumsListConfigEntity(_collectionListFactoryPsnPlatinumsDisplayIds);
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfUserId = 1;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_itemKeyIndex);
        }
        // Rows for users not in _map are skipped; containsKey is needed because the values start
        // as null.
        if (_tmpKey != null && _map.containsKey(_tmpKey)) {
          final ListDisplaySettingsDataEntity _tmpSettings;
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          final String _tmpUserId;
          if (_cursor.isNull(_cursorIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
          }
          _tmpSettings = new ListDisplaySettingsDataEntity(_tmpId,_tmpUserId);
          final String _tmpKey_1_1;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_1_1 = null;
          } else {
            _tmpKey_1_1 = _cursor.getString(_cursorIndexOfId);
          }
          final ArrayList<ListDisplayConfigEntity> _tmpListFactoryDisplayIdsCollection;
          if (_tmpKey_1_1 != null) {
            // For a non-null id this lookup cannot miss, because the first pass created a list for
            // every non-null id.
            _tmpListFactoryDisplayIdsCollection = _collectionListFactoryDisplayIds.get(_tmpKey_1_1);
          } else {
            _tmpListFactoryDisplayIdsCollection = new ArrayList<ListDisplayConfigEntity>();
          }
          final String _tmpKey_2_1;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_2_1 = null;
          } else {
            _tmpKey_2_1 = _cursor.getString(_cursorIndexOfId);
          }
          final ArrayList<PSNPlatinumsListConfigEntity> _tmpListFactoryPsnPlatinumsDisplayIdsCollection;
          if (_tmpKey_2_1 != null) {
            // Gives the same kind of list, filled by the psn_platinum_list_config fetch, or an
            // empty one when the id is null.
            _tmpListFactoryPsnPlatinumsDisplayIdsCollection = _collectionListFactoryPsnPlatinumsDisplayIds.get(_tmpKey_2_1);
          } else {
            _tmpListFactoryPsnPlatinumsDisplayIdsCollection = new ArrayList<PSNPlatinumsListConfigEntity>();
          }
          // put overwrites: if several rows share a userId, the last one read replaces earlier
          // ones, so each user ends up with one ListDisplaySettingsEntity.
          _map.put(_tmpKey, new ListDisplaySettingsEntity(_tmpSettings,_tmpListFactoryDisplayIdsCollection,_tmpListFactoryPsnPlatinumsDisplayIdsCollection));
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
