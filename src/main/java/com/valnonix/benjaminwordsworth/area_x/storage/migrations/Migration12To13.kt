/*
 * Moves the database from version 12 to 13. It adds a hidden-trophy display setting and rebuilds
 * gameofyear with a four-column primary key. The old table is renamed aside, a new table is
 * created, and the rows are copied one at a time through a cursor. Then the old copy is dropped
 * and the new table takes the name gameofyear.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.migrations

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration12To13: Migration(12, 13) {
    override fun migrate(database: SupportSQLiteDatabase) {

        // NOT NULL with DEFAULT 0 lets SQLite add the column to rows that already exist, and all
        // of them read 0 afterward.
        database.execSQL("ALTER TABLE `displaysettings` ADD COLUMN `showHiddenPsnTrophies` INTEGER NOT NULL DEFAULT 0")

        // this will fix the primary key in an older table version
        database.execSQL("ALTER TABLE `gameofyear` RENAME TO `gameofyear_12_13`;");

        // Made under a temporary name while gameofyear_12_13 still holds the data. runnerUp is
        // part of the key, so one game can have a row with runnerUp 0 and another with runnerUp 1
        // for the same user and year.
        database.execSQL("CREATE TABLE IF NOT EXISTS `gameofyearnew` (" +
                "`gameId` TEXT NOT NULL, " +
                "`userId` TEXT NOT NULL, " +
                "`year` INTEGER NOT NULL, " +
                "`runnerUp` INTEGER NOT NULL, " +
                "PRIMARY KEY(`userId`, `year`, `gameId`, `runnerUp`))"
        );

        try {
            val cursor = database.query("SELECT * FROM gameofyear_12_13")
            cursor.use {
                // Check if there are rows in the result set
                if (it.moveToFirst()) {
                    // Iterate through and process each row
                    while (!it.isAfterLast) {
                        // Extract data from the cursor according to your table structure
                        val gameId = it.getString(it.getColumnIndex("gameId"))
                        val userId = it.getString(it.getColumnIndex("userId"))
                        val year = it.getInt(it.getColumnIndex("year"))
                        val runnerUp = it.getInt(it.getColumnIndex("runnerUp"))

                        // Prepare the insert query with the extracted data
                        val insertValues = ContentValues().apply {
                            put("gameId", gameId)
                            put("userId", userId)
                            put("year", year)
                            put("runnerUp", runnerUp)
                        }

                        // CONFLICT_REPLACE keeps the last of any rows that collide on the new key
                        // instead of stopping the copy.
                        database.insert("gameofyearnew", SQLiteDatabase.CONFLICT_REPLACE, insertValues)

                        it.moveToNext()
                    }
                }
            }
        }
        catch(e: Exception) {
            // Any exception while reading or inserting still drops the renamed table and puts the
            // new one in place, keeping the rows copied before it.
            database.execSQL("DROP TABLE `gameofyear_12_13`;");
            database.execSQL("ALTER TABLE gameofyearnew RENAME TO `gameofyear`;")
            return
        }

        // When the copy succeeds, the same two steps finish the swap as in the catch path.
        database.execSQL("DROP TABLE `gameofyear_12_13`;");
        database.execSQL("ALTER TABLE gameofyearnew RENAME TO `gameofyear`;")
    }
}
