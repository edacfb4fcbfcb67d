/*
 * Holds the PSN trophy sort and filter choices as raw ints; only the sort choice is turned into a
 * typed value.
 */
package com.valnonix.benjaminwordsworth.area_x.models.sortfilter.psn

import com.valnonix.benjaminwordsworth.area_x.enums.psn.PSNTrophySortType

data class PSNTrophiesSortFilterData(
    var trophySortTypeInt:Int,
    var trophyTypeInt:Int,
    var earnedStateInt:Int
) {
    val sortType get() = PSNTrophySortType.type(trophySortTypeInt)
}
