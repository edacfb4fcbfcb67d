/*
 * Adds a nullable avatarId to userdata and creates six PlayStation Network tables for the user
 * profile, games, trophy totals, avatar, trophy summary and per-game progress. Every CREATE uses
 * IF NOT EXISTS, so a table that already exists is left as it is rather than failing the
 * migration.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration3To4 : Migration(3, 4) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE `userdata` ADD COLUMN `avatarId` INTEGER")

        // PlayStation Network
        database.execSQL("CREATE TABLE IF NOT EXISTS `psnuserdata` (" +
                "`id` TEXT NOT NULL, " +
                "`onlineId` TEXT NOT NULL, " +
                "`aboutMe` TEXT NOT NULL, " +
                "`friendCount` INTEGER NOT NULL, " +
                "PRIMARY KEY(`id`)" +
                ")")

        // detail and iconUrl are the only nullable columns here.
        database.execSQL("CREATE TABLE IF NOT EXISTS `psngame` (" +
                "`id` TEXT NOT NULL, " +
                "`hasTrophyGroups` INTEGER NOT NULL, " +
                "`detail` TEXT, " +
                "`name` TEXT NOT NULL, " +
                "`platform` TEXT NOT NULL, " +
                "`iconUrl` TEXT, " +
                "PRIMARY KEY(`id`)" +
                ")")

        // Keyed by gameId alone, so each game holds one row of four trophy counts.
        database.execSQL("CREATE TABLE IF NOT EXISTS `psntrophytotals` (" +
                "`gameId` TEXT NOT NULL, " +
                "`bronze` INTEGER NOT NULL, " +
                "`silver` INTEGER NOT NULL, " +
                "`gold` INTEGER NOT NULL, " +
                "`platinum` INTEGER NOT NULL, " +
                "PRIMARY KEY(`gameId`)" +
                ")")

        // Keyed by userId only, so a user keeps a single avatar row whatever its size value.
        database.execSQL("CREATE TABLE IF NOT EXISTS `psnuseravatar` (" +
                "`userId` TEXT NOT NULL, " +
                "`size` TEXT NOT NULL, " +
                "`url` TEXT NOT NULL, " +
                "PRIMARY KEY(`userId`)" +
                ")")

        // One summary row per user.
        database.execSQL("CREATE TABLE IF NOT EXISTS `psnusertrophysum` (" +
                "`userId` TEXT NOT NULL, " +
                "`level` INTEGER NOT NULL, " +
                "`progress` INTEGER NOT NULL, " +
                "`bronze` INTEGER NOT NULL, " +
                "`silver` INTEGER NOT NULL, " +
                "`gold` INTEGER NOT NULL, " +
                "`platinum` INTEGER NOT NULL, " +
                "PRIMARY KEY(`userId`)" +
                ")")

        // The composite key (gameId, userId) gives each user one progress row per game.
        database.execSQL("CREATE TABLE IF NOT EXISTS `psngameuserprogress` (" +
                "`gameId` TEXT NOT NULL, " +
                "`userId` TEXT NOT NULL, " +
                "`progress` INTEGER NOT NULL, " +
                "`bronze` INTEGER NOT NULL, " +
                "`silver` INTEGER NOT NULL, " +
                "`gold` INTEGER NOT NULL, " +
                "`platinum` INTEGER NOT NULL, " +
                "PRIMARY KEY(`gameId`, `userId`)" +
                ")")

    }
}
