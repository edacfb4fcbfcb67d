package com.fenlerel.playstation_network_domain.use_case.custom

import com.fenlerel.areax_user_domain.model.psn_list.PSNList
import com.fenlerel.areax_user_domain.model.psn_list.PSNListType
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.areax_user_domain.repository.UserImageRepository
import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.playstation_network_domain.R
import com.fenlerel.playstation_network_domain.model.CustomListItemData
import com.fenlerel.playstation_network_domain.model.CustomListSelection

class CustomListSelectionsUseCase (
    private val loggedInUserRepository: LoggedInUserRepository,
    private val userImageRepository: UserImageRepository
) {

    /**
     * Builds one selection row per list for the given item. Falls back to the logged-in
     * user's lists when [lists] is null.
     */
    operator fun invoke(
        itemData: CustomListItemData,
        lists: List<PSNList>?
    ): List<CustomListSelection> {
        // An explicit empty list is used as given. Only null falls back to the user's lists, and
        // to an empty result when no user is logged in.
        val allLists = lists ?: loggedInUserRepository.user()?.psnLists ?: emptyList()
        return allLists.map { list ->
            val contains = list.items.any { it.itemId == itemData.itemId }
            val subtitle = listSubtitle(list, itemData.listType)
            // Only lists of the item's type that are not saved filter lists can take the item
            val isSelectable = list.type == itemData.listType && !list.isSavedFilterList
            // A blank icon image id gives an empty icon path instead of a URL.
            val iconPath = if (list.displayConfig.iconImageId.isNotBlank()) {
                // Resolve the icon image id to a URL
                userImageRepository.imageUrl(
                    list.displayConfig.iconImageId,
                    loggedInUserRepository.userId()
                ).orEmpty()
            } else ""

            CustomListSelection(
                list,
                contains,
                subtitle,
                isSelectable,
                iconPath,
                list.icon.iconResourceId()
            )
        }
    }

    private fun listSubtitle(list: PSNList, type: PSNListType): UIText =
        when {
            // Type mismatch is checked first, so a saved filter list of another type shows the
            // type subtitle, not the filter one.
            list.type != type -> {
                UIText.StringResource(list.type.selectSubtitle)
            }

            list.isSavedFilterList -> {
                UIText.StringResource(R.string.custom_list_select_filter_subtitle)
            }

            else -> {
                // Reached only for selectable lists, which get no subtitle.
                UIText.Empty
            }
        }
}
