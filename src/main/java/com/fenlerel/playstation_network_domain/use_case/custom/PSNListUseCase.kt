/*
 * Looks up a logged-in user's PSN list by id.
 */
package com.fenlerel.playstation_network_domain.use_case.custom

import com.fenlerel.areax_user_domain.model.psn_list.PSNList
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository

class PSNListUseCase(private val loggedInUserRepository: LoggedInUserRepository) {

    /**
     * With no logged-in user or no matching id, returns a default PSNList instead of null.
     */
    operator fun invoke(listId: String): PSNList =
        loggedInUserRepository
            .user()
            ?.psnLists
            ?.firstOrNull { it.id == listId }
            ?: PSNList()
}
