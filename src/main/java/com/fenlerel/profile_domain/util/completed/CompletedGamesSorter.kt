/*
 * Filters completed games by tags, then by platform, then removes repeated games and orders what
 * remains by the chosen sort type. The platform step is skipped when no platforms are set or ALL
 * is set. When a game was completed on several platforms, only its first surviving entry is kept.
 * The release-date sorts use that entry's platform.
 */
package com.fenlerel.profile_domain.util.completed

import com.fenlerel.areax_user_domain.model.completed.CompletedGameItem
import com.fenlerel.areax_user_domain.model.completed.CompletedGamesSortFilterData
import com.fenlerel.areax_user_domain.model.completed.CompletedGamesSortType
import com.fenlerel.game_domain.model.game.Platform
import com.fenlerel.game_domain.util.GameReleaseDateUtil
import com.fenlerel.sort_filter_domain.util.ListTagsFilterer
import com.fenlerel.tags_domain.model.UserListTag

object CompletedGamesSorter {
    fun sortCompletedGames(
        completedGames: List<CompletedGameItem>,
        sortFilterData: CompletedGamesSortFilterData,
        tags: List<UserListTag>,
    ): List<CompletedGameItem> {
        val filteredForTags = ListTagsFilterer.filter(completedGames, tags, sortFilterData.tags, null)
        // An empty list or ALL means no platform filtering, the same convention the sheet provider
        // uses.
        val filteredForPlatform = if (sortFilterData.platforms.isNotEmpty() && !sortFilterData.platforms.contains(Platform.ALL)) {
            filteredForTags.filter { sortFilterData.platforms.contains(it.platform) }
        } else filteredForTags
        // Keeps the first item for each game id, so later entries for the same game on other
        // platforms are dropped before sorting.
        val distinct = filteredForPlatform.distinctBy { it.game.id }
        return when (sortFilterData.sortType) {
            CompletedGamesSortType.ALPHABETICAL -> {
                // A to Z
                distinct.sortedBy { it.game.name.lowercase() }
            }

            CompletedGamesSortType.COMPLETED_RECENT -> {
                // Completed: Recent To Oldest
                distinct.sortedByDescending { it.completedAt }
            }

            CompletedGamesSortType.COMPLETED_OLDEST -> {
                // Completed: Oldest To Recent
                distinct.sortedBy { it.completedAt }
            }

            CompletedGamesSortType.RELEASE_RECENT -> {
                // Released: Recent To Oldest
                distinct.sortedByDescending { GameReleaseDateUtil.date(it.game, it.platform, false) }
            }

            CompletedGamesSortType.RELEASE_OLDEST -> {
                // Released: Oldest To Recent
                distinct.sortedBy { GameReleaseDateUtil.date(it.game, it.platform, false) }
            }
        }
    }
}
