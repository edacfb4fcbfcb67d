/*
 * Adds gameCoverSize to listdisplayconfig. Existing rows take the value 3, because the column is
 * NOT NULL with that default.
 */
package com.fenlerel.core_storage.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration26To27 : Migration(26, 27) {
    override fun migrate(db: SupportSQLiteDatabase) {

        db.execSQL("ALTER TABLE `listdisplayconfig` ADD COLUMN `gameCoverSize` INTEGER NOT NULL DEFAULT 3")

    }
}
