/*
 * Saves chosen items into an existing custom list by fetching the logged-in user's id and passing
 * it, with the list id and items, to the list repository.
 */
package com.fenlerel.xbox_network_domain.use_case.custom

import com.fenlerel.areax_user_domain.model.xbn_list.XBNListItem
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.areax_user_domain.repository.XBNListRepository

class XBNAddCustomListItemsSaveUseCase(
    private val loggedInUserRepository: LoggedInUserRepository,
    private val listRepository: XBNListRepository
) {
    suspend operator fun invoke(
        listId: String,
        items: List<XBNListItem>
    ): Result<Any> {
        // The id is fetched on each call, before createItems, which needs it; the repository's
        // Result is returned as is.
        val userId = loggedInUserRepository.userId()
        return listRepository.createItems(listId, userId, items)
    }
}
