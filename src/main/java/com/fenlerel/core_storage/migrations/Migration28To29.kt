/*
 * Creates xbn_emerald with one row per gameId. The two date columns are nullable, while the name,
 * percentage and image URL are required.
 */
package com.fenlerel.core_storage.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration28To29 : Migration(28, 29) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `xbn_emerald` (`gameId` TEXT NOT NULL, `gameName` TEXT NOT NULL, `dateEarned` INTEGER, `dateStarted` INTEGER, `percentageEarned` REAL NOT NULL, `gameImageUrl` TEXT NOT NULL, PRIMARY KEY(`gameId`))")
    }
}
