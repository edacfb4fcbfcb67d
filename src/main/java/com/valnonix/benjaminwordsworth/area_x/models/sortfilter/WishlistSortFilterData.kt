/*
 * Keeps wishlist sort and filter choices as raw ints and decodes them on each read.
 */
package com.valnonix.benjaminwordsworth.area_x.models.sortfilter

import com.valnonix.benjaminwordsworth.area_x.enums.lists.WishlistFilterType
import com.valnonix.benjaminwordsworth.area_x.enums.lists.WishlistSortType

data class WishlistSortFilterData(
    var sortTypeInt: Int,
    var filterTypeInt: Int
) {
    /**
     * An int with no matching type falls back to RELEASE_DATE for sort and to ALL for filter.
     */
    val sortType: WishlistSortType
        get() = WishlistSortType.type(sortTypeInt) ?: WishlistSortType.RELEASE_DATE

    val filterType: WishlistFilterType
        get() = WishlistFilterType.type(filterTypeInt) ?: WishlistFilterType.ALL
}
