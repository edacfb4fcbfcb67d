/*
 * Adds a nullable lastUpdatedDateTime to psngame, which existing rows read as NULL, and creates
 * three Xbox Live tables for user data, per-game user progress and game data.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration9To10 : Migration(9, 10) {
    override fun migrate(database: SupportSQLiteDatabase) {

        // add new properties to PSNGame
        database.execSQL("ALTER TABLE `psngame` ADD COLUMN `lastUpdatedDateTime` INTEGER")

        // add new tables for XBL
        database.execSQL("CREATE TABLE IF NOT EXISTS `xbluserdata` (" +
                "`xuid` TEXT NOT NULL, " +
                "`gamerTag` TEXT NOT NULL, " +
                "`avatarUrl` TEXT NOT NULL, " +
                "`gamerScore` INTEGER NOT NULL, " +
                "`tenureLevel` INTEGER NOT NULL, " +
                "PRIMARY KEY(`xuid`)" +
                ")")

        // dateLastPlayed is the only nullable column, so progress can be stored for a game with no
        // play date.
        database.execSQL("CREATE TABLE IF NOT EXISTS `xblgameuserdata` (" +
                "`id` TEXT NOT NULL, " +
                "`currentAchievements` INTEGER NOT NULL, " +
                "`currentGamerScore` INTEGER NOT NULL, " +
                "`maxGamerScore` INTEGER NOT NULL, " +
                "`maxAchievements` INTEGER NOT NULL, " +
                "`dateLastPlayed` INTEGER, " +
                "`progress` INTEGER NOT NULL, " +
                "PRIMARY KEY(`id`)" +
                ")")

        // Each game's devices are stored as one CSV text column in a single row rather than in a
        // separate table.
        database.execSQL("CREATE TABLE IF NOT EXISTS `xblgamedata` (" +
                "`id` TEXT NOT NULL, " +
                "`imageUrl` TEXT NOT NULL, " +
                "`name` TEXT NOT NULL, " +
                "`modernTitleId` TEXT NOT NULL, " +
                "`devicesCsv` TEXT NOT NULL, " +
                "`bingId` TEXT NOT NULL, " +
                "PRIMARY KEY(`id`)" +
                ")")
    }
}
