/*
 * Holds one export list row: either an export option or a header title.
 */
package com.valnonix.benjaminwordsworth.area_x.viewmodels.settings

import com.valnonix.benjaminwordsworth.area_x.enums.settings.DataExportOption

data class DataExportItem(
    val option: DataExportOption? = null,
    val header: String ? = null) {
}
