/*
 * Moves the database to version 18. It adds premium tier and like counter columns to existing
 * tables, and creates tables for user connections, likes, steam games, steam users and automatic
 * service connections. The added columns are NOT NULL with DEFAULT 0, so every existing user, list
 * and rating starts at 0.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration17To18: Migration(17, 18) {
    override fun migrate(database: SupportSQLiteDatabase) {

        // The userconnection table below carries a premiumTier column of the same type.
        database.execSQL("ALTER TABLE `userdata` ADD COLUMN `premiumTier` INTEGER NOT NULL DEFAULT 0")

        database.execSQL("ALTER TABLE `listdata` ADD COLUMN `likeCounter` INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE `userrating` ADD COLUMN `likeCounter` INTEGER NOT NULL DEFAULT 0")

        // Keyed by the pair userId and ownerId, so each user appears at most once per owner. The
        // three platform id columns may be null.
        database.execSQL("CREATE TABLE IF NOT EXISTS `userconnection` (" +
                "`userId` TEXT NOT NULL, " +
                "`ownerId` TEXT NOT NULL, " +
                "`avatarId` INTEGER NOT NULL, " +
                "`username` TEXT NOT NULL, " +
                "`connectionType` INTEGER NOT NULL, " +
                "`psnId` TEXT, " +
                "`xbnId` TEXT, " +
                "`steamId` TEXT, " +
                "`premiumTier` INTEGER NOT NULL, " +
                "PRIMARY KEY(`userId`, `ownerId`))"
        )

        // Keyed by itemId alone, so an item holds at most one like row, whatever its type.
        database.execSQL("CREATE TABLE IF NOT EXISTS `likes` (" +
                "`itemId` TEXT NOT NULL, " +
                "`type` INTEGER NOT NULL, " +
                "PRIMARY KEY(`itemId`))"
        )

        // Keyed by the integer appId, unlike the text steamId that keys steamuser.
        database.execSQL("CREATE TABLE IF NOT EXISTS `steamgame` (" +
                "`appId` INTEGER NOT NULL, " +
                "`hasCommunityVisibleStats` INTEGER NOT NULL, " +
                "`iconUrl` TEXT, " +
                "`logoUrl` TEXT, " +
                "`name` TEXT NOT NULL, " +
                "`playtimeTotal` INTEGER NOT NULL, " +
                "`playtimeTwoWeeks` INTEGER NOT NULL, " +
                "PRIMARY KEY(`appId`))"
        )

        // lastLogoffTimestamp and timeCreated are stored as REAL, not INTEGER.
        database.execSQL("CREATE TABLE IF NOT EXISTS `steamuser` (" +
                "`steamId` TEXT NOT NULL, " +
                "`profileUrl` TEXT, " +
                "`avatarFullUrl` TEXT, " +
                "`avatarMediumUrl` TEXT, " +
                "`avatarUrl` TEXT, " +
                "`communityVisibilityState` INTEGER NOT NULL, " +
                "`lastLogoffTimestamp` REAL NOT NULL, " +
                "`personaName` TEXT NOT NULL, " +
                "`personaState` INTEGER NOT NULL, " +
                "`primaryClanId` TEXT NOT NULL, " +
                "`profileState` INTEGER NOT NULL, " +
                "`timeCreated` REAL NOT NULL, " +
                "PRIMARY KEY(`steamId`))"
        )

        // One row per user and service pair; the table has no other columns.
        database.execSQL("CREATE TABLE IF NOT EXISTS `auto_connection` (" +
                "`userId` TEXT NOT NULL, " +
                "`service` INTEGER NOT NULL, " +
                "PRIMARY KEY(`userId`, `service`))"
        )
    }
}
