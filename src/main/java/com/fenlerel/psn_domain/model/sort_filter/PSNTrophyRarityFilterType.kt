/*
 * Lists trophy rarity filter choices, each with an integer code and a string resource title.
 */
package com.fenlerel.psn_domain.model.sort_filter

import androidx.annotation.StringRes
import com.fenlerel.psn_domain.R

enum class PSNTrophyRarityFilterType(val value: Int) {
    ALL(0),
    ULTRA_RARE(1),
    VERY_RARE(2),
    RARE(3),
    COMMON(4);

    @StringRes
    fun getTitle(): Int {
        return when (this) {
            ALL -> R.string.all
            COMMON -> R.string.common
            RARE -> R.string.rare
            VERY_RARE -> R.string.very_rare
            ULTRA_RARE -> R.string.ultra_rare
        }
    }

    companion object {
        /**
         * A null or unmatched code, such as 7, falls back to ALL rather than failing.
         */
        fun type(value: Int?) = values().firstOrNull { it.value == value } ?: ALL
    }
}
