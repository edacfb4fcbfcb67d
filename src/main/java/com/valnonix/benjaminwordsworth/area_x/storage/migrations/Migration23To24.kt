package com.valnonix.benjaminwordsworth.area_x.storage.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Adds three nullable columns to gamedata, so existing game rows read NULL in each, and creates
 * the company table keyed by id.
 */
class Migration23To24 : Migration(23, 24) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(
            "ALTER TABLE `gamedata` ADD COLUMN `developerIdsCsv` TEXT"
        )

        database.execSQL(
            "ALTER TABLE `gamedata` ADD COLUMN `publisherIdsCsv` TEXT"
        )

        database.execSQL(
            "ALTER TABLE `gamedata` ADD COLUMN `franchiseId` TEXT"
        )

        // All company columns are NOT NULL with no defaults, so every insert must supply each
        // value.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `company` (" +
                "`id` TEXT NOT NULL, " +
                "`igdbId` INTEGER NOT NULL, " +
                "`name` TEXT NOT NULL, " +
                "`countryCode` INTEGER NOT NULL, " +
                    "`foundedAt` INTEGER NOT NULL, " +
                "PRIMARY KEY(`id`)" +
                ")"
        )
    }
}
