package com.fenlerel.core_storage.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration29To30 : Migration(29, 30) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // SQLite cannot change a primary key in place, so each table is rebuilt under its new key
        // and its rows are copied over before the old table is dropped.

        // likes: type joins itemId in the key
        db.execSQL("CREATE TABLE IF NOT EXISTS `likes_29_30` (`itemId` TEXT NOT NULL, `type` INTEGER NOT NULL, PRIMARY KEY(`itemId`, `type`))")
        db.execSQL("INSERT OR REPLACE INTO `likes_29_30` (`itemId`, `type`) SELECT `itemId`, `type` FROM `likes`")
        db.execSQL("DROP TABLE `likes`")
        db.execSQL("ALTER TABLE `likes_29_30` RENAME TO `likes`")

        // psnuseravatar: size joins userId in the key
        db.execSQL("CREATE TABLE IF NOT EXISTS `psnuseravatar_29_30` (`userId` TEXT NOT NULL, `size` TEXT NOT NULL, `url` TEXT NOT NULL, PRIMARY KEY(`userId`, `size`))")
        db.execSQL("INSERT OR REPLACE INTO `psnuseravatar_29_30` (`userId`, `size`, `url`) SELECT `userId`, `size`, `url` FROM `psnuseravatar`")
        db.execSQL("DROP TABLE `psnuseravatar`")
        db.execSQL("ALTER TABLE `psnuseravatar_29_30` RENAME TO `psnuseravatar`")

        // backloggame: userId joins gameId in the key
        db.execSQL("CREATE TABLE IF NOT EXISTS `backloggame_29_30` (`gameId` TEXT NOT NULL, `id` TEXT NOT NULL, `platformsCsv` TEXT NOT NULL, `position` INTEGER NOT NULL, `userId` TEXT NOT NULL, PRIMARY KEY(`gameId`, `userId`))")
        db.execSQL("INSERT OR REPLACE INTO `backloggame_29_30` (`gameId`, `id`, `platformsCsv`, `position`, `userId`) SELECT `gameId`, `id`, `platformsCsv`, `position`, `userId` FROM `backloggame`")
        db.execSQL("DROP TABLE `backloggame`")
        db.execSQL("ALTER TABLE `backloggame_29_30` RENAME TO `backloggame`")

        // user_game_custom_data: userId joins gameId in the key
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_game_custom_data_29_30` (`gameId` TEXT NOT NULL, `userId` TEXT NOT NULL, `cover` INTEGER NOT NULL, `artwork` INTEGER NOT NULL, `landscapeArtwork` INTEGER NOT NULL, `logo` INTEGER NOT NULL, `reviewArtwork` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`gameId`, `userId`))")
        db.execSQL("INSERT OR REPLACE INTO `user_game_custom_data_29_30` (`gameId`, `userId`, `cover`, `artwork`, `landscapeArtwork`, `logo`, `reviewArtwork`, `name`) SELECT `gameId`, `userId`, `cover`, `artwork`, `landscapeArtwork`, `logo`, `reviewArtwork`, `name` FROM `user_game_custom_data`")
        db.execSQL("DROP TABLE `user_game_custom_data`")
        db.execSQL("ALTER TABLE `user_game_custom_data_29_30` RENAME TO `user_game_custom_data`")
    }
}
