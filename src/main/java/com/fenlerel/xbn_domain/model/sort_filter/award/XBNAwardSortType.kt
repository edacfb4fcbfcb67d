/*
 * Lists the award sort orders with stable integer codes, and maps each one to a title, subtitle
 * and icon resource for display.
 */
package com.fenlerel.xbn_domain.model.sort_filter.award

import com.fenlerel.xbn_domain.R

enum class XBNAwardSortType(val value: Int) {
    MOST_RECENT(0),
    EARLIEST(1),
    RARITY(2),
    MOST_COMMON(3),
    ALPHABETICAL(4);

    companion object {
        /**
         * Null or unmatched codes, such as 9, resolve to MOST_RECENT, so a stored value always
         * yields a usable order.
         */
        fun type(value: Int?): XBNAwardSortType =
            XBNAwardSortType.entries.firstOrNull { value != null && it.value == value }
                ?: MOST_RECENT
    }

    val title: Int get() {
        return when(this) {
            MOST_RECENT -> R.string.earned_recent
            EARLIEST -> R.string.earned_first
            RARITY -> R.string.rarity
            MOST_COMMON -> R.string.most_common
            ALPHABETICAL -> R.string.alphabetical
        }
    }

    val icon: Int get() {
        return when (this) {
            // Both date orders share the calendar icon and both rarity orders share the rare icon,
            // so the icon alone does not identify the order.
            MOST_RECENT, EARLIEST -> R.drawable.calendar
            RARITY, MOST_COMMON -> R.drawable.ic_xbn_rare
            ALPHABETICAL -> R.drawable.ic_alphabetical
        }
    }

    val subtitle: Int get() {
        return when (this) {
            MOST_RECENT -> R.string.sort_most_recent
            EARLIEST -> R.string.sorted_by_date
            RARITY -> R.string.sorted_by_rarity
            MOST_COMMON -> R.string.sorted_by_common
            ALPHABETICAL -> R.string.sort_alphabetically
        }
    }
}
