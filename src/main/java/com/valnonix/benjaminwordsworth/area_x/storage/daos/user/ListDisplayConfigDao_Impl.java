/*
 * Stores per-list display settings (image ids, layouts, icon size, title colour and focus) in the
 * listdisplayconfig table through a Room database. The constructor builds three entity adapters
 * and one shared statement. Each public method wraps one adapter or statement in a database
 * transaction. Suspending variants run through CoroutinesRoom on Room's transaction dispatcher,
 * while insertSync blocks the calling thread. Rows are matched on the pair of listId and userId
 * for both delete and update.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.daos.user;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valnonix.benjaminwordsworth.area_x.storage.models.user.ListDisplayConfig;
import com.valnonix.benjaminwordsworth.area_x.storage.typeconverters.ListTypeConverter;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ListDisplayConfigDao_Impl implements ListDisplayConfigDao {
  private final RoomDatabase db;

  /**
   * Binds all eleven columns in table order, so parameter indices 1 to 11 here must follow the
   * column list in its query.
   */
  private final EntityInsertionAdapter<ListDisplayConfig> insertionAdapterOfListDisplayConfig;

  /**
   * Binds only listId and userId, the two columns that identify a row for deletion.
   */
  private final EntityDeletionOrUpdateAdapter<ListDisplayConfig> deletionAdapterOfListDisplayConfig;

  /**
   * Binds the eleven column values and then repeats listId and userId for the WHERE clause, for
   * thirteen parameters in all.
   */
  private final EntityDeletionOrUpdateAdapter<ListDisplayConfig> updateAdapterOfListDisplayConfig;

  private final SharedSQLiteStatement clearStatement;

  /**
   * Turns the layout, icon and title values into the long values stored in the integer columns.
   */
  private final ListTypeConverter listTypeConverter = new ListTypeConverter();

  public ListDisplayConfigDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapterOfListDisplayConfig = new EntityInsertionAdapter<ListDisplayConfig>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that clashes with a unique constraint is replaced instead of
        // making the insert fail.
        return "INSERT OR REPLACE INTO `listdisplayconfig` (`listId`,`userId`,`parentId`,`backgroundImageId`,`backgroundLayout`,`iconImageId`,`iconLayoutType`,`iconSize`,`titleColor`,`titleFocus`,`titleLayout`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ListDisplayConfig value) {
        // Nullable strings are bound as SQL NULL, since bindString cannot take a null value.
        if (value.getListId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getListId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        if (value.getParentId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getParentId());
        }
        if (value.getBackgroundImageId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBackgroundImageId());
        }
        // Enum-like fields are bound without a null check, so the converter's result is always
        // stored as a number.
        stmt.bindLong(5, listTypeConverter.fromListBackgroundLayoutType(value.getBackgroundLayout()));
        if (value.getIconImageId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getIconImageId());
        }
        stmt.bindLong(7, listTypeConverter.fromListIconLayoutType(value.getIconLayoutType()));
        stmt.bindLong(8, listTypeConverter.fromListIconSize(value.getIconSize()));
        if (value.getTitleColor() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTitleColor());
        }
        // SQLite has no boolean type, so true is stored as 1 and false as 0.
        final int _tmp = value.getTitleFocus() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        stmt.bindLong(11, listTypeConverter.fromListTitleLayout(value.getTitleLayout()));
      }
    };
    this.deletionAdapterOfListDisplayConfig = new EntityDeletionOrUpdateAdapter<ListDisplayConfig>(__db) {
      @Override
      public String createQuery() {
        // A null listId or userId is bound as NULL, and `= NULL` is never true in SQL, so such an
        // entity deletes nothing.
        return "DELETE FROM `listdisplayconfig` WHERE `listId` = ? AND `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ListDisplayConfig value) {
        if (value.getListId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getListId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
      }
    };
    this.updateAdapterOfListDisplayConfig = new EntityDeletionOrUpdateAdapter<ListDisplayConfig>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT stops the statement on a constraint conflict, and the exception passes up to
        // the caller. An entity with no matching row changes nothing.
        return "UPDATE OR ABORT `listdisplayconfig` SET `listId` = ?,`userId` = ?,`parentId` = ?,`backgroundImageId` = ?,`backgroundLayout` = ?,`iconImageId` = ?,`iconLayoutType` = ?,`iconSize` = ?,`titleColor` = ?,`titleFocus` = ?,`titleLayout` = ? WHERE `listId` = ? AND `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ListDisplayConfig value) {
        if (value.getListId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getListId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        if (value.getParentId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getParentId());
        }
        if (value.getBackgroundImageId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBackgroundImageId());
        }
        stmt.bindLong(5, listTypeConverter.fromListBackgroundLayoutType(value.getBackgroundLayout()));
        if (value.getIconImageId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getIconImageId());
        }
        stmt.bindLong(7, listTypeConverter.fromListIconLayoutType(value.getIconLayoutType()));
        stmt.bindLong(8, listTypeConverter.fromListIconSize(value.getIconSize()));
        if (value.getTitleColor() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTitleColor());
        }
        final int _tmp = value.getTitleFocus() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        stmt.bindLong(11, listTypeConverter.fromListTitleLayout(value.getTitleLayout()));
        // Parameters 12 and 13 fill the WHERE clause. Because they reuse the same ids as
        // parameters 1 and 2, an update cannot move a row to a new key.
        if (value.getListId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getListId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getUserId());
        }
      }
    };
    // A shared statement is compiled once and reused. Callers must acquire it and release it when
    // done.
    this.clearStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM listdisplayconfig";
        return _query;
      }
    };
  }

  /**
   * Returns Room's suspend result object. The callable runs on the transaction dispatcher because
   * the second argument is true.
   */
  @Override
  public Object insert(final ListDisplayConfig[] data, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // One transaction covers the whole array, so either all rows are inserted or none are.
        db.beginTransaction();
        try {
          insertionAdapterOfListDisplayConfig.insert(data);
          // Marks the transaction for commit. If the insert throws first, endTransaction in the
          // finally block rolls it back.
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Same as the array overload, but takes a List.
   */
  @Override
  public Object insert(final List<ListDisplayConfig> data, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          insertionAdapterOfListDisplayConfig.insert(data);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Blocking insert for callers that are not in a coroutine. It uses the same transaction and
   * replace rules as the suspending inserts.
   */
  @Override
  public void insertSync(final List<ListDisplayConfig> data) {
    // Throws if the current thread is inside a suspending Room transaction, where a blocking
    // transaction could deadlock.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      insertionAdapterOfListDisplayConfig.insert(data);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Deletes each entity by its listId and userId inside one transaction. Entities with no matching
   * row are skipped without error.
   */
  @Override
  public Object delete(final ListDisplayConfig[] data, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // handleMultiple binds and runs the delete statement once for each element.
          deletionAdapterOfListDisplayConfig.handleMultiple(data);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * List form of the array delete, with the same behaviour.
   */
  @Override
  public Object delete(final List<ListDisplayConfig> data, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          deletionAdapterOfListDisplayConfig.handleMultiple(data);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Updates each entity in place. If one update aborts, the whole batch rolls back because
   * setTransactionSuccessful is never reached.
   */
  @Override
  public Object update(final ListDisplayConfig[] data, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          updateAdapterOfListDisplayConfig.handleMultiple(data);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Removes every row for every user in one statement.
   */
  @Override
  public Object clear(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction starts. It is released in the finally
        // block even when execution throws, so it can be reused.
        final SupportSQLiteStatement _stmt = clearStatement.acquire();
        db.beginTransaction();
        try {
          // The number of deleted rows is returned by this call but not used.
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          // Release comes after endTransaction, so the statement is handed back only once the
          // transaction is closed.
          clearStatement.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Returns an empty list: this DAO's type converter is created directly above, not supplied by
   * the database.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
