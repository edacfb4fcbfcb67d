/*
 * Stores trophy groups in the psntrophygroup table through Room. Each row holds a group id, game
 * id, name, icon URL, detail text and the four trophy-tier counts. Every row is identified by the
 * pair groupId and gameId, so delete and update both filter on the two together. Two insert
 * methods, one taking an array and one a list, share the same insertion adapter. Every write runs
 * as a suspending Room call inside its own transaction, and deleteAll clears the table with a
 * reusable statement.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.daos.psn.trophies;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.trophies.PSNTrophyGroup;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings("unchecked")
public final class PSNTrophyGroupDao_Impl implements PSNTrophyGroupDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<PSNTrophyGroup> __insertionAdapterOfPSNTrophyGroup;

  private final EntityDeletionOrUpdateAdapter<PSNTrophyGroup> __deletionAdapterOfPSNTrophyGroup;

  private final EntityDeletionOrUpdateAdapter<PSNTrophyGroup> __updateAdapterOfPSNTrophyGroup;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PSNTrophyGroupDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfPSNTrophyGroup = new EntityInsertionAdapter<PSNTrophyGroup>(__db) {
      @Override
      public String createQuery() {
        // The nine placeholders follow the column order, and bind fills them 1 to 9 in the same
        // order. REPLACE overwrites a stored row whose key collides with the new one.
        return "INSERT OR REPLACE INTO `psntrophygroup` (`groupId`,`gameId`,`groupName`,`groupIconUrl`,`groupDetail`,`bronze`,`silver`,`gold`,`platinum`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PSNTrophyGroup value) {
        // Each of the five string fields may be null and is bound as SQL NULL in that case. The
        // four counts are primitives and always bind as longs.
        if (value.getGroupId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGroupId());
        }
        if (value.getGameId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGameId());
        }
        if (value.getGroupName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGroupName());
        }
        if (value.getGroupIconUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGroupIconUrl());
        }
        if (value.getGroupDetail() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getGroupDetail());
        }
        stmt.bindLong(6, value.getBronze());
        stmt.bindLong(7, value.getSilver());
        stmt.bindLong(8, value.getGold());
        stmt.bindLong(9, value.getPlatinum());
      }
    };
    this.__deletionAdapterOfPSNTrophyGroup = new EntityDeletionOrUpdateAdapter<PSNTrophyGroup>(__db) {
      @Override
      public String createQuery() {
        // Both key parts must match. A group with the same groupId under another gameId is left
        // untouched, so one group id can appear under several games.
        return "DELETE FROM `psntrophygroup` WHERE `groupId` = ? AND `gameId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PSNTrophyGroup value) {
        // If either key part is null, its `= ?` test compares against NULL and is never true, so
        // such an object deletes nothing.
        if (value.getGroupId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGroupId());
        }
        if (value.getGameId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGameId());
        }
      }
    };
    this.__updateAdapterOfPSNTrophyGroup = new EntityDeletionOrUpdateAdapter<PSNTrophyGroup>(__db) {
      @Override
      public String createQuery() {
        // There are eleven placeholders: nine SET values, then groupId and gameId for the WHERE
        // clause. The key columns are set to their own values and matched again.
        return "UPDATE OR ABORT `psntrophygroup` SET `groupId` = ?,`gameId` = ?,`groupName` = ?,`groupIconUrl` = ?,`groupDetail` = ?,`bronze` = ?,`silver` = ?,`gold` = ?,`platinum` = ? WHERE `groupId` = ? AND `gameId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PSNTrophyGroup value) {
        if (value.getGroupId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGroupId());
        }
        if (value.getGameId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGameId());
        }
        if (value.getGroupName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGroupName());
        }
        if (value.getGroupIconUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGroupIconUrl());
        }
        if (value.getGroupDetail() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getGroupDetail());
        }
        stmt.bindLong(6, value.getBronze());
        stmt.bindLong(7, value.getSilver());
        stmt.bindLong(8, value.getGold());
        stmt.bindLong(9, value.getPlatinum());
        // Indices 10 and 11 repeat the key for the WHERE clause. If a caller changed groupId or
        // gameId on the object, the update looks for the new key, not the old one, and finds no
        // row to change.
        if (value.getGroupId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getGroupId());
        }
        if (value.getGameId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getGameId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM psntrophygroup";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final PSNTrophyGroup[] trophyGroups,
      final Continuation<? super Unit> continuation) {
    // The true flag runs the Callable in Room's transaction context. The returned Object is either
    // Unit or a suspension marker, per the coroutine calling convention.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // The whole array goes through one statement inside one transaction, so a failure
          // partway rolls back every group in the call.
          __insertionAdapterOfPSNTrophyGroup.insert(trophyGroups);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertTrophies(final List<PSNTrophyGroup> trophies,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // This is the same insert as above, fed from a List instead of an array, with the same
          // REPLACE and rollback behaviour. An empty list commits without writing.
          __insertionAdapterOfPSNTrophyGroup.insert(trophies);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final PSNTrophyGroup[] trophyGroups,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // Each element runs the two-key delete once, and the row counts are not returned to the
          // caller.
          __deletionAdapterOfPSNTrophyGroup.handleMultiple(trophyGroups);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final PSNTrophyGroup[] trophyGroups,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // OR ABORT turns a constraint violation into an exception, which leaves the transaction
          // unmarked so all elements are rolled back.
          __updateAdapterOfPSNTrophyGroup.handleMultiple(trophyGroups);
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
        // The shared statement is released in the finally only after endTransaction, so it returns
        // to the pool even when executeUpdateDelete throws.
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
   * The list is empty because every field binds directly as a string or a long, with no type
   * converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
