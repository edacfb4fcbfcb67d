/*
 * Adds the profile_layout_setting table, whose composite key allows one layout and column count
 * per pair of settingsId and profileType.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration19To20 : Migration(19, 20) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `profile_layout_setting` (" +
                "`settingsId` TEXT NOT NULL, " +
                "`profileType` TEXT NOT NULL, " +
                "`layout` INTEGER NOT NULL, " +
                "`numberOfColumns` INTEGER NOT NULL, " +
                "PRIMARY KEY(`settingsId`, `profileType`)" +
                ")")
    }
}
