package com.fenlerel.core_storage.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Adds the externalgame table, which links a game to its id on another service (Steam, PSN, ...).
 */
class Migration5To6 : Migration(5, 6) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `externalgame` (" +
                "`id` TEXT NOT NULL, " +
                "`areaxId` TEXT NOT NULL, " +
                "`serviceId` TEXT NOT NULL, " +
                "`service` INTEGER NOT NULL, " +
                "`url` TEXT NOT NULL, " +
                "`alternateId` INTEGER NOT NULL, " +
                "PRIMARY KEY(`id`)" +
                ")")
    }
}
