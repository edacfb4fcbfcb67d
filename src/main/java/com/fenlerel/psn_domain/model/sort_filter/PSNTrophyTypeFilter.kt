/*
 * Trophy-type filter options, each with an integer code, a matching PSNTrophyType, an icon and
 * title resources, and a text name. The four grade entries take their icon and title from
 * PSNTrophyType, while ALL has its own resources.
 */
package com.fenlerel.psn_domain.model.sort_filter

import com.fenlerel.psn_domain.R
import com.fenlerel.psn_domain.model.trophy.PSNTrophyType

enum class PSNTrophyTypeFilter(val value: Int) {
    ALL(0),
    BRONZE(1),
    SILVER(2),
    GOLD(3),
    PLATINUM(4);

    /**
     * ALL stands for no single grade, so it yields null here.
     */
    val type: PSNTrophyType?
        get() = when (this) {
            ALL -> null
            BRONZE -> PSNTrophyType.BRONZE
            SILVER -> PSNTrophyType.SILVER
            GOLD -> PSNTrophyType.GOLD
            PLATINUM -> PSNTrophyType.PLATINUM
        }

    val icon: Int
        get() = when (this) {
            ALL -> R.drawable.ic_psn_trophy_all
            BRONZE -> PSNTrophyType.BRONZE.icon
            SILVER -> PSNTrophyType.SILVER.icon
            GOLD -> PSNTrophyType.GOLD.icon
            PLATINUM -> PSNTrophyType.PLATINUM.icon
        }

    val title: Int
        get() = when (this) {
            ALL -> R.string.all_trophies
            BRONZE -> PSNTrophyType.BRONZE.title
            SILVER -> PSNTrophyType.SILVER.title
            GOLD -> PSNTrophyType.GOLD.title
            PLATINUM -> PSNTrophyType.PLATINUM.title
        }

    /**
     * ALL is lowercase "all" while each grade name starts with a capital letter.
     */
    val trophyName: String
        get() = when (this) {
            ALL -> "all"
            BRONZE -> "Bronze"
            SILVER -> "Silver"
            GOLD -> "Gold"
            PLATINUM -> "Platinum"
        }

    companion object {
        /**
         * Lists ALL first, then the grades from highest to lowest; this runs opposite to their
         * codes, where BRONZE is 1 and PLATINUM is 4.
         */
        val ORDER: List<PSNTrophyTypeFilter> = listOf(
            ALL,
            PLATINUM,
            GOLD,
            SILVER,
            BRONZE
        )

        // Unknown or null values fall back to ALL.
        fun type(value: Int?) = entries.firstOrNull { it.value == value } ?: ALL
    }
}
