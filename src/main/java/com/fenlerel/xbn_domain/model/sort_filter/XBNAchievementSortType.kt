/*
 * Maps each achievement sort order to an integer code and to resource ids for its title, subtitle
 * and icon. It also says whether a list in that order shows unlock dates. The companion's type()
 * turns an integer code back into a constant.
 */
package com.fenlerel.xbn_domain.model.sort_filter

import com.fenlerel.xbn_domain.R

/**
 * type() matches against value, so changing a number changes which constant an existing code
 * decodes to.
 */
enum class XBNAchievementSortType(val value: Int) {
    STANDARD(0),
    RARITY(1),
    COMMON(2),
    EARNED_RECENT(3),
    EARNED_FIRST(4),
    ALPHABETICAL(5),
    PROGRESS(6),
    REVERSE(7);


    /**
     * Each when has no else branch, so a new constant will not compile until all four mappings
     * handle it.
     */
    val title: Int
        get() = when(this) {
            STANDARD -> R.string.standard
            RARITY -> R.string.rarity
            EARNED_RECENT -> R.string.earned_recent
            EARNED_FIRST -> R.string.earned_first
            ALPHABETICAL -> R.string.alphabetical
            COMMON -> R.string.most_common
            REVERSE -> R.string.reverse
            PROGRESS -> R.string.progress_made
        }

    val sortedBySubtitle: Int
        get() = when(this) {
            // STANDARD and ALPHABETICAL reuse their title strings as their subtitles.
            STANDARD -> R.string.standard
            RARITY -> R.string.sorted_by_rarity
            EARNED_RECENT -> R.string.sorted_by_recent
            EARNED_FIRST -> R.string.sorted_by_date
            ALPHABETICAL -> R.string.alphabetical
            COMMON -> R.string.sorted_by_common
            REVERSE -> R.string.reverse_order
            PROGRESS -> R.string.sorted_by_progress
        }

    val icon: Int
        get() = when(this) {
            // Several pairs of orders share one icon.
            STANDARD, REVERSE -> R.drawable.reorder
            RARITY, COMMON -> R.drawable.ic_xbn_rare
            EARNED_RECENT, EARNED_FIRST -> R.drawable.calendar
            ALPHABETICAL -> R.drawable.ic_alphabetical
            PROGRESS -> R.drawable.ic_percent_complete
        }

    /**
     * Returns false only for RARITY, COMMON and PROGRESS.
     */
    fun displayUnlockedDateInAchievementList() = when(this) {
        STANDARD -> true
        RARITY -> false
        COMMON -> false
        EARNED_RECENT -> true
        EARNED_FIRST -> true
        ALPHABETICAL -> true
        PROGRESS -> false
        REVERSE -> true
    }

    companion object {
        /**
         * A null or unknown code falls back to STANDARD. For example, type(6) gives PROGRESS,
         * while type(8) and type(null) both give STANDARD.
         */
        fun type(value: Int?): XBNAchievementSortType =
            XBNAchievementSortType.entries.firstOrNull { value != null && it.value == value } ?:
            XBNAchievementSortType.STANDARD
    }
}
