/*
 * Creates eight tables for version 12 that hold PSN game and trophy data in two layers: what a
 * game defines (its details, its trophies and its trophy groups) and what a user has earned
 * (overall and per-group counts, and each trophy's earned state). Two of the tables only record
 * whether a game has trophy groups, one for the definition side and one for the user side. Each
 * statement uses IF NOT EXISTS, so a table that is already present is kept as it is, whatever its
 * columns.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Holds no state of its own; Room runs migrate while upgrading a database from version 11 to 12.
 */
class Migration11To12: Migration(11, 12) {
    /**
     * The tables are keyed in three ways. psngamegroups, psngameusergroups and both has-groups
     * tables use gameId alone, so there is one row per game. psngametrophy and psngameusertrophy
     * use a text id rather than gameId with trophyId. psntrophygroup and psntrophyusergroup use
     * groupId with gameId, so the same group id can recur across games. Only trophyIconUrl,
     * trophyGroupId and dateEarned may be null, and flags such as hidden are stored as INTEGER
     * because SQLite has no boolean type.
     */
    override fun migrate(database: SupportSQLiteDatabase) {
        // this table contains information about a psn game
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `psngamegroups` " +
                    "(`gameId` TEXT NOT NULL," +
                    " `name` TEXT NOT NULL," +
                    " `detail` TEXT NOT NULL, " +
                    "`iconUrl` TEXT NOT NULL," +
                    " `platform` TEXT NOT NULL, " +
                    "PRIMARY KEY(`gameId`))"
        )

        // this table contains information about the trophies in a game
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `psngametrophy` " +
                    "(`id` TEXT NOT NULL, " +
                    "`trophyId` INTEGER NOT NULL, " +
                    "`gameId` TEXT NOT NULL, " +
                    "`hidden` INTEGER NOT NULL, " +
                    "`trophyType` TEXT NOT NULL," +
                    " `trophyName` TEXT NOT NULL, " +
                    "`trophyDetail` TEXT NOT NULL, " +
                    "`trophyIconUrl` TEXT, " +
                    "`trophyGroupId` TEXT, " +
                    "PRIMARY KEY(`id`))"
        )

        // this table determines if a psn game has groups
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `psngametrophygroups` " +
                    "(`gameId` TEXT NOT NULL, " +
                    "`hasTrophyGroups` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`gameId`))"
        )

        // this table contains the user trophy data for the platinum
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `psngameusergroups` " +
                    "(`gameId` TEXT NOT NULL, " +
                    "`hidden` INTEGER NOT NULL, " +
                    "`progress` INTEGER NOT NULL, " +
                    "`bronze` INTEGER NOT NULL, " +
                    "`silver` INTEGER NOT NULL, " +
                    "`gold` INTEGER NOT NULL, " +
                    "`platinum` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`gameId`))"
        )

        // this table contains information about trophies earned by a user
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `psngameusertrophy` " +
                    "(`id` TEXT NOT NULL, " +
                    "`trophyId` INTEGER NOT NULL, " +
                    "`gameId` TEXT NOT NULL, " +
                    "`hidden` INTEGER NOT NULL, " +
                    "`earnedRate` REAL NOT NULL, " +
                    "`trophyType` TEXT NOT NULL, " +
                    "`trophyEarned` INTEGER NOT NULL, " +
                    "`dateEarned` INTEGER, " +
                    "PRIMARY KEY(`id`))"
        )

        // this table determines if a psn game has groups
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `psngameusertrophygroups` " +
                    "(`gameId` TEXT NOT NULL, " +
                    "`hasTrophyGroups` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`gameId`))"
        )

        // this table contains the description of trophy groups in a game
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `psntrophygroup` " +
                    "(`groupId` TEXT NOT NULL, " +
                    "`gameId` TEXT NOT NULL, " +
                    "`groupName` TEXT NOT NULL, " +
                    "`groupIconUrl` TEXT NOT NULL, " +
                    "`groupDetail` TEXT NOT NULL, " +
                    "`bronze` INTEGER NOT NULL, " +
                    "`silver` INTEGER NOT NULL, " +
                    "`gold` INTEGER NOT NULL, " +
                    "`platinum` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`groupId`, `gameId`))"
        )

        // this table contains the user trophy data for a trophy group
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `psntrophyusergroup` (" +
            "`gameId` TEXT NOT NULL, " +
            "`groupId` TEXT NOT NULL, " +
            "`progress` INTEGER NOT NULL, " +
            "`bronze` INTEGER NOT NULL, " +
            "`silver` INTEGER NOT NULL, " +
            "`gold` INTEGER NOT NULL, " +
            "`platinum` INTEGER NOT NULL, " +
            "PRIMARY KEY(`groupId`, `gameId`))"
        )
    }
}
