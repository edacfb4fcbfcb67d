/*
 * Rebuilds the backloggame table so that each game row stores its own position and the signed-in
 * user's id, taking the order from the gameOrder CSV in the backlog table. The old table is
 * renamed aside and a new one is created. Matching rows are copied across with their index in that
 * CSV. The renamed table and backlog are then dropped, and the new table takes the name
 * backloggame.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.migrations

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext

class Migration18To19 : Migration(18, 19) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Read once before copying; every migrated row gets this same userId.
        val loggedInUserId =
            AppContext.instance.getSharedPreferences("savedUserData", Context.MODE_PRIVATE)
                .getString("logged_in_user_id", "")

        // Renaming first frees the name backloggame, which the rebuilt table takes back at the
        // end.
        database.execSQL("ALTER TABLE backloggame RENAME TO `backloggame_18_19`;")

        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `backloggame_new_schema_18_19` (" +
                    "`gameId` TEXT NOT NULL, " +
                    "`id` TEXT NOT NULL, " +
                    "`platformsCsv` TEXT NOT NULL, " +
                    "`position` INTEGER NOT NULL, " +
                    "`userId` TEXT NOT NULL, " +
                    "PRIMARY KEY(`gameId`)" +
                    ")"
        )

        try {
            var listOfGameIds: List<String>
            listOfGameIds = listOf()
            // Only the first backlog row is read; an empty table or a missing gameOrder column
            // leaves the list empty, and no rows are copied.
            var cursor = database.query("SELECT * FROM backlog")
            cursor.use {
                if(it.moveToFirst()) {
                    val gameOrderColumnIndex = it.getColumnIndex("gameOrder")
                    if(gameOrderColumnIndex >= 0) {
                        val gameOrderCsv = it.getString(gameOrderColumnIndex)
                        listOfGameIds = gameOrderCsv.split(",")
                    }
                }
            }

            if(listOfGameIds.isNotEmpty()) {
                cursor = database.query("SELECT * FROM backloggame_18_19")
                cursor.use {
                    if(it.moveToFirst()) {
                        while(!it.isAfterLast) {
                            val gameIdIndex = it.getColumnIndex("gameId")
                            val platformsCsvIndex = it.getColumnIndex("platformsCsv")
                            if(gameIdIndex >= 0 && platformsCsvIndex >= 0) {
                                val gameId = it.getString(gameIdIndex)

                                // Games absent from gameOrder are not copied; with gameOrder
                                // "a,b,a", game a gets position 0, since indexOf returns the first
                                // match.
                                if(listOfGameIds.contains(gameId)) {
                                    val position = listOfGameIds.indexOf(gameId)
                                    val platformsCsv = it.getString(platformsCsvIndex)

                                    val newBacklogGame = ContentValues().apply {
                                        put("gameId", gameId)
                                        put("id", "")
                                        put("platformsCsv", platformsCsv)
                                        put("position", position)
                                        put("userId", loggedInUserId)
                                    }

                                    // gameId is the primary key, so if two old rows share one, the
                                    // row read later replaces the earlier.
                                    database.insert("backloggame_new_schema_18_19", SQLiteDatabase.CONFLICT_REPLACE, newBacklogGame)
                                }
                            }
                            it.moveToNext()
                        }
                    }
                }
            }

        } catch (e: Exception) {
            // Failures while copying old backlog data stop the migration so the old tables are kept
            throw e
        }

        database.execSQL("DROP TABLE `backloggame_18_19`;")
        database.execSQL("ALTER TABLE backloggame_new_schema_18_19 RENAME TO `backloggame`")
        database.execSQL("DROP TABLE `backlog`")
    }
}
