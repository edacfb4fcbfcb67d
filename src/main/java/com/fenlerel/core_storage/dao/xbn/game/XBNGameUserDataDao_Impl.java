/*
 * Stores and removes per-game user progress rows in the xblgameuserdata table through suspendable
 * calls that take a Continuation. Each public write method hands a Callable to
 * CoroutinesRoom.execute. The Callable opens a transaction on the shared db, runs one adapter or
 * statement, marks the transaction successful and ends it in finally. The constructor builds the
 * insert, delete and update adapters and the delete-all statement once, and they are reused across
 * calls. Only the id and date columns can receive SQL NULL; the four count columns and progress
 * are bound as plain longs.
 */
package com.fenlerel.core_storage.dao.xbn.game;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fenlerel.core_storage.entity.xbn.game.XBNGameUserDataEntity;
import com.fenlerel.core_storage.type_converter.BasicTypeConverter;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings("unchecked")
public final class XBNGameUserDataDao_Impl implements XBNGameUserDataDao {
  private final RoomDatabase db;

  /**
   * Uses INSERT OR REPLACE, so inserting an entity whose id matches an existing row overwrites
   * that row instead of failing with a conflict.
   */
  private final EntityInsertionAdapter<XBNGameUserDataEntity> insertionAdapterOfXBNGameUserDataEntity;

  private final EntityDeletionOrUpdateAdapter<XBNGameUserDataEntity> deletionAdapterOfXBNGameUserDataEntity;

  /**
   * Uses UPDATE OR ABORT keyed on id, so an entity with no matching row changes nothing.
   */
  private final EntityDeletionOrUpdateAdapter<XBNGameUserDataEntity> updateAdapterOfXBNGameUserDataEntity;

  /**
   * Compiled once and shared between calls, so every acquire must be paired with a release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Used by both the insert and update bind methods to turn dateLastPlayed into a nullable
   * epoch-style Long.
   */
  private final BasicTypeConverter __basicTypeConverter = new BasicTypeConverter();

  public XBNGameUserDataDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapterOfXBNGameUserDataEntity = new EntityInsertionAdapter<XBNGameUserDataEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `xblgameuserdata` (`id`,`currentAchievements`,`currentGamerScore`,`maxGamerScore`,`maxAchievements`,`dateLastPlayed`,`progress`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, XBNGameUserDataEntity value) {
        // Parameter indexes follow the column order in the query above; a null id becomes SQL NULL
        // instead of throwing from bindString.
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        statement.bindLong(2, value.getCurrentAchievements());
        statement.bindLong(3, value.getCurrentGamerScore());
        statement.bindLong(4, value.getMaxGamerScore());
        statement.bindLong(5, value.getMaxAchievements());
        final Long _tmp;
        // A null timestamp from the converter leaves dateLastPlayed NULL; any other value is
        // stored as a long in column 6.
        _tmp = __basicTypeConverter.dateToTimestamp(value.getDateLastPlayed());
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp);
        }
        statement.bindLong(7, value.getProgress());
      }
    };
    this.deletionAdapterOfXBNGameUserDataEntity = new EntityDeletionOrUpdateAdapter<XBNGameUserDataEntity>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `xblgameuserdata` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, XBNGameUserDataEntity value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
      }
    };
    this.updateAdapterOfXBNGameUserDataEntity = new EntityDeletionOrUpdateAdapter<XBNGameUserDataEntity>(__db) {
      @Override
      protected String createQuery() {
        // Parameters 1 to 7 carry the new values and parameter 8 carries the id used in WHERE, so
        // the same id fills both places.
        return "UPDATE OR ABORT `xblgameuserdata` SET `id` = ?,`currentAchievements` = ?,`currentGamerScore` = ?,`maxGamerScore` = ?,`maxAchievements` = ?,`dateLastPlayed` = ?,`progress` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, XBNGameUserDataEntity value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        statement.bindLong(2, value.getCurrentAchievements());
        statement.bindLong(3, value.getCurrentGamerScore());
        statement.bindLong(4, value.getMaxGamerScore());
        statement.bindLong(5, value.getMaxAchievements());
        final Long _tmp;
        _tmp = __basicTypeConverter.dateToTimestamp(value.getDateLastPlayed());
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp);
        }
        statement.bindLong(7, value.getProgress());
        // The id is bound a second time for the WHERE clause, e.g. id "g1" gives SET id = 'g1',
        // ... WHERE id = 'g1', so the row keeps its key.
        if (value.getId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so running it empties the whole table.
        final String _query = "DELETE FROM xblgameuserdata";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final XBNGameUserDataEntity[] entity,
      Continuation<? super Unit> $completion) {
    // The true argument marks this Callable as transactional for CoroutinesRoom; the Callable
    // still begins and ends its own transaction.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          insertionAdapterOfXBNGameUserDataEntity.insert(entity);
          // Success is marked only after the whole batch is written. If any row throws,
          // endTransaction in finally rolls every row back.
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertGames(final List<XBNGameUserDataEntity> games,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          insertionAdapterOfXBNGameUserDataEntity.insert(games);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final XBNGameUserDataEntity[] entity,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // Deletes one entity at a time inside the single transaction; an entity whose id matches
          // no row deletes nothing and is not an error.
          deletionAdapterOfXBNGameUserDataEntity.handleMultiple(entity);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final XBNGameUserDataEntity[] entity,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // Every entity is updated within the same transaction, so a failure on one entity
          // discards the updates made to the others.
          updateAdapterOfXBNGameUserDataEntity.handleMultiple(entity);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired outside the transaction and released in the outer finally, so the shared
        // statement is returned even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteGamesWithIds(final List<String> ids,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The SQL is built on each call because the number of placeholders depends on the list,
        // e.g. three ids give "IN (?,?,?)".
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM xblgameuserdata WHERE id IN (");
        final int _inputSize = ids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = db.compileStatement(_sql);
        // SQLite parameter indexes start at 1 and follow the list order.
        int _argIndex = 1;
        for (String _item : ids) {
          // A null id is bound as NULL, and id IN (NULL) matches no row because comparisons with
          // NULL are never true.
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex++;
        }
        // Only the execution runs inside the transaction; compiling the statement and binding its
        // parameters happen before it opens.
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Reports no converter classes; BasicTypeConverter is instead created directly by the field
   * above.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
