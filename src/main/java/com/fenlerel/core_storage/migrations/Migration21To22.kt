/*
 * Adds a nullable publisherName column to newsarticle, which is null for rows already stored.
 */
package com.fenlerel.core_storage.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration21To22 : Migration(21, 22) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE `newsarticle` ADD COLUMN `publisherName` TEXT")
    }
}
