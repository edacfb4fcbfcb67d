/*
 * Turns a games sort/filter selection into a JSON string by handing it to the list repository's
 * psnGamesSortFilterJson.
 */
package com.fenlerel.playstation_network_domain.use_case.game

import com.fenlerel.areax_user_domain.repository.PSNListRepository
import com.fenlerel.psn_domain.model.sort_filter.PSNGamesSortFilterData

class PSNGamesSortFilterJsonUseCase(
    private val psnListRepository: PSNListRepository
) {
    operator fun invoke(data: PSNGamesSortFilterData): String = psnListRepository.psnGamesSortFilterJson(data)
}
