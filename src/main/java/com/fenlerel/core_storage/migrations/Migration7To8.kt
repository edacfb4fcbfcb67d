/*
 * Creates the newsarticle and newsgamelink tables and adds hiddenNewsItemsCsv to displaysettings.
 */
package com.fenlerel.core_storage.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration7To8 : Migration(7, 8) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `newsarticle` (`id` TEXT NOT NULL, `articleId` TEXT NOT NULL, `publisher` INTEGER NOT NULL, `imageUrl` TEXT, `gameId` TEXT, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `publishedAt` REAL NOT NULL, `url` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // Links a news id to a game id and name through plain text columns. No foreign key is
        // declared, so deleting an article does not remove its links.
        database.execSQL("CREATE TABLE IF NOT EXISTS `newsgamelink` (`id` TEXT NOT NULL, `newsId` TEXT NOT NULL, `gameId` TEXT NOT NULL, `gameName` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // Existing displaysettings rows get '', which meets the NOT NULL rule.
        database.execSQL("ALTER TABLE `displaysettings` ADD COLUMN `hiddenNewsItemsCsv` TEXT NOT NULL DEFAULT ''")
    }
}
