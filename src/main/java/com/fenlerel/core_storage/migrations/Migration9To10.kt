package com.fenlerel.core_storage.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Room runs this when it opens a version 9 database at version 10.
 */
class Migration9To10 : Migration(9, 10) {
    /**
     * The new psngame column is nullable, so existing rows get NULL; SQLite rejects a NOT NULL
     * column added without a default. ALTER TABLE has no IF NOT EXISTS, so psngame must lack this
     * column.
     */
    override fun migrate(database: SupportSQLiteDatabase) {
        // Add lastUpdatedDateTime column to psngame table
        database.execSQL("ALTER TABLE `psngame` ADD COLUMN `lastUpdatedDateTime` INTEGER")
        
        // Create Xbox Live user data table
        database.execSQL("CREATE TABLE IF NOT EXISTS `xbluserdata` (`xuid` TEXT NOT NULL, `gamerTag` TEXT NOT NULL, `avatarUrl` TEXT NOT NULL, `gamerScore` INTEGER NOT NULL, `tenureLevel` INTEGER NOT NULL, PRIMARY KEY(`xuid`))")
        
        // Create Xbox Live game user data table
        database.execSQL("CREATE TABLE IF NOT EXISTS `xblgameuserdata` (`id` TEXT NOT NULL, `currentAchievements` INTEGER NOT NULL, `currentGamerScore` INTEGER NOT NULL, `maxGamerScore` INTEGER NOT NULL, `maxAchievements` INTEGER NOT NULL, `dateLastPlayed` INTEGER, `progress` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        
        // Create Xbox Live game data table
        database.execSQL("CREATE TABLE IF NOT EXISTS `xblgamedata` (`id` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `name` TEXT NOT NULL, `modernTitleId` TEXT NOT NULL, `devicesCsv` TEXT NOT NULL, `bingId` TEXT NOT NULL, PRIMARY KEY(`id`))")
    }
}
