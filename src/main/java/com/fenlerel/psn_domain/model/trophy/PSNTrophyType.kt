/*
 * Defines the four trophy grades, each bundling a string resource, two drawable sizes, a point
 * value and its matching filter entry. The key property and the companion value() convert between
 * a grade and lowercase text. value() ignores case and falls back to BRONZE for null or any
 * unrecognised text, so it never throws.
 */
package com.fenlerel.psn_domain.model.trophy

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.fenlerel.psn_domain.R
import com.fenlerel.psn_domain.model.sort_filter.PSNTrophyTypeFilter

/**
 * pointsValue weights a grade, from 15 for BRONZE up to 300 for PLATINUM. filterType links each
 * grade to the filter entry of the same name.
 */
enum class PSNTrophyType(
    @param:StringRes val title: Int,
    @param:DrawableRes val iconSmall: Int,
    @param:DrawableRes val icon: Int,
    val pointsValue: Int,
    val filterType: PSNTrophyTypeFilter
) {
    PLATINUM(
        title = R.string.platinum,
        iconSmall = R.drawable.ic_psn_trophy_platinum_small,
        icon = R.drawable.ic_psn_trophy_platinum,
        pointsValue = 300,
        filterType = PSNTrophyTypeFilter.PLATINUM
    ),
    GOLD(
        title = R.string.gold,
        iconSmall = R.drawable.ic_psn_trophy_gold_small,
        icon = R.drawable.ic_psn_trophy_gold,
        pointsValue = 90,
        filterType = PSNTrophyTypeFilter.GOLD
    ),
    SILVER(
        title = R.string.silver,
        iconSmall = R.drawable.ic_psn_trophy_silver_small,
        icon = R.drawable.ic_psn_trophy_silver,
        pointsValue = 30,
        filterType = PSNTrophyTypeFilter.SILVER
    ),
    BRONZE(
        title = R.string.bronze,
        iconSmall = R.drawable.ic_psn_trophy_bronze_small,
        icon = R.drawable.ic_psn_trophy_bronze,
        pointsValue = 15,
        filterType = PSNTrophyTypeFilter.BRONZE
    );

    /**
     * These keys are what value() matches, so key and value() round-trip for every type.
     */
    val key: String get() {
        return when(this) {
            PLATINUM -> "platinum"
            GOLD -> "gold"
            SILVER -> "silver"
            BRONZE -> "bronze"
        }
    }

    companion object {
        fun value(key: String?): PSNTrophyType {
            if(key == null) { return BRONZE }
            // lowercase() runs in each branch, so "Silver" matches here as "silver". Text such as
            // "diamond" reaches else and gives BRONZE.
            return when {
                key.lowercase() == "platinum" -> PLATINUM
                key.lowercase() == "gold" -> GOLD
                key.lowercase() == "silver" -> SILVER
                else -> BRONZE
            }
        }
    }
}
