/*
 * Represents the four trophy grades, converting between them and lowercase string keys and
 * supplying a title, a point value, a matching filter and an icon for each. value and key are
 * inverses for the four known keys. filterType maps onto PSNTrophyTypeFilter, whose type property
 * maps back.
 */
package com.valnonix.benjaminwordsworth.area_x.enums.psn

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import java.util.Locale

enum class PSNTrophyType
{
    PLATINUM,
    GOLD,
    SILVER,
    BRONZE;

    companion object
    {
        // Compares after lowercasing with the default locale, so "GOLD" and "Gold" both give GOLD.
        // Null, "bronze" and any unrecognised text all fall through to BRONZE.
        fun value(key: String?) : PSNTrophyType
        {
            return if (key != null)
            {
                when
                {
                    key.lowercase(Locale.getDefault()) == "platinum" -> PLATINUM
                    key.lowercase(Locale.getDefault()) == "gold" -> GOLD
                    key.lowercase(Locale.getDefault()) == "silver" -> SILVER
                    else -> BRONZE
                }
            }
            else BRONZE
        }
    }

    // These are the lowercase keys that value() accepts, so every entry survives a round trip.
    val key: String
        get() = when (this)
        {
            PLATINUM -> "platinum"
            GOLD     -> "gold"
            SILVER   -> "silver"
            BRONZE   -> "bronze"
        }

    val title: String
        get() = when (this)
        {
            PLATINUM -> AppContext.instance.getString(R.string.platinum)
            GOLD     -> AppContext.instance.getString(R.string.gold)
            SILVER   -> AppContext.instance.getString(R.string.silver)
            BRONZE   -> AppContext.instance.getString(R.string.bronze)
        }

    // Fixed points per grade: a platinum counts 300, which is twenty times a bronze's 15.
    val pointsValue: Int
        get() = when (this)
        {
            PLATINUM -> 300
            GOLD     -> 90
            SILVER   -> 30
            BRONZE   -> 15
        }

    val filterType: PSNTrophyTypeFilter
        get() = when (this)
        {
            PLATINUM -> PSNTrophyTypeFilter.PLATINUM
            GOLD     -> PSNTrophyTypeFilter.GOLD
            SILVER   -> PSNTrophyTypeFilter.SILVER
            BRONZE   -> PSNTrophyTypeFilter.BRONZE
        }

    // smallIcon selects the _small variant of each drawable; otherwise the full-size one is
    // returned.
    fun iconResourceId(smallIcon: Boolean): Int
    {
        return when (this)
        {
            PLATINUM -> if (!smallIcon) R.drawable.ic_psn_trophy_platinum else R.drawable.ic_psn_trophy_platinum_small
            GOLD     -> if (!smallIcon) R.drawable.ic_psn_trophy_gold else R.drawable.ic_psn_trophy_gold_small
            SILVER   -> if (!smallIcon) R.drawable.ic_psn_trophy_silver else R.drawable.ic_psn_trophy_silver_small
            BRONZE   -> if (!smallIcon) R.drawable.ic_psn_trophy_bronze else R.drawable.ic_psn_trophy_bronze_small
        }
    }
}
