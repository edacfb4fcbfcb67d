package com.fenlerel.core_storage.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration30To31 : Migration(30, 31) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // SQLite cannot change a primary key in place, so the table is rebuilt under its new key
        // and its rows are copied over before the old table is dropped.

        // userconnection: connectionType joins userId and ownerId in the key
        db.execSQL("CREATE TABLE IF NOT EXISTS `userconnection_30_31` (`userId` TEXT NOT NULL, `ownerId` TEXT NOT NULL, `avatarId` INTEGER NOT NULL, `username` TEXT NOT NULL, `connectionType` INTEGER NOT NULL, `psnId` TEXT, `xbnId` TEXT, `steamId` TEXT, `premiumTier` INTEGER NOT NULL, PRIMARY KEY(`userId`, `connectionType`, `ownerId`))")
        db.execSQL("INSERT OR REPLACE INTO `userconnection_30_31` (`userId`, `ownerId`, `avatarId`, `username`, `connectionType`, `psnId`, `xbnId`, `steamId`, `premiumTier`) SELECT `userId`, `ownerId`, `avatarId`, `username`, `connectionType`, `psnId`, `xbnId`, `steamId`, `premiumTier` FROM `userconnection`")
        db.execSQL("DROP TABLE `userconnection`")
        db.execSQL("ALTER TABLE `userconnection_30_31` RENAME TO `userconnection`")
    }
}
