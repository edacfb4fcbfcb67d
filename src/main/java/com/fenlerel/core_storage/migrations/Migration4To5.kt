/*
 * Adds three sync columns to displaysettings, for psn, xbl and steam. Each is NOT NULL with
 * default 1, so existing rows start with the value 1.
 */
package com.fenlerel.core_storage.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration4To5 : Migration(4, 5) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE `displaysettings` ADD COLUMN `syncPsn` INTEGER NOT NULL DEFAULT 1")
        database.execSQL("ALTER TABLE `displaysettings` ADD COLUMN `syncXbl` INTEGER NOT NULL DEFAULT 1")
        database.execSQL("ALTER TABLE `displaysettings` ADD COLUMN `syncSteam` INTEGER NOT NULL DEFAULT 1")
    }
}
