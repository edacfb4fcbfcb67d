package com.fenlerel.core_storage.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Adds the notification settings table (whether to notify, and the wishlist reminder intervals).
 */
class Migration2To3 : Migration(2, 3) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `notificationsettings` (" +
                "`id` TEXT NOT NULL, " +
                "`showNotifications` INTEGER NOT NULL, " +
                "`userId` TEXT NOT NULL, " +
                "`wishlistIntervalsCsv` TEXT NOT NULL, " +
                "PRIMARY KEY(`id`)" +
                ")")
    }
}
