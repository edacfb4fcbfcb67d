/*
 * Bundles the chosen sort order, the platform filter and an optional tag filter for the
 * collected-games list.
 */
package com.fenlerel.areax_user_domain.model.collection

import com.fenlerel.game_domain.model.game.Platform
import com.fenlerel.tags_domain.model.sort_filter.TagsSortFilterData

data class CollectionSortFilterData(
    val sortType: CollectedGamesSortType,
    val platforms: List<Platform>,
    val tags: TagsSortFilterData?
) {
    companion object {
        /**
         * The starting state is alphabetical order, a list holding only Platform.ALL, and no tag
         * filter (null).
         */
        val default = CollectionSortFilterData(
            sortType = CollectedGamesSortType.ALPHABETICAL,
            platforms = listOf(Platform.ALL),
            tags = null
        )
    }
}
