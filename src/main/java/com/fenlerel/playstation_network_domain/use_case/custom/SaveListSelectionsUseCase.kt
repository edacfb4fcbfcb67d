/*
 * Brings the user's PSN lists into line with the lists the user has ticked for one item. It checks
 * the ticked list ids against the lists held by LoggedInUserRepository. From that it builds the
 * items to add and the items to remove. Both sets go to PSNListRepository in a single call, and
 * that call's Result is returned as is.
 */
package com.fenlerel.playstation_network_domain.use_case.custom

import com.fenlerel.areax_user_domain.model.psn_list.PSNListItem
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.areax_user_domain.repository.PSNListRepository
import com.fenlerel.playstation_network_domain.model.CustomListItemData

class SaveListSelectionsUseCase(
    private val loggedInUserRepository: LoggedInUserRepository,
    private val psnListRepository: PSNListRepository
) {

    suspend operator fun invoke(selectedLists: List<String>, itemData: CustomListItemData): Result<Any> {
        val (itemsToSave, itemsToDelete) = itemsToSaveAndDelete(selectedLists, itemData)

        return psnListRepository.createAndDeleteItems(
            itemsToCreate = itemsToSave,
            itemsToDelete = itemsToDelete,
            userId = loggedInUserRepository.userId()
        )
    }

    /**
     * Returns the items to create first and the items to delete second; lists that already match
     * the selection are left out.
     */
    private fun itemsToSaveAndDelete(selectedLists: List<String>, itemData: CustomListItemData): Pair<List<PSNListItem>, List<PSNListItem>> {
        // Get user stored list
        val userLists = loggedInUserRepository.user()?.psnLists ?: listOf()

        // Collect items to save and items to delete
        val itemsToSave = mutableListOf<PSNListItem>()
        val itemsToDelete = mutableListOf<PSNListItem>()

        // Only the user's own lists are walked, so selected ids that match none of them are
        // ignored, and with no user both results are empty.
        userLists.forEach { list ->
            val existingItem = list.items.firstOrNull { it.itemId == itemData.itemId }
            when {
                selectedLists.contains(list.id) && existingItem == null -> {
                    // The new item is appended at the end: a list holding 3 items gets position 3.
                    itemsToSave.add(
                        itemData.item(
                            listId = list.id,
                            position = list.items.size
                        )
                    )
                }
                // Deletes the stored item itself rather than a rebuilt one.
                !(selectedLists.contains(list.id)) && existingItem != null -> {
                    itemsToDelete.add(existingItem)
                }
                else -> {}
            }
        }
        return itemsToSave to itemsToDelete
    }

    private fun CustomListItemData.item(
        listId: String,
        position: Int
    ): PSNListItem =
        PSNListItem(
            "",
            userId = loggedInUserRepository.userId(),
            listId = listId,
            name = itemName,
            itemId = itemId,
            type = listType,
            iconUrl = iconUrl,
            detail = detail,
            position = position,
            itemType = itemType,
            "",
            0
        )
}
