/*
 * Adds a runnerUp integer column to gameofyear; NOT NULL with DEFAULT 0 gives every existing row
 * 0.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration10To11: Migration(10, 11) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE `gameofyear` ADD COLUMN `runnerUp` INTEGER NOT NULL DEFAULT 0")
    }
}
