/*
 * Reads and clears cached games in a plain SQLite table kept by GameDatabaseHelper, outside Room.
 * Each call builds its own helper from the app context, opens a writable database and closes it at
 * the end, so no connection is held between calls.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.databasecoordinators

import com.valnonix.benjaminwordsworth.area_x.engine.images.BitmapUtility
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.models.game.Game
import com.valnonix.benjaminwordsworth.area_x.storage.DatabaseQueryHelper
import com.valnonix.benjaminwordsworth.area_x.storage.databases.GameDatabaseHelper
import com.valnonix.benjaminwordsworth.area_x.storage.tablecolumns.GameEntryColumns
import com.google.gson.Gson

class GamePersistenceCoordinator {

    val queryHelper = DatabaseQueryHelper()

    // Games
    fun gamesWithIds(gameIds: ArrayList<String>): ArrayList<Game> {
        // The helper's result goes inside IN ( ) as raw SQL text, so it must already be a valid
        // list of SQL values.
        val csvArray = queryHelper.csvForQuery(gameIds)
        val gameDatabase = GameDatabaseHelper(AppContext.instance).writableDatabase
        val cursor = gameDatabase.rawQuery("SELECT * FROM " + GameEntryColumns.TABLE_NAME + " WHERE " + GameEntryColumns.COLUMN_NAME_ID + " IN (" + csvArray + ")", null)

        val games = ArrayList<Game>()
        val gson = Gson()
        while (cursor.moveToNext()) {
            // Each row stores the game as Gson JSON; getColumnIndexOrThrow throws if a column is
            // absent.
            val gameJson = cursor.getString(cursor.getColumnIndexOrThrow(GameEntryColumns.COLUMN_NAME_JSON))
            val game = gson.fromJson(gameJson, Game::class.java)
            // The column value overrides any coverUpdatedAt from the JSON.
            game.coverUpdatedAt = cursor.getDouble(cursor.getColumnIndexOrThrow(GameEntryColumns.COLUMN_NAME_COVER_UPDATED))

            val coverArt = cursor.getBlob(cursor.getColumnIndexOrThrow(GameEntryColumns.COLUMN_NAME_COVER))
            if (coverArt != null) {
                game.cover = BitmapUtility.getImage(coverArt)
            }

            games.add(game)
        }
        // The cursor is closed before the database it reads from.
        cursor.close()
        gameDatabase.close()
        return games
    }

    fun deleteAllGames() {
        val gameDatabase = GameDatabaseHelper(AppContext.instance).writableDatabase
        gameDatabase.execSQL("DELETE FROM " + GameEntryColumns.TABLE_NAME)
        gameDatabase.close()
    }
}
