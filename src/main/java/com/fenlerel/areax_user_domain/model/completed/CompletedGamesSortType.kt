/*
 * Lists the sort orders for completed games, each with an integer code, a title string resource
 * and an icon resource.
 */
package com.fenlerel.areax_user_domain.model.completed

import com.fenlerel.areax_user_domain.R

/**
 * type() matches on value, so each code leads back to its entry.
 */
enum class CompletedGamesSortType(val value: Int) {
    ALPHABETICAL(0),
    RELEASE_RECENT(1),
    RELEASE_OLDEST(2),
    COMPLETED_RECENT(3),
    COMPLETED_OLDEST(4);

    fun getTitle(): Int {
        return when (this) {
            ALPHABETICAL -> R.string.alphabetical
            RELEASE_RECENT -> R.string.sort_type_release_newest
            RELEASE_OLDEST -> R.string.sort_type_release_oldest
            COMPLETED_RECENT -> R.string.sort_type_completed_newest
            COMPLETED_OLDEST -> R.string.sort_type_completed_oldest
        }
    }

    /**
     * Only alphabetical order has its own icon; the four date-based orders share the calendar
     * icon.
     */
    fun getIcon(): Int {
        return when (this) {
            ALPHABETICAL -> com.fenlerel.core_ui.R.drawable.ic_alphabetical
            RELEASE_RECENT,
            RELEASE_OLDEST,
            COMPLETED_RECENT,
            COMPLETED_OLDEST -> com.fenlerel.core_ui.R.drawable.calendar
        }
    }

    companion object {
        /**
         * Falls back to ALPHABETICAL for null or unknown codes; for example, type(3) gives
         * COMPLETED_RECENT and type(9) gives ALPHABETICAL.
         */
        fun type(value: Int?): CompletedGamesSortType {
            return CompletedGamesSortType.entries.firstOrNull { value != null && it.value == value }
                ?: ALPHABETICAL
        }
    }
}
