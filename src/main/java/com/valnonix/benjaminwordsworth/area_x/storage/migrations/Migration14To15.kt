package com.valnonix.benjaminwordsworth.area_x.storage.migrations

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.util.Log
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * turns the platformsCsv column of collectedgame and completedgame into one row per platform.
 */
class Migration14To15: Migration(14, 15) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // the old tables are renamed first so the new ones can take their names at the end.
        database.execSQL("ALTER TABLE collectedgame RENAME TO `collectedgame_temp_14_15`;");
        database.execSQL("ALTER TABLE completedgame RENAME TO `completedgame_temp_14_15`;");

        // platform is part of the key, so the same game and user appear once per platform.
        database.execSQL("CREATE TABLE IF NOT EXISTS `collectedgame_14_15` (" +
                "`gameId` TEXT NOT NULL, " +
                "`userId` TEXT NOT NULL, " +
                "`platform` INTEGER NOT NULL, " +
                "`id` TEXT NOT NULL, " +
                "`collectedAt` INTEGER," +
                " PRIMARY KEY(`gameId`, `userId`, `platform`))"
        );

        database.execSQL("CREATE TABLE IF NOT EXISTS `completedgame_14_15` (" +
                "`gameId` TEXT NOT NULL, " +
                "`userId` TEXT NOT NULL, " +
                "`platform` INTEGER NOT NULL, " +
                "`id` TEXT NOT NULL, " +
                "`completedAt` INTEGER," +
                " `duration` INTEGER NOT NULL, " +
                "PRIMARY KEY(`gameId`, `userId`, `platform`))"
        );

        // each platform in the old csv column becomes its own row
        try {
            var cursor = database.query("SELECT * FROM collectedgame_temp_14_15")
            cursor.use {
                // Check if there are rows in the result set
                if (it.moveToFirst()) {
                    // Iterate through and process each row
                    while (!it.isAfterLast) {
                        // Extract data from the cursor according to your table structure
                        val gameId = it.getString(it.getColumnIndex("gameId"))
                        val userId = it.getString(it.getColumnIndex("userId"))

                        // for example, "1,3" gives platforms 1 and 3. "1,,x" gives only 1, because
                        // toIntOrNull drops blank and non-numeric pieces. " 3", with a space, is
                        // dropped too, and an empty string gives no rows.
                        val platforms = it.getString(it.getColumnIndex("platformsCsv"))
                            .split(",").mapNotNull {
                                it.toIntOrNull()
                            }

                        for(platform in platforms) {
                            // Prepare the insert query with the extracted data
                            val insertValues = ContentValues().apply {
                                put("gameId", gameId)
                                put("userId", userId)
                                put("platform", platform)
                                // id is filled with an empty string and collectedAt is left null.
                                put("id", "")
                            }

                            // with REPLACE, a platform repeated in the csv, as in "2,2", leaves a
                            // single row.
                            database.insert("collectedgame_14_15", SQLiteDatabase.CONFLICT_REPLACE, insertValues)
                        }

                        it.moveToNext()
                    }
                }
            }

            cursor = database.query("SELECT * FROM completedgame_temp_14_15")
            cursor.use {
                // Check if there are rows in the result set
                if (it.moveToFirst()) {
                    // Iterate through and process each row
                    while (!it.isAfterLast) {
                        // Extract data from the cursor according to your table structure
                        val gameId = it.getString(it.getColumnIndex("gameId"))
                        val userId = it.getString(it.getColumnIndex("userId"))

                        val platforms = it.getString(it.getColumnIndex("platformsCsv"))
                            .split(",").mapNotNull {
                                it.toIntOrNull()
                            }

                        for(platform in platforms) {
                            // Prepare the insert query with the extracted data
                            val insertValues = ContentValues().apply {
                                put("gameId", gameId)
                                put("userId", userId)
                                put("platform", platform)
                                put("id", "")
                                // duration starts at 0 and completedAt stays null.
                                put("duration", 0)
                            }

                            database.insert("completedgame_14_15", SQLiteDatabase.CONFLICT_REPLACE, insertValues)
                        }

                        it.moveToNext()
                    }
                }
            }
        }
        catch(e: Exception) {
            // the failure is logged and rethrown, so the drops and renames below do not run.
            Log.d("Migration14To15", "Migration failed: ${e.localizedMessage}")
            throw e
        }

        // this runs only when the copy finished.
        database.execSQL("DROP TABLE `collectedgame_temp_14_15`;");
        database.execSQL("ALTER TABLE collectedgame_14_15 RENAME TO `collectedgame`");
        database.execSQL("DROP TABLE `completedgame_temp_14_15`;");
        database.execSQL("ALTER TABLE completedgame_14_15 RENAME TO `completedgame`");
    }
}
