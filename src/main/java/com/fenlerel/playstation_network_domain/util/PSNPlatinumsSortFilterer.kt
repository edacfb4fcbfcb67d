/*
 * Narrows a list of platinum trophies by platform, rarity and user tags, then orders it by the
 * chosen sort type. Each stage builds a new list from the previous one, so later stages only see
 * items that the earlier filters kept.
 */
package com.fenlerel.playstation_network_domain.util

import com.fenlerel.psn_domain.model.platinum.PSNPlatinum
import com.fenlerel.psn_domain.model.sort_filter.PSNPlatformSortType
import com.fenlerel.psn_domain.model.sort_filter.PSNPlatinumSortFilterData
import com.fenlerel.psn_domain.model.sort_filter.PSNPlatinumSortType
import com.fenlerel.psn_domain.model.sort_filter.PSNRaritySortType
import com.fenlerel.sort_filter_domain.util.ListTagsFilterer
import com.fenlerel.tags_domain.model.UserListTag

object PSNPlatinumsSortFilterer {
    fun sortPlatinums(
        platinums: List<PSNPlatinum>,
        sortFilter: PSNPlatinumSortFilterData,
        tags: List<UserListTag>
    ): List<PSNPlatinum> {
        var results = platinums
        val platformFilters = sortFilter.platforms.map { it.platform }
        // Platform filtering is skipped when nothing is selected or ALL is among the choices, so
        // an empty selection keeps every platform.
        if (sortFilter.platforms.isNotEmpty() && !sortFilter.platforms.contains(PSNPlatformSortType.ALL)) {
            results = results.filter { platformFilters.contains(it.platform) }
        }

        // Entries with a null rarity are dropped here. The emptiness check below looks at this
        // mapped list, so a selection made only of null rarities applies no rarity filter.
        val rarityFilters = sortFilter.rarities.mapNotNull { it.rarity }
        if (rarityFilters.isNotEmpty() && !sortFilter.rarities.contains(PSNRaritySortType.ALL)) {
            results = results.filter { rarityFilters.contains(it.rarity) }
        }

        results = ListTagsFilterer.filter(
            items = results,
            tags = tags,
            sortFilterData = sortFilter.tags,
            parentId = null
        )

        when (sortFilter.sortType) {
            PSNPlatinumSortType.ALPHABETICAL -> {
                // Kotlin's sortedBy puts null keys first, so platinums without a game or trophy
                // progress lead the ascending sorts and trail the descending ones. Items with
                // equal keys keep their filtered order.
                results = results.sortedBy { it.game?.name?.lowercase() }
            }
            PSNPlatinumSortType.RARITY -> {
                results = results.sortedBy { it.trophyProgress?.earnedRate }
            }
            PSNPlatinumSortType.COMMON -> {
                results = results.sortedByDescending { it.trophyProgress?.earnedRate }
            }
            PSNPlatinumSortType.EARNED_RECENT -> {
                results = results.sortedByDescending { it.trophyProgress?.dateEarned }
            }
            PSNPlatinumSortType.EARNED_FIRST -> {
                results = results.sortedBy { it.trophyProgress?.dateEarned }
            }
        }

        return results
    }
}
