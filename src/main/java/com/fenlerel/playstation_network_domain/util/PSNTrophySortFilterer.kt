/*
 * Filters a game's trophy list by trophy type, earned state, rarity and user tags, then groups the
 * remaining trophies and orders each group. The public sortTrophies narrows one list step by step,
 * each step finding the trophy's progress entry by trophyId in data.trophyProgress. It then hands
 * the result to PSNTrophyGrouper and sorts every group through the private overload. Progress
 * lookups are linear scans, repeated for each trophy in each step.
 */
package com.fenlerel.playstation_network_domain.util

import com.fenlerel.core_domain.domain.extensions.orFalse
import com.fenlerel.psn_domain.model.sort_filter.PSNEarnedType
import com.fenlerel.psn_domain.model.sort_filter.PSNRaritySortType
import com.fenlerel.psn_domain.model.sort_filter.PSNTrophiesSortFilterData
import com.fenlerel.psn_domain.model.sort_filter.PSNTrophySortType
import com.fenlerel.psn_domain.model.sort_filter.PSNTrophyTypeFilter
import com.fenlerel.psn_domain.model.trophy.PSNTrophies
import com.fenlerel.psn_domain.model.trophy.PSNTrophy
import com.fenlerel.psn_domain.model.trophy.PSNTrophyGroup
import com.fenlerel.psn_domain.model.trophy.PSNTrophyProgress
import com.fenlerel.sort_filter_domain.util.ListTagsFilterer
import com.fenlerel.tags_domain.model.UserListTag

object PSNTrophySortFilterer {
    fun sortTrophies(
        data: PSNTrophies,
        sortFilter: PSNTrophiesSortFilterData,
        tags: List<UserListTag>,
    ): List<Pair<PSNTrophyGroup, List<PSNTrophy>>> {
        // An empty type selection, or one containing ALL, keeps every trophy; otherwise a trophy
        // stays only if its type's filterType was chosen.
        var filteredTrophies = if (
            sortFilter.trophyFilterTypes.isEmpty()
            || sortFilter.trophyFilterTypes.contains(PSNTrophyTypeFilter.ALL)
        ) data.trophies
        else data.trophies.filter { trophy ->
            sortFilter.trophyFilterTypes.contains(trophy.trophyType.filterType)
        }

        when (sortFilter.earnedState) {
            PSNEarnedType.EARNED -> {
                filteredTrophies = filteredTrophies.filter { trophy ->
                    val progress = data.trophyProgress.find { it.trophyId == trophy.trophyId }
                    // A trophy with no progress entry fails this check and is dropped.
                    progress?.trophyEarned == true
                }
            }
            PSNEarnedType.NOT_EARNED -> {
                filteredTrophies = filteredTrophies.filter { trophy ->
                    val progress = data.trophyProgress.find { it.trophyId == trophy.trophyId }
                    progress?.trophyEarned.orFalse().not()
                }
            }
            PSNEarnedType.PROGRESS_MADE -> {
                filteredTrophies = filteredTrophies.filter { trophy ->
                    val progress = data.trophyProgress.find { it.trophyId == trophy.trophyId }
                    progress?.hasProgressStats == true
                }
            }
            else -> {}
        }

        // Selections without a concrete rarity are dropped here, so the filter runs only when at
        // least one real rarity is chosen and ALL is not. A trophy without a progress entry looks
        // up a null rarity, which never matches, so it is removed.
        val rarities = sortFilter.rarities.mapNotNull { it.rarity }
        if (rarities.isNotEmpty() && !sortFilter.rarities.contains(PSNRaritySortType.ALL)) {
            filteredTrophies = filteredTrophies.filter { trophy ->
                val progress = data.trophyProgress.find { it.trophyId == trophy.trophyId }
                rarities.contains(progress?.rarity)
            }
        }

        // The id is read from the unfiltered list, so it is still found after earlier steps
        // removed every trophy; with no non-blank id it falls back to an empty string.
        val gameId = data.trophies.firstOrNull { it.gameId.isNotBlank() }?.gameId ?: ""
        filteredTrophies = ListTagsFilterer.filter(
            filteredTrophies,
            tags,
            sortFilter.tags,
            gameId,
        )
        val groupedTrophies = PSNTrophyGrouper.sortTrophiesIntoGroups(
            filteredTrophies,
            data.groups,
        )
        // Sorting runs after grouping, so the chosen order applies within each group while the
        // group order from the grouper is kept.
        return groupedTrophies.map { Pair(
            first = it.first,
            second = sortTrophies(
                trophies = it.second,
                sortFilter = sortFilter,
                progress = data.trophyProgress,
            )
        )
    }
    }

    private fun sortTrophies(
        trophies: List<PSNTrophy>,
        sortFilter: PSNTrophiesSortFilterData,
        progress: List<PSNTrophyProgress>,
    ) = when (sortFilter.trophySortType) {
        PSNTrophySortType.STANDARD -> trophies.sortedBy { it.trophyId }
        // A trophy missing progress gets a rate of 100.0, so RARITY puts it last and COMMON puts
        // it first.
        PSNTrophySortType.RARITY -> trophies.sortedBy { earnedRate(it, progress) }
        PSNTrophySortType.COMMON -> trophies.sortedByDescending {  earnedRate(it, progress) }
        // Kotlin sorts null before any value, so trophies with no earned date come last under
        // EARNED_RECENT and first under EARNED_FIRST.
        PSNTrophySortType.EARNED_RECENT -> trophies.sortedByDescending { dateEarned(it, progress) }
        PSNTrophySortType.EARNED_FIRST -> trophies.sortedBy { dateEarned(it, progress) }
        PSNTrophySortType.ALPHABETICAL -> trophies.sortedBy { it.trophyName.lowercase() }
        // Null percentages sort last in this descending order.
        PSNTrophySortType.PROGRESS -> trophies.sortedByDescending {
            progress.find { p -> p.trophyId == it.trophyId }?.progressPercentage
        }
    }

    private fun earnedRate(trophy: PSNTrophy, progress: List<PSNTrophyProgress>) =
        progress.find { p -> p.trophyId == trophy.trophyId }?.earnedRate ?: 100.0

    private fun dateEarned(trophy: PSNTrophy, progress: List<PSNTrophyProgress>?) =
        progress?.find { p -> p.trophyId == trophy.trophyId }?.dateEarned
}
