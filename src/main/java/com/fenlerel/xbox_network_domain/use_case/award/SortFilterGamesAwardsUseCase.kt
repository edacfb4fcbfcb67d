/*
 * Sorts and filters games for the awards views by delegating to the shared award sort-filter
 * helper.
 */
package com.fenlerel.xbox_network_domain.use_case.award

import com.fenlerel.tags_domain.model.UserListTag
import com.fenlerel.xbn_domain.model.game.XBNGame
import com.fenlerel.xbn_domain.model.sort_filter.award.XBNAwardSortFilterData
import com.fenlerel.xbox_network_domain.util.XBNAwardSortFilterer

class SortFilterGamesAwardsUseCase {
    operator fun invoke(
        games: List<XBNGame>,
        sortFilter: XBNAwardSortFilterData,
        tags: List<UserListTag>
    ): List<XBNGame> {
        // Tags are passed alongside games so the helper can use the user's list tags when
        // filtering; the emerald variant takes none.
        return XBNAwardSortFilterer.sortFilter(
            games = games,
            sortFilter = sortFilter,
            tags = tags
        )
    }
}
