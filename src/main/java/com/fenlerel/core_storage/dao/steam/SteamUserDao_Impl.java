/*
 * Stores and loads SteamUserEntity rows in the `steamuser` table through Room, implementing the
 * SteamUserDao interface. The constructor builds reusable insert, delete, update and clear
 * statements once, and the write methods feed entities through them inside explicit transactions.
 * Suspending methods run their work through CoroutinesRoom.execute, blocking ones query directly
 * on the caller's thread, and LiveData methods register a query that re-runs whenever `steamuser`
 * changes. Every read path rebuilds a SteamUserEntity from the same twelve columns, so those
 * column lists, the bind positions in the adapters and the entity constructor order must stay in
 * step.
 */
package com.fenlerel.core_storage.dao.steam;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fenlerel.core_storage.entity.steam.SteamUserEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Suppresses unchecked and deprecation warnings across the class, which covers the raw Room
 * utility calls and the finalize overrides below.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SteamUserDao_Impl implements SteamUserDao {
  // The one database every statement, transaction and invalidation tracker in this class goes
  // through; all adapters below are bound to it.
  private final RoomDatabase __db;

  // Built once in the constructor and reused for every insert call, so the INSERT statement text
  // is fixed for the life of this object.
  private final EntityInsertionAdapter<SteamUserEntity> __insertionAdapterOfSteamUserEntity;

  // Deletes by steamId alone; only the key column of the passed entity matters to it.
  private final EntityDeletionOrUpdateAdapter<SteamUserEntity> __deletionAdapterOfSteamUserEntity;

  // Rewrites every column of the row matched by steamId, so a partially filled entity overwrites
  // stored values with its nulls and zeros.
  private final EntityDeletionOrUpdateAdapter<SteamUserEntity> __updateAdapterOfSteamUserEntity;

  // Shared so that repeated clear() calls reuse one compiled DELETE instead of compiling it each
  // time.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  // All four statement holders are created here before any method can run, so every method can
  // assume its adapter is non-null.
  public SteamUserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The bind order below must follow the column list in createQuery exactly, since parameters
    // are matched by position and not by name.
    this.__insertionAdapterOfSteamUserEntity = new EntityInsertionAdapter<SteamUserEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE makes a constraint conflict, such as a second row with the same key, remove
        // the old row and write the new one instead of throwing, so inserting a user already
        // stored acts as a full overwrite.
        return "INSERT OR REPLACE INTO `steamuser` (`steamId`,`profileUrl`,`avatarFullUrl`,`avatarMediumUrl`,`avatarUrl`,`communityVisibilityState`,`lastLogoffTimestamp`,`personaName`,`personaState`,`primaryClanId`,`profileState`,`timeCreated`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Positions 1 to 12 follow the column order of the INSERT; for example the fifth placeholder
      // is avatarUrl, so moving a column in the SQL without moving its bind would store values in
      // the wrong column.
      @Override
      protected void bind(SupportSQLiteStatement stmt, SteamUserEntity value) {
        // Text fields may be null, so each one is bound as SQL NULL instead of passing null to
        // bindString.
        if (value.getSteamId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSteamId());
        }
        if (value.getProfileUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProfileUrl());
        }
        if (value.getAvatarFullUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAvatarFullUrl());
        }
        if (value.getAvatarMediumUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAvatarMediumUrl());
        }
        if (value.getAvatarUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAvatarUrl());
        }
        // The three state fields are bound with bindLong without a null check, so they are read as
        // primitive numbers and never stored as NULL.
        stmt.bindLong(6, value.getCommunityVisibilityState());
        // Both timestamps are bound as doubles, so they are stored as REAL and are read back with
        // getDouble in every query below.
        stmt.bindDouble(7, value.getLastLogoffTimestamp());
        if (value.getPersonaName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPersonaName());
        }
        stmt.bindLong(9, value.getPersonaState());
        if (value.getPrimaryClanId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPrimaryClanId());
        }
        stmt.bindLong(11, value.getProfileState());
        stmt.bindDouble(12, value.getTimeCreated());
      }
    };
    // Handles each entity in turn, matching on steamId only.
    this.__deletionAdapterOfSteamUserEntity = new EntityDeletionOrUpdateAdapter<SteamUserEntity>(__db) {
      @Override
      protected String createQuery() {
        // With a null steamId the comparison `steamId = NULL` is never true in SQL, so such an
        // entity deletes nothing.
        return "DELETE FROM `steamuser` WHERE `steamId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, SteamUserEntity value) {
        if (value.getSteamId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSteamId());
        }
      }
    };
    // Used by update(); unlike insert it never creates a row, and an entity whose steamId matches
    // nothing changes zero rows without an error.
    this.__updateAdapterOfSteamUserEntity = new EntityDeletionOrUpdateAdapter<SteamUserEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint violation throw and undo this statement, and because
        // update() never reaches setTransactionSuccessful in that case, the whole batch is rolled
        // back.
        return "UPDATE OR ABORT `steamuser` SET `steamId` = ?,`profileUrl` = ?,`avatarFullUrl` = ?,`avatarMediumUrl` = ?,`avatarUrl` = ?,`communityVisibilityState` = ?,`lastLogoffTimestamp` = ?,`personaName` = ?,`personaState` = ?,`primaryClanId` = ?,`profileState` = ?,`timeCreated` = ? WHERE `steamId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, SteamUserEntity value) {
        // Placeholders 1 to 12 set the new column values in the order of the SET list.
        if (value.getSteamId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSteamId());
        }
        if (value.getProfileUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProfileUrl());
        }
        if (value.getAvatarFullUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAvatarFullUrl());
        }
        if (value.getAvatarMediumUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAvatarMediumUrl());
        }
        if (value.getAvatarUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAvatarUrl());
        }
        stmt.bindLong(6, value.getCommunityVisibilityState());
        stmt.bindDouble(7, value.getLastLogoffTimestamp());
        if (value.getPersonaName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPersonaName());
        }
        stmt.bindLong(9, value.getPersonaState());
        if (value.getPrimaryClanId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPrimaryClanId());
        }
        stmt.bindLong(11, value.getProfileState());
        stmt.bindDouble(12, value.getTimeCreated());
        // Placeholder 13 is the WHERE key; it is the same steamId as placeholder 1, so this
        // statement can change columns but never moves a row to a different id.
        if (value.getSteamId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getSteamId());
        }
      }
    };
    // One DELETE with no WHERE clause, so running it empties the table.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM steamuser";
        return _query;
      }
    };
  }

  // Inserts or replaces every entity in the array as one unit: if any row fails, none are kept.
  @Override
  public Object insert(final SteamUserEntity[] entity,
      final Continuation<? super Unit> continuation) {
    // The true flag routes the block to Room's transaction dispatcher, or runs it directly when
    // the calling thread already holds a transaction, so it joins one opened by
    // insertFriendsAndDeleteMissing.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The explicit transaction groups the per-entity inserts so they commit together instead
        // of one by one.
        __db.beginTransaction();
        try {
          __insertionAdapterOfSteamUserEntity.insert(entity);
          // Only reached when every insert succeeded; without it endTransaction rolls back all
          // rows of this batch.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Runs on success and on failure, so the transaction is always closed and an exception
          // still leaves the database consistent.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Same behaviour as insert(), taking a List; both feed the same adapter and conflict rule.
  @Override
  public Object insertUsers(final List<SteamUserEntity> users,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // An empty list binds and runs nothing, and the empty transaction still commits.
          __insertionAdapterOfSteamUserEntity.insert(users);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Removes each entity by steamId in one transaction; entities with no matching row are passed
  // over without error.
  @Override
  public Object delete(final SteamUserEntity[] entity, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple binds and runs the DELETE once per entity; its returned count of
          // removed rows is discarded.
          __deletionAdapterOfSteamUserEntity.handleMultiple(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Rewrites the matching rows in one transaction, so a conflict on any entity rolls back the
  // updates already made to the others.
  @Override
  public Object update(final SteamUserEntity[] entity, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Each entity is bound through the thirteen-placeholder UPDATE in turn; the affected-row
          // count is discarded.
          __updateAdapterOfSteamUserEntity.handleMultiple(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Runs the interface's default body inside a single Room transaction, so the reads and writes
  // that body makes either all take effect or none do.
  @Override
  public Object insertFriendsAndDeleteMissing(final List<SteamUserEntity> users, final String ownerUserId,
      final Continuation<? super Unit> continuation) {
    // withTransaction keeps the transaction open across suspension points, and the suspending DAO
    // calls made from the default body detect it and join it instead of opening their own.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> SteamUserDao.DefaultImpls.insertFriendsAndDeleteMissing(SteamUserDao_Impl.this, users, ownerUserId, __cont), continuation);
  }

  // Blocking delete of every row; it must be called off the main thread and outside a coroutine
  // transaction.
  @Override
  public void clear() {
    // Throws when a suspending transaction is active on this path, since this blocking call cannot
    // take part in it and would otherwise wait on the database.
    __db.assertNotSuspendingTransaction();
    // Borrows the shared compiled statement; it must be handed back through release whatever
    // happens below.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    try {
      // Wraps the single DELETE in a transaction so the change commits atomically and observers
      // see one invalidation.
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Released in the outer finally so the shared statement is returned even when the delete or
      // the transaction throws.
      __preparedStmtOfClear.release(_stmt);
    }
  }

  // Reads every row of the table once and returns the list; nothing is filtered or ordered, so row
  // order is whatever SQLite returns.
  @Override
  public Object users(final Continuation<? super List<SteamUserEntity>> continuation) {
    final String _sql = "SELECT * FROM steamuser";
    // The second argument is the number of bind parameters, zero here since the query has no
    // placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Passed to both the executor and the query so that cancelling the calling coroutine can stop
    // a running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means this read does not use the transaction dispatcher, since a single SELECT needs
    // no transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<SteamUserEntity>>() {
      @Override
      public List<SteamUserEntity> call() throws Exception {
        // The third argument false asks for the cursor as returned, without copying it into memory
        // first.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          // Column positions are looked up by name once, before the loop, so each row read uses
          // plain indexes; a missing column throws at once rather than returning wrong data.
          final int _cursorIndexOfSteamId = CursorUtil.getColumnIndexOrThrow(_cursor, "steamId");
          final int _cursorIndexOfProfileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profileUrl");
          final int _cursorIndexOfAvatarFullUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarFullUrl");
          final int _cursorIndexOfAvatarMediumUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarMediumUrl");
          final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUrl");
          final int _cursorIndexOfCommunityVisibilityState = CursorUtil.getColumnIndexOrThrow(_cursor, "communityVisibilityState");
          final int _cursorIndexOfLastLogoffTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastLogoffTimestamp");
          final int _cursorIndexOfPersonaName = CursorUtil.getColumnIndexOrThrow(_cursor, "personaName");
          final int _cursorIndexOfPersonaState = CursorUtil.getColumnIndexOrThrow(_cursor, "personaState");
          final int _cursorIndexOfPrimaryClanId = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryClanId");
          final int _cursorIndexOfProfileState = CursorUtil.getColumnIndexOrThrow(_cursor, "profileState");
          final int _cursorIndexOfTimeCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "timeCreated");
          // Sizing the list to the row count avoids regrowth; an empty table gives an empty list,
          // never null.
          final List<SteamUserEntity> _result = new ArrayList<SteamUserEntity>(_cursor.getCount());
          // moveToNext starts before the first row, so each pass of this loop handles exactly one
          // row.
          while (_cursor.moveToNext()) {
            final SteamUserEntity _item;
            final String _tmpSteamId;
            // Text columns are checked for NULL first so that a stored NULL comes back as a Java
            // null instead of a string.
            if (_cursor.isNull(_cursorIndexOfSteamId)) {
              _tmpSteamId = null;
            } else {
              _tmpSteamId = _cursor.getString(_cursorIndexOfSteamId);
            }
            final String _tmpProfileUrl;
            if (_cursor.isNull(_cursorIndexOfProfileUrl)) {
              _tmpProfileUrl = null;
            } else {
              _tmpProfileUrl = _cursor.getString(_cursorIndexOfProfileUrl);
            }
            final String _tmpAvatarFullUrl;
            if (_cursor.isNull(_cursorIndexOfAvatarFullUrl)) {
              _tmpAvatarFullUrl = null;
            } else {
              _tmpAvatarFullUrl = _cursor.getString(_cursorIndexOfAvatarFullUrl);
            }
            final String _tmpAvatarMediumUrl;
            if (_cursor.isNull(_cursorIndexOfAvatarMediumUrl)) {
              _tmpAvatarMediumUrl = null;
            } else {
              _tmpAvatarMediumUrl = _cursor.getString(_cursorIndexOfAvatarMediumUrl);
            }
            final String _tmpAvatarUrl;
            if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
              _tmpAvatarUrl = null;
            } else {
              _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
            }
            final long _tmpCommunityVisibilityState;
            // Numeric columns are read without a NULL check, so a NULL stored there by other means
            // would come back as 0.
            _tmpCommunityVisibilityState = _cursor.getLong(_cursorIndexOfCommunityVisibilityState);
            final double _tmpLastLogoffTimestamp;
            _tmpLastLogoffTimestamp = _cursor.getDouble(_cursorIndexOfLastLogoffTimestamp);
            final String _tmpPersonaName;
            if (_cursor.isNull(_cursorIndexOfPersonaName)) {
              _tmpPersonaName = null;
            } else {
              _tmpPersonaName = _cursor.getString(_cursorIndexOfPersonaName);
            }
            final long _tmpPersonaState;
            _tmpPersonaState = _cursor.getLong(_cursorIndexOfPersonaState);
            final String _tmpPrimaryClanId;
            if (_cursor.isNull(_cursorIndexOfPrimaryClanId)) {
              _tmpPrimaryClanId = null;
            } else {
              _tmpPrimaryClanId = _cursor.getString(_cursorIndexOfPrimaryClanId);
            }
            final long _tmpProfileState;
            _tmpProfileState = _cursor.getLong(_cursorIndexOfProfileState);
            final double _tmpTimeCreated;
            _tmpTimeCreated = _cursor.getDouble(_cursorIndexOfTimeCreated);
            // Arguments follow the constructor's parameter order, which matches the column order
            // used by the insert adapter.
            _item = new SteamUserEntity(_tmpSteamId,_tmpProfileUrl,_tmpAvatarFullUrl,_tmpAvatarMediumUrl,_tmpAvatarUrl,_tmpCommunityVisibilityState,_tmpLastLogoffTimestamp,_tmpPersonaName,_tmpPersonaState,_tmpPrimaryClanId,_tmpProfileState,_tmpTimeCreated);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the one-shot statement released in finally, so neither leaks
          // when mapping a row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns a LiveData of every row whose steamId differs from the given one, recomputed each time
  // the table changes.
  @Override
  public LiveData<List<SteamUserEntity>> friendsLive(final String ownerUserId) {
    // Rows with a NULL steamId never pass `!=`, and if ownerUserId is null the comparison is never
    // true, so the list comes back empty; for ids A, B and C with owner B, the result holds A and
    // C.
    final String _sql = "SELECT * FROM steamuser WHERE steamId != ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The binding is done once here and reused by every later run of the query below.
    if (ownerUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ownerUserId);
    }
    // Listing `steamuser` makes the tracker re-run the Callable after any committed write to that
    // table, so observers get a fresh list after insert, update, delete or clear.
    return __db.getInvalidationTracker().createLiveData(new String[]{"steamuser"}, false, new Callable<List<SteamUserEntity>>() {
      @Override
      public List<SteamUserEntity> call() throws Exception {
        // Unlike users(), no cancellation signal is passed because the query is re-run by the
        // tracker rather than owned by one coroutine.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSteamId = CursorUtil.getColumnIndexOrThrow(_cursor, "steamId");
          final int _cursorIndexOfProfileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profileUrl");
          final int _cursorIndexOfAvatarFullUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarFullUrl");
          final int _cursorIndexOfAvatarMediumUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarMediumUrl");
          final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUrl");
          final int _cursorIndexOfCommunityVisibilityState = CursorUtil.getColumnIndexOrThrow(_cursor, "communityVisibilityState");
          final int _cursorIndexOfLastLogoffTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastLogoffTimestamp");
          final int _cursorIndexOfPersonaName = CursorUtil.getColumnIndexOrThrow(_cursor, "personaName");
          final int _cursorIndexOfPersonaState = CursorUtil.getColumnIndexOrThrow(_cursor, "personaState");
          final int _cursorIndexOfPrimaryClanId = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryClanId");
          final int _cursorIndexOfProfileState = CursorUtil.getColumnIndexOrThrow(_cursor, "profileState");
          final int _cursorIndexOfTimeCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "timeCreated");
          final List<SteamUserEntity> _result = new ArrayList<SteamUserEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SteamUserEntity _item;
            final String _tmpSteamId;
            if (_cursor.isNull(_cursorIndexOfSteamId)) {
              _tmpSteamId = null;
            } else {
              _tmpSteamId = _cursor.getString(_cursorIndexOfSteamId);
            }
            final String _tmpProfileUrl;
            if (_cursor.isNull(_cursorIndexOfProfileUrl)) {
              _tmpProfileUrl = null;
            } else {
              _tmpProfileUrl = _cursor.getString(_cursorIndexOfProfileUrl);
            }
            final String _tmpAvatarFullUrl;
            if (_cursor.isNull(_cursorIndexOfAvatarFullUrl)) {
              _tmpAvatarFullUrl = null;
            } else {
              _tmpAvatarFullUrl = _cursor.getString(_cursorIndexOfAvatarFullUrl);
            }
            final String _tmpAvatarMediumUrl;
            if (_cursor.isNull(_cursorIndexOfAvatarMediumUrl)) {
              _tmpAvatarMediumUrl = null;
            } else {
              _tmpAvatarMediumUrl = _cursor.getString(_cursorIndexOfAvatarMediumUrl);
            }
            final String _tmpAvatarUrl;
            if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
              _tmpAvatarUrl = null;
            } else {
              _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
            }
            final long _tmpCommunityVisibilityState;
            _tmpCommunityVisibilityState = _cursor.getLong(_cursorIndexOfCommunityVisibilityState);
            final double _tmpLastLogoffTimestamp;
            _tmpLastLogoffTimestamp = _cursor.getDouble(_cursorIndexOfLastLogoffTimestamp);
            final String _tmpPersonaName;
            if (_cursor.isNull(_cursorIndexOfPersonaName)) {
              _tmpPersonaName = null;
            } else {
              _tmpPersonaName = _cursor.getString(_cursorIndexOfPersonaName);
            }
            final long _tmpPersonaState;
            _tmpPersonaState = _cursor.getLong(_cursorIndexOfPersonaState);
            final String _tmpPrimaryClanId;
            if (_cursor.isNull(_cursorIndexOfPrimaryClanId)) {
              _tmpPrimaryClanId = null;
            } else {
              _tmpPrimaryClanId = _cursor.getString(_cursorIndexOfPrimaryClanId);
            }
            final long _tmpProfileState;
            _tmpProfileState = _cursor.getLong(_cursorIndexOfProfileState);
            final double _tmpTimeCreated;
            _tmpTimeCreated = _cursor.getDouble(_cursorIndexOfTimeCreated);
            _item = new SteamUserEntity(_tmpSteamId,_tmpProfileUrl,_tmpAvatarFullUrl,_tmpAvatarMediumUrl,_tmpAvatarUrl,_tmpCommunityVisibilityState,_tmpLastLogoffTimestamp,_tmpPersonaName,_tmpPersonaState,_tmpPrimaryClanId,_tmpProfileState,_tmpTimeCreated);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the statement stays bound because the Callable is run
          // again on every invalidation.
          _cursor.close();
        }
      }

      // The statement is released only when the Callable is garbage collected, which is the point
      // at which no further re-runs can happen.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking lookup of the rows whose steamId is in the given list; ids with no row are left out
  // instead of mapped to null.
  @Override
  public List<SteamUserEntity> usersWithIds(final List<String> steamIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The SQL is built per call because the number of placeholders depends on the list size.
    _stringBuilder.append("SELECT * FROM steamuser WHERE steamId IN (");
    final int _inputSize = steamIds.size();
    // Appends one `?` per id separated by commas, so three ids give `IN (?,?,?)`; every id becomes
    // a bound parameter, which limits the list to SQLite's host-parameter limit.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The bind count equals the list size since the query has no other parameters.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Parameters are bound from position 1 in list order; a null id is bound as NULL, which an IN
    // test never matches.
    for (String _item : steamIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Blocking read, so it is refused while a suspending transaction is active.
    __db.assertNotSuspendingTransaction();
    // No cancellation signal is passed, so the query runs to completion once started.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSteamId = CursorUtil.getColumnIndexOrThrow(_cursor, "steamId");
      final int _cursorIndexOfProfileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profileUrl");
      final int _cursorIndexOfAvatarFullUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarFullUrl");
      final int _cursorIndexOfAvatarMediumUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarMediumUrl");
      final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUrl");
      final int _cursorIndexOfCommunityVisibilityState = CursorUtil.getColumnIndexOrThrow(_cursor, "communityVisibilityState");
      final int _cursorIndexOfLastLogoffTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastLogoffTimestamp");
      final int _cursorIndexOfPersonaName = CursorUtil.getColumnIndexOrThrow(_cursor, "personaName");
      final int _cursorIndexOfPersonaState = CursorUtil.getColumnIndexOrThrow(_cursor, "personaState");
      final int _cursorIndexOfPrimaryClanId = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryClanId");
      final int _cursorIndexOfProfileState = CursorUtil.getColumnIndexOrThrow(_cursor, "profileState");
      final int _cursorIndexOfTimeCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "timeCreated");
      // Duplicate ids in the input yield one row each, not one per duplicate, since IN is a
      // membership test.
      final List<SteamUserEntity> _result = new ArrayList<SteamUserEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SteamUserEntity _item_1;
        final String _tmpSteamId;
        if (_cursor.isNull(_cursorIndexOfSteamId)) {
          _tmpSteamId = null;
        } else {
          _tmpSteamId = _cursor.getString(_cursorIndexOfSteamId);
        }
        final String _tmpProfileUrl;
        if (_cursor.isNull(_cursorIndexOfProfileUrl)) {
          _tmpProfileUrl = null;
        } else {
          _tmpProfileUrl = _cursor.getString(_cursorIndexOfProfileUrl);
        }
        final String _tmpAvatarFullUrl;
        if (_cursor.isNull(_cursorIndexOfAvatarFullUrl)) {
          _tmpAvatarFullUrl = null;
        } else {
          _tmpAvatarFullUrl = _cursor.getString(_cursorIndexOfAvatarFullUrl);
        }
        final String _tmpAvatarMediumUrl;
        if (_cursor.isNull(_cursorIndexOfAvatarMediumUrl)) {
          _tmpAvatarMediumUrl = null;
        } else {
          _tmpAvatarMediumUrl = _cursor.getString(_cursorIndexOfAvatarMediumUrl);
        }
        final String _tmpAvatarUrl;
        if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
          _tmpAvatarUrl = null;
        } else {
          _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
        }
        final long _tmpCommunityVisibilityState;
        _tmpCommunityVisibilityState = _cursor.getLong(_cursorIndexOfCommunityVisibilityState);
        final double _tmpLastLogoffTimestamp;
        _tmpLastLogoffTimestamp = _cursor.getDouble(_cursorIndexOfLastLogoffTimestamp);
        final String _tmpPersonaName;
        if (_cursor.isNull(_cursorIndexOfPersonaName)) {
          _tmpPersonaName = null;
        } else {
          _tmpPersonaName = _cursor.getString(_cursorIndexOfPersonaName);
        }
        final long _tmpPersonaState;
        _tmpPersonaState = _cursor.getLong(_cursorIndexOfPersonaState);
        final String _tmpPrimaryClanId;
        if (_cursor.isNull(_cursorIndexOfPrimaryClanId)) {
          _tmpPrimaryClanId = null;
        } else {
          _tmpPrimaryClanId = _cursor.getString(_cursorIndexOfPrimaryClanId);
        }
        final long _tmpProfileState;
        _tmpProfileState = _cursor.getLong(_cursorIndexOfProfileState);
        final double _tmpTimeCreated;
        _tmpTimeCreated = _cursor.getDouble(_cursorIndexOfTimeCreated);
        _item_1 = new SteamUserEntity(_tmpSteamId,_tmpProfileUrl,_tmpAvatarFullUrl,_tmpAvatarMediumUrl,_tmpAvatarUrl,_tmpCommunityVisibilityState,_tmpLastLogoffTimestamp,_tmpPersonaName,_tmpPersonaState,_tmpPrimaryClanId,_tmpProfileState,_tmpTimeCreated);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> userIds() {
    // Selects a single column, so the loop reads by fixed index 0 with no name lookup.
    final String _sql = "SELECT steamId FROM steamuser";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        // A NULL steamId is kept as a null element rather than skipped, so the list length always
        // equals the table's row count.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Blocking lookup of one user; returns null when no row has this steamId.
  @Override
  public SteamUserEntity userSync(final String userId) {
    // Only the first matching row is mapped, so if several rows shared an id the rest would be
    // ignored.
    final String _sql = "SELECT * FROM steamuser WHERE steamId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSteamId = CursorUtil.getColumnIndexOrThrow(_cursor, "steamId");
      final int _cursorIndexOfProfileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profileUrl");
      final int _cursorIndexOfAvatarFullUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarFullUrl");
      final int _cursorIndexOfAvatarMediumUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarMediumUrl");
      final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUrl");
      final int _cursorIndexOfCommunityVisibilityState = CursorUtil.getColumnIndexOrThrow(_cursor, "communityVisibilityState");
      final int _cursorIndexOfLastLogoffTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastLogoffTimestamp");
      final int _cursorIndexOfPersonaName = CursorUtil.getColumnIndexOrThrow(_cursor, "personaName");
      final int _cursorIndexOfPersonaState = CursorUtil.getColumnIndexOrThrow(_cursor, "personaState");
      final int _cursorIndexOfPrimaryClanId = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryClanId");
      final int _cursorIndexOfProfileState = CursorUtil.getColumnIndexOrThrow(_cursor, "profileState");
      final int _cursorIndexOfTimeCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "timeCreated");
      final SteamUserEntity _result;
      // moveToFirst returns false on an empty result, which is the only path that yields null.
      if (_cursor.moveToFirst()) {
        final String _tmpSteamId;
        if (_cursor.isNull(_cursorIndexOfSteamId)) {
          _tmpSteamId = null;
        } else {
          _tmpSteamId = _cursor.getString(_cursorIndexOfSteamId);
        }
        final String _tmpProfileUrl;
        if (_cursor.isNull(_cursorIndexOfProfileUrl)) {
          _tmpProfileUrl = null;
        } else {
          _tmpProfileUrl = _cursor.getString(_cursorIndexOfProfileUrl);
        }
        final String _tmpAvatarFullUrl;
        if (_cursor.isNull(_cursorIndexOfAvatarFullUrl)) {
          _tmpAvatarFullUrl = null;
        } else {
          _tmpAvatarFullUrl = _cursor.getString(_cursorIndexOfAvatarFullUrl);
        }
        final String _tmpAvatarMediumUrl;
        if (_cursor.isNull(_cursorIndexOfAvatarMediumUrl)) {
          _tmpAvatarMediumUrl = null;
        } else {
          _tmpAvatarMediumUrl = _cursor.getString(_cursorIndexOfAvatarMediumUrl);
        }
        final String _tmpAvatarUrl;
        if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
          _tmpAvatarUrl = null;
        } else {
          _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
        }
        final long _tmpCommunityVisibilityState;
        _tmpCommunityVisibilityState = _cursor.getLong(_cursorIndexOfCommunityVisibilityState);
        final double _tmpLastLogoffTimestamp;
        _tmpLastLogoffTimestamp = _cursor.getDouble(_cursorIndexOfLastLogoffTimestamp);
        final String _tmpPersonaName;
        if (_cursor.isNull(_cursorIndexOfPersonaName)) {
          _tmpPersonaName = null;
        } else {
          _tmpPersonaName = _cursor.getString(_cursorIndexOfPersonaName);
        }
        final long _tmpPersonaState;
        _tmpPersonaState = _cursor.getLong(_cursorIndexOfPersonaState);
        final String _tmpPrimaryClanId;
        if (_cursor.isNull(_cursorIndexOfPrimaryClanId)) {
          _tmpPrimaryClanId = null;
        } else {
          _tmpPrimaryClanId = _cursor.getString(_cursorIndexOfPrimaryClanId);
        }
        final long _tmpProfileState;
        _tmpProfileState = _cursor.getLong(_cursorIndexOfProfileState);
        final double _tmpTimeCreated;
        _tmpTimeCreated = _cursor.getDouble(_cursorIndexOfTimeCreated);
        _result = new SteamUserEntity(_tmpSteamId,_tmpProfileUrl,_tmpAvatarFullUrl,_tmpAvatarMediumUrl,_tmpAvatarUrl,_tmpCommunityVisibilityState,_tmpLastLogoffTimestamp,_tmpPersonaName,_tmpPersonaState,_tmpPrimaryClanId,_tmpProfileState,_tmpTimeCreated);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // LiveData form of userSync: it emits the current row for this id, then emits again after each
  // change to the table, and emits null while no such row exists.
  @Override
  public LiveData<SteamUserEntity> userLive(final String userId) {
    final String _sql = "SELECT * FROM steamuser WHERE steamId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // The tracker re-runs this query after every write to `steamuser`, even writes to other users,
    // so the same entity may be emitted again unchanged.
    return __db.getInvalidationTracker().createLiveData(new String[]{"steamuser"}, false, new Callable<SteamUserEntity>() {
      @Override
      public SteamUserEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSteamId = CursorUtil.getColumnIndexOrThrow(_cursor, "steamId");
          final int _cursorIndexOfProfileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profileUrl");
          final int _cursorIndexOfAvatarFullUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarFullUrl");
          final int _cursorIndexOfAvatarMediumUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarMediumUrl");
          final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUrl");
          final int _cursorIndexOfCommunityVisibilityState = CursorUtil.getColumnIndexOrThrow(_cursor, "communityVisibilityState");
          final int _cursorIndexOfLastLogoffTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastLogoffTimestamp");
          final int _cursorIndexOfPersonaName = CursorUtil.getColumnIndexOrThrow(_cursor, "personaName");
          final int _cursorIndexOfPersonaState = CursorUtil.getColumnIndexOrThrow(_cursor, "personaState");
          final int _cursorIndexOfPrimaryClanId = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryClanId");
          final int _cursorIndexOfProfileState = CursorUtil.getColumnIndexOrThrow(_cursor, "profileState");
          final int _cursorIndexOfTimeCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "timeCreated");
          final SteamUserEntity _result;
          // If the user is deleted later, the next run reaches this branch and observers receive
          // null.
          if (_cursor.moveToFirst()) {
            final String _tmpSteamId;
            if (_cursor.isNull(_cursorIndexOfSteamId)) {
              _tmpSteamId = null;
            } else {
              _tmpSteamId = _cursor.getString(_cursorIndexOfSteamId);
            }
            final String _tmpProfileUrl;
            if (_cursor.isNull(_cursorIndexOfProfileUrl)) {
              _tmpProfileUrl = null;
            } else {
              _tmpProfileUrl = _cursor.getString(_cursorIndexOfProfileUrl);
            }
            final String _tmpAvatarFullUrl;
            if (_cursor.isNull(_cursorIndexOfAvatarFullUrl)) {
              _tmpAvatarFullUrl = null;
            } else {
              _tmpAvatarFullUrl = _cursor.getString(_cursorIndexOfAvatarFullUrl);
            }
            final String _tmpAvatarMediumUrl;
            if (_cursor.isNull(_cursorIndexOfAvatarMediumUrl)) {
              _tmpAvatarMediumUrl = null;
            } else {
              _tmpAvatarMediumUrl = _cursor.getString(_cursorIndexOfAvatarMediumUrl);
            }
            final String _tmpAvatarUrl;
            if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
              _tmpAvatarUrl = null;
            } else {
              _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
            }
            final long _tmpCommunityVisibilityState;
            _tmpCommunityVisibilityState = _cursor.getLong(_cursorIndexOfCommunityVisibilityState);
            final double _tmpLastLogoffTimestamp;
            _tmpLastLogoffTimestamp = _cursor.getDouble(_cursorIndexOfLastLogoffTimestamp);
            final String _tmpPersonaName;
            if (_cursor.isNull(_cursorIndexOfPersonaName)) {
              _tmpPersonaName = null;
            } else {
              _tmpPersonaName = _cursor.getString(_cursorIndexOfPersonaName);
            }
            final long _tmpPersonaState;
            _tmpPersonaState = _cursor.getLong(_cursorIndexOfPersonaState);
            final String _tmpPrimaryClanId;
            if (_cursor.isNull(_cursorIndexOfPrimaryClanId)) {
              _tmpPrimaryClanId = null;
            } else {
              _tmpPrimaryClanId = _cursor.getString(_cursorIndexOfPrimaryClanId);
            }
            final long _tmpProfileState;
            _tmpProfileState = _cursor.getLong(_cursorIndexOfProfileState);
            final double _tmpTimeCreated;
            _tmpTimeCreated = _cursor.getDouble(_cursorIndexOfTimeCreated);
            _result = new SteamUserEntity(_tmpSteamId,_tmpProfileUrl,_tmpAvatarFullUrl,_tmpAvatarMediumUrl,_tmpAvatarUrl,_tmpCommunityVisibilityState,_tmpLastLogoffTimestamp,_tmpPersonaName,_tmpPersonaState,_tmpPrimaryClanId,_tmpProfileState,_tmpTimeCreated);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Released on collection, matching the other LiveData queries, because the bound statement
      // is needed for every re-run until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Live count of rows whose steamId differs from the given one; like friendsLive it counts
  // nothing when ownerUserId is null.
  @Override
  public LiveData<Integer> friendCountLive(final String ownerUserId) {
    // COUNT(steamId) skips NULL ids; with ids A, B and C and owner B it yields 2, and 0 when
    // nothing matches.
    final String _sql = "SELECT COUNT(steamId) FROM steamuser WHERE steamId != ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (ownerUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ownerUserId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"steamuser"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // An aggregate without GROUP BY always returns exactly one row, so this branch is taken
          // on each run and the count reaches observers as 0 rather than null on an empty table.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              // getInt is enough for a row count here; the value is boxed to fit the LiveData's
              // Integer type.
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Deletes every row whose steamId is absent from the given list, in one transaction; it runs on
  // the transaction dispatcher like the other writes.
  @Override
  public Object deleteNotInIds(final List<String> ownerUserIds,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The SQL is assembled inside the Callable so that the list is read when the work runs on
        // the database thread.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // NOT IN follows SQL NULL rules: if the list holds a null, no comparison is true and
        // nothing is deleted; for ids A, B and C with list [A], rows B and C are removed.
        _stringBuilder.append("DELETE FROM steamuser WHERE steamId NOT IN (");
        final int _inputSize = ownerUserIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Compiled fresh on each call instead of shared, because the placeholder count changes
        // with the list size.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // Every id is bound in order from position 1, one per placeholder appended above.
        for (String _item : ownerUserIds) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex ++;
        }
        // The transaction makes the delete commit as a whole, and when called from
        // insertFriendsAndDeleteMissing it nests in that outer transaction.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Returns an empty list because every column maps to a String, long or double and so needs no
  // custom type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
