/*
 * Stores and reads list display settings, one row per orientation, in a single table through Room.
 * Every write runs as a suspend call through CoroutinesRoom.execute and inside its own
 * transaction, so each batch commits as a whole or not at all. Reads come back as LiveData that
 * re-runs the SELECT whenever the invalidation tracker reports a change to the table. The adapters
 * and the clear statement are built once in the constructor and reused for each call. Booleans are
 * stored as 0/1 integers, and paddings are bound as doubles and read back as floats.
 */
package com.fenlerel.core_storage.dao.settings;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fenlerel.core_storage.entity.settings.PSNPlatinumsListConfigEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PSNPlatinumsListDisplayConfigDao_Impl implements PSNPlatinumsListDisplayConfigDao {
  // Every adapter and statement below is bound to this database, and each method opens its
  // transactions on it.
  private final RoomDatabase __db;

  // Used by both insert overloads. Its OR REPLACE clause means a row that clashes on a unique
  // constraint is replaced instead of failing the batch.
  private final EntityInsertionAdapter<PSNPlatinumsListConfigEntity> __insertionAdapterOfPSNPlatinumsListConfigEntity;

  // Matches rows by orientation only, so the other fields of the passed entity play no part in
  // which row is deleted.
  private final EntityDeletionOrUpdateAdapter<PSNPlatinumsListConfigEntity> __deletionAdapterOfPSNPlatinumsListConfigEntity;

  // Rewrites every column of the row whose orientation equals the entity's orientation. The row is
  // matched by orientation, never by its other fields.
  private final EntityDeletionOrUpdateAdapter<PSNPlatinumsListConfigEntity> __updateAdapterOfPSNPlatinumsListConfigEntity;

  // A single prepared statement that each clear call borrows with acquire and gives back with
  // release.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  public PSNPlatinumsListDisplayConfigDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPSNPlatinumsListConfigEntity = new EntityInsertionAdapter<PSNPlatinumsListConfigEntity>(__db) {
      @Override
      protected String createQuery() {
        // The column order here fixes bind indices 1 to 14 in bind below. Reordering one without
        // the other would write values into the wrong columns.
        return "INSERT OR REPLACE INTO `psn_platinum_list_config` (`orientation`,`parentId`,`type`,`showPlatinum`,`showLogo`,`showIcon`,`showEarnedDate`,`showRarity`,`showBackground`,`showName`,`numberOfColumns`,`staggeredPadding`,`horizontalPadding`,`verticalPadding`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, PSNPlatinumsListConfigEntity value) {
        stmt.bindLong(1, value.getOrientation());
        // A null parentId is stored as SQL NULL. The read path maps it back to null through
        // isNull.
        if (value.getParentId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getParentId());
        }
        stmt.bindLong(3, value.getType());
        final int _tmp;
        // Each flag is stored as an integer, so true becomes 1 and false becomes 0. configsLive
        // turns any non-zero value back into true.
        _tmp = value.getShowPlatinum() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getShowLogo() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getShowIcon() ? 1 : 0;
        stmt.bindLong(6, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.getShowEarnedDate() ? 1 : 0;
        stmt.bindLong(7, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.getShowRarity() ? 1 : 0;
        stmt.bindLong(8, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.getShowBackground() ? 1 : 0;
        stmt.bindLong(9, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.getShowName() ? 1 : 0;
        stmt.bindLong(10, _tmp_6);
        stmt.bindLong(11, value.getNumberOfColumns());
        // The float paddings are widened to double for binding. configsLive narrows them back with
        // getFloat.
        stmt.bindDouble(12, value.getStaggeredPadding());
        stmt.bindDouble(13, value.getHorizontalPadding());
        stmt.bindDouble(14, value.getVerticalPadding());
      }
    };
    this.__deletionAdapterOfPSNPlatinumsListConfigEntity = new EntityDeletionOrUpdateAdapter<PSNPlatinumsListConfigEntity>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `psn_platinum_list_config` WHERE `orientation` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, PSNPlatinumsListConfigEntity value) {
        // Binds the single WHERE parameter. An entity whose orientation matches no row deletes
        // nothing.
        stmt.bindLong(1, value.getOrientation());
      }
    };
    this.__updateAdapterOfPSNPlatinumsListConfigEntity = new EntityDeletionOrUpdateAdapter<PSNPlatinumsListConfigEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint violation abort this statement. The exception then leaves
        // update before setTransactionSuccessful, so the whole batch rolls back.
        return "UPDATE OR ABORT `psn_platinum_list_config` SET `orientation` = ?,`parentId` = ?,`type` = ?,`showPlatinum` = ?,`showLogo` = ?,`showIcon` = ?,`showEarnedDate` = ?,`showRarity` = ?,`showBackground` = ?,`showName` = ?,`numberOfColumns` = ?,`staggeredPadding` = ?,`horizontalPadding` = ?,`verticalPadding` = ? WHERE `orientation` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, PSNPlatinumsListConfigEntity value) {
        stmt.bindLong(1, value.getOrientation());
        if (value.getParentId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getParentId());
        }
        stmt.bindLong(3, value.getType());
        final int _tmp;
        _tmp = value.getShowPlatinum() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getShowLogo() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getShowIcon() ? 1 : 0;
        stmt.bindLong(6, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.getShowEarnedDate() ? 1 : 0;
        stmt.bindLong(7, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.getShowRarity() ? 1 : 0;
        stmt.bindLong(8, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.getShowBackground() ? 1 : 0;
        stmt.bindLong(9, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.getShowName() ? 1 : 0;
        stmt.bindLong(10, _tmp_6);
        stmt.bindLong(11, value.getNumberOfColumns());
        stmt.bindDouble(12, value.getStaggeredPadding());
        stmt.bindDouble(13, value.getHorizontalPadding());
        stmt.bindDouble(14, value.getVerticalPadding());
        // Index 15 fills the WHERE clause with the same orientation bound at index 1, so the key
        // column is rewritten to its own value.
        stmt.bindLong(15, value.getOrientation());
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM psn_platinum_list_config";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final PSNPlatinumsListConfigEntity[] items,
      Continuation<? super Unit> $completion) {
    // The true flag marks the callable as a transaction job for Room. The result reaches the
    // caller through the continuation, not as a plain return value.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // setTransactionSuccessful is reached only if every row was inserted. If insert throws,
        // endTransaction in the finally block rolls back all rows of the array, so none of them
        // are kept.
        __db.beginTransaction();
        try {
          __insertionAdapterOfPSNPlatinumsListConfigEntity.insert(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Same as the array overload, but takes a List. An empty list opens and commits a transaction
  // that writes nothing.
  @Override
  public Object insert(final List<PSNPlatinumsListConfigEntity> list,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfPSNPlatinumsListConfigEntity.insert(list);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final PSNPlatinumsListConfigEntity[] items,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple runs the delete once per item. The count of affected rows it returns is
          // discarded, so missing rows raise no error.
          __deletionAdapterOfPSNPlatinumsListConfigEntity.handleMultiple(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final PSNPlatinumsListConfigEntity[] items,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Items whose orientation has no row update nothing and cause no error. A failure on any
          // item rolls back the updates already made in this batch.
          __updateAdapterOfPSNPlatinumsListConfigEntity.handleMultiple(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object clear(Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired outside the transaction, and the outer finally releases it
        // even when the delete or the commit throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
        try {
          __db.beginTransaction();
          try {
            // With no WHERE clause this removes every row, and an already empty table is left
            // unchanged.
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

  @Override
  public LiveData<List<PSNPlatinumsListConfigEntity>> configsLive() {
    // There is no ORDER BY, so the order of rows in the emitted list is not fixed by this query.
    final String _sql = "SELECT * FROM psn_platinum_list_config";
    // Zero bound arguments. This one statement object is reused by every recomputation of the
    // LiveData.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Observes only the config table. The false flag means the query does not run inside a
    // transaction. The callable runs again whenever the table is invalidated while the LiveData is
    // observed.
    return __db.getInvalidationTracker().createLiveData(new String[]{"psn_platinum_list_config"}, false, new Callable<List<PSNPlatinumsListConfigEntity>>() {
      @Override
      public List<PSNPlatinumsListConfigEntity> call() throws Exception {
        // Runs the SELECT afresh on each call, without copying the cursor and without a
        // cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once per query run. A missing column throws here,
          // before any row is read.
          final int _cursorIndexOfOrientation = CursorUtil.getColumnIndexOrThrow(_cursor, "orientation");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfShowPlatinum = CursorUtil.getColumnIndexOrThrow(_cursor, "showPlatinum");
          final int _cursorIndexOfShowLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "showLogo");
          final int _cursorIndexOfShowIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "showIcon");
          final int _cursorIndexOfShowEarnedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "showEarnedDate");
          final int _cursorIndexOfShowRarity = CursorUtil.getColumnIndexOrThrow(_cursor, "showRarity");
          final int _cursorIndexOfShowBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "showBackground");
          final int _cursorIndexOfShowName = CursorUtil.getColumnIndexOrThrow(_cursor, "showName");
          final int _cursorIndexOfNumberOfColumns = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfColumns");
          final int _cursorIndexOfStaggeredPadding = CursorUtil.getColumnIndexOrThrow(_cursor, "staggeredPadding");
          final int _cursorIndexOfHorizontalPadding = CursorUtil.getColumnIndexOrThrow(_cursor, "horizontalPadding");
          final int _cursorIndexOfVerticalPadding = CursorUtil.getColumnIndexOrThrow(_cursor, "verticalPadding");
          // The list is sized to the row count. An empty table yields an empty list, never null.
          final List<PSNPlatinumsListConfigEntity> _result = new ArrayList<PSNPlatinumsListConfigEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PSNPlatinumsListConfigEntity _item;
            final int _tmpOrientation;
            _tmpOrientation = _cursor.getInt(_cursorIndexOfOrientation);
            final String _tmpParentId;
            // Keeps SQL NULL distinct from a stored string by checking isNull before reading.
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
            // Any non-zero stored value reads as true, so both 1 and 2 map to true.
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
            _tmpStaggeredPadding = _cursor.getFloat(_cursorIndexOfStaggeredPadding);
            final float _tmpHorizontalPadding;
            _tmpHorizontalPadding = _cursor.getFloat(_cursorIndexOfHorizontalPadding);
            final float _tmpVerticalPadding;
            _tmpVerticalPadding = _cursor.getFloat(_cursorIndexOfVerticalPadding);
            // The arguments follow the order of the entity's constructor, which differs from
            // nothing but must be kept in step with the column list if fields are added.
            _item = new PSNPlatinumsListConfigEntity(_tmpOrientation,_tmpParentId,_tmpType,_tmpShowPlatinum,_tmpShowLogo,_tmpShowIcon,_tmpShowEarnedDate,_tmpShowRarity,_tmpShowBackground,_tmpShowName,_tmpNumberOfColumns,_tmpStaggeredPadding,_tmpHorizontalPadding,_tmpVerticalPadding);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even when mapping a row throws.
          _cursor.close();
        }
      }

      // The shared query object cannot be released after the first run because later
      // recomputations reuse it. It goes back to Room's pool only when this callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns an empty list because every column maps directly to a primitive, float or String
  // without a type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
