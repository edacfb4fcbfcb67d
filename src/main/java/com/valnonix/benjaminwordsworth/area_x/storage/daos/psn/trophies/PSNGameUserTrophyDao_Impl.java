/*
 * Stores and reads per-user trophy rows in the psngameusertrophy table and joins them with their
 * trophy definition, game record and game images. Writes go through adapters built once in the
 * constructor; each one binds an entity's twelve fields by position, in the same column order that
 * the row readers use. The suspend write methods and allTrophies hand their work to
 * CoroutinesRoom, while trophiesWithGameId and the four paged or filtered queries run on the
 * calling thread. The PSNTrophyData queries read their rows in two passes: the first collects
 * keys, three fetch helpers fill keyed maps from psngametrophy, psngame and psngameimage, and the
 * second pass builds each result from the row plus those maps. That whole sequence runs inside one
 * transaction, so every read sees the same data.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.daos.psn.trophies;

import android.database.Cursor;
import android.os.CancellationSignal;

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

import com.valnonix.benjaminwordsworth.area_x.enums.psn.PSNTrophyType;
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNGameData;
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNGameImage;
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.trophies.PSNGameTrophy;
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.trophies.PSNGameUserTrophy;
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.trophies.PSNTrophyData;
import com.valnonix.benjaminwordsworth.area_x.storage.typeconverters.BasicTypeConverter;
import com.valnonix.benjaminwordsworth.area_x.storage.typeconverters.PSNTypeConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The unchecked warning this suppresses comes from the (Map<...>) casts in the relation helpers,
 * where a chunk map is copied back into the caller's map with putAll.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PSNGameUserTrophyDao_Impl implements PSNGameUserTrophyDao {
  // The one database handle used by every adapter, shared statement, query and transaction in this
  // class.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by insert and insertTrophies, so both write rows the
  // same way.
  private final EntityInsertionAdapter<PSNGameUserTrophy> __insertionAdapterOfPSNGameUserTrophy;

  // One converter instance serves both directions: fromTrophyType when binding writes and
  // toTrophyType when reading rows back, including rows read by the psngametrophy helper.
  private final PSNTypeConverter __pSNTypeConverter = new PSNTypeConverter();

  // Turns Date fields into nullable Long timestamps for binding and turns them back into Date when
  // reading, for dateEarned, progressedAt and the game's lastUpdatedDateTime.
  private final BasicTypeConverter __basicTypeConverter = new BasicTypeConverter();

  // Matches rows by id alone, so only the id of each entity passed to delete affects which row
  // goes.
  private final EntityDeletionOrUpdateAdapter<PSNGameUserTrophy> __deletionAdapterOfPSNGameUserTrophy;

  // Rewrites every column of the row whose id matches the entity's own id.
  private final EntityDeletionOrUpdateAdapter<PSNGameUserTrophy> __updateAdapterOfPSNGameUserTrophy;

  // One reusable DELETE statement with no arguments; deleteAll must acquire it and give it back
  // after each use.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PSNGameUserTrophyDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binding positions 1 to 12 follow the column list in createQuery exactly; adding or
    // reordering a column means changing both places and every row reader below.
    this.__insertionAdapterOfPSNGameUserTrophy = new EntityInsertionAdapter<PSNGameUserTrophy>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a new row that collides on a key does not fail: the old row is deleted
        // and the new one written, so inserting the same trophy twice leaves the second copy.
        return "INSERT OR REPLACE INTO `psngameusertrophy` (`id`,`trophyId`,`gameId`,`hidden`,`earnedRate`,`trophyType`,`trophyEarned`,`dateEarned`,`progressRawValue`,`progressPercentage`,`progressedAt`,`hasProgressStats`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PSNGameUserTrophy value) {
        // A null id is stored as SQL NULL, not as an empty string.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        // trophyId is a primitive int, so it is bound with no null check.
        stmt.bindLong(2, value.getTrophyId());
        if (value.getGameId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGameId());
        }
        final int _tmp;
        // SQLite has no boolean type, so true is stored as 1 and false as 0; the readers turn any
        // non-zero value back into true.
        _tmp = value.getHidden() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        // earnedRate is a primitive double and always gets a value; rarestTrophies and
        // easiestTrophies sort on it.
        stmt.bindDouble(5, value.getEarnedRate());
        final String _tmp_1;
        // The trophy type is stored as whatever string fromTrophyType returns, and a null from the
        // converter becomes SQL NULL; trophiesOfType compares against that same string form.
        _tmp_1 = __pSNTypeConverter.fromTrophyType(value.getTrophyType());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        final int _tmp_2;
        _tmp_2 = value.getTrophyEarned() ? 1 : 0;
        stmt.bindLong(7, _tmp_2);
        final Long _tmp_3;
        // The earned date is stored as the Long from dateToTimestamp, and a null Long becomes
        // NULL. The ordering in mostRecentTrophies and earliestTrophies depends on this number.
        _tmp_3 = __basicTypeConverter.dateToTimestamp(value.getDateEarned());
        if (_tmp_3 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_3);
        }
        // The progress values are boxed Double, so null must be checked before unboxing; without
        // the check a null would throw while binding.
        if (value.getProgressRawValue() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindDouble(9, value.getProgressRawValue());
        }
        if (value.getProgressPercentage() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindDouble(10, value.getProgressPercentage());
        }
        final Long _tmp_4;
        // progressedAt takes the same Date to Long path as dateEarned, with NULL when the
        // converter yields null.
        _tmp_4 = __basicTypeConverter.dateToTimestamp(value.getProgressedAt());
        if (_tmp_4 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_4);
        }
        final int _tmp_5;
        // Stored as 1 or 0 like the other booleans.
        _tmp_5 = value.getHasProgressStats() ? 1 : 0;
        stmt.bindLong(12, _tmp_5);
      }
    };
    // The DELETE binds only the id at position 1; the other fields of the entity are ignored.
    this.__deletionAdapterOfPSNGameUserTrophy = new EntityDeletionOrUpdateAdapter<PSNGameUserTrophy>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `psngameusertrophy` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PSNGameUserTrophy value) {
        // With a null id this binds NULL, and id = NULL is never true in SQL, so no row is
        // deleted.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    // The UPDATE binds thirteen values: the twelve new column values, then the id again for the
    // WHERE clause.
    this.__updateAdapterOfPSNGameUserTrophy = new EntityDeletionOrUpdateAdapter<PSNGameUserTrophy>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT means a constraint failure in the update raises an error and undoes this
        // statement instead of replacing other rows. A row whose id does not exist is left
        // untouched and no row is added.
        return "UPDATE OR ABORT `psngameusertrophy` SET `id` = ?,`trophyId` = ?,`gameId` = ?,`hidden` = ?,`earnedRate` = ?,`trophyType` = ?,`trophyEarned` = ?,`dateEarned` = ?,`progressRawValue` = ?,`progressPercentage` = ?,`progressedAt` = ?,`hasProgressStats` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PSNGameUserTrophy value) {
        // Positions 1 to 12 repeat the insert bindings; a change to one adapter must be made in
        // the other.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        stmt.bindLong(2, value.getTrophyId());
        if (value.getGameId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGameId());
        }
        final int _tmp;
        _tmp = value.getHidden() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        stmt.bindDouble(5, value.getEarnedRate());
        final String _tmp_1;
        _tmp_1 = __pSNTypeConverter.fromTrophyType(value.getTrophyType());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        final int _tmp_2;
        _tmp_2 = value.getTrophyEarned() ? 1 : 0;
        stmt.bindLong(7, _tmp_2);
        final Long _tmp_3;
        _tmp_3 = __basicTypeConverter.dateToTimestamp(value.getDateEarned());
        if (_tmp_3 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_3);
        }
        if (value.getProgressRawValue() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindDouble(9, value.getProgressRawValue());
        }
        if (value.getProgressPercentage() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindDouble(10, value.getProgressPercentage());
        }
        final Long _tmp_4;
        _tmp_4 = __basicTypeConverter.dateToTimestamp(value.getProgressedAt());
        if (_tmp_4 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_4);
        }
        final int _tmp_5;
        _tmp_5 = value.getHasProgressStats() ? 1 : 0;
        stmt.bindLong(12, _tmp_5);
        // Position 13 is the WHERE key. It is the same id as position 1, so an update can change
        // any column except which row it hits; to move a row to a new id, delete and insert it.
        if (value.getId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getId());
        }
      }
    };
    // A shared statement is compiled once and handed out by acquire; release makes it reusable for
    // the next deleteAll.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause every row in the table goes, and other tables such as psngametrophy
        // are left alone.
        final String _query = "DELETE FROM psngameusertrophy";
        return _query;
      }
    };
  }

  // The Continuation parameter and Object return are the Java form of a Kotlin suspend function;
  // the Unit result reaches the caller through $completion. The whole array is written in one
  // transaction, so a failure partway rolls back all of it.
  @Override
  public Object insert(final PSNGameUserTrophy[] entity,
      final Continuation<? super Unit> $completion) {
    // The true flag tells CoroutinesRoom that this work runs in a transaction, so the callable
    // runs on the library's transaction executor instead of the caller's thread.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Each transaction opened here must be closed by endTransaction in the finally block, or
        // the database stays locked to this thread.
        __db.beginTransaction();
        try {
          // Each entity goes through the INSERT OR REPLACE statement, so a duplicate key within
          // the array leaves the last copy.
          __insertionAdapterOfPSNGameUserTrophy.insert(entity);
          // Marking success before endTransaction is what commits; if insert throws, this line is
          // skipped and endTransaction rolls back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Does the same work as insert but takes a List; an empty list opens and commits a transaction
  // that writes nothing.
  @Override
  public Object insertTrophies(final List<PSNGameUserTrophy> trophies,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Uses the same insertion adapter as insert, so the replace-on-conflict rule holds here
          // too.
          __insertionAdapterOfPSNGameUserTrophy.insert(trophies);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deletes each entity by id inside one transaction; entities with no matching row are skipped
  // without error.
  @Override
  public Object delete(final PSNGameUserTrophy[] entity,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple binds and runs the DELETE once per entity; the count of affected rows
          // it returns is dropped here.
          __deletionAdapterOfPSNGameUserTrophy.handleMultiple(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Rewrites each given entity's row in one transaction; if any update fails, all of them roll
  // back.
  @Override
  public Object update(final PSNGameUserTrophy[] entity,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // As with delete, the number of rows changed is dropped, so the caller cannot tell if an
          // id was missing.
          __updateAdapterOfPSNGameUserTrophy.handleMultiple(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Empties the psngameusertrophy table in one transaction.
  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is taken before the transaction begins, and the finally block gives it
        // back even if the DELETE throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns how many rows were removed; that count is not passed back
          // to the caller.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Release comes after endTransaction so the statement goes back to the shared pool only
          // once the transaction is closed.
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  // A blocking query for every user trophy of one game, returned in whatever order SQLite gives
  // them since there is no ORDER BY; no relations are loaded.
  @Override
  public List<PSNGameUserTrophy> trophiesWithGameId(final String gameId) {
    final String _sql = "SELECT * FROM psngameusertrophy WHERE gameId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null gameId binds NULL, and gameId = NULL is never true, so null returns an empty list
    // rather than the rows with no game.
    if (gameId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, gameId);
    }
    // This throws if called from a coroutine that holds a suspending transaction, where a blocking
    // read on this thread could deadlock.
    __db.assertNotSuspendingTransaction();
    // The false flag skips the cursor copy, and the null signal means this read cannot be
    // cancelled once it has started.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so SELECT * keeps working if the table's column order
      // changes; a missing column throws IllegalArgumentException right away.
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
      // getCount sizes the list to the number of rows, so it does not grow while it fills.
      final List<PSNGameUserTrophy> _result = new ArrayList<PSNGameUserTrophy>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PSNGameUserTrophy _item;
        final String _tmpId;
        // Nullable text columns are checked with isNull first, so SQL NULL becomes Java null and
        // not an empty string.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final int _tmpTrophyId;
        // The primitive columns (trophyId, hidden, earnedRate, trophyEarned, hasProgressStats) are
        // read with no null check.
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
        // Any stored value other than 0 becomes true, so a stray 2 would read as true.
        _tmpHidden = _tmp != 0;
        final double _tmpEarnedRate;
        _tmpEarnedRate = _cursor.getDouble(_cursorIndexOfEarnedRate);
        final PSNTrophyType _tmpTrophyType;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTrophyType)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfTrophyType);
        }
        // The stored string or null goes through toTrophyType; how an unknown string maps is up to
        // that converter.
        _tmpTrophyType = __pSNTypeConverter.toTrophyType(_tmp_1);
        final boolean _tmpTrophyEarned;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfTrophyEarned);
        _tmpTrophyEarned = _tmp_2 != 0;
        final Date _tmpDateEarned;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfDateEarned)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfDateEarned);
        }
        // A NULL timestamp becomes a null Long, which fromTimestamp turns back into a Date or
        // null.
        _tmpDateEarned = __basicTypeConverter.fromTimestamp(_tmp_3);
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
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfProgressedAt)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfProgressedAt);
        }
        _tmpProgressedAt = __basicTypeConverter.fromTimestamp(_tmp_4);
        final boolean _tmpHasProgressStats;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfHasProgressStats);
        _tmpHasProgressStats = _tmp_5 != 0;
        // Constructor arguments follow the table's column order, the same twelve fields the insert
        // adapter binds.
        _item = new PSNGameUserTrophy(_tmpId,_tmpTrophyId,_tmpGameId,_tmpHidden,_tmpEarnedRate,_tmpTrophyType,_tmpTrophyEarned,_tmpDateEarned,_tmpProgressRawValue,_tmpProgressPercentage,_tmpProgressedAt,_tmpHasProgressStats);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query object returned to its pool in finally, so an exception
      // during mapping leaks neither.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one page of user trophies, newest earned first, each with its trophy definition, game
  // and images. Like the other PSNTrophyData queries it blocks the caller and wraps the main read
  // and the relation reads in one transaction.
  @Override
  public List<PSNTrophyData> mostRecentTrophies(final int pageSize, final int offset,
      final int earned) {
    // SQLite sorts NULL below every value, so in this DESC order rows with no dateEarned come
    // last. For earned = 1, pageSize = 20 and offset = 40, the result is at most 20 rows: the 41st
    // to 60th newest earned trophies.
    final String _sql = "SELECT * FROM psngameusertrophy WHERE trophyEarned = ? ORDER BY dateEarned DESC LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // earned is compared to the stored 0 or 1, so callers pass 1 for earned trophies and 0 for
    // unearned ones; since this DAO writes only 0 or 1, a value such as 2 matches nothing.
    _statement.bindLong(_argIndex, earned);
    _argIndex = 2;
    // LIMIT takes pageSize as given; in SQLite a negative limit means no limit, so -1 returns
    // every row from the offset on.
    _statement.bindLong(_argIndex, pageSize);
    _argIndex = 3;
    _statement.bindLong(_argIndex, offset);
    // The blocking read must not run inside a suspending transaction, so this check comes before
    // beginTransaction.
    __db.assertNotSuspendingTransaction();
    // The transaction keeps the main query and the three relation queries on one consistent view,
    // so a write in between cannot pair a user trophy with a newer or deleted game.
    __db.beginTransaction();
    try {
      // The true flag allows the cursor to be copied because it is walked twice, once to collect
      // keys and once to build results.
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
        // Keyed by the user trophy's own id, since psngametrophy rows are matched on the same id
        // value; each value starts null and is filled by the helper.
        final ArrayMap<String, PSNGameTrophy> _collectionPsngametrophy = new ArrayMap<String, PSNGameTrophy>();
        // Keyed by gameId; many trophies from one game share one key, so psngame is read once per
        // game, not once per row.
        final ArrayMap<String, PSNGameData> _collectionPsngame = new ArrayMap<String, PSNGameData>();
        // Keyed by gameId, with a list value since one game can have many images.
        final ArrayMap<String, ArrayList<PSNGameImage>> _collectionPsngameimage = new ArrayMap<String, ArrayList<PSNGameImage>>();
        // The first pass only collects keys; no result objects are built yet.
        while (_cursor.moveToNext()) {
          final String _tmpKey = _cursor.getString(_cursorIndexOfId);
          // put with a null value just reserves the key, and a repeated id adds no second entry.
          _collectionPsngametrophy.put(_tmpKey, null);
          final String _tmpKey_1 = _cursor.getString(_cursorIndexOfGameId);
          _collectionPsngame.put(_tmpKey_1, null);
          final String _tmpKey_2 = _cursor.getString(_cursorIndexOfGameId);
          // A list is created only the first time a gameId is seen. Later rows of that game reuse
          // the same list, so they all end up holding one shared ArrayList instance.
          if (_collectionPsngameimage.get(_tmpKey_2) == null) {
            _collectionPsngameimage.put(_tmpKey_2, new ArrayList<PSNGameImage>());
          }
        }
        // Moving to -1 puts the cursor before the first row, so the next moveToNext starts again
        // at row one; without this the second loop would see no rows.
        _cursor.moveToPosition(-1);
        // Each helper runs its IN query and writes the matches back into the map it was given, so
        // the maps must be filled before the second pass reads them.
        __fetchRelationshippsngametrophyAscomValnonixBenjaminwordsworthAreaXStorageModelsPsnTrophiesPSNGameTrophy(_collectionPsngametrophy);
        __fetchRelationshippsngameAscomValnonixBenjaminwordsworthAreaXStorageModelsPsnPSNGameData(_collectionPsngame);
        __fetchRelationshippsngameimageAscomValnonixBenjaminwordsworthAreaXStorageModelsPsnPSNGameImage(_collectionPsngameimage);
        // The result list has one entry per cursor row, in the ORDER BY order of the main query.
        final List<PSNTrophyData> _result = new ArrayList<PSNTrophyData>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final PSNTrophyData _item;
          final PSNGameUserTrophy _tmpUserTrophy;
          // The user trophy is left null only when every column is NULL. A row with even one
          // non-null column is built, with any NULL primitive column read as the cursor's default.
          if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTrophyId) && _cursor.isNull(_cursorIndexOfGameId) && _cursor.isNull(_cursorIndexOfHidden) && _cursor.isNull(_cursorIndexOfEarnedRate) && _cursor.isNull(_cursorIndexOfTrophyType) && _cursor.isNull(_cursorIndexOfTrophyEarned) && _cursor.isNull(_cursorIndexOfDateEarned) && _cursor.isNull(_cursorIndexOfProgressRawValue) && _cursor.isNull(_cursorIndexOfProgressPercentage) && _cursor.isNull(_cursorIndexOfProgressedAt) && _cursor.isNull(_cursorIndexOfHasProgressStats))) {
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
            final PSNTrophyType _tmpTrophyType;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfTrophyType)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfTrophyType);
            }
            _tmpTrophyType = __pSNTypeConverter.toTrophyType(_tmp_1);
            final boolean _tmpTrophyEarned;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfTrophyEarned);
            _tmpTrophyEarned = _tmp_2 != 0;
            final Date _tmpDateEarned;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfDateEarned)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfDateEarned);
            }
            _tmpDateEarned = __basicTypeConverter.fromTimestamp(_tmp_3);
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
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfProgressedAt)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfProgressedAt);
            }
            _tmpProgressedAt = __basicTypeConverter.fromTimestamp(_tmp_4);
            final boolean _tmpHasProgressStats;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfHasProgressStats);
            _tmpHasProgressStats = _tmp_5 != 0;
            // Same column-to-field mapping as trophiesWithGameId, built once per cursor row.
            _tmpUserTrophy = new PSNGameUserTrophy(_tmpId,_tmpTrophyId,_tmpGameId,_tmpHidden,_tmpEarnedRate,_tmpTrophyType,_tmpTrophyEarned,_tmpDateEarned,_tmpProgressRawValue,_tmpProgressPercentage,_tmpProgressedAt,_tmpHasProgressStats);
          } else  {
            _tmpUserTrophy = null;
          }
          final PSNGameTrophy _tmpTrophy;
          final String _tmpKey_3;
          // The key is read again from the row to look up the filled map; a user trophy with no
          // psngametrophy row of the same id gets null here.
          _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
          _tmpTrophy = _collectionPsngametrophy.get(_tmpKey_3);
          final PSNGameData _tmpGame;
          final String _tmpKey_4;
          _tmpKey_4 = _cursor.getString(_cursorIndexOfGameId);
          // Null when no psngame row has this gameId, or when gameId is NULL.
          _tmpGame = _collectionPsngame.get(_tmpKey_4);
          final List<PSNGameImage> _tmpImages;
          final String _tmpKey_5;
          _tmpKey_5 = _cursor.getString(_cursorIndexOfGameId);
          // A missing key falls back to a new empty list, so PSNTrophyData always gets a non-null
          // image list; a game with no images gets the empty list created in the first pass.
          final ArrayList<PSNGameImage> _tmpImagesCollection = _collectionPsngameimage.get(_tmpKey_5);
          if (_tmpImagesCollection != null) {
            _tmpImages = _tmpImagesCollection;
          } else {
            _tmpImages = new ArrayList<PSNGameImage>();
          }
          // Shows how the four parts fit together: the row's own trophy data plus the three joined
          // parts; the image list is the shared one, so changing it changes it for every item of
          // that game.
          _item = new PSNTrophyData(_tmpUserTrophy,_tmpTrophy,_tmpGame,_tmpImages);
          _result.add(_item);
        }
        // Success is marked only after all results are built, though the transaction writes
        // nothing; an exception above skips this and the transaction rolls back.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The inner finally frees the cursor and query; the outer finally then ends the
        // transaction, so the statement is released before endTransaction.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Same join as mostRecentTrophies, but oldest earned first.
  @Override
  public List<PSNTrophyData> earliestTrophies(final int pageSize, final int offset,
      final int earned) {
    // In ASC order NULL sorts first, so unearned trophies with no dateEarned come before dated
    // ones on the first page. With pageSize 10 and offset 0 the result is the 10 lowest
    // timestamps, NULL included.
    final String _sql = "SELECT * FROM psngameusertrophy WHERE trophyEarned = ? ORDER BY dateEarned ASC LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, earned);
    _argIndex = 2;
    _statement.bindLong(_argIndex, pageSize);
    _argIndex = 3;
    _statement.bindLong(_argIndex, offset);
    // Blocks the caller; it must not be called from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The main read and the three relation reads share this transaction so they all see the same
    // state.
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
        final ArrayMap<String, PSNGameTrophy> _collectionPsngametrophy = new ArrayMap<String, PSNGameTrophy>();
        final ArrayMap<String, PSNGameData> _collectionPsngame = new ArrayMap<String, PSNGameData>();
        final ArrayMap<String, ArrayList<PSNGameImage>> _collectionPsngameimage = new ArrayMap<String, ArrayList<PSNGameImage>>();
        // This pass gathers the trophy ids and game ids the relation helpers need; a game seen
        // again gets no new image list.
        while (_cursor.moveToNext()) {
          final String _tmpKey = _cursor.getString(_cursorIndexOfId);
          _collectionPsngametrophy.put(_tmpKey, null);
          final String _tmpKey_1 = _cursor.getString(_cursorIndexOfGameId);
          _collectionPsngame.put(_tmpKey_1, null);
          final String _tmpKey_2 = _cursor.getString(_cursorIndexOfGameId);
          if (_collectionPsngameimage.get(_tmpKey_2) == null) {
            _collectionPsngameimage.put(_tmpKey_2, new ArrayList<PSNGameImage>());
          }
        }
        // Rewinding is needed because the key pass left the cursor after the last row.
        _cursor.moveToPosition(-1);
        // After these three calls the maps hold whatever the other tables had for those keys, or
        // null or an empty list for keys with no match.
        __fetchRelationshippsngametrophyAscomValnonixBenjaminwordsworthAreaXStorageModelsPsnTrophiesPSNGameTrophy(_collectionPsngametrophy);
        __fetchRelationshippsngameAscomValnonixBenjaminwordsworthAreaXStorageModelsPsnPSNGameData(_collectionPsngame);
        __fetchRelationshippsngameimageAscomValnonixBenjaminwordsworthAreaXStorageModelsPsnPSNGameImage(_collectionPsngameimage);
        final List<PSNTrophyData> _result = new ArrayList<PSNTrophyData>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final PSNTrophyData _item;
          final PSNGameUserTrophy _tmpUserTrophy;
          // A row of all-NULL columns gives a null user trophy; any other row gives a full object.
          if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTrophyId) && _cursor.isNull(_cursorIndexOfGameId) && _cursor.isNull(_cursorIndexOfHidden) && _cursor.isNull(_cursorIndexOfEarnedRate) && _cursor.isNull(_cursorIndexOfTrophyType) && _cursor.isNull(_cursorIndexOfTrophyEarned) && _cursor.isNull(_cursorIndexOfDateEarned) && _cursor.isNull(_cursorIndexOfProgressRawValue) && _cursor.isNull(_cursorIndexOfProgressPercentage) && _cursor.isNull(_cursorIndexOfProgressedAt) && _cursor.isNull(_cursorIndexOfHasProgressStats))) {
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
            final PSNTrophyType _tmpTrophyType;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfTrophyType)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfTrophyType);
            }
            _tmpTrophyType = __pSNTypeConverter.toTrophyType(_tmp_1);
            final boolean _tmpTrophyEarned;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfTrophyEarned);
            _tmpTrophyEarned = _tmp_2 != 0;
            final Date _tmpDateEarned;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfDateEarned)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfDateEarned);
            }
            _tmpDateEarned = __basicTypeConverter.fromTimestamp(_tmp_3);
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
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfProgressedAt)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfProgressedAt);
            }
            _tmpProgressedAt = __basicTypeConverter.fromTimestamp(_tmp_4);
            final boolean _tmpHasProgressStats;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfHasProgressStats);
            _tmpHasProgressStats = _tmp_5 != 0;
            _tmpUserTrophy = new PSNGameUserTrophy(_tmpId,_tmpTrophyId,_tmpGameId,_tmpHidden,_tmpEarnedRate,_tmpTrophyType,_tmpTrophyEarned,_tmpDateEarned,_tmpProgressRawValue,_tmpProgressPercentage,_tmpProgressedAt,_tmpHasProgressStats);
          } else  {
            _tmpUserTrophy = null;
          }
          final PSNGameTrophy _tmpTrophy;
          final String _tmpKey_3;
          _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
          // The trophy definition is matched on the user trophy's id, not on trophyId.
          _tmpTrophy = _collectionPsngametrophy.get(_tmpKey_3);
          final PSNGameData _tmpGame;
          final String _tmpKey_4;
          _tmpKey_4 = _cursor.getString(_cursorIndexOfGameId);
          _tmpGame = _collectionPsngame.get(_tmpKey_4);
          final List<PSNGameImage> _tmpImages;
          final String _tmpKey_5;
          _tmpKey_5 = _cursor.getString(_cursorIndexOfGameId);
          // Shared per game: two results from the same game point to one list object.
          final ArrayList<PSNGameImage> _tmpImagesCollection = _collectionPsngameimage.get(_tmpKey_5);
          if (_tmpImagesCollection != null) {
            _tmpImages = _tmpImagesCollection;
          } else {
            _tmpImages = new ArrayList<PSNGameImage>();
          }
          _item = new PSNTrophyData(_tmpUserTrophy,_tmpTrophy,_tmpGame,_tmpImages);
          _result.add(_item);
        }
        // Commits the read-only transaction before returning the page.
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

  // Same join, with the lowest earnedRate first.
  @Override
  public List<PSNTrophyData> rarestTrophies(final int pageSize, final int offset,
      final int earned) {
    // ORDER BY earnedRate ASC puts the lowest rate first; since earnedRate is always bound as a
    // number, no NULLs come from this DAO's writes. With ties, SQLite may return equal rates in
    // any order, so paging over ties is not stable.
    final String _sql = "SELECT * FROM psngameusertrophy WHERE trophyEarned = ? ORDER BY earnedRate ASC LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, earned);
    _argIndex = 2;
    _statement.bindLong(_argIndex, pageSize);
    _argIndex = 3;
    _statement.bindLong(_argIndex, offset);
    // Same thread rule as the other blocking reads.
    __db.assertNotSuspendingTransaction();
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
        final ArrayMap<String, PSNGameTrophy> _collectionPsngametrophy = new ArrayMap<String, PSNGameTrophy>();
        final ArrayMap<String, PSNGameData> _collectionPsngame = new ArrayMap<String, PSNGameData>();
        final ArrayMap<String, ArrayList<PSNGameImage>> _collectionPsngameimage = new ArrayMap<String, ArrayList<PSNGameImage>>();
        while (_cursor.moveToNext()) {
          final String _tmpKey = _cursor.getString(_cursorIndexOfId);
          _collectionPsngametrophy.put(_tmpKey, null);
          final String _tmpKey_1 = _cursor.getString(_cursorIndexOfGameId);
          _collectionPsngame.put(_tmpKey_1, null);
          final String _tmpKey_2 = _cursor.getString(_cursorIndexOfGameId);
          if (_collectionPsngameimage.get(_tmpKey_2) == null) {
            _collectionPsngameimage.put(_tmpKey_2, new ArrayList<PSNGameImage>());
          }
        }
        // Rewinds the cursor for the building pass.
        _cursor.moveToPosition(-1);
        // The helpers' batching means a page of any size still fits the SQL bind limit.
        __fetchRelationshippsngametrophyAscomValnonixBenjaminwordsworthAreaXStorageModelsPsnTrophiesPSNGameTrophy(_collectionPsngametrophy);
        __fetchRelationshippsngameAscomValnonixBenjaminwordsworthAreaXStorageModelsPsnPSNGameData(_collectionPsngame);
        __fetchRelationshippsngameimageAscomValnonixBenjaminwordsworthAreaXStorageModelsPsnPSNGameImage(_collectionPsngameimage);
        final List<PSNTrophyData> _result = new ArrayList<PSNTrophyData>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final PSNTrophyData _item;
          final PSNGameUserTrophy _tmpUserTrophy;
          // A user trophy is built unless all twelve columns are NULL.
          if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTrophyId) && _cursor.isNull(_cursorIndexOfGameId) && _cursor.isNull(_cursorIndexOfHidden) && _cursor.isNull(_cursorIndexOfEarnedRate) && _cursor.isNull(_cursorIndexOfTrophyType) && _cursor.isNull(_cursorIndexOfTrophyEarned) && _cursor.isNull(_cursorIndexOfDateEarned) && _cursor.isNull(_cursorIndexOfProgressRawValue) && _cursor.isNull(_cursorIndexOfProgressPercentage) && _cursor.isNull(_cursorIndexOfProgressedAt) && _cursor.isNull(_cursorIndexOfHasProgressStats))) {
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
            final PSNTrophyType _tmpTrophyType;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfTrophyType)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfTrophyType);
            }
            _tmpTrophyType = __pSNTypeConverter.toTrophyType(_tmp_1);
            final boolean _tmpTrophyEarned;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfTrophyEarned);
            _tmpTrophyEarned = _tmp_2 != 0;
            final Date _tmpDateEarned;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfDateEarned)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfDateEarned);
            }
            _tmpDateEarned = __basicTypeConverter.fromTimestamp(_tmp_3);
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
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfProgressedAt)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfProgressedAt);
            }
            _tmpProgressedAt = __basicTypeConverter.fromTimestamp(_tmp_4);
            final boolean _tmpHasProgressStats;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfHasProgressStats);
            _tmpHasProgressStats = _tmp_5 != 0;
            _tmpUserTrophy = new PSNGameUserTrophy(_tmpId,_tmpTrophyId,_tmpGameId,_tmpHidden,_tmpEarnedRate,_tmpTrophyType,_tmpTrophyEarned,_tmpDateEarned,_tmpProgressRawValue,_tmpProgressPercentage,_tmpProgressedAt,_tmpHasProgressStats);
          } else  {
            _tmpUserTrophy = null;
          }
          final PSNGameTrophy _tmpTrophy;
          final String _tmpKey_3;
          _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
          // Null when psngametrophy has no row whose id equals this user trophy's id.
          _tmpTrophy = _collectionPsngametrophy.get(_tmpKey_3);
          final PSNGameData _tmpGame;
          final String _tmpKey_4;
          _tmpKey_4 = _cursor.getString(_cursorIndexOfGameId);
          _tmpGame = _collectionPsngame.get(_tmpKey_4);
          final List<PSNGameImage> _tmpImages;
          final String _tmpKey_5;
          _tmpKey_5 = _cursor.getString(_cursorIndexOfGameId);
          final ArrayList<PSNGameImage> _tmpImagesCollection = _collectionPsngameimage.get(_tmpKey_5);
          if (_tmpImagesCollection != null) {
            _tmpImages = _tmpImagesCollection;
          } else {
            _tmpImages = new ArrayList<PSNGameImage>();
          }
          // Each item holds the user trophy, its definition, its game and the game's shared image
          // list.
          _item = new PSNTrophyData(_tmpUserTrophy,_tmpTrophy,_tmpGame,_tmpImages);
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

  // Same join, with the highest earnedRate first.
  @Override
  public List<PSNTrophyData> easiestTrophies(final int pageSize, final int offset,
      final int earned) {
    // DESC on earnedRate puts the highest rate at the top. For pageSize 5 and offset 5 this gives
    // the 6th to 10th highest rates among rows whose trophyEarned matches earned.
    final String _sql = "SELECT * FROM psngameusertrophy WHERE trophyEarned = ? ORDER BY earnedRate DESC LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, earned);
    _argIndex = 2;
    _statement.bindLong(_argIndex, pageSize);
    _argIndex = 3;
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    // The transaction covers the main query and all three relation reads.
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
        final ArrayMap<String, PSNGameTrophy> _collectionPsngametrophy = new ArrayMap<String, PSNGameTrophy>();
        final ArrayMap<String, PSNGameData> _collectionPsngame = new ArrayMap<String, PSNGameData>();
        final ArrayMap<String, ArrayList<PSNGameImage>> _collectionPsngameimage = new ArrayMap<String, ArrayList<PSNGameImage>>();
        while (_cursor.moveToNext()) {
          final String _tmpKey = _cursor.getString(_cursorIndexOfId);
          _collectionPsngametrophy.put(_tmpKey, null);
          final String _tmpKey_1 = _cursor.getString(_cursorIndexOfGameId);
          _collectionPsngame.put(_tmpKey_1, null);
          final String _tmpKey_2 = _cursor.getString(_cursorIndexOfGameId);
          if (_collectionPsngameimage.get(_tmpKey_2) == null) {
            _collectionPsngameimage.put(_tmpKey_2, new ArrayList<PSNGameImage>());
          }
        }
        // Rewinding is needed because the key-collecting loop used up the cursor.
        _cursor.moveToPosition(-1);
        __fetchRelationshippsngametrophyAscomValnonixBenjaminwordsworthAreaXStorageModelsPsnTrophiesPSNGameTrophy(_collectionPsngametrophy);
        __fetchRelationshippsngameAscomValnonixBenjaminwordsworthAreaXStorageModelsPsnPSNGameData(_collectionPsngame);
        __fetchRelationshippsngameimageAscomValnonixBenjaminwordsworthAreaXStorageModelsPsnPSNGameImage(_collectionPsngameimage);
        final List<PSNTrophyData> _result = new ArrayList<PSNTrophyData>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final PSNTrophyData _item;
          final PSNGameUserTrophy _tmpUserTrophy;
          // Builds the row's user trophy unless all of its columns are NULL.
          if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTrophyId) && _cursor.isNull(_cursorIndexOfGameId) && _cursor.isNull(_cursorIndexOfHidden) && _cursor.isNull(_cursorIndexOfEarnedRate) && _cursor.isNull(_cursorIndexOfTrophyType) && _cursor.isNull(_cursorIndexOfTrophyEarned) && _cursor.isNull(_cursorIndexOfDateEarned) && _cursor.isNull(_cursorIndexOfProgressRawValue) && _cursor.isNull(_cursorIndexOfProgressPercentage) && _cursor.isNull(_cursorIndexOfProgressedAt) && _cursor.isNull(_cursorIndexOfHasProgressStats))) {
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
            final PSNTrophyType _tmpTrophyType;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfTrophyType)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfTrophyType);
            }
            _tmpTrophyType = __pSNTypeConverter.toTrophyType(_tmp_1);
            final boolean _tmpTrophyEarned;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfTrophyEarned);
            _tmpTrophyEarned = _tmp_2 != 0;
            final Date _tmpDateEarned;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfDateEarned)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfDateEarned);
            }
            _tmpDateEarned = __basicTypeConverter.fromTimestamp(_tmp_3);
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
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfProgressedAt)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfProgressedAt);
            }
            _tmpProgressedAt = __basicTypeConverter.fromTimestamp(_tmp_4);
            final boolean _tmpHasProgressStats;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfHasProgressStats);
            _tmpHasProgressStats = _tmp_5 != 0;
            _tmpUserTrophy = new PSNGameUserTrophy(_tmpId,_tmpTrophyId,_tmpGameId,_tmpHidden,_tmpEarnedRate,_tmpTrophyType,_tmpTrophyEarned,_tmpDateEarned,_tmpProgressRawValue,_tmpProgressPercentage,_tmpProgressedAt,_tmpHasProgressStats);
          } else  {
            _tmpUserTrophy = null;
          }
          final PSNGameTrophy _tmpTrophy;
          final String _tmpKey_3;
          _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
          // Looks up the definition filled in by the psngametrophy helper.
          _tmpTrophy = _collectionPsngametrophy.get(_tmpKey_3);
          final PSNGameData _tmpGame;
          final String _tmpKey_4;
          _tmpKey_4 = _cursor.getString(_cursorIndexOfGameId);
          // Looks up the game filled in by the psngame helper; null if there is none.
          _tmpGame = _collectionPsngame.get(_tmpKey_4);
          final List<PSNGameImage> _tmpImages;
          final String _tmpKey_5;
          _tmpKey_5 = _cursor.getString(_cursorIndexOfGameId);
          final ArrayList<PSNGameImage> _tmpImagesCollection = _collectionPsngameimage.get(_tmpKey_5);
          if (_tmpImagesCollection != null) {
            _tmpImages = _tmpImagesCollection;
          } else {
            // Used only if the gameId was never given an image list, so callers never see a null
            // list.
            _tmpImages = new ArrayList<PSNGameImage>();
          }
          _item = new PSNTrophyData(_tmpUserTrophy,_tmpTrophy,_tmpGame,_tmpImages);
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

  // Returns every user trophy with a given type string and earned flag, with no paging and no set
  // order, joined the same way as the paged queries.
  @Override
  public List<PSNTrophyData> trophiesOfType(final String type, final int earned) {
    // No LIMIT, so a large table yields every match in one list; the relation helpers split their
    // IN lists into batches when needed.
    final String _sql = "SELECT * FROM psngameusertrophy WHERE trophyType = ? AND trophyEarned = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // type must use the same string form that fromTrophyType stores; a null type binds NULL, and
    // trophyType = NULL matches no row.
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    _argIndex = 2;
    // As in the other queries, earned is compared to the stored 0 or 1.
    _statement.bindLong(_argIndex, earned);
    __db.assertNotSuspendingTransaction();
    // Opened after the thread check; every read below runs inside it.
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
        final ArrayMap<String, PSNGameTrophy> _collectionPsngametrophy = new ArrayMap<String, PSNGameTrophy>();
        final ArrayMap<String, PSNGameData> _collectionPsngame = new ArrayMap<String, PSNGameData>();
        final ArrayMap<String, ArrayList<PSNGameImage>> _collectionPsngameimage = new ArrayMap<String, ArrayList<PSNGameImage>>();
        // Key pass: one psngametrophy key per row, and one game key and one image list per
        // distinct gameId.
        while (_cursor.moveToNext()) {
          final String _tmpKey = _cursor.getString(_cursorIndexOfId);
          _collectionPsngametrophy.put(_tmpKey, null);
          final String _tmpKey_1 = _cursor.getString(_cursorIndexOfGameId);
          _collectionPsngame.put(_tmpKey_1, null);
          final String _tmpKey_2 = _cursor.getString(_cursorIndexOfGameId);
          if (_collectionPsngameimage.get(_tmpKey_2) == null) {
            _collectionPsngameimage.put(_tmpKey_2, new ArrayList<PSNGameImage>());
          }
        }
        // Rewinding here is needed because the key pass left the cursor after the last row.
        _cursor.moveToPosition(-1);
        __fetchRelationshippsngametrophyAscomValnonixBenjaminwordsworthAreaXStorageModelsPsnTrophiesPSNGameTrophy(_collectionPsngametrophy);
        __fetchRelationshippsngameAscomValnonixBenjaminwordsworthAreaXStorageModelsPsnPSNGameData(_collectionPsngame);
        __fetchRelationshippsngameimageAscomValnonixBenjaminwordsworthAreaXStorageModelsPsnPSNGameImage(_collectionPsngameimage);
        final List<PSNTrophyData> _result = new ArrayList<PSNTrophyData>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final PSNTrophyData _item;
          final PSNGameUserTrophy _tmpUserTrophy;
          // All-NULL rows yield a null user trophy; the joined parts are still looked up.
          if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTrophyId) && _cursor.isNull(_cursorIndexOfGameId) && _cursor.isNull(_cursorIndexOfHidden) && _cursor.isNull(_cursorIndexOfEarnedRate) && _cursor.isNull(_cursorIndexOfTrophyType) && _cursor.isNull(_cursorIndexOfTrophyEarned) && _cursor.isNull(_cursorIndexOfDateEarned) && _cursor.isNull(_cursorIndexOfProgressRawValue) && _cursor.isNull(_cursorIndexOfProgressPercentage) && _cursor.isNull(_cursorIndexOfProgressedAt) && _cursor.isNull(_cursorIndexOfHasProgressStats))) {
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
            final PSNTrophyType _tmpTrophyType;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfTrophyType)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfTrophyType);
            }
            _tmpTrophyType = __pSNTypeConverter.toTrophyType(_tmp_1);
            final boolean _tmpTrophyEarned;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfTrophyEarned);
            _tmpTrophyEarned = _tmp_2 != 0;
            final Date _tmpDateEarned;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfDateEarned)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfDateEarned);
            }
            _tmpDateEarned = __basicTypeConverter.fromTimestamp(_tmp_3);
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
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfProgressedAt)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfProgressedAt);
            }
            _tmpProgressedAt = __basicTypeConverter.fromTimestamp(_tmp_4);
            final boolean _tmpHasProgressStats;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfHasProgressStats);
            _tmpHasProgressStats = _tmp_5 != 0;
            _tmpUserTrophy = new PSNGameUserTrophy(_tmpId,_tmpTrophyId,_tmpGameId,_tmpHidden,_tmpEarnedRate,_tmpTrophyType,_tmpTrophyEarned,_tmpDateEarned,_tmpProgressRawValue,_tmpProgressPercentage,_tmpProgressedAt,_tmpHasProgressStats);
          } else  {
            _tmpUserTrophy = null;
          }
          final PSNGameTrophy _tmpTrophy;
          final String _tmpKey_3;
          _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
          // The definition found by id, or null.
          _tmpTrophy = _collectionPsngametrophy.get(_tmpKey_3);
          final PSNGameData _tmpGame;
          final String _tmpKey_4;
          _tmpKey_4 = _cursor.getString(_cursorIndexOfGameId);
          _tmpGame = _collectionPsngame.get(_tmpKey_4);
          final List<PSNGameImage> _tmpImages;
          final String _tmpKey_5;
          _tmpKey_5 = _cursor.getString(_cursorIndexOfGameId);
          // The shared image list for the game; the empty-list fallback below covers a key that
          // was never added.
          final ArrayList<PSNGameImage> _tmpImagesCollection = _collectionPsngameimage.get(_tmpKey_5);
          if (_tmpImagesCollection != null) {
            _tmpImages = _tmpImagesCollection;
          } else {
            _tmpImages = new ArrayList<PSNGameImage>();
          }
          _item = new PSNTrophyData(_tmpUserTrophy,_tmpTrophy,_tmpGame,_tmpImages);
          _result.add(_item);
        }
        // Success is marked before return; the outer finally then ends the transaction.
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

  // Reads the whole table as plain user trophies, with no relations, as a suspend call that runs
  // on the library's query executor.
  @Override
  public Object allTrophies(final Continuation<? super List<PSNGameUserTrophy>> $completion) {
    final String _sql = "SELECT * FROM psngameusertrophy";
    // The query has no arguments, so it is built with zero bind slots and can be acquired before
    // the callable runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal lets cancelling the calling coroutine stop the query in progress.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag means no transaction; a single SELECT needs none, since there are no
    // follow-up relation reads.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PSNGameUserTrophy>>() {
      @Override
      public List<PSNGameUserTrophy> call() throws Exception {
        // This query runs on the executor thread, not the caller's.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
          // The list is sized from the cursor's row count; an empty table yields an empty list,
          // not null.
          final List<PSNGameUserTrophy> _result = new ArrayList<PSNGameUserTrophy>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PSNGameUserTrophy _item;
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
            final PSNTrophyType _tmpTrophyType;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfTrophyType)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfTrophyType);
            }
            _tmpTrophyType = __pSNTypeConverter.toTrophyType(_tmp_1);
            final boolean _tmpTrophyEarned;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfTrophyEarned);
            _tmpTrophyEarned = _tmp_2 != 0;
            final Date _tmpDateEarned;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfDateEarned)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfDateEarned);
            }
            _tmpDateEarned = __basicTypeConverter.fromTimestamp(_tmp_3);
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
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfProgressedAt)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfProgressedAt);
            }
            _tmpProgressedAt = __basicTypeConverter.fromTimestamp(_tmp_4);
            final boolean _tmpHasProgressStats;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfHasProgressStats);
            _tmpHasProgressStats = _tmp_5 != 0;
            // Each row maps field for field as in trophiesWithGameId.
            _item = new PSNGameUserTrophy(_tmpId,_tmpTrophyId,_tmpGameId,_tmpHidden,_tmpEarnedRate,_tmpTrophyType,_tmpTrophyEarned,_tmpDateEarned,_tmpProgressRawValue,_tmpProgressPercentage,_tmpProgressedAt,_tmpHasProgressStats);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Cursor and statement are freed inside the callable, after mapping, whether it ends
          // normally or throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Both converters are created as fields of this class, so nothing has to be supplied from
  // outside; the empty list says so.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Fills the given map's values with psngametrophy rows whose id is one of its keys. Keys with no
  // matching row keep a null value, and the caller relies on the map being changed in place.
  private void __fetchRelationshippsngametrophyAscomValnonixBenjaminwordsworthAreaXStorageModelsPsnTrophiesPSNGameTrophy(
      final ArrayMap<String, PSNGameTrophy> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // An empty map, such as from a query that returned no rows, needs no SQL.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // SQLite caps how many ? placeholders one statement may bind; Room sets this cap at 999.
    // Larger key sets are split into chunks and each chunk is handled by a recursive call.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Each chunk map holds at most the cap's worth of keys, all starting with null values.
      ArrayMap<String, PSNGameTrophy> _tmpInnerMap = new ArrayMap<String, PSNGameTrophy>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // Keys are copied by index. With 2,100 keys and a cap of 999, the chunks hold 999, 999 and
        // 102 keys.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        // A full chunk is fetched at once, and a new map is started for the next keys.
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          // The recursive call sees a map within the cap, so it skips this branch and runs the IN
          // query.
          __fetchRelationshippsngametrophyAscomValnonixBenjaminwordsworthAreaXStorageModelsPsnTrophiesPSNGameTrophy(_tmpInnerMap);
          // The chunk's filled values are copied back into the caller's map; without this the
          // fetched rows would be lost with the chunk map.
          _map.putAll((Map<String, PSNGameTrophy>) _tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, PSNGameTrophy>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Handles the last partial chunk, such as the 102 keys in the example above; if the key
      // count is an exact multiple of the cap, nothing is left and this is skipped.
      if(_tmpIndex > 0) {
        __fetchRelationshippsngametrophyAscomValnonixBenjaminwordsworthAreaXStorageModelsPsnTrophiesPSNGameTrophy(_tmpInnerMap);
        _map.putAll((Map<String, PSNGameTrophy>) _tmpInnerMap);
      }
      // The chunked branch ends here, since every key was handled by a recursive call.
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Only the listed psngametrophy columns are selected, in a fixed order that the index
    // constants below rely on.
    _stringBuilder.append("SELECT `id`,`trophyId`,`gameId`,`hidden`,`trophyType`,`trophyName`,`trophyDetail`,`trophyIconUrl`,`trophyGroupId` FROM `psngametrophy` WHERE `id` IN (");
    final int _inputSize = __mapKeySet.size();
    // Adds one comma-separated ? per key, so the placeholder count equals the bind count.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count is just the key count, as the query has no other parameters.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in set order; a null key binds NULL, which IN never matches.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // This read runs inside the caller's transaction, so it sees the same data as the main query.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Looks up the key column by name and returns early if it is missing, leaving every value
      // null rather than throwing.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed indexes are used because the SELECT lists the columns in this exact order; changing
      // that column list means changing these numbers too.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfTrophyId = 1;
      final int _cursorIndexOfGameId = 2;
      final int _cursorIndexOfHidden = 3;
      final int _cursorIndexOfTrophyType = 4;
      final int _cursorIndexOfTrophyName = 5;
      final int _cursorIndexOfTrophyDetail = 6;
      final int _cursorIndexOfTrophyIconUrl = 7;
      final int _cursorIndexOfTrophyGroupId = 8;
      while(_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        // Only rows whose id was asked for are kept; the IN clause should already ensure this.
        if (_map.containsKey(_tmpKey)) {
          final PSNGameTrophy _item_1;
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
          final PSNTrophyType _tmpTrophyType;
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfTrophyType)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfTrophyType);
          }
          // The trophy type string goes through the same converter as the user trophy's type.
          _tmpTrophyType = __pSNTypeConverter.toTrophyType(_tmp_1);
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
          _item_1 = new PSNGameTrophy(_tmpId,_tmpTrophyId,_tmpGameId,_tmpHidden,_tmpTrophyType,_tmpTrophyName,_tmpTrophyDetail,_tmpTrophyIconUrl,_tmpTrophyGroupId);
          // Replaces the null set in the key pass; if two rows shared an id, the later one would
          // win.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills the given map with psngame rows keyed by game id, in place and with the same empty
  // check, chunking and missing-column rules as the trophy helper.
  private void __fetchRelationshippsngameAscomValnonixBenjaminwordsworthAreaXStorageModelsPsnPSNGameData(
      final ArrayMap<String, PSNGameData> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // The same split by bind limit as the trophy helper: each chunk is fetched by recursion and
    // copied back with putAll.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, PSNGameData> _tmpInnerMap = new ArrayMap<String, PSNGameData>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshippsngameAscomValnonixBenjaminwordsworthAreaXStorageModelsPsnPSNGameData(_tmpInnerMap);
          // Copies the chunk's games back into the caller's map, replacing the null set in the key
          // pass.
          _map.putAll((Map<String, PSNGameData>) _tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, PSNGameData>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshippsngameAscomValnonixBenjaminwordsworthAreaXStorageModelsPsnPSNGameData(_tmpInnerMap);
        _map.putAll((Map<String, PSNGameData>) _tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Seven columns in a fixed order; the index constants below must match this list.
    _stringBuilder.append("SELECT `id`,`hasTrophyGroups`,`detail`,`name`,`platform`,`iconUrl`,`lastUpdatedDateTime` FROM `psngame` WHERE `id` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One bind per game id; distinct keys keep this at one per game, not one per trophy.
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
      // If the id column is missing, every game in the map stays null.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed positions follow the SELECT column order above.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfHasTrophyGroups = 1;
      final int _cursorIndexOfDetail = 2;
      final int _cursorIndexOfName = 3;
      final int _cursorIndexOfPlatform = 4;
      final int _cursorIndexOfIconUrl = 5;
      final int _cursorIndexOfLastUpdatedDateTime = 6;
      while(_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        if (_map.containsKey(_tmpKey)) {
          final PSNGameData _item_1;
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          // hasTrophyGroups is stored as 0 or 1 and becomes true for any non-zero value.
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
          // lastUpdatedDateTime goes from a nullable Long timestamp back to a Date through the
          // shared converter.
          _tmpLastUpdatedDateTime = __basicTypeConverter.fromTimestamp(_tmp_1);
          _item_1 = new PSNGameData(_tmpId,_tmpHasTrophyGroups,_tmpDetail,_tmpName,_tmpPlatform,_tmpIconUrl,_tmpLastUpdatedDateTime);
          // The game object is stored under its id, so every trophy of that game gets the same
          // PSNGameData instance.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Appends psngameimage rows to the list stored under each gameId. Unlike the other two helpers
  // it changes the existing list values and not the map entries, so the lists the caller made in
  // the key pass are the ones that get filled.
  private void __fetchRelationshippsngameimageAscomValnonixBenjaminwordsworthAreaXStorageModelsPsnPSNGameImage(
      final ArrayMap<String, ArrayList<PSNGameImage>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Chunking works as in the other helpers, but the chunk map carries the caller's own list
    // objects.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<PSNGameImage>> _tmpInnerMap = new ArrayMap<String, ArrayList<PSNGameImage>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The chunk gets the same ArrayList references as the caller's map, so images added during
        // the recursive call land in the caller's lists directly.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          // No putAll is needed after a chunk: the shared lists already hold the results.
          __fetchRelationshippsngameimageAscomValnonixBenjaminwordsworthAreaXStorageModelsPsnPSNGameImage(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<PSNGameImage>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        // Fetches the last partial chunk, whose lists are also shared with the caller.
        __fetchRelationshippsngameimageAscomValnonixBenjaminwordsworthAreaXStorageModelsPsnPSNGameImage(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Matches on gameId, not id, since one game can have many image rows; the four columns are
    // read by fixed position below.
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
      // The key column here is gameId; if it is missing, every list stays empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "gameId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfGameId = 0;
      final int _cursorIndexOfTitleId = 1;
      final int _cursorIndexOfType = 2;
      final int _cursorIndexOfUrl = 3;
      while(_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        // A row whose gameId has no list in the map is skipped; otherwise each matching image row
        // adds one element, so a game with three image rows gets a list of three.
        final ArrayList<PSNGameImage> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final PSNGameImage _item_1;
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
          _item_1 = new PSNGameImage(_tmpGameId,_tmpTitleId,_tmpType,_tmpUrl);
          // Images are added in cursor order; the query has no ORDER BY, so that order is whatever
          // SQLite returns.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
