/*
 * Adds a nullable createdAt column to video and an isVideo column to newsarticle, where existing
 * rows get 0.
 */
package com.fenlerel.core_storage.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration22To23 : Migration(22, 23) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE `video` ADD COLUMN `createdAt` INTEGER")
        database.execSQL("ALTER TABLE `newsarticle` ADD COLUMN `isVideo` INTEGER NOT NULL DEFAULT 0")
    }
}
