/*
 * Lists the wishlist filters, each with a stored integer code, a string resource title and a
 * drawable icon, and maps a stored code back to its filter.
 */
package com.fenlerel.areax_user_domain.model.wishlist

import com.fenlerel.areax_user_domain.R

enum class WishlistFilterType(val value: Int) {
    ALL(0),
    UPCOMING(1),
    OUT(2);

    val title: Int
        get() = when(this) {
            ALL -> R.string.all
            UPCOMING -> R.string.upcoming
            OUT -> R.string.out
        }

    val icon: Int
        get() = when(this) {
            ALL -> com.fenlerel.core_ui.R.drawable.wishlist_filter_all
            UPCOMING -> com.fenlerel.core_ui.R.drawable.wishlist_filter_upcoming
            OUT -> com.fenlerel.core_ui.R.drawable.wishlist_filter_released
        }

    companion object {
        /**
         * Scans the entries for one whose value equals the code. A null code, or one with no match
         * such as 5, falls back to ALL.
         */
        fun type(value: Int?): WishlistFilterType {
            WishlistFilterType.values().forEach {
                if(value != null) {
                    if (it.value == value) {
                        return it
                    }
                }
            }
            return ALL
        }
    }
}
