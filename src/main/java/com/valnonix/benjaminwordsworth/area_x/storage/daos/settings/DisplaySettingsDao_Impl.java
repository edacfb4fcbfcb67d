/*
 * Stores and reads display settings rows in the `displaysettings` table through Room, and attaches
 * the matching `profile_layout_setting` rows when reading. The constructor builds four reusable
 * statement helpers: insert-or-replace, delete by id, update by id, and delete-all. The suspending
 * insert, delete, update and clear methods run these helpers inside an explicit transaction
 * through CoroutinesRoom, while insertSync and fetchSync block the calling thread. fetchSync works
 * in steps: it reads the rows for one user, collects their ids, loads layout rows for those ids in
 * bounded batches, and builds a single DisplaySettings from the first row. The parameter indexes
 * in each bind method must follow the column order written in the matching SQL string.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.daos.settings;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valnonix.benjaminwordsworth.area_x.enums.navigation.UserProfileSectionLayout;
import com.valnonix.benjaminwordsworth.area_x.enums.navigation.UserProfileSectionType;
import com.valnonix.benjaminwordsworth.area_x.storage.models.settings.DisplaySettings;
import com.valnonix.benjaminwordsworth.area_x.storage.models.settings.DisplaySettingsData;
import com.valnonix.benjaminwordsworth.area_x.storage.models.settings.UserProfileLayoutSetting;
import com.valnonix.benjaminwordsworth.area_x.storage.typeconverters.ListTypeConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements DisplaySettingsDao against one RoomDatabase. The statement helpers are created once
 * in the constructor, tied to that database, and reused by every call.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DisplaySettingsDao_Impl implements DisplaySettingsDao {
  // Database that every statement and transaction in this class runs against.
  private final RoomDatabase __db;

  // The INSERT OR REPLACE statement means inserting a row whose id already exists replaces that
  // row instead of failing.
  private final EntityInsertionAdapter<DisplaySettingsData> __insertionAdapterOfDisplaySettingsData;

  // Matches rows only by the `id` primary key; the entity's other fields play no part in deletion.
  private final EntityDeletionOrUpdateAdapter<DisplaySettingsData> __deletionAdapterOfDisplaySettingsData;

  // Uses UPDATE OR ABORT, so a constraint conflict fails the statement. It binds 24 parameters: 23
  // SET values plus the WHERE id.
  private final EntityDeletionOrUpdateAdapter<DisplaySettingsData> __updateAdapterOfDisplaySettingsData;

  // Shared delete-all statement. clear acquires it and releases it on each call, so the compiled
  // statement can be reused.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  // Turns the integer `layout` column into a UserProfileSectionLayout while profile layout rows
  // are read.
  private final ListTypeConverter __listTypeConverter = new ListTypeConverter();

  // Compiles nothing up front. Each adapter only supplies its SQL and bind logic, and RoomDatabase
  // prepares the statement when it is first used.
  public DisplaySettingsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDisplaySettingsData = new EntityInsertionAdapter<DisplaySettingsData>(__db) {
      @Override
      public String createQuery() {
        // 23 columns and 23 placeholders. The position of a column in this list is the index that
        // bind must use for it, starting at 1.
        return "INSERT OR REPLACE INTO `displaysettings` (`id`,`collectionHiddenCsv`,`collectionOrderCsv`,`completedHiddenCsv`,`completedOrderCsv`,`colorSchemeId`,`fontId`,`header`,`hiddenListsCsv`,`hiddenProfileItemsCsv`,`profileItemOrderCsv`,`homePage`,`hideZeroAchievements`,`hideZeroTrophies`,`listOrderCsv`,`phoneThemeInt`,`tabletThemeInt`,`userId`,`syncPsn`,`syncXbl`,`syncSteam`,`hiddenNewsItemsCsv`,`showHiddenPsnTrophies`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DisplaySettingsData value) {
        // Each nullable String field is checked and bound as SQL NULL when it is null, because
        // bindString is only given non-null values. Primitive int fields below skip this check.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getCollectionHiddenCsv() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCollectionHiddenCsv());
        }
        if (value.getCollectionOrderCsv() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCollectionOrderCsv());
        }
        if (value.getCompletedHiddenCsv() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCompletedHiddenCsv());
        }
        if (value.getCompletedOrderCsv() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCompletedOrderCsv());
        }
        // int fields are widened to long for bindLong. Indexes 6 to 8 must stay aligned with
        // colorSchemeId, fontId and header in the column list.
        stmt.bindLong(6, value.getColorSchemeId());
        stmt.bindLong(7, value.getFontId());
        stmt.bindLong(8, value.getHeader());
        if (value.getHiddenListsCsv() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getHiddenListsCsv());
        }
        if (value.getHiddenProfileItemsCsv() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getHiddenProfileItemsCsv());
        }
        if (value.getProfileItemOrderCsv() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getProfileItemOrderCsv());
        }
        stmt.bindLong(12, value.getHomePage());
        // SQLite has no boolean type, so each flag is stored as 1 or 0. For example,
        // hideZeroAchievements true binds 1 at index 13, and fetchSync reads it back as true
        // because it is nonzero.
        final int _tmp;
        _tmp = value.getHideZeroAchievements() ? 1 : 0;
        stmt.bindLong(13, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getHideZeroTrophies() ? 1 : 0;
        stmt.bindLong(14, _tmp_1);
        if (value.getListOrderCsv() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getListOrderCsv());
        }
        // The theme values are plain ints at indexes 16 and 17; the code does not check their
        // range.
        stmt.bindLong(16, value.getPhoneThemeInt());
        stmt.bindLong(17, value.getTabletThemeInt());
        if (value.getUserId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getUserId());
        }
        // The three sync flags go to indexes 19, 20 and 21 in the same 1/0 form.
        final int _tmp_2;
        _tmp_2 = value.getSyncPsn() ? 1 : 0;
        stmt.bindLong(19, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.getSyncXbl() ? 1 : 0;
        stmt.bindLong(20, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.getSyncSteam() ? 1 : 0;
        stmt.bindLong(21, _tmp_4);
        if (value.getHiddenNewsItemsCsv() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getHiddenNewsItemsCsv());
        }
        final int _tmp_5;
        _tmp_5 = value.getShowHiddenPsnTrophies() ? 1 : 0;
        stmt.bindLong(23, _tmp_5);
      }
    };
    // Deletion needs only the primary key, so bind fills the single placeholder with the id.
    this.__deletionAdapterOfDisplaySettingsData = new EntityDeletionOrUpdateAdapter<DisplaySettingsData>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `displaysettings` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DisplaySettingsData value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    // Rewrites every column of the row whose id matches the entity's id.
    this.__updateAdapterOfDisplaySettingsData = new EntityDeletionOrUpdateAdapter<DisplaySettingsData>(__db) {
      @Override
      public String createQuery() {
        // The WHERE placeholder is parameter 24, after the 23 SET parameters, so the id is bound
        // twice: once as the new value and once as the key.
        return "UPDATE OR ABORT `displaysettings` SET `id` = ?,`collectionHiddenCsv` = ?,`collectionOrderCsv` = ?,`completedHiddenCsv` = ?,`completedOrderCsv` = ?,`colorSchemeId` = ?,`fontId` = ?,`header` = ?,`hiddenListsCsv` = ?,`hiddenProfileItemsCsv` = ?,`profileItemOrderCsv` = ?,`homePage` = ?,`hideZeroAchievements` = ?,`hideZeroTrophies` = ?,`listOrderCsv` = ?,`phoneThemeInt` = ?,`tabletThemeInt` = ?,`userId` = ?,`syncPsn` = ?,`syncXbl` = ?,`syncSteam` = ?,`hiddenNewsItemsCsv` = ?,`showHiddenPsnTrophies` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DisplaySettingsData value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getCollectionHiddenCsv() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCollectionHiddenCsv());
        }
        if (value.getCollectionOrderCsv() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCollectionOrderCsv());
        }
        if (value.getCompletedHiddenCsv() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCompletedHiddenCsv());
        }
        if (value.getCompletedOrderCsv() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCompletedOrderCsv());
        }
        stmt.bindLong(6, value.getColorSchemeId());
        stmt.bindLong(7, value.getFontId());
        stmt.bindLong(8, value.getHeader());
        if (value.getHiddenListsCsv() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getHiddenListsCsv());
        }
        if (value.getHiddenProfileItemsCsv() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getHiddenProfileItemsCsv());
        }
        if (value.getProfileItemOrderCsv() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getProfileItemOrderCsv());
        }
        stmt.bindLong(12, value.getHomePage());
        final int _tmp;
        _tmp = value.getHideZeroAchievements() ? 1 : 0;
        stmt.bindLong(13, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getHideZeroTrophies() ? 1 : 0;
        stmt.bindLong(14, _tmp_1);
        if (value.getListOrderCsv() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getListOrderCsv());
        }
        stmt.bindLong(16, value.getPhoneThemeInt());
        stmt.bindLong(17, value.getTabletThemeInt());
        if (value.getUserId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getUserId());
        }
        final int _tmp_2;
        _tmp_2 = value.getSyncPsn() ? 1 : 0;
        stmt.bindLong(19, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.getSyncXbl() ? 1 : 0;
        stmt.bindLong(20, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.getSyncSteam() ? 1 : 0;
        stmt.bindLong(21, _tmp_4);
        if (value.getHiddenNewsItemsCsv() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getHiddenNewsItemsCsv());
        }
        final int _tmp_5;
        _tmp_5 = value.getShowHiddenPsnTrophies() ? 1 : 0;
        stmt.bindLong(23, _tmp_5);
        // Parameter 24 selects the row to change. If no row has this id, the update affects
        // nothing and no error is raised.
        if (value.getId() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getId());
        }
      }
    };
    // Deletes every row in displaysettings, for all users, because the statement has no WHERE
    // clause.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM displaysettings";
        return _query;
      }
    };
  }

  // Inserts all given entities in one suspending call; entities with existing ids replace their
  // rows.
  @Override
  public Object insert(final DisplaySettingsData[] entity,
      final Continuation<? super Unit> $completion) {
    // The true argument marks the callable as transactional, so CoroutinesRoom runs it on Room's
    // transaction dispatcher instead of the caller's thread.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // With an explicit transaction the array insert is all-or-nothing. If any element throws,
        // endTransaction runs without setTransactionSuccessful and the earlier rows are rolled
        // back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfDisplaySettingsData.insert(entity);
          __db.setTransactionSuccessful();
          // Unit is returned to match the Kotlin suspend signature; callers get no row ids back.
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Blocking variant for one entity. The caller chooses the thread, so it must not be the main
  // thread unless the database allows main-thread queries.
  @Override
  public void insertSync(final DisplaySettingsData entity) {
    // Throws when the calling thread is inside a suspending transaction context, where a blocking
    // transaction here would clash with the coroutine one.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDisplaySettingsData.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // handleMultiple runs the delete-by-id once per element inside one transaction. Elements whose
  // id matches no row are skipped without error.
  @Override
  public Object delete(final DisplaySettingsData[] entity,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfDisplaySettingsData.handleMultiple(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Updates each element by id inside one transaction. If one update aborts on a conflict, the
  // rows already updated in this call are rolled back too.
  @Override
  public Object update(final DisplaySettingsData[] entity,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfDisplaySettingsData.handleMultiple(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Empties displaysettings inside a transaction on Room's transaction dispatcher.
  @Override
  public Object clear(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction begins and released in the finally
        // block after endTransaction, so it is returned to the shared holder even when the delete
        // throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClear.release(_stmt);
        }
      }
    }, $completion);
  }

  // Returns the settings for one user, or null when no row matches. The call blocks the caller and
  // runs its reads inside a transaction.
  @Override
  public DisplaySettings fetchSync(final String userId) {
    // More than one row may match. All matching ids are used to collect layouts, but only the
    // first row becomes the result.
    final String _sql = "SELECT * FROM displaysettings WHERE userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null userId is bound as SQL NULL. `userId = NULL` is never true in SQL, so no row matches
    // and the method returns null.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    // The transaction keeps the settings query and the layout query on the same snapshot, so the
    // layouts belong to the rows that were read.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        // getColumnIndexOrThrow throws if a column is missing from the result, so a schema
        // mismatch fails before any row is mapped.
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
        // Maps each settings id to its list of layout settings. It starts empty, gets keys in the
        // first pass and list contents from the relation fetch.
        final ArrayMap<String, ArrayList<UserProfileLayoutSetting>> _collectionProfileLayouts = new ArrayMap<String, ArrayList<UserProfileLayoutSetting>>();
        // First pass over the cursor: each distinct id gets one empty list, and duplicate ids
        // share that list.
        while (_cursor.moveToNext()) {
          final String _tmpKey = _cursor.getString(_cursorIndexOfId);
          ArrayList<UserProfileLayoutSetting> _tmpProfileLayoutsCollection = _collectionProfileLayouts.get(_tmpKey);
          if (_tmpProfileLayoutsCollection == null) {
            _tmpProfileLayoutsCollection = new ArrayList<UserProfileLayoutSetting>();
            _collectionProfileLayouts.put(_tmpKey, _tmpProfileLayoutsCollection);
          }
        }
        // Moves the cursor back before the first row; the result is built afterwards with
        // moveToFirst.
        _cursor.moveToPosition(-1);
        // Fills the lists in _collectionProfileLayouts in place with layout rows whose settingsId
        // matches a key.
        __fetchRelationshipprofileLayoutSettingAscomValnonixBenjaminwordsworthAreaXStorageModelsSettingsUserProfileLayoutSetting(_collectionProfileLayouts);
        final DisplaySettings _result;
        // Only the first row is mapped. An empty cursor leaves the result null, and the layouts
        // loaded above are then discarded.
        if (_cursor.moveToFirst()) {
          final DisplaySettingsData _tmpCompoundRef;
          // The settings object is null only when every column of the row is null. Any row with a
          // non-null id always produces a DisplaySettingsData.
          if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfCollectionHiddenCsv) && _cursor.isNull(_cursorIndexOfCollectionOrderCsv) && _cursor.isNull(_cursorIndexOfCompletedHiddenCsv) && _cursor.isNull(_cursorIndexOfCompletedOrderCsv) && _cursor.isNull(_cursorIndexOfColorSchemeId) && _cursor.isNull(_cursorIndexOfFontId) && _cursor.isNull(_cursorIndexOfHeader) && _cursor.isNull(_cursorIndexOfHiddenListsCsv) && _cursor.isNull(_cursorIndexOfHiddenProfileItemsCsv) && _cursor.isNull(_cursorIndexOfProfileItemOrderCsv) && _cursor.isNull(_cursorIndexOfHomePage) && _cursor.isNull(_cursorIndexOfHideZeroAchievements) && _cursor.isNull(_cursorIndexOfHideZeroTrophies) && _cursor.isNull(_cursorIndexOfListOrderCsv) && _cursor.isNull(_cursorIndexOfPhoneThemeInt) && _cursor.isNull(_cursorIndexOfTabletThemeInt) && _cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfSyncPsn) && _cursor.isNull(_cursorIndexOfSyncXbl) && _cursor.isNull(_cursorIndexOfSyncSteam) && _cursor.isNull(_cursorIndexOfHiddenNewsItemsCsv) && _cursor.isNull(_cursorIndexOfShowHiddenPsnTrophies))) {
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
            // int columns are read with getInt and passed on without a null check, unlike the
            // String columns.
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
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHideZeroAchievements);
            // Any nonzero stored value reads as true, so 1 becomes true and 0 becomes false.
            _tmpHideZeroAchievements = _tmp_1 != 0;
            final boolean _tmpHideZeroTrophies;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfHideZeroTrophies);
            _tmpHideZeroTrophies = _tmp_2 != 0;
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
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfSyncPsn);
            _tmpSyncPsn = _tmp_3 != 0;
            final boolean _tmpSyncXbl;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfSyncXbl);
            _tmpSyncXbl = _tmp_4 != 0;
            final boolean _tmpSyncSteam;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfSyncSteam);
            _tmpSyncSteam = _tmp_5 != 0;
            final String _tmpHiddenNewsItemsCsv;
            if (_cursor.isNull(_cursorIndexOfHiddenNewsItemsCsv)) {
              _tmpHiddenNewsItemsCsv = null;
            } else {
              _tmpHiddenNewsItemsCsv = _cursor.getString(_cursorIndexOfHiddenNewsItemsCsv);
            }
            final boolean _tmpShowHiddenPsnTrophies;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfShowHiddenPsnTrophies);
            _tmpShowHiddenPsnTrophies = _tmp_6 != 0;
            // Constructor arguments follow the same 23-column order as the insert statement.
            _tmpCompoundRef = new DisplaySettingsData(_tmpId,_tmpCollectionHiddenCsv,_tmpCollectionOrderCsv,_tmpCompletedHiddenCsv,_tmpCompletedOrderCsv,_tmpColorSchemeId,_tmpFontId,_tmpHeader,_tmpHiddenListsCsv,_tmpHiddenProfileItemsCsv,_tmpProfileItemOrderCsv,_tmpHomePage,_tmpHideZeroAchievements,_tmpHideZeroTrophies,_tmpListOrderCsv,_tmpPhoneThemeInt,_tmpTabletThemeInt,_tmpUserId,_tmpSyncPsn,_tmpSyncXbl,_tmpSyncSteam,_tmpHiddenNewsItemsCsv,_tmpShowHiddenPsnTrophies);
          } else {
            _tmpCompoundRef = null;
          }
          final ArrayList<UserProfileLayoutSetting> _collectionProfileLayoutsItem;
          // The id is read again to find the list that the relation fetch filled for this row.
          final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
          _collectionProfileLayoutsItem = _collectionProfileLayouts.get(_tmpKey_1);
          // Falls back to a new empty list so DisplaySettings is never given a null layout list,
          // even when the id lookup finds no entry.
          final ArrayList<UserProfileLayoutSetting> _tmpProfileLayouts = _collectionProfileLayoutsItem ==null?new ArrayList<UserProfileLayoutSetting>(): _collectionProfileLayoutsItem;
          _result = new DisplaySettings(_tmpCompoundRef, _tmpProfileLayouts);
        } else {
          _result = null;
        }
        // The read transaction is marked successful before returning. The inner finally then
        // closes the cursor and releases the statement, and the outer finally ends the
        // transaction.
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

  // Returns an empty list, so this DAO needs no converter instances from the database builder;
  // ListTypeConverter is created directly in the field above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps a stored enum name to its constant by exact match. For example, "STEAM" gives STEAM,
  // "steam" throws IllegalArgumentException, and null gives null.
  private UserProfileSectionType __UserProfileSectionType_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    } else {switch (_value) {
      case "PSN": return UserProfileSectionType.PSN;
      case "XBOX_LIVE": return UserProfileSectionType.XBOX_LIVE;
      case "STEAM": return UserProfileSectionType.STEAM;
      case "COMPLETED": return UserProfileSectionType.COMPLETED;
      case "COLLECTION": return UserProfileSectionType.COLLECTION;
      case "LISTS": return UserProfileSectionType.LISTS;
      case "STATS": return UserProfileSectionType.STATS;
      case "RATINGS": return UserProfileSectionType.RATINGS;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }}
  }

  // Loads layout rows whose settingsId is one of the map's keys and appends each row to the list
  // stored under that key. The lists are changed in place, so callers see the results through the
  // same map.
  private void __fetchRelationshipprofileLayoutSettingAscomValnonixBenjaminwordsworthAreaXStorageModelsSettingsUserProfileLayoutSetting(
      final ArrayMap<String, ArrayList<UserProfileLayoutSetting>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // With no keys there is nothing to look up, and running the query would produce an empty IN
    // clause.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Split into chunks so a single query stays within SQLite's bind parameter limit
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Each batch holds at most MAX_BIND_PARAMETER_CNT keys. With a limit of L and 2L+5 keys,
      // recursive calls handle L, L, and then 5 keys, and each call stays under the bind limit.
      ArrayMap<String, ArrayList<UserProfileLayoutSetting>> __tmpInnerMap = new ArrayMap<String, ArrayList<UserProfileLayoutSetting>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int __tmpIndex = 0;
      int __mapIndex = 0;
      final int __limit = _map.size();
      while(__mapIndex < __limit) {
        // Values are the same list objects held by _map, so layouts found by a batch land in the
        // caller's original map.
        __tmpInnerMap.put(_map.keyAt(__mapIndex), _map.valueAt(__mapIndex));
        __mapIndex++;
        __tmpIndex++;
        if(__tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipprofileLayoutSettingAscomValnonixBenjaminwordsworthAreaXStorageModelsSettingsUserProfileLayoutSetting(__tmpInnerMap);
          // A new batch map is started after each full batch, so keys already queried are not sent
          // again.
          __tmpInnerMap = new ArrayMap<String, ArrayList<UserProfileLayoutSetting>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
          __tmpIndex = 0;
        }
      }
      // Sends the last partial batch, if any keys remain after the last full batch.
      if(__tmpIndex > 0) {
        __fetchRelationshipprofileLayoutSettingAscomValnonixBenjaminwordsworthAreaXStorageModelsSettingsUserProfileLayoutSetting(__tmpInnerMap);
      }
      // Returns after batching so the whole oversized key set is never bound in one query.
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Builds an IN clause with one placeholder per key. For 3 keys it becomes `IN (?,?,?)`.
    _stringBuilder.append("SELECT `settingsId`,`profileType`,`layout`,`numberOfColumns` FROM `profile_layout_setting` WHERE `settingsId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the number of keys, because the SQL has no other placeholders.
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
    // This read starts no transaction of its own; in fetchSync it runs inside the caller's
    // transaction.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If the key column is missing, getColumnIndex returns -1 and the method returns without
      // attaching any layouts.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "settingsId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed indexes 0 to 3 follow the column order in the SELECT above, so that list and these
      // indexes must change together.
      final int _cursorIndexOfSettingsId = 0;
      final int _cursorIndexOfProfileType = 1;
      final int _cursorIndexOfLayout = 2;
      final int _cursorIndexOfNumberOfColumns = 3;
      while(_cursor.moveToNext()) {
        // Rows whose settingsId is not a key in this map are skipped.
        final ArrayList<UserProfileLayoutSetting> _tmpRelation = _map.get(_cursor.getString(_itemKeyIndex));
        if (_tmpRelation != null) {
          final UserProfileLayoutSetting _item_1;
          final String _tmpSettingsId;
          if (_cursor.isNull(_cursorIndexOfSettingsId)) {
            _tmpSettingsId = null;
          } else {
            _tmpSettingsId = _cursor.getString(_cursorIndexOfSettingsId);
          }
          final UserProfileSectionType _tmpProfileType;
          // An unrecognized profile type string throws here, which aborts the whole fetch; through
          // fetchSync, the exception ends the transaction without it being marked successful.
          _tmpProfileType = __UserProfileSectionType_stringToEnum(_cursor.getString(_cursorIndexOfProfileType));
          final UserProfileSectionLayout _tmpLayout;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfLayout);
          // The layout is stored as an int and turned into a UserProfileSectionLayout by the
          // shared converter.
          _tmpLayout = __listTypeConverter.toUserProfileSectionLayout(_tmp);
          final int _tmpNumberOfColumns;
          // Column count is stored as a plain int and copied as is, with no range check.
          _tmpNumberOfColumns = _cursor.getInt(_cursorIndexOfNumberOfColumns);
          _item_1 = new UserProfileLayoutSetting(_tmpSettingsId,_tmpProfileType,_tmpLayout,_tmpNumberOfColumns);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // The cursor is closed even when enum conversion throws partway through the rows.
      _cursor.close();
    }
  }
}
