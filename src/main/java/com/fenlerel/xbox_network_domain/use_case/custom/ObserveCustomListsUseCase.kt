/*
 * Exposes the repository's live collection of lists, mapped so that a null emission becomes an
 * empty list and null entries are dropped.
 */
package com.fenlerel.xbox_network_domain.use_case.custom

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.fenlerel.areax_user_domain.model.xbn_list.XBNList
import com.fenlerel.areax_user_domain.repository.XBNListRepository

class ObserveCustomListsUseCase(
    private val listRepository: XBNListRepository,
) {
    operator fun invoke(): LiveData<List<XBNList>> {
        return listRepository.listsLive().map { it.orEmpty().filterNotNull() }
    }
}
