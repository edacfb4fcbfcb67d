/*
 * Moves the database from version 1 to 2 by creating two tables; IF NOT EXISTS lets it run on a
 * database that already has them.
 */
package com.fenlerel.core_storage.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Adds the list display tables: one display configuration per list and user, and the list display
 * settings. No existing table changes.
 */
class Migration1To2 : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // The key on listId and userId allows one row per list for each user; every column is NOT
        // NULL, so inserts must supply all of them.
        database.execSQL("CREATE TABLE IF NOT EXISTS `listdisplayconfig` (" +
                "`listId` TEXT NOT NULL, " +
                "`userId` TEXT NOT NULL, " +
                "`parentId` TEXT NOT NULL, " +
                "`backgroundImageId` TEXT NOT NULL, " +
                "`backgroundLayout` INTEGER NOT NULL, " +
                "`iconImageId` TEXT NOT NULL, " +
                "`iconLayoutType` INTEGER NOT NULL, " +
                "`iconSize` INTEGER NOT NULL, " +
                "`titleColor` TEXT NOT NULL, " +
                "`titleFocus` INTEGER NOT NULL, " +
                "`titleLayout` INTEGER NOT NULL, " +
                "PRIMARY KEY(`listId`, `userId`)" +
                ")")

        // Keyed by id alone; userId is a plain column.
        database.execSQL("CREATE TABLE IF NOT EXISTS `listdisplaysettings` (" +
                "`id` TEXT NOT NULL, " +
                "`userId` TEXT NOT NULL, " +
                "PRIMARY KEY(`id`)" +
                ")")
    }
}
