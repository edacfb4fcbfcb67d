/*
 * Exposes the repository's live lists, turning a null emission into an empty list so observers
 * never receive null.
 */
package com.fenlerel.playstation_network_domain.use_case.custom

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.fenlerel.areax_user_domain.model.psn_list.PSNList
import com.fenlerel.areax_user_domain.repository.PSNListRepository

class ObserveCustomListsUseCase(
    private val listRepository: PSNListRepository
) {
    operator fun invoke(): LiveData<List<PSNList>> = listRepository.listsLive().map { it.orEmpty() }
}
