/*
 * Sort and filter settings for the backlog: a selected platform plus optional tag settings.
 */
package com.fenlerel.areax_user_domain.model.backlog

import com.fenlerel.game_domain.model.game.Platform
import com.fenlerel.tags_domain.model.sort_filter.TagsSortFilterData

data class BacklogSortFilterData(
    val platform: Platform,
    val tags: TagsSortFilterData?,
) {
    companion object {
        /**
         * The starting state uses Platform.ALL and has no tag settings.
         */
        val default = BacklogSortFilterData(
            platform = Platform.ALL,
            tags = null
        )
    }
}
