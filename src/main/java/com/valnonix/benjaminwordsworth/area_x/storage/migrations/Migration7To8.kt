/*
 * Creates the newsarticle and newsgamelink tables and adds hiddenNewsItemsCsv to displaysettings.
 * newsgamelink has its own id key, so one news item can link to several games.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration7To8 : Migration(7, 8) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `newsarticle` (" +
                "`id` TEXT NOT NULL, " +
                "`articleId` TEXT NOT NULL, " +
                "`publisher` INTEGER NOT NULL, " +
                "`imageUrl` TEXT, " +
                "`gameId` TEXT, " +
                "`title` TEXT NOT NULL, " +
                "`description` TEXT NOT NULL, " +
                "`publishedAt` REAL NOT NULL, " +
                "`url` TEXT NOT NULL, " +
                "PRIMARY KEY(`id`)" +
                ")")

        database.execSQL("CREATE TABLE IF NOT EXISTS `newsgamelink` (" +
                "`id` TEXT NOT NULL, " +
                "`newsId` TEXT NOT NULL, " +
                "`gameId` TEXT NOT NULL, " +
                "`gameName` TEXT NOT NULL, " +
                "PRIMARY KEY(`id`)" +
                ")")

        // The DEFAULT lets SQLite fill existing displaysettings rows, since the column is NOT
        // NULL.
        database.execSQL("ALTER TABLE `displaysettings` ADD COLUMN `hiddenNewsItemsCsv` TEXT NOT NULL DEFAULT ''")
    }
}
