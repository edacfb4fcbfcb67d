/*
 * Stores and reads per-profile section layout rows in the `profile_layout_setting` table through
 * Room, keyed by the pair of a settings id and a `UserProfileSectionType`. The constructor builds
 * one adapter or shared statement per kind of write, and each public method reuses them inside a
 * begin/success/end transaction so that a failure part-way rolls back the whole batch. Methods
 * taking a `Continuation` are suspend entry points run through `CoroutinesRoom.execute`, while the
 * others block the calling thread. The section type is written as its constant name and read back
 * by two private switch helpers that must stay mirror images of each other.
 */
package com.fenlerel.core_storage.dao.settings;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fenlerel.core_storage.entity.settings.UserProfileLayoutSettingEntity;
import com.fenlerel.core_storage.entity.settings.UserProfileSectionType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserProfileLayoutSettingsDao_Impl implements UserProfileLayoutSettingsDao {
  // Single database handle shared by every adapter, statement and transaction below, so all writes
  // go through the same connection pool and transaction state.
  private final RoomDatabase __db;

  // Uses INSERT OR REPLACE, so inserting an entity that clashes with an existing row on a unique
  // key replaces that row instead of failing.
  private final EntityInsertionAdapter<UserProfileLayoutSettingEntity> __insertionAdapterOfUserProfileLayoutSettingEntity;

  private final EntityDeletionOrUpdateAdapter<UserProfileLayoutSettingEntity> __deletionAdapterOfUserProfileLayoutSettingEntity;

  private final EntityDeletionOrUpdateAdapter<UserProfileLayoutSettingEntity> __updateAdapterOfUserProfileLayoutSettingEntity;

  // Compiled once and reused across calls. Each use must `acquire` it, bind, execute and then
  // `release` it.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public UserProfileLayoutSettingsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserProfileLayoutSettingEntity = new EntityInsertionAdapter<UserProfileLayoutSettingEntity>(__db) {
      @Override
      protected String createQuery() {
        // The four placeholders are filled by position in `bind`, so indices 1 to 4 must follow
        // this column order.
        return "INSERT OR REPLACE INTO `profile_layout_setting` (`settingsId`,`profileType`,`layout`,`numberOfColumns`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, UserProfileLayoutSettingEntity value) {
        // A null settings id is bound as SQL NULL rather than the string "null".
        if (value.getSettingsId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSettingsId());
        }
        // The enum is stored by name, for example `STEAM` becomes "STEAM". A null profile type
        // makes the switch in the helper throw a NullPointerException before anything is written.
        stmt.bindString(2, __UserProfileSectionType_enumToString(value.getProfileType()));
        stmt.bindLong(3, value.getLayout());
        stmt.bindLong(4, value.getNumberOfColumns());
      }
    };
    this.__deletionAdapterOfUserProfileLayoutSettingEntity = new EntityDeletionOrUpdateAdapter<UserProfileLayoutSettingEntity>(__db) {
      @Override
      protected String createQuery() {
        // Matches a row by both key columns, so only the id and the section type are bound and the
        // layout values of the entity are ignored.
        return "DELETE FROM `profile_layout_setting` WHERE `settingsId` = ? AND `profileType` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, UserProfileLayoutSettingEntity value) {
        if (value.getSettingsId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSettingsId());
        }
        stmt.bindString(2, __UserProfileSectionType_enumToString(value.getProfileType()));
      }
    };
    this.__updateAdapterOfUserProfileLayoutSettingEntity = new EntityDeletionOrUpdateAdapter<UserProfileLayoutSettingEntity>(__db) {
      @Override
      protected String createQuery() {
        // The first four placeholders set the new values and the last two locate the row. OR ABORT
        // makes a constraint conflict fail the statement instead of replacing another row.
        return "UPDATE OR ABORT `profile_layout_setting` SET `settingsId` = ?,`profileType` = ?,`layout` = ?,`numberOfColumns` = ? WHERE `settingsId` = ? AND `profileType` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, UserProfileLayoutSettingEntity value) {
        if (value.getSettingsId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSettingsId());
        }
        stmt.bindString(2, __UserProfileSectionType_enumToString(value.getProfileType()));
        stmt.bindLong(3, value.getLayout());
        stmt.bindLong(4, value.getNumberOfColumns());
        // Indices 5 and 6 rebind the same id and type for the WHERE clause. Because both come from
        // the same entity, an update can change `layout` and `numberOfColumns` but cannot move a
        // row to another key.
        if (value.getSettingsId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSettingsId());
        }
        stmt.bindString(6, __UserProfileSectionType_enumToString(value.getProfileType()));
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every section row for one settings id, whatever its profile type.
        final String _query = "DELETE FROM profile_layout_setting WHERE settingsId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM profile_layout_setting";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final UserProfileLayoutSettingEntity[] items,
      Continuation<? super Unit> $completion) {
    // The true flag runs the callable as a transaction on Room's transaction dispatcher. The
    // caller suspends until it returns `Unit`.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If `insert` throws, `setTransactionSuccessful` is skipped and `endTransaction` rolls
        // back, so none of the items in the array are kept.
        __db.beginTransaction();
        try {
          __insertionAdapterOfUserProfileLayoutSettingEntity.insert(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void insertSettings(final List<UserProfileLayoutSettingEntity> settings) {
    // Blocking variant that throws if called from inside a suspending Room transaction, then wraps
    // the list insert in its own transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserProfileLayoutSettingEntity.insert(settings);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object delete(final UserProfileLayoutSettingEntity[] items,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // `handleMultiple` runs the keyed DELETE once per entity. Entities with no matching row
          // are simply skipped.
          __deletionAdapterOfUserProfileLayoutSettingEntity.handleMultiple(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void delete(final List<UserProfileLayoutSettingEntity> settings) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfUserProfileLayoutSettingEntity.handleMultiple(settings);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object update(final UserProfileLayoutSettingEntity[] items,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Each entity updates only an existing row with the same key. Entities with no matching
          // row create nothing.
          __updateAdapterOfUserProfileLayoutSettingEntity.handleMultiple(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void insertAndDeleteMissing(final List<UserProfileLayoutSettingEntity> settings,
      final String settingsId) {
    __db.beginTransaction();
    try {
      // Runs the interface's default implementation inside one transaction
      UserProfileLayoutSettingsDao.DefaultImpls.insertAndDeleteMissing(this, settings, settingsId);
      // Reached only if the default implementation returned without throwing. Otherwise every
      // insert and delete it made is rolled back together.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object delete(final String settingsId, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is bound before the transaction opens. The outer finally returns it
        // to the pool even when the delete or the transaction throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        // With a null id the SQL becomes `settingsId = NULL`, which matches no row, so nothing is
        // deleted.
        if (settingsId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, settingsId);
        }
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDelete.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object clear(Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Same acquire, execute, release pattern as the single-id delete, but with no arguments to
        // bind.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
        try {
          __db.beginTransaction();
          try {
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
  public List<UserProfileLayoutSettingEntity> userProfileSettings(final String settingsId) {
    final String _sql = "SELECT * FROM profile_layout_setting WHERE settingsId = ?";
    // Borrows a pooled query object with room for one argument. It is handed back in the finally
    // block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id compares with `= NULL`, which is never true, so the method returns an empty list.
    if (settingsId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, settingsId);
    }
    __db.assertNotSuspendingTransaction();
    // Runs synchronously on the calling thread, which is why the suspending-transaction check
    // comes first.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so the column order of `SELECT *` does not matter. A
      // missing column throws before any row is read.
      final int _cursorIndexOfSettingsId = CursorUtil.getColumnIndexOrThrow(_cursor, "settingsId");
      final int _cursorIndexOfProfileType = CursorUtil.getColumnIndexOrThrow(_cursor, "profileType");
      final int _cursorIndexOfLayout = CursorUtil.getColumnIndexOrThrow(_cursor, "layout");
      final int _cursorIndexOfNumberOfColumns = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfColumns");
      // Sized from the row count so the list does not grow while rows are added.
      final List<UserProfileLayoutSettingEntity> _result = new ArrayList<UserProfileLayoutSettingEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserProfileLayoutSettingEntity _item;
        final String _tmpSettingsId;
        if (_cursor.isNull(_cursorIndexOfSettingsId)) {
          _tmpSettingsId = null;
        } else {
          _tmpSettingsId = _cursor.getString(_cursorIndexOfSettingsId);
        }
        final UserProfileSectionType _tmpProfileType;
        final String _tmp;
        // The profile type is read without a null check. A NULL or unknown name makes the helper
        // throw, which fails the whole read rather than skipping that row.
        _tmp = _cursor.getString(_cursorIndexOfProfileType);
        _tmpProfileType = __UserProfileSectionType_stringToEnum(_tmp);
        final int _tmpLayout;
        _tmpLayout = _cursor.getInt(_cursorIndexOfLayout);
        final int _tmpNumberOfColumns;
        _tmpNumberOfColumns = _cursor.getInt(_cursorIndexOfNumberOfColumns);
        _item = new UserProfileLayoutSettingEntity(_tmpSettingsId,_tmpProfileType,_tmpLayout,_tmpNumberOfColumns);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query object is released back to the pool, on both the
      // normal and the exception path.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because the only non-primitive column, the section enum, is mapped by
  // the private helpers below.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps each constant to its exact name, for example `XBOX_LIVE` becomes "XBOX_LIVE". A constant
  // added to the enum but not listed here reaches the default branch and throws.
  private String __UserProfileSectionType_enumToString(UserProfileSectionType _value) {
    switch (_value) {
      case LISTS: return "LISTS";
      case COLLECTION: return "COLLECTION";
      case RATINGS: return "RATINGS";
      case COMPLETED: return "COMPLETED";
      case PSN: return "PSN";
      case XBOX_LIVE: return "XBOX_LIVE";
      case STEAM: return "STEAM";
      case STATS: return "STATS";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // The match is exact and case-sensitive, so "STEAM" maps back to `STEAM` but "steam" throws
  // IllegalArgumentException. Every string returned by the writer above must have a case here.
  private UserProfileSectionType __UserProfileSectionType_stringToEnum(String _value) {
    switch (_value) {
      case "LISTS": return UserProfileSectionType.LISTS;
      case "COLLECTION": return UserProfileSectionType.COLLECTION;
      case "RATINGS": return UserProfileSectionType.RATINGS;
      case "COMPLETED": return UserProfileSectionType.COMPLETED;
      case "PSN": return UserProfileSectionType.PSN;
      case "XBOX_LIVE": return UserProfileSectionType.XBOX_LIVE;
      case "STEAM": return UserProfileSectionType.STEAM;
      case "STATS": return UserProfileSectionType.STATS;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
