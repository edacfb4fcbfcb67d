/*
 * Saves a reordered custom list by comparing each item's new index with the position stored on the
 * logged-in user's copy of that list. Only the moved items are sent to the repository.
 */
package com.fenlerel.playstation_network_domain.use_case.custom

import com.fenlerel.areax_user_domain.model.psn_list.PSNListItem
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.areax_user_domain.repository.PSNListRepository

class PSNCustomListReorderSaveUseCase(
    private val repository: PSNListRepository,
    private val loggedInUserRepository: LoggedInUserRepository,
) {
    suspend fun invoke(items: List<PSNListItem>, listId: String): Result<Any> {
        val user = loggedInUserRepository.user()
        user?.psnLists?.firstOrNull { it.id == listId }?.let {
            // Only items whose stored position differs from their new index are sent
            val reorderList = arrayListOf<PSNListItem>()
            items.forEachIndexed { index, psnListItem ->
                it.items.firstOrNull { mappingInfo -> mappingInfo.id == psnListItem.id }
                    ?.let { mappingInfo ->
                        if (mappingInfo.position != index) {
                            // Mutates the caller's item in place: an item stored at position 2 but
                            // now at index 0 gets position 0. Items missing from the stored list
                            // are skipped.
                            psnListItem.position = index
                            reorderList.add(psnListItem)
                        }
                    }
            }
            return repository.reorderItems(reorderList, loggedInUserRepository.userId())
        }
        // A missing user or unknown list id still reports success, with an empty string as its
        // value.
        return Result.success("")
    }
}
