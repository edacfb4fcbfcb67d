/*
 * Builds the ordered list of XBN lists shown in the profile layout settings for the logged-in
 * user. It merges three sources: the saved order, the built-in list types and the user's own
 * lists. Built-in types missing from the saved order are put at the front and user lists missing
 * from it go at the end. Each id is then turned into a display entry, and any id that matches
 * neither source is dropped. The hidden ids are passed through unchanged.
 */
package com.fenlerel.settings_domain.use_case

import com.fenlerel.areax_user_domain.model.list.UserXbnListType
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.settings_domain.model.ProfileLayoutXbnSetting
import com.fenlerel.settings_domain.model.ProfileLayoutXbnSettings

class XBNLayoutSettingsUseCase internal constructor (private val loggedInUserRepository: LoggedInUserRepository) {
    operator fun invoke(): ProfileLayoutXbnSettings {
        val displaySettings = loggedInUserRepository.settings().displaySettings
        val listSettings = displaySettings.xbnListOrder.toMutableList()

        val user = loggedInUserRepository.user()
        val userLists = user?.xbnLists ?: emptyList()

        // Default lists missing from the saved order go to the front, keeping their declared order
        UserXbnListType.entries.reversed().forEach { userList ->
            if(!listSettings.contains(userList.listId)) {
                // Going in reverse while inserting at index 0 keeps the declared order. For
                // example, if types A and B are both missing, B is inserted first and then A goes
                // in front of it, giving A, B.
                listSettings.add(0, userList.listId)
            }
        }

        userLists.forEach { userList ->
            if(!listSettings.contains(userList.id)) {
                // New user lists go after everything else, in the order the user's list collection
                // has them.
                listSettings.add(userList.id)
            }
        }

        // Ids in the saved order that match no type and no user list map to null and are left out
        // here.
        val final = listSettings.mapNotNull { xbnListId ->
            val defaultList = UserXbnListType.entries
                .firstOrNull {
                    it.listId == xbnListId
                }
            val userList = when {
                // A built-in type wins if a user list has the same id, so such an id never shows
                // as a user list.
                defaultList != null -> null
                else -> userLists.firstOrNull { it.id == xbnListId }
            }

            when {
                defaultList != null -> {
                    // Only built-in types are marked as hideable, and their name comes from a
                    // string resource.
                    ProfileLayoutXbnSetting(
                        listId = defaultList.listId,
                        type = defaultList,
                        name = UIText.StringResource(defaultList.settingTitle),
                        canHide = true
                    )
                }
                userList != null -> {
                    ProfileLayoutXbnSetting(
                        listId = userList.id,
                        type = null,
                        name = UIText.DynamicString(userList.name),
                        canHide = false
                    )
                }
                else -> null
            }
        }

        return ProfileLayoutXbnSettings(
            order = final,
            hiddenIds = displaySettings.hiddenXbnLists
        )
    }
}
