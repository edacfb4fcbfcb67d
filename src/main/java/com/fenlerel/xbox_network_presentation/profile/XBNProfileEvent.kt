/*
 * Lists the actions the profile screen sends to its view model: logging in, opening either
 * duration sort/filter sheet, passing back a sheet's result, and closing both sheets.
 */
package com.fenlerel.xbox_network_presentation.profile

import com.fenlerel.sort_filter_domain.model.SortFilterResult

sealed class XBNProfileEvent {

    data object OnLogin : XBNProfileEvent()

    // Filter gamerscore durations
    data object OnFilterGamerscoreDurations : XBNProfileEvent()
    data class OnGamerscoreDurationsFilterResult(val result: SortFilterResult) : XBNProfileEvent()
    // Filter achievements durations
    data object OnFilterAchievementsDurations : XBNProfileEvent()
    data class OnAchievementsDurationsFilterResult(val result: SortFilterResult) : XBNProfileEvent()

    data object OnDismissSortFilter : XBNProfileEvent()
}
