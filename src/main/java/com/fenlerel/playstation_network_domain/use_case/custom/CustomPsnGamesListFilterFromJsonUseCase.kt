package com.fenlerel.playstation_network_domain.use_case.custom

import com.fenlerel.areax_user_domain.model.psn_list.PSNList
import com.fenlerel.areax_user_domain.repository.PSNListRepository
import com.fenlerel.psn_domain.model.sort_filter.PSNGamesSortFilterData

/**
 * Reads the games sort and filter data saved with the list.
 */
class CustomPsnGamesListFilterFromJsonUseCase(
    private val repository: PSNListRepository
) {
    /**
     * Passes the list straight to the repository. No defaults or checks are applied here.
     */
    operator fun invoke(
        list: PSNList
    ): PSNGamesSortFilterData = repository.psnGamesSortFilter(list = list)
}
