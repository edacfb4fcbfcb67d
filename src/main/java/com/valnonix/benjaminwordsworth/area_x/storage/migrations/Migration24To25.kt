package com.valnonix.benjaminwordsworth.area_x.storage.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration24To25 : Migration(24, 25) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // SQLite cannot change a primary key in place, so psnuseravatar is rebuilt with size
        // joining userId in the key and its rows are copied over before the old table is dropped.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `psnuseravatar_24_25` (" +
                "`userId` TEXT NOT NULL, " +
                "`size` TEXT NOT NULL, " +
                "`url` TEXT NOT NULL, " +
                "PRIMARY KEY(`userId`, `size`)" +
                ")"
        )

        database.execSQL(
            "INSERT OR REPLACE INTO `psnuseravatar_24_25` (`userId`, `size`, `url`) " +
                "SELECT `userId`, `size`, `url` FROM `psnuseravatar`"
        )

        database.execSQL("DROP TABLE `psnuseravatar`")

        database.execSQL("ALTER TABLE `psnuseravatar_24_25` RENAME TO `psnuseravatar`")
    }
}
