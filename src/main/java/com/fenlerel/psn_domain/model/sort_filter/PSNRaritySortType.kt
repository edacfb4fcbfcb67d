/*
 * Defines the rarity filter choices, each with an integer code, a drawable, a title string and the
 * matching PSNTrophyRarity.
 */
package com.fenlerel.psn_domain.model.sort_filter

import com.fenlerel.psn_domain.R
import com.fenlerel.psn_domain.model.trophy.PSNTrophyRarity

enum class PSNRaritySortType(val value: Int) {
    /**
     * Codes start at 0 here, so each code equals the entry's ordinal.
     */
    ALL(0),
    COMMON(1),
    RARE(2),
    VERY_RARE(3),
    ULTRA_RARE(4),
    ;

    val icon: Int
        get() = when(this) {
            ALL -> R.drawable.psn_rarity_all
            ULTRA_RARE -> R.drawable.psn_rarity_ultra_rare
            VERY_RARE -> R.drawable.psn_rarity_very_rare
            RARE -> R.drawable.psn_rarity_rare
            COMMON -> R.drawable.psn_rarity_common
        }

    val title: Int
        get() = when(this) {
            ALL -> R.string.all
            ULTRA_RARE -> R.string.ultra_rare
            VERY_RARE -> R.string.very_rare
            RARE -> R.string.rare
            COMMON -> R.string.common
        }

    val rarity: PSNTrophyRarity?
        get() = when(this) {
            // ALL has no single rarity, so callers get null for it.
            ALL -> null
            ULTRA_RARE -> PSNTrophyRarity.ULTRA_RARE
            VERY_RARE -> PSNTrophyRarity.VERY_RARE
            RARE -> PSNTrophyRarity.RARE
            COMMON -> PSNTrophyRarity.COMMON
        }

    companion object {
        fun type(value: Int?): PSNRaritySortType? {
            // Lookup has no fallback: type(0) gives ALL, while type(5) and type(null) give null,
            // unlike PSNPlatinumSortType.type.
            return PSNRaritySortType.entries.firstOrNull { it.value == value }
        }
    }
}
