/*
 * Adds three tables, for news-to-franchise links, franchises and a per-user status on news items,
 * and four columns on newsarticle. The three new NOT NULL columns default to 0, so existing
 * articles stay valid. gameReleaseDate is nullable and starts as null.
 */
package com.fenlerel.core_storage.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration20To21 : Migration(20, 21) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `news_franchise_link` (`id` TEXT NOT NULL, `newsId` TEXT NOT NULL, `franchiseId` TEXT NOT NULL, `franchiseName` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // The composite key lets the same franchise id appear once for each gameId.
        database.execSQL("CREATE TABLE IF NOT EXISTS `franchise` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `gameId` TEXT NOT NULL, PRIMARY KEY(`id`, `gameId`))")
        // Keyed by newsId and userId, so each user has at most one status row per article.
        database.execSQL("CREATE TABLE IF NOT EXISTS `news_item_user_status` (`newsId` TEXT NOT NULL, `userStatus` INTEGER NOT NULL, `updatedAt` REAL NOT NULL, `userId` TEXT NOT NULL, PRIMARY KEY(`newsId`, `userId`))")
        database.execSQL("ALTER TABLE `newsarticle` ADD COLUMN `userNews` INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE `newsarticle` ADD COLUMN `isReview` INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE `newsarticle` ADD COLUMN `reviewScore` INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE `newsarticle` ADD COLUMN `gameReleaseDate` TEXT")
    }
}
