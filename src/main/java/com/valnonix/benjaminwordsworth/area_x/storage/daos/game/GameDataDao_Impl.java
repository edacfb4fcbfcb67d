/*
 * Maps rows of the gamedata table to and from GameData, and reads them back as Game objects that
 * join each row with its ratings, release dates, videos, external-service entries and franchises.
 * Entity inserts, updates and deletes and the clear call use adapters and a shared statement built
 * once in the constructor, and each public method that takes a Continuation hands its work as a
 * Callable to CoroutinesRoom.execute. List reads pass over one cursor twice: first to collect each
 * game id with an empty list per relation, then, after five helpers fill those lists with batched
 * IN queries, to build the Game objects.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.daos.game;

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

import com.valnonix.benjaminwordsworth.area_x.enums.GameServiceType;
import com.valnonix.benjaminwordsworth.area_x.enums.Territory;
import com.valnonix.benjaminwordsworth.area_x.enums.game.EarlyAccessProgram;
import com.valnonix.benjaminwordsworth.area_x.enums.game.GameVideoType;
import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType;
import com.valnonix.benjaminwordsworth.area_x.enums.game.ratings.ESRBType;
import com.valnonix.benjaminwordsworth.area_x.enums.game.ratings.PEGIType;
import com.valnonix.benjaminwordsworth.area_x.storage.models.GameData.GameData;
import com.valnonix.benjaminwordsworth.area_x.storage.models.franchise.Franchise;
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.ExternalGame;
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game;
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.GameRating;
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.GameReleaseDate;
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.GameVideo;
import com.valnonix.benjaminwordsworth.area_x.storage.typeconverters.BasicTypeConverter;
import com.valnonix.benjaminwordsworth.area_x.storage.typeconverters.GameTypeConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Applies to the whole class, so unchecked generic casts and deprecated Room calls inside the
 * anonymous adapters and callables raise no build warnings; it has no effect at run time.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class GameDataDao_Impl implements GameDataDao {
  // Single database handle shared by every adapter, shared statement and query here. Each
  // beginTransaction on it is paired with endTransaction in a finally block, and only a
  // setTransactionSuccessful call before that end lets the changes commit; an exception skips that
  // call and the work rolls back.
  private final RoomDatabase __db;

  // Writes full GameData rows with INSERT OR REPLACE, so a row that clashes with a stored one on a
  // unique key, such as the id that the delete and update adapters match on, replaces the stored
  // row rather than failing the insert.
  private final EntityInsertionAdapter<GameData> __insertionAdapterOfGameData;

  // Deletes one row per GameData by matching only its id; no other field of the passed object is
  // read, so an object holding just the right id is enough.
  private final EntityDeletionOrUpdateAdapter<GameData> __deletionAdapterOfGameData;

  // Rewrites all 23 columns of the row whose id matches the object's id, using UPDATE OR ABORT so
  // a constraint failure aborts the statement with an error instead of resolving the conflict.
  private final EntityDeletionOrUpdateAdapter<GameData> __updateAdapterOfGameData;

  // Reusable DELETE FROM gamedata statement; callers must acquire it and release it back after
  // use, as clear does, so later calls can reuse the same compiled statement.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  // Converts ESRB and PEGI ratings, platforms, territories, early-access programs, video types and
  // service types between their enum types and the integers stored in columns; one instance serves
  // every adapter and every read path in this class.
  private final GameTypeConverter __gameTypeConverter = new GameTypeConverter();

  // Turns nullable Long timestamps from the video table into Date values for GameVideo; its only
  // use here is in the video relation loader.
  private final BasicTypeConverter __basicTypeConverter = new BasicTypeConverter();

  // Builds the three entity adapters and the clear statement once, bound to the given database.
  // Each adapter pairs createQuery, whose ? slots are numbered from 1 in column order, with a bind
  // method that fills those slots from one GameData, so the SQL text and the bind calls must be
  // changed together.
  public GameDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Anonymous insertion adapter; insert with an array or a list runs its statement once per
    // element, binding that element through the bind method below.
    this.__insertionAdapterOfGameData = new EntityInsertionAdapter<GameData>(__db) {
      @Override
      public String createQuery() {
        // Column order here sets the bind index of each value: id is slot 1, name slot 2, and so
        // on through franchiseId at slot 23. Adding or moving a column means renumbering every
        // bind call below and the matching read code in the query methods.
        return "INSERT OR REPLACE INTO `gamedata` (`id`,`name`,`developersCsv`,`publishersCsv`,`genresCsv`,`platformsCsv`,`esrb`,`pegi`,`originalReleaseDate`,`isDlc`,`vrPlatformsCsv`,`wantedCounter`,`isOnlyVr`,`userRating`,`description`,`categoryId`,`steamId`,`gameModesCsv`,`seriesId`,`coverUpdatedAt`,`developerIdsCsv`,`publisherIdsCsv`,`franchiseId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills the 23 slots from one GameData. Nullable text fields are bound as SQL NULL when
      // absent, while numeric, boolean and enum fields are bound unconditionally, so those columns
      // always receive a non-null value from this adapter.
      @Override
      public void bind(SupportSQLiteStatement stmt, GameData value) {
        // String getters may return null and bindString does not accept null, so each text field
        // goes through this null check before binding.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getDevelopersCsv() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDevelopersCsv());
        }
        if (value.getPublishersCsv() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPublishersCsv());
        }
        if (value.getGenresCsv() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getGenresCsv());
        }
        if (value.getPlatformsCsv() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPlatformsCsv());
        }
        // The ESRB and PEGI enums are stored as integers produced by the converter; there is no
        // null check here, so the converter alone decides how a missing rating is encoded.
        stmt.bindLong(7, __gameTypeConverter.fromEsrb(value.getEsrb()));
        stmt.bindLong(8, __gameTypeConverter.fromPegi(value.getPegi()));
        if (value.getOriginalReleaseDate() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getOriginalReleaseDate());
        }
        // SQLite has no boolean column type, so isDlc is stored as 1 for true and 0 for false; the
        // read paths turn any non-zero value back into true.
        final int _tmp;
        _tmp = value.isDlc() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        if (value.getVrPlatformsCsv() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getVrPlatformsCsv());
        }
        // wantedCounter and categoryId are primitive values and go straight into slots 12 and 16
        // with no null handling.
        stmt.bindLong(12, value.getWantedCounter());
        final int _tmp_1;
        _tmp_1 = value.isOnlyVr() ? 1 : 0;
        stmt.bindLong(13, _tmp_1);
        // userRating is bound as a REAL; a value such as 4.5 is stored unchanged and the read
        // paths fetch it again with getDouble.
        stmt.bindDouble(14, value.getUserRating());
        if (value.getDescription() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDescription());
        }
        stmt.bindLong(16, value.getCategoryId());
        if (value.getSteamId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getSteamId());
        }
        if (value.getGameModesCsv() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getGameModesCsv());
        }
        if (value.getSeriesId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getSeriesId());
        }
        // coverUpdatedAt is stored as a double rather than an integer, and the read paths restore
        // it with getDouble, so fractional values survive the round trip.
        stmt.bindDouble(20, value.getCoverUpdatedAt());
        if (value.getDeveloperIdsCsv() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getDeveloperIdsCsv());
        }
        if (value.getPublisherIdsCsv() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getPublisherIdsCsv());
        }
        if (value.getFranchiseId() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getFranchiseId());
        }
      }
    };
    // Deletion adapter; handleMultiple runs its DELETE once per element and matches rows on id
    // alone.
    this.__deletionAdapterOfGameData = new EntityDeletionOrUpdateAdapter<GameData>(__db) {
      @Override
      public String createQuery() {
        // A GameData whose id is not stored deletes nothing and raises no error.
        return "DELETE FROM `gamedata` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GameData value) {
        // A null id binds SQL NULL, and id = NULL matches no row, so such an entity deletes
        // nothing.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    // Update adapter; handleMultiple runs the UPDATE once per element of the passed array.
    this.__updateAdapterOfGameData = new EntityDeletionOrUpdateAdapter<GameData>(__db) {
      @Override
      public String createQuery() {
        // Twenty-four slots: 1 to 23 set every column in the same order as the insert, and slot 24
        // is the id in the WHERE clause. An object whose id matches no row updates nothing and
        // raises no error.
        return "UPDATE OR ABORT `gamedata` SET `id` = ?,`name` = ?,`developersCsv` = ?,`publishersCsv` = ?,`genresCsv` = ?,`platformsCsv` = ?,`esrb` = ?,`pegi` = ?,`originalReleaseDate` = ?,`isDlc` = ?,`vrPlatformsCsv` = ?,`wantedCounter` = ?,`isOnlyVr` = ?,`userRating` = ?,`description` = ?,`categoryId` = ?,`steamId` = ?,`gameModesCsv` = ?,`seriesId` = ?,`coverUpdatedAt` = ?,`developerIdsCsv` = ?,`publisherIdsCsv` = ?,`franchiseId` = ? WHERE `id` = ?";
      }

      // Binds the same 23 values as the insertion adapter's bind, then the id a second time for
      // the WHERE clause.
      @Override
      public void bind(SupportSQLiteStatement stmt, GameData value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getDevelopersCsv() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDevelopersCsv());
        }
        if (value.getPublishersCsv() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPublishersCsv());
        }
        if (value.getGenresCsv() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getGenresCsv());
        }
        if (value.getPlatformsCsv() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPlatformsCsv());
        }
        stmt.bindLong(7, __gameTypeConverter.fromEsrb(value.getEsrb()));
        stmt.bindLong(8, __gameTypeConverter.fromPegi(value.getPegi()));
        if (value.getOriginalReleaseDate() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getOriginalReleaseDate());
        }
        final int _tmp;
        _tmp = value.isDlc() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        if (value.getVrPlatformsCsv() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getVrPlatformsCsv());
        }
        stmt.bindLong(12, value.getWantedCounter());
        final int _tmp_1;
        _tmp_1 = value.isOnlyVr() ? 1 : 0;
        stmt.bindLong(13, _tmp_1);
        stmt.bindDouble(14, value.getUserRating());
        if (value.getDescription() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDescription());
        }
        stmt.bindLong(16, value.getCategoryId());
        if (value.getSteamId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getSteamId());
        }
        if (value.getGameModesCsv() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getGameModesCsv());
        }
        if (value.getSeriesId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getSeriesId());
        }
        stmt.bindDouble(20, value.getCoverUpdatedAt());
        if (value.getDeveloperIdsCsv() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getDeveloperIdsCsv());
        }
        if (value.getPublisherIdsCsv() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getPublisherIdsCsv());
        }
        if (value.getFranchiseId() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getFranchiseId());
        }
        // Slot 24 repeats the id for WHERE id = ?. Because slot 1 carries the same value, an
        // update cannot move a row to a new id; for id "g7" the statement amounts to SET id =
        // 'g7', ... WHERE id = 'g7'.
        if (value.getId() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getId());
        }
      }
    };
    // Shared statement behind clear(); it takes no arguments, so the same compiled DELETE can be
    // reused across calls.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause: every row in gamedata is removed by one statement.
        final String _query = "DELETE FROM gamedata";
        return _query;
      }
    };
  }

  // Inserts the given rows through the REPLACE adapter inside one transaction, so either all of
  // them are written or, on an exception, none are. The returned Object is whatever
  // CoroutinesRoom.execute returns for the continuation; the Callable itself yields Unit.
  @Override
  public Object insert(final GameData[] entity, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The transaction begins inside the Callable, so it starts and ends on the thread that
        // CoroutinesRoom.execute runs the work on.
        __db.beginTransaction();
        try {
          // Runs the insert statement once per array element; an empty array writes nothing and
          // the transaction still commits.
          __insertionAdapterOfGameData.insert(entity);
          // Marks success only after every insert returned; if one throws, this line is skipped
          // and endTransaction rolls back the earlier inserts of the same call.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Ends the transaction on every exit, committing if it was marked successful and rolling
          // back otherwise; without it the transaction would stay open on the database.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Same write as insert but taking a List; duplicates within the list resolve through REPLACE, so
  // the last element with a given id is the one left stored.
  @Override
  public Object insertGames(final List<GameData> games,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfGameData.insert(games);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Deletes each given entity by id within one transaction; handleMultiple binds and runs the
  // delete per element, so N entities cost N statement executions.
  @Override
  public Object delete(final GameData[] entity, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfGameData.handleMultiple(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Updates each given entity by id within one transaction; entities with no stored row are
  // skipped silently, while a constraint failure throws, skips setTransactionSuccessful and rolls
  // back the updates already made in this call.
  @Override
  public Object update(final GameData[] entity, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfGameData.handleMultiple(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Empties the gamedata table inside a transaction.
  @Override
  public Object clear(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquires the shared statement before the transaction opens; the outer finally hands it
        // back even when the delete or the transaction throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete returns the number of deleted rows, which is discarded here.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Release sits in the outer finally so the statement is returned only after the
          // transaction has ended; without the release, later calls could not reuse it and would
          // need a freshly compiled statement.
          __preparedStmtOfClear.release(_stmt);
        }
      }
    }, continuation);
  }

  // Loads every gamedata row as a Game with its five relation lists filled. The row query and all
  // relation queries run inside one transaction, so they form a single unit of work on one
  // connection.
  @Override
  public Object allGames(final Continuation<? super List<Game>> continuation) {
    final String _sql = "SELECT * FROM gamedata";
    // Pooled query with zero bind arguments; it goes back to the pool through release in the
    // finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Signal handed to CoroutinesRoom.execute so that cancelling the calling coroutine can cancel
    // the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The true flag runs the Callable through Room's transaction dispatcher, matching the explicit
    // beginTransaction below.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<Game>>() {
      @Override
      public List<Game> call() throws Exception {
        __db.beginTransaction();
        try {
          // Query over all columns; the cursor is closed and the query released in the finally
          // block, whether mapping succeeds or throws.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // Column positions are looked up by name once per cursor rather than assumed, because
            // SELECT * order follows the table definition; a missing column throws here before any
            // row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfDevelopersCsv = CursorUtil.getColumnIndexOrThrow(_cursor, "developersCsv");
            final int _cursorIndexOfPublishersCsv = CursorUtil.getColumnIndexOrThrow(_cursor, "publishersCsv");
            final int _cursorIndexOfGenresCsv = CursorUtil.getColumnIndexOrThrow(_cursor, "genresCsv");
            final int _cursorIndexOfPlatformsCsv = CursorUtil.getColumnIndexOrThrow(_cursor, "platformsCsv");
            final int _cursorIndexOfEsrb = CursorUtil.getColumnIndexOrThrow(_cursor, "esrb");
            final int _cursorIndexOfPegi = CursorUtil.getColumnIndexOrThrow(_cursor, "pegi");
            final int _cursorIndexOfOriginalReleaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "originalReleaseDate");
            final int _cursorIndexOfIsDlc = CursorUtil.getColumnIndexOrThrow(_cursor, "isDlc");
            final int _cursorIndexOfVrPlatformsCsv = CursorUtil.getColumnIndexOrThrow(_cursor, "vrPlatformsCsv");
            final int _cursorIndexOfWantedCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "wantedCounter");
            final int _cursorIndexOfIsOnlyVr = CursorUtil.getColumnIndexOrThrow(_cursor, "isOnlyVr");
            final int _cursorIndexOfUserRating = CursorUtil.getColumnIndexOrThrow(_cursor, "userRating");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
            final int _cursorIndexOfSteamId = CursorUtil.getColumnIndexOrThrow(_cursor, "steamId");
            final int _cursorIndexOfGameModesCsv = CursorUtil.getColumnIndexOrThrow(_cursor, "gameModesCsv");
            final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "seriesId");
            final int _cursorIndexOfCoverUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "coverUpdatedAt");
            final int _cursorIndexOfDeveloperIdsCsv = CursorUtil.getColumnIndexOrThrow(_cursor, "developerIdsCsv");
            final int _cursorIndexOfPublisherIdsCsv = CursorUtil.getColumnIndexOrThrow(_cursor, "publisherIdsCsv");
            final int _cursorIndexOfFranchiseId = CursorUtil.getColumnIndexOrThrow(_cursor, "franchiseId");
            // One map per relation, each keyed by game id. The lists stored here are the same
            // objects later handed to the Game objects, so the relation loaders fill them in
            // place.
            final ArrayMap<String, ArrayList<GameRating>> _collectionGameRating = new ArrayMap<String, ArrayList<GameRating>>();
            final ArrayMap<String, ArrayList<GameReleaseDate>> _collectionReleaseDate = new ArrayMap<String, ArrayList<GameReleaseDate>>();
            final ArrayMap<String, ArrayList<GameVideo>> _collectionVideo = new ArrayMap<String, ArrayList<GameVideo>>();
            final ArrayMap<String, ArrayList<ExternalGame>> _collectionExternalGame = new ArrayMap<String, ArrayList<ExternalGame>>();
            final ArrayMap<String, ArrayList<Franchise>> _collectionFranchise = new ArrayMap<String, ArrayList<Franchise>>();
            // First pass: records every game id as a key with an empty list in each map. No Game
            // is built yet, because the relation queries need the full key set first.
            while (_cursor.moveToNext()) {
              // The key is read without a null check; a NULL id yields a null key, which ArrayMap
              // accepts and which the loaders bind as NULL, so such a row ends up with empty
              // relation lists.
              final String _tmpKey = _cursor.getString(_cursorIndexOfId);
              // Get-or-create keeps one list per id, so if two rows carried the same id they would
              // share one list and all its entries.
              ArrayList<GameRating> _tmpGameRatingCollection = _collectionGameRating.get(_tmpKey);
              if (_tmpGameRatingCollection == null) {
                _tmpGameRatingCollection = new ArrayList<GameRating>();
                _collectionGameRating.put(_tmpKey, _tmpGameRatingCollection);
              }
              final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
              ArrayList<GameReleaseDate> _tmpReleaseDateCollection = _collectionReleaseDate.get(_tmpKey_1);
              if (_tmpReleaseDateCollection == null) {
                _tmpReleaseDateCollection = new ArrayList<GameReleaseDate>();
                _collectionReleaseDate.put(_tmpKey_1, _tmpReleaseDateCollection);
              }
              final String _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
              ArrayList<GameVideo> _tmpVideoCollection = _collectionVideo.get(_tmpKey_2);
              if (_tmpVideoCollection == null) {
                _tmpVideoCollection = new ArrayList<GameVideo>();
                _collectionVideo.put(_tmpKey_2, _tmpVideoCollection);
              }
              final String _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
              ArrayList<ExternalGame> _tmpExternalGameCollection = _collectionExternalGame.get(_tmpKey_3);
              if (_tmpExternalGameCollection == null) {
                _tmpExternalGameCollection = new ArrayList<ExternalGame>();
                _collectionExternalGame.put(_tmpKey_3, _tmpExternalGameCollection);
              }
              final String _tmpKey_4 = _cursor.getString(_cursorIndexOfId);
              ArrayList<Franchise> _tmpFranchiseCollection = _collectionFranchise.get(_tmpKey_4);
              if (_tmpFranchiseCollection == null) {
                _tmpFranchiseCollection = new ArrayList<Franchise>();
                _collectionFranchise.put(_tmpKey_4, _tmpFranchiseCollection);
              }
            }
            // Rewinds to before the first row so the next moveToNext loop starts again at row 0;
            // without this the second pass would find the cursor past the end and return an empty
            // list.
            _cursor.moveToPosition(-1);
            // Each call sends one or more batched IN queries and appends matching child rows to
            // the lists in its map. Example: keys g1 and g2 with rating rows for g2 only leave
            // g1's list empty and g2's list filled.
            __fetchRelationshipgameratingAscomValnonixBenjaminwordsworthAreaXStorageModelsGameGameRating(_collectionGameRating);
            __fetchRelationshipreleasedateAscomValnonixBenjaminwordsworthAreaXStorageModelsGameGameReleaseDate(_collectionReleaseDate);
            __fetchRelationshipvideoAscomValnonixBenjaminwordsworthAreaXStorageModelsGameGameVideo(_collectionVideo);
            __fetchRelationshipexternalgameAscomValnonixBenjaminwordsworthAreaXStorageModelsGameExternalGame(_collectionExternalGame);
            __fetchRelationshipfranchiseAscomValnonixBenjaminwordsworthAreaXStorageModelsFranchiseFranchise(_collectionFranchise);
            // Sized to the row count so adding one Game per row does not regrow the list.
            final List<Game> _result = new ArrayList<Game>(_cursor.getCount());
            // Second pass: builds one Game per cursor row, in cursor order.
            while (_cursor.moveToNext()) {
              final GameData _tmpGameData;
              // GameData is left null only when every one of the 23 columns is NULL. Rows written
              // by this class's insert adapter always have non-null numeric columns such as esrb
              // and isDlc, so for them the object is built.
              if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDevelopersCsv) && _cursor.isNull(_cursorIndexOfPublishersCsv) && _cursor.isNull(_cursorIndexOfGenresCsv) && _cursor.isNull(_cursorIndexOfPlatformsCsv) && _cursor.isNull(_cursorIndexOfEsrb) && _cursor.isNull(_cursorIndexOfPegi) && _cursor.isNull(_cursorIndexOfOriginalReleaseDate) && _cursor.isNull(_cursorIndexOfIsDlc) && _cursor.isNull(_cursorIndexOfVrPlatformsCsv) && _cursor.isNull(_cursorIndexOfWantedCounter) && _cursor.isNull(_cursorIndexOfIsOnlyVr) && _cursor.isNull(_cursorIndexOfUserRating) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfSteamId) && _cursor.isNull(_cursorIndexOfGameModesCsv) && _cursor.isNull(_cursorIndexOfSeriesId) && _cursor.isNull(_cursorIndexOfCoverUpdatedAt) && _cursor.isNull(_cursorIndexOfDeveloperIdsCsv) && _cursor.isNull(_cursorIndexOfPublisherIdsCsv) && _cursor.isNull(_cursorIndexOfFranchiseId))) {
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpId = null;
                } else {
                  _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                  _tmpName = null;
                } else {
                  _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpDevelopersCsv;
                if (_cursor.isNull(_cursorIndexOfDevelopersCsv)) {
                  _tmpDevelopersCsv = null;
                } else {
                  _tmpDevelopersCsv = _cursor.getString(_cursorIndexOfDevelopersCsv);
                }
                final String _tmpPublishersCsv;
                if (_cursor.isNull(_cursorIndexOfPublishersCsv)) {
                  _tmpPublishersCsv = null;
                } else {
                  _tmpPublishersCsv = _cursor.getString(_cursorIndexOfPublishersCsv);
                }
                final String _tmpGenresCsv;
                if (_cursor.isNull(_cursorIndexOfGenresCsv)) {
                  _tmpGenresCsv = null;
                } else {
                  _tmpGenresCsv = _cursor.getString(_cursorIndexOfGenresCsv);
                }
                final String _tmpPlatformsCsv;
                if (_cursor.isNull(_cursorIndexOfPlatformsCsv)) {
                  _tmpPlatformsCsv = null;
                } else {
                  _tmpPlatformsCsv = _cursor.getString(_cursorIndexOfPlatformsCsv);
                }
                // Numeric columns are read with getInt without a null check; the stored integer
                // goes through the converter to produce the ESRB enum.
                final ESRBType _tmpEsrb;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfEsrb);
                _tmpEsrb = __gameTypeConverter.toEsrb(_tmp);
                final PEGIType _tmpPegi;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfPegi);
                _tmpPegi = __gameTypeConverter.toPegi(_tmp_1);
                final String _tmpOriginalReleaseDate;
                if (_cursor.isNull(_cursorIndexOfOriginalReleaseDate)) {
                  _tmpOriginalReleaseDate = null;
                } else {
                  _tmpOriginalReleaseDate = _cursor.getString(_cursorIndexOfOriginalReleaseDate);
                }
                // Reads the 0/1 flag written by the adapters; any non-zero value, for example 2,
                // reads as true.
                final boolean _tmpIsDlc;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsDlc);
                _tmpIsDlc = _tmp_2 != 0;
                final String _tmpVrPlatformsCsv;
                if (_cursor.isNull(_cursorIndexOfVrPlatformsCsv)) {
                  _tmpVrPlatformsCsv = null;
                } else {
                  _tmpVrPlatformsCsv = _cursor.getString(_cursorIndexOfVrPlatformsCsv);
                }
                final int _tmpWantedCounter;
                _tmpWantedCounter = _cursor.getInt(_cursorIndexOfWantedCounter);
                final boolean _tmpIsOnlyVr;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsOnlyVr);
                _tmpIsOnlyVr = _tmp_3 != 0;
                final double _tmpUserRating;
                _tmpUserRating = _cursor.getDouble(_cursorIndexOfUserRating);
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                  _tmpDescription = null;
                } else {
                  _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                final int _tmpCategoryId;
                _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
                final String _tmpSteamId;
                if (_cursor.isNull(_cursorIndexOfSteamId)) {
                  _tmpSteamId = null;
                } else {
                  _tmpSteamId = _cursor.getString(_cursorIndexOfSteamId);
                }
                final String _tmpGameModesCsv;
                if (_cursor.isNull(_cursorIndexOfGameModesCsv)) {
                  _tmpGameModesCsv = null;
                } else {
                  _tmpGameModesCsv = _cursor.getString(_cursorIndexOfGameModesCsv);
                }
                final String _tmpSeriesId;
                if (_cursor.isNull(_cursorIndexOfSeriesId)) {
                  _tmpSeriesId = null;
                } else {
                  _tmpSeriesId = _cursor.getString(_cursorIndexOfSeriesId);
                }
                final double _tmpCoverUpdatedAt;
                _tmpCoverUpdatedAt = _cursor.getDouble(_cursorIndexOfCoverUpdatedAt);
                final String _tmpDeveloperIdsCsv;
                if (_cursor.isNull(_cursorIndexOfDeveloperIdsCsv)) {
                  _tmpDeveloperIdsCsv = null;
                } else {
                  _tmpDeveloperIdsCsv = _cursor.getString(_cursorIndexOfDeveloperIdsCsv);
                }
                final String _tmpPublisherIdsCsv;
                if (_cursor.isNull(_cursorIndexOfPublisherIdsCsv)) {
                  _tmpPublisherIdsCsv = null;
                } else {
                  _tmpPublisherIdsCsv = _cursor.getString(_cursorIndexOfPublisherIdsCsv);
                }
                final String _tmpFranchiseId;
                if (_cursor.isNull(_cursorIndexOfFranchiseId)) {
                  _tmpFranchiseId = null;
                } else {
                  _tmpFranchiseId = _cursor.getString(_cursorIndexOfFranchiseId);
                }
                // Arguments are passed in table column order; reordering either this call or the
                // constructor would silently swap values of the same type, such as the many CSV
                // strings.
                _tmpGameData = new GameData(_tmpId,_tmpName,_tmpDevelopersCsv,_tmpPublishersCsv,_tmpGenresCsv,_tmpPlatformsCsv,_tmpEsrb,_tmpPegi,_tmpOriginalReleaseDate,_tmpIsDlc,_tmpVrPlatformsCsv,_tmpWantedCounter,_tmpIsOnlyVr,_tmpUserRating,_tmpDescription,_tmpCategoryId,_tmpSteamId,_tmpGameModesCsv,_tmpSeriesId,_tmpCoverUpdatedAt,_tmpDeveloperIdsCsv,_tmpPublisherIdsCsv,_tmpFranchiseId);
              } else {
                _tmpGameData = null;
              }
              // Looks up the list filled by the loader using the same id string that keyed it in
              // the first pass.
              final ArrayList<GameRating> _tmpGameRatingsCollection = _collectionGameRating.get(_cursor.getString(_cursorIndexOfId));
              final List<GameRating> _tmpGameRatingsInit;
              if (_tmpGameRatingsCollection != null) {
                _tmpGameRatingsInit = _tmpGameRatingsCollection;
              } else {
                // Fallback for an absent key, so Game receives a non-null list; the first pass
                // puts every row's id in the map, so this branch is only a guard.
                _tmpGameRatingsInit = new ArrayList<GameRating>();
              }
              final ArrayList<GameReleaseDate> _tmpReleaseDatesCollection = _collectionReleaseDate.get(_cursor.getString(_cursorIndexOfId));
              final List<GameReleaseDate> _tmpReleaseDatesInit;
              if (_tmpReleaseDatesCollection != null) {
                _tmpReleaseDatesInit = _tmpReleaseDatesCollection;
              } else {
                _tmpReleaseDatesInit = new ArrayList<GameReleaseDate>();
              }
              final ArrayList<GameVideo> _tmpVideosCollection = _collectionVideo.get(_cursor.getString(_cursorIndexOfId));
              final List<GameVideo> _tmpVideosInit;
              if (_tmpVideosCollection != null) {
                _tmpVideosInit = _tmpVideosCollection;
              } else {
                _tmpVideosInit = new ArrayList<GameVideo>();
              }
              final ArrayList<ExternalGame> _tmpExternalGamesCollection = _collectionExternalGame.get(_cursor.getString(_cursorIndexOfId));
              final List<ExternalGame> _tmpExternalGamesInit;
              if (_tmpExternalGamesCollection != null) {
                _tmpExternalGamesInit = _tmpExternalGamesCollection;
              } else {
                _tmpExternalGamesInit = new ArrayList<ExternalGame>();
              }
              final ArrayList<Franchise> _tmpFranchisesCollection = _collectionFranchise.get(_cursor.getString(_cursorIndexOfId));
              final List<Franchise> _tmpFranchisesInit;
              if (_tmpFranchisesCollection != null) {
                _tmpFranchisesInit = _tmpFranchisesCollection;
              } else {
                _tmpFranchisesInit = new ArrayList<Franchise>();
              }
              // Bundles the row data, possibly null, with its five relation lists.
              final Game _item = new Game(_tmpGameData,_tmpGameRatingsInit,_tmpReleaseDatesInit,_tmpVideosInit,_tmpExternalGamesInit,_tmpFranchisesInit);
              _result.add(_item);
            }
            // Only reads happen here, so marking success just ends the transaction normally; an
            // exception thrown while mapping skips this line.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Closes the cursor and returns the pooled query, in that order, before the outer
            // finally ends the transaction.
            _cursor.close();
            _statement.release();
          }
        } finally {
          // Ends the transaction opened at the start of call, also when mapping or a relation
          // query fails.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Loads the Game objects whose id is in the given list, with the same two-pass mapping as
  // allGames inside one transaction. The SQL and its bindings are built on the calling thread
  // before execute is invoked.
  @Override
  public Object gamesWithIds(final List<String> ids, final Continuation<? super List<Game>> continuation) {
    // Builds SELECT * FROM gamedata WHERE id IN (?,?,?) for a list of three ids; the placeholder
    // count equals ids.size().
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM gamedata WHERE id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Number of bind arguments, one per id; for ids "a" and "b" this is 2, and the query is
    // acquired with room for two.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds each id at positions 1, 2, ... in list order; a null entry is bound as NULL, which IN
    // never matches. Duplicate ids in the list still return each matching row once, since IN only
    // tests membership.
    for (String _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Runs with the transaction flag and an explicit transaction, like allGames, so the id query
    // and the relation queries form one unit of work.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<Game>>() {
      @Override
      public List<Game> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfDevelopersCsv = CursorUtil.getColumnIndexOrThrow(_cursor, "developersCsv");
            final int _cursorIndexOfPublishersCsv = CursorUtil.getColumnIndexOrThrow(_cursor, "publishersCsv");
            final int _cursorIndexOfGenresCsv = CursorUtil.getColumnIndexOrThrow(_cursor, "genresCsv");
            final int _cursorIndexOfPlatformsCsv = CursorUtil.getColumnIndexOrThrow(_cursor, "platformsCsv");
            final int _cursorIndexOfEsrb = CursorUtil.getColumnIndexOrThrow(_cursor, "esrb");
            final int _cursorIndexOfPegi = CursorUtil.getColumnIndexOrThrow(_cursor, "pegi");
            final int _cursorIndexOfOriginalReleaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "originalReleaseDate");
            final int _cursorIndexOfIsDlc = CursorUtil.getColumnIndexOrThrow(_cursor, "isDlc");
            final int _cursorIndexOfVrPlatformsCsv = CursorUtil.getColumnIndexOrThrow(_cursor, "vrPlatformsCsv");
            final int _cursorIndexOfWantedCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "wantedCounter");
            final int _cursorIndexOfIsOnlyVr = CursorUtil.getColumnIndexOrThrow(_cursor, "isOnlyVr");
            final int _cursorIndexOfUserRating = CursorUtil.getColumnIndexOrThrow(_cursor, "userRating");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
            final int _cursorIndexOfSteamId = CursorUtil.getColumnIndexOrThrow(_cursor, "steamId");
            final int _cursorIndexOfGameModesCsv = CursorUtil.getColumnIndexOrThrow(_cursor, "gameModesCsv");
            final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "seriesId");
            final int _cursorIndexOfCoverUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "coverUpdatedAt");
            final int _cursorIndexOfDeveloperIdsCsv = CursorUtil.getColumnIndexOrThrow(_cursor, "developerIdsCsv");
            final int _cursorIndexOfPublisherIdsCsv = CursorUtil.getColumnIndexOrThrow(_cursor, "publisherIdsCsv");
            final int _cursorIndexOfFranchiseId = CursorUtil.getColumnIndexOrThrow(_cursor, "franchiseId");
            final ArrayMap<String, ArrayList<GameRating>> _collectionGameRating = new ArrayMap<String, ArrayList<GameRating>>();
            final ArrayMap<String, ArrayList<GameReleaseDate>> _collectionReleaseDate = new ArrayMap<String, ArrayList<GameReleaseDate>>();
            final ArrayMap<String, ArrayList<GameVideo>> _collectionVideo = new ArrayMap<String, ArrayList<GameVideo>>();
            final ArrayMap<String, ArrayList<ExternalGame>> _collectionExternalGame = new ArrayMap<String, ArrayList<ExternalGame>>();
            final ArrayMap<String, ArrayList<Franchise>> _collectionFranchise = new ArrayMap<String, ArrayList<Franchise>>();
            // First pass as in allGames: collect each returned id as a key with empty relation
            // lists. Ids in the argument that matched no row produce no key and so no Game.
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfId);
              ArrayList<GameRating> _tmpGameRatingCollection = _collectionGameRating.get(_tmpKey);
              if (_tmpGameRatingCollection == null) {
                _tmpGameRatingCollection = new ArrayList<GameRating>();
                _collectionGameRating.put(_tmpKey, _tmpGameRatingCollection);
              }
              final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
              ArrayList<GameReleaseDate> _tmpReleaseDateCollection = _collectionReleaseDate.get(_tmpKey_1);
              if (_tmpReleaseDateCollection == null) {
                _tmpReleaseDateCollection = new ArrayList<GameReleaseDate>();
                _collectionReleaseDate.put(_tmpKey_1, _tmpReleaseDateCollection);
              }
              final String _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
              ArrayList<GameVideo> _tmpVideoCollection = _collectionVideo.get(_tmpKey_2);
              if (_tmpVideoCollection == null) {
                _tmpVideoCollection = new ArrayList<GameVideo>();
                _collectionVideo.put(_tmpKey_2, _tmpVideoCollection);
              }
              final String _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
              ArrayList<ExternalGame> _tmpExternalGameCollection = _collectionExternalGame.get(_tmpKey_3);
              if (_tmpExternalGameCollection == null) {
                _tmpExternalGameCollection = new ArrayList<ExternalGame>();
                _collectionExternalGame.put(_tmpKey_3, _tmpExternalGameCollection);
              }
              final String _tmpKey_4 = _cursor.getString(_cursorIndexOfId);
              ArrayList<Franchise> _tmpFranchiseCollection = _collectionFranchise.get(_tmpKey_4);
              if (_tmpFranchiseCollection == null) {
                _tmpFranchiseCollection = new ArrayList<Franchise>();
                _collectionFranchise.put(_tmpKey_4, _tmpFranchiseCollection);
              }
            }
            // Rewind before the second pass; the relation loaders below run their own queries and
            // do not move this cursor.
            _cursor.moveToPosition(-1);
            __fetchRelationshipgameratingAscomValnonixBenjaminwordsworthAreaXStorageModelsGameGameRating(_collectionGameRating);
            __fetchRelationshipreleasedateAscomValnonixBenjaminwordsworthAreaXStorageModelsGameGameReleaseDate(_collectionReleaseDate);
            __fetchRelationshipvideoAscomValnonixBenjaminwordsworthAreaXStorageModelsGameGameVideo(_collectionVideo);
            __fetchRelationshipexternalgameAscomValnonixBenjaminwordsworthAreaXStorageModelsGameExternalGame(_collectionExternalGame);
            __fetchRelationshipfranchiseAscomValnonixBenjaminwordsworthAreaXStorageModelsFranchiseFranchise(_collectionFranchise);
            // Result order follows the cursor, not the order of the ids argument, because the
            // query has no ORDER BY.
            final List<Game> _result = new ArrayList<Game>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final GameData _tmpGameData;
              // Same all-columns-NULL test as in allGames; it decides between a built GameData and
              // null.
              if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDevelopersCsv) && _cursor.isNull(_cursorIndexOfPublishersCsv) && _cursor.isNull(_cursorIndexOfGenresCsv) && _cursor.isNull(_cursorIndexOfPlatformsCsv) && _cursor.isNull(_cursorIndexOfEsrb) && _cursor.isNull(_cursorIndexOfPegi) && _cursor.isNull(_cursorIndexOfOriginalReleaseDate) && _cursor.isNull(_cursorIndexOfIsDlc) && _cursor.isNull(_cursorIndexOfVrPlatformsCsv) && _cursor.isNull(_cursorIndexOfWantedCounter) && _cursor.isNull(_cursorIndexOfIsOnlyVr) && _cursor.isNull(_cursorIndexOfUserRating) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfSteamId) && _cursor.isNull(_cursorIndexOfGameModesCsv) && _cursor.isNull(_cursorIndexOfSeriesId) && _cursor.isNull(_cursorIndexOfCoverUpdatedAt) && _cursor.isNull(_cursorIndexOfDeveloperIdsCsv) && _cursor.isNull(_cursorIndexOfPublisherIdsCsv) && _cursor.isNull(_cursorIndexOfFranchiseId))) {
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpId = null;
                } else {
                  _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                  _tmpName = null;
                } else {
                  _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpDevelopersCsv;
                if (_cursor.isNull(_cursorIndexOfDevelopersCsv)) {
                  _tmpDevelopersCsv = null;
                } else {
                  _tmpDevelopersCsv = _cursor.getString(_cursorIndexOfDevelopersCsv);
                }
                final String _tmpPublishersCsv;
                if (_cursor.isNull(_cursorIndexOfPublishersCsv)) {
                  _tmpPublishersCsv = null;
                } else {
                  _tmpPublishersCsv = _cursor.getString(_cursorIndexOfPublishersCsv);
                }
                final String _tmpGenresCsv;
                if (_cursor.isNull(_cursorIndexOfGenresCsv)) {
                  _tmpGenresCsv = null;
                } else {
                  _tmpGenresCsv = _cursor.getString(_cursorIndexOfGenresCsv);
                }
                final String _tmpPlatformsCsv;
                if (_cursor.isNull(_cursorIndexOfPlatformsCsv)) {
                  _tmpPlatformsCsv = null;
                } else {
                  _tmpPlatformsCsv = _cursor.getString(_cursorIndexOfPlatformsCsv);
                }
                final ESRBType _tmpEsrb;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfEsrb);
                _tmpEsrb = __gameTypeConverter.toEsrb(_tmp);
                final PEGIType _tmpPegi;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfPegi);
                _tmpPegi = __gameTypeConverter.toPegi(_tmp_1);
                final String _tmpOriginalReleaseDate;
                if (_cursor.isNull(_cursorIndexOfOriginalReleaseDate)) {
                  _tmpOriginalReleaseDate = null;
                } else {
                  _tmpOriginalReleaseDate = _cursor.getString(_cursorIndexOfOriginalReleaseDate);
                }
                final boolean _tmpIsDlc;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsDlc);
                _tmpIsDlc = _tmp_2 != 0;
                final String _tmpVrPlatformsCsv;
                if (_cursor.isNull(_cursorIndexOfVrPlatformsCsv)) {
                  _tmpVrPlatformsCsv = null;
                } else {
                  _tmpVrPlatformsCsv = _cursor.getString(_cursorIndexOfVrPlatformsCsv);
                }
                final int _tmpWantedCounter;
                _tmpWantedCounter = _cursor.getInt(_cursorIndexOfWantedCounter);
                final boolean _tmpIsOnlyVr;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsOnlyVr);
                _tmpIsOnlyVr = _tmp_3 != 0;
                final double _tmpUserRating;
                _tmpUserRating = _cursor.getDouble(_cursorIndexOfUserRating);
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                  _tmpDescription = null;
                } else {
                  _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                final int _tmpCategoryId;
                _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
                final String _tmpSteamId;
                if (_cursor.isNull(_cursorIndexOfSteamId)) {
                  _tmpSteamId = null;
                } else {
                  _tmpSteamId = _cursor.getString(_cursorIndexOfSteamId);
                }
                final String _tmpGameModesCsv;
                if (_cursor.isNull(_cursorIndexOfGameModesCsv)) {
                  _tmpGameModesCsv = null;
                } else {
                  _tmpGameModesCsv = _cursor.getString(_cursorIndexOfGameModesCsv);
                }
                final String _tmpSeriesId;
                if (_cursor.isNull(_cursorIndexOfSeriesId)) {
                  _tmpSeriesId = null;
                } else {
                  _tmpSeriesId = _cursor.getString(_cursorIndexOfSeriesId);
                }
                final double _tmpCoverUpdatedAt;
                _tmpCoverUpdatedAt = _cursor.getDouble(_cursorIndexOfCoverUpdatedAt);
                final String _tmpDeveloperIdsCsv;
                if (_cursor.isNull(_cursorIndexOfDeveloperIdsCsv)) {
                  _tmpDeveloperIdsCsv = null;
                } else {
                  _tmpDeveloperIdsCsv = _cursor.getString(_cursorIndexOfDeveloperIdsCsv);
                }
                final String _tmpPublisherIdsCsv;
                if (_cursor.isNull(_cursorIndexOfPublisherIdsCsv)) {
                  _tmpPublisherIdsCsv = null;
                } else {
                  _tmpPublisherIdsCsv = _cursor.getString(_cursorIndexOfPublisherIdsCsv);
                }
                final String _tmpFranchiseId;
                if (_cursor.isNull(_cursorIndexOfFranchiseId)) {
                  _tmpFranchiseId = null;
                } else {
                  _tmpFranchiseId = _cursor.getString(_cursorIndexOfFranchiseId);
                }
                _tmpGameData = new GameData(_tmpId,_tmpName,_tmpDevelopersCsv,_tmpPublishersCsv,_tmpGenresCsv,_tmpPlatformsCsv,_tmpEsrb,_tmpPegi,_tmpOriginalReleaseDate,_tmpIsDlc,_tmpVrPlatformsCsv,_tmpWantedCounter,_tmpIsOnlyVr,_tmpUserRating,_tmpDescription,_tmpCategoryId,_tmpSteamId,_tmpGameModesCsv,_tmpSeriesId,_tmpCoverUpdatedAt,_tmpDeveloperIdsCsv,_tmpPublisherIdsCsv,_tmpFranchiseId);
              } else {
                _tmpGameData = null;
              }
              // Uses the id of the current row again, so each Game is paired with exactly the
              // lists registered for its id in the first pass.
              final ArrayList<GameRating> _tmpGameRatingsCollection = _collectionGameRating.get(_cursor.getString(_cursorIndexOfId));
              final List<GameRating> _tmpGameRatingsInit;
              if (_tmpGameRatingsCollection != null) {
                _tmpGameRatingsInit = _tmpGameRatingsCollection;
              } else {
                _tmpGameRatingsInit = new ArrayList<GameRating>();
              }
              final ArrayList<GameReleaseDate> _tmpReleaseDatesCollection = _collectionReleaseDate.get(_cursor.getString(_cursorIndexOfId));
              final List<GameReleaseDate> _tmpReleaseDatesInit;
              if (_tmpReleaseDatesCollection != null) {
                _tmpReleaseDatesInit = _tmpReleaseDatesCollection;
              } else {
                _tmpReleaseDatesInit = new ArrayList<GameReleaseDate>();
              }
              final ArrayList<GameVideo> _tmpVideosCollection = _collectionVideo.get(_cursor.getString(_cursorIndexOfId));
              final List<GameVideo> _tmpVideosInit;
              if (_tmpVideosCollection != null) {
                _tmpVideosInit = _tmpVideosCollection;
              } else {
                _tmpVideosInit = new ArrayList<GameVideo>();
              }
              final ArrayList<ExternalGame> _tmpExternalGamesCollection = _collectionExternalGame.get(_cursor.getString(_cursorIndexOfId));
              final List<ExternalGame> _tmpExternalGamesInit;
              if (_tmpExternalGamesCollection != null) {
                _tmpExternalGamesInit = _tmpExternalGamesCollection;
              } else {
                _tmpExternalGamesInit = new ArrayList<ExternalGame>();
              }
              final ArrayList<Franchise> _tmpFranchisesCollection = _collectionFranchise.get(_cursor.getString(_cursorIndexOfId));
              final List<Franchise> _tmpFranchisesInit;
              if (_tmpFranchisesCollection != null) {
                _tmpFranchisesInit = _tmpFranchisesCollection;
              } else {
                _tmpFranchisesInit = new ArrayList<Franchise>();
              }
              // Each result element pairs one gamedata row with the lists collected for its id.
              final Game _item_1 = new Game(_tmpGameData,_tmpGameRatingsInit,_tmpReleaseDatesInit,_tmpVideosInit,_tmpExternalGamesInit,_tmpFranchisesInit);
              _result.add(_item_1);
            }
            // Committing a read-only transaction changes no data; it only ends the transaction as
            // successful.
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

  // Returns the id column of every row as strings. No relations are loaded, so a single query with
  // no transaction is enough.
  @Override
  public Object allGameIds(final Continuation<? super List<String>> continuation) {
    final String _sql = "SELECT id FROM gamedata";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag runs the Callable outside a transaction context; there is only one statement,
    // so no consistency across queries is involved.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        // Single-column SELECT, so the id is read from cursor position 0 instead of looking the
        // column up by name.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // An empty table yields an empty list, not null.
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item;
            // A NULL id is kept as a null entry, so the list length equals the row count.
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Loads the games whose franchiseId column equals the given id, with all five relation lists.
  // Unlike allGames and gamesWithIds, this path opens no transaction, so the row query and the
  // relation queries run as separate reads.
  @Override
  public Object gamesWithFranchiseId(final String id,
      final Continuation<? super List<Game>> continuation) {
    final String _sql = "SELECT * FROM gamedata WHERE franchiseId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as SQL NULL; franchiseId = NULL matches no row in SQL, so a null argument
    // yields an empty list rather than the games lacking a franchise.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag means no transaction context; the Callable below also never calls
    // beginTransaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Game>>() {
      @Override
      public List<Game> call() throws Exception {
        // The query starts without a surrounding transaction; cursor close and query release are
        // in the finally block.
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDevelopersCsv = CursorUtil.getColumnIndexOrThrow(_cursor, "developersCsv");
          final int _cursorIndexOfPublishersCsv = CursorUtil.getColumnIndexOrThrow(_cursor, "publishersCsv");
          final int _cursorIndexOfGenresCsv = CursorUtil.getColumnIndexOrThrow(_cursor, "genresCsv");
          final int _cursorIndexOfPlatformsCsv = CursorUtil.getColumnIndexOrThrow(_cursor, "platformsCsv");
          final int _cursorIndexOfEsrb = CursorUtil.getColumnIndexOrThrow(_cursor, "esrb");
          final int _cursorIndexOfPegi = CursorUtil.getColumnIndexOrThrow(_cursor, "pegi");
          final int _cursorIndexOfOriginalReleaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "originalReleaseDate");
          final int _cursorIndexOfIsDlc = CursorUtil.getColumnIndexOrThrow(_cursor, "isDlc");
          final int _cursorIndexOfVrPlatformsCsv = CursorUtil.getColumnIndexOrThrow(_cursor, "vrPlatformsCsv");
          final int _cursorIndexOfWantedCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "wantedCounter");
          final int _cursorIndexOfIsOnlyVr = CursorUtil.getColumnIndexOrThrow(_cursor, "isOnlyVr");
          final int _cursorIndexOfUserRating = CursorUtil.getColumnIndexOrThrow(_cursor, "userRating");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfSteamId = CursorUtil.getColumnIndexOrThrow(_cursor, "steamId");
          final int _cursorIndexOfGameModesCsv = CursorUtil.getColumnIndexOrThrow(_cursor, "gameModesCsv");
          final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "seriesId");
          final int _cursorIndexOfCoverUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "coverUpdatedAt");
          final int _cursorIndexOfDeveloperIdsCsv = CursorUtil.getColumnIndexOrThrow(_cursor, "developerIdsCsv");
          final int _cursorIndexOfPublisherIdsCsv = CursorUtil.getColumnIndexOrThrow(_cursor, "publisherIdsCsv");
          final int _cursorIndexOfFranchiseId = CursorUtil.getColumnIndexOrThrow(_cursor, "franchiseId");
          final ArrayMap<String, ArrayList<GameRating>> _collectionGameRating = new ArrayMap<String, ArrayList<GameRating>>();
          final ArrayMap<String, ArrayList<GameReleaseDate>> _collectionReleaseDate = new ArrayMap<String, ArrayList<GameReleaseDate>>();
          final ArrayMap<String, ArrayList<GameVideo>> _collectionVideo = new ArrayMap<String, ArrayList<GameVideo>>();
          final ArrayMap<String, ArrayList<ExternalGame>> _collectionExternalGame = new ArrayMap<String, ArrayList<ExternalGame>>();
          final ArrayMap<String, ArrayList<Franchise>> _collectionFranchise = new ArrayMap<String, ArrayList<Franchise>>();
          // First pass collecting ids, with the same get-or-create pattern as the other list
          // reads.
          while (_cursor.moveToNext()) {
            final String _tmpKey = _cursor.getString(_cursorIndexOfId);
            ArrayList<GameRating> _tmpGameRatingCollection = _collectionGameRating.get(_tmpKey);
            if (_tmpGameRatingCollection == null) {
              _tmpGameRatingCollection = new ArrayList<GameRating>();
              _collectionGameRating.put(_tmpKey, _tmpGameRatingCollection);
            }
            final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
            ArrayList<GameReleaseDate> _tmpReleaseDateCollection = _collectionReleaseDate.get(_tmpKey_1);
            if (_tmpReleaseDateCollection == null) {
              _tmpReleaseDateCollection = new ArrayList<GameReleaseDate>();
              _collectionReleaseDate.put(_tmpKey_1, _tmpReleaseDateCollection);
            }
            final String _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
            ArrayList<GameVideo> _tmpVideoCollection = _collectionVideo.get(_tmpKey_2);
            if (_tmpVideoCollection == null) {
              _tmpVideoCollection = new ArrayList<GameVideo>();
              _collectionVideo.put(_tmpKey_2, _tmpVideoCollection);
            }
            final String _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
            ArrayList<ExternalGame> _tmpExternalGameCollection = _collectionExternalGame.get(_tmpKey_3);
            if (_tmpExternalGameCollection == null) {
              _tmpExternalGameCollection = new ArrayList<ExternalGame>();
              _collectionExternalGame.put(_tmpKey_3, _tmpExternalGameCollection);
            }
            final String _tmpKey_4 = _cursor.getString(_cursorIndexOfId);
            ArrayList<Franchise> _tmpFranchiseCollection = _collectionFranchise.get(_tmpKey_4);
            if (_tmpFranchiseCollection == null) {
              _tmpFranchiseCollection = new ArrayList<Franchise>();
              _collectionFranchise.put(_tmpKey_4, _tmpFranchiseCollection);
            }
          }
          // Rewind so the building loop starts again from the first row.
          _cursor.moveToPosition(-1);
          __fetchRelationshipgameratingAscomValnonixBenjaminwordsworthAreaXStorageModelsGameGameRating(_collectionGameRating);
          __fetchRelationshipreleasedateAscomValnonixBenjaminwordsworthAreaXStorageModelsGameGameReleaseDate(_collectionReleaseDate);
          __fetchRelationshipvideoAscomValnonixBenjaminwordsworthAreaXStorageModelsGameGameVideo(_collectionVideo);
          __fetchRelationshipexternalgameAscomValnonixBenjaminwordsworthAreaXStorageModelsGameExternalGame(_collectionExternalGame);
          __fetchRelationshipfranchiseAscomValnonixBenjaminwordsworthAreaXStorageModelsFranchiseFranchise(_collectionFranchise);
          final List<Game> _result = new ArrayList<Game>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final GameData _tmpGameData;
            // GameData becomes null only for a row whose columns are all NULL.
            if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDevelopersCsv) && _cursor.isNull(_cursorIndexOfPublishersCsv) && _cursor.isNull(_cursorIndexOfGenresCsv) && _cursor.isNull(_cursorIndexOfPlatformsCsv) && _cursor.isNull(_cursorIndexOfEsrb) && _cursor.isNull(_cursorIndexOfPegi) && _cursor.isNull(_cursorIndexOfOriginalReleaseDate) && _cursor.isNull(_cursorIndexOfIsDlc) && _cursor.isNull(_cursorIndexOfVrPlatformsCsv) && _cursor.isNull(_cursorIndexOfWantedCounter) && _cursor.isNull(_cursorIndexOfIsOnlyVr) && _cursor.isNull(_cursorIndexOfUserRating) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfSteamId) && _cursor.isNull(_cursorIndexOfGameModesCsv) && _cursor.isNull(_cursorIndexOfSeriesId) && _cursor.isNull(_cursorIndexOfCoverUpdatedAt) && _cursor.isNull(_cursorIndexOfDeveloperIdsCsv) && _cursor.isNull(_cursorIndexOfPublisherIdsCsv) && _cursor.isNull(_cursorIndexOfFranchiseId))) {
              final String _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getString(_cursorIndexOfId);
              }
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmpDevelopersCsv;
              if (_cursor.isNull(_cursorIndexOfDevelopersCsv)) {
                _tmpDevelopersCsv = null;
              } else {
                _tmpDevelopersCsv = _cursor.getString(_cursorIndexOfDevelopersCsv);
              }
              final String _tmpPublishersCsv;
              if (_cursor.isNull(_cursorIndexOfPublishersCsv)) {
                _tmpPublishersCsv = null;
              } else {
                _tmpPublishersCsv = _cursor.getString(_cursorIndexOfPublishersCsv);
              }
              final String _tmpGenresCsv;
              if (_cursor.isNull(_cursorIndexOfGenresCsv)) {
                _tmpGenresCsv = null;
              } else {
                _tmpGenresCsv = _cursor.getString(_cursorIndexOfGenresCsv);
              }
              final String _tmpPlatformsCsv;
              if (_cursor.isNull(_cursorIndexOfPlatformsCsv)) {
                _tmpPlatformsCsv = null;
              } else {
                _tmpPlatformsCsv = _cursor.getString(_cursorIndexOfPlatformsCsv);
              }
              final ESRBType _tmpEsrb;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfEsrb);
              _tmpEsrb = __gameTypeConverter.toEsrb(_tmp);
              final PEGIType _tmpPegi;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfPegi);
              _tmpPegi = __gameTypeConverter.toPegi(_tmp_1);
              final String _tmpOriginalReleaseDate;
              if (_cursor.isNull(_cursorIndexOfOriginalReleaseDate)) {
                _tmpOriginalReleaseDate = null;
              } else {
                _tmpOriginalReleaseDate = _cursor.getString(_cursorIndexOfOriginalReleaseDate);
              }
              final boolean _tmpIsDlc;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsDlc);
              _tmpIsDlc = _tmp_2 != 0;
              final String _tmpVrPlatformsCsv;
              if (_cursor.isNull(_cursorIndexOfVrPlatformsCsv)) {
                _tmpVrPlatformsCsv = null;
              } else {
                _tmpVrPlatformsCsv = _cursor.getString(_cursorIndexOfVrPlatformsCsv);
              }
              final int _tmpWantedCounter;
              _tmpWantedCounter = _cursor.getInt(_cursorIndexOfWantedCounter);
              final boolean _tmpIsOnlyVr;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsOnlyVr);
              _tmpIsOnlyVr = _tmp_3 != 0;
              final double _tmpUserRating;
              _tmpUserRating = _cursor.getDouble(_cursorIndexOfUserRating);
              final String _tmpDescription;
              if (_cursor.isNull(_cursorIndexOfDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
              }
              final int _tmpCategoryId;
              _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
              final String _tmpSteamId;
              if (_cursor.isNull(_cursorIndexOfSteamId)) {
                _tmpSteamId = null;
              } else {
                _tmpSteamId = _cursor.getString(_cursorIndexOfSteamId);
              }
              final String _tmpGameModesCsv;
              if (_cursor.isNull(_cursorIndexOfGameModesCsv)) {
                _tmpGameModesCsv = null;
              } else {
                _tmpGameModesCsv = _cursor.getString(_cursorIndexOfGameModesCsv);
              }
              final String _tmpSeriesId;
              if (_cursor.isNull(_cursorIndexOfSeriesId)) {
                _tmpSeriesId = null;
              } else {
                _tmpSeriesId = _cursor.getString(_cursorIndexOfSeriesId);
              }
              final double _tmpCoverUpdatedAt;
              _tmpCoverUpdatedAt = _cursor.getDouble(_cursorIndexOfCoverUpdatedAt);
              final String _tmpDeveloperIdsCsv;
              if (_cursor.isNull(_cursorIndexOfDeveloperIdsCsv)) {
                _tmpDeveloperIdsCsv = null;
              } else {
                _tmpDeveloperIdsCsv = _cursor.getString(_cursorIndexOfDeveloperIdsCsv);
              }
              final String _tmpPublisherIdsCsv;
              if (_cursor.isNull(_cursorIndexOfPublisherIdsCsv)) {
                _tmpPublisherIdsCsv = null;
              } else {
                _tmpPublisherIdsCsv = _cursor.getString(_cursorIndexOfPublisherIdsCsv);
              }
              final String _tmpFranchiseId;
              if (_cursor.isNull(_cursorIndexOfFranchiseId)) {
                _tmpFranchiseId = null;
              } else {
                _tmpFranchiseId = _cursor.getString(_cursorIndexOfFranchiseId);
              }
              _tmpGameData = new GameData(_tmpId,_tmpName,_tmpDevelopersCsv,_tmpPublishersCsv,_tmpGenresCsv,_tmpPlatformsCsv,_tmpEsrb,_tmpPegi,_tmpOriginalReleaseDate,_tmpIsDlc,_tmpVrPlatformsCsv,_tmpWantedCounter,_tmpIsOnlyVr,_tmpUserRating,_tmpDescription,_tmpCategoryId,_tmpSteamId,_tmpGameModesCsv,_tmpSeriesId,_tmpCoverUpdatedAt,_tmpDeveloperIdsCsv,_tmpPublisherIdsCsv,_tmpFranchiseId);
            } else {
              _tmpGameData = null;
            }
            final ArrayList<GameRating> _tmpGameRatingsCollection = _collectionGameRating.get(_cursor.getString(_cursorIndexOfId));
            final List<GameRating> _tmpGameRatingsInit;
            if (_tmpGameRatingsCollection != null) {
              _tmpGameRatingsInit = _tmpGameRatingsCollection;
            } else {
              _tmpGameRatingsInit = new ArrayList<GameRating>();
            }
            final ArrayList<GameReleaseDate> _tmpReleaseDatesCollection = _collectionReleaseDate.get(_cursor.getString(_cursorIndexOfId));
            final List<GameReleaseDate> _tmpReleaseDatesInit;
            if (_tmpReleaseDatesCollection != null) {
              _tmpReleaseDatesInit = _tmpReleaseDatesCollection;
            } else {
              _tmpReleaseDatesInit = new ArrayList<GameReleaseDate>();
            }
            final ArrayList<GameVideo> _tmpVideosCollection = _collectionVideo.get(_cursor.getString(_cursorIndexOfId));
            final List<GameVideo> _tmpVideosInit;
            if (_tmpVideosCollection != null) {
              _tmpVideosInit = _tmpVideosCollection;
            } else {
              _tmpVideosInit = new ArrayList<GameVideo>();
            }
            final ArrayList<ExternalGame> _tmpExternalGamesCollection = _collectionExternalGame.get(_cursor.getString(_cursorIndexOfId));
            final List<ExternalGame> _tmpExternalGamesInit;
            if (_tmpExternalGamesCollection != null) {
              _tmpExternalGamesInit = _tmpExternalGamesCollection;
            } else {
              _tmpExternalGamesInit = new ArrayList<ExternalGame>();
            }
            final ArrayList<Franchise> _tmpFranchisesCollection = _collectionFranchise.get(_cursor.getString(_cursorIndexOfId));
            final List<Franchise> _tmpFranchisesInit;
            if (_tmpFranchisesCollection != null) {
              _tmpFranchisesInit = _tmpFranchisesCollection;
            } else {
              _tmpFranchisesInit = new ArrayList<Franchise>();
            }
            // The Game for this row; with franchise id "f1" and two matching games, the result
            // holds two elements in cursor order.
            final Game _item = new Game(_tmpGameData,_tmpGameRatingsInit,_tmpReleaseDatesInit,_tmpVideosInit,_tmpExternalGamesInit,_tmpFranchisesInit);
            _result.add(_item);
          }
          // No setTransactionSuccessful here because this method begins no transaction.
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Deletes all rows whose id is in gameIds, as one statement inside one transaction.
  @Override
  public Object deleteGamesIn(final List<String> gameIds,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The SQL is built inside the Callable because the placeholder count follows
        // gameIds.size(); for three ids it reads DELETE FROM gamedata WHERE id IN (?,?,?).
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM gamedata WHERE id IN (");
        StringUtil.appendPlaceholders(_stringBuilder, gameIds.size());
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Compiled fresh on each call since its text varies with the list size, rather than kept
        // as a shared statement like the one clear uses.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // Binds ids at positions 1 upward in list order; a null id binds NULL and removes nothing.
        for (String _item : gameIds) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex ++;
        }
        // The transaction begins after binding, so only the delete itself runs inside it.
        __db.beginTransaction();
        try {
          // Ids that match no row are ignored; the count of deleted rows is not returned to the
          // caller.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Fills the rating lists in _map, keyed by game id, from the gamerating table. It appends to the
  // lists already in the map rather than returning new ones, so callers see the results through
  // the same list objects they stored.
  private void __fetchRelationshipgameratingAscomValnonixBenjaminwordsworthAreaXStorageModelsGameGameRating(
      final ArrayMap<String, ArrayList<GameRating>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // No keys means no games were read, so no query is sent; this also avoids building an IN
    // clause with no placeholders.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // More keys than the bind-parameter limit cannot go into one IN clause, so the keys are split
    // into chunks and this method recurses on each. Example with a limit of 999: 2,100 keys give
    // calls with 999, 999 and 102 keys.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // The chunk map holds the same list objects as _map, so rows appended during the recursive
      // call land in the caller's lists.
      ArrayMap<String, ArrayList<GameRating>> _tmpInnerMap = new ArrayMap<String, ArrayList<GameRating>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      // Walks _map by index, which ArrayMap supports through keyAt and valueAt without an
      // iterator.
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A full chunk is sent at once and a fresh map started; each recursive call sees at most
        // the limit, so it takes the single-query path below.
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipgameratingAscomValnonixBenjaminwordsworthAreaXStorageModelsGameGameRating(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<GameRating>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Sends the leftover partial chunk, if any; when the key count is an exact multiple of the
      // limit, _tmpIndex is 0 here and nothing more is sent.
      if (_tmpIndex > 0) {
        __fetchRelationshipgameratingAscomValnonixBenjaminwordsworthAreaXStorageModelsGameGameRating(_tmpInnerMap);
      }
      // Return so the single query below does not also run with all the keys.
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Columns are listed explicitly, so their cursor positions are fixed at 0, 1 and 2 and are
    // used below without lookup.
    _stringBuilder.append("SELECT `gameId`,`platform`,`rating` FROM `gamerating` WHERE `gameId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds each key in key-set order at positions starting from 1; the count equals _inputSize,
    // matching the placeholders.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Runs on the caller's thread; when the caller opened a transaction, this query runs inside
    // it.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Finds the column that links a child row to its game; without it there is nothing to group
      // by, so the method returns and the lists stay as they were.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "gameId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed positions follow the SELECT list order: gameId, platform, rating.
      final int _cursorIndexOfGameId = 0;
      final int _cursorIndexOfPlatform = 1;
      final int _cursorIndexOfRating = 2;
      while (_cursor.moveToNext()) {
        // Looks up the list for this row's gameId; the map key and the column value are compared
        // as strings.
        final ArrayList<GameRating> _tmpRelation = _map.get(_cursor.getString(_itemKeyIndex));
        // The IN filter returns only rows for bound keys; this null check still skips any row
        // whose key is absent from the map.
        if (_tmpRelation != null) {
          final GameRating _item_1;
          final String _tmpGameId;
          if (_cursor.isNull(_cursorIndexOfGameId)) {
            _tmpGameId = null;
          } else {
            _tmpGameId = _cursor.getString(_cursorIndexOfGameId);
          }
          final PlatformType _tmpPlatform;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfPlatform);
          // The stored platform integer becomes a PlatformType through the shared converter.
          _tmpPlatform = __gameTypeConverter.toPlatform(_tmp);
          final int _tmpRating;
          _tmpRating = _cursor.getInt(_cursorIndexOfRating);
          // Each matching row becomes one GameRating appended to its game's list, so a game with
          // three rating rows ends up with three entries in cursor order.
          _item_1 = new GameRating(_tmpGameId,_tmpPlatform,_tmpRating);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // Closes the cursor on every exit, including the early return when the key column is
      // missing.
      _cursor.close();
    }
  }

  // Fills the release-date lists in _map from the releasedate table, with the same empty check,
  // chunking and recursion over the bind-parameter limit as the rating loader.
  private void __fetchRelationshipreleasedateAscomValnonixBenjaminwordsworthAreaXStorageModelsGameGameReleaseDate(
      final ArrayMap<String, ArrayList<GameReleaseDate>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<GameReleaseDate>> _tmpInnerMap = new ArrayMap<String, ArrayList<GameReleaseDate>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipreleasedateAscomValnonixBenjaminwordsworthAreaXStorageModelsGameGameReleaseDate(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<GameReleaseDate>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipreleasedateAscomValnonixBenjaminwordsworthAreaXStorageModelsGameGameReleaseDate(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Seven explicit columns; their positions 0 to 6 are used directly below.
    _stringBuilder.append("SELECT `id`,`gameId`,`platform`,`date`,`region`,`timestamp`,`earlyAccessProgram` FROM `releasedate` WHERE `gameId` IN (");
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
      // The join column is gameId, as for ratings; if it is missing the method returns without
      // reading rows.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "gameId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Positions follow the SELECT list: id, gameId, platform, date, region, timestamp,
      // earlyAccessProgram.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfGameId = 1;
      final int _cursorIndexOfPlatform = 2;
      final int _cursorIndexOfDate = 3;
      final int _cursorIndexOfRegion = 4;
      final int _cursorIndexOfTimestamp = 5;
      final int _cursorIndexOfEarlyAccessProgram = 6;
      while (_cursor.moveToNext()) {
        final ArrayList<GameReleaseDate> _tmpRelation = _map.get(_cursor.getString(_itemKeyIndex));
        if (_tmpRelation != null) {
          final GameReleaseDate _item_1;
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          final String _tmpGameId;
          if (_cursor.isNull(_cursorIndexOfGameId)) {
            _tmpGameId = null;
          } else {
            _tmpGameId = _cursor.getString(_cursorIndexOfGameId);
          }
          final PlatformType _tmpPlatform;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfPlatform);
          _tmpPlatform = __gameTypeConverter.toPlatform(_tmp);
          final String _tmpDate;
          if (_cursor.isNull(_cursorIndexOfDate)) {
            _tmpDate = null;
          } else {
            _tmpDate = _cursor.getString(_cursorIndexOfDate);
          }
          final Territory _tmpRegion;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfRegion);
          _tmpRegion = __gameTypeConverter.toTerritory(_tmp_1);
          final double _tmpTimestamp;
          // timestamp is read as a double, like coverUpdatedAt on the game row.
          _tmpTimestamp = _cursor.getDouble(_cursorIndexOfTimestamp);
          // earlyAccessProgram may be NULL in storage, so it is read into a boxed Integer that
          // stays null for a NULL column; the converter then receives null rather than 0.
          final Integer _tmpEarlyAccessProgramInt;
          if (_cursor.isNull(_cursorIndexOfEarlyAccessProgram)) {
            _tmpEarlyAccessProgramInt = null;
          } else {
            _tmpEarlyAccessProgramInt = _cursor.getInt(_cursorIndexOfEarlyAccessProgram);
          }
          final EarlyAccessProgram _tmpEarlyAccessProgram;
          // The converter decides what a null Integer becomes; a stored number goes through it to
          // the enum.
          _tmpEarlyAccessProgram = __gameTypeConverter.toEarlyAccessProgram(_tmpEarlyAccessProgramInt);
          _item_1 = new GameReleaseDate(_tmpId,_tmpGameId,_tmpPlatform,_tmpDate,_tmpRegion,_tmpTimestamp,_tmpEarlyAccessProgram);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills the video lists in _map from the video table, with the same empty check and chunking as
  // the other relation loaders.
  private void __fetchRelationshipvideoAscomValnonixBenjaminwordsworthAreaXStorageModelsGameGameVideo(
      final ArrayMap<String, ArrayList<GameVideo>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<GameVideo>> _tmpInnerMap = new ArrayMap<String, ArrayList<GameVideo>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipvideoAscomValnonixBenjaminwordsworthAreaXStorageModelsGameGameVideo(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<GameVideo>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipvideoAscomValnonixBenjaminwordsworthAreaXStorageModelsGameGameVideo(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // gameId is the fifth selected column, so its fixed position is 4, unlike in the rating and
    // release-date queries.
    _stringBuilder.append("SELECT `id`,`title`,`type`,`url`,`gameId`,`createdAt` FROM `video` WHERE `gameId` IN (");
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
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "gameId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Positions follow the SELECT list: id, title, type, url, gameId, createdAt.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfTitle = 1;
      final int _cursorIndexOfType = 2;
      final int _cursorIndexOfUrl = 3;
      final int _cursorIndexOfGameId = 4;
      final int _cursorIndexOfCreatedAt = 5;
      while (_cursor.moveToNext()) {
        final ArrayList<GameVideo> _tmpRelation = _map.get(_cursor.getString(_itemKeyIndex));
        if (_tmpRelation != null) {
          final GameVideo _item_1;
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          final String _tmpTitle;
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          }
          final GameVideoType _tmpType;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfType);
          // The stored integer type becomes a GameVideoType through toVideo.
          _tmpType = __gameTypeConverter.toVideo(_tmp);
          final String _tmpUrl;
          if (_cursor.isNull(_cursorIndexOfUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
          }
          final String _tmpGameId;
          if (_cursor.isNull(_cursorIndexOfGameId)) {
            _tmpGameId = null;
          } else {
            _tmpGameId = _cursor.getString(_cursorIndexOfGameId);
          }
          final Date _tmpCreatedAt;
          // createdAt is read as a boxed Long so a NULL column stays null instead of becoming 0.
          final Long _tmp_1;
          if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedAt);
          }
          // The basic converter turns the Long into a Date; what a null Long yields is decided
          // there.
          _tmpCreatedAt = __basicTypeConverter.fromTimestamp(_tmp_1);
          _item_1 = new GameVideo(_tmpId,_tmpTitle,_tmpType,_tmpUrl,_tmpGameId,_tmpCreatedAt);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills the external-game lists in _map from the externalgame table, whose link to the game row
  // is the areaxId column rather than gameId.
  private void __fetchRelationshipexternalgameAscomValnonixBenjaminwordsworthAreaXStorageModelsGameExternalGame(
      final ArrayMap<String, ArrayList<ExternalGame>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<ExternalGame>> _tmpInnerMap = new ArrayMap<String, ArrayList<ExternalGame>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipexternalgameAscomValnonixBenjaminwordsworthAreaXStorageModelsGameExternalGame(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<ExternalGame>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipexternalgameAscomValnonixBenjaminwordsworthAreaXStorageModelsGameExternalGame(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The game ids in _map, taken from the gamedata cursor, are matched against areaxId.
    _stringBuilder.append("SELECT `id`,`areaxId`,`serviceId`,`service`,`url`,`alternateId` FROM `externalgame` WHERE `areaxId` IN (");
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
      // The grouping key is read from areaxId, not from a gameId column; if that column is missing
      // the method returns.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "areaxId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfAreaxId = 1;
      final int _cursorIndexOfServiceId = 2;
      final int _cursorIndexOfService = 3;
      final int _cursorIndexOfUrl = 4;
      final int _cursorIndexOfAlternateId = 5;
      while (_cursor.moveToNext()) {
        final ArrayList<ExternalGame> _tmpRelation = _map.get(_cursor.getString(_itemKeyIndex));
        if (_tmpRelation != null) {
          final ExternalGame _item_1;
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          final String _tmpAreaxId;
          if (_cursor.isNull(_cursorIndexOfAreaxId)) {
            _tmpAreaxId = null;
          } else {
            _tmpAreaxId = _cursor.getString(_cursorIndexOfAreaxId);
          }
          final String _tmpServiceId;
          if (_cursor.isNull(_cursorIndexOfServiceId)) {
            _tmpServiceId = null;
          } else {
            _tmpServiceId = _cursor.getString(_cursorIndexOfServiceId);
          }
          final GameServiceType _tmpService;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfService);
          // The stored integer becomes a GameServiceType through the shared converter.
          _tmpService = __gameTypeConverter.toGameServiceType(_tmp);
          final String _tmpUrl;
          if (_cursor.isNull(_cursorIndexOfUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
          }
          final long _tmpAlternateId;
          // alternateId is a primitive long read without a null check.
          _tmpAlternateId = _cursor.getLong(_cursorIndexOfAlternateId);
          _item_1 = new ExternalGame(_tmpId,_tmpAreaxId,_tmpServiceId,_tmpService,_tmpUrl,_tmpAlternateId);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills the franchise lists in _map from the franchise table, matching on that table's gameId
  // column.
  private void __fetchRelationshipfranchiseAscomValnonixBenjaminwordsworthAreaXStorageModelsFranchiseFranchise(
      final ArrayMap<String, ArrayList<Franchise>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<Franchise>> _tmpInnerMap = new ArrayMap<String, ArrayList<Franchise>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipfranchiseAscomValnonixBenjaminwordsworthAreaXStorageModelsFranchiseFranchise(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<Franchise>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipfranchiseAscomValnonixBenjaminwordsworthAreaXStorageModelsFranchiseFranchise(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Three explicit columns; gameId sits at position 2 and is also the grouping column.
    _stringBuilder.append("SELECT `id`,`name`,`gameId` FROM `franchise` WHERE `gameId` IN (");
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
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "gameId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfName = 1;
      final int _cursorIndexOfGameId = 2;
      while (_cursor.moveToNext()) {
        final ArrayList<Franchise> _tmpRelation = _map.get(_cursor.getString(_itemKeyIndex));
        if (_tmpRelation != null) {
          final Franchise _item_1;
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final String _tmpGameId;
          if (_cursor.isNull(_cursorIndexOfGameId)) {
            _tmpGameId = null;
          } else {
            _tmpGameId = _cursor.getString(_cursorIndexOfGameId);
          }
          // Each matching franchise row becomes one Franchise in its game's list; a game linked to
          // two franchise rows gets two entries.
          _item_1 = new Franchise(_tmpId,_tmpName,_tmpGameId);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Lists converter classes the database must be given instances of; it is empty because both
  // converters used here are constructed as fields of this class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
