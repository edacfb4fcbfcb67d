/*
 * Opens the separate AreaXGames.db file through SQLiteOpenHelper, with its table SQL taken from
 * GameEntryColumns. onCreate runs the create statement, and a version change in either direction
 * runs the delete statement.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.databases

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

import com.valnonix.benjaminwordsworth.area_x.storage.tablecolumns.GameEntryColumns

class GameDatabaseHelper(context: Context) : SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {

    companion object
    {
        val DATABASE_NAME = "AreaXGames.db"
        // SQLiteOpenHelper compares this with the file's stored version to pick onCreate,
        // onUpgrade or onDowngrade.
        val DATABASE_VERSION = 1
    }

    override fun onCreate(db: SQLiteDatabase?) {
        val query = GameEntryColumns().createQuery()
        db?.execSQL(query)
    }

    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        db?.execSQL(GameEntryColumns().deleteQuery())
    }

    override fun onDowngrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        onUpgrade(db, oldVersion, newVersion)
    }
}
