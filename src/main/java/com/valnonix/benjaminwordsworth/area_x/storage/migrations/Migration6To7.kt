/*
 * Adds a nullable accountUUID and an isPlus flag to psnuserdata, and a tier to psnusertrophysum;
 * existing rows get isPlus 0 and tier 1.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration6To7 : Migration(6, 7) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE `psnuserdata` ADD COLUMN `accountUUID` TEXT")
        database.execSQL("ALTER TABLE `psnuserdata` ADD COLUMN `isPlus` INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE `psnusertrophysum` ADD COLUMN `tier` INTEGER NOT NULL DEFAULT 1")
    }
}
