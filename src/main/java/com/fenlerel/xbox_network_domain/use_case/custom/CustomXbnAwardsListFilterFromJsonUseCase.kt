/*
 * Returns the award sort and filter data held for a custom list by delegating straight to the list
 * repository, adding nothing.
 */
package com.fenlerel.xbox_network_domain.use_case.custom

import com.fenlerel.areax_user_domain.model.xbn_list.XBNList
import com.fenlerel.areax_user_domain.repository.XBNListRepository
import com.fenlerel.xbn_domain.model.sort_filter.award.XBNAwardSortFilterData

class CustomXbnAwardsListFilterFromJsonUseCase(
    private val repository: XBNListRepository
) {
    operator fun invoke(list: XBNList): XBNAwardSortFilterData {
        return repository.xbnAwardsSortFilter(list)
    }
}
