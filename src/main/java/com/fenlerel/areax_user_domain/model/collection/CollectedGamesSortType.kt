/*
 * Lists the sort orders for the collected-games list. Each order has an int code, a string
 * resource title and a drawable icon. type() turns a stored int code back into a constant.
 */
package com.fenlerel.areax_user_domain.model.collection

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.fenlerel.areax_user_domain.R

/**
 * type() matches on value, so each code must stay unique; with a duplicate, firstOrNull would
 * return the earlier constant.
 */
enum class CollectedGamesSortType(val value: Int) {
    ALPHABETICAL(0),
    RELEASE_RECENT(1),
    RELEASE_OLDEST(2),
    COLLECTED_RECENT(3),
    COLLECTED_OLDEST(4);

    @StringRes
    fun getTitle(): Int {
        return when (this) {
            ALPHABETICAL -> R.string.alphabetical
            RELEASE_RECENT -> R.string.sort_type_release_newest
            RELEASE_OLDEST -> R.string.sort_type_release_oldest
            COLLECTED_RECENT -> R.string.sort_type_collected_newest
            COLLECTED_OLDEST -> R.string.sort_type_collected_oldest
        }
    }

    /**
     * All four date-based orders share the calendar drawable; only ALPHABETICAL has its own icon.
     */
    @DrawableRes
    fun getIcon(): Int {
        return when (this) {
            ALPHABETICAL -> com.fenlerel.core_ui.R.drawable.ic_alphabetical
            RELEASE_RECENT -> com.fenlerel.core_ui.R.drawable.calendar
            RELEASE_OLDEST -> com.fenlerel.core_ui.R.drawable.calendar
            COLLECTED_RECENT -> com.fenlerel.core_ui.R.drawable.calendar
            COLLECTED_OLDEST -> com.fenlerel.core_ui.R.drawable.calendar
        }
    }

    companion object {
        /**
         * A null or unknown code falls back to ALPHABETICAL; for example, type(7) and type(null)
         * both return it.
         */
        fun type(value: Int?): CollectedGamesSortType {
            return values().firstOrNull { it.value == value } ?: ALPHABETICAL
        }
    }
}
