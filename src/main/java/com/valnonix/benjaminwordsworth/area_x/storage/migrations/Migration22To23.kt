/*
 * Adds a nullable createdAt to video and an isVideo flag to newsarticle; existing articles get 0
 * from the default.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration22To23 : Migration(22, 23) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(
            "ALTER TABLE `video` ADD COLUMN `createdAt` INTEGER"
        )

        database.execSQL(
            "ALTER TABLE `newsarticle` ADD COLUMN `isVideo` INTEGER NOT NULL DEFAULT 0"
        )
    }
}
