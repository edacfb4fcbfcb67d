/*
 * Maps a trophy level to one of ten ordered divisions and gives each division a title, an icon and
 * a starting level. division() buckets a level by using the next division's levelBase as its upper
 * bound. nextDivision walks the entries in declaration order. totalPointsForDivision sums
 * pointsForLevel over every level below a division's base. Entry order matters because
 * nextDivision depends on it, and value follows it from 0 to 9.
 */
package com.fenlerel.psn_domain.model.user

import com.fenlerel.psn_domain.R

/**
 * value counts 0 to 9 in declaration order, so it equals each entry's ordinal.
 */
enum class PSNTrophyDivision(val value: Int) {
    BRONZE1(value = 0),
    BRONZE2(value = 1),
    BRONZE3(value = 2),
    SILVER1(value = 3),
    SILVER2(value = 4),
    SILVER3(value = 5),
    GOLD1(value = 6),
    GOLD2(value = 7),
    GOLD3(value = 8),
    PLATINUM(value = 9);

    val title:Int get() = when(this) {
        BRONZE1 -> R.string.psn_div_bronze1
        BRONZE2 -> R.string.psn_div_bronze2
        BRONZE3 -> R.string.psn_div_bronze3
        SILVER1 -> R.string.psn_div_silver1
        SILVER2 -> R.string.psn_div_silver2
        SILVER3 -> R.string.psn_div_silver3
        GOLD1 -> R.string.psn_div_gold1
        GOLD2 -> R.string.psn_div_gold2
        GOLD3 -> R.string.psn_div_gold3
        PLATINUM -> R.string.psn_div_platinum
    }

    /**
     * The lowest level in each division. It is 1 for BRONZE1, then rises in steps of 100. PLATINUM
     * jumps to 1000, although division() already returns PLATINUM from 999.
     */
    val levelBase: Int get() = when(this) {
        BRONZE1 -> 1
        BRONZE2 -> 100
        BRONZE3 -> 200
        SILVER1 -> 300
        SILVER2 -> 400
        SILVER3 -> 500
        GOLD1 -> 600
        GOLD2 -> 700
        GOLD3 -> 800
        PLATINUM -> 1000
    }

    /**
     * Linear scan of entries: GOLD3 yields PLATINUM, and PLATINUM, the last entry, yields null.
     */
    val nextDivision: PSNTrophyDivision? get() {
        PSNTrophyDivision.entries.forEachIndexed { index, trophyDivision ->
            if (trophyDivision == this) {
                return if (index < PSNTrophyDivision.entries.size -1) {
                    PSNTrophyDivision.entries[index + 1]
                } else {
                    null
                }
            }
        }
        return null
    }

    val icon: Int get() = when (this) {
        BRONZE1 -> R.drawable.tg_bronze1
        BRONZE2 -> R.drawable.tg_bronze2
        BRONZE3 -> R.drawable.tg_bronze3
        SILVER1 -> R.drawable.tg_silver1
        SILVER2 -> R.drawable.tg_silver2
        SILVER3 -> R.drawable.tg_silver3
        GOLD1 -> R.drawable.tg_gold1
        GOLD2 -> R.drawable.tg_gold2
        GOLD3 -> R.drawable.tg_gold3
        PLATINUM -> R.drawable.tg_platinum
    }

    companion object {
        /**
         * Checks run in ascending order, so the first bound above the level wins. Level 150 fails
         * < 100 and passes < 200, giving BRONZE2. Zero or negative levels give BRONZE1, and 999 or
         * higher give PLATINUM.
         */
        fun division(level: Int): PSNTrophyDivision {
            val bronze1Max = PSNTrophyDivision.BRONZE2.levelBase
            val bronze2Max = PSNTrophyDivision.BRONZE3.levelBase
            val bronze3Max = PSNTrophyDivision.SILVER1.levelBase
            val silver1Max = PSNTrophyDivision.SILVER2.levelBase
            val silver2Max = PSNTrophyDivision.SILVER3.levelBase
            val silver3Max = PSNTrophyDivision.GOLD1.levelBase
            val gold1Max = PSNTrophyDivision.GOLD2.levelBase
            val gold2Max = PSNTrophyDivision.GOLD3.levelBase
            // Level 999 already counts as platinum
            val gold3Max = 999
            return when {
                level < bronze1Max -> PSNTrophyDivision.BRONZE1
                level < bronze2Max -> PSNTrophyDivision.BRONZE2
                level < bronze3Max -> PSNTrophyDivision.BRONZE3
                level < silver1Max -> PSNTrophyDivision.SILVER1
                level < silver2Max -> PSNTrophyDivision.SILVER2
                level < silver3Max -> PSNTrophyDivision.SILVER3
                level < gold1Max -> PSNTrophyDivision.GOLD1
                level < gold2Max -> PSNTrophyDivision.GOLD2
                level < gold3Max -> PSNTrophyDivision.GOLD3
                else -> PSNTrophyDivision.PLATINUM
            }
        }

        /**
         * Sums levels 1 up to levelBase - 1. BRONZE1 (base 1) has an empty range and gives 0.
         * BRONZE2 gives 99 × 60 = 5940, and BRONZE3 adds 100 × 90 for 14940.
         */
        fun totalPointsForDivision(division: PSNTrophyDivision): Int {
            val toLevel = division.levelBase
            var total = 0
            (1 ..< toLevel).forEach {
                total += pointsForLevel(it)
            }
            return total
        }

        /**
         * Points for one level, set per band of 100. Below 100 costs 60 and 100–199 costs 90. From
         * 200 the cost starts at 450 and rises by 450 each band, up to 3600 for 900 and above.
         */
        fun pointsForLevel(level: Int): Int {
            when {
                level < 100 -> { return 60 }
                level < 200 -> { return 90 }
                level < 300 -> { return 450 }
                level < 400 -> { return 900 }
                level < 500 -> { return 1350 }
                level < 600 -> { return 1800 }
                level < 700 -> { return 2250 }
                level < 800 -> { return 2700 }
                level < 900 -> { return 3150 }
                else -> { return 3600 }
            }
        }
    }
}
