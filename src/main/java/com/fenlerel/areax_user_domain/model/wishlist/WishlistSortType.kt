/*
 * Lists the wishlist sort orders, each with a stored integer code, a string resource title and a
 * drawable icon, and maps a stored code back to its sort.
 */
package com.fenlerel.areax_user_domain.model.wishlist

import com.fenlerel.areax_user_domain.R

/**
 * Codes start at 1, unlike WishlistFilterType, so 0 is not a valid code here.
 */
enum class WishlistSortType(val value: Int) {
    MOST_WANTED(1),
    RELEASE_DATE(2),
    PLATFORM(3),
    ALPHABETICAL(4);

    val title: Int
        get() = when(this) {
            MOST_WANTED -> R.string.sort_most_wanted
            RELEASE_DATE -> R.string.sort_release_date
            PLATFORM -> R.string.sort_platform
            ALPHABETICAL -> R.string.sort_alphabetical
        }

    val icon: Int
        get() = when(this) {
            MOST_WANTED -> com.fenlerel.core_ui.R.drawable.ic_star
            RELEASE_DATE -> com.fenlerel.core_ui.R.drawable.calendar
            PLATFORM -> com.fenlerel.core_ui.R.drawable.database
            ALPHABETICAL -> com.fenlerel.core_ui.R.drawable.ic_alphabetical
        }

    companion object {
        /**
         * Scans the entries for one whose value equals the code. A null code, 0, or any other code
         * with no match such as 5 yields RELEASE_DATE, the same sort as
         * WishlistSortFilterData.default.
         */
        fun type(value: Int?): WishlistSortType {
            WishlistSortType.values().forEach {
                if(value != null) {
                    if (it.value == value) {
                        return it
                    }
                }
            }
            return RELEASE_DATE
        }
    }
}
