/*
 * Builds one selection row for each of the user's lists for a given item, saying whether the item
 * is already in that list, whether the list can be chosen, and which subtitle and icon to show. It
 * uses the lists passed in, or falls back to the logged-in user's lists. Icon URLs come from the
 * image repository, looked up with the logged-in user's id.
 */
package com.fenlerel.xbox_network_domain.use_case.custom

import com.fenlerel.areax_user_domain.model.xbn_list.XBNList
import com.fenlerel.areax_user_domain.model.xbn_list.XBNListType
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.areax_user_domain.repository.UserImageRepository
import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.xbn_domain.model.game.XBNGame
import com.fenlerel.xbox_network_domain.R
import com.fenlerel.xbox_network_domain.model.custom.CustomListItemData
import com.fenlerel.xbox_network_domain.model.custom.CustomListSelection

class CustomListSelectionsUseCase(
    private val loggedInUserRepository: LoggedInUserRepository,
    private val userImageRepository: UserImageRepository
) {
    operator fun invoke(
        itemData: CustomListItemData,
        lists: List<XBNList>?,
        game: XBNGame?
    ): List<CustomListSelection> {
        // A null argument falls back to the cached user's lists; with no user either, the result
        // is an empty list.
        val allLists = lists ?: loggedInUserRepository.user()?.xbnLists ?: emptyList()
        val selections = allLists.map { list ->
            val selectable = if (list.type == itemData.listType && !list.isSavedFilterList) {
                true
            } else if (!list.isSavedFilterList) {
                when (list.type) {
                    XBNListType.EMERALDS -> game?.emerald != null
                    XBNListType.COMPLETIONS -> game?.isCompleted() == true
                    // AWARDS accepts a game meeting either the EMERALDS or the COMPLETIONS
                    // condition; a null game makes all three cases false.
                    XBNListType.AWARDS -> game?.emerald != null || game?.isCompleted() == true
                    else -> false
                }
            } else {
                false
            }
            // Membership is matched on itemId, so the list item's own id plays no part.
            val isSelected = list.items.any { it.itemId == itemData.itemId }
            val subtitle = listSubtitle(list, itemData.listType)
            // A blank icon id skips the repository lookup, and a null URL from the lookup also
            // becomes an empty string.
            val iconURL =
                if (list.displayConfig.iconImageId.isNotBlank()) userImageRepository.imageUrl(
                    list.displayConfig.iconImageId,
                    loggedInUserRepository.userId()
                ).orEmpty() else ""
            val iconId = list.icon.iconResourceId()

            CustomListSelection(
                list = list,
                isSelected = isSelected,
                subtitle = subtitle,
                iconUrl = iconURL,
                canSelect = selectable,
                iconResId = iconId
            )
        }

        return selections
    }

    private fun listSubtitle(
        list : XBNList,
        type : XBNListType
    ): UIText {
        // The type check runs first, so a saved-filter list of another type gets its type
        // subtitle; only same-type saved-filter lists get the filter subtitle, and same-type plain
        // lists get none.
        if(list.type != type) return UIText.StringResource(list.type.selectSubtitle)
        if(list.isSavedFilterList) return UIText.StringResource(R.string.custom_list_select_filter_subtitle)
        return UIText.Empty
    }
}
