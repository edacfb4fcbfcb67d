/*
 * Keeps one flag per game, hasTrophyGroups, in the psngameusertrophygroups table through Room.
 * Insert, delete and update each hand an array to a prebuilt adapter, and deleteAll runs a shared
 * statement. Each call runs as a suspending Room operation inside its own transaction, so a batch
 * is applied whole or not at all. Rows are identified by gameId, which is bound as NULL when
 * absent.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.daos.psn.trophies;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.trophies.PSNGameUserTrophyGroups;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings("unchecked")
public final class PSNGameUserTrophyGroupsDao_Impl implements PSNGameUserTrophyGroupsDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<PSNGameUserTrophyGroups> __insertionAdapterOfPSNGameUserTrophyGroups;

  private final EntityDeletionOrUpdateAdapter<PSNGameUserTrophyGroups> __deletionAdapterOfPSNGameUserTrophyGroups;

  private final EntityDeletionOrUpdateAdapter<PSNGameUserTrophyGroups> __updateAdapterOfPSNGameUserTrophyGroups;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PSNGameUserTrophyGroupsDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfPSNGameUserTrophyGroups = new EntityInsertionAdapter<PSNGameUserTrophyGroups>(__db) {
      @Override
      public String createQuery() {
        // REPLACE lets a later insert for the same key overwrite the stored flag, so a refresh can
        // insert again without deleting first.
        return "INSERT OR REPLACE INTO `psngameusertrophygroups` (`gameId`,`hasTrophyGroups`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PSNGameUserTrophyGroups value) {
        if (value.getGameId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGameId());
        }
        final int _tmp;
        // The boolean is stored as 1 or 0 because SQLite has no boolean type, so true becomes 1.
        _tmp = value.getHasTrophyGroups() ? 1 : 0;
        stmt.bindLong(2, _tmp);
      }
    };
    this.__deletionAdapterOfPSNGameUserTrophyGroups = new EntityDeletionOrUpdateAdapter<PSNGameUserTrophyGroups>(__db) {
      @Override
      public String createQuery() {
        // Only gameId is bound for deletion; the stored hasTrophyGroups value plays no part in
        // which row is removed.
        return "DELETE FROM `psngameusertrophygroups` WHERE `gameId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PSNGameUserTrophyGroups value) {
        if (value.getGameId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGameId());
        }
      }
    };
    this.__updateAdapterOfPSNGameUserTrophyGroups = new EntityDeletionOrUpdateAdapter<PSNGameUserTrophyGroups>(__db) {
      @Override
      public String createQuery() {
        // The SQL has three placeholders: the two SET values, then the WHERE gameId. That is why
        // bind writes gameId at both index 1 and index 3.
        return "UPDATE OR ABORT `psngameusertrophygroups` SET `gameId` = ?,`hasTrophyGroups` = ? WHERE `gameId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PSNGameUserTrophyGroups value) {
        if (value.getGameId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGameId());
        }
        final int _tmp;
        _tmp = value.getHasTrophyGroups() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        // Index 3 picks the row to change. With a null gameId it binds NULL, which matches no row,
        // so the update silently does nothing.
        if (value.getGameId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGameId());
        }
      }
    };
    // The DELETE without a WHERE clause empties the table. It is held as a SharedSQLiteStatement
    // so repeated calls reuse one compiled statement.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM psngameusertrophygroups";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final PSNGameUserTrophyGroups[] trophyGroups,
      final Continuation<? super Unit> continuation) {
    // The true argument runs the work in a transaction context off the caller's thread, and the
    // continuation resumes the caller with Unit when it finishes.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // If any element fails, the exception skips setTransactionSuccessful and endTransaction
          // rolls back the rows inserted before it.
          __insertionAdapterOfPSNGameUserTrophyGroups.insert(trophyGroups);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final PSNGameUserTrophyGroups[] trophyGroups,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // Each element is deleted with the same compiled statement. Elements that match no row
          // are skipped without error.
          __deletionAdapterOfPSNGameUserTrophyGroups.handleMultiple(trophyGroups);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final PSNGameUserTrophyGroups[] trophyGroups,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // UPDATE OR ABORT throws on a constraint violation, and that leaves the transaction
          // unmarked so the whole array is rolled back.
          __updateAdapterOfPSNGameUserTrophyGroups.handleMultiple(trophyGroups);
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
        // Acquiring before beginTransaction and releasing in the finally after endTransaction
        // returns the shared statement even when the delete fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * No column needs a type converter, since gameId binds as a string and the flag as a long.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
