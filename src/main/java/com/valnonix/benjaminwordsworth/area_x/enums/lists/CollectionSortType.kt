/*
 * Maps stored integer codes for collection sort orders to enum constants and gives each one its
 * display text and a fixed key string. type() turns a persisted code back into a constant, while
 * getTitle and getTrackKey are read from a constant.
 */
package com.valnonix.benjaminwordsworth.area_x.enums.lists

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext

enum class CollectionSortType(val value: Int) {
    TOTAL_GAMES(1),
    CUSTOM(2),
    RELEASE_LATEST(3),
    RELEASE_EARLIEST(4),
    ALPHABETICAL(5);

    companion object {
        /**
         * Scans the five constants in order; a null or unknown code, for example 0 or 6, yields
         * null, so callers must choose their own default.
         */
        fun type(value: Int?): CollectionSortType? {
            for (sort in values()) {
                if (value != null && sort.value == value) {
                    return sort
                }
            }
            return null
        }
    }

    fun getTitle(): String {
        return when (this) {
            TOTAL_GAMES -> AppContext.instance.getString(R.string.collection_sort_total_games)
            CUSTOM -> AppContext.instance.getString(R.string.collection_sort_custom)
            RELEASE_LATEST -> AppContext.instance.getString(R.string.collection_sort_release_last)
            RELEASE_EARLIEST -> AppContext.instance.getString(R.string.collection_sort_release_first)
            ALPHABETICAL -> AppContext.instance.getString(R.string.sort_alphabetical)
        }
    }

    /**
     * These are fixed English strings that do not change with the device language, unlike the
     * resource lookups in getTitle.
     */
    fun getTrackKey(): String? {
        return when (this) {
            TOTAL_GAMES -> "Total Games"
            CUSTOM -> "Custom"
            RELEASE_LATEST -> "Youngest-Oldest"
            RELEASE_EARLIEST -> "Oldest-Youngest"
            ALPHABETICAL -> "Alphabetical"
        }
    }
}
