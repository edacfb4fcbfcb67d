/*
 * Saves per-game trophy summaries to the psngameusergroups table through Room: a hidden flag, a
 * progress value and bronze, silver, gold and platinum counts. The constructor builds three
 * adapters (insert, delete, update) and one reusable statement that clears the table. Each public
 * method wraps its adapter call in an explicit transaction inside a Callable and passes it to
 * CoroutinesRoom.execute, so the write runs as a suspending call. Delete and update find rows by
 * gameId, and all of them share the one RoomDatabase held in db.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.daos.psn.trophies;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.trophies.PSNGameUserGroups;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings("unchecked")
public final class PSNGameUserGroupsDao_Impl implements PSNGameUserGroupsDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<PSNGameUserGroups> __insertionAdapterOfPSNGameUserGroups;

  private final EntityDeletionOrUpdateAdapter<PSNGameUserGroups> __deletionAdapterOfPSNGameUserGroups;

  private final EntityDeletionOrUpdateAdapter<PSNGameUserGroups> __updateAdapterOfPSNGameUserGroups;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PSNGameUserGroupsDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfPSNGameUserGroups = new EntityInsertionAdapter<PSNGameUserGroups>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means a new row that collides with a stored key replaces the old row
        // instead of failing, so insert also works as an upsert.
        return "INSERT OR REPLACE INTO `psngameusergroups` (`gameId`,`hidden`,`progress`,`bronze`,`silver`,`gold`,`platinum`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PSNGameUserGroups value) {
        if (value.getGameId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGameId());
        }
        final int _tmp;
        // SQLite has no boolean column, so hidden is stored as 1 for true and 0 for false, and
        // whatever reads the table must map it back the same way.
        _tmp = value.getHidden() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        stmt.bindLong(3, value.getProgress());
        stmt.bindLong(4, value.getBronze());
        stmt.bindLong(5, value.getSilver());
        stmt.bindLong(6, value.getGold());
        stmt.bindLong(7, value.getPlatinum());
      }
    };
    this.__deletionAdapterOfPSNGameUserGroups = new EntityDeletionOrUpdateAdapter<PSNGameUserGroups>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `psngameusergroups` WHERE `gameId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PSNGameUserGroups value) {
        // A null gameId is bound as SQL NULL, and `gameId = NULL` is never true in SQL, so
        // deleting such an object removes nothing.
        if (value.getGameId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGameId());
        }
      }
    };
    this.__updateAdapterOfPSNGameUserGroups = new EntityDeletionOrUpdateAdapter<PSNGameUserGroups>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation throw; the update method below then never reaches
        // setTransactionSuccessful, and the whole batch rolls back.
        return "UPDATE OR ABORT `psngameusergroups` SET `gameId` = ?,`hidden` = ?,`progress` = ?,`bronze` = ?,`silver` = ?,`gold` = ?,`platinum` = ? WHERE `gameId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PSNGameUserGroups value) {
        if (value.getGameId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGameId());
        }
        final int _tmp;
        _tmp = value.getHidden() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        stmt.bindLong(3, value.getProgress());
        stmt.bindLong(4, value.getBronze());
        stmt.bindLong(5, value.getSilver());
        stmt.bindLong(6, value.getGold());
        stmt.bindLong(7, value.getPlatinum());
        // Parameter 8 is the WHERE key. gameId is bound at position 1 to rewrite the column with
        // the same value and again here to pick the row. An object whose gameId is not in the
        // table updates zero rows and raises no error.
        if (value.getGameId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getGameId());
        }
      }
    };
    // The delete-all statement is compiled once and shared, handed out by acquire and returned by
    // release.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM psngameusergroups";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final PSNGameUserGroups[] entity,
      final Continuation<? super Unit> continuation) {
    // The true flag runs the Callable in Room's transaction context. The Object result follows the
    // coroutine convention: Unit on completion, or a suspension marker.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // One transaction covers the whole array, so if any element throws, endTransaction rolls
        // back the rows already written and none of the batch is kept.
        db.beginTransaction();
        try {
          __insertionAdapterOfPSNGameUserGroups.insert(entity);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final PSNGameUserGroups[] entity,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // handleMultiple runs the delete once per element with the same compiled statement, and
          // the affected-row count it returns is dropped. An empty array commits an empty
          // transaction.
          __deletionAdapterOfPSNGameUserGroups.handleMultiple(entity);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final PSNGameUserGroups[] entity,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          __updateAdapterOfPSNGameUserGroups.handleMultiple(entity);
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
        // The statement is acquired before the transaction and released in the finally after
        // endTransaction, so it is returned for reuse even when the delete throws.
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
   * The list is empty because every column binds directly as a string or a long, with no type
   * converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
