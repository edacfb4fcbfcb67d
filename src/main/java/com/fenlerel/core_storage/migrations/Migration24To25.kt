/*
 * Adds an id text column to both wantedgame and favouriteGame. The default '' lets existing rows
 * meet the NOT NULL rule.
 */
package com.fenlerel.core_storage.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration24To25 : Migration(24, 25) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE `wantedgame` ADD COLUMN `id` TEXT NOT NULL DEFAULT ''")

        db.execSQL("ALTER TABLE `favouriteGame` ADD COLUMN `id` TEXT NOT NULL DEFAULT ''")
    }
}
