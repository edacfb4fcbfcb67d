/*
 * Adds trophy progress columns to psngameusertrophy and review text columns to userrating for
 * version 17. Existing rows get null in every new column except hasProgressStats, which gets 0.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration16To17: Migration(16, 17) {
    override fun migrate(database: SupportSQLiteDatabase) {

        database.execSQL("ALTER TABLE `psngameusertrophy` ADD COLUMN `progressRawValue` REAL")
        database.execSQL("ALTER TABLE `psngameusertrophy` ADD COLUMN `progressPercentage` REAL")
        database.execSQL("ALTER TABLE `psngameusertrophy` ADD COLUMN `progressedAt` INTEGER")
        // This is the only NOT NULL addition, so it needs a default for rows that already exist.
        database.execSQL("ALTER TABLE `psngameusertrophy` ADD COLUMN `hasProgressStats` INTEGER NOT NULL DEFAULT 0")

        database.execSQL("ALTER TABLE `userrating` ADD COLUMN `reviewTitle` TEXT")
        database.execSQL("ALTER TABLE `userrating` ADD COLUMN `reviewBody` TEXT")
        database.execSQL("ALTER TABLE `userrating` ADD COLUMN `reviewSummary` TEXT")
    }
}
