/*
 * Maps a trophy level to one of ten divisions in bands of 100 levels, and maps a division back to
 * its first level through levelBase. The companion functions do the arithmetic: division picks the
 * band for a level, pointsForLevel gives a per-level amount, and totalPointsForDivision sums those
 * amounts over every level below a division's base. The instance members supply the title, the
 * icon and the following division in declaration order.
 */
package com.valnonix.benjaminwordsworth.area_x.enums.psn

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext

/**
 * value matches each entry's declaration position, from 0 for BRONZE1 to 9 for PLATINUM.
 */
enum class PSNTrophyDivision(val value: Int)
{
    BRONZE1(0),
    BRONZE2(1),
    BRONZE3(2),
    SILVER1(3),
    SILVER2(4),
    SILVER3(5),
    GOLD1(6),
    GOLD2(7),
    GOLD3(8),
    PLATINUM(9);

    companion object
    {
        // Upper limits are exclusive and checked in order, so 350 gives SILVER1, and anything up
        // to 99, including zero or negatives, gives BRONZE1. GOLD3 runs from 800 to 998 and
        // PLATINUM starts at 999, which matches levelBase.
        fun division(level: Int): PSNTrophyDivision
        {
            return when
            {
                level < 100 -> BRONZE1
                level < 200 -> BRONZE2
                level < 300 -> BRONZE3
                level < 400 -> SILVER1
                level < 500 -> SILVER2
                level < 600 -> SILVER3
                level < 700 -> GOLD1
                level < 800 -> GOLD2
                level < 999 -> GOLD3
                else        -> PLATINUM
            }
        }

        // Adds pointsForLevel for levels 1 through levelBase - 1. BRONZE1 gives an empty range and
        // so 0, BRONZE2 gives 99 x 60 = 5940, and BRONZE3 adds 100 x 90 to reach 14940.
        fun totalPointsForDivision(division: PSNTrophyDivision): Int
        {
            var totalPoints = 0
            val divisionLevel = division.levelBase - 1

            // Sum of all levels below the division's base level
            val level = (1..divisionLevel).toList()
            level.forEach { totalPoints += pointsForLevel(it) }

            return totalPoints
        }

        // These bands split at 900, while division splits at 999, so levels 900 to 998 count 3600
        // even though they stay in GOLD3.
        fun pointsForLevel(level: Int): Int
        {
            return when
            {
                level < 100 -> 60
                level < 200 -> 90
                level < 300 -> 450
                level < 400 -> 900
                level < 500 -> 1350
                level < 600 -> 1800
                level < 700 -> 2250
                level < 800 -> 2700
                level < 900 -> 3150
                else        -> 3600
            }
        }
    }

    val title: String
        get() =
            when (this)
            {
                BRONZE1  -> AppContext.instance.getString(R.string.psn_div_bronze1)
                BRONZE2  -> AppContext.instance.getString(R.string.psn_div_bronze2)
                BRONZE3  -> AppContext.instance.getString(R.string.psn_div_bronze3)
                SILVER1  -> AppContext.instance.getString(R.string.psn_div_silver1)
                SILVER2  -> AppContext.instance.getString(R.string.psn_div_silver2)
                SILVER3  -> AppContext.instance.getString(R.string.psn_div_silver3)
                GOLD1    -> AppContext.instance.getString(R.string.psn_div_gold1)
                GOLD2    -> AppContext.instance.getString(R.string.psn_div_gold2)
                GOLD3    -> AppContext.instance.getString(R.string.psn_div_gold3)
                PLATINUM -> AppContext.instance.getString(R.string.psn_div_platinum)
            }

    /**
     * BRONZE1 starts at 1 rather than 0, which keeps the summing range in totalPointsForDivision
     * empty for it.
     */
    val levelBase: Int
        get() = when (this)
        {
            BRONZE1  -> 1
            BRONZE2  -> 100
            BRONZE3  -> 200
            SILVER1  -> 300
            SILVER2  -> 400
            SILVER3  -> 500
            GOLD1    -> 600
            GOLD2    -> 700
            GOLD3    -> 800
            PLATINUM -> 999
        }

    /**
     * Scans values() for this entry and returns the one after it, so declaration order defines the
     * progression; PLATINUM is last and yields null.
     */
    fun getNextDivision(): PSNTrophyDivision?
    {
        var index = 0

        while (index < values().size)
        {
            if (values()[index] == this && index < values().size - 1)
                return values()[index+1]

            index += 1
        }

        return null
    }

    fun iconResourceId(): Int
    {
        return when (this)
        {
            BRONZE1  -> R.drawable.tg_bronze1
            BRONZE2  -> R.drawable.tg_bronze2
            BRONZE3  -> R.drawable.tg_bronze3
            SILVER1  -> R.drawable.tg_silver1
            SILVER2  -> R.drawable.tg_silver2
            SILVER3  -> R.drawable.tg_silver3
            GOLD1    -> R.drawable.tg_gold1
            GOLD2    -> R.drawable.tg_gold2
            GOLD3    -> R.drawable.tg_gold3
            PLATINUM -> R.drawable.tg_platinum
        }
    }
}
