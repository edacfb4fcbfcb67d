/*
 * Stores and loads per-user display settings in the `displaysettings` table of a Room database,
 * together with the related rows of `profile_layout_setting`. The constructor builds four SQL
 * statements, all tied to the one database: insert-or-replace, delete by id, update by id, and
 * delete-all. The write methods run one of these inside a transaction via CoroutinesRoom.execute,
 * so Kotlin callers suspend rather than block. Both reads select by userId and make two passes
 * over one cursor: the first gathers row ids, the relation loader fills one layout-settings list
 * per id with a single IN query, and the second builds the result from the first row only.
 */
package com.fenlerel.core_storage.dao.settings;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fenlerel.core_storage.entity.settings.DisplaySettingsDataEntity;
import com.fenlerel.core_storage.entity.settings.DisplaySettingsEntity;
import com.fenlerel.core_storage.entity.settings.UserProfileLayoutSettingEntity;
import com.fenlerel.core_storage.entity.settings.UserProfileSectionType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements DisplaySettingsDao by mapping each DisplaySettingsDataEntity property to a column by
 * hand, in one fixed column order. That order is shared by the insert SQL, the update SQL, both
 * bind methods and the cursor reads, so adding or moving a column means changing all of them
 * together.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DisplaySettingsDao_Impl implements DisplaySettingsDao {
  // The single database that every adapter, shared statement, transaction and query in this class
  // runs against; it is set once in the constructor and never replaced.
  private final RoomDatabase __db;

  // Writes whole rows with INSERT OR REPLACE. Inserting an entity whose id already exists in the
  // table replaces that row instead of failing with a constraint error.
  private final EntityInsertionAdapter<DisplaySettingsDataEntity> __insertionAdapterOfDisplaySettingsDataEntity;

  // Deletes rows matched only on `id`; no other property of the passed entity has any effect.
  private final EntityDeletionOrUpdateAdapter<DisplaySettingsDataEntity> __deletionAdapterOfDisplaySettingsDataEntity;

  // Rewrites every column of the row whose `id` matches the entity, using UPDATE OR ABORT as its
  // conflict rule.
  private final EntityDeletionOrUpdateAdapter<DisplaySettingsDataEntity> __updateAdapterOfDisplaySettingsDataEntity;

  // Holds the delete-all statement so it can be reused. clear acquires it before running and
  // releases it afterwards, in that order.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  // Builds every statement adapter up front from the given database. Each adapter only turns an
  // entity into bound statement arguments; transactions and threading are left to the public
  // methods that call them.
  public DisplaySettingsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDisplaySettingsDataEntity = new EntityInsertionAdapter<DisplaySettingsDataEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The 29 placeholders line up one-to-one with the bind indices 1 to 29 used in bind below.
        // For example, index 6 is `colorSchemeId` and index 24 is `headerFocus`, so a column added
        // here needs a matching placeholder and bind call at the same position.
        return "INSERT OR REPLACE INTO `displaysettings` (`id`,`collectionHiddenCsv`,`collectionOrderCsv`,`completedHiddenCsv`,`completedOrderCsv`,`colorSchemeId`,`fontId`,`header`,`hiddenListsCsv`,`hiddenProfileItemsCsv`,`profileItemOrderCsv`,`homePage`,`hideZeroAchievements`,`hideZeroTrophies`,`listOrderCsv`,`phoneThemeInt`,`tabletThemeInt`,`userId`,`syncPsn`,`syncXbl`,`syncSteam`,`hiddenNewsItemsCsv`,`showHiddenPsnTrophies`,`headerFocus`,`listsLayoutJson`,`psnListOrderCsv`,`xbnListOrderCsv`,`hiddenPsnListsCsv`,`hiddenXbnListsCsv`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final DisplaySettingsDataEntity entity) {
        // Each nullable text property is checked first, so that a null value is written as SQL
        // NULL through bindNull. Android's bindString does not accept null, which is why the check
        // is needed.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getCollectionHiddenCsv() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getCollectionHiddenCsv());
        }
        if (entity.getCollectionOrderCsv() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCollectionOrderCsv());
        }
        if (entity.getCompletedHiddenCsv() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getCompletedHiddenCsv());
        }
        if (entity.getCompletedOrderCsv() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getCompletedOrderCsv());
        }
        // Integer properties come from primitive getters, so they need no null check and are
        // widened to the long that bindLong expects.
        statement.bindLong(6, entity.getColorSchemeId());
        statement.bindLong(7, entity.getFontId());
        statement.bindLong(8, entity.getHeader());
        if (entity.getHiddenListsCsv() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getHiddenListsCsv());
        }
        if (entity.getHiddenProfileItemsCsv() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getHiddenProfileItemsCsv());
        }
        if (entity.getProfileItemOrderCsv() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getProfileItemOrderCsv());
        }
        statement.bindLong(12, entity.getHomePage());
        // Booleans are stored as integers, true as 1 and false as 0. The reads turn them back with
        // "value != 0", so any non-zero stored value reads as true.
        final int _tmp = entity.getHideZeroAchievements() ? 1 : 0;
        statement.bindLong(13, _tmp);
        final int _tmp_1 = entity.getHideZeroTrophies() ? 1 : 0;
        statement.bindLong(14, _tmp_1);
        if (entity.getListOrderCsv() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getListOrderCsv());
        }
        statement.bindLong(16, entity.getPhoneThemeInt());
        statement.bindLong(17, entity.getTabletThemeInt());
        if (entity.getUserId() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getUserId());
        }
        final int _tmp_2 = entity.getSyncPsn() ? 1 : 0;
        statement.bindLong(19, _tmp_2);
        final int _tmp_3 = entity.getSyncXbl() ? 1 : 0;
        statement.bindLong(20, _tmp_3);
        final int _tmp_4 = entity.getSyncSteam() ? 1 : 0;
        statement.bindLong(21, _tmp_4);
        if (entity.getHiddenNewsItemsCsv() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getHiddenNewsItemsCsv());
        }
        final int _tmp_5 = entity.getShowHiddenPsnTrophies() ? 1 : 0;
        statement.bindLong(23, _tmp_5);
        // headerFocus is written with bindDouble and read back with getFloat. A value such as 0.5
        // survives the float-to-double-to-float round trip unchanged.
        statement.bindDouble(24, entity.getHeaderFocus());
        if (entity.getListsLayoutJson() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getListsLayoutJson());
        }
        if (entity.getPsnListOrderCsv() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, entity.getPsnListOrderCsv());
        }
        if (entity.getXbnListOrderCsv() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, entity.getXbnListOrderCsv());
        }
        if (entity.getHiddenPsnListsCsv() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, entity.getHiddenPsnListsCsv());
        }
        if (entity.getHiddenXbnListsCsv() == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, entity.getHiddenXbnListsCsv());
        }
      }
    };
    // Builds the delete statement. handleMultiple calls bind and runs the statement once for each
    // entity in the array.
    this.__deletionAdapterOfDisplaySettingsDataEntity = new EntityDeletionOrUpdateAdapter<DisplaySettingsDataEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `displaysettings` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final DisplaySettingsDataEntity entity) {
        // A null id binds NULL, and the comparison "`id` = NULL" is never true in SQL, so such an
        // entity deletes nothing.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
      }
    };
    // Builds the full-row update statement. Its bind uses the same indices 1 to 29 as the insert
    // adapter and adds index 30 for the WHERE clause.
    this.__updateAdapterOfDisplaySettingsDataEntity = new EntityDeletionOrUpdateAdapter<DisplaySettingsDataEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The SQL has 30 placeholders: 29 SET targets in the same order as the insert column list,
        // then the id that selects the row to update.
        return "UPDATE OR ABORT `displaysettings` SET `id` = ?,`collectionHiddenCsv` = ?,`collectionOrderCsv` = ?,`completedHiddenCsv` = ?,`completedOrderCsv` = ?,`colorSchemeId` = ?,`fontId` = ?,`header` = ?,`hiddenListsCsv` = ?,`hiddenProfileItemsCsv` = ?,`profileItemOrderCsv` = ?,`homePage` = ?,`hideZeroAchievements` = ?,`hideZeroTrophies` = ?,`listOrderCsv` = ?,`phoneThemeInt` = ?,`tabletThemeInt` = ?,`userId` = ?,`syncPsn` = ?,`syncXbl` = ?,`syncSteam` = ?,`hiddenNewsItemsCsv` = ?,`showHiddenPsnTrophies` = ?,`headerFocus` = ?,`listsLayoutJson` = ?,`psnListOrderCsv` = ?,`xbnListOrderCsv` = ?,`hiddenPsnListsCsv` = ?,`hiddenXbnListsCsv` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final DisplaySettingsDataEntity entity) {
        // Indices 1 to 29 must follow the SET column order in createQuery exactly; if two lines
        // are swapped, two columns silently trade values.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getCollectionHiddenCsv() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getCollectionHiddenCsv());
        }
        if (entity.getCollectionOrderCsv() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCollectionOrderCsv());
        }
        if (entity.getCompletedHiddenCsv() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getCompletedHiddenCsv());
        }
        if (entity.getCompletedOrderCsv() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getCompletedOrderCsv());
        }
        statement.bindLong(6, entity.getColorSchemeId());
        statement.bindLong(7, entity.getFontId());
        statement.bindLong(8, entity.getHeader());
        if (entity.getHiddenListsCsv() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getHiddenListsCsv());
        }
        if (entity.getHiddenProfileItemsCsv() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getHiddenProfileItemsCsv());
        }
        if (entity.getProfileItemOrderCsv() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getProfileItemOrderCsv());
        }
        statement.bindLong(12, entity.getHomePage());
        final int _tmp = entity.getHideZeroAchievements() ? 1 : 0;
        statement.bindLong(13, _tmp);
        final int _tmp_1 = entity.getHideZeroTrophies() ? 1 : 0;
        statement.bindLong(14, _tmp_1);
        if (entity.getListOrderCsv() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getListOrderCsv());
        }
        statement.bindLong(16, entity.getPhoneThemeInt());
        statement.bindLong(17, entity.getTabletThemeInt());
        if (entity.getUserId() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getUserId());
        }
        final int _tmp_2 = entity.getSyncPsn() ? 1 : 0;
        statement.bindLong(19, _tmp_2);
        final int _tmp_3 = entity.getSyncXbl() ? 1 : 0;
        statement.bindLong(20, _tmp_3);
        final int _tmp_4 = entity.getSyncSteam() ? 1 : 0;
        statement.bindLong(21, _tmp_4);
        if (entity.getHiddenNewsItemsCsv() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getHiddenNewsItemsCsv());
        }
        final int _tmp_5 = entity.getShowHiddenPsnTrophies() ? 1 : 0;
        statement.bindLong(23, _tmp_5);
        statement.bindDouble(24, entity.getHeaderFocus());
        if (entity.getListsLayoutJson() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getListsLayoutJson());
        }
        if (entity.getPsnListOrderCsv() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, entity.getPsnListOrderCsv());
        }
        if (entity.getXbnListOrderCsv() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, entity.getXbnListOrderCsv());
        }
        if (entity.getHiddenPsnListsCsv() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, entity.getHiddenPsnListsCsv());
        }
        if (entity.getHiddenXbnListsCsv() == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, entity.getHiddenXbnListsCsv());
        }
        // Index 30 feeds the WHERE clause. Because the same id is also written at index 1, the row
        // keeps its key. An entity whose id has no row, or whose id is null, updates nothing, and
        // no error is raised.
        if (entity.getId() == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, entity.getId());
        }
      }
    };
    // Builds the delete-all statement once; SharedSQLiteStatement reuses the compiled statement
    // between calls that acquire and release it.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Has no WHERE clause, so every row of `displaysettings` is removed, whatever its userId.
        // Rows in `profile_layout_setting` are not touched by this statement.
        final String _query = "DELETE FROM displaysettings";
        return _query;
      }
    };
  }

  // From Java, a Kotlin suspend function takes an extra Continuation and returns Object. The
  // second argument of CoroutinesRoom.execute, true, marks the work as transactional, so Room runs
  // it on its transaction executor.
  @Override
  public Object insert(final DisplaySettingsDataEntity[] entity,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The whole array is written in one transaction. If any row throws,
        // setTransactionSuccessful is never reached and endTransaction rolls back the rows already
        // inserted, so none of them are stored.
        __db.beginTransaction();
        try {
          // Runs the INSERT OR REPLACE statement once per array element, in array order. If two
          // elements share an id, the later one wins.
          __insertionAdapterOfDisplaySettingsDataEntity.insert(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // endTransaction sits in finally so the transaction is closed on both success and
          // failure. It commits only when setTransactionSuccessful was reached before it.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deletes each passed entity by its id within one transaction. handleMultiple returns the number
  // of affected rows, but that count is discarded and the method yields Unit.
  @Override
  public Object delete(final DisplaySettingsDataEntity[] entity,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // If any delete throws, the transaction rolls back the earlier deletes in the same call.
          __deletionAdapterOfDisplaySettingsDataEntity.handleMultiple(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Rewrites each entity's row by id within one transaction. Entities with no matching row are
  // skipped without error, because an UPDATE that matches nothing is not a failure.
  @Override
  public Object update(final DisplaySettingsDataEntity[] entity,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // UPDATE OR ABORT makes a constraint failure throw. The exception skips
          // setTransactionSuccessful, so every update in this call is rolled back.
          __updateAdapterOfDisplaySettingsDataEntity.handleMultiple(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Empties the settings table asynchronously and returns Unit once the delete-all statement has
  // run and been committed.
  @Override
  public Object clear(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The shared statement is acquired outside the transaction and released in the outer
        // finally. It therefore goes back for reuse even when beginning, running or ending the
        // transaction throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
        try {
          __db.beginTransaction();
          try {
            // The count of deleted rows from executeUpdateDelete is not used.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfClear.release(_stmt);
        }
      }
    }, $completion);
  }

  // Suspending read that returns the settings for one userId together with their profile layout
  // settings, or null when no row matches.
  @Override
  public Object settings(final String userId,
      final Continuation<? super DisplaySettingsEntity> $completion) {
    // The same SELECT appears in settingsSync. A null userId binds NULL, and "userId = NULL" never
    // matches, so the result is null.
    final String _sql = "SELECT * FROM displaysettings WHERE userId = ?";
    // The query object comes from Room's shared pool sized for one argument. It is released in the
    // inner finally once the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // Lets Room cancel the running SQLite query when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The true flag asks for a transactional run, which the two queries below need so they read
    // the same state of the database.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<DisplaySettingsEntity>() {
      @Override
      @Nullable
      public DisplaySettingsEntity call() throws Exception {
        // One transaction spans the main query and the relation query. A write on another
        // connection therefore cannot change the layout rows between the two reads.
        __db.beginTransaction();
        try {
          // Runs the SELECT inside the open transaction. The cursor is read twice, so it stays
          // open until the finally at the end of this block.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // Columns are looked up by name, because the query uses SELECT *.
            // getColumnIndexOrThrow throws if a column is missing, so a table without one of these
            // 29 columns fails here rather than returning partial data.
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
            // Maps each settings row id to the list that will receive its layout settings.
            // ArrayMap keeps memory low for the usual case of very few keys.
            final ArrayMap<String, ArrayList<UserProfileLayoutSettingEntity>> _collectionProfileLayoutSettings = new ArrayMap<String, ArrayList<UserProfileLayoutSettingEntity>>();
            // First pass: each non-null id gets an empty list. The containsKey check means a
            // repeated id keeps its first list instead of being given a new one.
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey != null) {
                if (!_collectionProfileLayoutSettings.containsKey(_tmpKey)) {
                  _collectionProfileLayoutSettings.put(_tmpKey, new ArrayList<UserProfileLayoutSettingEntity>());
                }
              }
            }
            // Moves the cursor back to before the first row, so the moveToFirst below reads from
            // the start again after the first pass.
            _cursor.moveToPosition(-1);
            // Fills the lists with one IN query over every collected id. This must happen before
            // the second pass, which only looks up the finished lists.
            __fetchRelationshipprofileLayoutSettingAscomAreaxCoreStorageEntitySettingsUserProfileLayoutSettingEntity(_collectionProfileLayoutSettings);
            final DisplaySettingsEntity _result;
            // Only the first row becomes the result, even if several rows share this userId. If
            // the cursor is empty, the result is null.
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
              // Integer columns are read with getInt and need no null branch, because the entity
              // takes them as primitives.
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
              // Converts the stored integer back to a boolean: 0 gives false, and 1 or any other
              // non-zero value gives true.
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
              // The constructor arguments follow the entity's constructor order, which here
              // matches the column order, with 29 values in all.
              _tmpSettings = new DisplaySettingsDataEntity(_tmpId,_tmpCollectionHiddenCsv,_tmpCollectionOrderCsv,_tmpCompletedHiddenCsv,_tmpCompletedOrderCsv,_tmpColorSchemeId,_tmpFontId,_tmpHeader,_tmpHiddenListsCsv,_tmpHiddenProfileItemsCsv,_tmpProfileItemOrderCsv,_tmpHomePage,_tmpHideZeroAchievements,_tmpHideZeroTrophies,_tmpListOrderCsv,_tmpPhoneThemeInt,_tmpTabletThemeInt,_tmpUserId,_tmpSyncPsn,_tmpSyncXbl,_tmpSyncSteam,_tmpHiddenNewsItemsCsv,_tmpShowHiddenPsnTrophies,_tmpHeaderFocus,_tmpListsLayoutJson,_tmpPsnListOrderCsv,_tmpXbnListOrderCsv,_tmpHiddenPsnListsCsv,_tmpHiddenXbnListsCsv);
              final ArrayList<UserProfileLayoutSettingEntity> _tmpProfileLayoutSettingsCollection;
              // The id is read again so the matching list can be found in the map built in the
              // first pass.
              final String _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
              }
              // The first pass registered this row's non-null id, so the lookup finds a list,
              // possibly empty. A null id matched no relation rows, so a new empty list is used
              // instead.
              if (_tmpKey_1 != null) {
                _tmpProfileLayoutSettingsCollection = _collectionProfileLayoutSettings.get(_tmpKey_1);
              } else {
                _tmpProfileLayoutSettingsCollection = new ArrayList<UserProfileLayoutSettingEntity>();
              }
              // Pairs the column data with its layout settings. The list is the same object that
              // the relation loader filled.
              _result = new DisplaySettingsEntity(_tmpSettings,_tmpProfileLayoutSettingsCollection);
            } else {
              _result = null;
            }
            // Marked successful even though nothing was written, so endTransaction commits rather
            // than rolls back. This finishes the read without error.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed before the query object goes back to the pool, and both happen
            // even if mapping a row throws.
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Blocking version of settings that runs on the calling thread and returns the same result: the
  // first matching row with its layout settings, or null.
  @Override
  public DisplaySettingsEntity settingsSync(final String userId) {
    final String _sql = "SELECT * FROM displaysettings WHERE userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // Throws if the caller is inside a transaction begun from a coroutine. A blocking query on
    // that thread could wait on the connection that the suspended transaction holds.
    __db.assertNotSuspendingTransaction();
    // Opens the transaction before the first query, so the main row and its layout rows are read
    // as one consistent snapshot, as in the suspending read.
    __db.beginTransaction();
    try {
      // No cancellation signal is passed, so a long query here can only be stopped by the database
      // itself.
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
        // Holds one list per settings id for the relation loader, built the same way as in
        // settings.
        final ArrayMap<String, ArrayList<UserProfileLayoutSettingEntity>> _collectionProfileLayoutSettings = new ArrayMap<String, ArrayList<UserProfileLayoutSettingEntity>>();
        // First pass over the cursor: it only records ids, skipping null ones, so the relation
        // query knows which settingsId values to ask for.
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getString(_cursorIndexOfId);
          }
          if (_tmpKey != null) {
            if (!_collectionProfileLayoutSettings.containsKey(_tmpKey)) {
              _collectionProfileLayoutSettings.put(_tmpKey, new ArrayList<UserProfileLayoutSettingEntity>());
            }
          }
        }
        // Rewinds before the relation fetch, so the second pass below starts from the first row
        // again.
        _cursor.moveToPosition(-1);
        // Fills the lists in place. If no row had a non-null id, the loader returns without
        // running any query.
        __fetchRelationshipprofileLayoutSettingAscomAreaxCoreStorageEntitySettingsUserProfileLayoutSettingEntity(_collectionProfileLayoutSettings);
        final DisplaySettingsEntity _result;
        // A userId with no row gives an empty cursor, so moveToFirst fails and null is returned.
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
          // Values are passed in the same 29-column order used by the insert and update bind
          // methods.
          _tmpSettings = new DisplaySettingsDataEntity(_tmpId,_tmpCollectionHiddenCsv,_tmpCollectionOrderCsv,_tmpCompletedHiddenCsv,_tmpCompletedOrderCsv,_tmpColorSchemeId,_tmpFontId,_tmpHeader,_tmpHiddenListsCsv,_tmpHiddenProfileItemsCsv,_tmpProfileItemOrderCsv,_tmpHomePage,_tmpHideZeroAchievements,_tmpHideZeroTrophies,_tmpListOrderCsv,_tmpPhoneThemeInt,_tmpTabletThemeInt,_tmpUserId,_tmpSyncPsn,_tmpSyncXbl,_tmpSyncSteam,_tmpHiddenNewsItemsCsv,_tmpShowHiddenPsnTrophies,_tmpHeaderFocus,_tmpListsLayoutJson,_tmpPsnListOrderCsv,_tmpXbnListOrderCsv,_tmpHiddenPsnListsCsv,_tmpHiddenXbnListsCsv);
          final ArrayList<UserProfileLayoutSettingEntity> _tmpProfileLayoutSettingsCollection;
          final String _tmpKey_1;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
          }
          if (_tmpKey_1 != null) {
            // The first pass registered every non-null id, so the lookup returns the list the
            // loader filled, which is empty when no layout rows matched.
            _tmpProfileLayoutSettingsCollection = _collectionProfileLayoutSettings.get(_tmpKey_1);
          } else {
            _tmpProfileLayoutSettingsCollection = new ArrayList<UserProfileLayoutSettingEntity>();
          }
          _result = new DisplaySettingsEntity(_tmpSettings,_tmpProfileLayoutSettingsCollection);
        } else {
          // Callers receive null, not an empty entity, when no row exists for the userId.
          _result = null;
        }
        // Commits the read-only transaction; without this, endTransaction would roll back and the
        // outcome would still be the same data.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // Closing the cursor and releasing the pooled query happen in finally, so a mapping
        // exception does not leak either one.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Returns an empty list because no Room type converters are declared. The only non-primitive
  // column type, UserProfileSectionType, is converted by the private switch below.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Turns the stored text of `profileType` into its enum constant by exact, case-sensitive match.
  // For example, "STATS" gives STATS, while "stats" or any other value throws
  // IllegalArgumentException, which aborts the whole read.
  private UserProfileSectionType __UserProfileSectionType_stringToEnum(
      @NonNull final String _value) {
    switch (_value) {
      case "STATS": {
        return UserProfileSectionType.STATS;
      }
      case "RATINGS": {
        return UserProfileSectionType.RATINGS;
      }
      case "COLLECTION": {
        return UserProfileSectionType.COLLECTION;
      }
      case "COMPLETED": {
        return UserProfileSectionType.COMPLETED;
      }
      case "LISTS": {
        return UserProfileSectionType.LISTS;
      }
      case "PSN": {
        return UserProfileSectionType.PSN;
      }
      case "XBOX_LIVE": {
        return UserProfileSectionType.XBOX_LIVE;
      }
      case "STEAM": {
        return UserProfileSectionType.STEAM;
      }
      default: {
        // The thrown exception leaves the relation loader and the read's callable before
        // setTransactionSuccessful, so the read transaction is ended without commit and the caller
        // receives the exception.
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }

  // Loads `profile_layout_setting` rows whose settingsId is a key of the map and appends each one
  // to that key's list. The map is changed in place and nothing is returned.
  private void __fetchRelationshipprofileLayoutSettingAscomAreaxCoreStorageEntitySettingsUserProfileLayoutSettingEntity(
      @NonNull final ArrayMap<String, ArrayList<UserProfileLayoutSettingEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // When there are no keys, for example because no settings row matched or every id was null,
    // the method returns without running a query.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // SQLite limits how many arguments one statement can bind. A map larger than
    // RoomDatabase.MAX_BIND_PARAMETER_CNT is split by RelationUtil into batches no larger than
    // that limit, and each batch comes back through this method; one key over the limit gives one
    // full batch and a batch of one key.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipprofileLayoutSettingAscomAreaxCoreStorageEntitySettingsUserProfileLayoutSettingEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Columns are named explicitly, so their positions are fixed at 0 to 3. That is why the fixed
    // indices below can be used instead of looking columns up by name.
    _stringBuilder.append("SELECT `settingsId`,`profileType`,`layout`,`numberOfColumns` FROM `profile_layout_setting` WHERE `settingsId` IN (");
    // Takes one placeholder per key. For example, three keys produce "IN (?,?,?)".
    final int _inputSize = __mapKeySet == null ? 1 : __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the placeholder count, so the pooled query has exactly enough
    // slots for the binds below.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (__mapKeySet == null) {
      _stmt.bindNull(_argIndex);
    } else {
      // Binds the keys in the key set's iteration order, starting at index 1. Order does not
      // matter to an IN list, only the number of keys and placeholders must agree.
      for (String _item : __mapKeySet) {
        if (_item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _item);
        }
        _argIndex ++;
      }
    }
    // This runs inside the caller's open transaction, with no cursor copy and no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If the result has no `settingsId` column, the method returns and every list stays empty
      // instead of failing.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "settingsId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfSettingsId = 0;
      final int _cursorIndexOfProfileType = 1;
      final int _cursorIndexOfLayout = 2;
      final int _cursorIndexOfNumberOfColumns = 3;
      // Each returned row is appended to its settingsId's list, so several rows for one id
      // accumulate. With no ORDER BY, list order is whatever order SQLite returns the rows in.
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_itemKeyIndex);
        }
        if (_tmpKey != null) {
          // Only keys present in this map receive rows; during batching, the map passed in is the
          // current batch.
          final ArrayList<UserProfileLayoutSettingEntity> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final UserProfileLayoutSettingEntity _item_1;
            final String _tmpSettingsId;
            if (_cursor.isNull(_cursorIndexOfSettingsId)) {
              _tmpSettingsId = null;
            } else {
              _tmpSettingsId = _cursor.getString(_cursorIndexOfSettingsId);
            }
            final UserProfileSectionType _tmpProfileType;
            // The text of `profileType` is converted by the strict switch above, so one
            // unrecognised stored value makes the whole load throw.
            _tmpProfileType = __UserProfileSectionType_stringToEnum(_cursor.getString(_cursorIndexOfProfileType));
            final int _tmpLayout;
            _tmpLayout = _cursor.getInt(_cursorIndexOfLayout);
            final int _tmpNumberOfColumns;
            _tmpNumberOfColumns = _cursor.getInt(_cursorIndexOfNumberOfColumns);
            // Builds each layout setting from its four columns in SELECT order: settingsId,
            // profileType, layout and numberOfColumns.
            _item_1 = new UserProfileLayoutSettingEntity(_tmpSettingsId,_tmpProfileType,_tmpLayout,_tmpNumberOfColumns);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // The cursor is closed in finally, so it is released even when the enum conversion throws
      // partway through the rows.
      _cursor.close();
    }
  }
}
