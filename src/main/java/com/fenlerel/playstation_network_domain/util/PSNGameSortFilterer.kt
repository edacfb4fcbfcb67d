/*
 * Filters and orders a user's PSN games in a fixed pipeline: tag filter first, then a
 * progress-percentage filter, then an ordering picked by the sort type, then a platform filter.
 * Each stage works on the single local list left by the stage before, so a game dropped early
 * never reaches later stages.
 */
package com.fenlerel.playstation_network_domain.util

import com.fenlerel.core_domain.domain.model.SliderOperator
import com.fenlerel.psn_domain.model.game.PSNGame
import com.fenlerel.psn_domain.model.sort_filter.PSNGameSortType
import com.fenlerel.psn_domain.model.sort_filter.PSNGamesSortFilterData
import com.fenlerel.psn_domain.model.sort_filter.PSNPlatformSortType
import com.fenlerel.sort_filter_domain.util.ListTagsFilterer
import com.fenlerel.tags_domain.model.UserListTag

object PSNGameSortFilterer {
    fun sortFilter(
        games: List<PSNGame>,
        sortFilter: PSNGamesSortFilterData,
        tags: List<UserListTag>
    ): List<PSNGame> {
        // Tags
        var sorted = ListTagsFilterer.filter(games, tags, sortFilter.tags, null)

        // Percentage Complete
        sorted = when(sortFilter.percentOperator) {
            // With percentComplete 50, GREATER_OR_EQUAL keeps games at 50 and 80, while EQUAL
            // keeps only those at exactly 50.
            SliderOperator.GREATER_OR_EQUAL -> {
                sorted.filter { it.userProgress.progress >= sortFilter.percentComplete }
            }

            SliderOperator.LESS_OR_EQUAL -> {
                sorted.filter { it.userProgress.progress <= sortFilter.percentComplete }
            }

            SliderOperator.EQUAL -> {
                sorted.filter { it.userProgress.progress == sortFilter.percentComplete }
            }
        }

        // Sort
        sorted = when(sortFilter.sortType) {
            PSNGameSortType.PERCENT_COMPLETE -> {
                sorted.sortedByDescending { it.userProgress.progress }
            }
            PSNGameSortType.TOTAL_TROPHIES -> {
                sorted.sortedByDescending { it.userProgress.totalTrophies }
            }
            PSNGameSortType.PLATINUMED -> {
                // This mode both filters and sorts: games without a platinum are dropped, and the
                // rest are ordered by progress from highest to lowest.
                sorted.filter { it.userProgress.platinum >= 1 }.sortedByDescending { it.userProgress.progress }
            }
            PSNGameSortType.TOTAL_GOLD -> {
                sorted.sortedByDescending { it.userProgress.gold }
            }
            PSNGameSortType.TOTAL_SILVER -> {
                sorted.sortedByDescending { it.userProgress.silver }
            }
            PSNGameSortType.TOTAL_BRONZE -> {
                sorted.sortedByDescending { it.userProgress.bronze }
            }
            PSNGameSortType.ALPHABETICAL -> {
                // Lowercasing makes the order ignore case, so "apex" comes before "Borderlands".
                sorted.sortedBy { it.name.lowercase() }
            }
            PSNGameSortType.PLAY_COUNT -> {
                // Kotlin treats a null key as the smallest value, so games without userDetails end
                // up last in descending sorts.
                sorted.sortedByDescending { it.userDetails?.playCount }
            }
            PSNGameSortType.PLAY_DURATION -> {
                sorted.sortedByDescending { it.userDetails?.durationInSeconds }
            }
            PSNGameSortType.FIRST_PLAYED -> {
                // This sort is ascending, so games without userDetails come first here.
                sorted.sortedBy { it.userDetails?.firstPlayedAt }
            }
            PSNGameSortType.RECENTLY_PLAYED -> {
                // A game with no play record falls back to lastUpdatedDateTime, which lets it
                // still be ranked among played games.
                sorted.sortedByDescending { it.userDetails?.lastPlayedAt ?: it.lastUpdatedDateTime }
            }
        }

        // Platform
        val platforms = sortFilter.platforms.map { it.platform }
        // When no platform is selected, or ALL is selected, this filter is skipped and every
        // platform passes. Filtering keeps the order set by the sort.
        sorted = if(sortFilter.platforms.isNotEmpty() && !sortFilter.platforms.contains(PSNPlatformSortType.ALL)) {
            sorted.filter { platforms.contains(it.platform) }
        } else sorted

        return sorted
    }
}
