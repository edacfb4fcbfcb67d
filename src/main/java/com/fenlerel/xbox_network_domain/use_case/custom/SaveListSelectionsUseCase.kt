/*
 * Applies the user's list choices for one item. It compares the chosen list ids against the
 * logged-in user's lists, gathers new items for lists that should now hold the item and existing
 * items for lists that no longer should, and sends both sets to the repository in a single call
 * under the user's id. Lists that already match the choice produce no change.
 */
package com.fenlerel.xbox_network_domain.use_case.custom

import com.fenlerel.areax_user_domain.model.xbn_list.XBNListItem
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.areax_user_domain.repository.XBNListRepository
import com.fenlerel.xbox_network_domain.model.custom.CustomListItemData

class SaveListSelectionsUseCase(
    private val loggedInUserRepository: LoggedInUserRepository,
    private val xbnListRepository: XBNListRepository,
) {
    suspend operator fun invoke(
        selectedLists: List<String>,
        itemData: CustomListItemData
    ): Result<Any> {
        val (itemsToSave, itemsToDelete) = itemsToSaveAndDelete(selectedLists, itemData)
        return xbnListRepository.createAndDeleteItems(
            itemsToSave,
            itemsToDelete,
            loggedInUserRepository.userId()
        )
    }

    private fun itemsToSaveAndDelete(
        selectedListIds: List<String>,
        item: CustomListItemData
    ): Pair<List<XBNListItem>, List<XBNListItem>> {
        // Only the user's own lists are walked, so chosen ids not among them are ignored; with no
        // user both result lists are empty.
        val lists = loggedInUserRepository.user()?.xbnLists ?: emptyList()
        val itemsToSave = mutableListOf<XBNListItem>()
        val itemsToDelete = mutableListOf<XBNListItem>()

        lists.forEach { list ->
            val listItem = list.items.firstOrNull { it.itemId == item.itemId }
            val isSelectedForList = selectedListIds.contains(list.id)
            // E.g. chosen [A] with the item currently only in B: A gets a new item to save and B's
            // item is queued for deletion.
            if (isSelectedForList && listItem == null) {
                itemsToSave.add(
                    item(
                        item = item,
                        listId = list.id,
                        listCount = list.items.size
                    )
                )
            } else if (!isSelectedForList && listItem != null) {
                itemsToDelete.add(listItem)
            }
        }

        return itemsToSave to itemsToDelete
    }

    private fun item(
        item: CustomListItemData,
        listId: String,
        listCount: Int
    ): XBNListItem {
        return XBNListItem(
            id = "",
            userId = loggedInUserRepository.userId(),
            listId = listId,
            itemId = item.itemId,
            name = item.itemName,
            type = item.listType,
            iconUrl = item.iconUrl,
            detail = item.detail,
            position = listCount,
            itemType = item.itemType,
            gameId = "",
            achievementId = 0
        )
    }
}
