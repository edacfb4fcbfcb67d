/*
 * Holds the chosen PSN game sort and platform filter as raw values, and turns them into typed
 * values on every read.
 */
package com.valnonix.benjaminwordsworth.area_x.models.sortfilter.psn

import com.valnonix.benjaminwordsworth.area_x.enums.psn.PSNGameSortType
import com.valnonix.benjaminwordsworth.area_x.enums.psn.PSNPlatformSortType

data class PSNGamesSortFilterData(
    var sortTypeInt:Int,
    var platformsCsv:String
) {
    val sortType get() = PSNGameSortType.type(sortTypeInt)
    /**
     * Each comma-separated entry must parse as an Int, or toInt throws. Entries that type() maps
     * to null are dropped.
     */
    val platforms get() = platformsCsv.split(",").mapNotNull { sortType -> PSNPlatformSortType.type(sortType.toInt()) }
}
