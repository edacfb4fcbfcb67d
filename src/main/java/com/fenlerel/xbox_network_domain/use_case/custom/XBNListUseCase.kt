/*
 * Looks up a list by id among the logged-in user's lists; with no user or no match, it returns a
 * default XBNList().
 */
package com.fenlerel.xbox_network_domain.use_case.custom

import com.fenlerel.areax_user_domain.model.xbn_list.XBNList
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository

class XBNListUseCase(
    private val loggedInUserRepository: LoggedInUserRepository
) {

    operator fun invoke(listId: String): XBNList {
        return loggedInUserRepository.user()?.xbnLists?.firstOrNull { it.id == listId } ?: XBNList()
    }
}
