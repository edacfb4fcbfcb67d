package com.fenlerel.playstation_network_domain.use_case.custom

import androidx.lifecycle.LiveData
import com.fenlerel.areax_user_domain.model.psn_list.PSNList
import com.fenlerel.areax_user_domain.repository.PSNListRepository

class ObserveListUseCase(
    private val psnListRepository: PSNListRepository
) {
    /**
     * Returns the repository's live list for one id unchanged; emissions are nullable, so
     * observers must handle a missing list.
     */
    operator fun invoke(listId: String): LiveData<PSNList?> = psnListRepository.listLive(listId)
}
