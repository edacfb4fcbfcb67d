/*
 * Sort orders for collections, each with an int code and a string resource title; type() maps a
 * stored code back to a constant.
 */
package com.fenlerel.areax_user_domain.model.collection

import androidx.annotation.StringRes
import com.fenlerel.areax_user_domain.R

/**
 * Codes start at 1, so a 0 matches no constant and type() returns the fallback.
 */
enum class CollectionSortType(val value: Int) {
    TOTAL_GAMES(1),
    CUSTOM(2),
    RELEASE_LATEST(3),
    RELEASE_EARLIEST(4),
    ALPHABETICAL(5);

    @StringRes
    fun getTitle(): Int {
        return when (this) {
            TOTAL_GAMES -> R.string.collection_sort_total_games
            CUSTOM -> R.string.collection_sort_custom
            RELEASE_LATEST -> R.string.collection_sort_release_last
            RELEASE_EARLIEST -> R.string.collection_sort_release_first
            ALPHABETICAL -> R.string.sort_alphabetical
        }
    }


    companion object {
        fun type(value: Int?): CollectionSortType {
            // A null or unmatched code, such as 0 or 6, gives TOTAL_GAMES.
            return values().firstOrNull { it.value == value } ?: TOTAL_GAMES
        }
    }
}
