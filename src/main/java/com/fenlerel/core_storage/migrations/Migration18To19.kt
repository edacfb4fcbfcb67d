/*
 * Rebuilds the backloggame table in a new five-column shape and turns the single order string kept
 * in backlog into a position on each game row. The old table is renamed aside and an empty table
 * is built. Only rows whose gameId appears in the stored order are copied, each with its index in
 * that order. Then the old table and backlog are dropped and the new table takes the name
 * backloggame.
 */
package com.fenlerel.core_storage.migrations

import android.content.ContentValues
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration18To19 : Migration(18, 19) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // Renaming first frees the name backloggame, so the new table can take it at the end.
        db.execSQL("ALTER TABLE backloggame RENAME TO `backloggame_18_19`;")
        db.execSQL("CREATE TABLE IF NOT EXISTS `backloggame_new_schema_18_19` (`gameId` TEXT NOT NULL, `id` TEXT NOT NULL, `platformsCsv` TEXT NOT NULL, `position` INTEGER NOT NULL, `userId` TEXT NOT NULL, PRIMARY KEY(`gameId`))")

        try {

            var orderCsv: List<String> = listOf()

            // Only the first row of backlog is read, because the loop breaks after one pass;
            // orderCsv stays empty if there is no row or no gameOrder column.
            db.query("SELECT * FROM backlog").use { cursor ->
                while (cursor.moveToFirst()) {
                    val colIndex = cursor.getColumnIndex("gameOrder")

                    if (colIndex >= 0) {
                        orderCsv = cursor.getString(colIndex).split(",")
                    }

                    break
                }
            }

            // With an empty order nothing is copied, and the rebuilt table starts with no rows.
            if (orderCsv.isNotEmpty()) {
                db.query("SELECT * FROM backloggame_18_19").use { cursor ->
                    if (cursor.moveToFirst()) {

                        while (!cursor.isAfterLast) {

                            val gameIdIndex = cursor.getColumnIndex("gameId")
                            val platformsIndex = cursor.getColumnIndex("platformsCsv")

                            if (gameIdIndex >= 0 && platformsIndex >= 0) {
                                val gameId = cursor.getString(gameIdIndex)

                                // Only games present in the old backlog order are carried over
                                if (orderCsv.contains(gameId)) {
                                    // Position is the game's index in the stored order: with
                                    // gameOrder "a,b,c", game b is stored with position 1, and a
                                    // game d is skipped by the check above.
                                    val position = orderCsv.indexOf(gameId)
                                    val platformsCsv = cursor.getString(platformsIndex)

                                    val values = ContentValues().apply {
                                        put("gameId", gameId)
                                        put("id", "")
                                        put("platformsCsv", platformsCsv)
                                        put("position", position)
                                        put("userId", "")
                                    }
                                    db.insert("backloggame_new_schema_18_19", 5, values)
                                }
                            }

                            cursor.moveToNext()
                        }
                    }
                }
            }

        } catch (exception: Exception) {
            //Just catch it
        }

        // These steps run even when copying throws, because the catch above takes the exception;
        // the new table then holds only the rows inserted before the failure.
        db.execSQL("DROP TABLE `backloggame_18_19`;")
        db.execSQL("ALTER TABLE backloggame_new_schema_18_19 RENAME TO `backloggame`")
        db.execSQL("DROP TABLE `backlog`")
    }
}
