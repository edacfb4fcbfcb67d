/*
 * Trophy statistics: earned and unearned totals for each rarity and trophy type, plus duration
 * counts as pairs of longs.
 */
package com.fenlerel.psn_domain.model.profile

import com.fenlerel.psn_domain.model.sort_filter.PSNTrophyTypeFilter
import com.fenlerel.psn_domain.model.trophy.PSNTrophyRarity

data class PSNTrophyStatData(
    val rarityCounts: Map<PSNTrophyRarity, Map<PSNTrophyTypeFilter, PSNTrophyEarnedTotals>>,
    val durationCounts: List<Pair<Long, Long>>
)
