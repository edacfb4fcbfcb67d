/*
 * Persists PSNGameUserDetails rows in the psngameuserdetails table through Room. The constructor
 * builds three statement adapters that map each entity's eleven fields onto SQL placeholders:
 * insert-or-replace, delete by gameId, and update by gameId. Each public method wraps one adapter
 * call in a database transaction and runs it as a suspending call through CoroutinesRoom.execute.
 * The two date fields go through the shared BasicTypeConverter to nullable longs before binding.
 * Array and list inputs are written inside one transaction, so an exception on any element rolls
 * back the whole batch.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.daos.psn;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNGameUserDetails;
import com.valnonix.benjaminwordsworth.area_x.storage.typeconverters.BasicTypeConverter;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings("unchecked")
public final class PSNGameUserDetailsDao_Impl implements PSNGameUserDetailsDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<PSNGameUserDetails> insertionAdapterOfPSNGameUserDetails;

  private final EntityDeletionOrUpdateAdapter<PSNGameUserDetails> deletionAdapterOfPSNGameUserDetails;

  private final EntityDeletionOrUpdateAdapter<PSNGameUserDetails> updateAdapterOfPSNGameUserDetails;

  /**
   * One converter instance is shared by the insert and update binders to turn the first- and
   * last-played dates into nullable longs, and a null long binds as SQL NULL.
   */
  private final BasicTypeConverter __basicTypeConverter = new BasicTypeConverter();

  public PSNGameUserDetailsDao_Impl(RoomDatabase __db) {
    this.db = __db;
    // The placeholder order in createQuery must match bind indexes 1 to 11 below. A conflict on
    // the table's key replaces the existing row instead of failing the insert.
    this.insertionAdapterOfPSNGameUserDetails = new EntityInsertionAdapter<PSNGameUserDetails>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `psngameuserdetails` (`gameId`,`titleId`,`name`,`localizedName`,`imageUrl`,`localizedImageUrl`,`firstPlayedAt`,`lastPlayedAt`,`playCount`,`playDuration`,`category`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PSNGameUserDetails value) {
        if (value.getGameId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGameId());
        }
        if (value.getTitleId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitleId());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getLocalizedName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLocalizedName());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImageUrl());
        }
        if (value.getLocalizedImageUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLocalizedImageUrl());
        }
        // A null result binds NULL at index 7, so an absent date is stored as NULL rather than as
        // a number.
        final Long _tmp = __basicTypeConverter.dateToTimestamp(value.getFirstPlayedAt());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp);
        }
        final Long _tmp_1 = __basicTypeConverter.dateToTimestamp(value.getLastPlayedAt());
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_1);
        }
        // playCount is bound without a null check, so it is read as a primitive number. Every
        // string column here binds NULL when its getter returns null.
        stmt.bindLong(9, value.getPlayCount());
        if (value.getPlayDuration() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPlayDuration());
        }
        if (value.getCategory() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCategory());
        }
      }
    };
    // Rows are matched by gameId alone. An entity with a null gameId binds NULL, and because SQL
    // equality with NULL is never true, it deletes nothing.
    this.deletionAdapterOfPSNGameUserDetails = new EntityDeletionOrUpdateAdapter<PSNGameUserDetails>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `psngameuserdetails` WHERE `gameId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PSNGameUserDetails value) {
        if (value.getGameId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGameId());
        }
      }
    };
    // Binds twelve values: the eleven SET columns in insert order, then gameId again at index 12
    // for the WHERE. Because the row is found by the entity's own gameId, an entity whose id
    // matches no row updates nothing. OR ABORT stops the statement on a constraint violation.
    this.updateAdapterOfPSNGameUserDetails = new EntityDeletionOrUpdateAdapter<PSNGameUserDetails>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `psngameuserdetails` SET `gameId` = ?,`titleId` = ?,`name` = ?,`localizedName` = ?,`imageUrl` = ?,`localizedImageUrl` = ?,`firstPlayedAt` = ?,`lastPlayedAt` = ?,`playCount` = ?,`playDuration` = ?,`category` = ? WHERE `gameId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PSNGameUserDetails value) {
        if (value.getGameId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGameId());
        }
        if (value.getTitleId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitleId());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getLocalizedName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLocalizedName());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImageUrl());
        }
        if (value.getLocalizedImageUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLocalizedImageUrl());
        }
        final Long _tmp = __basicTypeConverter.dateToTimestamp(value.getFirstPlayedAt());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp);
        }
        final Long _tmp_1 = __basicTypeConverter.dateToTimestamp(value.getLastPlayedAt());
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_1);
        }
        stmt.bindLong(9, value.getPlayCount());
        if (value.getPlayDuration() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPlayDuration());
        }
        if (value.getCategory() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCategory());
        }
        // Key for the WHERE clause
        if (value.getGameId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getGameId());
        }
      }
    };
  }

  @Override
  public Object insert(final PSNGameUserDetails[] entity, final Continuation<? super Unit> continuation) {
    // The true flag has Room run the callable on its transaction executor. The explicit begin,
    // successful and end calls still frame the batch, so an exception thrown before
    // setTransactionSuccessful makes endTransaction roll back every row inserted so far.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // The adapter reuses one compiled statement, binding and executing it once per array
          // element.
          insertionAdapterOfPSNGameUserDetails.insert(entity);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertGames(final List<PSNGameUserDetails> games,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // Follows the same path as insert but over a List. An empty list leaves the table
          // unchanged and the transaction still commits.
          insertionAdapterOfPSNGameUserDetails.insert(games);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final PSNGameUserDetails[] entity, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // handleMultiple runs the DELETE once per element. The affected-row count it returns is
          // dropped here, so callers cannot tell whether any row matched.
          deletionAdapterOfPSNGameUserDetails.handleMultiple(entity);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final PSNGameUserDetails[] entity, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // Each element updates at most the row sharing its gameId. A constraint violation
          // throws, and the finally block then rolls back the earlier updates in the batch.
          updateAdapterOfPSNGameUserDetails.handleMultiple(entity);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Returns an empty list because the date converter this class needs is created directly in a
   * field rather than supplied by the database.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
