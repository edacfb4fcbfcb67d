/*
 * Turns a trophy cabinet sort and filter choice into a JSON string by passing it straight to
 * PSNListRepository, with no extra handling here.
 */
package com.fenlerel.playstation_network_domain.use_case.trophy_cabinet

import com.fenlerel.areax_user_domain.repository.PSNListRepository
import com.fenlerel.psn_domain.model.sort_filter.PSNTrophyCabinetSortFilterData

class PSNTrophyCabinetSortFilterJsonUseCase(
    private val psnListRepository: PSNListRepository
) {

    operator fun invoke(data: PSNTrophyCabinetSortFilterData): String {
        return psnListRepository.psnTrophySortFilterJson(data)
    }
}
