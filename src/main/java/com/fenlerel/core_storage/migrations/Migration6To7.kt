/*
 * Adds a nullable accountUUID and an isPlus column that defaults to 0 to psnuserdata, and adds a
 * tier column to psnusertrophysum that is 1 for existing rows.
 */
package com.fenlerel.core_storage.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration6To7 : Migration(6, 7) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE `psnuserdata` ADD COLUMN `accountUUID` TEXT")
        database.execSQL("ALTER TABLE `psnuserdata` ADD COLUMN `isPlus` INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE `psnusertrophysum` ADD COLUMN `tier` INTEGER NOT NULL DEFAULT 1")
    }
}
