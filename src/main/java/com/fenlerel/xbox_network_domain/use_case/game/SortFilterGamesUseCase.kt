/*
 * Applies a chosen sort/filter setup and the user's tags to a list of games by handing all three
 * to XBNGameSortFilterer. Keeps no state of its own.
 */
package com.fenlerel.xbox_network_domain.use_case.game

import com.fenlerel.tags_domain.model.UserListTag
import com.fenlerel.xbn_domain.model.game.XBNGame
import com.fenlerel.xbn_domain.model.sort_filter.XBNGameSortFilterData
import com.fenlerel.xbox_network_domain.util.XBNGameSortFilterer

class SortFilterGamesUseCase {

    operator fun invoke(
        games: List<XBNGame>,
        sortFilter: XBNGameSortFilterData,
        tags: List<UserListTag>
    ): List<XBNGame> {
        // The games, the settings and the tags are passed through unchanged.
        return XBNGameSortFilterer.sortFilter(games, sortFilter, tags)
    }

}
