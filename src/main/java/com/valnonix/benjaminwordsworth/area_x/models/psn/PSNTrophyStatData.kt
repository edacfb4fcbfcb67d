package com.valnonix.benjaminwordsworth.area_x.models.psn

import com.valnonix.benjaminwordsworth.area_x.enums.psn.PSNTrophyRarityType
import com.valnonix.benjaminwordsworth.area_x.enums.psn.PSNTrophyType
import com.valnonix.benjaminwordsworth.area_x.enums.psn.PSNTrophyTypeFilter

/* Structure for storing summary data on trophy rarity */
data class PSNTrophyStatData(
        // Rarity -> Type filter -> earned totals
        val rarityCounts: Map<PSNTrophyRarityType, Map<PSNTrophyTypeFilter, PSNTrophyEarnedTotals>>,
        // Year -> Type -> count
        val yearlyCounts: Map<Int, Map<PSNTrophyType, Int>>
)
