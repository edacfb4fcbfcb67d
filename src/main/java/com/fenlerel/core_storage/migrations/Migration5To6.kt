package com.fenlerel.core_storage.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration5To6 : Migration(5, 6) {

    /**
     * Every table and column of the later schema is created or added by another migration or was
     * already there before version 3, so this step changes nothing.
     */
    override fun migrate(database: SupportSQLiteDatabase) = Unit
}
