/*
 * Sorts trophies into four rarity tiers by earned-rate percentage and maps each tier to its
 * drawable and string resources; each tier's lowerBound chains from the previous tier's
 * upperBound.
 */
package com.fenlerel.psn_domain.model.trophy

import com.fenlerel.psn_domain.R

/**
 * Rarity categories by earned-rate percentage; each category's upper bound is inclusive.
 */
enum class PSNTrophyRarity {
    ULTRA_RARE,
    VERY_RARE,
    RARE,
    COMMON;

    val icon: Int
        get() {
            return when (this) {
                ULTRA_RARE -> R.drawable.psn_rarity_ultra_rare
                VERY_RARE -> R.drawable.psn_rarity_very_rare
                RARE -> R.drawable.psn_rarity_rare
                COMMON -> R.drawable.psn_rarity_common
            }
        }

    /**
     * Equals the previous tier's upper bound, so the bounds form contiguous ranges; ULTRA_RARE
     * starts at 0.0.
     */
    val lowerBound: Double
        get() {
            return when (this) {
                ULTRA_RARE -> 0.0
                VERY_RARE -> ULTRA_RARE.upperBound
                RARE -> VERY_RARE.upperBound
                COMMON -> RARE.upperBound
            }
        }

    val upperBound: Double
        get() {
            return when (this) {
                ULTRA_RARE -> 5.0
                VERY_RARE -> 15.0
                RARE -> 50.0
                // Set above 100.0 so that a 100 percent rate still falls within COMMON's range.
                COMMON -> 101.0
            }
        }

    val title: Int
        get() {
            return when (this) {
                ULTRA_RARE -> R.string.ultra_rare
                VERY_RARE -> R.string.very_rare
                RARE -> R.string.rare
                COMMON -> R.string.common
            }
        }

    companion object {
        /**
         * Checks tiers from rarest up and returns the first whose upper bound is at least percent;
         * null means COMMON. For example, 5.0 gives ULTRA_RARE and 15.1 gives RARE.
         */
        fun type(percent: Double?): PSNTrophyRarity {
            return when {
                percent == null -> COMMON
                percent <= ULTRA_RARE.upperBound -> ULTRA_RARE
                percent <= VERY_RARE.upperBound -> VERY_RARE
                percent <= RARE.upperBound -> RARE
                else -> COMMON
            }

        }
    }
}
