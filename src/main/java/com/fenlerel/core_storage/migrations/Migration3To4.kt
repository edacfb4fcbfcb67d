/*
 * Adds a nullable avatarId column to userdata and creates six psn tables: user data, games, trophy
 * totals, avatar, a user trophy summary and per-user game progress. No data is copied between
 * tables. Every create uses IF NOT EXISTS, so a table that already exists keeps its current
 * columns.
 */
package com.fenlerel.core_storage.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration3To4 : Migration(3, 4) {

    override fun migrate(database: SupportSQLiteDatabase) {
        // Add new column to the existing userdata table
        database.execSQL("ALTER TABLE `userdata` ADD COLUMN `avatarId` INTEGER")

        // Keyed by id; friendCount is NOT NULL, so every insert must supply it.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `psnuserdata` " +
                    "(`id` TEXT NOT NULL, " +
                    "`onlineId` TEXT NOT NULL, " +
                    "`aboutMe` TEXT NOT NULL, " +
                    "`friendCount` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`id`)" +
                    ")"
        )

        // detail and iconUrl are the only nullable psngame columns; hasTrophyGroups is stored as
        // an integer.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `psngame` " +
                    "(`id` TEXT NOT NULL, " +
                    "`hasTrophyGroups` INTEGER NOT NULL, " +
                    "`detail` TEXT, " +
                    "`name` TEXT NOT NULL, " +
                    "`platform` TEXT NOT NULL, " +
                    "`iconUrl` TEXT, " +
                    "PRIMARY KEY(`id`)" +
                    ")"
        )

        // Keyed by gameId, so each game has a single totals row holding one count for each of the
        // four trophy columns.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `psntrophytotals` " +
                    "(`gameId` TEXT NOT NULL, " +
                    "`bronze` INTEGER NOT NULL, " +
                    "`silver` INTEGER NOT NULL, " +
                    "`gold` INTEGER NOT NULL, " +
                    "`platinum` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`gameId`)" +
                    ")"
        )

        // Keyed by userId alone, so only one size and url can be stored per user.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `psnuseravatar` " +
                    "(`userId` TEXT NOT NULL, " +
                    "`size` TEXT NOT NULL, " +
                    "`url` TEXT NOT NULL, " +
                    "PRIMARY KEY(`userId`)" +
                    ")"
        )

        // Holds one summary row per userId, with a level, a progress value and a count for each
        // trophy column.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `psnusertrophysum` " +
                    "(`userId` TEXT NOT NULL, " +
                    "`level` INTEGER NOT NULL, " +
                    "`progress` INTEGER NOT NULL, " +
                    "`bronze` INTEGER NOT NULL, " +
                    "`silver` INTEGER NOT NULL, " +
                    "`gold` INTEGER NOT NULL, " +
                    "`platinum` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`userId`)" +
                    ")"
        )

        // The composite key of gameId and userId allows one progress row for each user in each
        // game.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `psngameuserprogress` " +
                    "(`gameId` TEXT NOT NULL, " +
                    "`userId` TEXT NOT NULL, " +
                    "`progress` INTEGER NOT NULL, " +
                    "`bronze` INTEGER NOT NULL, " +
                    "`silver` INTEGER NOT NULL, " +
                    "`gold` INTEGER NOT NULL, " +
                    "`platinum` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`gameId`, `userId`))"
        )

    }

}
