/*
 * Filters collected items by tags, then by platforms, keeps one entry per game id, and orders the
 * result by the chosen sort type. Tag filtering goes through ListTagsFilterer with no parent id.
 * The dedup by game id runs after the platform step, so it decides which platform's entry
 * represents a game.
 */
package com.fenlerel.profile_domain.util.collection

import com.fenlerel.areax_user_domain.model.collection.CollectedGameItem
import com.fenlerel.areax_user_domain.model.collection.CollectedGamesSortType
import com.fenlerel.areax_user_domain.model.collection.CollectionSortFilterData
import com.fenlerel.game_domain.model.game.Platform
import com.fenlerel.game_domain.util.GameReleaseDateUtil
import com.fenlerel.sort_filter_domain.util.ListTagsFilterer
import com.fenlerel.tags_domain.model.UserListTag

object CollectionSorter {

    fun sortCollection(
        collection: List<CollectedGameItem>,
        sortFilterData: CollectionSortFilterData,
        tags: List<UserListTag>
    ): List<CollectedGameItem> {
        val filteredTags = ListTagsFilterer.filter(
            items = collection,
            tags = tags,
            sortFilterData = sortFilterData.tags,
            parentId = null,
        )

        // An empty list or one containing ALL skips platform filtering. distinctBy keeps the first
        // entry per game id, so a game collected on several platforms appears once, as its
        // earliest entry in filteredTags.
        val platformsFiltered = if (sortFilterData.platforms.isEmpty() || sortFilterData.platforms.contains(Platform.ALL)) {
            filteredTags.distinctBy { it.game.id }
        } else {
            // Filtering before dedup means the kept entry for a game is always one on a selected
            // platform.
            filteredTags.filter {
                sortFilterData.platforms.contains(it.platform)
            }.distinctBy { it.game.id }
        }

        // As an expression over the enum, this when must cover every sort type, so adding a type
        // requires a new branch.
        val sorted = when(sortFilterData.sortType) {
            CollectedGamesSortType.ALPHABETICAL -> {
                // Lowercasing makes the order case-insensitive.
                platformsFiltered.sortedBy { it.game.name.lowercase() }
            }
            CollectedGamesSortType.COLLECTED_RECENT -> {
                platformsFiltered.sortedByDescending { it.collectedAt }
            }
            CollectedGamesSortType.COLLECTED_OLDEST -> {
                platformsFiltered.sortedBy { it.collectedAt }
            }

            // Release sorts use each entry's own platform when looking up its release date, so the
            // same game can sort differently per platform.
            CollectedGamesSortType.RELEASE_RECENT -> {
                platformsFiltered.sortedByDescending {
                    GameReleaseDateUtil.date(it.game, it.platform, false)
                }
            }
            CollectedGamesSortType.RELEASE_OLDEST -> {
                platformsFiltered.sortedBy {
                    GameReleaseDateUtil.date(it.game, it.platform, false)
                }
            }
        }

        return sorted
    }

}
