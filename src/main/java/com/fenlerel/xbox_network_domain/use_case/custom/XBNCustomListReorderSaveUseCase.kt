/*
 * Saves a new order for a custom list's items by comparing each item's index in the given list
 * with the stored position of the same item in the logged-in user's copy of that list.
 */
package com.fenlerel.xbox_network_domain.use_case.custom

import com.fenlerel.areax_user_domain.model.xbn_list.XBNListItem
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.areax_user_domain.repository.XBNListRepository

class XBNCustomListReorderSaveUseCase(
    private val repository: XBNListRepository,
    private val loggedInUserRepository: LoggedInUserRepository
) {

    suspend operator fun invoke(items: List<XBNListItem>, listId: String): Result<Any> {
        // With no logged-in user or no list of that id, this returns success without calling the
        // repository.
        val list = loggedInUserRepository.user()?.xbnLists?.firstOrNull { it.id == listId } ?: return Result.success("")

        val reorderedItems = mutableListOf<XBNListItem>()

        // Only items whose stored position differs from their new index are sent
        items.forEachIndexed { index, it ->
            val currentItem = list.items.firstOrNull { listItem -> listItem.id == it.id}
            if (currentItem != null && currentItem.position != index) {
                // Writes the new index into the caller's own item object.
                it.position = index
                reorderedItems.add(it)
            }
        }

        return repository.reorderItems(reorderedItems, loggedInUserRepository.userId())
    }
}
