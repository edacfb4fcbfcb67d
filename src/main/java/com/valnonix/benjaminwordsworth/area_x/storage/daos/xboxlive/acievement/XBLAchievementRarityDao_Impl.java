/*
 * Stores XboxAchievementRarity rows in the xblachievementrarity table through Room, offering
 * insert, delete, update and clear-all operations as suspend-style calls that take a Continuation.
 * The constructor builds one statement helper per operation against the shared RoomDatabase. Each
 * public method wraps its work in a Callable and hands it to CoroutinesRoom.execute, which
 * completes the continuation with Unit. Every write runs between beginTransaction and
 * endTransaction, so a batch either commits whole or rolls back. Deletes and updates find rows by
 * gameId plus achievementId, and the rarity value goes through XBLTypeConverter to become the text
 * in column four.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.daos.xboxlive.acievement;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valnonix.benjaminwordsworth.area_x.storage.models.xboxlive.achievement.XboxAchievementRarity;
import com.valnonix.benjaminwordsworth.area_x.storage.typeconverters.XBLTypeConverter;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class XBLAchievementRarityDao_Impl implements XBLAchievementRarityDao {
  private final RoomDatabase __db;

  /**
   * Writes all six columns; with INSERT OR REPLACE, a new row that clashes with an existing key or
   * unique constraint replaces the old row instead of failing.
   */
  private final EntityInsertionAdapter<XboxAchievementRarity> __insertionAdapterOfXboxAchievementRarity;

  /**
   * One converter instance is shared by the insert and update adapters to turn the rarity into the
   * string bound at placeholder 4.
   */
  private final XBLTypeConverter __xBLTypeConverter = new XBLTypeConverter();

  /**
   * Matches on gameId and achievementId only, so the other fields of the passed entity have no
   * effect on which row is removed.
   */
  private final EntityDeletionOrUpdateAdapter<XboxAchievementRarity> __deletionAdapterOfXboxAchievementRarity;

  private final EntityDeletionOrUpdateAdapter<XboxAchievementRarity> __updateAdapterOfXboxAchievementRarity;

  /**
   * A single reusable statement; deleteAll acquires it for one run and releases it when done.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public XBLAchievementRarityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfXboxAchievementRarity = new EntityInsertionAdapter<XboxAchievementRarity>(__db) {
      @Override
      public String createQuery() {
        // The column order here sets placeholder indexes 1 to 6, which bind() fills in the same
        // order.
        return "INSERT OR REPLACE INTO `xblachievementrarity` (`gameId`,`achievementId`,`customId`,`rarity`,`percentageGamersEarned`,`unlocked`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, XboxAchievementRarity value) {
        // A null id is bound as SQL NULL rather than passed to bindString.
        if (value.getGameId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGameId());
        }
        stmt.bindLong(2, value.getAchievementId());
        if (value.getCustomId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCustomId());
        }
        final String _tmp;
        // The converter result may be null, and that case is bound as SQL NULL below.
        _tmp = __xBLTypeConverter.fromAchievementRarity(value.getRarity());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        stmt.bindDouble(5, value.getPercentageGamersEarned());
        final int _tmp_1;
        // The boolean is stored as an integer: true becomes 1 and false becomes 0.
        _tmp_1 = value.getUnlocked() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
      }
    };
    this.__deletionAdapterOfXboxAchievementRarity = new EntityDeletionOrUpdateAdapter<XboxAchievementRarity>(__db) {
      @Override
      public String createQuery() {
        // In SQL, `gameId = NULL` matches no row, so an entity with a null gameId deletes nothing.
        return "DELETE FROM `xblachievementrarity` WHERE `gameId` = ? AND `achievementId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, XboxAchievementRarity value) {
        if (value.getGameId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGameId());
        }
        stmt.bindLong(2, value.getAchievementId());
      }
    };
    this.__updateAdapterOfXboxAchievementRarity = new EntityDeletionOrUpdateAdapter<XboxAchievementRarity>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, a constraint violation throws. Inside update() this skips
        // setTransactionSuccessful, so the whole batch rolls back.
        return "UPDATE OR ABORT `xblachievementrarity` SET `gameId` = ?,`achievementId` = ?,`customId` = ?,`rarity` = ?,`percentageGamersEarned` = ?,`unlocked` = ? WHERE `gameId` = ? AND `achievementId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, XboxAchievementRarity value) {
        if (value.getGameId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGameId());
        }
        stmt.bindLong(2, value.getAchievementId());
        if (value.getCustomId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCustomId());
        }
        final String _tmp;
        _tmp = __xBLTypeConverter.fromAchievementRarity(value.getRarity());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        stmt.bindDouble(5, value.getPercentageGamersEarned());
        final int _tmp_1;
        _tmp_1 = value.getUnlocked() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        // Placeholders 7 and 8 take their WHERE key from the same entity, so a row is rewritten in
        // place and never moved to a new key; for example, gameId "g" with achievementId 5 sets
        // gameId 'g' and achievementId 5 on the row WHERE gameId = 'g' AND achievementId = 5.
        if (value.getGameId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getGameId());
        }
        stmt.bindLong(8, value.getAchievementId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so every row in the table is removed.
        final String _query = "DELETE FROM xblachievementrarity";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final XboxAchievementRarity[] entity,
      final Continuation<? super Unit> continuation) {
    // The true flag marks the callable as transactional work for CoroutinesRoom.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfXboxAchievementRarity.insert(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // endTransaction commits only if setTransactionSuccessful was reached; if the adapter
          // throws, the inserts roll back and the exception propagates to the caller.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Works like insert but takes a List; an empty list leaves the table unchanged.
   */
  @Override
  public Object insertRarities(final List<XboxAchievementRarity> rarity,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfXboxAchievementRarity.insert(rarity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final XboxAchievementRarity[] entity,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple runs one DELETE per entity; the affected-row count it returns is
          // dropped, so entities with no matching row are passed over silently.
          __deletionAdapterOfXboxAchievementRarity.handleMultiple(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final XboxAchievementRarity[] entity,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Runs one UPDATE per entity; if no row matches an entity, nothing changes for it and no
          // error is raised.
          __updateAdapterOfXboxAchievementRarity.handleMultiple(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction starts and released in finally after
        // endTransaction, so the shared statement is returned even when the delete fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * This DAO needs no extra type converters from outside, so the list is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
