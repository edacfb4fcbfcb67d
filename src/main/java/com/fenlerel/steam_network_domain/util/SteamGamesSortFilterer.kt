/*
 * Filters a list of Steam games by the tag selection in the sort/filter data, passing that
 * selection and the user's tag list to ListTagsFilterer.
 */
package com.fenlerel.steam_network_domain.util

import com.fenlerel.sort_filter_domain.util.ListTagsFilterer
import com.fenlerel.steam_domain.model.SteamGame
import com.fenlerel.steam_domain.model.sort_filter.SteamGamesSortFilterData
import com.fenlerel.tags_domain.model.UserListTag

object SteamGamesSortFilterer {
    fun sortFilter(
        games: List<SteamGame>,
        sortFilter: SteamGamesSortFilterData,
        tags: List<UserListTag>
    ): List<SteamGame> {
        return ListTagsFilterer.filter(games, tags, sortFilter.tags, "")
    }
}
