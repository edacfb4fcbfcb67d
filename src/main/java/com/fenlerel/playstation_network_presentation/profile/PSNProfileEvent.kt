/*
 * Defines the actions the profile screen sends to its view model. The no-argument objects open,
 * dismiss or trigger things, and the data classes carry the user's picked division, rarity trophy
 * type or sort-filter result.
 */
package com.fenlerel.playstation_network_presentation.profile

import com.fenlerel.psn_domain.model.sort_filter.PSNTrophyTypeFilter
import com.fenlerel.psn_domain.model.user.PSNTrophyDivision
import com.fenlerel.sort_filter_domain.model.SortFilterResult

/**
 * The view model's onEvent dispatches on this sealed hierarchy with an exhaustive when, so adding
 * a subclass needs a matching branch there.
 */
sealed class PSNProfileEvent {
    data object OnFilterTrophyDivision: PSNProfileEvent()
    data object OnFilterTrophyRarity: PSNProfileEvent()
    data object OnSortTrophyDurations: PSNProfileEvent()
    data class OnRarityTrophyTypeSelected(
        val trophyTypeFilter: PSNTrophyTypeFilter
    ): PSNProfileEvent()
    data class OnTrophyDivisionSelected(val division: PSNTrophyDivision): PSNProfileEvent()
    data class OnTrophyDurationSortFilterResult(val result: SortFilterResult): PSNProfileEvent()
    data object OnDismissSortFilter: PSNProfileEvent()
    data object OnLogin: PSNProfileEvent()
}
