/*
 * Adds three news and franchise tables and widens newsarticle with four columns. The three NOT
 * NULL columns carry DEFAULT 0, because SQLite cannot add a NOT NULL column to a table with
 * existing rows unless it has a default. Existing articles therefore read 0 for those flags and
 * the score, and NULL for gameReleaseDate.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration20To21 : Migration(20, 21) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `news_franchise_link` (" +
                    "`id` TEXT NOT NULL, " +
                    "`newsId` TEXT NOT NULL, " +
                    "`franchiseId` TEXT NOT NULL, " +
                    "`franchiseName` TEXT NOT NULL, " +
                    "PRIMARY KEY(`id`)" +
                    ")"
        )

        // The key (id, gameId) lets one franchise id appear once for each game it is linked to.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `franchise` (" +
                    "`id` TEXT NOT NULL, " +
                    "`name` TEXT NOT NULL, " +
                    "`gameId` TEXT NOT NULL, " +
                    "PRIMARY KEY(`id`, `gameId`)" +
                    ")"
        )

        // Keyed by newsId and userId, so each user has at most one status row per news item.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `news_item_user_status` (" +
                    "`newsId` TEXT NOT NULL, " +
                    "`userStatus` INTEGER NOT NULL, " +
                    "`updatedAt` REAL NOT NULL, " +
                    "`userId` TEXT NOT NULL, " +
                    "PRIMARY KEY(`newsId`, `userId`)" +
                    ")"
        )
        
        database.execSQL(
            "ALTER TABLE `newsarticle` ADD COLUMN `userNews` INTEGER NOT NULL DEFAULT 0"
        )

        database.execSQL(
            "ALTER TABLE `newsarticle` ADD COLUMN `isReview` INTEGER NOT NULL DEFAULT 0"
        )

        database.execSQL(
            "ALTER TABLE `newsarticle` ADD COLUMN `reviewScore` INTEGER NOT NULL DEFAULT 0"
        )

        database.execSQL(
            "ALTER TABLE `newsarticle` ADD COLUMN `gameReleaseDate` TEXT"
        )
    }
}
