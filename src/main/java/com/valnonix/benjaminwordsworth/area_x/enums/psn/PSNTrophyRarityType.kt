/*
 * Sorts a trophy into one of four rarity bands by the percentage of players who earned it, each
 * band with a title, an icon and bounds. The companion type function picks a band from the upper
 * bounds alone. lowerBound reuses the previous band's upperBound, so the bands meet without gaps.
 */
package com.valnonix.benjaminwordsworth.area_x.enums.psn

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext

enum class PSNTrophyRarityType
{
    ULTRA_RARE,
    VERY_RARE,
    RARE,
    COMMON;

    // Because each lower limit chains to the neighbouring upperBound, changing one band's upper
    // limit moves the next band's lower limit with it.
    val lowerBound: Double
        get() = when (this)
        {
            ULTRA_RARE -> 0.0
            VERY_RARE  -> ULTRA_RARE.upperBound
            RARE       -> VERY_RARE.upperBound
            COMMON     -> RARE.upperBound
        }

    // COMMON's limit of 101.0 sits above 100, so any percentage from 0 to 100 falls inside some
    // band.
    val upperBound: Double
        get() = when (this)
        {
            ULTRA_RARE -> 5.0
            VERY_RARE  -> 15.0
            RARE       -> 50.0
            COMMON     -> 101.0
        }

    val title: String
        get() = when (this)
        {
            ULTRA_RARE -> AppContext.instance.getString(R.string.psn_rarity_ultra)
            VERY_RARE  -> AppContext.instance.getString(R.string.psn_rarity_very)
            RARE       -> AppContext.instance.getString(R.string.psn_rarity_rare)
            COMMON     -> AppContext.instance.getString(R.string.psn_rarity_common)
        }

    // Appends to the title the percentage_2dp resource, formatted with the value and a literal "%"
    // argument.
    fun titleWithPercentage(percentage: Double): String
    {
        return this.title + " " + AppContext.instance.getString(R.string.percentage_2dp).format(percentage, "%")
    }

    val iconDrawable: Int
        get() = when (this)
        {
            ULTRA_RARE -> R.drawable.psn_rarity_ultra_rare
            VERY_RARE  -> R.drawable.psn_rarity_very_rare
            RARE       -> R.drawable.psn_rarity_rare
            COMMON     -> R.drawable.psn_rarity_common
        }

    companion object
    {
        // Upper bounds are inclusive: 5.0 gives ULTRA_RARE, 5.01 gives VERY_RARE and 60 gives
        // COMMON. A null percentage is treated as COMMON.
        fun type(percentage: Double?): PSNTrophyRarityType
        {
            return when
            {
                percentage == null                                       -> COMMON
                percentage <= ULTRA_RARE.upperBound                      -> ULTRA_RARE
                percentage <= VERY_RARE.upperBound                       -> VERY_RARE
                percentage <= RARE.upperBound                            -> RARE
                else                                                     -> COMMON
            }
        }
    }
}
