/*
 * Rebuilds listdata for version 16 with three new columns: orderType, ranked and description. The
 * old table is renamed aside and a replacement is created under a temporary name. Every old row is
 * then read through a cursor and inserted with the new columns filled in. Only after the whole
 * copy succeeds is the old table dropped and the new one renamed to listdata.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.migrations

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.util.Log
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration15To16: Migration(15, 16) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Renaming first frees the name listdata while keeping the old rows readable for the copy.
        database.execSQL("ALTER TABLE listdata RENAME TO `listdata_temp_15_16`;");

        // displayType, orderType and description allow null, but ranked does not, so each copied
        // row must supply it.
        database.execSQL("CREATE TABLE IF NOT EXISTS `listdata_15_16` (" +
                "`id` TEXT NOT NULL, " +
                "`userId` TEXT NOT NULL, " +
                "`name` TEXT NOT NULL, " +
                "`gameIds` TEXT NOT NULL, " +
                "`iconType` INTEGER NOT NULL, " +
                "`isPublic` INTEGER NOT NULL, " +
                "`layout` INTEGER NOT NULL, " +
                "`listType` INTEGER NOT NULL, " +
                "`displayType` INTEGER, " +
                "`orderType` INTEGER, " +
                "`ranked` INTEGER NOT NULL, " +
                "`description` TEXT, " +
                "PRIMARY KEY(`id`))"
        );

        // the columns added in this version get fixed default values
        try {
            val cursor = database.query("SELECT * FROM listdata_temp_15_16")
            // use closes the cursor even when a read or insert throws, before the catch below
            // rethrows.
            cursor.use {
                // Check if there are rows in the result set
                if (it.moveToFirst()) {
                    // Iterate through and process each row
                    while (!it.isAfterLast) {
                        // Extract data from the cursor according to your table structure
                        val id = it.getString(it.getColumnIndex("id"))
                        val userId = it.getString(it.getColumnIndex("userId"))
                        val name = it.getString(it.getColumnIndex("name"))
                        val gameIds = it.getString(it.getColumnIndex("gameIds"))
                        val iconType = it.getInt(it.getColumnIndex("iconType"))
                        val isPublic = it.getInt(it.getColumnIndex("isPublic"))
                        val layout = it.getInt(it.getColumnIndex("layout"))
                        val listType = it.getInt(it.getColumnIndex("listType"))
                        val displayType = it.getInt(it.getColumnIndex("displayType"))

                        // Prepare the insert query with the extracted data
                        val insertValues = ContentValues().apply {
                            put("id", id)
                            put("userId", userId)
                            put("name", name)
                            put("gameIds", gameIds)
                            put("iconType", iconType)
                            put("isPublic", isPublic)
                            put("layout", layout)
                            put("listType", listType)
                            put("displayType", displayType)
                            // Example: an old row with listType 2 and layout 1 is copied with
                            // those same values, plus orderType 0, ranked 1 and an empty
                            // description.
                            put("orderType", 0)
                            put("ranked", 1)
                            put("description", "")
                        }

                        // With CONFLICT_REPLACE, a repeated id keeps the last row read rather than
                        // failing the insert.
                        database.insert("listdata_15_16", SQLiteDatabase.CONFLICT_REPLACE, insertValues)

                        it.moveToNext()
                    }
                }
            }
        }
        catch(e: Exception) {
            // the failure is logged and rethrown, so the old table is not dropped after a
            // partial copy.
            Log.d("Migration15To16", "Migration failed: ${e.localizedMessage}")
            // Rethrowing passes the error out of migrate, so the drop and rename below are skipped
            // and the old data stays in listdata_temp_15_16.
            throw e
        }

        // this runs only when the copy finished.
        database.execSQL("DROP TABLE `listdata_temp_15_16`;");
        // listdata_15_16 takes the original name only after the old table is gone, so the final
        // table carries the version 16 columns.
        database.execSQL("ALTER TABLE listdata_15_16 RENAME TO `listdata`")
    }
}
