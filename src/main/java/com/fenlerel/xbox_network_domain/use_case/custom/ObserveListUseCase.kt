/*
 * Hands back the repository's live data for one list id unchanged; the emitted value may be null.
 */
package com.fenlerel.xbox_network_domain.use_case.custom

import androidx.lifecycle.LiveData
import com.fenlerel.areax_user_domain.model.xbn_list.XBNList
import com.fenlerel.areax_user_domain.repository.XBNListRepository

class ObserveListUseCase(
    private val xbnListRepository: XBNListRepository
) {

    operator fun invoke(listId: String): LiveData<XBNList?> = xbnListRepository.listLive(listId)

}
