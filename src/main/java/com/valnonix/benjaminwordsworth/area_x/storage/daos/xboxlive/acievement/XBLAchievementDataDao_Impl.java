/*
 * Maps achievement records in the xblachievement table to and from objects, and reads them back
 * joined with matching rows from the progress, progress-requirement and rarity tables. Writes and
 * the two getAchievements reads are suspending calls run through CoroutinesRoom, each inside a
 * database transaction. The paged reads (mostRecent, firstEarned, rarest, common and alphabetical)
 * block the calling thread instead. Every joined read makes two passes over one cursor. The first
 * pass collects customId keys into maps; helper methods then fill those maps with one IN query per
 * batch of at most 999 keys; the second pass builds each result from its own row plus the map
 * entries for its customId. Related rows are matched by customId alone, so result rows with equal
 * customIds share the same related objects.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.daos.xboxlive.acievement;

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

import com.valnonix.benjaminwordsworth.area_x.enums.xboxlive.XBLAchievementRarity;
import com.valnonix.benjaminwordsworth.area_x.storage.models.xboxlive.achievement.XboxAchievement;
import com.valnonix.benjaminwordsworth.area_x.storage.models.xboxlive.achievement.XboxAchievementData;
import com.valnonix.benjaminwordsworth.area_x.storage.models.xboxlive.achievement.XboxAchievementProgress;
import com.valnonix.benjaminwordsworth.area_x.storage.models.xboxlive.achievement.XboxAchievementProgressData;
import com.valnonix.benjaminwordsworth.area_x.storage.models.xboxlive.achievement.XboxAchievementProgressRequirement;
import com.valnonix.benjaminwordsworth.area_x.storage.models.xboxlive.achievement.XboxAchievementRarity;
import com.valnonix.benjaminwordsworth.area_x.storage.models.xboxlive.achievement.XboxAchievementRarityData;
import com.valnonix.benjaminwordsworth.area_x.storage.typeconverters.BasicTypeConverter;
import com.valnonix.benjaminwordsworth.area_x.storage.typeconverters.XBLTypeConverter;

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
 * Implements XBLAchievementDataDao over a single RoomDatabase. The insert, delete and update
 * adapters and the delete-all statement are built once in the constructor and reused by every
 * call. The two converters are plain instances held in fields and used only while reading rows.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class XBLAchievementDataDao_Impl implements XBLAchievementDataDao {
  // Database that every statement, cursor and transaction in this class runs against. The adapters
  // and the shared statement below are bound to this same instance when the constructor runs.
  private final RoomDatabase __db;

  // Insert adapter that writes all twelve xblachievement columns with INSERT OR REPLACE. A row
  // whose key already exists is replaced rather than causing a constraint error.
  private final EntityInsertionAdapter<XboxAchievementData> __insertionAdapterOfXboxAchievementData;

  // Converter that turns the stored dateUnlocked number back into a Date whenever a progress row
  // is read, in both the paged reads and the progress helper.
  private final BasicTypeConverter __basicTypeConverter = new BasicTypeConverter();

  // Delete adapter that matches rows on gameId and id only. Every other field of the passed object
  // is ignored when choosing the row to remove.
  private final EntityDeletionOrUpdateAdapter<XboxAchievementData> __deletionAdapterOfXboxAchievementData;

  // Update adapter that rewrites every column of the row found by the passed object's gameId and
  // id.
  private final EntityDeletionOrUpdateAdapter<XboxAchievementData> __updateAdapterOfXboxAchievementData;

  // Converter that turns the stored rarity text into an XBLAchievementRarity value whenever a
  // rarity row is read.
  private final XBLTypeConverter __xBLTypeConverter = new XBLTypeConverter();

  // Reusable parameterless DELETE statement for the whole table. Callers must acquire it before
  // use and release it afterwards so it can be reused.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Builds the three entity adapters and the shared statement against the given database. No query
  // runs here; each statement is compiled when it is first used.
  public XBLAchievementDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfXboxAchievementData = new EntityInsertionAdapter<XboxAchievementData>(__db) {
      @Override
      public String createQuery() {
        // Placeholder positions 1 to 12 follow this column order, and the bind method below writes
        // values in exactly the same order. Adding or moving a column means changing both the
        // column list and every bind index.
        return "INSERT OR REPLACE INTO `xblachievement` (`gameId`,`id`,`customId`,`achievementName`,`unlocked`,`isRevoked`,`unlockedDescription`,`lockedDescription`,`gamerScore`,`progressStateString`,`imageUnlockedUrl`,`imageId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, XboxAchievementData value) {
        // Nullable strings go through bindNull when they are null, because the SQLite bindString
        // call does not accept a null value. The same pattern repeats for every String field.
        if (value.getGameId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGameId());
        }
        // id is a primitive int, so it is always bound as a number and has no null branch.
        stmt.bindLong(2, value.getId());
        if (value.getCustomId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCustomId());
        }
        if (value.getAchievementName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAchievementName());
        }
        final int _tmp;
        // Booleans are stored as integers: true becomes 1 and false becomes 0. The reads later
        // turn any non-zero value back into true.
        _tmp = value.getUnlocked() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isRevoked() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        if (value.getUnlockedDescription() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUnlockedDescription());
        }
        if (value.getLockedDescription() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLockedDescription());
        }
        // gamerScore, like imageId at position 12, is a primitive int and is always bound directly
        // as a long.
        stmt.bindLong(9, value.getGamerScore());
        if (value.getProgressStateString() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getProgressStateString());
        }
        if (value.getImageUnlockedUrl() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getImageUnlockedUrl());
        }
        // Last insert placeholder. A bind index above 12 would not match the statement.
        stmt.bindLong(12, value.getImageId());
      }
    };
    this.__deletionAdapterOfXboxAchievementData = new EntityDeletionOrUpdateAdapter<XboxAchievementData>(__db) {
      @Override
      public String createQuery() {
        // A row is removed only when both gameId and id match. If gameId is null, position 1 is
        // bound to NULL, and `gameId = NULL` is never true in SQL, so such an object deletes
        // nothing.
        return "DELETE FROM `xblachievement` WHERE `gameId` = ? AND `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, XboxAchievementData value) {
        if (value.getGameId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGameId());
        }
        // id fills the second key placeholder. Together with gameId it forms the match key.
        stmt.bindLong(2, value.getId());
      }
    };
    this.__updateAdapterOfXboxAchievementData = new EntityDeletionOrUpdateAdapter<XboxAchievementData>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT means a constraint conflict stops the statement with an error instead of
        // replacing another row. Placeholders 13 and 14 hold the key used in the WHERE clause.
        return "UPDATE OR ABORT `xblachievement` SET `gameId` = ?,`id` = ?,`customId` = ?,`achievementName` = ?,`unlocked` = ?,`isRevoked` = ?,`unlockedDescription` = ?,`lockedDescription` = ?,`gamerScore` = ?,`progressStateString` = ?,`imageUnlockedUrl` = ?,`imageId` = ? WHERE `gameId` = ? AND `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, XboxAchievementData value) {
        if (value.getGameId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGameId());
        }
        stmt.bindLong(2, value.getId());
        if (value.getCustomId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCustomId());
        }
        if (value.getAchievementName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAchievementName());
        }
        // Same 1/0 boolean encoding as the insert adapter, so inserted and updated rows compare
        // the same way when filtered on unlocked.
        final int _tmp;
        _tmp = value.getUnlocked() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isRevoked() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        if (value.getUnlockedDescription() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUnlockedDescription());
        }
        if (value.getLockedDescription() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLockedDescription());
        }
        stmt.bindLong(9, value.getGamerScore());
        if (value.getProgressStateString() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getProgressStateString());
        }
        if (value.getImageUnlockedUrl() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getImageUnlockedUrl());
        }
        stmt.bindLong(12, value.getImageId());
        // The WHERE key is read from the same object as the new values, so the key columns are set
        // to the values they already have. For example, an object with gameId "g1" and id 5
        // updates only row (g1, 5) and can never move it to a different key.
        if (value.getGameId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getGameId());
        }
        stmt.bindLong(14, value.getId());
      }
    };
    // Statement with no parameters used by deleteAll. One compiled copy can be shared because
    // nothing is bound to it.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM xblachievement";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final XboxAchievementData[] entity, final Continuation<? super Unit> continuation) {
    // The true argument makes Room run the callable on its transaction dispatcher. The explicit
    // begin/end calls inside then wrap the actual writes.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Each array element is bound and executed in turn with the same compiled insert
          // statement.
          __insertionAdapterOfXboxAchievementData.insert(entity);
          // Marking success before the return is what lets endTransaction commit. Returning
          // without this call would roll the inserts back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Runs on both success and exception, so the transaction is always closed on this
          // thread.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertAchievements(final List<XboxAchievementData> achievements,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Iterates the list in its own order, so if two elements share a key the later one
          // replaces the earlier one within this call.
          __insertionAdapterOfXboxAchievementData.insert(achievements);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final XboxAchievementData[] entity, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple runs the delete once per element and returns the total number of rows
          // affected; that count is dropped here.
          __deletionAdapterOfXboxAchievementData.handleMultiple(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final XboxAchievementData[] entity, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Each element runs the UPDATE with its own bound values and its own key.
          __updateAdapterOfXboxAchievementData.handleMultiple(entity);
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
        // the transaction ends. It therefore returns to the shared slot even when the delete
        // throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          // Runs the DELETE and returns the number of removed rows; that count is not used here.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Releasing the statement hands it back so the next deleteAll call can reuse it.
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getAchievements(
      final Continuation<? super List<XboxAchievement>> continuation) {
    final String _sql = "SELECT * FROM xblachievement";
    // Acquired with zero arguments because this query has no placeholders. The object comes from
    // Room's pool and is released in the inner finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Cancelling the calling coroutine triggers this signal, which lets the running query be
    // interrupted.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<XboxAchievement>>() {
      @Override
      public List<XboxAchievement> call() throws Exception {
        // One transaction covers the main query and all three relationship queries, so they all
        // read the same state of the database.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // Column positions are looked up by name once. A missing column throws here, before
            // any row is read.
            final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCustomId = CursorUtil.getColumnIndexOrThrow(_cursor, "customId");
            final int _cursorIndexOfAchievementName = CursorUtil.getColumnIndexOrThrow(_cursor, "achievementName");
            final int _cursorIndexOfUnlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "unlocked");
            final int _cursorIndexOfIsRevoked = CursorUtil.getColumnIndexOrThrow(_cursor, "isRevoked");
            final int _cursorIndexOfUnlockedDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "unlockedDescription");
            final int _cursorIndexOfLockedDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "lockedDescription");
            final int _cursorIndexOfGamerScore = CursorUtil.getColumnIndexOrThrow(_cursor, "gamerScore");
            final int _cursorIndexOfProgressStateString = CursorUtil.getColumnIndexOrThrow(_cursor, "progressStateString");
            final int _cursorIndexOfImageUnlockedUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUnlockedUrl");
            final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "imageId");
            // All three maps are keyed by customId. The first pass inserts each key with a null
            // value, or an empty list for requirements, and the fetch helpers then replace those
            // values with related rows.
            final ArrayMap<String, XboxAchievementProgress> _collectionProgress = new ArrayMap<String, XboxAchievementProgress>();
            final ArrayMap<String, ArrayList<XboxAchievementProgressRequirement>> _collectionProgress_1 = new ArrayMap<String, ArrayList<XboxAchievementProgressRequirement>>();
            final ArrayMap<String, XboxAchievementRarity> _collectionProgress_2 = new ArrayMap<String, XboxAchievementRarity>();
            // The first pass only collects keys. Several rows with the same customId leave a
            // single map entry, so each related row set is fetched once.
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              _tmpKey = _cursor.getString(_cursorIndexOfCustomId);
              // A NULL customId becomes a null key here. The helpers bind it as NULL, and
              // `customId IN (NULL)` never matches, so such rows end up with no progress, no
              // rarity and an empty requirement list.
              _collectionProgress.put(_tmpKey, null);
              final String _tmpKey_1;
              _tmpKey_1 = _cursor.getString(_cursorIndexOfCustomId);
              // The requirement map gets a real empty list up front because its helper appends to
              // an existing list rather than putting a new value.
              ArrayList<XboxAchievementProgressRequirement> _tmpProgress_1 = _collectionProgress_1.get(_tmpKey_1);
              if (_tmpProgress_1 == null) {
                _tmpProgress_1 = new ArrayList<XboxAchievementProgressRequirement>();
                _collectionProgress_1.put(_tmpKey_1, _tmpProgress_1);
              }
              final String _tmpKey_2;
              _tmpKey_2 = _cursor.getString(_cursorIndexOfCustomId);
              _collectionProgress_2.put(_tmpKey_2, null);
            }
            // Rewinds to before the first row so the second moveToNext loop starts again at row
            // one. Without the rewind, the second loop would find no rows left.
            _cursor.moveToPosition(-1);
            // The three helpers must run after the first pass has added every key and before the
            // second pass reads the maps.
            __fetchRelationshipxblachievementprogressAscomValnonixBenjaminwordsworthAreaXStorageModelsXboxliveAchievementXboxAchievementProgress(_collectionProgress);
            __fetchRelationshipxblachievementprogressreqAscomValnonixBenjaminwordsworthAreaXStorageModelsXboxliveAchievementXboxAchievementProgressRequirement(_collectionProgress_1);
            __fetchRelationshipxblachievementrarityAscomValnonixBenjaminwordsworthAreaXStorageModelsXboxliveAchievementXboxAchievementRarity(_collectionProgress_2);
            // Capacity is the row count, since each cursor row yields exactly one result item.
            final List<XboxAchievement> _result = new ArrayList<XboxAchievement>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final XboxAchievement _item;
              final XboxAchievementData _tmpData;
              // The entity part is null only when every one of the twelve columns is NULL. A
              // single non-null column is enough to build a full XboxAchievementData.
              if (! (_cursor.isNull(_cursorIndexOfGameId) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfCustomId) && _cursor.isNull(_cursorIndexOfAchievementName) && _cursor.isNull(_cursorIndexOfUnlocked) && _cursor.isNull(_cursorIndexOfIsRevoked) && _cursor.isNull(_cursorIndexOfUnlockedDescription) && _cursor.isNull(_cursorIndexOfLockedDescription) && _cursor.isNull(_cursorIndexOfGamerScore) && _cursor.isNull(_cursorIndexOfProgressStateString) && _cursor.isNull(_cursorIndexOfImageUnlockedUrl) && _cursor.isNull(_cursorIndexOfImageId))) {
                final String _tmpGameId;
                if (_cursor.isNull(_cursorIndexOfGameId)) {
                  _tmpGameId = null;
                } else {
                  _tmpGameId = _cursor.getString(_cursorIndexOfGameId);
                }
                final int _tmpId;
                // id, gamerScore and imageId are read with getInt and no null check, because their
                // fields are primitive ints.
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpCustomId;
                if (_cursor.isNull(_cursorIndexOfCustomId)) {
                  _tmpCustomId = null;
                } else {
                  _tmpCustomId = _cursor.getString(_cursorIndexOfCustomId);
                }
                final String _tmpAchievementName;
                if (_cursor.isNull(_cursorIndexOfAchievementName)) {
                  _tmpAchievementName = null;
                } else {
                  _tmpAchievementName = _cursor.getString(_cursorIndexOfAchievementName);
                }
                final boolean _tmpUnlocked;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfUnlocked);
                // Any non-zero stored value reads as true: 1 gives true and 0 gives false.
                _tmpUnlocked = _tmp != 0;
                final boolean _tmpIsRevoked;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsRevoked);
                _tmpIsRevoked = _tmp_1 != 0;
                final String _tmpUnlockedDescription;
                if (_cursor.isNull(_cursorIndexOfUnlockedDescription)) {
                  _tmpUnlockedDescription = null;
                } else {
                  _tmpUnlockedDescription = _cursor.getString(_cursorIndexOfUnlockedDescription);
                }
                final String _tmpLockedDescription;
                if (_cursor.isNull(_cursorIndexOfLockedDescription)) {
                  _tmpLockedDescription = null;
                } else {
                  _tmpLockedDescription = _cursor.getString(_cursorIndexOfLockedDescription);
                }
                final int _tmpGamerScore;
                _tmpGamerScore = _cursor.getInt(_cursorIndexOfGamerScore);
                final String _tmpProgressStateString;
                if (_cursor.isNull(_cursorIndexOfProgressStateString)) {
                  _tmpProgressStateString = null;
                } else {
                  _tmpProgressStateString = _cursor.getString(_cursorIndexOfProgressStateString);
                }
                final String _tmpImageUnlockedUrl;
                if (_cursor.isNull(_cursorIndexOfImageUnlockedUrl)) {
                  _tmpImageUnlockedUrl = null;
                } else {
                  _tmpImageUnlockedUrl = _cursor.getString(_cursorIndexOfImageUnlockedUrl);
                }
                final int _tmpImageId;
                _tmpImageId = _cursor.getInt(_cursorIndexOfImageId);
                // Constructor arguments follow the same twelve-column order used by the insert
                // adapter.
                _tmpData = new XboxAchievementData(_tmpGameId,_tmpId,_tmpCustomId,_tmpAchievementName,_tmpUnlocked,_tmpIsRevoked,_tmpUnlockedDescription,_tmpLockedDescription,_tmpGamerScore,_tmpProgressStateString,_tmpImageUnlockedUrl,_tmpImageId);
              }  else  {
                _tmpData = null;
              }
              final XboxAchievementProgress _tmpProgressCollection;
              final String _tmpKey_3;
              // Each relation is looked up with the customId read again from the current row. A
              // key whose helper found no related row still maps to null.
              _tmpKey_3 = _cursor.getString(_cursorIndexOfCustomId);
              _tmpProgressCollection = _collectionProgress.get(_tmpKey_3);
              final ArrayList<XboxAchievementProgressRequirement> _tmpProgress_3;
              final String _tmpKey_4;
              _tmpKey_4 = _cursor.getString(_cursorIndexOfCustomId);
              final ArrayList<XboxAchievementProgressRequirement> _tmpProgressCollection_1_1 = _collectionProgress_1.get(_tmpKey_4);
              // Falls back to a new empty list, so the requirement list given to XboxAchievement
              // is not null.
              if (_tmpProgressCollection_1_1 == null) {
                _tmpProgress_3 = new ArrayList<XboxAchievementProgressRequirement>();
              } else {
                _tmpProgress_3 = _tmpProgressCollection_1_1;
              }
              final XboxAchievementRarity _tmpProgressCollection_2;
              final String _tmpKey_5;
              _tmpKey_5 = _cursor.getString(_cursorIndexOfCustomId);
              _tmpProgressCollection_2 = _collectionProgress_2.get(_tmpKey_5);
              // Items with equal customIds receive the same progress, rarity and requirement-list
              // instances. Changing one item's list therefore changes it for the others too.
              _item = new XboxAchievement(_tmpData,
              _tmpProgressCollection,
              _tmpProgress_3,
              _tmpProgressCollection_2);
              _result.add(_item);
            }
            // Commits only after the whole list is built. If any step throws, this line is skipped
            // and the transaction is rolled back.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            // Returns the query object to Room's pool for reuse. Afterwards it must not be bound
            // or executed again.
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getAchievements(final String gameId,
      final Continuation<? super List<XboxAchievement>> continuation) {
    final String _sql = "SELECT * FROM xblachievement WHERE gameId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null gameId is bound as NULL, and `gameId = NULL` is never true in SQL. A null argument
    // therefore returns an empty list, not the rows whose gameId is NULL.
    if (gameId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, gameId);
    }
    // The statement is bound before the callable runs and released inside it, so this query object
    // belongs to exactly one call.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<XboxAchievement>>() {
      @Override
      public List<XboxAchievement> call() throws Exception {
        // The transaction and the two-pass relation loading work as in the unfiltered
        // getAchievements.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCustomId = CursorUtil.getColumnIndexOrThrow(_cursor, "customId");
            final int _cursorIndexOfAchievementName = CursorUtil.getColumnIndexOrThrow(_cursor, "achievementName");
            final int _cursorIndexOfUnlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "unlocked");
            final int _cursorIndexOfIsRevoked = CursorUtil.getColumnIndexOrThrow(_cursor, "isRevoked");
            final int _cursorIndexOfUnlockedDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "unlockedDescription");
            final int _cursorIndexOfLockedDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "lockedDescription");
            final int _cursorIndexOfGamerScore = CursorUtil.getColumnIndexOrThrow(_cursor, "gamerScore");
            final int _cursorIndexOfProgressStateString = CursorUtil.getColumnIndexOrThrow(_cursor, "progressStateString");
            final int _cursorIndexOfImageUnlockedUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUnlockedUrl");
            final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "imageId");
            final ArrayMap<String, XboxAchievementProgress> _collectionProgress = new ArrayMap<String, XboxAchievementProgress>();
            final ArrayMap<String, ArrayList<XboxAchievementProgressRequirement>> _collectionProgress_1 = new ArrayMap<String, ArrayList<XboxAchievementProgressRequirement>>();
            final ArrayMap<String, XboxAchievementRarity> _collectionProgress_2 = new ArrayMap<String, XboxAchievementRarity>();
            // Keys come only from this game's rows, but the helpers match on customId alone. A
            // related row from another game with the same customId would also be joined.
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              _tmpKey = _cursor.getString(_cursorIndexOfCustomId);
              _collectionProgress.put(_tmpKey, null);
              final String _tmpKey_1;
              _tmpKey_1 = _cursor.getString(_cursorIndexOfCustomId);
              ArrayList<XboxAchievementProgressRequirement> _tmpProgress_1 = _collectionProgress_1.get(_tmpKey_1);
              if (_tmpProgress_1 == null) {
                _tmpProgress_1 = new ArrayList<XboxAchievementProgressRequirement>();
                _collectionProgress_1.put(_tmpKey_1, _tmpProgress_1);
              }
              final String _tmpKey_2;
              _tmpKey_2 = _cursor.getString(_cursorIndexOfCustomId);
              _collectionProgress_2.put(_tmpKey_2, null);
            }
            // The rewind is needed before the second pass, exactly as in the unfiltered version.
            _cursor.moveToPosition(-1);
            __fetchRelationshipxblachievementprogressAscomValnonixBenjaminwordsworthAreaXStorageModelsXboxliveAchievementXboxAchievementProgress(_collectionProgress);
            __fetchRelationshipxblachievementprogressreqAscomValnonixBenjaminwordsworthAreaXStorageModelsXboxliveAchievementXboxAchievementProgressRequirement(_collectionProgress_1);
            __fetchRelationshipxblachievementrarityAscomValnonixBenjaminwordsworthAreaXStorageModelsXboxliveAchievementXboxAchievementRarity(_collectionProgress_2);
            final List<XboxAchievement> _result = new ArrayList<XboxAchievement>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final XboxAchievement _item;
              final XboxAchievementData _tmpData;
              // The entity part is null only when all twelve columns are NULL; otherwise it is
              // built in full.
              if (! (_cursor.isNull(_cursorIndexOfGameId) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfCustomId) && _cursor.isNull(_cursorIndexOfAchievementName) && _cursor.isNull(_cursorIndexOfUnlocked) && _cursor.isNull(_cursorIndexOfIsRevoked) && _cursor.isNull(_cursorIndexOfUnlockedDescription) && _cursor.isNull(_cursorIndexOfLockedDescription) && _cursor.isNull(_cursorIndexOfGamerScore) && _cursor.isNull(_cursorIndexOfProgressStateString) && _cursor.isNull(_cursorIndexOfImageUnlockedUrl) && _cursor.isNull(_cursorIndexOfImageId))) {
                final String _tmpGameId;
                if (_cursor.isNull(_cursorIndexOfGameId)) {
                  _tmpGameId = null;
                } else {
                  _tmpGameId = _cursor.getString(_cursorIndexOfGameId);
                }
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpCustomId;
                if (_cursor.isNull(_cursorIndexOfCustomId)) {
                  _tmpCustomId = null;
                } else {
                  _tmpCustomId = _cursor.getString(_cursorIndexOfCustomId);
                }
                final String _tmpAchievementName;
                if (_cursor.isNull(_cursorIndexOfAchievementName)) {
                  _tmpAchievementName = null;
                } else {
                  _tmpAchievementName = _cursor.getString(_cursorIndexOfAchievementName);
                }
                final boolean _tmpUnlocked;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfUnlocked);
                _tmpUnlocked = _tmp != 0;
                final boolean _tmpIsRevoked;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsRevoked);
                _tmpIsRevoked = _tmp_1 != 0;
                final String _tmpUnlockedDescription;
                if (_cursor.isNull(_cursorIndexOfUnlockedDescription)) {
                  _tmpUnlockedDescription = null;
                } else {
                  _tmpUnlockedDescription = _cursor.getString(_cursorIndexOfUnlockedDescription);
                }
                final String _tmpLockedDescription;
                if (_cursor.isNull(_cursorIndexOfLockedDescription)) {
                  _tmpLockedDescription = null;
                } else {
                  _tmpLockedDescription = _cursor.getString(_cursorIndexOfLockedDescription);
                }
                final int _tmpGamerScore;
                _tmpGamerScore = _cursor.getInt(_cursorIndexOfGamerScore);
                final String _tmpProgressStateString;
                if (_cursor.isNull(_cursorIndexOfProgressStateString)) {
                  _tmpProgressStateString = null;
                } else {
                  _tmpProgressStateString = _cursor.getString(_cursorIndexOfProgressStateString);
                }
                final String _tmpImageUnlockedUrl;
                if (_cursor.isNull(_cursorIndexOfImageUnlockedUrl)) {
                  _tmpImageUnlockedUrl = null;
                } else {
                  _tmpImageUnlockedUrl = _cursor.getString(_cursorIndexOfImageUnlockedUrl);
                }
                final int _tmpImageId;
                _tmpImageId = _cursor.getInt(_cursorIndexOfImageId);
                _tmpData = new XboxAchievementData(_tmpGameId,_tmpId,_tmpCustomId,_tmpAchievementName,_tmpUnlocked,_tmpIsRevoked,_tmpUnlockedDescription,_tmpLockedDescription,_tmpGamerScore,_tmpProgressStateString,_tmpImageUnlockedUrl,_tmpImageId);
              }  else  {
                _tmpData = null;
              }
              final XboxAchievementProgress _tmpProgressCollection;
              final String _tmpKey_3;
              _tmpKey_3 = _cursor.getString(_cursorIndexOfCustomId);
              _tmpProgressCollection = _collectionProgress.get(_tmpKey_3);
              final ArrayList<XboxAchievementProgressRequirement> _tmpProgress_3;
              final String _tmpKey_4;
              _tmpKey_4 = _cursor.getString(_cursorIndexOfCustomId);
              // Requirement lists come from the map when present, with an empty list used
              // otherwise.
              final ArrayList<XboxAchievementProgressRequirement> _tmpProgressCollection_1_1 = _collectionProgress_1.get(_tmpKey_4);
              if (_tmpProgressCollection_1_1 == null) {
                _tmpProgress_3 = new ArrayList<XboxAchievementProgressRequirement>();
              } else {
                _tmpProgress_3 = _tmpProgressCollection_1_1;
              }
              final XboxAchievementRarity _tmpProgressCollection_2;
              final String _tmpKey_5;
              _tmpKey_5 = _cursor.getString(_cursorIndexOfCustomId);
              _tmpProgressCollection_2 = _collectionProgress_2.get(_tmpKey_5);
              // Each result pairs this row's entity with the shared related objects for its
              // customId.
              _item = new XboxAchievement(_tmpData,
              _tmpProgressCollection,
              _tmpProgress_3,
              _tmpProgressCollection_2);
              _result.add(_item);
            }
            // Commits only when every row has been built.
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
    }, continuation);
  }

  @Override
  public List<XboxAchievementProgressData> mostRecentAchievements(final int pageSize, final int offset, final int earned) {
    // LIMIT takes pageSize and OFFSET takes offset. For example, pageSize 20 and offset 40 return
    // rows 41 to 60 of the ordering. SQLite treats a negative LIMIT as no limit, and NULL
    // dateUnlocked values sort last under DESC.
    final String _sql = "SELECT * FROM xblachievementprogress WHERE unlocked = ? ORDER BY dateUnlocked DESC LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // earned is bound as an integer and compared with the stored unlocked column, so 1 selects
    // rows holding 1 and 0 selects rows holding 0.
    _statement.bindLong(_argIndex, earned);
    _argIndex = 2;
    _statement.bindLong(_argIndex, pageSize);
    _argIndex = 3;
    _statement.bindLong(_argIndex, offset);
    // Throws if a suspending transaction is active on this thread. This method blocks and opens
    // its own transaction on the calling thread.
    __db.assertNotSuspendingTransaction();
    // The transaction keeps the page and the three follow-up queries consistent with each other.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
        final int _cursorIndexOfAchievementId = CursorUtil.getColumnIndexOrThrow(_cursor, "achievementId");
        final int _cursorIndexOfCustomId = CursorUtil.getColumnIndexOrThrow(_cursor, "customId");
        final int _cursorIndexOfUnlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "unlocked");
        final int _cursorIndexOfDateUnlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "dateUnlocked");
        // Here the progress row is the main row, so its related maps hold the achievement row, the
        // requirements and the rarity instead of the progress row.
        final ArrayMap<String, XboxAchievementData> _collectionAchievement = new ArrayMap<String, XboxAchievementData>();
        final ArrayMap<String, ArrayList<XboxAchievementProgressRequirement>> _collectionProgressRequirements = new ArrayMap<String, ArrayList<XboxAchievementProgressRequirement>>();
        final ArrayMap<String, XboxAchievementRarity> _collectionRarity = new ArrayMap<String, XboxAchievementRarity>();
        // Keys come from at most pageSize rows, so each helper's IN list stays small.
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          _tmpKey = _cursor.getString(_cursorIndexOfCustomId);
          _collectionAchievement.put(_tmpKey, null);
          final String _tmpKey_1;
          _tmpKey_1 = _cursor.getString(_cursorIndexOfCustomId);
          ArrayList<XboxAchievementProgressRequirement> _tmpProgressRequirements_1 = _collectionProgressRequirements.get(_tmpKey_1);
          if (_tmpProgressRequirements_1 == null) {
            _tmpProgressRequirements_1 = new ArrayList<XboxAchievementProgressRequirement>();
            _collectionProgressRequirements.put(_tmpKey_1, _tmpProgressRequirements_1);
          }
          final String _tmpKey_2;
          _tmpKey_2 = _cursor.getString(_cursorIndexOfCustomId);
          _collectionRarity.put(_tmpKey_2, null);
        }
        // Rewinds for the second pass after key collection.
        _cursor.moveToPosition(-1);
        // Fetches the xblachievement rows for the page's customIds into the achievement map.
        __fetchRelationshipxblachievementAscomValnonixBenjaminwordsworthAreaXStorageModelsXboxliveAchievementXboxAchievementData(_collectionAchievement);
        __fetchRelationshipxblachievementprogressreqAscomValnonixBenjaminwordsworthAreaXStorageModelsXboxliveAchievementXboxAchievementProgressRequirement(_collectionProgressRequirements);
        __fetchRelationshipxblachievementrarityAscomValnonixBenjaminwordsworthAreaXStorageModelsXboxliveAchievementXboxAchievementRarity(_collectionRarity);
        final List<XboxAchievementProgressData> _result = new ArrayList<XboxAchievementProgressData>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final XboxAchievementProgressData _item;
          final XboxAchievementProgress _tmpTableAchievementProgress;
          // The progress part is null only when all five progress columns are NULL.
          if (! (_cursor.isNull(_cursorIndexOfGameId) && _cursor.isNull(_cursorIndexOfAchievementId) && _cursor.isNull(_cursorIndexOfCustomId) && _cursor.isNull(_cursorIndexOfUnlocked) && _cursor.isNull(_cursorIndexOfDateUnlocked))) {
            final String _tmpGameId;
            if (_cursor.isNull(_cursorIndexOfGameId)) {
              _tmpGameId = null;
            } else {
              _tmpGameId = _cursor.getString(_cursorIndexOfGameId);
            }
            final int _tmpAchievementId;
            // achievementId is a primitive int read without a null check.
            _tmpAchievementId = _cursor.getInt(_cursorIndexOfAchievementId);
            final String _tmpCustomId;
            if (_cursor.isNull(_cursorIndexOfCustomId)) {
              _tmpCustomId = null;
            } else {
              _tmpCustomId = _cursor.getString(_cursorIndexOfCustomId);
            }
            final boolean _tmpUnlocked;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfUnlocked);
            _tmpUnlocked = _tmp != 0;
            final Date _tmpDateUnlocked;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDateUnlocked)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfDateUnlocked);
            }
            // A NULL dateUnlocked reaches the converter as a null Long; BasicTypeConverter decides
            // what that case returns.
            _tmpDateUnlocked = __basicTypeConverter.fromTimestamp(_tmp_1);
            _tmpTableAchievementProgress = new XboxAchievementProgress(_tmpGameId,_tmpAchievementId,_tmpCustomId,_tmpUnlocked,_tmpDateUnlocked);
          }  else  {
            _tmpTableAchievementProgress = null;
          }
          final XboxAchievementData _tmpTableAchievementCollection;
          final String _tmpKey_3;
          _tmpKey_3 = _cursor.getString(_cursorIndexOfCustomId);
          // A progress row with no xblachievement row under its customId gets a null achievement
          // part.
          _tmpTableAchievementCollection = _collectionAchievement.get(_tmpKey_3);
          final ArrayList<XboxAchievementProgressRequirement> _tmpProgressRequirementsCollection;
          final String _tmpKey_4;
          _tmpKey_4 = _cursor.getString(_cursorIndexOfCustomId);
          final ArrayList<XboxAchievementProgressRequirement> _tmpProgressRequirementsCollection_1 = _collectionProgressRequirements.get(_tmpKey_4);
          if (_tmpProgressRequirementsCollection_1 == null) {
            _tmpProgressRequirementsCollection = new ArrayList<XboxAchievementProgressRequirement>();
          } else {
            _tmpProgressRequirementsCollection = _tmpProgressRequirementsCollection_1;
          }
          final XboxAchievementRarity _tmpTableAchievementRarityCollection;
          final String _tmpKey_5;
          _tmpKey_5 = _cursor.getString(_cursorIndexOfCustomId);
          _tmpTableAchievementRarityCollection = _collectionRarity.get(_tmpKey_5);
          // Argument order is progress, achievement, requirements, rarity, matching the
          // XboxAchievementProgressData constructor.
          _item = new XboxAchievementProgressData(_tmpTableAchievementProgress,
          _tmpTableAchievementCollection,
          _tmpProgressRequirementsCollection,
          _tmpTableAchievementRarityCollection);
          _result.add(_item);
        }
        // Commits once the whole page is built; an exception before this point rolls back.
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

  @Override
  public List<XboxAchievementProgressData> firstEarnedAchievements(final int pageSize,
      final int offset, final int earned) {
    // Under ASC, SQLite sorts NULL dateUnlocked values before every date, so rows without a date
    // fill the first pages.
    final String _sql = "SELECT * FROM xblachievementprogress WHERE unlocked = ? ORDER BY dateUnlocked ASC LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, earned);
    _argIndex = 2;
    _statement.bindLong(_argIndex, pageSize);
    _argIndex = 3;
    _statement.bindLong(_argIndex, offset);
    // Same blocking-call guard as mostRecentAchievements: no suspending transaction may be active
    // on this thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
        final int _cursorIndexOfAchievementId = CursorUtil.getColumnIndexOrThrow(_cursor, "achievementId");
        final int _cursorIndexOfCustomId = CursorUtil.getColumnIndexOrThrow(_cursor, "customId");
        final int _cursorIndexOfUnlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "unlocked");
        final int _cursorIndexOfDateUnlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "dateUnlocked");
        final ArrayMap<String, XboxAchievementData> _collectionAchievement = new ArrayMap<String, XboxAchievementData>();
        final ArrayMap<String, ArrayList<XboxAchievementProgressRequirement>> _collectionProgressRequirements = new ArrayMap<String, ArrayList<XboxAchievementProgressRequirement>>();
        final ArrayMap<String, XboxAchievementRarity> _collectionRarity = new ArrayMap<String, XboxAchievementRarity>();
        // Collects the page's customIds before any related table is queried.
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          _tmpKey = _cursor.getString(_cursorIndexOfCustomId);
          _collectionAchievement.put(_tmpKey, null);
          final String _tmpKey_1;
          _tmpKey_1 = _cursor.getString(_cursorIndexOfCustomId);
          ArrayList<XboxAchievementProgressRequirement> _tmpProgressRequirements_1 = _collectionProgressRequirements.get(_tmpKey_1);
          if (_tmpProgressRequirements_1 == null) {
            _tmpProgressRequirements_1 = new ArrayList<XboxAchievementProgressRequirement>();
            _collectionProgressRequirements.put(_tmpKey_1, _tmpProgressRequirements_1);
          }
          final String _tmpKey_2;
          _tmpKey_2 = _cursor.getString(_cursorIndexOfCustomId);
          _collectionRarity.put(_tmpKey_2, null);
        }
        // Rewinds so the building loop starts again from the first row of the page.
        _cursor.moveToPosition(-1);
        // All three helpers fill their maps before the building loop reads them.
        __fetchRelationshipxblachievementAscomValnonixBenjaminwordsworthAreaXStorageModelsXboxliveAchievementXboxAchievementData(_collectionAchievement);
        __fetchRelationshipxblachievementprogressreqAscomValnonixBenjaminwordsworthAreaXStorageModelsXboxliveAchievementXboxAchievementProgressRequirement(_collectionProgressRequirements);
        __fetchRelationshipxblachievementrarityAscomValnonixBenjaminwordsworthAreaXStorageModelsXboxliveAchievementXboxAchievementRarity(_collectionRarity);
        final List<XboxAchievementProgressData> _result = new ArrayList<XboxAchievementProgressData>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final XboxAchievementProgressData _item;
          final XboxAchievementProgress _tmpTableAchievementProgress;
          // The progress part becomes null only when all five of its columns are NULL.
          if (! (_cursor.isNull(_cursorIndexOfGameId) && _cursor.isNull(_cursorIndexOfAchievementId) && _cursor.isNull(_cursorIndexOfCustomId) && _cursor.isNull(_cursorIndexOfUnlocked) && _cursor.isNull(_cursorIndexOfDateUnlocked))) {
            final String _tmpGameId;
            if (_cursor.isNull(_cursorIndexOfGameId)) {
              _tmpGameId = null;
            } else {
              _tmpGameId = _cursor.getString(_cursorIndexOfGameId);
            }
            final int _tmpAchievementId;
            _tmpAchievementId = _cursor.getInt(_cursorIndexOfAchievementId);
            final String _tmpCustomId;
            if (_cursor.isNull(_cursorIndexOfCustomId)) {
              _tmpCustomId = null;
            } else {
              _tmpCustomId = _cursor.getString(_cursorIndexOfCustomId);
            }
            final boolean _tmpUnlocked;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfUnlocked);
            _tmpUnlocked = _tmp != 0;
            final Date _tmpDateUnlocked;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDateUnlocked)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfDateUnlocked);
            }
            // The stored timestamp, or null, is converted to a Date by BasicTypeConverter.
            _tmpDateUnlocked = __basicTypeConverter.fromTimestamp(_tmp_1);
            _tmpTableAchievementProgress = new XboxAchievementProgress(_tmpGameId,_tmpAchievementId,_tmpCustomId,_tmpUnlocked,_tmpDateUnlocked);
          }  else  {
            _tmpTableAchievementProgress = null;
          }
          final XboxAchievementData _tmpTableAchievementCollection;
          final String _tmpKey_3;
          _tmpKey_3 = _cursor.getString(_cursorIndexOfCustomId);
          // Achievement data is looked up by this row's customId and is null when no match was
          // fetched.
          _tmpTableAchievementCollection = _collectionAchievement.get(_tmpKey_3);
          final ArrayList<XboxAchievementProgressRequirement> _tmpProgressRequirementsCollection;
          final String _tmpKey_4;
          _tmpKey_4 = _cursor.getString(_cursorIndexOfCustomId);
          final ArrayList<XboxAchievementProgressRequirement> _tmpProgressRequirementsCollection_1 = _collectionProgressRequirements.get(_tmpKey_4);
          if (_tmpProgressRequirementsCollection_1 == null) {
            _tmpProgressRequirementsCollection = new ArrayList<XboxAchievementProgressRequirement>();
          } else {
            _tmpProgressRequirementsCollection = _tmpProgressRequirementsCollection_1;
          }
          final XboxAchievementRarity _tmpTableAchievementRarityCollection;
          final String _tmpKey_5;
          _tmpKey_5 = _cursor.getString(_cursorIndexOfCustomId);
          _tmpTableAchievementRarityCollection = _collectionRarity.get(_tmpKey_5);
          // Builds one result per progress row in page order.
          _item = new XboxAchievementProgressData(_tmpTableAchievementProgress,
          _tmpTableAchievementCollection,
          _tmpProgressRequirementsCollection,
          _tmpTableAchievementRarityCollection);
          _result.add(_item);
        }
        // Commits after the page is fully assembled.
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

  @Override
  public List<XboxAchievementRarityData> rarestAchievements(final int pageSize, final int offset,
                                                            final int earned) {
    // For example, pageSize 10 and offset 0 return the ten rows with the smallest percentages.
    // Rows with equal percentages have no further ordering key.
    final String _sql = "SELECT * FROM xblachievementrarity WHERE unlocked = ? ORDER BY percentageGamersEarned ASC LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, earned);
    _argIndex = 2;
    _statement.bindLong(_argIndex, pageSize);
    _argIndex = 3;
    _statement.bindLong(_argIndex, offset);
    // Same blocking-call guard and transaction as the progress-based page reads.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
        final int _cursorIndexOfAchievementId = CursorUtil.getColumnIndexOrThrow(_cursor, "achievementId");
        final int _cursorIndexOfCustomId = CursorUtil.getColumnIndexOrThrow(_cursor, "customId");
        final int _cursorIndexOfRarity = CursorUtil.getColumnIndexOrThrow(_cursor, "rarity");
        final int _cursorIndexOfPercentageGamersEarned = CursorUtil.getColumnIndexOrThrow(_cursor, "percentageGamersEarned");
        final int _cursorIndexOfUnlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "unlocked");
        // The maps here cover the achievement, requirements and progress relations, which are the
        // three tables other than rarity.
        final ArrayMap<String, XboxAchievementData> _collectionTableAchievementCollection = new ArrayMap<String, XboxAchievementData>();
        final ArrayMap<String, ArrayList<XboxAchievementProgressRequirement>> _collectionProgressRequirements = new ArrayMap<String, ArrayList<XboxAchievementProgressRequirement>>();
        final ArrayMap<String, XboxAchievementProgress> _collectionProgressCollection = new ArrayMap<String, XboxAchievementProgress>();
        // Keys from this page's rarity rows; duplicate customIds collapse into one map entry.
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          _tmpKey = _cursor.getString(_cursorIndexOfCustomId);
          _collectionTableAchievementCollection.put(_tmpKey, null);
          final String _tmpKey_1;
          _tmpKey_1 = _cursor.getString(_cursorIndexOfCustomId);
          ArrayList<XboxAchievementProgressRequirement> _tmpProgressRequirements_1 = _collectionProgressRequirements.get(_tmpKey_1);
          if (_tmpProgressRequirements_1 == null) {
            _tmpProgressRequirements_1 = new ArrayList<XboxAchievementProgressRequirement>();
            _collectionProgressRequirements.put(_tmpKey_1, _tmpProgressRequirements_1);
          }
          final String _tmpKey_2;
          _tmpKey_2 = _cursor.getString(_cursorIndexOfCustomId);
          _collectionProgressCollection.put(_tmpKey_2, null);
        }
        // Rewinds before the building loop.
        _cursor.moveToPosition(-1);
        __fetchRelationshipxblachievementAscomValnonixBenjaminwordsworthAreaXStorageModelsXboxliveAchievementXboxAchievementData(_collectionTableAchievementCollection);
        __fetchRelationshipxblachievementprogressreqAscomValnonixBenjaminwordsworthAreaXStorageModelsXboxliveAchievementXboxAchievementProgressRequirement(_collectionProgressRequirements);
        // This progress helper is the same one used by getAchievements; it fills the map with the
        // matching xblachievementprogress row.
        __fetchRelationshipxblachievementprogressAscomValnonixBenjaminwordsworthAreaXStorageModelsXboxliveAchievementXboxAchievementProgress(_collectionProgressCollection);
        final List<XboxAchievementRarityData> _result = new ArrayList<XboxAchievementRarityData>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final XboxAchievementRarityData _item;
          final XboxAchievementRarity _tmpTableAchievementRarity;
          // The rarity part is null only when all six rarity columns are NULL.
          if (! (_cursor.isNull(_cursorIndexOfGameId) && _cursor.isNull(_cursorIndexOfAchievementId) && _cursor.isNull(_cursorIndexOfCustomId) && _cursor.isNull(_cursorIndexOfRarity) && _cursor.isNull(_cursorIndexOfPercentageGamersEarned) && _cursor.isNull(_cursorIndexOfUnlocked))) {
            final String _tmpGameId_1;
            if (_cursor.isNull(_cursorIndexOfGameId)) {
              _tmpGameId_1 = null;
            } else {
              _tmpGameId_1 = _cursor.getString(_cursorIndexOfGameId);
            }
            final int _tmpAchievementId;
            _tmpAchievementId = _cursor.getInt(_cursorIndexOfAchievementId);
            final String _tmpCustomId_1;
            if (_cursor.isNull(_cursorIndexOfCustomId)) {
              _tmpCustomId_1 = null;
            } else {
              _tmpCustomId_1 = _cursor.getString(_cursorIndexOfCustomId);
            }
            final XBLAchievementRarity _tmpRarity;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfRarity)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfRarity);
            }
            // The stored rarity text, or null when the column is NULL, is handed to
            // XBLTypeConverter to become the enum value.
            _tmpRarity = __xBLTypeConverter.toAchievementRarity(_tmp_1);
            final double _tmpPercentageGamersEarned;
            // percentageGamersEarned is a primitive double read directly, with no null branch.
            _tmpPercentageGamersEarned = _cursor.getDouble(_cursorIndexOfPercentageGamersEarned);
            final boolean _tmpUnlocked;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfUnlocked);
            // Non-zero unlocked reads as true.
            _tmpUnlocked = _tmp != 0;
            _tmpTableAchievementRarity = new XboxAchievementRarity(_tmpGameId_1,_tmpAchievementId,_tmpCustomId_1,_tmpRarity,_tmpPercentageGamersEarned,_tmpUnlocked);
          }  else  {
            _tmpTableAchievementRarity = null;
          }
          final XboxAchievementData _tmpTableAchievementCollection;
          final String _tmpKey_3;
          _tmpKey_3 = _cursor.getString(_cursorIndexOfCustomId);
          // The achievement part is null when no xblachievement row shares this customId.
          _tmpTableAchievementCollection = _collectionTableAchievementCollection.get(_tmpKey_3);
          final ArrayList<XboxAchievementProgressRequirement> _tmpProgressRequirementsCollection;
          final String _tmpKey_4;
          _tmpKey_4 = _cursor.getString(_cursorIndexOfCustomId);
          final ArrayList<XboxAchievementProgressRequirement> _tmpProgressRequirementsCollection_1 = _collectionProgressRequirements.get(_tmpKey_4);
          if (_tmpProgressRequirementsCollection_1 == null) {
            _tmpProgressRequirementsCollection = new ArrayList<XboxAchievementProgressRequirement>();
          } else {
            _tmpProgressRequirementsCollection = _tmpProgressRequirementsCollection_1;
          }
          final XboxAchievementProgress _tmpProgressCollection;
          final String _tmpKey_5;
          _tmpKey_5 = _cursor.getString(_cursorIndexOfCustomId);
          // The progress part is null when no progress row shares this customId.
          _tmpProgressCollection = _collectionProgressCollection.get(_tmpKey_5);
          // Argument order is rarity, achievement, requirements, progress, matching the
          // XboxAchievementRarityData constructor.
          _item = new XboxAchievementRarityData(_tmpTableAchievementRarity,
          _tmpTableAchievementCollection,
          _tmpProgressRequirementsCollection,
          _tmpProgressCollection);
          _result.add(_item);
        }
        // Commits after the page is built.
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

  @Override
  public List<XboxAchievementRarityData> commonAchievements(final int pageSize, final int offset,
                                                            final int earned) {
    // For example, with percentages 80.0, 12.5 and 3.1, pageSize 2 and offset 0 return the 80.0
    // and 12.5 rows, and offset 2 returns the 3.1 row.
    final String _sql = "SELECT * FROM xblachievementrarity WHERE unlocked = ? ORDER BY percentageGamersEarned DESC LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // Bound in placeholder order: earned, then pageSize, then offset.
    _statement.bindLong(_argIndex, earned);
    _argIndex = 2;
    _statement.bindLong(_argIndex, pageSize);
    _argIndex = 3;
    _statement.bindLong(_argIndex, offset);
    // No suspending transaction may be active on this thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
        final int _cursorIndexOfAchievementId = CursorUtil.getColumnIndexOrThrow(_cursor, "achievementId");
        final int _cursorIndexOfCustomId = CursorUtil.getColumnIndexOrThrow(_cursor, "customId");
        final int _cursorIndexOfRarity = CursorUtil.getColumnIndexOrThrow(_cursor, "rarity");
        final int _cursorIndexOfPercentageGamersEarned = CursorUtil.getColumnIndexOrThrow(_cursor, "percentageGamersEarned");
        final int _cursorIndexOfUnlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "unlocked");
        final ArrayMap<String, XboxAchievementData> _collectionTableAchievementCollection = new ArrayMap<String, XboxAchievementData>();
        final ArrayMap<String, ArrayList<XboxAchievementProgressRequirement>> _collectionProgressRequirements = new ArrayMap<String, ArrayList<XboxAchievementProgressRequirement>>();
        final ArrayMap<String, XboxAchievementProgress> _collectionProgressCollection = new ArrayMap<String, XboxAchievementProgress>();
        // First pass over the page collects customId keys for the three helpers.
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          _tmpKey = _cursor.getString(_cursorIndexOfCustomId);
          _collectionTableAchievementCollection.put(_tmpKey, null);
          final String _tmpKey_1;
          _tmpKey_1 = _cursor.getString(_cursorIndexOfCustomId);
          ArrayList<XboxAchievementProgressRequirement> _tmpProgressRequirements_1 = _collectionProgressRequirements.get(_tmpKey_1);
          if (_tmpProgressRequirements_1 == null) {
            _tmpProgressRequirements_1 = new ArrayList<XboxAchievementProgressRequirement>();
            _collectionProgressRequirements.put(_tmpKey_1, _tmpProgressRequirements_1);
          }
          final String _tmpKey_2;
          _tmpKey_2 = _cursor.getString(_cursorIndexOfCustomId);
          _collectionProgressCollection.put(_tmpKey_2, null);
        }
        // The rewind is required before the second pass.
        _cursor.moveToPosition(-1);
        __fetchRelationshipxblachievementAscomValnonixBenjaminwordsworthAreaXStorageModelsXboxliveAchievementXboxAchievementData(_collectionTableAchievementCollection);
        __fetchRelationshipxblachievementprogressreqAscomValnonixBenjaminwordsworthAreaXStorageModelsXboxliveAchievementXboxAchievementProgressRequirement(_collectionProgressRequirements);
        // Progress rows are fetched last, after the achievement data and requirements.
        __fetchRelationshipxblachievementprogressAscomValnonixBenjaminwordsworthAreaXStorageModelsXboxliveAchievementXboxAchievementProgress(_collectionProgressCollection);
        final List<XboxAchievementRarityData> _result = new ArrayList<XboxAchievementRarityData>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final XboxAchievementRarityData _item;
          final XboxAchievementRarity _tmpTableAchievementRarity;
          // Null rarity part only when all six columns are NULL.
          if (! (_cursor.isNull(_cursorIndexOfGameId) && _cursor.isNull(_cursorIndexOfAchievementId) && _cursor.isNull(_cursorIndexOfCustomId) && _cursor.isNull(_cursorIndexOfRarity) && _cursor.isNull(_cursorIndexOfPercentageGamersEarned) && _cursor.isNull(_cursorIndexOfUnlocked))) {
            final String _tmpGameId_1;
            if (_cursor.isNull(_cursorIndexOfGameId)) {
              _tmpGameId_1 = null;
            } else {
              _tmpGameId_1 = _cursor.getString(_cursorIndexOfGameId);
            }
            final int _tmpAchievementId;
            _tmpAchievementId = _cursor.getInt(_cursorIndexOfAchievementId);
            final String _tmpCustomId_1;
            if (_cursor.isNull(_cursorIndexOfCustomId)) {
              _tmpCustomId_1 = null;
            } else {
              _tmpCustomId_1 = _cursor.getString(_cursorIndexOfCustomId);
            }
            final XBLAchievementRarity _tmpRarity;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfRarity)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfRarity);
            }
            // The rarity text is converted to the enum through XBLTypeConverter.
            _tmpRarity = __xBLTypeConverter.toAchievementRarity(_tmp_1);
            final double _tmpPercentageGamersEarned;
            _tmpPercentageGamersEarned = _cursor.getDouble(_cursorIndexOfPercentageGamersEarned);
            final boolean _tmpUnlocked;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfUnlocked);
            _tmpUnlocked = _tmp != 0;
            _tmpTableAchievementRarity = new XboxAchievementRarity(_tmpGameId_1,_tmpAchievementId,_tmpCustomId_1,_tmpRarity,_tmpPercentageGamersEarned,_tmpUnlocked);
          }  else  {
            _tmpTableAchievementRarity = null;
          }
          final XboxAchievementData _tmpTableAchievementCollection;
          final String _tmpKey_3;
          _tmpKey_3 = _cursor.getString(_cursorIndexOfCustomId);
          // Achievement data for this customId, or null.
          _tmpTableAchievementCollection = _collectionTableAchievementCollection.get(_tmpKey_3);
          final ArrayList<XboxAchievementProgressRequirement> _tmpProgressRequirementsCollection;
          final String _tmpKey_4;
          _tmpKey_4 = _cursor.getString(_cursorIndexOfCustomId);
          // Shared requirement list for this customId, or an empty list if absent.
          final ArrayList<XboxAchievementProgressRequirement> _tmpProgressRequirementsCollection_1 = _collectionProgressRequirements.get(_tmpKey_4);
          if (_tmpProgressRequirementsCollection_1 == null) {
            _tmpProgressRequirementsCollection = new ArrayList<XboxAchievementProgressRequirement>();
          } else {
            _tmpProgressRequirementsCollection = _tmpProgressRequirementsCollection_1;
          }
          final XboxAchievementProgress _tmpProgressCollection;
          final String _tmpKey_5;
          _tmpKey_5 = _cursor.getString(_cursorIndexOfCustomId);
          _tmpProgressCollection = _collectionProgressCollection.get(_tmpKey_5);
          // One result item per rarity row, in page order.
          _item = new XboxAchievementRarityData(_tmpTableAchievementRarity,
          _tmpTableAchievementCollection,
          _tmpProgressRequirementsCollection,
          _tmpProgressCollection);
          _result.add(_item);
        }
        // Commits after every item is built.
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

  // Same as mostRecentAchievements but in alphabetical order of the achievement names. earned
  // selects 1 for unlocked or 0 for locked rows.
  @Override
  public List<XboxAchievementProgressData> alphabeticalAchievements(final int pageSize,
      final int offset, final int earned) {
    // Ordered by the name of the achievement with the same customId; a progress row with no such
    // achievement sorts first. Paging works as in mostRecentAchievements.
    final String _sql = "SELECT * FROM xblachievementprogress WHERE unlocked = ? ORDER BY (SELECT achievementName FROM xblachievement WHERE xblachievement.customId = xblachievementprogress.customId) ASC LIMIT ? OFFSET ?";
    // Bound in placeholder order: earned first, then pageSize for LIMIT, then offset for OFFSET.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, earned);
    _argIndex = 2;
    _statement.bindLong(_argIndex, pageSize);
    _argIndex = 3;
    _statement.bindLong(_argIndex, offset);
    // Blocking method, guarded like the other paged reads.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The correlated subquery runs once per row while sorting. When several achievements share a
      // customId, SQLite uses the first row the subquery returns.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
        final int _cursorIndexOfAchievementId = CursorUtil.getColumnIndexOrThrow(_cursor, "achievementId");
        final int _cursorIndexOfCustomId = CursorUtil.getColumnIndexOrThrow(_cursor, "customId");
        final int _cursorIndexOfUnlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "unlocked");
        final int _cursorIndexOfDateUnlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "dateUnlocked");
        final ArrayMap<String, XboxAchievementData> _collectionAchievement = new ArrayMap<String, XboxAchievementData>();
        final ArrayMap<String, ArrayList<XboxAchievementProgressRequirement>> _collectionProgressRequirements = new ArrayMap<String, ArrayList<XboxAchievementProgressRequirement>>();
        final ArrayMap<String, XboxAchievementRarity> _collectionRarity = new ArrayMap<String, XboxAchievementRarity>();
        // Keys come from the page's progress rows, as in mostRecentAchievements.
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          _tmpKey = _cursor.getString(_cursorIndexOfCustomId);
          _collectionAchievement.put(_tmpKey, null);
          final String _tmpKey_1;
          _tmpKey_1 = _cursor.getString(_cursorIndexOfCustomId);
          ArrayList<XboxAchievementProgressRequirement> _tmpProgressRequirements_1 = _collectionProgressRequirements.get(_tmpKey_1);
          if (_tmpProgressRequirements_1 == null) {
            _tmpProgressRequirements_1 = new ArrayList<XboxAchievementProgressRequirement>();
            _collectionProgressRequirements.put(_tmpKey_1, _tmpProgressRequirements_1);
          }
          final String _tmpKey_2;
          _tmpKey_2 = _cursor.getString(_cursorIndexOfCustomId);
          _collectionRarity.put(_tmpKey_2, null);
        }
        // Rewinds before building items.
        _cursor.moveToPosition(-1);
        // The achievement helper also supplies the names that the ORDER BY sorted on, read in a
        // separate query.
        __fetchRelationshipxblachievementAscomValnonixBenjaminwordsworthAreaXStorageModelsXboxliveAchievementXboxAchievementData(_collectionAchievement);
        __fetchRelationshipxblachievementprogressreqAscomValnonixBenjaminwordsworthAreaXStorageModelsXboxliveAchievementXboxAchievementProgressRequirement(_collectionProgressRequirements);
        __fetchRelationshipxblachievementrarityAscomValnonixBenjaminwordsworthAreaXStorageModelsXboxliveAchievementXboxAchievementRarity(_collectionRarity);
        final List<XboxAchievementProgressData> _result = new ArrayList<XboxAchievementProgressData>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final XboxAchievementProgressData _item;
          final XboxAchievementProgress _tmpTableAchievementProgress;
          // Null progress part only when all five progress columns are NULL.
          if (! (_cursor.isNull(_cursorIndexOfGameId) && _cursor.isNull(_cursorIndexOfAchievementId) && _cursor.isNull(_cursorIndexOfCustomId) && _cursor.isNull(_cursorIndexOfUnlocked) && _cursor.isNull(_cursorIndexOfDateUnlocked))) {
            final String _tmpGameId;
            if (_cursor.isNull(_cursorIndexOfGameId)) {
              _tmpGameId = null;
            } else {
              _tmpGameId = _cursor.getString(_cursorIndexOfGameId);
            }
            final int _tmpAchievementId;
            _tmpAchievementId = _cursor.getInt(_cursorIndexOfAchievementId);
            final String _tmpCustomId;
            if (_cursor.isNull(_cursorIndexOfCustomId)) {
              _tmpCustomId = null;
            } else {
              _tmpCustomId = _cursor.getString(_cursorIndexOfCustomId);
            }
            final boolean _tmpUnlocked;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfUnlocked);
            _tmpUnlocked = _tmp != 0;
            final Date _tmpDateUnlocked;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDateUnlocked)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfDateUnlocked);
            }
            // Timestamp-to-Date conversion, as in the other progress reads.
            _tmpDateUnlocked = __basicTypeConverter.fromTimestamp(_tmp_1);
            _tmpTableAchievementProgress = new XboxAchievementProgress(_tmpGameId,_tmpAchievementId,_tmpCustomId,_tmpUnlocked,_tmpDateUnlocked);
          }  else  {
            _tmpTableAchievementProgress = null;
          }
          final XboxAchievementData _tmpTableAchievementCollection;
          final String _tmpKey_3;
          _tmpKey_3 = _cursor.getString(_cursorIndexOfCustomId);
          // Null when no achievement shares this customId; such rows also sorted first.
          _tmpTableAchievementCollection = _collectionAchievement.get(_tmpKey_3);
          final ArrayList<XboxAchievementProgressRequirement> _tmpProgressRequirementsCollection;
          final String _tmpKey_4;
          _tmpKey_4 = _cursor.getString(_cursorIndexOfCustomId);
          final ArrayList<XboxAchievementProgressRequirement> _tmpProgressRequirementsCollection_1 = _collectionProgressRequirements.get(_tmpKey_4);
          if (_tmpProgressRequirementsCollection_1 == null) {
            _tmpProgressRequirementsCollection = new ArrayList<XboxAchievementProgressRequirement>();
          } else {
            _tmpProgressRequirementsCollection = _tmpProgressRequirementsCollection_1;
          }
          final XboxAchievementRarity _tmpTableAchievementRarityCollection;
          final String _tmpKey_5;
          _tmpKey_5 = _cursor.getString(_cursorIndexOfCustomId);
          _tmpTableAchievementRarityCollection = _collectionRarity.get(_tmpKey_5);
          // Items keep the alphabetical order of the cursor.
          _item = new XboxAchievementProgressData(_tmpTableAchievementProgress,
          _tmpTableAchievementCollection,
          _tmpProgressRequirementsCollection,
          _tmpTableAchievementRarityCollection);
          _result.add(_item);
        }
        // Commits once the page is complete.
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

  // Returns an empty list of converter classes; the two converters used here are created directly
  // as fields.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Replaces each key's null value in _map with the xblachievementprogress row whose customId
  // equals that key. Keys with no matching row keep null.
  private void __fetchRelationshipxblachievementprogressAscomValnonixBenjaminwordsworthAreaXStorageModelsXboxliveAchievementXboxAchievementProgress(
      final ArrayMap<String, XboxAchievementProgress> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // An empty key set returns at once, so no query is ever built with an empty IN list.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Fetch in batches of 999 keys to stay within SQLite's bind parameter limit
    if (_map.size() > 999) {
      // Example split: 2500 keys run as batches of 999, 999 and 502. Each batch recurses with at
      // most 999 keys, so the recursive call goes straight to the query path.
      ArrayMap<String, XboxAchievementProgress> _tmpInnerMap = new ArrayMap<String, XboxAchievementProgress>(999);
      final int _limit = _map.size();
      int _mapIndex = 0;
      int _tmpIndex = 0;
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipxblachievementprogressAscomValnonixBenjaminwordsworthAreaXStorageModelsXboxliveAchievementXboxAchievementProgress(_tmpInnerMap);
          // The batch map is a separate ArrayMap, so its filled values must be copied back into
          // _map with putAll before the batch map is replaced.
          _map.putAll((Map<String, XboxAchievementProgress>) _tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, XboxAchievementProgress>(999);
          _tmpIndex = 0;
        }
      }
      // Sends the last partial batch; this is skipped when the key count is an exact multiple of
      // 999.
      if (_tmpIndex > 0) {
        __fetchRelationshipxblachievementprogressAscomValnonixBenjaminwordsworthAreaXStorageModelsXboxliveAchievementXboxAchievementProgress(_tmpInnerMap);
        _map.putAll((Map<String, XboxAchievementProgress>) _tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Columns are listed explicitly so their positions match the fixed indexes set below.
    _stringBuilder.append("SELECT `gameId`,`achievementId`,`customId`,`unlocked`,`dateUnlocked` FROM `xblachievementprogress` WHERE `customId` IN (");
    final int _inputSize = __mapKeySet.size();
    // Appends one placeholder per key; for example, three keys give IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binding follows the key set's iteration order, and the same set sized the placeholders, so
    // the bind count always equals the placeholder count.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If customId is absent from the result, nothing is filled and every key keeps its null
      // value.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "customId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed positions follow the SELECT list above; reordering that list means changing these
      // numbers.
      final int _cursorIndexOfGameId = 0;
      final int _cursorIndexOfAchievementId = 1;
      final int _cursorIndexOfCustomId = 2;
      final int _cursorIndexOfUnlocked = 3;
      final int _cursorIndexOfDateUnlocked = 4;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        // Rows whose key was not requested are skipped. If several progress rows share a customId,
        // each one overwrites the previous, so the value left is the last row the cursor returns.
        if (_map.containsKey(_tmpKey)) {
          final XboxAchievementProgress _item_1;
          final String _tmpGameId;
          if (_cursor.isNull(_cursorIndexOfGameId)) {
            _tmpGameId = null;
          } else {
            _tmpGameId = _cursor.getString(_cursorIndexOfGameId);
          }
          final int _tmpAchievementId;
          _tmpAchievementId = _cursor.getInt(_cursorIndexOfAchievementId);
          final String _tmpCustomId;
          if (_cursor.isNull(_cursorIndexOfCustomId)) {
            _tmpCustomId = null;
          } else {
            _tmpCustomId = _cursor.getString(_cursorIndexOfCustomId);
          }
          final boolean _tmpUnlocked;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfUnlocked);
          _tmpUnlocked = _tmp != 0;
          final Date _tmpDateUnlocked;
          final Long _tmp_1;
          if (_cursor.isNull(_cursorIndexOfDateUnlocked)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getLong(_cursorIndexOfDateUnlocked);
          }
          // A NULL dateUnlocked is passed on to the converter as a null Long.
          _tmpDateUnlocked = __basicTypeConverter.fromTimestamp(_tmp_1);
          _item_1 = new XboxAchievementProgress(_tmpGameId,_tmpAchievementId,_tmpCustomId,_tmpUnlocked,_tmpDateUnlocked);
          // Stores the built row under the key it matched.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      // The cursor is closed even when building a row throws.
      _cursor.close();
    }
  }

  // Appends every xblachievementprogressreq row whose customId matches a key to that key's list.
  // Unlike the other helpers, it keeps all matching rows, in cursor order.
  private void __fetchRelationshipxblachievementprogressreqAscomValnonixBenjaminwordsworthAreaXStorageModelsXboxliveAchievementXboxAchievementProgressRequirement(
      final ArrayMap<String, ArrayList<XboxAchievementProgressRequirement>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      // Empty key set: the lists stay as they are and no query runs.
      return;
    }
    // Fetch in batches of 999 keys; the lists are shared, so results land in _map directly
    if (_map.size() > 999) {
      ArrayMap<String, ArrayList<XboxAchievementProgressRequirement>> _tmpInnerMap = new ArrayMap<String, ArrayList<XboxAchievementProgressRequirement>>(999);
      final int _limit = _map.size();
      int _mapIndex = 0;
      int _tmpIndex = 0;
      while (_mapIndex < _limit) {
        // Batches reuse the existing list objects from _map, so rows appended during a batch
        // already appear in the caller's lists.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipxblachievementprogressreqAscomValnonixBenjaminwordsworthAreaXStorageModelsXboxliveAchievementXboxAchievementProgressRequirement(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<XboxAchievementProgressRequirement>>(999);
          _tmpIndex = 0;
        }
      }
      // The final partial batch runs only if it holds at least one key.
      if (_tmpIndex > 0) {
        __fetchRelationshipxblachievementprogressreqAscomValnonixBenjaminwordsworthAreaXStorageModelsXboxliveAchievementXboxAchievementProgressRequirement(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Nine columns are selected in the order that the fixed indexes below assume.
    _stringBuilder.append("SELECT `id`,`gameId`,`achievementId`,`customId`,`currentProgress`,`targetValue`,`ruleParticipationType`,`operationType`,`valueType` FROM `xblachievementprogressreq` WHERE `customId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    // Each key fills one placeholder, starting at position 1; a null key is bound as NULL and
    // matches nothing.
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "customId");
      // Without a customId column, every list is left empty.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfGameId = 1;
      final int _cursorIndexOfAchievementId = 2;
      final int _cursorIndexOfCustomId = 3;
      final int _cursorIndexOfCurrentProgress = 4;
      final int _cursorIndexOfTargetValue = 5;
      final int _cursorIndexOfRuleParticipationType = 6;
      final int _cursorIndexOfOperationType = 7;
      final int _cursorIndexOfValueType = 8;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        // Only keys mapped to a list receive rows; a key absent from _map, or mapped to null, gets
        // nothing added.
        final ArrayList<XboxAchievementProgressRequirement> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final XboxAchievementProgressRequirement _item_1;
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            // The requirement id is stored as text here, unlike the integer ids of the other
            // tables.
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          final String _tmpGameId;
          if (_cursor.isNull(_cursorIndexOfGameId)) {
            _tmpGameId = null;
          } else {
            _tmpGameId = _cursor.getString(_cursorIndexOfGameId);
          }
          final int _tmpAchievementId;
          _tmpAchievementId = _cursor.getInt(_cursorIndexOfAchievementId);
          final String _tmpCustomId;
          if (_cursor.isNull(_cursorIndexOfCustomId)) {
            _tmpCustomId = null;
          } else {
            _tmpCustomId = _cursor.getString(_cursorIndexOfCustomId);
          }
          // currentProgress is a nullable Double and stays null for a NULL column, while
          // targetValue below is a primitive double read without a null check.
          final Double _tmpCurrentProgress;
          if (_cursor.isNull(_cursorIndexOfCurrentProgress)) {
            _tmpCurrentProgress = null;
          } else {
            _tmpCurrentProgress = _cursor.getDouble(_cursorIndexOfCurrentProgress);
          }
          final double _tmpTargetValue;
          _tmpTargetValue = _cursor.getDouble(_cursorIndexOfTargetValue);
          final String _tmpRuleParticipationType;
          if (_cursor.isNull(_cursorIndexOfRuleParticipationType)) {
            _tmpRuleParticipationType = null;
          } else {
            _tmpRuleParticipationType = _cursor.getString(_cursorIndexOfRuleParticipationType);
          }
          final String _tmpOperationType;
          if (_cursor.isNull(_cursorIndexOfOperationType)) {
            _tmpOperationType = null;
          } else {
            _tmpOperationType = _cursor.getString(_cursorIndexOfOperationType);
          }
          final String _tmpValueType;
          if (_cursor.isNull(_cursorIndexOfValueType)) {
            _tmpValueType = null;
          } else {
            _tmpValueType = _cursor.getString(_cursorIndexOfValueType);
          }
          _item_1 = new XboxAchievementProgressRequirement(_tmpId,_tmpGameId,_tmpAchievementId,_tmpCustomId,_tmpCurrentProgress,_tmpTargetValue,_tmpRuleParticipationType,_tmpOperationType,_tmpValueType);
          // Adding to the shared list makes the new row visible to every result item with this
          // customId.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills each key's value with its xblachievementrarity row, using the same batching, null-key
  // and last-row-wins rules as the progress helper.
  private void __fetchRelationshipxblachievementrarityAscomValnonixBenjaminwordsworthAreaXStorageModelsXboxliveAchievementXboxAchievementRarity(
      final ArrayMap<String, XboxAchievementRarity> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Fetch in batches of 999 keys to stay within SQLite's bind parameter limit
    if (_map.size() > 999) {
      ArrayMap<String, XboxAchievementRarity> _tmpInnerMap = new ArrayMap<String, XboxAchievementRarity>(999);
      final int _limit = _map.size();
      int _mapIndex = 0;
      int _tmpIndex = 0;
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipxblachievementrarityAscomValnonixBenjaminwordsworthAreaXStorageModelsXboxliveAchievementXboxAchievementRarity(_tmpInnerMap);
          // Copies the batch's filled values back into the caller's map.
          _map.putAll((Map<String, XboxAchievementRarity>) _tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, XboxAchievementRarity>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipxblachievementrarityAscomValnonixBenjaminwordsworthAreaXStorageModelsXboxliveAchievementXboxAchievementRarity(_tmpInnerMap);
        _map.putAll((Map<String, XboxAchievementRarity>) _tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Six columns are selected in the order the fixed indexes below assume.
    _stringBuilder.append("SELECT `gameId`,`achievementId`,`customId`,`rarity`,`percentageGamersEarned`,`unlocked` FROM `xblachievementrarity` WHERE `customId` IN (");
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
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "customId");
      // Without a customId column, every key keeps its null value.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfGameId = 0;
      final int _cursorIndexOfAchievementId = 1;
      final int _cursorIndexOfCustomId = 2;
      final int _cursorIndexOfRarity = 3;
      final int _cursorIndexOfPercentageGamersEarned = 4;
      final int _cursorIndexOfUnlocked = 5;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        // Only requested keys are filled; a later row with the same customId overwrites an earlier
        // one.
        if (_map.containsKey(_tmpKey)) {
          final XboxAchievementRarity _item_1;
          final String _tmpGameId;
          if (_cursor.isNull(_cursorIndexOfGameId)) {
            _tmpGameId = null;
          } else {
            _tmpGameId = _cursor.getString(_cursorIndexOfGameId);
          }
          final int _tmpAchievementId;
          _tmpAchievementId = _cursor.getInt(_cursorIndexOfAchievementId);
          final String _tmpCustomId;
          if (_cursor.isNull(_cursorIndexOfCustomId)) {
            _tmpCustomId = null;
          } else {
            _tmpCustomId = _cursor.getString(_cursorIndexOfCustomId);
          }
          final XBLAchievementRarity _tmpRarity;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfRarity)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfRarity);
          }
          // Rarity text, or null, is converted to the enum by XBLTypeConverter.
          _tmpRarity = __xBLTypeConverter.toAchievementRarity(_tmp);
          final double _tmpPercentageGamersEarned;
          _tmpPercentageGamersEarned = _cursor.getDouble(_cursorIndexOfPercentageGamersEarned);
          final boolean _tmpUnlocked;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfUnlocked);
          // Non-zero unlocked reads as true.
          _tmpUnlocked = _tmp_1 != 0;
          _item_1 = new XboxAchievementRarity(_tmpGameId,_tmpAchievementId,_tmpCustomId,_tmpRarity,_tmpPercentageGamersEarned,_tmpUnlocked);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills each key's value with its xblachievement row. The paged reads use it because their main
  // rows come from the progress or rarity tables.
  private void __fetchRelationshipxblachievementAscomValnonixBenjaminwordsworthAreaXStorageModelsXboxliveAchievementXboxAchievementData(
      final ArrayMap<String, XboxAchievementData> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Fetch in batches of 999 keys to stay within SQLite's bind parameter limit
    if (_map.size() > 999) {
      ArrayMap<String, XboxAchievementData> _tmpInnerMap = new ArrayMap<String, XboxAchievementData>(999);
      final int _limit = _map.size();
      int _mapIndex = 0;
      int _tmpIndex = 0;
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipxblachievementAscomValnonixBenjaminwordsworthAreaXStorageModelsXboxliveAchievementXboxAchievementData(_tmpInnerMap);
          // Copies the batch results back before the batch map is replaced.
          _map.putAll((Map<String, XboxAchievementData>) _tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, XboxAchievementData>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipxblachievementAscomValnonixBenjaminwordsworthAreaXStorageModelsXboxliveAchievementXboxAchievementData(_tmpInnerMap);
        _map.putAll((Map<String, XboxAchievementData>) _tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Twelve columns are selected in the order the fixed indexes below and the XboxAchievementData
    // constructor expect.
    _stringBuilder.append("SELECT `gameId`,`id`,`customId`,`achievementName`,`unlocked`,`isRevoked`,`unlockedDescription`,`lockedDescription`,`gamerScore`,`progressStateString`,`imageUnlockedUrl`,`imageId` FROM `xblachievement` WHERE `customId` IN (");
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
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Without a customId column, every key keeps its null value.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "customId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfGameId = 0;
      final int _cursorIndexOfId = 1;
      final int _cursorIndexOfCustomId = 2;
      final int _cursorIndexOfAchievementName = 3;
      final int _cursorIndexOfUnlocked = 4;
      final int _cursorIndexOfIsRevoked = 5;
      final int _cursorIndexOfUnlockedDescription = 6;
      final int _cursorIndexOfLockedDescription = 7;
      final int _cursorIndexOfGamerScore = 8;
      final int _cursorIndexOfProgressStateString = 9;
      final int _cursorIndexOfImageUnlockedUrl = 10;
      final int _cursorIndexOfImageId = 11;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        // Only requested keys are filled; with duplicate customIds, the last matching row wins.
        if (_map.containsKey(_tmpKey)) {
          final XboxAchievementData _item_1;
          final String _tmpGameId;
          if (_cursor.isNull(_cursorIndexOfGameId)) {
            _tmpGameId = null;
          } else {
            _tmpGameId = _cursor.getString(_cursorIndexOfGameId);
          }
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final String _tmpCustomId;
          if (_cursor.isNull(_cursorIndexOfCustomId)) {
            _tmpCustomId = null;
          } else {
            _tmpCustomId = _cursor.getString(_cursorIndexOfCustomId);
          }
          final String _tmpAchievementName;
          if (_cursor.isNull(_cursorIndexOfAchievementName)) {
            _tmpAchievementName = null;
          } else {
            _tmpAchievementName = _cursor.getString(_cursorIndexOfAchievementName);
          }
          final boolean _tmpUnlocked;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfUnlocked);
          _tmpUnlocked = _tmp != 0;
          final boolean _tmpIsRevoked;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsRevoked);
          _tmpIsRevoked = _tmp_1 != 0;
          final String _tmpUnlockedDescription;
          if (_cursor.isNull(_cursorIndexOfUnlockedDescription)) {
            _tmpUnlockedDescription = null;
          } else {
            _tmpUnlockedDescription = _cursor.getString(_cursorIndexOfUnlockedDescription);
          }
          final String _tmpLockedDescription;
          if (_cursor.isNull(_cursorIndexOfLockedDescription)) {
            _tmpLockedDescription = null;
          } else {
            _tmpLockedDescription = _cursor.getString(_cursorIndexOfLockedDescription);
          }
          final int _tmpGamerScore;
          _tmpGamerScore = _cursor.getInt(_cursorIndexOfGamerScore);
          final String _tmpProgressStateString;
          if (_cursor.isNull(_cursorIndexOfProgressStateString)) {
            _tmpProgressStateString = null;
          } else {
            _tmpProgressStateString = _cursor.getString(_cursorIndexOfProgressStateString);
          }
          final String _tmpImageUnlockedUrl;
          if (_cursor.isNull(_cursorIndexOfImageUnlockedUrl)) {
            _tmpImageUnlockedUrl = null;
          } else {
            _tmpImageUnlockedUrl = _cursor.getString(_cursorIndexOfImageUnlockedUrl);
          }
          final int _tmpImageId;
          _tmpImageId = _cursor.getInt(_cursorIndexOfImageId);
          // Built with the same field order and null handling as the main getAchievements reads.
          _item_1 = new XboxAchievementData(_tmpGameId,_tmpId,_tmpCustomId,_tmpAchievementName,_tmpUnlocked,_tmpIsRevoked,_tmpUnlockedDescription,_tmpLockedDescription,_tmpGamerScore,_tmpProgressStateString,_tmpImageUnlockedUrl,_tmpImageId);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      // The cursor is closed whether or not building a row throws.
      _cursor.close();
    }
  }
}
