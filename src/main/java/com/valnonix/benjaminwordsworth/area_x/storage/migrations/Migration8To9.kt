/*
 * Creates two PlayStation Network tables: per-game details keyed by gameId, and game images keyed
 * by gameId and type.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration8To9 : Migration(8, 9) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // firstPlayedAt and lastPlayedAt are the only nullable columns, so a game with no play
        // record can still be stored.
        database.execSQL("CREATE TABLE IF NOT EXISTS `psngameuserdetails` (" +
                "`gameId` TEXT NOT NULL, " +
                "`titleId` TEXT NOT NULL, " +
                "`name` TEXT NOT NULL, " +
                "`localizedName` TEXT NOT NULL, " +
                "`imageUrl` TEXT NOT NULL, " +
                "`localizedImageUrl` TEXT NOT NULL, " +
                "`firstPlayedAt` INTEGER, " +
                "`lastPlayedAt` INTEGER, " +
                "`playCount` INTEGER NOT NULL, " +
                "`playDuration` TEXT NOT NULL, " +
                "`category` TEXT NOT NULL, " +
                "PRIMARY KEY(`gameId`)" +
                ")")

        // The composite key allows one URL per image type for each game; a second image of the
        // same type needs a conflict strategy on insert.
        database.execSQL("CREATE TABLE IF NOT EXISTS `psngameimage` (" +
                "`gameId` TEXT NOT NULL, " +
                "`titleId` TEXT NOT NULL, " +
                "`type` TEXT NOT NULL, " +
                "`url` TEXT NOT NULL, " +
                "PRIMARY KEY(`gameId`, `type`)" +
                ")")

    }
}
