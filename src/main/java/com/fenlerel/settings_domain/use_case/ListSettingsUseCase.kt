/*
 * Builds the ordered rows for list settings by walking the saved list order and matching each id
 * against the built-in list types first, then the user's custom lists. An id that matches neither
 * is dropped, so the result can be shorter than the saved order.
 */
package com.fenlerel.settings_domain.use_case

import com.fenlerel.areax_user_domain.model.list.CustomList
import com.fenlerel.areax_user_domain.model.list.UserListType
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.settings_domain.model.ListSettingItem

class ListSettingsUseCase(
    private val user: LoggedInUserRepository
) {

    operator fun invoke() : List<ListSettingItem> {
        val displaySettings = user.settings().displaySettings
        // With no user there are no custom lists, so only built-in ids can survive.
        val userLists: List<CustomList> = user.user()?.lists ?: listOf()
        return displaySettings
            .listOrder
            .mapNotNull { id ->
                val list = UserListType.LISTS.firstOrNull {
                    it.listId() == id
                }
                val customList = userLists.firstOrNull {
                    it.id == id
                }
                // A built-in match wins even when a custom list has the same id.
                return@mapNotNull if (list != null) {
                    ListSettingItem(
                        id = list.listId(),
                        name = UIText.StringResource(list.title),
                        isCustomList = false,
                        isHidden = displaySettings.hiddenListIds.contains(list.listId())
                    )
                } else if (customList != null) {
                    ListSettingItem(
                        id = customList.id,
                        name = UIText.DynamicString(customList.name),
                        isCustomList = true,
                        isHidden = false
                    )
                } else {
                    null
                }
            }
    }
}
