/*
 * Creates psn_platinum_list_config, which holds the display options for a list: integer flags, a
 * column count and three padding values. The key is orientation alone, so at most one row can
 * exist for each orientation value, whatever its parentId or type.
 */
package com.fenlerel.core_storage.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration25To26 : Migration(25, 26) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `psn_platinum_list_config` (`orientation` INTEGER NOT NULL, `parentId` TEXT NOT NULL, `type` INTEGER NOT NULL, `showPlatinum` INTEGER NOT NULL, `showLogo` INTEGER NOT NULL, `showIcon` INTEGER NOT NULL, `showEarnedDate` INTEGER NOT NULL, `showRarity` INTEGER NOT NULL, `showBackground` INTEGER NOT NULL, `showName` INTEGER NOT NULL, `numberOfColumns` INTEGER NOT NULL, `staggeredPadding` REAL NOT NULL, `horizontalPadding` REAL NOT NULL, `verticalPadding` REAL NOT NULL, PRIMARY KEY(`orientation`))")
    }
}
