/*
 * Bundles the sort order, platform filter and optional tag filter applied to completed games.
 */
package com.fenlerel.areax_user_domain.model.completed

import com.fenlerel.game_domain.model.game.Platform
import com.fenlerel.tags_domain.model.sort_filter.TagsSortFilterData

data class CompletedGamesSortFilterData(
    val sortType: CompletedGamesSortType,
    val platforms: List<Platform>,
    val tags: TagsSortFilterData?
) {
    companion object {
        /**
         * The starting state is alphabetical order, only the ALL platform entry, and no tag
         * filter.
         */
        val default = CompletedGamesSortFilterData(
            sortType = CompletedGamesSortType.ALPHABETICAL,
            platforms = listOf(Platform.ALL),
            tags = null
        )
    }
}
