/*
 * Adds three nullable text columns to gamedata, for developer ids, publisher ids and a franchise
 * id, and creates the company table. The new gamedata columns start as null for existing rows.
 */
package com.fenlerel.core_storage.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration23To24 : Migration(23, 24) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE `gamedata` ADD COLUMN `developerIdsCsv` TEXT")
        database.execSQL("ALTER TABLE `gamedata` ADD COLUMN `publisherIdsCsv` TEXT")
        database.execSQL("ALTER TABLE `gamedata` ADD COLUMN `franchiseId` TEXT")
        database.execSQL("CREATE TABLE IF NOT EXISTS `company` (`id` TEXT NOT NULL, `igdbId` INTEGER NOT NULL, `name` TEXT NOT NULL, `countryCode` INTEGER NOT NULL, `foundedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))")
    }
}
