/*
 * Builds the SQL and row values for the game table, whose names sit in the companion object.
 * createQuery and deleteQuery create and drop the table, updateQuery gives a WHERE fragment
 * matching one row by id, and values packs a Game into ContentValues with the whole object stored
 * as Gson JSON.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.tablecolumns

import android.content.ContentValues
import android.provider.BaseColumns

import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game
import com.google.gson.Gson

class GameEntryColumns() : BaseColumns {

    fun createQuery() : String {
        return "CREATE TABLE ${TABLE_NAME}(${COLUMN_NAME_ID} TEXT,${COLUMN_NAME_NAME} TEXT,${COLUMN_NAME_COVER} BLOB,${COLUMN_NAME_COVER_UPDATED} DOUBLE,${COLUMN_NAME_JSON} TEXT);"
    }

    fun deleteQuery() : String {
        return "DROP TABLE IF EXISTS ${TABLE_NAME}"
    }

    fun updateQuery(game: Game) : String {
        // Single quotes in the id are doubled so the literal stays intact
        return "${COLUMN_NAME_ID}='${game.id.toString().replace("'", "''")}'"
    }

    fun values(game: Game) : ContentValues {
        val values = ContentValues()
        values.put(COLUMN_NAME_ID, game.id)
        values.put(COLUMN_NAME_NAME, game.name)
        // A value of zero or below leaves coverupdated out of the values, so an insert stores null
        // and an update keeps the old value.
        if(game.data.coverUpdatedAt > 0)
            values.put(COLUMN_NAME_COVER_UPDATED, game.data.coverUpdatedAt)

        val gson = Gson()
        val json = gson.toJson(game)
        values.put(COLUMN_NAME_JSON, json)

        return values
    }

    companion object {
        val TABLE_NAME = "game"
        val COLUMN_NAME_ID = "objectid"
        val COLUMN_NAME_NAME = "name"
        val COLUMN_NAME_JSON = "json"
        val COLUMN_NAME_COVER = "cover"
        val COLUMN_NAME_COVER_UPDATED = "coverupdated"
    }
}
