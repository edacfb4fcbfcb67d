/*
 * Adds items to a list owned by the logged-in user. The user id is read at call time, and the
 * repository's result is returned as it is.
 */
package com.fenlerel.playstation_network_domain.use_case.custom

import com.fenlerel.areax_user_domain.model.psn_list.PSNListItem
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.areax_user_domain.repository.PSNListRepository

/**
 * Saves the given items to the logged-in user's list.
 */
class PSNAddCustomListItemsSaveUseCase(
    private val loggedInUserRepository: LoggedInUserRepository,
    private val listRepository: PSNListRepository
) {
    /**
     * The return type is inferred from createItems.
     */
    suspend operator fun invoke(listId: String, items: List<PSNListItem>) = listRepository.createItems(
        listId = listId,
        userId = loggedInUserRepository.userId(),
        items = items
    )
}
