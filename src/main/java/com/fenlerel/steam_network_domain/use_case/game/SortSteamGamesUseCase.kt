/*
 * Sorts and filters a games list by passing it, the sort/filter settings and the user's tags to
 * SteamGamesSortFilterer.
 */
package com.fenlerel.steam_network_domain.use_case.game

import com.fenlerel.steam_domain.model.SteamGame
import com.fenlerel.steam_domain.model.sort_filter.SteamGamesSortFilterData
import com.fenlerel.steam_network_domain.util.SteamGamesSortFilterer
import com.fenlerel.tags_domain.model.UserListTag

class SortSteamGamesUseCase {

    operator fun invoke(
        games: List<SteamGame>,
        sortFilterData: SteamGamesSortFilterData,
        tags: List<UserListTag>
    ): List<SteamGame> {
        // The class holds no state of its own, so one instance can serve every caller.
        return SteamGamesSortFilterer.sortFilter(
            games = games,
            sortFilter = sortFilterData,
            tags = tags
        )
    }
}
