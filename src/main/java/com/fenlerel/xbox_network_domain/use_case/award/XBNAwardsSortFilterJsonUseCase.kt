/*
 * Turns award sort and filter data into a JSON string by delegating to the list repository, which
 * defines the format.
 */
package com.fenlerel.xbox_network_domain.use_case.award

import com.fenlerel.areax_user_domain.repository.XBNListRepository
import com.fenlerel.xbn_domain.model.sort_filter.award.XBNAwardSortFilterData

class XBNAwardsSortFilterJsonUseCase(
    private val xbnListRepository: XBNListRepository
) {
    operator fun invoke(data: XBNAwardSortFilterData): String = xbnListRepository.xbnAwardsSortFilterJson(filterData = data)
}
