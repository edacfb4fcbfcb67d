/*
 * Stores PSNGameUserProgress rows in the psngameuserprogress table through Room, keyed by the pair
 * of gameId and userId. The constructor prepares insert-or-replace, delete and update adapters,
 * plus a shared statement that empties the table. Each public method runs one of these, or a
 * DELETE built at call time for a list of game ids, inside a transaction as a suspending call via
 * CoroutinesRoom.execute. An exception before a transaction is marked successful rolls back every
 * change that call made.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.daos.psn;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNGameUserProgress;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings("unchecked")
public final class PSNGameUserProgressDao_Impl implements PSNGameUserProgressDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<PSNGameUserProgress> insertionAdapterOfPSNGameUserProgress;

  private final EntityDeletionOrUpdateAdapter<PSNGameUserProgress> deletionAdapterOfPSNGameUserProgress;

  private final EntityDeletionOrUpdateAdapter<PSNGameUserProgress> updateAdapterOfPSNGameUserProgress;

  /**
   * Compiled once and reused by deleteAll through acquire and release, since its SQL text never
   * changes.
   */
  private final SharedSQLiteStatement preparedStmtOfDeleteAll;

  public PSNGameUserProgressDao_Impl(RoomDatabase __db) {
    this.db = __db;
    // Bind indexes 1 to 7 follow the column order in the INSERT. A row with the same key is
    // replaced wholesale, so progress and the four trophy counts are overwritten, not added to.
    this.insertionAdapterOfPSNGameUserProgress = new EntityInsertionAdapter<PSNGameUserProgress>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `psngameuserprogress` (`gameId`,`userId`,`progress`,`bronze`,`silver`,`gold`,`platinum`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PSNGameUserProgress value) {
        if (value.getGameId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGameId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        // The numeric fields are bound without null checks, so they are read as primitive numbers.
        // Only the two key strings can bind NULL.
        stmt.bindLong(3, value.getProgress());
        stmt.bindLong(4, value.getBronze());
        stmt.bindLong(5, value.getSilver());
        stmt.bindLong(6, value.getGold());
        stmt.bindLong(7, value.getPlatinum());
      }
    };
    // Both key columns must match. If either key is null it binds NULL, the equality is never true
    // in SQL, and nothing is deleted.
    this.deletionAdapterOfPSNGameUserProgress = new EntityDeletionOrUpdateAdapter<PSNGameUserProgress>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `psngameuserprogress` WHERE `gameId` = ? AND `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PSNGameUserProgress value) {
        if (value.getGameId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGameId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
      }
    };
    // Binds nine placeholders: seven SET values in insert order, then gameId and userId again at 8
    // and 9 for the WHERE. A row is therefore found only under the entity's own current key pair.
    this.updateAdapterOfPSNGameUserProgress = new EntityDeletionOrUpdateAdapter<PSNGameUserProgress>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `psngameuserprogress` SET `gameId` = ?,`userId` = ?,`progress` = ?,`bronze` = ?,`silver` = ?,`gold` = ?,`platinum` = ? WHERE `gameId` = ? AND `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PSNGameUserProgress value) {
        if (value.getGameId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGameId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        stmt.bindLong(3, value.getProgress());
        stmt.bindLong(4, value.getBronze());
        stmt.bindLong(5, value.getSilver());
        stmt.bindLong(6, value.getGold());
        stmt.bindLong(7, value.getPlatinum());
        // Composite key for the WHERE clause
        if (value.getGameId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getGameId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUserId());
        }
      }
    };
    this.preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM psngameuserprogress";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final PSNGameUserProgress[] entity, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // One compiled statement is executed per array element, all inside the transaction
          // opened above.
          insertionAdapterOfPSNGameUserProgress.insert(entity);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertProgress(final List<PSNGameUserProgress> progess,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // Follows the same path as insert but over a List. An empty list writes nothing and
          // still commits.
          insertionAdapterOfPSNGameUserProgress.insert(progess);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final PSNGameUserProgress[] entity, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // The affected-row count from handleMultiple is dropped, so a key pair that matches
          // nothing passes silently.
          deletionAdapterOfPSNGameUserProgress.handleMultiple(entity);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final PSNGameUserProgress[] entity, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // An OR ABORT failure on one element throws, and endTransaction then rolls back the
          // updates already applied in this batch.
          updateAdapterOfPSNGameUserProgress.handleMultiple(entity);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction and released in finally after
        // endTransaction, so it returns to the shared statement whether the delete succeeds or
        // throws.
        final SupportSQLiteStatement _stmt = preparedStmtOfDeleteAll.acquire();
        db.beginTransaction();
        try {
          // Deletes every row for every user and game, and the affected-row count is discarded.
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteGameIdsIn(final List<String> gameIds, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // One placeholder per id in the IN list
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM psngameuserprogress WHERE gameId IN (");
        final int _inputSize = gameIds.size();
        // Builds one placeholder per id. For example, three ids give IN (?,?,?) bound at indexes 1
        // to 3, and an empty list gives IN ().
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Compiled on each call rather than shared, because the SQL text changes with the list
        // size. Binding happens before the transaction begins.
        final SupportSQLiteStatement _stmt = db.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : gameIds) {
          // A null id binds NULL, which an IN test never matches, so it removes no row.
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex ++;
        }
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Returns an empty list, as this class uses no type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
