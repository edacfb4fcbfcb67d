/*
 * Pairs a duration bucket with a rarity filter, and DEFAULT picks YEARS with ALL rarities.
 */
package com.fenlerel.xbn_domain.model.sort_filter

data class XBNDurationGraphSortFilterData(
    val duration: XBNDurationType,
    val rarityType: XBNRaritySortType
) {
    companion object {
        val DEFAULT = XBNDurationGraphSortFilterData(
            duration = XBNDurationType.YEARS,
            rarityType = XBNRaritySortType.ALL
        )
    }
}
