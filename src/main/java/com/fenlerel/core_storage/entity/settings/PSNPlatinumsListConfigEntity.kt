/*
 * Room table of display options for platinum lists: which parts of each item are shown, the column
 * count and the paddings.
 */
package com.fenlerel.core_storage.entity.settings

import androidx.room.Entity

/**
 * Orientation alone is the primary key, so the table holds at most one row per orientation,
 * whatever its parentId.
 */
@Entity(tableName = PSNPlatinumsListConfigEntity.TABLE_NAME, primaryKeys = ["orientation"])
data class PSNPlatinumsListConfigEntity(
    val orientation: Int,
    val parentId: String,
    val type: Int,
    val showPlatinum: Boolean,
    val showLogo: Boolean,
    val showIcon: Boolean,
    val showEarnedDate: Boolean,
    val showRarity: Boolean,
    val showBackground: Boolean,
    val showName: Boolean,
    val numberOfColumns: Int,
    val staggeredPadding: Float,
    val horizontalPadding: Float,
    val verticalPadding: Float
) {
    // Orientation value 1 stands for landscape
    val isLandscape get() = orientation == 1

    companion object {
        const val TABLE_NAME = "psn_platinum_list_config"
    }
}
