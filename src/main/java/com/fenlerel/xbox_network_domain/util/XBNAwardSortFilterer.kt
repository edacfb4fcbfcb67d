/*
 * Applies a saved award sort/filter choice to a list of games or of emeralds and returns a new
 * ordered list. For games, tag filtering through ListTagsFilterer runs first, then the filter type
 * may narrow the result, and then the sort type orders it. For emeralds only the sort type is
 * applied, and the filter type and game tags are ignored. Both overloads sort by the same five
 * keys, so a new XBNAwardSortType entry has to be handled in both when expressions.
 */
package com.fenlerel.xbox_network_domain.util

import com.fenlerel.sort_filter_domain.util.ListTagsFilterer
import com.fenlerel.tags_domain.model.UserListTag
import com.fenlerel.xbn_domain.model.award.XBNEmerald
import com.fenlerel.xbn_domain.model.game.XBNGame
import com.fenlerel.xbn_domain.model.sort_filter.award.XBNAwardFilterType
import com.fenlerel.xbn_domain.model.sort_filter.award.XBNAwardSortFilterData
import com.fenlerel.xbn_domain.model.sort_filter.award.XBNAwardSortType

object XBNAwardSortFilterer {

    fun sortFilter(
        games: List<XBNGame>,
        sortFilter: XBNAwardSortFilterData,
        tags: List<UserListTag>
    ): List<XBNGame> {
        // The tag-filtered result is copied into a mutable list so that retainAll can drop
        // incomplete games in place. Only COMPLETIONS narrows it further; EMERALDS and ALL keep
        // every game that matched the tags.
        val filteredGames = ListTagsFilterer.filter(
            items = games,
            tags = tags,
            sortFilterData = sortFilter.gameTags,
            parentId = null
        ).toMutableList().apply {
            when (sortFilter.filterType) {
                XBNAwardFilterType.EMERALDS -> {}
                XBNAwardFilterType.ALL -> {}
                XBNAwardFilterType.COMPLETIONS -> {
                    retainAll { it.isCompleted() }
                }
            }
        }

        return when (sortFilter.sortType) {
            XBNAwardSortType.ALPHABETICAL -> {
                filteredGames.sortedBy { it.name.lowercase() }
            }
            XBNAwardSortType.RARITY -> {
                // A game without an emerald yields a null key. sortedBy puts nulls first and
                // sortedByDescending puts them last. Games with equal keys keep their filtered
                // order because these sorts are stable.
                filteredGames.sortedBy { it.emerald?.percentageEarned }
            }
            XBNAwardSortType.MOST_COMMON -> {
                filteredGames.sortedByDescending { it.emerald?.percentageEarned }
            }
            XBNAwardSortType.MOST_RECENT -> {
                filteredGames.sortedByDescending { it.emerald?.dateEarned }
            }
            XBNAwardSortType.EARLIEST -> {
                filteredGames.sortedBy { it.emerald?.dateEarned }
            }
        }
    }

    fun sortFilter(
        emeralds: List<XBNEmerald>,
        sortFilter: XBNAwardSortFilterData
    ): List<XBNEmerald> {
        return when (sortFilter.sortType) {
            XBNAwardSortType.ALPHABETICAL -> {
                emeralds.sortedBy { it.gameName.lowercase() }
            }
            XBNAwardSortType.RARITY -> {
                emeralds.sortedBy { it.percentageEarned }
            }
            XBNAwardSortType.MOST_COMMON -> {
                emeralds.sortedByDescending { it.percentageEarned }
            }
            XBNAwardSortType.MOST_RECENT -> {
                emeralds.sortedByDescending { it.dateEarned }
            }
            XBNAwardSortType.EARLIEST -> {
                emeralds.sortedBy { it.dateEarned }
            }
        }
    }

}
