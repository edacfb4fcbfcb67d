/*
 * Extends displaysettings with a header focus, a lists layout, and list order and hidden-list
 * fields for psn and xbn. It also adds a gamerscore column, defaulting to 0, to
 * xblachievementprogress and xblachievementrarity. Then it creates seven tables for tags, tag
 * links, per-game custom data, and psn and xbn lists with their items. Every added column is NOT
 * NULL with a default, so existing rows stay valid. Each table is created with IF NOT EXISTS, so a
 * table that is already there keeps its current columns.
 */
package com.fenlerel.core_storage.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration27To28 : Migration(27, 28) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // displaysettings
        db.execSQL("ALTER TABLE `displaysettings` ADD COLUMN `headerFocus` REAL NOT NULL DEFAULT 0")
        // Existing displaysettings rows get '' in each of these five text columns.
        db.execSQL("ALTER TABLE `displaysettings` ADD COLUMN `listsLayoutJson` TEXT NOT NULL DEFAULT ''")
        db.execSQL("ALTER TABLE `displaysettings` ADD COLUMN `psnListOrderCsv` TEXT NOT NULL DEFAULT ''")
        db.execSQL("ALTER TABLE `displaysettings` ADD COLUMN `xbnListOrderCsv` TEXT NOT NULL DEFAULT ''")
        db.execSQL("ALTER TABLE `displaysettings` ADD COLUMN `hiddenPsnListsCsv` TEXT NOT NULL DEFAULT ''")
        db.execSQL("ALTER TABLE `displaysettings` ADD COLUMN `hiddenXbnListsCsv` TEXT NOT NULL DEFAULT ''")

        // xblachievementprogress
        db.execSQL("ALTER TABLE `xblachievementprogress` ADD COLUMN `gamerscore` INTEGER NOT NULL DEFAULT 0")

        // xblachievementrarity
        db.execSQL("ALTER TABLE `xblachievementrarity` ADD COLUMN `gamerscore` INTEGER NOT NULL DEFAULT 0")

        // ── New tables ────────────────────────────────────────────────────────────
        db.execSQL("CREATE TABLE IF NOT EXISTS `list_tag` (`id` TEXT NOT NULL, `userId` TEXT NOT NULL, `name` TEXT NOT NULL, `colorHex` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // list_tag_link ties a tag to an item through plain tagId, itemId and itemParentId
        // columns. No foreign keys are declared, so dropping a tag row leaves its links in place.
        db.execSQL("CREATE TABLE IF NOT EXISTS `list_tag_link` (`id` TEXT NOT NULL, `userId` TEXT NOT NULL, `tagId` TEXT NOT NULL, `itemId` TEXT NOT NULL, `itemParentId` TEXT NOT NULL, `itemType` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // Keyed by gameId alone, so there is one row per game even though the table also stores a
        // userId.
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_game_custom_data` (`gameId` TEXT NOT NULL, `userId` TEXT NOT NULL, `cover` INTEGER NOT NULL, `artwork` INTEGER NOT NULL, `landscapeArtwork` INTEGER NOT NULL, `logo` INTEGER NOT NULL, `reviewArtwork` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`gameId`))")
        // psn_list and xbn_list have the same columns; filterJsonStr is the only nullable one.
        db.execSQL("CREATE TABLE IF NOT EXISTS `psn_list` (`id` TEXT NOT NULL, `userId` TEXT NOT NULL, `type` INTEGER NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `icon` INTEGER NOT NULL, `ranked` INTEGER NOT NULL, `displayType` INTEGER NOT NULL, `filterJsonStr` TEXT, PRIMARY KEY(`id`))")
        // The two list item tables differ only in their last column, trophyId here and
        // achievementId in xbn_list_item.
        db.execSQL("CREATE TABLE IF NOT EXISTS `psn_list_item` (`id` TEXT NOT NULL, `userId` TEXT NOT NULL, `listId` TEXT NOT NULL, `itemId` TEXT NOT NULL, `name` TEXT NOT NULL, `type` INTEGER NOT NULL, `iconUrl` TEXT NOT NULL, `detail` TEXT NOT NULL, `position` INTEGER NOT NULL, `itemType` INTEGER NOT NULL, `gameId` TEXT NOT NULL, `trophyId` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `xbn_list` (`id` TEXT NOT NULL, `userId` TEXT NOT NULL, `type` INTEGER NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `icon` INTEGER NOT NULL, `ranked` INTEGER NOT NULL, `displayType` INTEGER NOT NULL, `filterJsonStr` TEXT, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `xbn_list_item` (`id` TEXT NOT NULL, `userId` TEXT NOT NULL, `listId` TEXT NOT NULL, `itemId` TEXT NOT NULL, `name` TEXT NOT NULL, `type` INTEGER NOT NULL, `iconUrl` TEXT NOT NULL, `detail` TEXT NOT NULL, `position` INTEGER NOT NULL, `itemType` INTEGER NOT NULL, `gameId` TEXT NOT NULL, `achievementId` INTEGER NOT NULL, PRIMARY KEY(`id`))")
    }
}
