/*
 * Creates four tables for xbl achievements in version 14: the achievement definitions, each
 * achievement's unlock state, its progress requirements and its rarity. Every table is keyed by
 * gameId together with the achievement's number, so the same number can appear in many games. IF
 * NOT EXISTS keeps a table that is already present unchanged.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration13To14: Migration(13, 14) {
    override fun migrate(database: SupportSQLiteDatabase) {

        // id is the achievement's number within the game. The other three tables pair gameId with
        // achievementId in the same way.
        database.execSQL("CREATE TABLE IF NOT EXISTS `xblachievement` " +
                "(`gameId` TEXT NOT NULL, " +
                "`id` INTEGER NOT NULL, " +
                "`customId` TEXT NOT NULL, " +
                "`achievementName` TEXT NOT NULL, " +
                "`unlocked` INTEGER NOT NULL, " +
                "`isRevoked` INTEGER NOT NULL, " +
                "`unlockedDescription` TEXT NOT NULL, " +
                "`lockedDescription` TEXT NOT NULL, " +
                "`gamerScore` INTEGER NOT NULL, " +
                "`progressStateString` TEXT NOT NULL, " +
                "`imageUnlockedUrl` TEXT NOT NULL, " +
                "`imageId` INTEGER NOT NULL, " +
                "PRIMARY KEY(`gameId`, `id`))")

        // dateUnlocked is the only nullable column here, so a row can exist with no unlock date.
        database.execSQL("CREATE TABLE IF NOT EXISTS `xblachievementprogress` " +
                "(`gameId` TEXT NOT NULL, " +
                "`achievementId` INTEGER NOT NULL, " +
                "`customId` TEXT NOT NULL, " +
                "`unlocked` INTEGER NOT NULL, " +
                "`dateUnlocked` INTEGER, " +
                "PRIMARY KEY(`gameId`, `achievementId`))")

        // One achievement can have several requirement rows, told apart by id in the three-column
        // key. currentProgress may be null, while targetValue may not.
        database.execSQL("CREATE TABLE IF NOT EXISTS `xblachievementprogressreq` " +
                "(`id` TEXT NOT NULL, " +
                "`gameId` TEXT NOT NULL, " +
                "`achievementId` INTEGER NOT NULL, " +
                "`customId` TEXT NOT NULL, " +
                "`currentProgress` REAL, " +
                "`targetValue` REAL NOT NULL, " +
                "`ruleParticipationType` TEXT NOT NULL, " +
                "`operationType` TEXT NOT NULL, " +
                "`valueType` TEXT NOT NULL, " +
                "PRIMARY KEY(`id`, `gameId`, `achievementId`))")

        // percentageGamersEarned is stored as REAL next to the text rarity label, and it carries
        // its own copy of unlocked.
        database.execSQL("CREATE TABLE IF NOT EXISTS `xblachievementrarity` " +
                "(`gameId` TEXT NOT NULL, " +
                "`achievementId` INTEGER NOT NULL, " +
                "`customId` TEXT NOT NULL, " +
                "`rarity` TEXT NOT NULL, " +
                "`percentageGamersEarned` REAL NOT NULL, " +
                "`unlocked` INTEGER NOT NULL, " +
                "PRIMARY KEY(`gameId`, `achievementId`))")
    }
}
