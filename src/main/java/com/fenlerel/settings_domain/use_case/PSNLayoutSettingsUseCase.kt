/*
 * Builds the ordered list of PSN lists shown in profile layout settings, and returns it with the
 * saved hidden list ids. The saved order is completed first. Missing built-in list types go to the
 * front, and the user's own lists that are missing go to the end. Each id is then resolved against
 * the built-in types and the user's lists.
 */
package com.fenlerel.settings_domain.use_case

import com.fenlerel.areax_user_domain.model.list.UserPsnListType
import com.fenlerel.areax_user_domain.model.psn_list.PSNList
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.settings_domain.model.ProfileLayoutPsnSetting
import com.fenlerel.settings_domain.model.ProfileLayoutPsnSettings

class PSNLayoutSettingsUseCase(
    private val loggedInUserRepository: LoggedInUserRepository
) {
    operator fun invoke(): ProfileLayoutPsnSettings {
        val settings = loggedInUserRepository.settings().displaySettings
        val sortedSettings = settings.psnListOrder.toMutableList()
        val psnLists: List<PSNList> = loggedInUserRepository.user()?.psnLists ?: emptyList()

        // Built-in list types always lead, in their declared order
        UserPsnListType.entries.reversed().forEach { list ->
            if (sortedSettings.contains(list.listId).not()) {
                // Walking the entries in reverse and inserting each at index 0 keeps their
                // declared order. With types A, B, C and a saved order of [x], the result is [A,
                // B, C, x]. Types already saved keep their saved position.
                sortedSettings.add(0, list.listId)
            }
        }
        psnLists.forEach { list ->
            if (sortedSettings.contains(list.id).not()) {
                // User lists not yet in the saved order are appended in the order the user holds
                // them.
                sortedSettings.add(list.id)
            }
        }

        val listItems = sortedSettings.mapNotNull { listId ->
            val type = UserPsnListType.entries.firstOrNull { it.listId == listId }
            if (type == null) {
                val panelList = psnLists.firstOrNull { it.id == listId }
                // Ids that match neither a built-in type nor a current user list are dropped from
                // the result.
                if (panelList == null) return@mapNotNull null
                else ProfileLayoutPsnSetting(panelList.id, null, UIText.DynamicString(panelList.name), false)
            } else {
                ProfileLayoutPsnSetting(type.listId, type, UIText.StringResource(type.settingTitle), true)
            }
        }

        return ProfileLayoutPsnSettings(listItems, settings.hiddenPsnLists)
    }
}
