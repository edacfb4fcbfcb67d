/*
 * Sort/filter settings for the Steam games list, whose default sets tags to null.
 */
package com.fenlerel.steam_domain.model.sort_filter

import com.fenlerel.tags_domain.model.sort_filter.TagsSortFilterData

data class SteamGamesSortFilterData(
    val tags: TagsSortFilterData?,
) {

    companion object {
        val default = SteamGamesSortFilterData(
            tags = null
        )
    }
}
