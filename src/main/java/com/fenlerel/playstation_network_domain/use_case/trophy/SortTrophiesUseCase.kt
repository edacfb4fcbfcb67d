/*
 * Wraps trophy sorting as an invokable use case: it hands a game's trophies, the chosen sort and
 * filter settings and the user's tags to PSNTrophySortFilterer, and returns its list of trophy
 * groups, each paired with its trophies, unchanged.
 */
package com.fenlerel.playstation_network_domain.use_case.trophy

import com.fenlerel.playstation_network_domain.util.PSNTrophySortFilterer
import com.fenlerel.psn_domain.model.sort_filter.PSNTrophiesSortFilterData
import com.fenlerel.psn_domain.model.trophy.PSNTrophies
import com.fenlerel.psn_domain.model.trophy.PSNTrophy
import com.fenlerel.psn_domain.model.trophy.PSNTrophyGroup
import com.fenlerel.tags_domain.model.UserListTag

class SortTrophiesUseCase() {

    operator fun invoke(  trophies: PSNTrophies,
                          sortFilterData: PSNTrophiesSortFilterData,
                          tags: List<UserListTag>
    ) : List<Pair<PSNTrophyGroup, List<PSNTrophy>>> {
        return PSNTrophySortFilterer.sortTrophies(trophies,sortFilterData, tags)
    }
}
