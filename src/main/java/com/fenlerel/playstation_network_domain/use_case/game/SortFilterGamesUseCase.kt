/*
 * Sorts and filters a list of PSN games using the chosen sort/filter data and the user's list
 * tags, and hands all of the work to PSNGameSortFilterer.
 */
package com.fenlerel.playstation_network_domain.use_case.game

import com.fenlerel.playstation_network_domain.util.PSNGameSortFilterer
import com.fenlerel.psn_domain.model.game.PSNGame
import com.fenlerel.psn_domain.model.sort_filter.PSNGamesSortFilterData
import com.fenlerel.tags_domain.model.UserListTag

/**
 * Holds no state, so one instance can serve every call.
 */
class SortFilterGamesUseCase {
    operator fun invoke(
        games: List<PSNGame>,
        sortFilter: PSNGamesSortFilterData,
        tags: List<UserListTag>
    ): List<PSNGame> {
        return PSNGameSortFilterer.sortFilter(
            games = games,
            sortFilter = sortFilter,
            tags = tags
        )
    }
}
