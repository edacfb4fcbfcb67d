/*
 * Applies saved game settings to a game list in a fixed sequence: the tag filter, then the
 * percent-complete filter, then the gamerscore filter, then one sort. Each slider filter compares
 * a game's value against a threshold using the chosen operator. Each step works on the previous
 * step's output, so the sort sees only games that passed all three filters.
 */
package com.fenlerel.xbox_network_domain.util

import com.fenlerel.core_domain.domain.extensions.orZero
import com.fenlerel.core_domain.domain.model.SliderOperator
import com.fenlerel.sort_filter_domain.util.ListTagsFilterer
import com.fenlerel.tags_domain.model.UserListTag
import com.fenlerel.xbn_domain.model.game.XBNGame
import com.fenlerel.xbn_domain.model.sort_filter.XBNGameSortFilterData
import com.fenlerel.xbn_domain.model.sort_filter.XBNGameSortType

object XBNGameSortFilterer {
    fun sortFilter(
        games: List<XBNGame>,
        data: XBNGameSortFilterData,
        tags: List<UserListTag>
    ): List<XBNGame> {
        var filteredList = games
        filteredList = ListTagsFilterer.filter(filteredList, tags, data.tags, null)

        // Filter Percent Complete
        filteredList = when(data.percentOperator) {
            // For a game with no userProgress, the ?. chain yields null, which goes through orZero
            // before the comparison, and EQUAL keeps only exact matches.
            SliderOperator.GREATER_OR_EQUAL -> {
                filteredList.filter {
                    (it.userProgress?.progress).orZero() >= data.percentComplete
                }
            }
            SliderOperator.LESS_OR_EQUAL -> {
                filteredList.filter {
                    (it.userProgress?.progress).orZero() <= data.percentComplete
                }
            }
            SliderOperator.EQUAL -> {
                filteredList.filter {
                    (it.userProgress?.progress).orZero() == data.percentComplete
                }
            }
        }

        // Filter Gamerscore
        filteredList = when(data.gamerscoreOperator) {
            // The same three operators apply here to currentGamerScore against gamerscoreComplete:
            // with GREATER_OR_EQUAL and 100, a game at 100 stays and one at 99 is dropped.
            SliderOperator.GREATER_OR_EQUAL -> {
                filteredList.filter {
                    (it.userProgress?.currentGamerScore).orZero() >= data.gamerscoreComplete
                }
            }
            SliderOperator.LESS_OR_EQUAL -> {
                filteredList.filter {
                    (it.userProgress?.currentGamerScore).orZero() <= data.gamerscoreComplete
                }
            }
            SliderOperator.EQUAL -> {
                filteredList.filter {
                    (it.userProgress?.currentGamerScore).orZero() == data.gamerscoreComplete
                }
            }
        }

        // Sort
        when(data.sortType) {
            XBNGameSortType.GAMERSCORE -> {
                filteredList = filteredList.sortedByDescending{ (it.userProgress?.currentGamerScore).orZero() }
            }
            XBNGameSortType.TOTAL_ACHIEVEMENTS -> {
                filteredList = filteredList.sortedByDescending{ (it.userProgress?.currentAchievements).orZero() }
            }
            XBNGameSortType.PERCENT_COMPLETE -> {
                filteredList = filteredList.sortedByDescending{ (it.userProgress?.progress).orZero() }
            }
            XBNGameSortType.ALPHABETICAL -> {
                filteredList = filteredList.sortedBy{ it.name.lowercase() }
            }
            XBNGameSortType.DATE_PLAYED -> {
                // dateLastPlayed may be null, and Kotlin's descending order places null values
                // after all dated games, so games without a date end up last.
                filteredList = filteredList.sortedByDescending{ it.userProgress?.dateLastPlayed }
            }
        }

        return filteredList
    }
}
