/*
 * Stores and reads rows of the psngameusertrophy table through one RoomDatabase. The constructor
 * prepares an insert, a delete, an update and a delete-all statement, and the suspending write
 * methods run them in a transaction through CoroutinesRoom. The blocking list queries that return
 * PSNTrophyDataEntity work in two passes. The first pass collects the id and gameId keys of the
 * matching rows into three maps, and the private fetch helpers fill those maps from psngametrophy,
 * psngame and psngameimage. The second pass pairs each row with its related data. Every read and
 * write shares __db and one BasicTypeConverter for Date columns.
 */
package com.fenlerel.core_storage.dao.psn.trophy;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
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

import com.fenlerel.core_storage.entity.psn.game.PSNGameDataEntity;
import com.fenlerel.core_storage.entity.psn.game.PSNGameImageEntity;
import com.fenlerel.core_storage.entity.psn.trophy.PSNGameTrophyEntity;
import com.fenlerel.core_storage.entity.psn.trophy.PSNGameUserTrophyEntity;
import com.fenlerel.core_storage.entity.psn.trophy.PSNTrophyDataEntity;
import com.fenlerel.core_storage.type_converter.BasicTypeConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The main table's columns are looked up by name in each query method, but the fetch helpers at
 * the end read their columns by fixed position. A change to any SELECT list there must therefore
 * change the matching index constants too.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PSNGameUserTrophyDao_Impl implements PSNGameUserTrophyDao {
  // Every statement, cursor and transaction in this class goes through this one database. As a
  // result, a transaction opened by a list query also covers the relation lookups the fetch
  // helpers make on its behalf.
  private final RoomDatabase __db;

  // One converter instance is shared by both bind methods and every reader. It turns the Date
  // fields dateEarned, progressedAt and lastUpdatedDateTime into the Long written to the column,
  // and turns that Long back into a Date on read.
  private final BasicTypeConverter __basicTypeConverter = new BasicTypeConverter();

  // Prepared once per DAO instance and reused by both insert and insertTrophies, so each call
  // binds new values into the same statement rather than preparing new SQL.
  private final EntityInsertionAdapter<PSNGameUserTrophyEntity> __insertionAdapterOfPSNGameUserTrophyEntity;

  // Deletes by the id column alone; every other field of the entity passed to delete is ignored
  // when choosing the row.
  private final EntityDeletionOrUpdateAdapter<PSNGameUserTrophyEntity> __deletionAdapterOfPSNGameUserTrophyEntity;

  // Rewrites every column of the row whose id equals the entity's id; used only by update.
  private final EntityDeletionOrUpdateAdapter<PSNGameUserTrophyEntity> __updateAdapterOfPSNGameUserTrophyEntity;

  // Reusable statement that empties the whole table; deleteAll takes it with acquire and gives it
  // back with release around each use.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Builds the four statement holders from __db. The SQL strings they return are the single place
  // where the order of written columns is fixed, and the bind methods must follow that order.
  public PSNGameUserTrophyDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE: when an incoming row clashes with an existing one on a unique or
    // primary-key constraint, SQLite removes the old row and inserts the new one instead of
    // raising an error.
    this.__insertionAdapterOfPSNGameUserTrophyEntity = new EntityInsertionAdapter<PSNGameUserTrophyEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Twelve placeholders in the same order as the column list. The bind method below must
        // fill positions 1 to 12 in exactly this order, or values land in the wrong columns
        // without any error.
        return "INSERT OR REPLACE INTO `psngameusertrophy` (`id`,`trophyId`,`gameId`,`hidden`,`earnedRate`,`trophyType`,`trophyEarned`,`dateEarned`,`progressRawValue`,`progressPercentage`,`progressedAt`,`hasProgressStats`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Called once per entity before the statement runs. Nullable reference fields bind SQL NULL,
      // booleans bind 1 or 0, and Dates pass through the converter; the readers further down
      // reverse each of these steps.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final PSNGameUserTrophyEntity entity) {
        // Position 1 is id. A null id is written as NULL here; this method does not reject it.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        // trophyId is bound with no null check, matching the readers, which fetch it with getInt
        // as a plain int.
        statement.bindLong(2, entity.getTrophyId());
        if (entity.getGameId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getGameId());
        }
        final int _tmp;
        // Booleans are stored as 1 for true and 0 for false. The readers treat any non-zero value
        // as true, and the earned argument of the query methods is compared against these two
        // stored values.
        _tmp = entity.getHidden() ? 1 : 0;
        statement.bindLong(4, _tmp);
        // earnedRate is bound as a double with no null branch; the rarest and easiest query
        // families sort on this column.
        statement.bindDouble(5, entity.getEarnedRate());
        if (entity.getTrophyType() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getTrophyType());
        }
        final int _tmp_1;
        _tmp_1 = entity.getTrophyEarned() ? 1 : 0;
        statement.bindLong(7, _tmp_1);
        // The converter decides the Long stored for dateEarned. A null result is stored as SQL
        // NULL, which SQLite sorts before every dated row under ASC and after every dated row
        // under DESC in the date-ordered queries.
        final Long _tmp_2 = __basicTypeConverter.dateToTimestamp(entity.getDateEarned());
        if (_tmp_2 == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, _tmp_2);
        }
        // progressRawValue and progressPercentage are boxed Doubles, so unlike earnedRate they can
        // be absent and are then stored as NULL.
        if (entity.getProgressRawValue() == null) {
          statement.bindNull(9);
        } else {
          statement.bindDouble(9, entity.getProgressRawValue());
        }
        if (entity.getProgressPercentage() == null) {
          statement.bindNull(10);
        } else {
          statement.bindDouble(10, entity.getProgressPercentage());
        }
        // progressedAt takes the same converter path as dateEarned, landing at position 11.
        final Long _tmp_3 = __basicTypeConverter.dateToTimestamp(entity.getProgressedAt());
        if (_tmp_3 == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, _tmp_3);
        }
        // Position 12 is the last placeholder. A row written with hasProgressStats true is stored
        // as 1, which is the value the WithProgressMade queries filter on.
        final int _tmp_4;
        _tmp_4 = entity.getHasProgressStats() ? 1 : 0;
        statement.bindLong(12, _tmp_4);
      }
    };
    // Each entity passed to delete runs this statement once, bound with that entity's id.
    this.__deletionAdapterOfPSNGameUserTrophyEntity = new EntityDeletionOrUpdateAdapter<PSNGameUserTrophyEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The WHERE clause compares with =. An entity whose id is null therefore binds NULL and
        // deletes nothing, because id = NULL is never true in SQL.
        return "DELETE FROM `psngameusertrophy` WHERE `id` = ?";
      }

      // The statement has only one placeholder, so the id is the only value read from the entity.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final PSNGameUserTrophyEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
      }
    };
    // Used by update. UPDATE OR ABORT makes a constraint violation abort the statement with an
    // exception, and update then rolls back its whole batch.
    this.__updateAdapterOfPSNGameUserTrophyEntity = new EntityDeletionOrUpdateAdapter<PSNGameUserTrophyEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Thirteen placeholders: 1 to 12 mirror the insert column order, and 13 is the WHERE id.
        // The id is bound twice with the same value, so the row keeps its key while the other
        // columns are rewritten.
        return "UPDATE OR ABORT `psngameusertrophy` SET `id` = ?,`trophyId` = ?,`gameId` = ?,`hidden` = ?,`earnedRate` = ?,`trophyType` = ?,`trophyEarned` = ?,`dateEarned` = ?,`progressRawValue` = ?,`progressPercentage` = ?,`progressedAt` = ?,`hasProgressStats` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final PSNGameUserTrophyEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        // Positions 2 to 12 repeat the insert bindings one for one. A column added to the table
        // must be added to both bind methods and both SQL strings, keeping the same positions.
        statement.bindLong(2, entity.getTrophyId());
        if (entity.getGameId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getGameId());
        }
        final int _tmp;
        _tmp = entity.getHidden() ? 1 : 0;
        statement.bindLong(4, _tmp);
        statement.bindDouble(5, entity.getEarnedRate());
        if (entity.getTrophyType() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getTrophyType());
        }
        final int _tmp_1;
        _tmp_1 = entity.getTrophyEarned() ? 1 : 0;
        statement.bindLong(7, _tmp_1);
        // dateEarned again goes through the converter; a null Long becomes SQL NULL exactly as on
        // insert.
        final Long _tmp_2 = __basicTypeConverter.dateToTimestamp(entity.getDateEarned());
        if (_tmp_2 == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, _tmp_2);
        }
        if (entity.getProgressRawValue() == null) {
          statement.bindNull(9);
        } else {
          statement.bindDouble(9, entity.getProgressRawValue());
        }
        if (entity.getProgressPercentage() == null) {
          statement.bindNull(10);
        } else {
          statement.bindDouble(10, entity.getProgressPercentage());
        }
        final Long _tmp_3 = __basicTypeConverter.dateToTimestamp(entity.getProgressedAt());
        if (_tmp_3 == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, _tmp_3);
        }
        final int _tmp_4;
        _tmp_4 = entity.getHasProgressStats() ? 1 : 0;
        statement.bindLong(12, _tmp_4);
        // Position 13 chooses which row changes. With a null id nothing matches, and the update
        // changes zero rows without raising an error.
        if (entity.getId() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getId());
        }
      }
    };
    // Holds the prepared delete-all statement, so repeated deleteAll calls reuse it instead of
    // preparing the SQL each time.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // There is no WHERE clause, so every row of psngameusertrophy is removed in one statement.
        final String _query = "DELETE FROM psngameusertrophy";
        return _query;
      }
    };
  }

  // Suspends while the whole array is written. The true flag marks the callable as a transaction
  // for CoroutinesRoom, and the callable also opens its own transaction, so every element of the
  // array commits or rolls back together.
  @Override
  public Object insert(final PSNGameUserTrophyEntity[] trophy,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Begun before the first insert, so that a failure on any element undoes the elements
        // already written.
        __db.beginTransaction();
        try {
          // Binds and runs the shared insert statement once per element, in array order. If two
          // elements clash on a unique key, the later one wins because of OR REPLACE.
          __insertionAdapterOfPSNGameUserTrophyEntity.insert(trophy);
          // Reached only when every insert has returned. An exception skips this line, and
          // endTransaction then rolls the work back.
          __db.setTransactionSuccessful();
          // Unit.INSTANCE is the Kotlin no-value result that the suspending interface expects from
          // the callable.
          return Unit.INSTANCE;
        } finally {
          // Runs on every path and commits only if the transaction was marked successful above.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Same flow as insert, but takes a List. An empty list still opens and commits a transaction,
  // with no rows written.
  @Override
  public Object insertTrophies(final List<PSNGameUserTrophyEntity> trophies,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The adapter walks the list in its own iteration order, and a later element wins over
          // an earlier one on any key clash.
          __insertionAdapterOfPSNGameUserTrophyEntity.insert(trophies);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deletes each entity by id inside one transaction. Entities that have no stored row delete
  // nothing and raise no error.
  @Override
  public Object delete(final PSNGameUserTrophyEntity[] trophy,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple runs the delete statement once per element and sums the affected rows.
          // The sum is discarded here, so callers cannot tell how many rows were actually removed.
          __deletionAdapterOfPSNGameUserTrophyEntity.handleMultiple(trophy);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Rewrites each entity's row by id. Entities with no stored row are not inserted, and a
  // constraint failure on any element rolls back the earlier updates in the same call.
  @Override
  public Object update(final PSNGameUserTrophyEntity[] trophy,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple applies UPDATE OR ABORT to each element in turn. The first abort throws
          // out of this block before setTransactionSuccessful is reached.
          __updateAdapterOfPSNGameUserTrophyEntity.handleMultiple(trophy);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Empties the table inside a transaction, using the shared delete-all statement.
  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Acquired outside the transaction and released in the outer finally. The statement
        // therefore goes back to its holder even if beginTransaction or the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete returns the number of deleted rows, which this method does not
            // pass on.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Hands the statement back; without this call, later acquire calls could no longer reuse
          // the shared prepared statement.
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  // Blocking read of every row whose gameId equals id, returned as plain entities without relation
  // data. The SQL has no ORDER BY, so the rows come back in whatever order SQLite produces.
  @Override
  public List<PSNGameUserTrophyEntity> trophiesWithGameId(@NonNull final String id) {
    final String _sql = "SELECT * FROM psngameusertrophy WHERE gameId = ?";
    // acquire takes a pooled query object sized for one argument; release in the finally block
    // hands it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id would bind NULL, and gameId = NULL matches no row, so the result would be an empty
    // list.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Fails fast if the calling thread is inside a suspending transaction, where this blocking
    // call is not allowed.
    __db.assertNotSuspendingTransaction();
    // The false flag reads the cursor without a copy, and no cancellation signal is given, so
    // nothing outside this call can stop the query once it has started.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices are looked up by column name, so the column order of SELECT * does not matter
      // here. A missing column throws before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTrophyId = CursorUtil.getColumnIndexOrThrow(_cursor, "trophyId");
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
      final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
      final int _cursorIndexOfEarnedRate = CursorUtil.getColumnIndexOrThrow(_cursor, "earnedRate");
      final int _cursorIndexOfTrophyType = CursorUtil.getColumnIndexOrThrow(_cursor, "trophyType");
      final int _cursorIndexOfTrophyEarned = CursorUtil.getColumnIndexOrThrow(_cursor, "trophyEarned");
      final int _cursorIndexOfDateEarned = CursorUtil.getColumnIndexOrThrow(_cursor, "dateEarned");
      final int _cursorIndexOfProgressRawValue = CursorUtil.getColumnIndexOrThrow(_cursor, "progressRawValue");
      final int _cursorIndexOfProgressPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "progressPercentage");
      final int _cursorIndexOfProgressedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "progressedAt");
      final int _cursorIndexOfHasProgressStats = CursorUtil.getColumnIndexOrThrow(_cursor, "hasProgressStats");
      // The list is given the row count as its starting capacity, so it never has to grow while
      // filling.
      final List<PSNGameUserTrophyEntity> _result = new ArrayList<PSNGameUserTrophyEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PSNGameUserTrophyEntity _item;
        final String _tmpId;
        // Each nullable text column is tested with isNull first, so SQL NULL reaches the entity as
        // a Java null.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final int _tmpTrophyId;
        _tmpTrophyId = _cursor.getInt(_cursorIndexOfTrophyId);
        final String _tmpGameId;
        if (_cursor.isNull(_cursorIndexOfGameId)) {
          _tmpGameId = null;
        } else {
          _tmpGameId = _cursor.getString(_cursorIndexOfGameId);
        }
        final boolean _tmpHidden;
        final int _tmp;
        // hidden stored as 1 reads back as true and 0 as false; any other non-zero value would
        // also read as true.
        _tmp = _cursor.getInt(_cursorIndexOfHidden);
        _tmpHidden = _tmp != 0;
        final double _tmpEarnedRate;
        _tmpEarnedRate = _cursor.getDouble(_cursorIndexOfEarnedRate);
        final String _tmpTrophyType;
        if (_cursor.isNull(_cursorIndexOfTrophyType)) {
          _tmpTrophyType = null;
        } else {
          _tmpTrophyType = _cursor.getString(_cursorIndexOfTrophyType);
        }
        final boolean _tmpTrophyEarned;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfTrophyEarned);
        _tmpTrophyEarned = _tmp_1 != 0;
        final Date _tmpDateEarned;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfDateEarned)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfDateEarned);
        }
        // The converter receives null for a NULL column, and whatever it returns becomes
        // dateEarned.
        _tmpDateEarned = __basicTypeConverter.fromTimestamp(_tmp_2);
        final Double _tmpProgressRawValue;
        if (_cursor.isNull(_cursorIndexOfProgressRawValue)) {
          _tmpProgressRawValue = null;
        } else {
          _tmpProgressRawValue = _cursor.getDouble(_cursorIndexOfProgressRawValue);
        }
        final Double _tmpProgressPercentage;
        if (_cursor.isNull(_cursorIndexOfProgressPercentage)) {
          _tmpProgressPercentage = null;
        } else {
          _tmpProgressPercentage = _cursor.getDouble(_cursorIndexOfProgressPercentage);
        }
        final Date _tmpProgressedAt;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfProgressedAt)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfProgressedAt);
        }
        _tmpProgressedAt = __basicTypeConverter.fromTimestamp(_tmp_3);
        final boolean _tmpHasProgressStats;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfHasProgressStats);
        _tmpHasProgressStats = _tmp_4 != 0;
        // Arguments are positional and follow the insert column order. Swapping two of the same
        // type, such as the two Double progress fields, would still compile but would put the
        // values in the wrong fields.
        _item = new PSNGameUserTrophyEntity(_tmpId,_tmpTrophyId,_tmpGameId,_tmpHidden,_tmpEarnedRate,_tmpTrophyType,_tmpTrophyEarned,_tmpDateEarned,_tmpProgressRawValue,_tmpProgressPercentage,_tmpProgressedAt,_tmpHasProgressStats);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query object goes back to the pool, on a normal return and
      // on an exception alike.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one page of rows whose trophyEarned equals earned, newest dateEarned first, each
  // joined with its psngametrophy row, psngame row and psngameimage list. With limit 20 and offset
  // 40 it yields rows 41 to 60 of that order. Rows with a NULL dateEarned come after every dated
  // row.
  @Override
  public List<PSNTrophyDataEntity> mostRecentTrophies(final int limit, final int offset,
      final int earned) {
    // Placeholders are bound by position: 1 is the earned flag, 2 the LIMIT and 3 the OFFSET.
    // Because this class writes trophyEarned as 1 or 0, earned 1 returns earned rows, earned 0
    // returns unearned rows, and any other number returns nothing.
    final String _sql = "SELECT * FROM psngameusertrophy WHERE trophyEarned = ? ORDER BY dateEarned DESC LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, earned);
    _argIndex = 2;
    // SQLite treats a negative LIMIT as no upper bound, so passing -1 returns every matching row
    // from the offset onward.
    _statement.bindLong(_argIndex, limit);
    _argIndex = 3;
    _statement.bindLong(_argIndex, offset);
    // Checked before the transaction is opened, so a call from the wrong context fails before any
    // work starts.
    __db.assertNotSuspendingTransaction();
    // The transaction spans the page query and the three relation queries, so all four read the
    // same database state. Without it, a write landing between them could pair a row with related
    // data from a later state.
    __db.beginTransaction();
    try {
      // The true flag lets DBUtil copy the cursor when it decides to. This cursor is walked twice:
      // once to gather keys and once to build the items.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfTrophyId = CursorUtil.getColumnIndexOrThrow(_cursor, "trophyId");
        final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
        final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
        final int _cursorIndexOfEarnedRate = CursorUtil.getColumnIndexOrThrow(_cursor, "earnedRate");
        final int _cursorIndexOfTrophyType = CursorUtil.getColumnIndexOrThrow(_cursor, "trophyType");
        final int _cursorIndexOfTrophyEarned = CursorUtil.getColumnIndexOrThrow(_cursor, "trophyEarned");
        final int _cursorIndexOfDateEarned = CursorUtil.getColumnIndexOrThrow(_cursor, "dateEarned");
        final int _cursorIndexOfProgressRawValue = CursorUtil.getColumnIndexOrThrow(_cursor, "progressRawValue");
        final int _cursorIndexOfProgressPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "progressPercentage");
        final int _cursorIndexOfProgressedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "progressedAt");
        final int _cursorIndexOfHasProgressStats = CursorUtil.getColumnIndexOrThrow(_cursor, "hasProgressStats");
        // Three key maps: trophy details keyed by the row's id, and game data and images both
        // keyed by gameId. Values start as null or as an empty list, and the fetch helpers fill
        // them.
        final ArrayMap<String, PSNGameTrophyEntity> _collectionTrophy = new ArrayMap<String, PSNGameTrophyEntity>();
        final ArrayMap<String, PSNGameDataEntity> _collectionGameData = new ArrayMap<String, PSNGameDataEntity>();
        final ArrayMap<String, ArrayList<PSNGameImageEntity>> _collectionImages = new ArrayMap<String, ArrayList<PSNGameImageEntity>>();
        // This first pass only gathers keys. ArrayMap keeps one entry per key, so ten rows of the
        // same game add a single gameId entry, and that game is looked up once rather than ten
        // times.
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getString(_cursorIndexOfId);
          }
          // A row with a NULL id contributes no key, and its item later gets a null trophy detail.
          if (_tmpKey != null) {
            _collectionTrophy.put(_tmpKey, null);
          }
          final String _tmpKey_1;
          if (_cursor.isNull(_cursorIndexOfGameId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _cursor.getString(_cursorIndexOfGameId);
          }
          if (_tmpKey_1 != null) {
            _collectionGameData.put(_tmpKey_1, null);
          }
          final String _tmpKey_2;
          if (_cursor.isNull(_cursorIndexOfGameId)) {
            _tmpKey_2 = null;
          } else {
            _tmpKey_2 = _cursor.getString(_cursorIndexOfGameId);
          }
          if (_tmpKey_2 != null) {
            // containsKey protects the images map: a second row of the same game keeps the list
            // already created instead of replacing it. The game-data map can simply be given null
            // again.
            if (!_collectionImages.containsKey(_tmpKey_2)) {
              _collectionImages.put(_tmpKey_2, new ArrayList<PSNGameImageEntity>());
            }
          }
        }
        // Rewinds to before the first row. Without this, the second loop's moveToNext would return
        // false at once and the result would be empty.
        _cursor.moveToPosition(-1);
        // Sets each id key to its psngametrophy row, and leaves null where no such row exists.
        __fetchRelationshippsngametrophyAscomAreaxCoreStorageEntityPsnTrophyPSNGameTrophyEntity(_collectionTrophy);
        // Sets each gameId key to its psngame row, and leaves null where no such row exists.
        __fetchRelationshippsngameAscomAreaxCoreStorageEntityPsnGamePSNGameDataEntity(_collectionGameData);
        // Appends every psngameimage row of each gameId to that key's list.
        __fetchRelationshippsngameimageAscomAreaxCoreStorageEntityPsnGamePSNGameImageEntity(_collectionImages);
        final List<PSNTrophyDataEntity> _result = new ArrayList<PSNTrophyDataEntity>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          // The second pass rebuilds the stored row from the same columns as trophiesWithGameId,
          // then attaches the relations looked up above.
          final PSNTrophyDataEntity _item;
          final PSNGameUserTrophyEntity _tmpTrophy;
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          final int _tmpTrophyId;
          _tmpTrophyId = _cursor.getInt(_cursorIndexOfTrophyId);
          final String _tmpGameId;
          if (_cursor.isNull(_cursorIndexOfGameId)) {
            _tmpGameId = null;
          } else {
            _tmpGameId = _cursor.getString(_cursorIndexOfGameId);
          }
          final boolean _tmpHidden;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfHidden);
          _tmpHidden = _tmp != 0;
          final double _tmpEarnedRate;
          _tmpEarnedRate = _cursor.getDouble(_cursorIndexOfEarnedRate);
          final String _tmpTrophyType;
          if (_cursor.isNull(_cursorIndexOfTrophyType)) {
            _tmpTrophyType = null;
          } else {
            _tmpTrophyType = _cursor.getString(_cursorIndexOfTrophyType);
          }
          final boolean _tmpTrophyEarned;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfTrophyEarned);
          _tmpTrophyEarned = _tmp_1 != 0;
          final Date _tmpDateEarned;
          final Long _tmp_2;
          if (_cursor.isNull(_cursorIndexOfDateEarned)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getLong(_cursorIndexOfDateEarned);
          }
          _tmpDateEarned = __basicTypeConverter.fromTimestamp(_tmp_2);
          final Double _tmpProgressRawValue;
          if (_cursor.isNull(_cursorIndexOfProgressRawValue)) {
            _tmpProgressRawValue = null;
          } else {
            _tmpProgressRawValue = _cursor.getDouble(_cursorIndexOfProgressRawValue);
          }
          final Double _tmpProgressPercentage;
          if (_cursor.isNull(_cursorIndexOfProgressPercentage)) {
            _tmpProgressPercentage = null;
          } else {
            _tmpProgressPercentage = _cursor.getDouble(_cursorIndexOfProgressPercentage);
          }
          final Date _tmpProgressedAt;
          final Long _tmp_3;
          if (_cursor.isNull(_cursorIndexOfProgressedAt)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getLong(_cursorIndexOfProgressedAt);
          }
          _tmpProgressedAt = __basicTypeConverter.fromTimestamp(_tmp_3);
          final boolean _tmpHasProgressStats;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfHasProgressStats);
          _tmpHasProgressStats = _tmp_4 != 0;
          // This is the table's own row; the three lookups below attach the related rows without
          // running any further query.
          _tmpTrophy = new PSNGameUserTrophyEntity(_tmpId,_tmpTrophyId,_tmpGameId,_tmpHidden,_tmpEarnedRate,_tmpTrophyType,_tmpTrophyEarned,_tmpDateEarned,_tmpProgressRawValue,_tmpProgressPercentage,_tmpProgressedAt,_tmpHasProgressStats);
          final PSNGameTrophyEntity _tmpTrophy_1;
          final String _tmpKey_3;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_3 = null;
          } else {
            _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
          }
          // A non-null id with no matching psngametrophy row also gets null from the map, the same
          // outcome as a NULL id.
          if (_tmpKey_3 != null) {
            _tmpTrophy_1 = _collectionTrophy.get(_tmpKey_3);
          } else {
            _tmpTrophy_1 = null;
          }
          final PSNGameDataEntity _tmpGameData;
          final String _tmpKey_4;
          if (_cursor.isNull(_cursorIndexOfGameId)) {
            _tmpKey_4 = null;
          } else {
            _tmpKey_4 = _cursor.getString(_cursorIndexOfGameId);
          }
          // Game data is null both for a NULL gameId and for a gameId with no psngame row, so
          // callers must handle both cases.
          if (_tmpKey_4 != null) {
            _tmpGameData = _collectionGameData.get(_tmpKey_4);
          } else {
            _tmpGameData = null;
          }
          final ArrayList<PSNGameImageEntity> _tmpImagesCollection;
          final String _tmpKey_5;
          if (_cursor.isNull(_cursorIndexOfGameId)) {
            _tmpKey_5 = null;
          } else {
            _tmpKey_5 = _cursor.getString(_cursorIndexOfGameId);
          }
          // Rows of the same game receive the same ArrayList instance from the map. Changing one
          // item's image list therefore changes it for every other item of that game on the page.
          if (_tmpKey_5 != null) {
            _tmpImagesCollection = _collectionImages.get(_tmpKey_5);
          } else {
            // A NULL gameId gets its own new empty list, so the images argument is never null on
            // either branch.
            _tmpImagesCollection = new ArrayList<PSNGameImageEntity>();
          }
          // Argument order: the user trophy row, its trophy detail, its game data, and its image
          // list.
          _item = new PSNTrophyDataEntity(_tmpTrophy,_tmpTrophy_1,_tmpGameData,_tmpImagesCollection);
          _result.add(_item);
        }
        // Marked successful only after the whole list is built. Nothing here writes, so the mark
        // only decides that endTransaction commits rather than rolls back.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor is closed and the query object released before the outer finally ends the
        // transaction.
        _cursor.close();
        _statement.release();
      }
    } finally {
      // Runs last on every path, including when a fetch helper throws.
      __db.endTransaction();
    }
  }

  // Same two-pass build as mostRecentTrophies, but only for rows whose hasProgressStats is 1,
  // newest dateEarned first.
  @Override
  public List<PSNTrophyDataEntity> mostRecentTrophiesWithProgressMade(final int limit,
      final int offset, final int earned) {
    // hasProgressStats = 1 is written into the SQL rather than passed as a parameter, so there are
    // still three placeholders: earned, limit and offset. A row stored with hasProgressStats 0
    // never appears here, even when its earned value matches.
    final String _sql = "SELECT * FROM psngameusertrophy WHERE trophyEarned = ? AND hasProgressStats = 1 ORDER BY dateEarned DESC LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, earned);
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 3;
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    // One transaction again holds the page query and its relation lookups together.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfTrophyId = CursorUtil.getColumnIndexOrThrow(_cursor, "trophyId");
        final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
        final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
        final int _cursorIndexOfEarnedRate = CursorUtil.getColumnIndexOrThrow(_cursor, "earnedRate");
        final int _cursorIndexOfTrophyType = CursorUtil.getColumnIndexOrThrow(_cursor, "trophyType");
        final int _cursorIndexOfTrophyEarned = CursorUtil.getColumnIndexOrThrow(_cursor, "trophyEarned");
        final int _cursorIndexOfDateEarned = CursorUtil.getColumnIndexOrThrow(_cursor, "dateEarned");
        final int _cursorIndexOfProgressRawValue = CursorUtil.getColumnIndexOrThrow(_cursor, "progressRawValue");
        final int _cursorIndexOfProgressPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "progressPercentage");
        final int _cursorIndexOfProgressedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "progressedAt");
        final int _cursorIndexOfHasProgressStats = CursorUtil.getColumnIndexOrThrow(_cursor, "hasProgressStats");
        final ArrayMap<String, PSNGameTrophyEntity> _collectionTrophy = new ArrayMap<String, PSNGameTrophyEntity>();
        final ArrayMap<String, PSNGameDataEntity> _collectionGameData = new ArrayMap<String, PSNGameDataEntity>();
        final ArrayMap<String, ArrayList<PSNGameImageEntity>> _collectionImages = new ArrayMap<String, ArrayList<PSNGameImageEntity>>();
        // Key gathering touches only the rows of this page, so each relation query binds at most
        // one key per page row.
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getString(_cursorIndexOfId);
          }
          if (_tmpKey != null) {
            _collectionTrophy.put(_tmpKey, null);
          }
          final String _tmpKey_1;
          if (_cursor.isNull(_cursorIndexOfGameId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _cursor.getString(_cursorIndexOfGameId);
          }
          if (_tmpKey_1 != null) {
            _collectionGameData.put(_tmpKey_1, null);
          }
          final String _tmpKey_2;
          if (_cursor.isNull(_cursorIndexOfGameId)) {
            _tmpKey_2 = null;
          } else {
            _tmpKey_2 = _cursor.getString(_cursorIndexOfGameId);
          }
          if (_tmpKey_2 != null) {
            if (!_collectionImages.containsKey(_tmpKey_2)) {
              _collectionImages.put(_tmpKey_2, new ArrayList<PSNGameImageEntity>());
            }
          }
        }
        // Rewind before the item pass, for the same reason as in mostRecentTrophies.
        _cursor.moveToPosition(-1);
        __fetchRelationshippsngametrophyAscomAreaxCoreStorageEntityPsnTrophyPSNGameTrophyEntity(_collectionTrophy);
        __fetchRelationshippsngameAscomAreaxCoreStorageEntityPsnGamePSNGameDataEntity(_collectionGameData);
        __fetchRelationshippsngameimageAscomAreaxCoreStorageEntityPsnGamePSNGameImageEntity(_collectionImages);
        final List<PSNTrophyDataEntity> _result = new ArrayList<PSNTrophyDataEntity>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final PSNTrophyDataEntity _item;
          final PSNGameUserTrophyEntity _tmpTrophy;
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          final int _tmpTrophyId;
          _tmpTrophyId = _cursor.getInt(_cursorIndexOfTrophyId);
          final String _tmpGameId;
          if (_cursor.isNull(_cursorIndexOfGameId)) {
            _tmpGameId = null;
          } else {
            _tmpGameId = _cursor.getString(_cursorIndexOfGameId);
          }
          final boolean _tmpHidden;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfHidden);
          _tmpHidden = _tmp != 0;
          final double _tmpEarnedRate;
          _tmpEarnedRate = _cursor.getDouble(_cursorIndexOfEarnedRate);
          final String _tmpTrophyType;
          if (_cursor.isNull(_cursorIndexOfTrophyType)) {
            _tmpTrophyType = null;
          } else {
            _tmpTrophyType = _cursor.getString(_cursorIndexOfTrophyType);
          }
          final boolean _tmpTrophyEarned;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfTrophyEarned);
          _tmpTrophyEarned = _tmp_1 != 0;
          final Date _tmpDateEarned;
          final Long _tmp_2;
          if (_cursor.isNull(_cursorIndexOfDateEarned)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getLong(_cursorIndexOfDateEarned);
          }
          _tmpDateEarned = __basicTypeConverter.fromTimestamp(_tmp_2);
          final Double _tmpProgressRawValue;
          if (_cursor.isNull(_cursorIndexOfProgressRawValue)) {
            _tmpProgressRawValue = null;
          } else {
            _tmpProgressRawValue = _cursor.getDouble(_cursorIndexOfProgressRawValue);
          }
          final Double _tmpProgressPercentage;
          if (_cursor.isNull(_cursorIndexOfProgressPercentage)) {
            _tmpProgressPercentage = null;
          } else {
            _tmpProgressPercentage = _cursor.getDouble(_cursorIndexOfProgressPercentage);
          }
          final Date _tmpProgressedAt;
          final Long _tmp_3;
          if (_cursor.isNull(_cursorIndexOfProgressedAt)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getLong(_cursorIndexOfProgressedAt);
          }
          _tmpProgressedAt = __basicTypeConverter.fromTimestamp(_tmp_3);
          final boolean _tmpHasProgressStats;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfHasProgressStats);
          _tmpHasProgressStats = _tmp_4 != 0;
          _tmpTrophy = new PSNGameUserTrophyEntity(_tmpId,_tmpTrophyId,_tmpGameId,_tmpHidden,_tmpEarnedRate,_tmpTrophyType,_tmpTrophyEarned,_tmpDateEarned,_tmpProgressRawValue,_tmpProgressPercentage,_tmpProgressedAt,_tmpHasProgressStats);
          final PSNGameTrophyEntity _tmpTrophy_1;
          final String _tmpKey_3;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_3 = null;
          } else {
            _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
          }
          if (_tmpKey_3 != null) {
            _tmpTrophy_1 = _collectionTrophy.get(_tmpKey_3);
          } else {
            _tmpTrophy_1 = null;
          }
          final PSNGameDataEntity _tmpGameData;
          final String _tmpKey_4;
          if (_cursor.isNull(_cursorIndexOfGameId)) {
            _tmpKey_4 = null;
          } else {
            _tmpKey_4 = _cursor.getString(_cursorIndexOfGameId);
          }
          if (_tmpKey_4 != null) {
            // A null here means either that no psngame row matched or that the row's gameId itself
            // is NULL.
            _tmpGameData = _collectionGameData.get(_tmpKey_4);
          } else {
            _tmpGameData = null;
          }
          final ArrayList<PSNGameImageEntity> _tmpImagesCollection;
          final String _tmpKey_5;
          if (_cursor.isNull(_cursorIndexOfGameId)) {
            _tmpKey_5 = null;
          } else {
            _tmpKey_5 = _cursor.getString(_cursorIndexOfGameId);
          }
          if (_tmpKey_5 != null) {
            _tmpImagesCollection = _collectionImages.get(_tmpKey_5);
          } else {
            _tmpImagesCollection = new ArrayList<PSNGameImageEntity>();
          }
          // Two rows of the same game share one PSNGameDataEntity instance, taken from the map.
          _item = new PSNTrophyDataEntity(_tmpTrophy,_tmpTrophy_1,_tmpGameData,_tmpImagesCollection);
          _result.add(_item);
        }
        // Success is marked only after every row has been paired.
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

  // Newest-first page over every row, whatever its earned status; only limit and offset are bound.
  @Override
  public List<PSNTrophyDataEntity> allMostRecentTrophies(final int limit, final int offset) {
    // Rows with NULL dateEarned sort after all dated rows under DESC. With limit 10 and 25 dated
    // rows, for example, the undated ones first appear on the third page, after the five remaining
    // dated rows.
    final String _sql = "SELECT * FROM psngameusertrophy ORDER BY dateEarned DESC LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // There are two placeholders only, 1 for LIMIT and 2 for OFFSET, and the argument count of 2
    // passed to acquire must match.
    _statement.bindLong(_argIndex, limit);
    _argIndex = 2;
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    // The transaction keeps this page and its three relation queries on one consistent state.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfTrophyId = CursorUtil.getColumnIndexOrThrow(_cursor, "trophyId");
        final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
        final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
        final int _cursorIndexOfEarnedRate = CursorUtil.getColumnIndexOrThrow(_cursor, "earnedRate");
        final int _cursorIndexOfTrophyType = CursorUtil.getColumnIndexOrThrow(_cursor, "trophyType");
        final int _cursorIndexOfTrophyEarned = CursorUtil.getColumnIndexOrThrow(_cursor, "trophyEarned");
        final int _cursorIndexOfDateEarned = CursorUtil.getColumnIndexOrThrow(_cursor, "dateEarned");
        final int _cursorIndexOfProgressRawValue = CursorUtil.getColumnIndexOrThrow(_cursor, "progressRawValue");
        final int _cursorIndexOfProgressPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "progressPercentage");
        final int _cursorIndexOfProgressedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "progressedAt");
        final int _cursorIndexOfHasProgressStats = CursorUtil.getColumnIndexOrThrow(_cursor, "hasProgressStats");
        final ArrayMap<String, PSNGameTrophyEntity> _collectionTrophy = new ArrayMap<String, PSNGameTrophyEntity>();
        final ArrayMap<String, PSNGameDataEntity> _collectionGameData = new ArrayMap<String, PSNGameDataEntity>();
        final ArrayMap<String, ArrayList<PSNGameImageEntity>> _collectionImages = new ArrayMap<String, ArrayList<PSNGameImageEntity>>();
        // Key pass: each row's id goes to the trophy map, and its gameId goes to both game maps.
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getString(_cursorIndexOfId);
          }
          if (_tmpKey != null) {
            _collectionTrophy.put(_tmpKey, null);
          }
          final String _tmpKey_1;
          if (_cursor.isNull(_cursorIndexOfGameId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _cursor.getString(_cursorIndexOfGameId);
          }
          if (_tmpKey_1 != null) {
            _collectionGameData.put(_tmpKey_1, null);
          }
          final String _tmpKey_2;
          if (_cursor.isNull(_cursorIndexOfGameId)) {
            _tmpKey_2 = null;
          } else {
            _tmpKey_2 = _cursor.getString(_cursorIndexOfGameId);
          }
          if (_tmpKey_2 != null) {
            if (!_collectionImages.containsKey(_tmpKey_2)) {
              _collectionImages.put(_tmpKey_2, new ArrayList<PSNGameImageEntity>());
            }
          }
        }
        // Rewind, so the item loop starts again at the first row.
        _cursor.moveToPosition(-1);
        __fetchRelationshippsngametrophyAscomAreaxCoreStorageEntityPsnTrophyPSNGameTrophyEntity(_collectionTrophy);
        __fetchRelationshippsngameAscomAreaxCoreStorageEntityPsnGamePSNGameDataEntity(_collectionGameData);
        __fetchRelationshippsngameimageAscomAreaxCoreStorageEntityPsnGamePSNGameImageEntity(_collectionImages);
        final List<PSNTrophyDataEntity> _result = new ArrayList<PSNTrophyDataEntity>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final PSNTrophyDataEntity _item;
          final PSNGameUserTrophyEntity _tmpTrophy;
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          final int _tmpTrophyId;
          _tmpTrophyId = _cursor.getInt(_cursorIndexOfTrophyId);
          final String _tmpGameId;
          if (_cursor.isNull(_cursorIndexOfGameId)) {
            _tmpGameId = null;
          } else {
            _tmpGameId = _cursor.getString(_cursorIndexOfGameId);
          }
          final boolean _tmpHidden;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfHidden);
          _tmpHidden = _tmp != 0;
          final double _tmpEarnedRate;
          _tmpEarnedRate = _cursor.getDouble(_cursorIndexOfEarnedRate);
          final String _tmpTrophyType;
          if (_cursor.isNull(_cursorIndexOfTrophyType)) {
            _tmpTrophyType = null;
          } else {
            _tmpTrophyType = _cursor.getString(_cursorIndexOfTrophyType);
          }
          final boolean _tmpTrophyEarned;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfTrophyEarned);
          _tmpTrophyEarned = _tmp_1 != 0;
          final Date _tmpDateEarned;
          final Long _tmp_2;
          if (_cursor.isNull(_cursorIndexOfDateEarned)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getLong(_cursorIndexOfDateEarned);
          }
          _tmpDateEarned = __basicTypeConverter.fromTimestamp(_tmp_2);
          final Double _tmpProgressRawValue;
          if (_cursor.isNull(_cursorIndexOfProgressRawValue)) {
            _tmpProgressRawValue = null;
          } else {
            _tmpProgressRawValue = _cursor.getDouble(_cursorIndexOfProgressRawValue);
          }
          final Double _tmpProgressPercentage;
          if (_cursor.isNull(_cursorIndexOfProgressPercentage)) {
            _tmpProgressPercentage = null;
          } else {
            _tmpProgressPercentage = _cursor.getDouble(_cursorIndexOfProgressPercentage);
          }
          final Date _tmpProgressedAt;
          final Long _tmp_3;
          if (_cursor.isNull(_cursorIndexOfProgressedAt)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getLong(_cursorIndexOfProgressedAt);
          }
          _tmpProgressedAt = __basicTypeConverter.fromTimestamp(_tmp_3);
          final boolean _tmpHasProgressStats;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfHasProgressStats);
          _tmpHasProgressStats = _tmp_4 != 0;
          _tmpTrophy = new PSNGameUserTrophyEntity(_tmpId,_tmpTrophyId,_tmpGameId,_tmpHidden,_tmpEarnedRate,_tmpTrophyType,_tmpTrophyEarned,_tmpDateEarned,_tmpProgressRawValue,_tmpProgressPercentage,_tmpProgressedAt,_tmpHasProgressStats);
          final PSNGameTrophyEntity _tmpTrophy_1;
          final String _tmpKey_3;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_3 = null;
          } else {
            _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
          }
          // Relation lookups work as in mostRecentTrophies: a missing related row yields null, not
          // an exception.
          if (_tmpKey_3 != null) {
            _tmpTrophy_1 = _collectionTrophy.get(_tmpKey_3);
          } else {
            _tmpTrophy_1 = null;
          }
          final PSNGameDataEntity _tmpGameData;
          final String _tmpKey_4;
          if (_cursor.isNull(_cursorIndexOfGameId)) {
            _tmpKey_4 = null;
          } else {
            _tmpKey_4 = _cursor.getString(_cursorIndexOfGameId);
          }
          if (_tmpKey_4 != null) {
            _tmpGameData = _collectionGameData.get(_tmpKey_4);
          } else {
            _tmpGameData = null;
          }
          final ArrayList<PSNGameImageEntity> _tmpImagesCollection;
          final String _tmpKey_5;
          if (_cursor.isNull(_cursorIndexOfGameId)) {
            _tmpKey_5 = null;
          } else {
            _tmpKey_5 = _cursor.getString(_cursorIndexOfGameId);
          }
          if (_tmpKey_5 != null) {
            // A non-null gameId always has a list in the map, because the key pass created one,
            // even when the game has no images.
            _tmpImagesCollection = _collectionImages.get(_tmpKey_5);
          } else {
            _tmpImagesCollection = new ArrayList<PSNGameImageEntity>();
          }
          // Each item pairs one stored row with its three relations, in page order.
          _item = new PSNTrophyDataEntity(_tmpTrophy,_tmpTrophy_1,_tmpGameData,_tmpImagesCollection);
          _result.add(_item);
        }
        // Commits the read-only transaction after the whole page is built.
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

  // Oldest dateEarned first, among rows whose trophyEarned equals earned. Under ASC, SQLite places
  // rows with NULL dateEarned before every dated row, so undated matching rows fill the first
  // pages.
  @Override
  public List<PSNTrophyDataEntity> earliestTrophies(final int limit, final int offset,
      final int earned) {
    // Same filter as mostRecentTrophies with the sort reversed; limit 10 and offset 0 give the ten
    // oldest matching rows.
    final String _sql = "SELECT * FROM psngameusertrophy WHERE trophyEarned = ? ORDER BY dateEarned ASC LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // earned is bound first because its placeholder comes first in the SQL; limit and offset
    // follow.
    _statement.bindLong(_argIndex, earned);
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 3;
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    // The transaction covers the page query and the relation lookups made by the fetch helpers.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfTrophyId = CursorUtil.getColumnIndexOrThrow(_cursor, "trophyId");
        final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
        final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
        final int _cursorIndexOfEarnedRate = CursorUtil.getColumnIndexOrThrow(_cursor, "earnedRate");
        final int _cursorIndexOfTrophyType = CursorUtil.getColumnIndexOrThrow(_cursor, "trophyType");
        final int _cursorIndexOfTrophyEarned = CursorUtil.getColumnIndexOrThrow(_cursor, "trophyEarned");
        final int _cursorIndexOfDateEarned = CursorUtil.getColumnIndexOrThrow(_cursor, "dateEarned");
        final int _cursorIndexOfProgressRawValue = CursorUtil.getColumnIndexOrThrow(_cursor, "progressRawValue");
        final int _cursorIndexOfProgressPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "progressPercentage");
        final int _cursorIndexOfProgressedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "progressedAt");
        final int _cursorIndexOfHasProgressStats = CursorUtil.getColumnIndexOrThrow(_cursor, "hasProgressStats");
        final ArrayMap<String, PSNGameTrophyEntity> _collectionTrophy = new ArrayMap<String, PSNGameTrophyEntity>();
        final ArrayMap<String, PSNGameDataEntity> _collectionGameData = new ArrayMap<String, PSNGameDataEntity>();
        final ArrayMap<String, ArrayList<PSNGameImageEntity>> _collectionImages = new ArrayMap<String, ArrayList<PSNGameImageEntity>>();
        // First pass: each distinct id and gameId becomes one key, however many rows share it.
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getString(_cursorIndexOfId);
          }
          if (_tmpKey != null) {
            _collectionTrophy.put(_tmpKey, null);
          }
          final String _tmpKey_1;
          if (_cursor.isNull(_cursorIndexOfGameId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _cursor.getString(_cursorIndexOfGameId);
          }
          if (_tmpKey_1 != null) {
            _collectionGameData.put(_tmpKey_1, null);
          }
          final String _tmpKey_2;
          if (_cursor.isNull(_cursorIndexOfGameId)) {
            _tmpKey_2 = null;
          } else {
            _tmpKey_2 = _cursor.getString(_cursorIndexOfGameId);
          }
          if (_tmpKey_2 != null) {
            if (!_collectionImages.containsKey(_tmpKey_2)) {
              _collectionImages.put(_tmpKey_2, new ArrayList<PSNGameImageEntity>());
            }
          }
        }
        // Rewind before building items; without it, the second loop would see no rows.
        _cursor.moveToPosition(-1);
        __fetchRelationshippsngametrophyAscomAreaxCoreStorageEntityPsnTrophyPSNGameTrophyEntity(_collectionTrophy);
        __fetchRelationshippsngameAscomAreaxCoreStorageEntityPsnGamePSNGameDataEntity(_collectionGameData);
        __fetchRelationshippsngameimageAscomAreaxCoreStorageEntityPsnGamePSNGameImageEntity(_collectionImages);
        final List<PSNTrophyDataEntity> _result = new ArrayList<PSNTrophyDataEntity>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final PSNTrophyDataEntity _item;
          final PSNGameUserTrophyEntity _tmpTrophy;
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          final int _tmpTrophyId;
          _tmpTrophyId = _cursor.getInt(_cursorIndexOfTrophyId);
          final String _tmpGameId;
          if (_cursor.isNull(_cursorIndexOfGameId)) {
            _tmpGameId = null;
          } else {
            _tmpGameId = _cursor.getString(_cursorIndexOfGameId);
          }
          final boolean _tmpHidden;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfHidden);
          _tmpHidden = _tmp != 0;
          final double _tmpEarnedRate;
          _tmpEarnedRate = _cursor.getDouble(_cursorIndexOfEarnedRate);
          final String _tmpTrophyType;
          if (_cursor.isNull(_cursorIndexOfTrophyType)) {
            _tmpTrophyType = null;
          } else {
            _tmpTrophyType = _cursor.getString(_cursorIndexOfTrophyType);
          }
          final boolean _tmpTrophyEarned;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfTrophyEarned);
          _tmpTrophyEarned = _tmp_1 != 0;
          final Date _tmpDateEarned;
          final Long _tmp_2;
          if (_cursor.isNull(_cursorIndexOfDateEarned)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getLong(_cursorIndexOfDateEarned);
          }
          _tmpDateEarned = __basicTypeConverter.fromTimestamp(_tmp_2);
          final Double _tmpProgressRawValue;
          if (_cursor.isNull(_cursorIndexOfProgressRawValue)) {
            _tmpProgressRawValue = null;
          } else {
            _tmpProgressRawValue = _cursor.getDouble(_cursorIndexOfProgressRawValue);
          }
          final Double _tmpProgressPercentage;
          if (_cursor.isNull(_cursorIndexOfProgressPercentage)) {
            _tmpProgressPercentage = null;
          } else {
            _tmpProgressPercentage = _cursor.getDouble(_cursorIndexOfProgressPercentage);
          }
          final Date _tmpProgressedAt;
          final Long _tmp_3;
          if (_cursor.isNull(_cursorIndexOfProgressedAt)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getLong(_cursorIndexOfProgressedAt);
          }
          _tmpProgressedAt = __basicTypeConverter.fromTimestamp(_tmp_3);
          final boolean _tmpHasProgressStats;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfHasProgressStats);
          _tmpHasProgressStats = _tmp_4 != 0;
          _tmpTrophy = new PSNGameUserTrophyEntity(_tmpId,_tmpTrophyId,_tmpGameId,_tmpHidden,_tmpEarnedRate,_tmpTrophyType,_tmpTrophyEarned,_tmpDateEarned,_tmpProgressRawValue,_tmpProgressPercentage,_tmpProgressedAt,_tmpHasProgressStats);
          final PSNGameTrophyEntity _tmpTrophy_1;
          final String _tmpKey_3;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_3 = null;
          } else {
            _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
          }
          // The trophy detail is null when the row has no id or no psngametrophy row shares it.
          if (_tmpKey_3 != null) {
            _tmpTrophy_1 = _collectionTrophy.get(_tmpKey_3);
          } else {
            _tmpTrophy_1 = null;
          }
          final PSNGameDataEntity _tmpGameData;
          final String _tmpKey_4;
          if (_cursor.isNull(_cursorIndexOfGameId)) {
            _tmpKey_4 = null;
          } else {
            _tmpKey_4 = _cursor.getString(_cursorIndexOfGameId);
          }
          if (_tmpKey_4 != null) {
            _tmpGameData = _collectionGameData.get(_tmpKey_4);
          } else {
            _tmpGameData = null;
          }
          final ArrayList<PSNGameImageEntity> _tmpImagesCollection;
          final String _tmpKey_5;
          if (_cursor.isNull(_cursorIndexOfGameId)) {
            _tmpKey_5 = null;
          } else {
            _tmpKey_5 = _cursor.getString(_cursorIndexOfGameId);
          }
          if (_tmpKey_5 != null) {
            _tmpImagesCollection = _collectionImages.get(_tmpKey_5);
          } else {
            _tmpImagesCollection = new ArrayList<PSNGameImageEntity>();
          }
          // Items keep the ASC order of the cursor.
          _item = new PSNTrophyDataEntity(_tmpTrophy,_tmpTrophy_1,_tmpGameData,_tmpImagesCollection);
          _result.add(_item);
        }
        // Marked successful only once every item exists.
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

  // Oldest-first page limited to rows with hasProgressStats = 1 and the given earned value.
  @Override
  public List<PSNTrophyDataEntity> earliestTrophiesWithProgressMade(final int limit,
      final int offset, final int earned) {
    // Both filters must hold. For earned 0 this returns unearned rows with hasProgressStats 1,
    // still ordered by dateEarned with NULL dates first.
    final String _sql = "SELECT * FROM psngameusertrophy WHERE trophyEarned = ? AND hasProgressStats = 1 ORDER BY dateEarned ASC LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, earned);
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 3;
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    // Same transaction scope as the other relation-building queries.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfTrophyId = CursorUtil.getColumnIndexOrThrow(_cursor, "trophyId");
        final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
        final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
        final int _cursorIndexOfEarnedRate = CursorUtil.getColumnIndexOrThrow(_cursor, "earnedRate");
        final int _cursorIndexOfTrophyType = CursorUtil.getColumnIndexOrThrow(_cursor, "trophyType");
        final int _cursorIndexOfTrophyEarned = CursorUtil.getColumnIndexOrThrow(_cursor, "trophyEarned");
        final int _cursorIndexOfDateEarned = CursorUtil.getColumnIndexOrThrow(_cursor, "dateEarned");
        final int _cursorIndexOfProgressRawValue = CursorUtil.getColumnIndexOrThrow(_cursor, "progressRawValue");
        final int _cursorIndexOfProgressPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "progressPercentage");
        final int _cursorIndexOfProgressedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "progressedAt");
        final int _cursorIndexOfHasProgressStats = CursorUtil.getColumnIndexOrThrow(_cursor, "hasProgressStats");
        final ArrayMap<String, PSNGameTrophyEntity> _collectionTrophy = new ArrayMap<String, PSNGameTrophyEntity>();
        final ArrayMap<String, PSNGameDataEntity> _collectionGameData = new ArrayMap<String, PSNGameDataEntity>();
        final ArrayMap<String, ArrayList<PSNGameImageEntity>> _collectionImages = new ArrayMap<String, ArrayList<PSNGameImageEntity>>();
        // Key pass over this page only; a game that appears on several rows is looked up once.
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getString(_cursorIndexOfId);
          }
          if (_tmpKey != null) {
            _collectionTrophy.put(_tmpKey, null);
          }
          final String _tmpKey_1;
          if (_cursor.isNull(_cursorIndexOfGameId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _cursor.getString(_cursorIndexOfGameId);
          }
          if (_tmpKey_1 != null) {
            _collectionGameData.put(_tmpKey_1, null);
          }
          final String _tmpKey_2;
          if (_cursor.isNull(_cursorIndexOfGameId)) {
            _tmpKey_2 = null;
          } else {
            _tmpKey_2 = _cursor.getString(_cursorIndexOfGameId);
          }
          if (_tmpKey_2 != null) {
            if (!_collectionImages.containsKey(_tmpKey_2)) {
              _collectionImages.put(_tmpKey_2, new ArrayList<PSNGameImageEntity>());
            }
          }
        }
        // Rewind, so the same rows can be read a second time for items.
        _cursor.moveToPosition(-1);
        __fetchRelationshippsngametrophyAscomAreaxCoreStorageEntityPsnTrophyPSNGameTrophyEntity(_collectionTrophy);
        __fetchRelationshippsngameAscomAreaxCoreStorageEntityPsnGamePSNGameDataEntity(_collectionGameData);
        __fetchRelationshippsngameimageAscomAreaxCoreStorageEntityPsnGamePSNGameImageEntity(_collectionImages);
        final List<PSNTrophyDataEntity> _result = new ArrayList<PSNTrophyDataEntity>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final PSNTrophyDataEntity _item;
          final PSNGameUserTrophyEntity _tmpTrophy;
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          final int _tmpTrophyId;
          _tmpTrophyId = _cursor.getInt(_cursorIndexOfTrophyId);
          final String _tmpGameId;
          if (_cursor.isNull(_cursorIndexOfGameId)) {
            _tmpGameId = null;
          } else {
            _tmpGameId = _cursor.getString(_cursorIndexOfGameId);
          }
          final boolean _tmpHidden;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfHidden);
          _tmpHidden = _tmp != 0;
          final double _tmpEarnedRate;
          _tmpEarnedRate = _cursor.getDouble(_cursorIndexOfEarnedRate);
          final String _tmpTrophyType;
          if (_cursor.isNull(_cursorIndexOfTrophyType)) {
            _tmpTrophyType = null;
          } else {
            _tmpTrophyType = _cursor.getString(_cursorIndexOfTrophyType);
          }
          final boolean _tmpTrophyEarned;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfTrophyEarned);
          _tmpTrophyEarned = _tmp_1 != 0;
          final Date _tmpDateEarned;
          final Long _tmp_2;
          if (_cursor.isNull(_cursorIndexOfDateEarned)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getLong(_cursorIndexOfDateEarned);
          }
          _tmpDateEarned = __basicTypeConverter.fromTimestamp(_tmp_2);
          final Double _tmpProgressRawValue;
          if (_cursor.isNull(_cursorIndexOfProgressRawValue)) {
            _tmpProgressRawValue = null;
          } else {
            _tmpProgressRawValue = _cursor.getDouble(_cursorIndexOfProgressRawValue);
          }
          final Double _tmpProgressPercentage;
          if (_cursor.isNull(_cursorIndexOfProgressPercentage)) {
            _tmpProgressPercentage = null;
          } else {
            _tmpProgressPercentage = _cursor.getDouble(_cursorIndexOfProgressPercentage);
          }
          final Date _tmpProgressedAt;
          final Long _tmp_3;
          if (_cursor.isNull(_cursorIndexOfProgressedAt)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getLong(_cursorIndexOfProgressedAt);
          }
          _tmpProgressedAt = __basicTypeConverter.fromTimestamp(_tmp_3);
          final boolean _tmpHasProgressStats;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfHasProgressStats);
          _tmpHasProgressStats = _tmp_4 != 0;
          _tmpTrophy = new PSNGameUserTrophyEntity(_tmpId,_tmpTrophyId,_tmpGameId,_tmpHidden,_tmpEarnedRate,_tmpTrophyType,_tmpTrophyEarned,_tmpDateEarned,_tmpProgressRawValue,_tmpProgressPercentage,_tmpProgressedAt,_tmpHasProgressStats);
          final PSNGameTrophyEntity _tmpTrophy_1;
          final String _tmpKey_3;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_3 = null;
          } else {
            _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
          }
          // A key seen in the first pass but missing from psngametrophy maps to null here.
          if (_tmpKey_3 != null) {
            _tmpTrophy_1 = _collectionTrophy.get(_tmpKey_3);
          } else {
            _tmpTrophy_1 = null;
          }
          final PSNGameDataEntity _tmpGameData;
          final String _tmpKey_4;
          if (_cursor.isNull(_cursorIndexOfGameId)) {
            _tmpKey_4 = null;
          } else {
            _tmpKey_4 = _cursor.getString(_cursorIndexOfGameId);
          }
          if (_tmpKey_4 != null) {
            _tmpGameData = _collectionGameData.get(_tmpKey_4);
          } else {
            _tmpGameData = null;
          }
          final ArrayList<PSNGameImageEntity> _tmpImagesCollection;
          final String _tmpKey_5;
          if (_cursor.isNull(_cursorIndexOfGameId)) {
            _tmpKey_5 = null;
          } else {
            _tmpKey_5 = _cursor.getString(_cursorIndexOfGameId);
          }
          // Images come from the map list for a known gameId, and from a fresh empty list for a
          // NULL one.
          if (_tmpKey_5 != null) {
            _tmpImagesCollection = _collectionImages.get(_tmpKey_5);
          } else {
            _tmpImagesCollection = new ArrayList<PSNGameImageEntity>();
          }
          // The item's images list may be shared with other items of the same game on this page.
          _item = new PSNTrophyDataEntity(_tmpTrophy,_tmpTrophy_1,_tmpGameData,_tmpImagesCollection);
          _result.add(_item);
        }
        // The success mark follows construction of the whole result list.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      // Ends the transaction on every path.
      __db.endTransaction();
    }
  }

  // Oldest-first page over every row, earned or not.
  @Override
  public List<PSNTrophyDataEntity> allEarliestTrophies(final int limit, final int offset) {
    // With no WHERE clause, limit and offset walk the whole table. For example, limit 5 and offset
    // 5 give the sixth to tenth oldest rows, with rows of NULL dateEarned counted first.
    final String _sql = "SELECT * FROM psngameusertrophy ORDER BY dateEarned ASC LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Only two placeholders, LIMIT then OFFSET, and acquire was sized for two.
    _statement.bindLong(_argIndex, limit);
    _argIndex = 2;
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    // The transaction ties the page to the relation rows read in the same state.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfTrophyId = CursorUtil.getColumnIndexOrThrow(_cursor, "trophyId");
        final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
        final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
        final int _cursorIndexOfEarnedRate = CursorUtil.getColumnIndexOrThrow(_cursor, "earnedRate");
        final int _cursorIndexOfTrophyType = CursorUtil.getColumnIndexOrThrow(_cursor, "trophyType");
        final int _cursorIndexOfTrophyEarned = CursorUtil.getColumnIndexOrThrow(_cursor, "trophyEarned");
        final int _cursorIndexOfDateEarned = CursorUtil.getColumnIndexOrThrow(_cursor, "dateEarned");
        final int _cursorIndexOfProgressRawValue = CursorUtil.getColumnIndexOrThrow(_cursor, "progressRawValue");
        final int _cursorIndexOfProgressPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "progressPercentage");
        final int _cursorIndexOfProgressedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "progressedAt");
        final int _cursorIndexOfHasProgressStats = CursorUtil.getColumnIndexOrThrow(_cursor, "hasProgressStats");
        final ArrayMap<String, PSNGameTrophyEntity> _collectionTrophy = new ArrayMap<String, PSNGameTrophyEntity>();
        final ArrayMap<String, PSNGameDataEntity> _collectionGameData = new ArrayMap<String, PSNGameDataEntity>();
        final ArrayMap<String, ArrayList<PSNGameImageEntity>> _collectionImages = new ArrayMap<String, ArrayList<PSNGameImageEntity>>();
        // Gathers keys; a row with a NULL gameId adds nothing to either game map.
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getString(_cursorIndexOfId);
          }
          if (_tmpKey != null) {
            _collectionTrophy.put(_tmpKey, null);
          }
          final String _tmpKey_1;
          if (_cursor.isNull(_cursorIndexOfGameId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _cursor.getString(_cursorIndexOfGameId);
          }
          if (_tmpKey_1 != null) {
            _collectionGameData.put(_tmpKey_1, null);
          }
          final String _tmpKey_2;
          if (_cursor.isNull(_cursorIndexOfGameId)) {
            _tmpKey_2 = null;
          } else {
            _tmpKey_2 = _cursor.getString(_cursorIndexOfGameId);
          }
          if (_tmpKey_2 != null) {
            if (!_collectionImages.containsKey(_tmpKey_2)) {
              _collectionImages.put(_tmpKey_2, new ArrayList<PSNGameImageEntity>());
            }
          }
        }
        // Rewind before the item pass.
        _cursor.moveToPosition(-1);
        __fetchRelationshippsngametrophyAscomAreaxCoreStorageEntityPsnTrophyPSNGameTrophyEntity(_collectionTrophy);
        __fetchRelationshippsngameAscomAreaxCoreStorageEntityPsnGamePSNGameDataEntity(_collectionGameData);
        __fetchRelationshippsngameimageAscomAreaxCoreStorageEntityPsnGamePSNGameImageEntity(_collectionImages);
        final List<PSNTrophyDataEntity> _result = new ArrayList<PSNTrophyDataEntity>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final PSNTrophyDataEntity _item;
          final PSNGameUserTrophyEntity _tmpTrophy;
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          final int _tmpTrophyId;
          _tmpTrophyId = _cursor.getInt(_cursorIndexOfTrophyId);
          final String _tmpGameId;
          if (_cursor.isNull(_cursorIndexOfGameId)) {
            _tmpGameId = null;
          } else {
            _tmpGameId = _cursor.getString(_cursorIndexOfGameId);
          }
          final boolean _tmpHidden;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfHidden);
          _tmpHidden = _tmp != 0;
          final double _tmpEarnedRate;
          _tmpEarnedRate = _cursor.getDouble(_cursorIndexOfEarnedRate);
          final String _tmpTrophyType;
          if (_cursor.isNull(_cursorIndexOfTrophyType)) {
            _tmpTrophyType = null;
          } else {
            _tmpTrophyType = _cursor.getString(_cursorIndexOfTrophyType);
          }
          final boolean _tmpTrophyEarned;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfTrophyEarned);
          _tmpTrophyEarned = _tmp_1 != 0;
          final Date _tmpDateEarned;
          final Long _tmp_2;
          if (_cursor.isNull(_cursorIndexOfDateEarned)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getLong(_cursorIndexOfDateEarned);
          }
          _tmpDateEarned = __basicTypeConverter.fromTimestamp(_tmp_2);
          final Double _tmpProgressRawValue;
          if (_cursor.isNull(_cursorIndexOfProgressRawValue)) {
            _tmpProgressRawValue = null;
          } else {
            _tmpProgressRawValue = _cursor.getDouble(_cursorIndexOfProgressRawValue);
          }
          final Double _tmpProgressPercentage;
          if (_cursor.isNull(_cursorIndexOfProgressPercentage)) {
            _tmpProgressPercentage = null;
          } else {
            _tmpProgressPercentage = _cursor.getDouble(_cursorIndexOfProgressPercentage);
          }
          final Date _tmpProgressedAt;
          final Long _tmp_3;
          if (_cursor.isNull(_cursorIndexOfProgressedAt)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getLong(_cursorIndexOfProgressedAt);
          }
          _tmpProgressedAt = __basicTypeConverter.fromTimestamp(_tmp_3);
          final boolean _tmpHasProgressStats;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfHasProgressStats);
          _tmpHasProgressStats = _tmp_4 != 0;
          _tmpTrophy = new PSNGameUserTrophyEntity(_tmpId,_tmpTrophyId,_tmpGameId,_tmpHidden,_tmpEarnedRate,_tmpTrophyType,_tmpTrophyEarned,_tmpDateEarned,_tmpProgressRawValue,_tmpProgressPercentage,_tmpProgressedAt,_tmpHasProgressStats);
          final PSNGameTrophyEntity _tmpTrophy_1;
          final String _tmpKey_3;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_3 = null;
          } else {
            _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
          }
          // Looks up the detail filled in by the psngametrophy helper.
          if (_tmpKey_3 != null) {
            _tmpTrophy_1 = _collectionTrophy.get(_tmpKey_3);
          } else {
            _tmpTrophy_1 = null;
          }
          final PSNGameDataEntity _tmpGameData;
          final String _tmpKey_4;
          if (_cursor.isNull(_cursorIndexOfGameId)) {
            _tmpKey_4 = null;
          } else {
            _tmpKey_4 = _cursor.getString(_cursorIndexOfGameId);
          }
          if (_tmpKey_4 != null) {
            _tmpGameData = _collectionGameData.get(_tmpKey_4);
          } else {
            _tmpGameData = null;
          }
          final ArrayList<PSNGameImageEntity> _tmpImagesCollection;
          final String _tmpKey_5;
          if (_cursor.isNull(_cursorIndexOfGameId)) {
            _tmpKey_5 = null;
          } else {
            _tmpKey_5 = _cursor.getString(_cursorIndexOfGameId);
          }
          // The images list for this row's game, shared by every row of that game.
          if (_tmpKey_5 != null) {
            _tmpImagesCollection = _collectionImages.get(_tmpKey_5);
          } else {
            _tmpImagesCollection = new ArrayList<PSNGameImageEntity>();
          }
          // Builds the item from the stored row and its three relations.
          _item = new PSNTrophyDataEntity(_tmpTrophy,_tmpTrophy_1,_tmpGameData,_tmpImagesCollection);
          _result.add(_item);
        }
        // Commits after the page is complete.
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

  // Page of rows matching earned, lowest earnedRate first.
  @Override
  public List<PSNTrophyDataEntity> rarestTrophies(final int limit, final int offset,
      final int earned) {
    // Rows with equal earnedRate have no defined order among themselves. When ties straddle a page
    // boundary, the same row may appear on two pages or on neither.
    final String _sql = "SELECT * FROM psngameusertrophy WHERE trophyEarned = ? ORDER BY earnedRate ASC LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // Binding order follows the placeholders: earned, then limit, then offset.
    _statement.bindLong(_argIndex, earned);
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 3;
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    // The transaction spans the page and its relation lookups.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfTrophyId = CursorUtil.getColumnIndexOrThrow(_cursor, "trophyId");
        final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
        final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
        final int _cursorIndexOfEarnedRate = CursorUtil.getColumnIndexOrThrow(_cursor, "earnedRate");
        final int _cursorIndexOfTrophyType = CursorUtil.getColumnIndexOrThrow(_cursor, "trophyType");
        final int _cursorIndexOfTrophyEarned = CursorUtil.getColumnIndexOrThrow(_cursor, "trophyEarned");
        final int _cursorIndexOfDateEarned = CursorUtil.getColumnIndexOrThrow(_cursor, "dateEarned");
        final int _cursorIndexOfProgressRawValue = CursorUtil.getColumnIndexOrThrow(_cursor, "progressRawValue");
        final int _cursorIndexOfProgressPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "progressPercentage");
        final int _cursorIndexOfProgressedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "progressedAt");
        final int _cursorIndexOfHasProgressStats = CursorUtil.getColumnIndexOrThrow(_cursor, "hasProgressStats");
        final ArrayMap<String, PSNGameTrophyEntity> _collectionTrophy = new ArrayMap<String, PSNGameTrophyEntity>();
        final ArrayMap<String, PSNGameDataEntity> _collectionGameData = new ArrayMap<String, PSNGameDataEntity>();
        final ArrayMap<String, ArrayList<PSNGameImageEntity>> _collectionImages = new ArrayMap<String, ArrayList<PSNGameImageEntity>>();
        // First pass collects relation keys only; no items are built yet.
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getString(_cursorIndexOfId);
          }
          if (_tmpKey != null) {
            _collectionTrophy.put(_tmpKey, null);
          }
          final String _tmpKey_1;
          if (_cursor.isNull(_cursorIndexOfGameId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _cursor.getString(_cursorIndexOfGameId);
          }
          if (_tmpKey_1 != null) {
            _collectionGameData.put(_tmpKey_1, null);
          }
          final String _tmpKey_2;
          if (_cursor.isNull(_cursorIndexOfGameId)) {
            _tmpKey_2 = null;
          } else {
            _tmpKey_2 = _cursor.getString(_cursorIndexOfGameId);
          }
          if (_tmpKey_2 != null) {
            if (!_collectionImages.containsKey(_tmpKey_2)) {
              _collectionImages.put(_tmpKey_2, new ArrayList<PSNGameImageEntity>());
            }
          }
        }
        // Rewind to before the first row for the second pass.
        _cursor.moveToPosition(-1);
        __fetchRelationshippsngametrophyAscomAreaxCoreStorageEntityPsnTrophyPSNGameTrophyEntity(_collectionTrophy);
        __fetchRelationshippsngameAscomAreaxCoreStorageEntityPsnGamePSNGameDataEntity(_collectionGameData);
        __fetchRelationshippsngameimageAscomAreaxCoreStorageEntityPsnGamePSNGameImageEntity(_collectionImages);
        final List<PSNTrophyDataEntity> _result = new ArrayList<PSNTrophyDataEntity>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final PSNTrophyDataEntity _item;
          final PSNGameUserTrophyEntity _tmpTrophy;
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          final int _tmpTrophyId;
          _tmpTrophyId = _cursor.getInt(_cursorIndexOfTrophyId);
          final String _tmpGameId;
          if (_cursor.isNull(_cursorIndexOfGameId)) {
            _tmpGameId = null;
          } else {
            _tmpGameId = _cursor.getString(_cursorIndexOfGameId);
          }
          final boolean _tmpHidden;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfHidden);
          _tmpHidden = _tmp != 0;
          final double _tmpEarnedRate;
          _tmpEarnedRate = _cursor.getDouble(_cursorIndexOfEarnedRate);
          final String _tmpTrophyType;
          if (_cursor.isNull(_cursorIndexOfTrophyType)) {
            _tmpTrophyType = null;
          } else {
            _tmpTrophyType = _cursor.getString(_cursorIndexOfTrophyType);
          }
          final boolean _tmpTrophyEarned;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfTrophyEarned);
          _tmpTrophyEarned = _tmp_1 != 0;
          final Date _tmpDateEarned;
          final Long _tmp_2;
          if (_cursor.isNull(_cursorIndexOfDateEarned)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getLong(_cursorIndexOfDateEarned);
          }
          _tmpDateEarned = __basicTypeConverter.fromTimestamp(_tmp_2);
          final Double _tmpProgressRawValue;
          if (_cursor.isNull(_cursorIndexOfProgressRawValue)) {
            _tmpProgressRawValue = null;
          } else {
            _tmpProgressRawValue = _cursor.getDouble(_cursorIndexOfProgressRawValue);
          }
          final Double _tmpProgressPercentage;
          if (_cursor.isNull(_cursorIndexOfProgressPercentage)) {
            _tmpProgressPercentage = null;
          } else {
            _tmpProgressPercentage = _cursor.getDouble(_cursorIndexOfProgressPercentage);
          }
          final Date _tmpProgressedAt;
          final Long _tmp_3;
          if (_cursor.isNull(_cursorIndexOfProgressedAt)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getLong(_cursorIndexOfProgressedAt);
          }
          _tmpProgressedAt = __basicTypeConverter.fromTimestamp(_tmp_3);
          final boolean _tmpHasProgressStats;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfHasProgressStats);
          _tmpHasProgressStats = _tmp_4 != 0;
          _tmpTrophy = new PSNGameUserTrophyEntity(_tmpId,_tmpTrophyId,_tmpGameId,_tmpHidden,_tmpEarnedRate,_tmpTrophyType,_tmpTrophyEarned,_tmpDateEarned,_tmpProgressRawValue,_tmpProgressPercentage,_tmpProgressedAt,_tmpHasProgressStats);
          final PSNGameTrophyEntity _tmpTrophy_1;
          final String _tmpKey_3;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_3 = null;
          } else {
            _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
          }
          // A null trophy detail means the id had no psngametrophy match or was NULL.
          if (_tmpKey_3 != null) {
            _tmpTrophy_1 = _collectionTrophy.get(_tmpKey_3);
          } else {
            _tmpTrophy_1 = null;
          }
          final PSNGameDataEntity _tmpGameData;
          final String _tmpKey_4;
          if (_cursor.isNull(_cursorIndexOfGameId)) {
            _tmpKey_4 = null;
          } else {
            _tmpKey_4 = _cursor.getString(_cursorIndexOfGameId);
          }
          if (_tmpKey_4 != null) {
            _tmpGameData = _collectionGameData.get(_tmpKey_4);
          } else {
            _tmpGameData = null;
          }
          final ArrayList<PSNGameImageEntity> _tmpImagesCollection;
          final String _tmpKey_5;
          if (_cursor.isNull(_cursorIndexOfGameId)) {
            _tmpKey_5 = null;
          } else {
            _tmpKey_5 = _cursor.getString(_cursorIndexOfGameId);
          }
          // A gameId with no image rows still gets its empty list from the map.
          if (_tmpKey_5 != null) {
            _tmpImagesCollection = _collectionImages.get(_tmpKey_5);
          } else {
            _tmpImagesCollection = new ArrayList<PSNGameImageEntity>();
          }
          // Items stay in ascending earnedRate order.
          _item = new PSNTrophyDataEntity(_tmpTrophy,_tmpTrophy_1,_tmpGameData,_tmpImagesCollection);
          _result.add(_item);
        }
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

  // Lowest earnedRate first, restricted to hasProgressStats = 1 and the given earned value.
  @Override
  public List<PSNTrophyDataEntity> rarestTrophiesWithProgressMade(final int limit, final int offset,
      final int earned) {
    // Filters and order combine. For example, if the matching rows have rates 0.5, 2.0 and 10.0,
    // limit 2 with offset 1 returns the 2.0 and 10.0 rows.
    final String _sql = "SELECT * FROM psngameusertrophy WHERE trophyEarned = ? AND hasProgressStats = 1 ORDER BY earnedRate ASC LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, earned);
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 3;
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    // One transaction covers the filtered page and its relation queries.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfTrophyId = CursorUtil.getColumnIndexOrThrow(_cursor, "trophyId");
        final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
        final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
        final int _cursorIndexOfEarnedRate = CursorUtil.getColumnIndexOrThrow(_cursor, "earnedRate");
        final int _cursorIndexOfTrophyType = CursorUtil.getColumnIndexOrThrow(_cursor, "trophyType");
        final int _cursorIndexOfTrophyEarned = CursorUtil.getColumnIndexOrThrow(_cursor, "trophyEarned");
        final int _cursorIndexOfDateEarned = CursorUtil.getColumnIndexOrThrow(_cursor, "dateEarned");
        final int _cursorIndexOfProgressRawValue = CursorUtil.getColumnIndexOrThrow(_cursor, "progressRawValue");
        final int _cursorIndexOfProgressPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "progressPercentage");
        final int _cursorIndexOfProgressedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "progressedAt");
        final int _cursorIndexOfHasProgressStats = CursorUtil.getColumnIndexOrThrow(_cursor, "hasProgressStats");
        final ArrayMap<String, PSNGameTrophyEntity> _collectionTrophy = new ArrayMap<String, PSNGameTrophyEntity>();
        final ArrayMap<String, PSNGameDataEntity> _collectionGameData = new ArrayMap<String, PSNGameDataEntity>();
        final ArrayMap<String, ArrayList<PSNGameImageEntity>> _collectionImages = new ArrayMap<String, ArrayList<PSNGameImageEntity>>();
        // Key pass over the filtered page.
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getString(_cursorIndexOfId);
          }
          if (_tmpKey != null) {
            _collectionTrophy.put(_tmpKey, null);
          }
          final String _tmpKey_1;
          if (_cursor.isNull(_cursorIndexOfGameId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _cursor.getString(_cursorIndexOfGameId);
          }
          if (_tmpKey_1 != null) {
            _collectionGameData.put(_tmpKey_1, null);
          }
          final String _tmpKey_2;
          if (_cursor.isNull(_cursorIndexOfGameId)) {
            _tmpKey_2 = null;
          } else {
            _tmpKey_2 = _cursor.getString(_cursorIndexOfGameId);
          }
          if (_tmpKey_2 != null) {
            if (!_collectionImages.containsKey(_tmpKey_2)) {
              _collectionImages.put(_tmpKey_2, new ArrayList<PSNGameImageEntity>());
            }
          }
        }
        // Rewind, so the item pass starts at the first row.
        _cursor.moveToPosition(-1);
        __fetchRelationshippsngametrophyAscomAreaxCoreStorageEntityPsnTrophyPSNGameTrophyEntity(_collectionTrophy);
        __fetchRelationshippsngameAscomAreaxCoreStorageEntityPsnGamePSNGameDataEntity(_collectionGameData);
        __fetchRelationshippsngameimageAscomAreaxCoreStorageEntityPsnGamePSNGameImageEntity(_collectionImages);
        final List<PSNTrophyDataEntity> _result = new ArrayList<PSNTrophyDataEntity>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final PSNTrophyDataEntity _item;
          final PSNGameUserTrophyEntity _tmpTrophy;
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          final int _tmpTrophyId;
          _tmpTrophyId = _cursor.getInt(_cursorIndexOfTrophyId);
          final String _tmpGameId;
          if (_cursor.isNull(_cursorIndexOfGameId)) {
            _tmpGameId = null;
          } else {
            _tmpGameId = _cursor.getString(_cursorIndexOfGameId);
          }
          final boolean _tmpHidden;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfHidden);
          _tmpHidden = _tmp != 0;
          final double _tmpEarnedRate;
          _tmpEarnedRate = _cursor.getDouble(_cursorIndexOfEarnedRate);
          final String _tmpTrophyType;
          if (_cursor.isNull(_cursorIndexOfTrophyType)) {
            _tmpTrophyType = null;
          } else {
            _tmpTrophyType = _cursor.getString(_cursorIndexOfTrophyType);
          }
          final boolean _tmpTrophyEarned;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfTrophyEarned);
          _tmpTrophyEarned = _tmp_1 != 0;
          final Date _tmpDateEarned;
          final Long _tmp_2;
          if (_cursor.isNull(_cursorIndexOfDateEarned)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getLong(_cursorIndexOfDateEarned);
          }
          _tmpDateEarned = __basicTypeConverter.fromTimestamp(_tmp_2);
          final Double _tmpProgressRawValue;
          if (_cursor.isNull(_cursorIndexOfProgressRawValue)) {
            _tmpProgressRawValue = null;
          } else {
            _tmpProgressRawValue = _cursor.getDouble(_cursorIndexOfProgressRawValue);
          }
          final Double _tmpProgressPercentage;
          if (_cursor.isNull(_cursorIndexOfProgressPercentage)) {
            _tmpProgressPercentage = null;
          } else {
            _tmpProgressPercentage = _cursor.getDouble(_cursorIndexOfProgressPercentage);
          }
          final Date _tmpProgressedAt;
          final Long _tmp_3;
          if (_cursor.isNull(_cursorIndexOfProgressedAt)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getLong(_cursorIndexOfProgressedAt);
          }
          _tmpProgressedAt = __basicTypeConverter.fromTimestamp(_tmp_3);
          final boolean _tmpHasProgressStats;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfHasProgressStats);
          _tmpHasProgressStats = _tmp_4 != 0;
          _tmpTrophy = new PSNGameUserTrophyEntity(_tmpId,_tmpTrophyId,_tmpGameId,_tmpHidden,_tmpEarnedRate,_tmpTrophyType,_tmpTrophyEarned,_tmpDateEarned,_tmpProgressRawValue,_tmpProgressPercentage,_tmpProgressedAt,_tmpHasProgressStats);
          final PSNGameTrophyEntity _tmpTrophy_1;
          final String _tmpKey_3;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_3 = null;
          } else {
            _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
          }
          // Detail lookup by the row's id, null if absent.
          if (_tmpKey_3 != null) {
            _tmpTrophy_1 = _collectionTrophy.get(_tmpKey_3);
          } else {
            _tmpTrophy_1 = null;
          }
          final PSNGameDataEntity _tmpGameData;
          final String _tmpKey_4;
          if (_cursor.isNull(_cursorIndexOfGameId)) {
            _tmpKey_4 = null;
          } else {
            _tmpKey_4 = _cursor.getString(_cursorIndexOfGameId);
          }
          if (_tmpKey_4 != null) {
            _tmpGameData = _collectionGameData.get(_tmpKey_4);
          } else {
            _tmpGameData = null;
          }
          final ArrayList<PSNGameImageEntity> _tmpImagesCollection;
          final String _tmpKey_5;
          if (_cursor.isNull(_cursorIndexOfGameId)) {
            _tmpKey_5 = null;
          } else {
            _tmpKey_5 = _cursor.getString(_cursorIndexOfGameId);
          }
          // Shared per-game image list, or a fresh empty list when gameId is NULL.
          if (_tmpKey_5 != null) {
            _tmpImagesCollection = _collectionImages.get(_tmpKey_5);
          } else {
            _tmpImagesCollection = new ArrayList<PSNGameImageEntity>();
          }
          // Pairs the row with its relations.
          _item = new PSNTrophyDataEntity(_tmpTrophy,_tmpTrophy_1,_tmpGameData,_tmpImagesCollection);
          _result.add(_item);
        }
        // Commits once all items are built.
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

  // Every row, lowest earnedRate first, regardless of earned status.
  @Override
  public List<PSNTrophyDataEntity> allRarestTrophies(final int limit, final int offset) {
    // No filter, so earned and unearned rows mix in one rate order; limit 10 and offset 10 return
    // the 11th to 20th lowest rates.
    final String _sql = "SELECT * FROM psngameusertrophy ORDER BY earnedRate ASC LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Two placeholders: LIMIT at 1 and OFFSET at 2.
    _statement.bindLong(_argIndex, limit);
    _argIndex = 2;
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    // The transaction spans the page query and its relation lookups.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfTrophyId = CursorUtil.getColumnIndexOrThrow(_cursor, "trophyId");
        final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
        final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
        final int _cursorIndexOfEarnedRate = CursorUtil.getColumnIndexOrThrow(_cursor, "earnedRate");
        final int _cursorIndexOfTrophyType = CursorUtil.getColumnIndexOrThrow(_cursor, "trophyType");
        final int _cursorIndexOfTrophyEarned = CursorUtil.getColumnIndexOrThrow(_cursor, "trophyEarned");
        final int _cursorIndexOfDateEarned = CursorUtil.getColumnIndexOrThrow(_cursor, "dateEarned");
        final int _cursorIndexOfProgressRawValue = CursorUtil.getColumnIndexOrThrow(_cursor, "progressRawValue");
        final int _cursorIndexOfProgressPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "progressPercentage");
        final int _cursorIndexOfProgressedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "progressedAt");
        final int _cursorIndexOfHasProgressStats = CursorUtil.getColumnIndexOrThrow(_cursor, "hasProgressStats");
        final ArrayMap<String, PSNGameTrophyEntity> _collectionTrophy = new ArrayMap<String, PSNGameTrophyEntity>();
        final ArrayMap<String, PSNGameDataEntity> _collectionGameData = new ArrayMap<String, PSNGameDataEntity>();
        final ArrayMap<String, ArrayList<PSNGameImageEntity>> _collectionImages = new ArrayMap<String, ArrayList<PSNGameImageEntity>>();
        // Key gathering for this page.
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getString(_cursorIndexOfId);
          }
          if (_tmpKey != null) {
            _collectionTrophy.put(_tmpKey, null);
          }
          final String _tmpKey_1;
          if (_cursor.isNull(_cursorIndexOfGameId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _cursor.getString(_cursorIndexOfGameId);
          }
          if (_tmpKey_1 != null) {
            _collectionGameData.put(_tmpKey_1, null);
          }
          final String _tmpKey_2;
          if (_cursor.isNull(_cursorIndexOfGameId)) {
            _tmpKey_2 = null;
          } else {
            _tmpKey_2 = _cursor.getString(_cursorIndexOfGameId);
          }
          if (_tmpKey_2 != null) {
            if (!_collectionImages.containsKey(_tmpKey_2)) {
              _collectionImages.put(_tmpKey_2, new ArrayList<PSNGameImageEntity>());
            }
          }
        }
        // Rewind before the item pass.
        _cursor.moveToPosition(-1);
        __fetchRelationshippsngametrophyAscomAreaxCoreStorageEntityPsnTrophyPSNGameTrophyEntity(_collectionTrophy);
        __fetchRelationshippsngameAscomAreaxCoreStorageEntityPsnGamePSNGameDataEntity(_collectionGameData);
        __fetchRelationshippsngameimageAscomAreaxCoreStorageEntityPsnGamePSNGameImageEntity(_collectionImages);
        final List<PSNTrophyDataEntity> _result = new ArrayList<PSNTrophyDataEntity>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final PSNTrophyDataEntity _item;
          final PSNGameUserTrophyEntity _tmpTrophy;
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          final int _tmpTrophyId;
          _tmpTrophyId = _cursor.getInt(_cursorIndexOfTrophyId);
          final String _tmpGameId;
          if (_cursor.isNull(_cursorIndexOfGameId)) {
            _tmpGameId = null;
          } else {
            _tmpGameId = _cursor.getString(_cursorIndexOfGameId);
          }
          final boolean _tmpHidden;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfHidden);
          _tmpHidden = _tmp != 0;
          final double _tmpEarnedRate;
          _tmpEarnedRate = _cursor.getDouble(_cursorIndexOfEarnedRate);
          final String _tmpTrophyType;
          if (_cursor.isNull(_cursorIndexOfTrophyType)) {
            _tmpTrophyType = null;
          } else {
            _tmpTrophyType = _cursor.getString(_cursorIndexOfTrophyType);
          }
          final boolean _tmpTrophyEarned;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfTrophyEarned);
          _tmpTrophyEarned = _tmp_1 != 0;
          final Date _tmpDateEarned;
          final Long _tmp_2;
          if (_cursor.isNull(_cursorIndexOfDateEarned)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getLong(_cursorIndexOfDateEarned);
          }
          _tmpDateEarned = __basicTypeConverter.fromTimestamp(_tmp_2);
          final Double _tmpProgressRawValue;
          if (_cursor.isNull(_cursorIndexOfProgressRawValue)) {
            _tmpProgressRawValue = null;
          } else {
            _tmpProgressRawValue = _cursor.getDouble(_cursorIndexOfProgressRawValue);
          }
          final Double _tmpProgressPercentage;
          if (_cursor.isNull(_cursorIndexOfProgressPercentage)) {
            _tmpProgressPercentage = null;
          } else {
            _tmpProgressPercentage = _cursor.getDouble(_cursorIndexOfProgressPercentage);
          }
          final Date _tmpProgressedAt;
          final Long _tmp_3;
          if (_cursor.isNull(_cursorIndexOfProgressedAt)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getLong(_cursorIndexOfProgressedAt);
          }
          _tmpProgressedAt = __basicTypeConverter.fromTimestamp(_tmp_3);
          final boolean _tmpHasProgressStats;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfHasProgressStats);
          _tmpHasProgressStats = _tmp_4 != 0;
          _tmpTrophy = new PSNGameUserTrophyEntity(_tmpId,_tmpTrophyId,_tmpGameId,_tmpHidden,_tmpEarnedRate,_tmpTrophyType,_tmpTrophyEarned,_tmpDateEarned,_tmpProgressRawValue,_tmpProgressPercentage,_tmpProgressedAt,_tmpHasProgressStats);
          final PSNGameTrophyEntity _tmpTrophy_1;
          final String _tmpKey_3;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_3 = null;
          } else {
            _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
          }
          // Trophy detail found by id, or null.
          if (_tmpKey_3 != null) {
            _tmpTrophy_1 = _collectionTrophy.get(_tmpKey_3);
          } else {
            _tmpTrophy_1 = null;
          }
          final PSNGameDataEntity _tmpGameData;
          final String _tmpKey_4;
          if (_cursor.isNull(_cursorIndexOfGameId)) {
            _tmpKey_4 = null;
          } else {
            _tmpKey_4 = _cursor.getString(_cursorIndexOfGameId);
          }
          if (_tmpKey_4 != null) {
            _tmpGameData = _collectionGameData.get(_tmpKey_4);
          } else {
            _tmpGameData = null;
          }
          final ArrayList<PSNGameImageEntity> _tmpImagesCollection;
          final String _tmpKey_5;
          if (_cursor.isNull(_cursorIndexOfGameId)) {
            _tmpKey_5 = null;
          } else {
            _tmpKey_5 = _cursor.getString(_cursorIndexOfGameId);
          }
          // The image list comes from the map for any non-null gameId.
          if (_tmpKey_5 != null) {
            _tmpImagesCollection = _collectionImages.get(_tmpKey_5);
          } else {
            _tmpImagesCollection = new ArrayList<PSNGameImageEntity>();
          }
          // Items keep the ascending rate order.
          _item = new PSNTrophyDataEntity(_tmpTrophy,_tmpTrophy_1,_tmpGameData,_tmpImagesCollection);
          _result.add(_item);
        }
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

  // Rows matching earned, highest earnedRate first, which is the reverse of rarestTrophies.
  @Override
  public List<PSNTrophyDataEntity> easiestTrophies(final int limit, final int offset,
      final int earned) {
    // DESC order: with rates 80.0, 12.5 and 3.0, offset 0 and limit 2 return the 80.0 and 12.5
    // rows.
    final String _sql = "SELECT * FROM psngameusertrophy WHERE trophyEarned = ? ORDER BY earnedRate DESC LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // earned at 1, limit at 2, offset at 3, as the SQL orders them.
    _statement.bindLong(_argIndex, earned);
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 3;
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    // The transaction holds the page and its relation rows together.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfTrophyId = CursorUtil.getColumnIndexOrThrow(_cursor, "trophyId");
        final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
        final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
        final int _cursorIndexOfEarnedRate = CursorUtil.getColumnIndexOrThrow(_cursor, "earnedRate");
        final int _cursorIndexOfTrophyType = CursorUtil.getColumnIndexOrThrow(_cursor, "trophyType");
        final int _cursorIndexOfTrophyEarned = CursorUtil.getColumnIndexOrThrow(_cursor, "trophyEarned");
        final int _cursorIndexOfDateEarned = CursorUtil.getColumnIndexOrThrow(_cursor, "dateEarned");
        final int _cursorIndexOfProgressRawValue = CursorUtil.getColumnIndexOrThrow(_cursor, "progressRawValue");
        final int _cursorIndexOfProgressPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "progressPercentage");
        final int _cursorIndexOfProgressedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "progressedAt");
        final int _cursorIndexOfHasProgressStats = CursorUtil.getColumnIndexOrThrow(_cursor, "hasProgressStats");
        final ArrayMap<String, PSNGameTrophyEntity> _collectionTrophy = new ArrayMap<String, PSNGameTrophyEntity>();
        final ArrayMap<String, PSNGameDataEntity> _collectionGameData = new ArrayMap<String, PSNGameDataEntity>();
        final ArrayMap<String, ArrayList<PSNGameImageEntity>> _collectionImages = new ArrayMap<String, ArrayList<PSNGameImageEntity>>();
        // First pass: keys only.
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getString(_cursorIndexOfId);
          }
          if (_tmpKey != null) {
            _collectionTrophy.put(_tmpKey, null);
          }
          final String _tmpKey_1;
          if (_cursor.isNull(_cursorIndexOfGameId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _cursor.getString(_cursorIndexOfGameId);
          }
          if (_tmpKey_1 != null) {
            _collectionGameData.put(_tmpKey_1, null);
          }
          final String _tmpKey_2;
          if (_cursor.isNull(_cursorIndexOfGameId)) {
            _tmpKey_2 = null;
          } else {
            _tmpKey_2 = _cursor.getString(_cursorIndexOfGameId);
          }
          if (_tmpKey_2 != null) {
            if (!_collectionImages.containsKey(_tmpKey_2)) {
              _collectionImages.put(_tmpKey_2, new ArrayList<PSNGameImageEntity>());
            }
          }
        }
        // Rewind for the second pass.
        _cursor.moveToPosition(-1);
        __fetchRelationshippsngametrophyAscomAreaxCoreStorageEntityPsnTrophyPSNGameTrophyEntity(_collectionTrophy);
        __fetchRelationshippsngameAscomAreaxCoreStorageEntityPsnGamePSNGameDataEntity(_collectionGameData);
        __fetchRelationshippsngameimageAscomAreaxCoreStorageEntityPsnGamePSNGameImageEntity(_collectionImages);
        final List<PSNTrophyDataEntity> _result = new ArrayList<PSNTrophyDataEntity>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final PSNTrophyDataEntity _item;
          final PSNGameUserTrophyEntity _tmpTrophy;
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          final int _tmpTrophyId;
          _tmpTrophyId = _cursor.getInt(_cursorIndexOfTrophyId);
          final String _tmpGameId;
          if (_cursor.isNull(_cursorIndexOfGameId)) {
            _tmpGameId = null;
          } else {
            _tmpGameId = _cursor.getString(_cursorIndexOfGameId);
          }
          final boolean _tmpHidden;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfHidden);
          _tmpHidden = _tmp != 0;
          final double _tmpEarnedRate;
          _tmpEarnedRate = _cursor.getDouble(_cursorIndexOfEarnedRate);
          final String _tmpTrophyType;
          if (_cursor.isNull(_cursorIndexOfTrophyType)) {
            _tmpTrophyType = null;
          } else {
            _tmpTrophyType = _cursor.getString(_cursorIndexOfTrophyType);
          }
          final boolean _tmpTrophyEarned;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfTrophyEarned);
          _tmpTrophyEarned = _tmp_1 != 0;
          final Date _tmpDateEarned;
          final Long _tmp_2;
          if (_cursor.isNull(_cursorIndexOfDateEarned)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getLong(_cursorIndexOfDateEarned);
          }
          _tmpDateEarned = __basicTypeConverter.fromTimestamp(_tmp_2);
          final Double _tmpProgressRawValue;
          if (_cursor.isNull(_cursorIndexOfProgressRawValue)) {
            _tmpProgressRawValue = null;
          } else {
            _tmpProgressRawValue = _cursor.getDouble(_cursorIndexOfProgressRawValue);
          }
          final Double _tmpProgressPercentage;
          if (_cursor.isNull(_cursorIndexOfProgressPercentage)) {
            _tmpProgressPercentage = null;
          } else {
            _tmpProgressPercentage = _cursor.getDouble(_cursorIndexOfProgressPercentage);
          }
          final Date _tmpProgressedAt;
          final Long _tmp_3;
          if (_cursor.isNull(_cursorIndexOfProgressedAt)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getLong(_cursorIndexOfProgressedAt);
          }
          _tmpProgressedAt = __basicTypeConverter.fromTimestamp(_tmp_3);
          final boolean _tmpHasProgressStats;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfHasProgressStats);
          _tmpHasProgressStats = _tmp_4 != 0;
          _tmpTrophy = new PSNGameUserTrophyEntity(_tmpId,_tmpTrophyId,_tmpGameId,_tmpHidden,_tmpEarnedRate,_tmpTrophyType,_tmpTrophyEarned,_tmpDateEarned,_tmpProgressRawValue,_tmpProgressPercentage,_tmpProgressedAt,_tmpHasProgressStats);
          final PSNGameTrophyEntity _tmpTrophy_1;
          final String _tmpKey_3;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_3 = null;
          } else {
            _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
          }
          // Null detail when there is no id or no matching psngametrophy row.
          if (_tmpKey_3 != null) {
            _tmpTrophy_1 = _collectionTrophy.get(_tmpKey_3);
          } else {
            _tmpTrophy_1 = null;
          }
          final PSNGameDataEntity _tmpGameData;
          final String _tmpKey_4;
          if (_cursor.isNull(_cursorIndexOfGameId)) {
            _tmpKey_4 = null;
          } else {
            _tmpKey_4 = _cursor.getString(_cursorIndexOfGameId);
          }
          if (_tmpKey_4 != null) {
            _tmpGameData = _collectionGameData.get(_tmpKey_4);
          } else {
            _tmpGameData = null;
          }
          final ArrayList<PSNGameImageEntity> _tmpImagesCollection;
          final String _tmpKey_5;
          if (_cursor.isNull(_cursorIndexOfGameId)) {
            _tmpKey_5 = null;
          } else {
            _tmpKey_5 = _cursor.getString(_cursorIndexOfGameId);
          }
          // A NULL gameId gives an unshared empty list; a known gameId gives the map's list.
          if (_tmpKey_5 != null) {
            _tmpImagesCollection = _collectionImages.get(_tmpKey_5);
          } else {
            _tmpImagesCollection = new ArrayList<PSNGameImageEntity>();
          }
          // Builds each item in descending rate order.
          _item = new PSNTrophyDataEntity(_tmpTrophy,_tmpTrophy_1,_tmpGameData,_tmpImagesCollection);
          _result.add(_item);
        }
        // Commits after building the list.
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

  // Highest earnedRate first, restricted to hasProgressStats = 1 and the given earned value.
  @Override
  public List<PSNTrophyDataEntity> easiestTrophiesWithProgressMade(final int limit, final int offset,
      final int earned) {
    // Same order as easiestTrophies, but a row stored with hasProgressStats 0 is skipped even when
    // it has the highest rate.
    final String _sql = "SELECT * FROM psngameusertrophy WHERE trophyEarned = ? AND hasProgressStats = 1 ORDER BY earnedRate DESC LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, earned);
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 3;
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    // The transaction covers the filtered page and its lookups.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfTrophyId = CursorUtil.getColumnIndexOrThrow(_cursor, "trophyId");
        final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
        final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
        final int _cursorIndexOfEarnedRate = CursorUtil.getColumnIndexOrThrow(_cursor, "earnedRate");
        final int _cursorIndexOfTrophyType = CursorUtil.getColumnIndexOrThrow(_cursor, "trophyType");
        final int _cursorIndexOfTrophyEarned = CursorUtil.getColumnIndexOrThrow(_cursor, "trophyEarned");
        final int _cursorIndexOfDateEarned = CursorUtil.getColumnIndexOrThrow(_cursor, "dateEarned");
        final int _cursorIndexOfProgressRawValue = CursorUtil.getColumnIndexOrThrow(_cursor, "progressRawValue");
        final int _cursorIndexOfProgressPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "progressPercentage");
        final int _cursorIndexOfProgressedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "progressedAt");
        final int _cursorIndexOfHasProgressStats = CursorUtil.getColumnIndexOrThrow(_cursor, "hasProgressStats");
        final ArrayMap<String, PSNGameTrophyEntity> _collectionTrophy = new ArrayMap<String, PSNGameTrophyEntity>();
        final ArrayMap<String, PSNGameDataEntity> _collectionGameData = new ArrayMap<String, PSNGameDataEntity>();
        final ArrayMap<String, ArrayList<PSNGameImageEntity>> _collectionImages = new ArrayMap<String, ArrayList<PSNGameImageEntity>>();
        // Key pass over the filtered rows.
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getString(_cursorIndexOfId);
          }
          if (_tmpKey != null) {
            _collectionTrophy.put(_tmpKey, null);
          }
          final String _tmpKey_1;
          if (_cursor.isNull(_cursorIndexOfGameId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _cursor.getString(_cursorIndexOfGameId);
          }
          if (_tmpKey_1 != null) {
            _collectionGameData.put(_tmpKey_1, null);
          }
          final String _tmpKey_2;
          if (_cursor.isNull(_cursorIndexOfGameId)) {
            _tmpKey_2 = null;
          } else {
            _tmpKey_2 = _cursor.getString(_cursorIndexOfGameId);
          }
          if (_tmpKey_2 != null) {
            if (!_collectionImages.containsKey(_tmpKey_2)) {
              _collectionImages.put(_tmpKey_2, new ArrayList<PSNGameImageEntity>());
            }
          }
        }
        // Rewind to reread the same rows.
        _cursor.moveToPosition(-1);
        __fetchRelationshippsngametrophyAscomAreaxCoreStorageEntityPsnTrophyPSNGameTrophyEntity(_collectionTrophy);
        __fetchRelationshippsngameAscomAreaxCoreStorageEntityPsnGamePSNGameDataEntity(_collectionGameData);
        __fetchRelationshippsngameimageAscomAreaxCoreStorageEntityPsnGamePSNGameImageEntity(_collectionImages);
        final List<PSNTrophyDataEntity> _result = new ArrayList<PSNTrophyDataEntity>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final PSNTrophyDataEntity _item;
          final PSNGameUserTrophyEntity _tmpTrophy;
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          final int _tmpTrophyId;
          _tmpTrophyId = _cursor.getInt(_cursorIndexOfTrophyId);
          final String _tmpGameId;
          if (_cursor.isNull(_cursorIndexOfGameId)) {
            _tmpGameId = null;
          } else {
            _tmpGameId = _cursor.getString(_cursorIndexOfGameId);
          }
          final boolean _tmpHidden;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfHidden);
          _tmpHidden = _tmp != 0;
          final double _tmpEarnedRate;
          _tmpEarnedRate = _cursor.getDouble(_cursorIndexOfEarnedRate);
          final String _tmpTrophyType;
          if (_cursor.isNull(_cursorIndexOfTrophyType)) {
            _tmpTrophyType = null;
          } else {
            _tmpTrophyType = _cursor.getString(_cursorIndexOfTrophyType);
          }
          final boolean _tmpTrophyEarned;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfTrophyEarned);
          _tmpTrophyEarned = _tmp_1 != 0;
          final Date _tmpDateEarned;
          final Long _tmp_2;
          if (_cursor.isNull(_cursorIndexOfDateEarned)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getLong(_cursorIndexOfDateEarned);
          }
          _tmpDateEarned = __basicTypeConverter.fromTimestamp(_tmp_2);
          final Double _tmpProgressRawValue;
          if (_cursor.isNull(_cursorIndexOfProgressRawValue)) {
            _tmpProgressRawValue = null;
          } else {
            _tmpProgressRawValue = _cursor.getDouble(_cursorIndexOfProgressRawValue);
          }
          final Double _tmpProgressPercentage;
          if (_cursor.isNull(_cursorIndexOfProgressPercentage)) {
            _tmpProgressPercentage = null;
          } else {
            _tmpProgressPercentage = _cursor.getDouble(_cursorIndexOfProgressPercentage);
          }
          final Date _tmpProgressedAt;
          final Long _tmp_3;
          if (_cursor.isNull(_cursorIndexOfProgressedAt)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getLong(_cursorIndexOfProgressedAt);
          }
          _tmpProgressedAt = __basicTypeConverter.fromTimestamp(_tmp_3);
          final boolean _tmpHasProgressStats;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfHasProgressStats);
          _tmpHasProgressStats = _tmp_4 != 0;
          _tmpTrophy = new PSNGameUserTrophyEntity(_tmpId,_tmpTrophyId,_tmpGameId,_tmpHidden,_tmpEarnedRate,_tmpTrophyType,_tmpTrophyEarned,_tmpDateEarned,_tmpProgressRawValue,_tmpProgressPercentage,_tmpProgressedAt,_tmpHasProgressStats);
          final PSNGameTrophyEntity _tmpTrophy_1;
          final String _tmpKey_3;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_3 = null;
          } else {
            _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
          }
          // Detail lookup filled by the psngametrophy helper.
          if (_tmpKey_3 != null) {
            _tmpTrophy_1 = _collectionTrophy.get(_tmpKey_3);
          } else {
            _tmpTrophy_1 = null;
          }
          final PSNGameDataEntity _tmpGameData;
          final String _tmpKey_4;
          if (_cursor.isNull(_cursorIndexOfGameId)) {
            _tmpKey_4 = null;
          } else {
            _tmpKey_4 = _cursor.getString(_cursorIndexOfGameId);
          }
          if (_tmpKey_4 != null) {
            _tmpGameData = _collectionGameData.get(_tmpKey_4);
          } else {
            _tmpGameData = null;
          }
          final ArrayList<PSNGameImageEntity> _tmpImagesCollection;
          final String _tmpKey_5;
          if (_cursor.isNull(_cursorIndexOfGameId)) {
            _tmpKey_5 = null;
          } else {
            _tmpKey_5 = _cursor.getString(_cursorIndexOfGameId);
          }
          // Per-game list shared by items of one game.
          if (_tmpKey_5 != null) {
            _tmpImagesCollection = _collectionImages.get(_tmpKey_5);
          } else {
            _tmpImagesCollection = new ArrayList<PSNGameImageEntity>();
          }
          // Pairs the row with its relations.
          _item = new PSNTrophyDataEntity(_tmpTrophy,_tmpTrophy_1,_tmpGameData,_tmpImagesCollection);
          _result.add(_item);
        }
        // Marked successful after the page is built.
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

  // Every row, highest earnedRate first, regardless of earned status.
  @Override
  public List<PSNTrophyDataEntity> allEasiestTrophies(final int limit, final int offset) {
    // With no WHERE clause, both earned and unearned rows compete for the top of the order.
    final String _sql = "SELECT * FROM psngameusertrophy ORDER BY earnedRate DESC LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // LIMIT bound at 1 and OFFSET at 2.
    _statement.bindLong(_argIndex, limit);
    _argIndex = 2;
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    // The transaction keeps the page and its relations consistent.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfTrophyId = CursorUtil.getColumnIndexOrThrow(_cursor, "trophyId");
        final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
        final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
        final int _cursorIndexOfEarnedRate = CursorUtil.getColumnIndexOrThrow(_cursor, "earnedRate");
        final int _cursorIndexOfTrophyType = CursorUtil.getColumnIndexOrThrow(_cursor, "trophyType");
        final int _cursorIndexOfTrophyEarned = CursorUtil.getColumnIndexOrThrow(_cursor, "trophyEarned");
        final int _cursorIndexOfDateEarned = CursorUtil.getColumnIndexOrThrow(_cursor, "dateEarned");
        final int _cursorIndexOfProgressRawValue = CursorUtil.getColumnIndexOrThrow(_cursor, "progressRawValue");
        final int _cursorIndexOfProgressPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "progressPercentage");
        final int _cursorIndexOfProgressedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "progressedAt");
        final int _cursorIndexOfHasProgressStats = CursorUtil.getColumnIndexOrThrow(_cursor, "hasProgressStats");
        final ArrayMap<String, PSNGameTrophyEntity> _collectionTrophy = new ArrayMap<String, PSNGameTrophyEntity>();
        final ArrayMap<String, PSNGameDataEntity> _collectionGameData = new ArrayMap<String, PSNGameDataEntity>();
        final ArrayMap<String, ArrayList<PSNGameImageEntity>> _collectionImages = new ArrayMap<String, ArrayList<PSNGameImageEntity>>();
        // Collects keys from every row of the page.
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getString(_cursorIndexOfId);
          }
          if (_tmpKey != null) {
            _collectionTrophy.put(_tmpKey, null);
          }
          final String _tmpKey_1;
          if (_cursor.isNull(_cursorIndexOfGameId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _cursor.getString(_cursorIndexOfGameId);
          }
          if (_tmpKey_1 != null) {
            _collectionGameData.put(_tmpKey_1, null);
          }
          final String _tmpKey_2;
          if (_cursor.isNull(_cursorIndexOfGameId)) {
            _tmpKey_2 = null;
          } else {
            _tmpKey_2 = _cursor.getString(_cursorIndexOfGameId);
          }
          if (_tmpKey_2 != null) {
            if (!_collectionImages.containsKey(_tmpKey_2)) {
              _collectionImages.put(_tmpKey_2, new ArrayList<PSNGameImageEntity>());
            }
          }
        }
        // Rewind before the item loop.
        _cursor.moveToPosition(-1);
        __fetchRelationshippsngametrophyAscomAreaxCoreStorageEntityPsnTrophyPSNGameTrophyEntity(_collectionTrophy);
        __fetchRelationshippsngameAscomAreaxCoreStorageEntityPsnGamePSNGameDataEntity(_collectionGameData);
        __fetchRelationshippsngameimageAscomAreaxCoreStorageEntityPsnGamePSNGameImageEntity(_collectionImages);
        final List<PSNTrophyDataEntity> _result = new ArrayList<PSNTrophyDataEntity>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final PSNTrophyDataEntity _item;
          final PSNGameUserTrophyEntity _tmpTrophy;
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          final int _tmpTrophyId;
          _tmpTrophyId = _cursor.getInt(_cursorIndexOfTrophyId);
          final String _tmpGameId;
          if (_cursor.isNull(_cursorIndexOfGameId)) {
            _tmpGameId = null;
          } else {
            _tmpGameId = _cursor.getString(_cursorIndexOfGameId);
          }
          final boolean _tmpHidden;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfHidden);
          _tmpHidden = _tmp != 0;
          final double _tmpEarnedRate;
          _tmpEarnedRate = _cursor.getDouble(_cursorIndexOfEarnedRate);
          final String _tmpTrophyType;
          if (_cursor.isNull(_cursorIndexOfTrophyType)) {
            _tmpTrophyType = null;
          } else {
            _tmpTrophyType = _cursor.getString(_cursorIndexOfTrophyType);
          }
          final boolean _tmpTrophyEarned;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfTrophyEarned);
          _tmpTrophyEarned = _tmp_1 != 0;
          final Date _tmpDateEarned;
          final Long _tmp_2;
          if (_cursor.isNull(_cursorIndexOfDateEarned)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getLong(_cursorIndexOfDateEarned);
          }
          _tmpDateEarned = __basicTypeConverter.fromTimestamp(_tmp_2);
          final Double _tmpProgressRawValue;
          if (_cursor.isNull(_cursorIndexOfProgressRawValue)) {
            _tmpProgressRawValue = null;
          } else {
            _tmpProgressRawValue = _cursor.getDouble(_cursorIndexOfProgressRawValue);
          }
          final Double _tmpProgressPercentage;
          if (_cursor.isNull(_cursorIndexOfProgressPercentage)) {
            _tmpProgressPercentage = null;
          } else {
            _tmpProgressPercentage = _cursor.getDouble(_cursorIndexOfProgressPercentage);
          }
          final Date _tmpProgressedAt;
          final Long _tmp_3;
          if (_cursor.isNull(_cursorIndexOfProgressedAt)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getLong(_cursorIndexOfProgressedAt);
          }
          _tmpProgressedAt = __basicTypeConverter.fromTimestamp(_tmp_3);
          final boolean _tmpHasProgressStats;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfHasProgressStats);
          _tmpHasProgressStats = _tmp_4 != 0;
          _tmpTrophy = new PSNGameUserTrophyEntity(_tmpId,_tmpTrophyId,_tmpGameId,_tmpHidden,_tmpEarnedRate,_tmpTrophyType,_tmpTrophyEarned,_tmpDateEarned,_tmpProgressRawValue,_tmpProgressPercentage,_tmpProgressedAt,_tmpHasProgressStats);
          final PSNGameTrophyEntity _tmpTrophy_1;
          final String _tmpKey_3;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_3 = null;
          } else {
            _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
          }
          // A null trophy detail covers both a NULL id and a missing psngametrophy row.
          if (_tmpKey_3 != null) {
            _tmpTrophy_1 = _collectionTrophy.get(_tmpKey_3);
          } else {
            _tmpTrophy_1 = null;
          }
          final PSNGameDataEntity _tmpGameData;
          final String _tmpKey_4;
          if (_cursor.isNull(_cursorIndexOfGameId)) {
            _tmpKey_4 = null;
          } else {
            _tmpKey_4 = _cursor.getString(_cursorIndexOfGameId);
          }
          if (_tmpKey_4 != null) {
            _tmpGameData = _collectionGameData.get(_tmpKey_4);
          } else {
            _tmpGameData = null;
          }
          final ArrayList<PSNGameImageEntity> _tmpImagesCollection;
          final String _tmpKey_5;
          if (_cursor.isNull(_cursorIndexOfGameId)) {
            _tmpKey_5 = null;
          } else {
            _tmpKey_5 = _cursor.getString(_cursorIndexOfGameId);
          }
          // The image list for a known gameId always exists, because the key pass created it.
          if (_tmpKey_5 != null) {
            _tmpImagesCollection = _collectionImages.get(_tmpKey_5);
          } else {
            _tmpImagesCollection = new ArrayList<PSNGameImageEntity>();
          }
          // Items in descending rate order.
          _item = new PSNTrophyDataEntity(_tmpTrophy,_tmpTrophy_1,_tmpGameData,_tmpImagesCollection);
          _result.add(_item);
        }
        // Commits after the whole page.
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

  // Rows matching earned, highest progressPercentage first.
  @Override
  public List<PSNTrophyDataEntity> progressMadeTrophies(final int limit, final int offset,
      final int earned) {
    // progressPercentage can be NULL, because the entity field is a boxed Double. SQLite sorts
    // NULLs last under DESC, so rows with no percentage follow every row that has one. This query
    // does not require hasProgressStats.
    final String _sql = "SELECT * FROM psngameusertrophy WHERE trophyEarned = ? ORDER BY progressPercentage DESC LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // earned, limit and offset are bound in placeholder order.
    _statement.bindLong(_argIndex, earned);
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 3;
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    // The same transaction pattern as the other relation queries.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfTrophyId = CursorUtil.getColumnIndexOrThrow(_cursor, "trophyId");
        final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
        final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
        final int _cursorIndexOfEarnedRate = CursorUtil.getColumnIndexOrThrow(_cursor, "earnedRate");
        final int _cursorIndexOfTrophyType = CursorUtil.getColumnIndexOrThrow(_cursor, "trophyType");
        final int _cursorIndexOfTrophyEarned = CursorUtil.getColumnIndexOrThrow(_cursor, "trophyEarned");
        final int _cursorIndexOfDateEarned = CursorUtil.getColumnIndexOrThrow(_cursor, "dateEarned");
        final int _cursorIndexOfProgressRawValue = CursorUtil.getColumnIndexOrThrow(_cursor, "progressRawValue");
        final int _cursorIndexOfProgressPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "progressPercentage");
        final int _cursorIndexOfProgressedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "progressedAt");
        final int _cursorIndexOfHasProgressStats = CursorUtil.getColumnIndexOrThrow(_cursor, "hasProgressStats");
        final ArrayMap<String, PSNGameTrophyEntity> _collectionTrophy = new ArrayMap<String, PSNGameTrophyEntity>();
        final ArrayMap<String, PSNGameDataEntity> _collectionGameData = new ArrayMap<String, PSNGameDataEntity>();
        final ArrayMap<String, ArrayList<PSNGameImageEntity>> _collectionImages = new ArrayMap<String, ArrayList<PSNGameImageEntity>>();
        // First pass gathers the relation keys of the page.
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getString(_cursorIndexOfId);
          }
          if (_tmpKey != null) {
            _collectionTrophy.put(_tmpKey, null);
          }
          final String _tmpKey_1;
          if (_cursor.isNull(_cursorIndexOfGameId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _cursor.getString(_cursorIndexOfGameId);
          }
          if (_tmpKey_1 != null) {
            _collectionGameData.put(_tmpKey_1, null);
          }
          final String _tmpKey_2;
          if (_cursor.isNull(_cursorIndexOfGameId)) {
            _tmpKey_2 = null;
          } else {
            _tmpKey_2 = _cursor.getString(_cursorIndexOfGameId);
          }
          if (_tmpKey_2 != null) {
            if (!_collectionImages.containsKey(_tmpKey_2)) {
              _collectionImages.put(_tmpKey_2, new ArrayList<PSNGameImageEntity>());
            }
          }
        }
        // Rewind, so the item loop reads the rows again.
        _cursor.moveToPosition(-1);
        __fetchRelationshippsngametrophyAscomAreaxCoreStorageEntityPsnTrophyPSNGameTrophyEntity(_collectionTrophy);
        __fetchRelationshippsngameAscomAreaxCoreStorageEntityPsnGamePSNGameDataEntity(_collectionGameData);
        __fetchRelationshippsngameimageAscomAreaxCoreStorageEntityPsnGamePSNGameImageEntity(_collectionImages);
        final List<PSNTrophyDataEntity> _result = new ArrayList<PSNTrophyDataEntity>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final PSNTrophyDataEntity _item;
          final PSNGameUserTrophyEntity _tmpTrophy;
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          final int _tmpTrophyId;
          _tmpTrophyId = _cursor.getInt(_cursorIndexOfTrophyId);
          final String _tmpGameId;
          if (_cursor.isNull(_cursorIndexOfGameId)) {
            _tmpGameId = null;
          } else {
            _tmpGameId = _cursor.getString(_cursorIndexOfGameId);
          }
          final boolean _tmpHidden;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfHidden);
          _tmpHidden = _tmp != 0;
          final double _tmpEarnedRate;
          _tmpEarnedRate = _cursor.getDouble(_cursorIndexOfEarnedRate);
          final String _tmpTrophyType;
          if (_cursor.isNull(_cursorIndexOfTrophyType)) {
            _tmpTrophyType = null;
          } else {
            _tmpTrophyType = _cursor.getString(_cursorIndexOfTrophyType);
          }
          final boolean _tmpTrophyEarned;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfTrophyEarned);
          _tmpTrophyEarned = _tmp_1 != 0;
          final Date _tmpDateEarned;
          final Long _tmp_2;
          if (_cursor.isNull(_cursorIndexOfDateEarned)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getLong(_cursorIndexOfDateEarned);
          }
          _tmpDateEarned = __basicTypeConverter.fromTimestamp(_tmp_2);
          final Double _tmpProgressRawValue;
          if (_cursor.isNull(_cursorIndexOfProgressRawValue)) {
            _tmpProgressRawValue = null;
          } else {
            _tmpProgressRawValue = _cursor.getDouble(_cursorIndexOfProgressRawValue);
          }
          final Double _tmpProgressPercentage;
          if (_cursor.isNull(_cursorIndexOfProgressPercentage)) {
            _tmpProgressPercentage = null;
          } else {
            _tmpProgressPercentage = _cursor.getDouble(_cursorIndexOfProgressPercentage);
          }
          final Date _tmpProgressedAt;
          final Long _tmp_3;
          if (_cursor.isNull(_cursorIndexOfProgressedAt)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getLong(_cursorIndexOfProgressedAt);
          }
          _tmpProgressedAt = __basicTypeConverter.fromTimestamp(_tmp_3);
          final boolean _tmpHasProgressStats;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfHasProgressStats);
          _tmpHasProgressStats = _tmp_4 != 0;
          _tmpTrophy = new PSNGameUserTrophyEntity(_tmpId,_tmpTrophyId,_tmpGameId,_tmpHidden,_tmpEarnedRate,_tmpTrophyType,_tmpTrophyEarned,_tmpDateEarned,_tmpProgressRawValue,_tmpProgressPercentage,_tmpProgressedAt,_tmpHasProgressStats);
          final PSNGameTrophyEntity _tmpTrophy_1;
          final String _tmpKey_3;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_3 = null;
          } else {
            _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
          }
          // The detail comes from the trophy map, or is null.
          if (_tmpKey_3 != null) {
            _tmpTrophy_1 = _collectionTrophy.get(_tmpKey_3);
          } else {
            _tmpTrophy_1 = null;
          }
          final PSNGameDataEntity _tmpGameData;
          final String _tmpKey_4;
          if (_cursor.isNull(_cursorIndexOfGameId)) {
            _tmpKey_4 = null;
          } else {
            _tmpKey_4 = _cursor.getString(_cursorIndexOfGameId);
          }
          if (_tmpKey_4 != null) {
            _tmpGameData = _collectionGameData.get(_tmpKey_4);
          } else {
            _tmpGameData = null;
          }
          final ArrayList<PSNGameImageEntity> _tmpImagesCollection;
          final String _tmpKey_5;
          if (_cursor.isNull(_cursorIndexOfGameId)) {
            _tmpKey_5 = null;
          } else {
            _tmpKey_5 = _cursor.getString(_cursorIndexOfGameId);
          }
          // Images come from the map for a known gameId.
          if (_tmpKey_5 != null) {
            _tmpImagesCollection = _collectionImages.get(_tmpKey_5);
          } else {
            _tmpImagesCollection = new ArrayList<PSNGameImageEntity>();
          }
          // Items ordered by descending percentage.
          _item = new PSNTrophyDataEntity(_tmpTrophy,_tmpTrophy_1,_tmpGameData,_tmpImagesCollection);
          _result.add(_item);
        }
        // Commits after the page.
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

  // Highest progressPercentage first, restricted to hasProgressStats = 1 and the given earned
  // value.
  @Override
  public List<PSNTrophyDataEntity> progressMadeTrophiesWithProgressMade(final int limit,
      final int offset, final int earned) {
    // Adds the hasProgressStats = 1 filter to progressMadeTrophies. A flagged row with a NULL
    // percentage still appears, after every row that has a value.
    final String _sql = "SELECT * FROM psngameusertrophy WHERE trophyEarned = ? AND hasProgressStats = 1 ORDER BY progressPercentage DESC LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, earned);
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 3;
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    // The transaction spans the filtered page and its relation lookups.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfTrophyId = CursorUtil.getColumnIndexOrThrow(_cursor, "trophyId");
        final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
        final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
        final int _cursorIndexOfEarnedRate = CursorUtil.getColumnIndexOrThrow(_cursor, "earnedRate");
        final int _cursorIndexOfTrophyType = CursorUtil.getColumnIndexOrThrow(_cursor, "trophyType");
        final int _cursorIndexOfTrophyEarned = CursorUtil.getColumnIndexOrThrow(_cursor, "trophyEarned");
        final int _cursorIndexOfDateEarned = CursorUtil.getColumnIndexOrThrow(_cursor, "dateEarned");
        final int _cursorIndexOfProgressRawValue = CursorUtil.getColumnIndexOrThrow(_cursor, "progressRawValue");
        final int _cursorIndexOfProgressPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "progressPercentage");
        final int _cursorIndexOfProgressedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "progressedAt");
        final int _cursorIndexOfHasProgressStats = CursorUtil.getColumnIndexOrThrow(_cursor, "hasProgressStats");
        final ArrayMap<String, PSNGameTrophyEntity> _collectionTrophy = new ArrayMap<String, PSNGameTrophyEntity>();
        final ArrayMap<String, PSNGameDataEntity> _collectionGameData = new ArrayMap<String, PSNGameDataEntity>();
        final ArrayMap<String, ArrayList<PSNGameImageEntity>> _collectionImages = new ArrayMap<String, ArrayList<PSNGameImageEntity>>();
        // Key pass over the filtered page.
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getString(_cursorIndexOfId);
          }
          if (_tmpKey != null) {
            _collectionTrophy.put(_tmpKey, null);
          }
          final String _tmpKey_1;
          if (_cursor.isNull(_cursorIndexOfGameId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _cursor.getString(_cursorIndexOfGameId);
          }
          if (_tmpKey_1 != null) {
            _collectionGameData.put(_tmpKey_1, null);
          }
          final String _tmpKey_2;
          if (_cursor.isNull(_cursorIndexOfGameId)) {
            _tmpKey_2 = null;
          } else {
            _tmpKey_2 = _cursor.getString(_cursorIndexOfGameId);
          }
          if (_tmpKey_2 != null) {
            if (!_collectionImages.containsKey(_tmpKey_2)) {
              _collectionImages.put(_tmpKey_2, new ArrayList<PSNGameImageEntity>());
            }
          }
        }
        // Rewind before building items.
        _cursor.moveToPosition(-1);
        __fetchRelationshippsngametrophyAscomAreaxCoreStorageEntityPsnTrophyPSNGameTrophyEntity(_collectionTrophy);
        __fetchRelationshippsngameAscomAreaxCoreStorageEntityPsnGamePSNGameDataEntity(_collectionGameData);
        __fetchRelationshippsngameimageAscomAreaxCoreStorageEntityPsnGamePSNGameImageEntity(_collectionImages);
        final List<PSNTrophyDataEntity> _result = new ArrayList<PSNTrophyDataEntity>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final PSNTrophyDataEntity _item;
          final PSNGameUserTrophyEntity _tmpTrophy;
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          final int _tmpTrophyId;
          _tmpTrophyId = _cursor.getInt(_cursorIndexOfTrophyId);
          final String _tmpGameId;
          if (_cursor.isNull(_cursorIndexOfGameId)) {
            _tmpGameId = null;
          } else {
            _tmpGameId = _cursor.getString(_cursorIndexOfGameId);
          }
          final boolean _tmpHidden;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfHidden);
          _tmpHidden = _tmp != 0;
          final double _tmpEarnedRate;
          _tmpEarnedRate = _cursor.getDouble(_cursorIndexOfEarnedRate);
          final String _tmpTrophyType;
          if (_cursor.isNull(_cursorIndexOfTrophyType)) {
            _tmpTrophyType = null;
          } else {
            _tmpTrophyType = _cursor.getString(_cursorIndexOfTrophyType);
          }
          final boolean _tmpTrophyEarned;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfTrophyEarned);
          _tmpTrophyEarned = _tmp_1 != 0;
          final Date _tmpDateEarned;
          final Long _tmp_2;
          if (_cursor.isNull(_cursorIndexOfDateEarned)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getLong(_cursorIndexOfDateEarned);
          }
          _tmpDateEarned = __basicTypeConverter.fromTimestamp(_tmp_2);
          final Double _tmpProgressRawValue;
          if (_cursor.isNull(_cursorIndexOfProgressRawValue)) {
            _tmpProgressRawValue = null;
          } else {
            _tmpProgressRawValue = _cursor.getDouble(_cursorIndexOfProgressRawValue);
          }
          final Double _tmpProgressPercentage;
          if (_cursor.isNull(_cursorIndexOfProgressPercentage)) {
            _tmpProgressPercentage = null;
          } else {
            _tmpProgressPercentage = _cursor.getDouble(_cursorIndexOfProgressPercentage);
          }
          final Date _tmpProgressedAt;
          final Long _tmp_3;
          if (_cursor.isNull(_cursorIndexOfProgressedAt)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getLong(_cursorIndexOfProgressedAt);
          }
          _tmpProgressedAt = __basicTypeConverter.fromTimestamp(_tmp_3);
          final boolean _tmpHasProgressStats;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfHasProgressStats);
          _tmpHasProgressStats = _tmp_4 != 0;
          _tmpTrophy = new PSNGameUserTrophyEntity(_tmpId,_tmpTrophyId,_tmpGameId,_tmpHidden,_tmpEarnedRate,_tmpTrophyType,_tmpTrophyEarned,_tmpDateEarned,_tmpProgressRawValue,_tmpProgressPercentage,_tmpProgressedAt,_tmpHasProgressStats);
          final PSNGameTrophyEntity _tmpTrophy_1;
          final String _tmpKey_3;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_3 = null;
          } else {
            _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
          }
          // The detail is null when there is no id or no psngametrophy match.
          if (_tmpKey_3 != null) {
            _tmpTrophy_1 = _collectionTrophy.get(_tmpKey_3);
          } else {
            _tmpTrophy_1 = null;
          }
          final PSNGameDataEntity _tmpGameData;
          final String _tmpKey_4;
          if (_cursor.isNull(_cursorIndexOfGameId)) {
            _tmpKey_4 = null;
          } else {
            _tmpKey_4 = _cursor.getString(_cursorIndexOfGameId);
          }
          if (_tmpKey_4 != null) {
            _tmpGameData = _collectionGameData.get(_tmpKey_4);
          } else {
            _tmpGameData = null;
          }
          final ArrayList<PSNGameImageEntity> _tmpImagesCollection;
          final String _tmpKey_5;
          if (_cursor.isNull(_cursorIndexOfGameId)) {
            _tmpKey_5 = null;
          } else {
            _tmpKey_5 = _cursor.getString(_cursorIndexOfGameId);
          }
          // A non-null gameId maps to its list; a NULL gameId gets a new empty list.
          if (_tmpKey_5 != null) {
            _tmpImagesCollection = _collectionImages.get(_tmpKey_5);
          } else {
            _tmpImagesCollection = new ArrayList<PSNGameImageEntity>();
          }
          // Pairs the row with its relations.
          _item = new PSNTrophyDataEntity(_tmpTrophy,_tmpTrophy_1,_tmpGameData,_tmpImagesCollection);
          _result.add(_item);
        }
        // Commits after the list is built.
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

  // Every row, highest progressPercentage first, whatever its earned status.
  @Override
  public List<PSNTrophyDataEntity> allProgressMadeTrophies(final int limit, final int offset) {
    // Rows with NULL progressPercentage sort last, so with 8 rows having a percentage, limit 5 and
    // offset 5 return three valued rows followed by two NULL ones.
    final String _sql = "SELECT * FROM psngameusertrophy ORDER BY progressPercentage DESC LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // LIMIT at 1 and OFFSET at 2.
    _statement.bindLong(_argIndex, limit);
    _argIndex = 2;
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    // The transaction covers the page and its relation queries.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfTrophyId = CursorUtil.getColumnIndexOrThrow(_cursor, "trophyId");
        final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
        final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
        final int _cursorIndexOfEarnedRate = CursorUtil.getColumnIndexOrThrow(_cursor, "earnedRate");
        final int _cursorIndexOfTrophyType = CursorUtil.getColumnIndexOrThrow(_cursor, "trophyType");
        final int _cursorIndexOfTrophyEarned = CursorUtil.getColumnIndexOrThrow(_cursor, "trophyEarned");
        final int _cursorIndexOfDateEarned = CursorUtil.getColumnIndexOrThrow(_cursor, "dateEarned");
        final int _cursorIndexOfProgressRawValue = CursorUtil.getColumnIndexOrThrow(_cursor, "progressRawValue");
        final int _cursorIndexOfProgressPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "progressPercentage");
        final int _cursorIndexOfProgressedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "progressedAt");
        final int _cursorIndexOfHasProgressStats = CursorUtil.getColumnIndexOrThrow(_cursor, "hasProgressStats");
        final ArrayMap<String, PSNGameTrophyEntity> _collectionTrophy = new ArrayMap<String, PSNGameTrophyEntity>();
        final ArrayMap<String, PSNGameDataEntity> _collectionGameData = new ArrayMap<String, PSNGameDataEntity>();
        final ArrayMap<String, ArrayList<PSNGameImageEntity>> _collectionImages = new ArrayMap<String, ArrayList<PSNGameImageEntity>>();
        // Collects keys from the page rows.
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getString(_cursorIndexOfId);
          }
          if (_tmpKey != null) {
            _collectionTrophy.put(_tmpKey, null);
          }
          final String _tmpKey_1;
          if (_cursor.isNull(_cursorIndexOfGameId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _cursor.getString(_cursorIndexOfGameId);
          }
          if (_tmpKey_1 != null) {
            _collectionGameData.put(_tmpKey_1, null);
          }
          final String _tmpKey_2;
          if (_cursor.isNull(_cursorIndexOfGameId)) {
            _tmpKey_2 = null;
          } else {
            _tmpKey_2 = _cursor.getString(_cursorIndexOfGameId);
          }
          if (_tmpKey_2 != null) {
            if (!_collectionImages.containsKey(_tmpKey_2)) {
              _collectionImages.put(_tmpKey_2, new ArrayList<PSNGameImageEntity>());
            }
          }
        }
        // Rewind for the item pass.
        _cursor.moveToPosition(-1);
        __fetchRelationshippsngametrophyAscomAreaxCoreStorageEntityPsnTrophyPSNGameTrophyEntity(_collectionTrophy);
        __fetchRelationshippsngameAscomAreaxCoreStorageEntityPsnGamePSNGameDataEntity(_collectionGameData);
        __fetchRelationshippsngameimageAscomAreaxCoreStorageEntityPsnGamePSNGameImageEntity(_collectionImages);
        final List<PSNTrophyDataEntity> _result = new ArrayList<PSNTrophyDataEntity>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final PSNTrophyDataEntity _item;
          final PSNGameUserTrophyEntity _tmpTrophy;
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          final int _tmpTrophyId;
          _tmpTrophyId = _cursor.getInt(_cursorIndexOfTrophyId);
          final String _tmpGameId;
          if (_cursor.isNull(_cursorIndexOfGameId)) {
            _tmpGameId = null;
          } else {
            _tmpGameId = _cursor.getString(_cursorIndexOfGameId);
          }
          final boolean _tmpHidden;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfHidden);
          _tmpHidden = _tmp != 0;
          final double _tmpEarnedRate;
          _tmpEarnedRate = _cursor.getDouble(_cursorIndexOfEarnedRate);
          final String _tmpTrophyType;
          if (_cursor.isNull(_cursorIndexOfTrophyType)) {
            _tmpTrophyType = null;
          } else {
            _tmpTrophyType = _cursor.getString(_cursorIndexOfTrophyType);
          }
          final boolean _tmpTrophyEarned;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfTrophyEarned);
          _tmpTrophyEarned = _tmp_1 != 0;
          final Date _tmpDateEarned;
          final Long _tmp_2;
          if (_cursor.isNull(_cursorIndexOfDateEarned)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getLong(_cursorIndexOfDateEarned);
          }
          _tmpDateEarned = __basicTypeConverter.fromTimestamp(_tmp_2);
          final Double _tmpProgressRawValue;
          if (_cursor.isNull(_cursorIndexOfProgressRawValue)) {
            _tmpProgressRawValue = null;
          } else {
            _tmpProgressRawValue = _cursor.getDouble(_cursorIndexOfProgressRawValue);
          }
          final Double _tmpProgressPercentage;
          if (_cursor.isNull(_cursorIndexOfProgressPercentage)) {
            _tmpProgressPercentage = null;
          } else {
            _tmpProgressPercentage = _cursor.getDouble(_cursorIndexOfProgressPercentage);
          }
          final Date _tmpProgressedAt;
          final Long _tmp_3;
          if (_cursor.isNull(_cursorIndexOfProgressedAt)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getLong(_cursorIndexOfProgressedAt);
          }
          _tmpProgressedAt = __basicTypeConverter.fromTimestamp(_tmp_3);
          final boolean _tmpHasProgressStats;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfHasProgressStats);
          _tmpHasProgressStats = _tmp_4 != 0;
          _tmpTrophy = new PSNGameUserTrophyEntity(_tmpId,_tmpTrophyId,_tmpGameId,_tmpHidden,_tmpEarnedRate,_tmpTrophyType,_tmpTrophyEarned,_tmpDateEarned,_tmpProgressRawValue,_tmpProgressPercentage,_tmpProgressedAt,_tmpHasProgressStats);
          final PSNGameTrophyEntity _tmpTrophy_1;
          final String _tmpKey_3;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_3 = null;
          } else {
            _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
          }
          // Detail from the trophy map, or null.
          if (_tmpKey_3 != null) {
            _tmpTrophy_1 = _collectionTrophy.get(_tmpKey_3);
          } else {
            _tmpTrophy_1 = null;
          }
          final PSNGameDataEntity _tmpGameData;
          final String _tmpKey_4;
          if (_cursor.isNull(_cursorIndexOfGameId)) {
            _tmpKey_4 = null;
          } else {
            _tmpKey_4 = _cursor.getString(_cursorIndexOfGameId);
          }
          if (_tmpKey_4 != null) {
            _tmpGameData = _collectionGameData.get(_tmpKey_4);
          } else {
            _tmpGameData = null;
          }
          final ArrayList<PSNGameImageEntity> _tmpImagesCollection;
          final String _tmpKey_5;
          if (_cursor.isNull(_cursorIndexOfGameId)) {
            _tmpKey_5 = null;
          } else {
            _tmpKey_5 = _cursor.getString(_cursorIndexOfGameId);
          }
          // The per-game image list, shared across that game's rows.
          if (_tmpKey_5 != null) {
            _tmpImagesCollection = _collectionImages.get(_tmpKey_5);
          } else {
            _tmpImagesCollection = new ArrayList<PSNGameImageEntity>();
          }
          // Items in descending percentage order.
          _item = new PSNTrophyDataEntity(_tmpTrophy,_tmpTrophy_1,_tmpGameData,_tmpImagesCollection);
          _result.add(_item);
        }
        // Commits after the page is complete.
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

  // Every row with the given trophyType and earned value, joined with its relations, with no ORDER
  // BY and no paging.
  @Override
  public List<PSNTrophyDataEntity> trophiesOfType(@NonNull final String type, final int earned) {
    // There is no LIMIT, so the whole matching set is loaded. The fetch helpers may then receive
    // more keys than the bind cap, and they split such key sets into batches.
    final String _sql = "SELECT * FROM psngameusertrophy WHERE trophyType = ? AND trophyEarned = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null type would bind NULL, and trophyType = NULL matches nothing, so the result would be
    // empty.
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    _argIndex = 2;
    // earned is bound second, after type, to match the placeholder order.
    _statement.bindLong(_argIndex, earned);
    __db.assertNotSuspendingTransaction();
    // The transaction covers the unbounded query and every relation batch.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfTrophyId = CursorUtil.getColumnIndexOrThrow(_cursor, "trophyId");
        final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
        final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
        final int _cursorIndexOfEarnedRate = CursorUtil.getColumnIndexOrThrow(_cursor, "earnedRate");
        final int _cursorIndexOfTrophyType = CursorUtil.getColumnIndexOrThrow(_cursor, "trophyType");
        final int _cursorIndexOfTrophyEarned = CursorUtil.getColumnIndexOrThrow(_cursor, "trophyEarned");
        final int _cursorIndexOfDateEarned = CursorUtil.getColumnIndexOrThrow(_cursor, "dateEarned");
        final int _cursorIndexOfProgressRawValue = CursorUtil.getColumnIndexOrThrow(_cursor, "progressRawValue");
        final int _cursorIndexOfProgressPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "progressPercentage");
        final int _cursorIndexOfProgressedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "progressedAt");
        final int _cursorIndexOfHasProgressStats = CursorUtil.getColumnIndexOrThrow(_cursor, "hasProgressStats");
        final ArrayMap<String, PSNGameTrophyEntity> _collectionTrophy = new ArrayMap<String, PSNGameTrophyEntity>();
        final ArrayMap<String, PSNGameDataEntity> _collectionGameData = new ArrayMap<String, PSNGameDataEntity>();
        final ArrayMap<String, ArrayList<PSNGameImageEntity>> _collectionImages = new ArrayMap<String, ArrayList<PSNGameImageEntity>>();
        // Key pass over all matching rows, not just a page.
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getString(_cursorIndexOfId);
          }
          if (_tmpKey != null) {
            _collectionTrophy.put(_tmpKey, null);
          }
          final String _tmpKey_1;
          if (_cursor.isNull(_cursorIndexOfGameId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _cursor.getString(_cursorIndexOfGameId);
          }
          if (_tmpKey_1 != null) {
            _collectionGameData.put(_tmpKey_1, null);
          }
          final String _tmpKey_2;
          if (_cursor.isNull(_cursorIndexOfGameId)) {
            _tmpKey_2 = null;
          } else {
            _tmpKey_2 = _cursor.getString(_cursorIndexOfGameId);
          }
          if (_tmpKey_2 != null) {
            if (!_collectionImages.containsKey(_tmpKey_2)) {
              _collectionImages.put(_tmpKey_2, new ArrayList<PSNGameImageEntity>());
            }
          }
        }
        // Rewind before building items.
        _cursor.moveToPosition(-1);
        __fetchRelationshippsngametrophyAscomAreaxCoreStorageEntityPsnTrophyPSNGameTrophyEntity(_collectionTrophy);
        __fetchRelationshippsngameAscomAreaxCoreStorageEntityPsnGamePSNGameDataEntity(_collectionGameData);
        __fetchRelationshippsngameimageAscomAreaxCoreStorageEntityPsnGamePSNGameImageEntity(_collectionImages);
        final List<PSNTrophyDataEntity> _result = new ArrayList<PSNTrophyDataEntity>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final PSNTrophyDataEntity _item;
          final PSNGameUserTrophyEntity _tmpTrophy;
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          final int _tmpTrophyId;
          _tmpTrophyId = _cursor.getInt(_cursorIndexOfTrophyId);
          final String _tmpGameId;
          if (_cursor.isNull(_cursorIndexOfGameId)) {
            _tmpGameId = null;
          } else {
            _tmpGameId = _cursor.getString(_cursorIndexOfGameId);
          }
          final boolean _tmpHidden;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfHidden);
          _tmpHidden = _tmp != 0;
          final double _tmpEarnedRate;
          _tmpEarnedRate = _cursor.getDouble(_cursorIndexOfEarnedRate);
          final String _tmpTrophyType;
          if (_cursor.isNull(_cursorIndexOfTrophyType)) {
            _tmpTrophyType = null;
          } else {
            _tmpTrophyType = _cursor.getString(_cursorIndexOfTrophyType);
          }
          final boolean _tmpTrophyEarned;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfTrophyEarned);
          _tmpTrophyEarned = _tmp_1 != 0;
          final Date _tmpDateEarned;
          final Long _tmp_2;
          if (_cursor.isNull(_cursorIndexOfDateEarned)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getLong(_cursorIndexOfDateEarned);
          }
          _tmpDateEarned = __basicTypeConverter.fromTimestamp(_tmp_2);
          final Double _tmpProgressRawValue;
          if (_cursor.isNull(_cursorIndexOfProgressRawValue)) {
            _tmpProgressRawValue = null;
          } else {
            _tmpProgressRawValue = _cursor.getDouble(_cursorIndexOfProgressRawValue);
          }
          final Double _tmpProgressPercentage;
          if (_cursor.isNull(_cursorIndexOfProgressPercentage)) {
            _tmpProgressPercentage = null;
          } else {
            _tmpProgressPercentage = _cursor.getDouble(_cursorIndexOfProgressPercentage);
          }
          final Date _tmpProgressedAt;
          final Long _tmp_3;
          if (_cursor.isNull(_cursorIndexOfProgressedAt)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getLong(_cursorIndexOfProgressedAt);
          }
          _tmpProgressedAt = __basicTypeConverter.fromTimestamp(_tmp_3);
          final boolean _tmpHasProgressStats;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfHasProgressStats);
          _tmpHasProgressStats = _tmp_4 != 0;
          _tmpTrophy = new PSNGameUserTrophyEntity(_tmpId,_tmpTrophyId,_tmpGameId,_tmpHidden,_tmpEarnedRate,_tmpTrophyType,_tmpTrophyEarned,_tmpDateEarned,_tmpProgressRawValue,_tmpProgressPercentage,_tmpProgressedAt,_tmpHasProgressStats);
          final PSNGameTrophyEntity _tmpTrophy_1;
          final String _tmpKey_3;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_3 = null;
          } else {
            _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
          }
          // Detail by id, or null.
          if (_tmpKey_3 != null) {
            _tmpTrophy_1 = _collectionTrophy.get(_tmpKey_3);
          } else {
            _tmpTrophy_1 = null;
          }
          final PSNGameDataEntity _tmpGameData;
          final String _tmpKey_4;
          if (_cursor.isNull(_cursorIndexOfGameId)) {
            _tmpKey_4 = null;
          } else {
            _tmpKey_4 = _cursor.getString(_cursorIndexOfGameId);
          }
          if (_tmpKey_4 != null) {
            _tmpGameData = _collectionGameData.get(_tmpKey_4);
          } else {
            _tmpGameData = null;
          }
          final ArrayList<PSNGameImageEntity> _tmpImagesCollection;
          final String _tmpKey_5;
          if (_cursor.isNull(_cursorIndexOfGameId)) {
            _tmpKey_5 = null;
          } else {
            _tmpKey_5 = _cursor.getString(_cursorIndexOfGameId);
          }
          // Image list from the map for a known gameId.
          if (_tmpKey_5 != null) {
            _tmpImagesCollection = _collectionImages.get(_tmpKey_5);
          } else {
            _tmpImagesCollection = new ArrayList<PSNGameImageEntity>();
          }
          // Items follow the cursor's order, which this SQL leaves undefined.
          _item = new PSNTrophyDataEntity(_tmpTrophy,_tmpTrophy_1,_tmpGameData,_tmpImagesCollection);
          _result.add(_item);
        }
        // Commits once all matching rows are built.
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

  // Suspending read of the whole table as plain entities, with no relation data and no
  // transaction.
  @Override
  public Object allTrophies(final Continuation<? super List<PSNGameUserTrophyEntity>> $completion) {
    final String _sql = "SELECT * FROM psngameusertrophy";
    // Acquired here, outside the callable, and released inside the callable's finally, so the
    // query object stays alive until the suspended work finishes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The same signal is passed to CoroutinesRoom and to the query, so cancelling the calling
    // coroutine can stop a running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag runs the callable without a transaction, which suits a single read.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PSNGameUserTrophyEntity>>() {
      @Override
      @NonNull
      public List<PSNGameUserTrophyEntity> call() throws Exception {
        // Queries with the cancellation signal and without a cursor copy.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTrophyId = CursorUtil.getColumnIndexOrThrow(_cursor, "trophyId");
          final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
          final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
          final int _cursorIndexOfEarnedRate = CursorUtil.getColumnIndexOrThrow(_cursor, "earnedRate");
          final int _cursorIndexOfTrophyType = CursorUtil.getColumnIndexOrThrow(_cursor, "trophyType");
          final int _cursorIndexOfTrophyEarned = CursorUtil.getColumnIndexOrThrow(_cursor, "trophyEarned");
          final int _cursorIndexOfDateEarned = CursorUtil.getColumnIndexOrThrow(_cursor, "dateEarned");
          final int _cursorIndexOfProgressRawValue = CursorUtil.getColumnIndexOrThrow(_cursor, "progressRawValue");
          final int _cursorIndexOfProgressPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "progressPercentage");
          final int _cursorIndexOfProgressedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "progressedAt");
          final int _cursorIndexOfHasProgressStats = CursorUtil.getColumnIndexOrThrow(_cursor, "hasProgressStats");
          // Capacity matches the row count, so the list does not resize.
          final List<PSNGameUserTrophyEntity> _result = new ArrayList<PSNGameUserTrophyEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PSNGameUserTrophyEntity _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final int _tmpTrophyId;
            _tmpTrophyId = _cursor.getInt(_cursorIndexOfTrophyId);
            final String _tmpGameId;
            if (_cursor.isNull(_cursorIndexOfGameId)) {
              _tmpGameId = null;
            } else {
              _tmpGameId = _cursor.getString(_cursorIndexOfGameId);
            }
            final boolean _tmpHidden;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHidden);
            _tmpHidden = _tmp != 0;
            final double _tmpEarnedRate;
            _tmpEarnedRate = _cursor.getDouble(_cursorIndexOfEarnedRate);
            final String _tmpTrophyType;
            if (_cursor.isNull(_cursorIndexOfTrophyType)) {
              _tmpTrophyType = null;
            } else {
              _tmpTrophyType = _cursor.getString(_cursorIndexOfTrophyType);
            }
            final boolean _tmpTrophyEarned;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfTrophyEarned);
            _tmpTrophyEarned = _tmp_1 != 0;
            final Date _tmpDateEarned;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfDateEarned)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfDateEarned);
            }
            _tmpDateEarned = __basicTypeConverter.fromTimestamp(_tmp_2);
            final Double _tmpProgressRawValue;
            if (_cursor.isNull(_cursorIndexOfProgressRawValue)) {
              _tmpProgressRawValue = null;
            } else {
              _tmpProgressRawValue = _cursor.getDouble(_cursorIndexOfProgressRawValue);
            }
            final Double _tmpProgressPercentage;
            if (_cursor.isNull(_cursorIndexOfProgressPercentage)) {
              _tmpProgressPercentage = null;
            } else {
              _tmpProgressPercentage = _cursor.getDouble(_cursorIndexOfProgressPercentage);
            }
            final Date _tmpProgressedAt;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfProgressedAt)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfProgressedAt);
            }
            _tmpProgressedAt = __basicTypeConverter.fromTimestamp(_tmp_3);
            final boolean _tmpHasProgressStats;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfHasProgressStats);
            _tmpHasProgressStats = _tmp_4 != 0;
            // Builds each entity with the same positional argument order as the other readers.
            _item = new PSNGameUserTrophyEntity(_tmpId,_tmpTrophyId,_tmpGameId,_tmpHidden,_tmpEarnedRate,_tmpTrophyType,_tmpTrophyEarned,_tmpDateEarned,_tmpProgressRawValue,_tmpProgressPercentage,_tmpProgressedAt,_tmpHasProgressStats);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closes the cursor, then returns the query object to the pool, on every path.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns an empty list; the only converter used here, __basicTypeConverter, is constructed by
  // this class itself.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Fills _map in place: each id key gets the psngametrophy row with that id, and stays null where
  // no such row exists. Callers pass maps whose keys were gathered from one set of
  // psngameusertrophy rows.
  private void __fetchRelationshippsngametrophyAscomAreaxCoreStorageEntityPsnTrophyPSNGameTrophyEntity(
      @NonNull final ArrayMap<String, PSNGameTrophyEntity> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // With no keys there is no query, so an empty page returns here without building an IN list
    // with no placeholders.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Above the library's bind cap of 999, the keys are split into batches, this method runs once
    // per batch, and the results are copied back into _map. For example, 2500 keys run three
    // queries of 999, 999 and 502 keys.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchArrayMap(_map, false, (map) -> {
        __fetchRelationshippsngametrophyAscomAreaxCoreStorageEntityPsnTrophyPSNGameTrophyEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    // Builds an IN list with one placeholder per key; three keys give IN (?,?,?).
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`trophyId`,`gameId`,`hidden`,`trophyType`,`trophyName`,`trophyDetail`,`trophyIconUrl`,`trophyGroupId` FROM `psngametrophy` WHERE `id` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // No fixed arguments come before the keys, so the argument count equals the key count.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys bind in key-set iteration order to placeholders 1 to n; the order does not change which
    // rows IN matches.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Runs inside whatever transaction the caller opened, with no cursor copy and no cancellation.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // The key column is found by name; if it were missing, the method returns and every key
      // keeps its null value.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed positions follow the SELECT column list, from id at 0 to trophyGroupId at 8.
      // Reordering the SELECT without updating these constants would read the wrong columns.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfTrophyId = 1;
      final int _cursorIndexOfGameId = 2;
      final int _cursorIndexOfHidden = 3;
      final int _cursorIndexOfTrophyType = 4;
      final int _cursorIndexOfTrophyName = 5;
      final int _cursorIndexOfTrophyDetail = 6;
      final int _cursorIndexOfTrophyIconUrl = 7;
      final int _cursorIndexOfTrophyGroupId = 8;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_itemKeyIndex);
        }
        // A row whose id was not requested is ignored; the IN clause already excludes such rows,
        // so this is a guard.
        if (_tmpKey != null) {
          if (_map.containsKey(_tmpKey)) {
            final PSNGameTrophyEntity _item_1;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final int _tmpTrophyId;
            _tmpTrophyId = _cursor.getInt(_cursorIndexOfTrophyId);
            final String _tmpGameId;
            if (_cursor.isNull(_cursorIndexOfGameId)) {
              _tmpGameId = null;
            } else {
              _tmpGameId = _cursor.getString(_cursorIndexOfGameId);
            }
            final boolean _tmpHidden;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHidden);
            _tmpHidden = _tmp != 0;
            final String _tmpTrophyType;
            if (_cursor.isNull(_cursorIndexOfTrophyType)) {
              _tmpTrophyType = null;
            } else {
              _tmpTrophyType = _cursor.getString(_cursorIndexOfTrophyType);
            }
            final String _tmpTrophyName;
            if (_cursor.isNull(_cursorIndexOfTrophyName)) {
              _tmpTrophyName = null;
            } else {
              _tmpTrophyName = _cursor.getString(_cursorIndexOfTrophyName);
            }
            final String _tmpTrophyDetail;
            if (_cursor.isNull(_cursorIndexOfTrophyDetail)) {
              _tmpTrophyDetail = null;
            } else {
              _tmpTrophyDetail = _cursor.getString(_cursorIndexOfTrophyDetail);
            }
            final String _tmpTrophyIconUrl;
            if (_cursor.isNull(_cursorIndexOfTrophyIconUrl)) {
              _tmpTrophyIconUrl = null;
            } else {
              _tmpTrophyIconUrl = _cursor.getString(_cursorIndexOfTrophyIconUrl);
            }
            final String _tmpTrophyGroupId;
            if (_cursor.isNull(_cursorIndexOfTrophyGroupId)) {
              _tmpTrophyGroupId = null;
            } else {
              _tmpTrophyGroupId = _cursor.getString(_cursorIndexOfTrophyGroupId);
            }
            // Nine values in constructor order; psngametrophy has no earnedRate or progress
            // columns, so none are read.
            _item_1 = new PSNGameTrophyEntity(_tmpId,_tmpTrophyId,_tmpGameId,_tmpHidden,_tmpTrophyType,_tmpTrophyName,_tmpTrophyDetail,_tmpTrophyIconUrl,_tmpTrophyGroupId);
            // Replaces the null placeholder for this key; if two rows shared one id, the later row
            // would win.
            _map.put(_tmpKey, _item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Same scheme keyed by gameId: each key gets its psngame row, or stays null.
  private void __fetchRelationshippsngameAscomAreaxCoreStorageEntityPsnGamePSNGameDataEntity(
      @NonNull final ArrayMap<String, PSNGameDataEntity> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Batches above the bind cap exactly as the psngametrophy helper does; the false flag tells
    // the batching helper that the values are single entities, not lists.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchArrayMap(_map, false, (map) -> {
        __fetchRelationshippsngameAscomAreaxCoreStorageEntityPsnGamePSNGameDataEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Seven psngame columns, read by position below.
    _stringBuilder.append("SELECT `id`,`hasTrophyGroups`,`detail`,`name`,`platform`,`iconUrl`,`lastUpdatedDateTime` FROM `psngame` WHERE `id` IN (");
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
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Positions 0 to 6 follow the SELECT; lastUpdatedDateTime, at 6, goes through the converter.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfHasTrophyGroups = 1;
      final int _cursorIndexOfDetail = 2;
      final int _cursorIndexOfName = 3;
      final int _cursorIndexOfPlatform = 4;
      final int _cursorIndexOfIconUrl = 5;
      final int _cursorIndexOfLastUpdatedDateTime = 6;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_itemKeyIndex);
        }
        if (_tmpKey != null) {
          if (_map.containsKey(_tmpKey)) {
            final PSNGameDataEntity _item_1;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            // hasTrophyGroups is stored as an integer, and any non-zero value reads as true.
            final boolean _tmpHasTrophyGroups;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHasTrophyGroups);
            _tmpHasTrophyGroups = _tmp != 0;
            final String _tmpDetail;
            if (_cursor.isNull(_cursorIndexOfDetail)) {
              _tmpDetail = null;
            } else {
              _tmpDetail = _cursor.getString(_cursorIndexOfDetail);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpPlatform;
            if (_cursor.isNull(_cursorIndexOfPlatform)) {
              _tmpPlatform = null;
            } else {
              _tmpPlatform = _cursor.getString(_cursorIndexOfPlatform);
            }
            final String _tmpIconUrl;
            if (_cursor.isNull(_cursorIndexOfIconUrl)) {
              _tmpIconUrl = null;
            } else {
              _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
            }
            final Date _tmpLastUpdatedDateTime;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfLastUpdatedDateTime)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfLastUpdatedDateTime);
            }
            // A NULL column hands null to the converter, and the converter's result becomes the
            // field.
            _tmpLastUpdatedDateTime = __basicTypeConverter.fromTimestamp(_tmp_1);
            _item_1 = new PSNGameDataEntity(_tmpId,_tmpHasTrophyGroups,_tmpDetail,_tmpName,_tmpPlatform,_tmpIconUrl,_tmpLastUpdatedDateTime);
            // Overwrites the null placeholder, so each game key ends with one entity.
            _map.put(_tmpKey, _item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Appends each psngameimage row to the list already stored under its gameId. The lists start
  // empty, so a game with no images keeps an empty list.
  private void __fetchRelationshippsngameimageAscomAreaxCoreStorageEntityPsnGamePSNGameImageEntity(
      @NonNull final ArrayMap<String, ArrayList<PSNGameImageEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // The true flag tells the batching helper that the values are lists, so the batches share
      // the caller's list objects and every append lands in _map directly.
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshippsngameimageAscomAreaxCoreStorageEntityPsnGamePSNGameImageEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects by gameId, not id; one game can return many rows, and each row is appended.
    _stringBuilder.append("SELECT `gameId`,`titleId`,`type`,`url` FROM `psngameimage` WHERE `gameId` IN (");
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
      // The key column here is gameId; if it were missing, every list would stay empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "gameId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfGameId = 0;
      final int _cursorIndexOfTitleId = 1;
      final int _cursorIndexOfType = 2;
      final int _cursorIndexOfUrl = 3;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_itemKeyIndex);
        }
        if (_tmpKey != null) {
          // Fetched with get because the value is the list to append to; null would mean the key
          // was never requested.
          final ArrayList<PSNGameImageEntity> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final PSNGameImageEntity _item_1;
            final String _tmpGameId;
            if (_cursor.isNull(_cursorIndexOfGameId)) {
              _tmpGameId = null;
            } else {
              _tmpGameId = _cursor.getString(_cursorIndexOfGameId);
            }
            final String _tmpTitleId;
            if (_cursor.isNull(_cursorIndexOfTitleId)) {
              _tmpTitleId = null;
            } else {
              _tmpTitleId = _cursor.getString(_cursorIndexOfTitleId);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            _item_1 = new PSNGameImageEntity(_tmpGameId,_tmpTitleId,_tmpType,_tmpUrl);
            // Rows are appended in cursor order. The SQL has no ORDER BY, so the order of images
            // within a game is not fixed.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
