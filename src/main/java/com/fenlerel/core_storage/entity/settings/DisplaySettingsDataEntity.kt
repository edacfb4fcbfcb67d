/*
 * A Room table row holding one user's display and sync settings, keyed by the string id. Every
 * field is a primitive or a String, so each one maps to its own column without type converters.
 */
package com.fenlerel.core_storage.entity.settings

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The table name comes from the companion constant, so the name is written in one place only.
 */
@Entity(tableName = DisplaySettingsDataEntity.TABLE_NAME)
data class DisplaySettingsDataEntity(
    @PrimaryKey var id: String,
    var collectionHiddenCsv: String,
    var collectionOrderCsv: String,
    var completedHiddenCsv: String,
    var completedOrderCsv: String,
    var colorSchemeId: Int,
    var fontId: Int,
    var header: Int,
    var hiddenListsCsv: String,
    var hiddenProfileItemsCsv: String,
    var profileItemOrderCsv: String,
    var homePage: Int,
    var hideZeroAchievements: Boolean,
    var hideZeroTrophies: Boolean,
    var listOrderCsv: String,
    var phoneThemeInt: Int,
    var tabletThemeInt: Int,
    var userId: String,
    var syncPsn: Boolean,
    var syncXbl: Boolean,
    var syncSteam: Boolean,
    var hiddenNewsItemsCsv: String,
    var showHiddenPsnTrophies: Boolean,
    var headerFocus: Float,
    var listsLayoutJson: String,
    var psnListOrderCsv: String,
    var xbnListOrderCsv: String,
    var hiddenPsnListsCsv: String,
    var hiddenXbnListsCsv: String,
) {
    companion object {
        /**
         * This must be a const, because annotation arguments have to be compile-time constants.
         */
        const val TABLE_NAME = "displaysettings"
    }
}
