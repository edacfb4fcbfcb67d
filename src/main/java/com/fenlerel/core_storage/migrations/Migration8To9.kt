/*
 * Upgrades the Room database from schema version 8 to 9 by creating two tables. This lets Room
 * open a version-8 file without recreating it.
 */
package com.fenlerel.core_storage.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration8To9 : Migration(8, 9) {
    /**
     * IF NOT EXISTS skips any table already present. The composite key on psngameimage allows one
     * image per type for each game.
     */
    override fun migrate(database: SupportSQLiteDatabase) {
        // Create PSN game user details table
        database.execSQL("CREATE TABLE IF NOT EXISTS `psngameuserdetails` (`gameId` TEXT NOT NULL, `titleId` TEXT NOT NULL, `name` TEXT NOT NULL, `localizedName` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `localizedImageUrl` TEXT NOT NULL, `firstPlayedAt` INTEGER, `lastPlayedAt` INTEGER, `playCount` INTEGER NOT NULL, `playDuration` TEXT NOT NULL, `category` TEXT NOT NULL, PRIMARY KEY(`gameId`))")
        
        // Create PSN game image table
        database.execSQL("CREATE TABLE IF NOT EXISTS `psngameimage` (`gameId` TEXT NOT NULL, `titleId` TEXT NOT NULL, `type` TEXT NOT NULL, `url` TEXT NOT NULL, PRIMARY KEY(`gameId`, `type`))")
    }
}
